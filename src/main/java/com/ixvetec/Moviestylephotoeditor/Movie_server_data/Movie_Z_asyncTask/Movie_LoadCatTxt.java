/*
 * Fetches the text-quote category list from the backend on a background thread and hands it to a
 * Movie_SubCategoryListener. AsyncTask runs onPreExecute (listener.onStart) on the UI thread, then
 * doInBackground posts the stored request body and fills arrayList_text_cat, then onPostExecute
 * passes "1" or "0", the status fields and both lists to listener.onEnd. The response is read
 * first as an object holding a category array. If that fails with a JSON error, it is read as an
 * array of status entries that set verifyStatus and message.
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

public class Movie_LoadCatTxt extends AsyncTask<String, String, String> {

    /**
     * Never filled here and passed to onEnd empty, so this task can use the same listener call as
     * Movie_LoadSubCat, which fills this list instead.
     */
    public ArrayList<Movie_ItemSubCat> arrayList_image_cat;
    public ArrayList<Movie_ItemSubCat> arrayList_text_cat;
    public Movie_SubCategoryListener subcategoryListener;
    public RequestBody requestBody;
    /**
     * Keep their defaults, "0" and empty, unless the fallback parse finds an entry with "success".
     */
    public String verifyStatus = "0", message = "";

    /**
     * Dereferences requestBody for the log line, so a null body fails here at construction.
     */
    public Movie_LoadCatTxt(Movie_SubCategoryListener subcategoryListener, RequestBody requestBody) {
        this.subcategoryListener = subcategoryListener;
        this.requestBody = requestBody;
        arrayList_image_cat = new ArrayList<>();
        arrayList_text_cat = new ArrayList<>();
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
            // Exceptions thrown by the post itself land in the outermost catch and yield "0".
            String json = Movie_JSONParser.okhttpPost("https://backend.example/api.php", requestBody);
            Log.e("#2catjsoncatl", "" + json);
            JSONObject jsonObject = null;
            try {
                // If this constructor fails, jsonObject stays null, so the fallback in the
                // JSONException handler throws on its first call and the task returns "0".
                jsonObject = new JSONObject(json);
                JSONObject jsonObject1 = jsonObject.getJSONObject("QUOTES_DIARY");
                Log.e("#2catobjsb", "" + jsonObject1);
                JSONArray jsonArray = jsonObject1.getJSONArray("text_quotes_cat");
                Log.e("#2catsonArray_imagesb", "" + jsonArray.length());
                // A missing key in any entry throws JSONException partway through, and the entries
                // already added stay in the list that onEnd receives.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    String id = jsonObject2.getString("cid");
                    String cate_id = jsonObject2.getString("cat_id");
                    String name = jsonObject2.getString("category_name");
                    // Spaces in the image path are percent-encoded so the value can be used in a
                    // URL, e.g. "a b.png" becomes "a%20b.png".
                    String image = jsonObject2.getString("category_image").replace(" ", "%20");
                    String ad_on_off = jsonObject2.getString("ad_on_off");
                    String date = jsonObject2.getString("date");
                    String details = jsonObject2.getString("detail");
                    Movie_ItemSubCat movie_ItemSubCat = new Movie_ItemSubCat(id, cate_id, name, image, ad_on_off, date, details);
                    arrayList_text_cat.add(movie_ItemSubCat);
                }
                return "1";
            } catch (JSONException e) {
                Log.e("#2catexxcatsuv", "" + e.getMessage());
                try {
                    // The root may instead be an array of status entries
                    JSONArray jsonArray = jsonObject.getJSONArray("QUOTES_DIARY");

                    // Succeeds only when QUOTES_DIARY is an array. If it was an object whose items
                    // failed to parse, getJSONArray throws and the result is "0".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        // When several entries carry "success", the last one wins, and entries
                        // without it are ignored. Each matching entry must also have "msg", or the
                        // task returns "0".
                        if (c.has("success")) {
                            verifyStatus = c.getString("success");
                            message = c.getString("msg");
                        }
                    }
                    // Returns "1" even when no status entry was found, so onEnd then sees
                    // verifyStatus "0" and an empty text list.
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
        // Runs on the UI thread with the value doInBackground returned; the lists are handed over
        // as they stand, including any partial fill.
        subcategoryListener.onEnd(s, verifyStatus, message, arrayList_image_cat, arrayList_text_cat);
        super.onPostExecute(s);
    }
}
