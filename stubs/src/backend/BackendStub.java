package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the court-booking service's backend, which can't be had here: a small HTTP server
 * (the JDK's) answering the app's JSON POST calls under /Api/ in the field names of the app's
 * response classes. Its data comes from a seed file (stubs/seed.json) and from what the app sends
 * while it runs; nothing it answers is canned.
 * Start: BackendStub PORT [SEED_FILE] (see README.md).
 */
public class BackendStub {
    private final HttpServer server;
    private final Path seedFile;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private JsonObject data;

    public BackendStub(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Api/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/seed.json");
        BackendStub stub = new BackendStub(Integer.parseInt(args[0]), seed);
        stub.start();
        System.out.println("Backend stand-in serving http://127.0.0.1:" + stub.port() + "/Api/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Back to the seed data, with no codes or sessions issued. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        codes.clear();
        sessions.clear();
    }

    /** The code last issued to the admin with that user id and not yet used, or null. */
    public synchronized String issuedCode(String userId) {
        return codes.get(userId);
    }

    /** The live data: what the app's calls have made of the seed. */
    public synchronized JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/Api/".length()).replaceAll("/+$", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer;
        synchronized (this) {
            answer = answer(endpoint, body);
        }
        byte[] bytes = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "groundadminlogin": return login(body);
            case "verifyadminloginOTP": return verifyCode(body);
            case "mybookings": return myBookings();
            case "newbooking": return newBookingData();
            case "booking_bygroundadmin": return book(body);
            case "viewbooking": return viewBooking(find("bookings", "booking_id", get(body, "id")));
            case "viewbookingbyuniqueid":
                return viewBooking(find("bookings", "booking_unique_id", get(body, "uniqueid")));
            case "updateBookingPlayer": return replacePlayer(body);
            case "getMyRequestList": return requestList(body);
            case "submitMyRequestList": return submitRequest(body);
            case "getGroundAdminNotification": return notifications(body);
            case "home_page_data": return homeData(body);
            default: return null;
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject admin = find("admins", "phone", get(body, "phone"));
        if (admin == null) {
            return result(false, "This phone number is not registered");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(get(admin, "user_id"), code);
        JsonObject answer = result(true, "A code has been sent");
        answer.addProperty("user_id", get(admin, "user_id"));
        answer.addProperty("otp", code);
        return answer;
    }

    private JsonObject verifyCode(JsonObject body) {
        String userId = get(body, "user_id");
        String code = codes.get(userId);
        if (code == null || !code.equals(get(body, "otp"))) {
            return result(false, "The code is not correct");
        }
        codes.remove(userId);
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        JsonObject admin = find("admins", "user_id", userId);
        JsonObject answer = result(true, "Signed in");
        answer.addProperty("user_id", userId);
        answer.addProperty("name", get(admin, "name"));
        answer.addProperty("phone", get(admin, "phone"));
        answer.addProperty("sessionToken", token);
        answer.addProperty("lang", "en");
        return answer;
    }

    private JsonObject myBookings() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            JsonObject ground = find("grounds", "id", get(booking, "ground_id"));
            JsonObject slot = find("time_slots", "id", get(booking, "time_slot_id"));
            JsonObject row = groundFields(ground);
            row.addProperty("id", get(booking, "booking_id"));
            row.addProperty("booking_id", get(booking, "booking_id"));
            row.addProperty("booking_date", get(booking, "booking_date"));
            row.addProperty("category_id", get(ground, "category_id"));
            row.addProperty("category_name", get(ground, "category_name"));
            row.addProperty("ar_category_name", get(ground, "ar_category_name"));
            row.addProperty("time_slot", get(slot, "start_time") + " - " + get(slot, "end_time"));
            list.add(row);
        }
        JsonObject answer = result(true, "");
        answer.add("data", list);
        return answer;
    }

    private JsonObject newBookingData() {
        JsonObject answer = result(true, "");
        answer.add("playerlist", data.getAsJsonArray("players").deepCopy());
        answer.add("groundlist", data.getAsJsonArray("grounds").deepCopy());
        answer.add("timeslotlist", data.getAsJsonArray("time_slots").deepCopy());
        return answer;
    }

    private JsonObject book(JsonObject body) {
        JsonObject ground = find("grounds", "id", get(body, "ground_id"));
        JsonObject slot = find("time_slots", "id", get(body, "time_slot_id"));
        String date = get(body, "booking_date");
        if (ground == null || slot == null || date.isEmpty()) {
            return result(false, "Please choose a ground, a date and a time");
        }
        JsonArray players = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            String id = get(body, "user" + i);
            if ((i == 1 || !id.isEmpty()) && find("players", "id", id) == null) {
                return result(false, "Player " + i + " is not known");
            }
            players.add(id);
        }
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (get(booking, "ground_id").equals(get(ground, "id")) && get(booking, "booking_date").equals(date)
                    && get(booking, "time_slot_id").equals(get(slot, "id"))) {
                return result(false, "This ground is already booked at that time");
            }
        }
        String id = nextId("bookings", "booking_id");
        JsonObject booking = new JsonObject();
        booking.addProperty("booking_id", id);
        booking.addProperty("booking_unique_id", "QP" + (1000 + Integer.parseInt(id)));
        booking.addProperty("ground_id", get(ground, "id"));
        booking.addProperty("booking_date", date);
        booking.addProperty("time_slot_id", get(slot, "id"));
        booking.add("players", players);
        data.getAsJsonArray("bookings").add(booking);

        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId("notifications", "id"));
        notification.addProperty("user_id", get(ground, "admin_id"));
        notification.addProperty("msg", get(ground, "ground_title") + " was booked for " + date + ", "
                + get(slot, "start_time") + " - " + get(slot, "end_time"));
        notification.addProperty("type", "booking");
        notification.addProperty("status", "0");
        notification.addProperty("reqtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        data.getAsJsonArray("notifications").add(notification);
        return result(true, "Booking confirmed");
    }

    private JsonObject viewBooking(JsonObject booking) {
        if (booking == null) {
            return result(false, "Booking not found");
        }
        JsonObject ground = find("grounds", "id", get(booking, "ground_id"));
        JsonObject slot = find("time_slots", "id", get(booking, "time_slot_id"));
        JsonObject view = groundFields(ground);
        view.addProperty("ground_image", get(ground, "ground_image"));
        view.addProperty("booking_id", get(booking, "booking_id"));
        view.addProperty("booking_unique_id", get(booking, "booking_unique_id"));
        view.addProperty("booking_date", get(booking, "booking_date"));
        view.addProperty("start_time", get(slot, "start_time"));
        view.addProperty("end_time", get(slot, "end_time"));
        JsonArray players = booking.getAsJsonArray("players");
        for (int i = 1; i <= 4; i++) {
            JsonObject player = find("players", "id", players.get(i - 1).getAsString());
            view.addProperty("name" + i, player == null ? "" : get(player, "name") + " " + get(player, "lname"));
            view.addProperty("phone" + i, get(player, "phone"));
            view.addProperty("level" + i, get(player, "level"));
            view.addProperty("profile_image" + i, "");
        }
        JsonObject answer = result(true, "");
        answer.add("data", view);
        answer.add("player_data", data.getAsJsonArray("players").deepCopy());
        return answer;
    }

    private JsonObject replacePlayer(JsonObject body) {
        JsonObject booking = find("bookings", "booking_id", get(body, "id"));
        JsonObject player = find("players", "id", get(body, "userid"));
        int index = get(body, "index").matches("[1-4]") ? Integer.parseInt(get(body, "index")) : 0;
        if (booking == null || player == null || index == 0) {
            return result(false, "The player could not be replaced");
        }
        booking.getAsJsonArray("players").set(index - 1, body.get("userid"));
        return result(true, "Player replaced");
    }

    private JsonObject requestList(JsonObject body) {
        String userId = session(body);
        if (userId == null) {
            return sessionEnded();
        }
        JsonArray list = new JsonArray();
        JsonArray statusNames = data.getAsJsonArray("request_status");
        for (JsonElement element : data.getAsJsonArray("requests")) {
            JsonObject request = element.getAsJsonObject();
            if (get(request, "userid").equals(userId)) {
                JsonObject row = request.deepCopy();
                row.addProperty("statusTypeEn", statusNames.get(Integer.parseInt(get(request, "status"))).getAsString());
                row.addProperty("itemNameEn", get(find("request_items", "id", get(request, "itemid")), "name"));
                list.add(row);
            }
        }
        JsonObject answer = result(true, "");
        answer.add("requestedItemList", list);
        answer.add("itemsList", data.getAsJsonArray("request_items").deepCopy());
        return answer;
    }

    private JsonObject submitRequest(JsonObject body) {
        String userId = session(body);
        if (userId == null) {
            return sessionEnded();
        }
        if (find("request_items", "id", get(body, "itemid")) == null || !get(body, "quantity").matches("[1-9][0-9]*")) {
            return result(false, "Please choose an item and a quantity");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", nextId("requests", "id"));
        request.addProperty("userid", userId);
        request.addProperty("itemid", get(body, "itemid"));
        request.addProperty("quantity", get(body, "quantity"));
        request.addProperty("description", get(body, "description"));
        request.addProperty("status", "0");
        data.getAsJsonArray("requests").add(request);
        return result(true, "Request submitted");
    }

    private JsonObject notifications(JsonObject body) {
        String userId = session(body);
        if (userId == null) {
            return sessionEnded();
        }
        JsonObject answer = result(true, "");
        answer.add("data", ofUser(userId));
        return answer;
    }

    private JsonObject homeData(JsonObject body) {
        String userId = session(body);
        if (userId == null) {
            return sessionEnded();
        }
        JsonObject answer = result(true, "");
        answer.addProperty("notification_count", String.valueOf(ofUser(userId).size()));
        answer.add("tournament_details", data.getAsJsonObject("tournament").deepCopy());
        answer.add("ground_categories", new JsonArray());
        return answer;
    }

    /** The admin's notifications, newest first. */
    private JsonArray ofUser(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            if (get(element.getAsJsonObject(), "user_id").equals(userId)) {
                list.add(element.deepCopy());
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return newestFirst;
    }

    /** The user id of a session token that this server issued to that user, else null. */
    private String session(JsonObject body) {
        String userId = sessions.get(get(body, "sessionToken"));
        return userId != null && userId.equals(get(body, "user_id")) ? userId : null;
    }

    private JsonObject sessionEnded() {
        JsonObject answer = result(false, "Your session has ended, please sign in again");
        answer.addProperty("status_code", "103");
        return answer;
    }

    private JsonObject groundFields(JsonObject ground) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"ground_title", "ar_ground_title", "ground_address", "ar_ground_address"}) {
            row.addProperty(key, get(ground, key));
        }
        return row;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (get(element.getAsJsonObject(), key).equals(value) && !value.isEmpty()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String nextId(String list, String key) {
        int max = 0;
        for (JsonElement element : data.getAsJsonArray(list)) {
            max = Math.max(max, Integer.parseInt(get(element.getAsJsonObject(), key)));
        }
        return String.valueOf(max + 1);
    }

    private static String get(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject result(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
