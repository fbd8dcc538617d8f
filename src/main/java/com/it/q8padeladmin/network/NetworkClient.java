/*
 * Builds and caches a single Retrofit instance that turns NetworkInterface methods into HTTP
 * calls, and logs each network response. getInstance builds Retrofit on its first call with three
 * inputs: a base URL from a system property or the Constants default, a lenient Gson converter,
 * and the OkHttpClient from getHttpClient. Later calls reuse that instance. The client's network
 * interceptor forwards each request unchanged and writes the response's string form to Logcat
 * through logLargeString, which splits long text into 3000-character pieces.
 */
package com.it.q8padeladmin.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.it.q8padeladmin.util.Constants;
import com.it.q8padeladmin.util.Utility;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient implements Constants {

    private static final String TAG = "NetworkClient";
    /** JVM system property that, when set, replaces Constants.BASE_URL (e.g. a local stand-in). */
    public static final String BASE_URL_PROPERTY = "q8padeladmin.baseUrl";
    /**
     * Built on the first getInstance call and reused by every later call, so all service proxies
     * share it and its OkHttpClient.
     */
    private static Retrofit instance;
    /**
     * Seconds; getHttpClient applies it to the connect, read and write timeouts.
     */
    private static final int TIME = 60;
    private static OkHttpClient httpClient;

    /* Interceptor only for logging the API responses. */
    private static OkHttpClient getHttpClient() {
        try {
            // Assigns the static field and then returns it, so getInstance receives the client
            // just built here.
            httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(TIME, TimeUnit.SECONDS)
                    .readTimeout(TIME, TimeUnit.SECONDS)
                    .writeTimeout(TIME, TimeUnit.SECONDS)
                    .protocols(Util.immutableList(Protocol.HTTP_1_1))
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder requestBuilder = request.newBuilder();
                            // The newBuilder/build round trip makes an unchanged copy of the
                            // request, so it goes out exactly as Retrofit built it.
                            Response response = chain.proceed(requestBuilder.build());
                            ResponseBody responseBody = response.body();
                            // Neither log call reads the body stream, so the body still reaches
                            // the Gson converter unread.
                            Log.e("Response_Body", responseBody.toString());
                            logLargeString(response.toString());
                            return response;
                        }
                    })
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Utility.log(TAG, e.getCause().getMessage());
        }
        return httpClient;
    }

    public static NetworkInterface getInstance() {
        if (instance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES).build();
            builder.build();
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or single-quoted strings.
            Gson gson = new GsonBuilder().setLenient().create();
            // The q8padeladmin.baseUrl system property wins when set, otherwise Constants.BASE_URL
            // is used. Retrofit resolves every relative endpoint path against this URL and
            // requires it to end with a slash.
            instance = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getHttpClient())
                    .build();
        }
        // Each call makes a new service proxy, and every proxy shares the one cached Retrofit.
        return instance.create(NetworkInterface.class);
    }

    /**
     * Sequence number shared by all log lines; it only grows, so the chunks of one long string get
     * consecutive numbers.
     */
    static int count = 1;

    /**
     * Recursively peels off 3000-character chunks. A 7000-character string logs pieces of 3000,
     * 3000 and 1000 under counts n, n+1 and n+2. A string of exactly 3000 characters, or an empty
     * one, logs a single line.
     */
    public static void logLargeString(String str) {
        if (str.length() > 3000) {
            NetworkClient.log(NetworkClient.class.getName(), count++ + " response : " + str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            NetworkClient.log(NetworkClient.class.getName(), count++ + " response : " + str);
        }
    }

    public static void log(String className, String value) {
        Log.i(className, value);
    }

}
