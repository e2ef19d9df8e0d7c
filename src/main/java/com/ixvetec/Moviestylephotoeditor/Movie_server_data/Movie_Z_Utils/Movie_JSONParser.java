package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Movie_JSONParser {
    /**
     * One shared client, so OkHttp pools connections and threads across all posts.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** Posts the body and returns the answer's text, or null when the request fails. */
    public static String okhttpPost(String url, RequestBody body) {
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response, which releases its connection.
        try (Response response = client.newCall(request).execute()) {
            // Reads the whole body into memory. An error status still returns its body text; only
            // an IOException gives null.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
