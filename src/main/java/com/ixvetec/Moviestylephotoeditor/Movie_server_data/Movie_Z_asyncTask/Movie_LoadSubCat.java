/*
 * Fetches the image-quote category list from the backend on a background thread and hands it to a
 * Movie_SubCategoryListener. onPreExecute calls onStart on the UI thread. doInBackground posts the
 * request body and fills arrayList_image_cat from the object under QUOTES_DIARY. onPostExecute
 * passes "1" or "0", the status fields and both lists to onEnd. When that object read fails with a
 * JSON error, QUOTES_DIARY is read again as an array of status entries to set verifyStatus and
 * message.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask;

import android.os.AsyncTask;
import android.util.Log;

import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_JSONParser;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_SubCategoryListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemSubCat;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Movie_LoadSubCat extends AsyncTask<String, String, String> {

    public ArrayList<Movie_ItemSubCat> arrayList_image_cat;
    /**
     * Never filled here and passed to onEnd empty; Movie_LoadCatTxt fills this list through the
     * same listener call.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_text_cat;
    public Movie_SubCategoryListener subcategoryListener;
    public RequestBody requestBody;
    /**
     * Defaults "0" and empty survive unless the fallback parse finds an entry with "success".
     */
    public String verifyStatus = "0", message = "";

    public Movie_LoadSubCat(Movie_SubCategoryListener subcategoryListener, RequestBody requestBody) {
        this.subcategoryListener = subcategoryListener;
        this.requestBody = requestBody;
        arrayList_image_cat = new ArrayList<>();
        arrayList_text_cat = new ArrayList<>();
        // Calls toString on the body, so a null requestBody fails here at construction.
        Log.e("#2catrequesttsb", "" + requestBody.toString());
    }

    @Override
    public void onPreExecute() {
        subcategoryListener.onStart();
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            // Failures in the post itself reach the outermost catch and yield "0".
            String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", requestBody);
            JSONObject jsonObject = null;
            try {
                // If parsing fails here, jsonObject remains null, so the fallback below throws at
                // once and the result is "0".
                jsonObject = new JSONObject(json);
                JSONObject jsonObject1 = jsonObject.getJSONObject("QUOTES_DIARY");
                Log.e("#2catobjsb", "" + jsonObject1);

                    JSONArray jsonArray = jsonObject1.getJSONArray("image_quotes_cat");
                    Log.e("#2catsonArray_imagesb", "" + jsonArray.length());
                    // A missing key in any category throws JSONException, and categories already
                    // added remain in the list passed to onEnd.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        String id = jsonObject2.getString("cid");
                        String cate_id = jsonObject2.getString("cat_id");
                        String name = jsonObject2.getString("category_name");
                        // Spaces in the image path become %20, e.g. "my cat.jpg" becomes
                        // "my%20cat.jpg".
                        String image = jsonObject2.getString("category_image").replace(" ", "%20");
                        String ad_on_off = jsonObject2.getString("ad_on_off");
                        String date = jsonObject2.getString("date");
                        String details = jsonObject2.getString("detail");
                        Movie_ItemSubCat movie_ItemSubCat = new Movie_ItemSubCat(id, cate_id, name, image, ad_on_off, date, details);
                        arrayList_image_cat.add(movie_ItemSubCat);
                    }

                return "1";
            } catch (JSONException e) {
                Log.e("#2catexxcatsuv", "" + e.getMessage());
                try {
                    // The root may instead be an array of status entries
                    JSONArray jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        // Entries without "success" are skipped; with several matches, the last
                        // one's "success" and "msg" remain.
                        if (c.has("success")) {
                            verifyStatus = c.getString("success");
                            message = c.getString("msg");
                        }
                    }
                    // Returns "1" even with no status entry, leaving verifyStatus at "0" and both
                    // lists empty.
                    return "1";
                } catch (Exception e1) {
                    Log.e("#2catca000", e1.getMessage());
                    e1.printStackTrace();
                    return "0";
                }
            } catch (Exception e) {
                Log.e("#2catlca111", e.getMessage());
                e.printStackTrace();
                return "0";
            }

        } catch (Exception e1) {
            Log.e("#2catlcatch", e1.getMessage());
            e1.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPostExecute(String s) {
        // Runs on the UI thread; both lists are passed as they stand, including any partial fill.
        subcategoryListener.onEnd(s, verifyStatus, message, arrayList_image_cat, arrayList_text_cat);
        super.onPostExecute(s);
    }
}
