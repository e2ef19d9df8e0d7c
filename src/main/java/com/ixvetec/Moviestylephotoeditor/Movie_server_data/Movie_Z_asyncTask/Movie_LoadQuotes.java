/*
 * Fetches a page of text or image quotes from the backend in the background and reports them to a
 * Movie_QuotesListener. onPreExecute calls onStart on the UI thread. doInBackground posts the
 * request body, walks the QUOTES_DIARY array and builds a Movie_ItemQuotes from each non-status
 * entry. onPostExecute hands the "1" or "0" flag, status, message, list and record count to onEnd.
 * Entries holding "success" only set verifyStatus and message. The static isFav is written during
 * parsing and stays visible outside the task.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_JSONParser;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_QuotesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemQuotes;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class Movie_LoadQuotes extends AsyncTask<String, String, String> {

    public ArrayList<Movie_ItemQuotes> arrayList;
    public Movie_QuotesListener quotesListener;
    public RequestBody requestBody;
    public String verifyStatus ="0";
    public String message ="0";
    /**
     * Stays -1 unless some entry has "num", and then holds the last such value.
     */
    public int total_records =-1;
    /**
     * Static, so every instance shares it. After a run it holds the favourite flag of the last
     * quote parsed by whichever task ran last, not that of any particular quote.
     */
    public static Boolean isFav;

    public Movie_LoadQuotes(Movie_QuotesListener quotesListener, RequestBody requestBody) {
        this.quotesListener = quotesListener;
        this.requestBody = requestBody;
        arrayList = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
        quotesListener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {

        // Outside the try, so an exception from the post is not turned into "0" by the catch
        // below.
        String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", requestBody);
        Log.e("#2json", json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");
            Log.e("#2json_Q", String.valueOf(jsonArray.length()));
            for (int i = 0; i < jsonArray.length(); i++) {
                Log.e("#2Q", String.valueOf(i));
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                Log.e("#2objJson", String.valueOf(jsonObject1));
                // A "success" key marks a status record; all other entries must have id, cat_id,
                // already_like, already_favourite, total_views, quotes_likes and total_download.
                if(!jsonObject1.has("success")){

                    if (jsonObject1.has("num")) {
                        total_records = jsonObject1.getInt("num");
                    }

                    String id = jsonObject1.getString("id");
                    String cate_id = jsonObject1.getString("cat_id");
                    String caat_name = jsonObject1.has("category_name") ? jsonObject1.getString("category_name") : "";

                    String img_b = "";
                    if (jsonObject1.has("quote_image_b")) {
                        // Only quote_image_b is read, with spaces encoded as %20.
                        img_b = jsonObject1.getString("quote_image_b").replace(" ", "%20");
                    }

                    String quotes = "";
                    String bg = "";
                    String font_color = "";
                    String font = "";

                    // When "quote" is present, quote_bg, quote_font and quote_font_color are
                    // required too, or the whole parse fails.
                    if (jsonObject1.has("quote")) {
                        quotes = jsonObject1.getString("quote");
                        bg = jsonObject1.getString("quote_bg");
                        font = jsonObject1.getString("quote_font");
                        font_color = jsonObject1.getString("quote_font_color");
                    }

                    Boolean isLike = Boolean.parseBoolean(jsonObject1.getString("already_like"));
                    // Overwrites the shared static on every item; parseBoolean yields true only
                    // for "true" in any case.
                    isFav = Boolean.parseBoolean(jsonObject1.getString("already_favourite"));
                    Log.e("#1isfavv", "" + isFav);
                    String quotes_views = jsonObject1.getString("total_views");
                    String quotes_likes = jsonObject1.getString("quotes_likes");
                    String total_download = jsonObject1.getString("total_download");

                    // Three string slots after the image are passed empty, and ad_on_off and
                    // quote_image_b1 are not read here, unlike in Movie_LoadImages.
                    Movie_ItemQuotes quotesItem = new Movie_ItemQuotes(id, cate_id, caat_name, img_b, "", "", "", quotes, quotes_likes, isLike,
                            isFav, quotes_views, total_download, bg, font, font_color);

                    if (jsonObject1.has("quote_status")) {
                        // A value other than a boolean or "true"/"false" throws and ends parsing
                        // with "0".
                        Boolean isApprroved = jsonObject1.getBoolean("quote_status");
                        quotesItem.setIsApproved(isApprroved);
                    }

                    arrayList.add(quotesItem);
                    Log.e("#2json_arrayList",String.valueOf(arrayList));
                }
                else {
                    // With several status entries, the last one's values remain; each must also
                    // carry "msg".
                    verifyStatus = jsonObject1.getString("success");
                    message = jsonObject1.getString("msg");
                    Log.e("#2json_arrayList_else",String.valueOf(verifyStatus));
                    Log.e("#2json_arrayList_else",String.valueOf(message));
                }
            }
            // An empty array still gives "1" with an empty list.
            return "1";
        } catch (Exception e) {
            // Items already added remain in arrayList and are still passed to onEnd with "0".
            Log.e("#2exct",String.valueOf(e.getMessage()));
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        quotesListener.onEnd(s, verifyStatus,message, arrayList,total_records);
        super.onPostExecute(s);
    }
}
