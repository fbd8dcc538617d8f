/*
 * Wraps the home-screen JSON response: a status flag, message, status_code, a notification_count
 * string, a tournament_details object and a ground_categories array. Nested tournament details are
 * modeled by the inner TournamentDetails class, which exposes a visibility flag and raw date and
 * time strings. The details object and the category list are created up front, so a response
 * missing either key still yields non-null values. String getters filter through
 * Utility.removeNullContent.
 */
package com.it.q8padeladmin.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.q8padeladmin.util.Utility;

import java.util.ArrayList;

public class HomeDataInfo {

    @SerializedName("status")
    @Expose
    private boolean status = false;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("notification_count")
    @Expose
    private String notificationCount;


    /**
     * The field is created with the outer object, so getDetails returns a usable object with
     * visibility false when tournament_details is absent from the JSON.
     */
    @SerializedName("tournament_details")
    @Expose
    private TournamentDetails details = new TournamentDetails();

    /**
     * TournamentDetails is a non-static inner class, so code outside HomeDataInfo can only
     * construct one through an existing instance, as in home.new TournamentDetails().
     */
    public class TournamentDetails {
        @SerializedName("tournament_is_visible")
        @Expose
        private boolean tournamentIsVisible = false;

        public boolean isTournamentIsVisible() {
            return tournamentIsVisible;
        }

        public void setTournamentIsVisible(boolean tournamentIsVisible) {
            this.tournamentIsVisible = tournamentIsVisible;
        }

        /**
         * The date and time come back as the server's text; nothing here parses or validates their
         * format.
         */
        public String getDate() {
            return Utility.removeNullContent(date);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return Utility.removeNullContent(time);
        }

        public void setTime(String time) {
            this.time = time;
        }

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("time")
        @Expose
        private String time;


        @Override
        public String toString() {
            return "TournamentDetails{" +
                    "tournamentIsVisible=" + tournamentIsVisible +
                    ", date='" + date + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }

    public TournamentDetails getDetails() {
        return details;
    }

    public void setDetails(TournamentDetails details) {
        this.details = details;
    }

    public String getStatusCode() {
        return Utility.removeNullContent(statusCode);
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return Utility.removeNullContent(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The count is text, so showing it as a badge number needs parsing, and an empty result must
     * be handled before parsing.
     */
    public String getNotificationCount() {
        return Utility.removeNullContent(notificationCount);
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * Despite its name, this field holds category entries, typed as GroundCategoriesData and read
     * from the ground_categories key.
     */
    @SerializedName("ground_categories")
    @Expose
    private ArrayList<GroundCategoriesData> groundList = new ArrayList<>();

    public ArrayList<GroundCategoriesData> getGroundList() {
        return groundList;
    }

    public void setGroundList(ArrayList<GroundCategoriesData> groundList) {
        this.groundList = groundList;
    }

    @Override
    public String toString() {
        return "HomeDataInfo{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", notificationCount='" + notificationCount + '\'' +
                ", groundList=" + groundList +
                '}';
    }
}
