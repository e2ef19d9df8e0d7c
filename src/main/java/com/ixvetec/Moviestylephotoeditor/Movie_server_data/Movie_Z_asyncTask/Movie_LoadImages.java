/*
 * Fetches a page of image quotes from the backend in the background and reports them to a
 * Movie_ImagesListener. onPreExecute calls onStart on the UI thread. doInBackground posts the
 * request body, reads QUOTES_DIARY as an array and turns each non-status entry into a
 * Movie_ItemImages. onPostExecute passes the result flag, status, message, list and record count
 * to onEnd. Status entries, marked by a "success" key, sit in the same array and only update
 * verifyStatus and message.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_JSONParser;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_ImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class Movie_LoadImages extends AsyncTask<String, String, String> {

    public ArrayList<Movie_ItemImages> arrayList;
    public Movie_ImagesListener imagesListener;
    public RequestBody requestBody;
    /**
     * Both keep "0" unless a status entry is present; with several, the last one's values remain.
     */
    public String verifyStatus ="0";
    public String message ="0";
    /**
     * Stays -1 when no entry carries "num"; otherwise holds the value from the last entry that has
     * it.
     */
    public int total_records =-1;

    public Movie_LoadImages(Movie_ImagesListener imagesListener, RequestBody requestBody) {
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

        // This call sits outside the try, so only the parsing below is covered by the catch that
        // returns "0".
        String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", requestBody);
        Log.e("#2json", "" + json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");
            Log.e("#2jsonArray", "" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                // Entries without "success" are treated as images and must carry id, cat_id, the
                // like and favourite flags and the count and ad fields read below.
                if (!jsonObject1.has("success")) {

                    if (jsonObject1.has("num")) {
                        total_records = jsonObject1.getInt("num");
                    }

                    String id = jsonObject1.getString("id");
                    String cate_id = jsonObject1.getString("cat_id");
                    // Optional fields fall back to an empty string instead of throwing.
                    String caat_name = jsonObject1.has("category_name") ? jsonObject1.getString("category_name") : "";

                    String img_b = "";
                    if (jsonObject1.has("quote_image_b")) {
                        img_b = jsonObject1.getString("quote_image_b").replace(" ", "%20");
                    }
                    String img_b1 = "";
                    if (jsonObject1.has("quote_image_b1")) {
                        img_b1 = jsonObject1.getString("quote_image_b1").replace(" ", "%20");
                    }
                    String quotes = "";
                    String bg = "";
                    String font_color = "";
                    String font = "";
                    // A text quote must supply all four quote fields together; if "quote" exists
                    // without quote_bg, quote_font or quote_font_color, the whole parse fails.
                    if (jsonObject1.has("quote")) {
                        quotes = jsonObject1.getString("quote");
                        bg = jsonObject1.getString("quote_bg");
                        font = jsonObject1.getString("quote_font");
                        font_color = jsonObject1.getString("quote_font_color");
                    }

                    // parseBoolean gives true only for "true" in any letter case, so "1", "yes" or
                    // an empty string give false.
                    Boolean isLike = Boolean.parseBoolean(jsonObject1.getString("already_like"));
                    Boolean isFav = Boolean.parseBoolean(jsonObject1.getString("already_favourite"));
                    String quotes_views = jsonObject1.getString("total_views");
                    String quotes_likes = jsonObject1.getString("quotes_likes");
                    String total_download = jsonObject1.getString("total_download");
                    String ad_on_off = jsonObject1.getString("ad_on_off");
                    Movie_ItemImages imageItem = new Movie_ItemImages(id, cate_id, caat_name, img_b, img_b1, quotes, quotes_likes, isLike, isFav, quotes_views, total_download, bg, font, font_color, ad_on_off);

                    if (jsonObject1.has("quote_status")) {
                        // getBoolean accepts a JSON boolean or the strings "true" or "false"; any
                        // other value throws and ends the parse with "0".
                        Boolean isApprroved = jsonObject1.getBoolean("quote_status");
                        imageItem.setIsApproved(isApprroved);
                    }

                    arrayList.add(imageItem);
                } else {
                    verifyStatus = jsonObject1.getString("success");
                    message = jsonObject1.getString("msg");
                }
            }
            // Returns "1" even for an empty array, with total_records still -1.
            return "1";
        } catch (Exception e) {
            // Any missing required key or malformed JSON lands here. Items already added stay in
            // arrayList and still reach onEnd alongside "0".
            Log.e("#2eximage", e.getMessage());
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        imagesListener.onEnd(s, verifyStatus,message, arrayList,total_records);
        super.onPostExecute(s);
    }
}
