/*
 * onPreExecute calls the listener's onStart on the main thread. doInBackground posts the body and
 * fills arrayList, total_records, verifyStatus and message, and onPostExecute hands all of these
 * to onEnd with "1" or "0". As with any AsyncTask, an instance can be executed only once. Its
 * fields are written on the worker thread and read only after the work ends.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_JSONParser;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_OneImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_Item_OneImages;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the request body and collects sticker images from the QUOTES_DIARY array; entries with
 * "success" carry a status instead of an item.
 */
public class Movie_Load_OneImages extends AsyncTask<String, String, String> {

    public ArrayList<Movie_Item_OneImages> arrayList;
    public Movie_OneImagesListener imagesListener;
    public RequestBody requestBody;
    public String verifyStatus = "0";
    public String message = "0";
    /**
     * The value stays -1 until an entry carries "num"; each later entry with "num" overwrites it.
     */
    public int total_records = -1;

    public Movie_Load_OneImages(Movie_OneImagesListener imagesListener, RequestBody requestBody) {
        this.imagesListener = imagesListener;
        this.requestBody = requestBody;
        arrayList = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
        imagesListener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        // The call blocks this background thread, and a failed request leaves json null.
        String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", requestBody);
        Log.e("#2json", "" + json);
        try {
            // Null or non-object json, or a missing QUOTES_DIARY array, throws here and ends as
            // "0" below.
            JSONArray jsonArray = new JSONObject(json).getJSONArray("QUOTES_DIARY");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                if (!jsonObject1.has("success")) {
                    if (jsonObject1.has("num")) {
                        total_records = jsonObject1.getInt("num");
                    }
                    // Only spaces are encoded as %20; other characters in the address are kept as
                    // sent.
                    String img_b = jsonObject1.getString("quote_image_b").replace(" ", "%20");
                    arrayList.add(new Movie_Item_OneImages(img_b));
                } else {
                    verifyStatus = jsonObject1.getString("success");
                    message = jsonObject1.getString("msg");
                }
            }
            // "1" is returned even when the array is empty or held only a status entry, so onEnd
            // has to look at verifyStatus and the list as well.
            return "1";
        } catch (Exception e) {
            Log.e("#2eximage", "" + e.getMessage());
            e.printStackTrace();
            // The images parsed before the error stay in arrayList and still reach onEnd together
            // with "0".
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        imagesListener.onEnd(s, verifyStatus, message, arrayList, total_records);
        super.onPostExecute(s);
    }
}
