package com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_Utils1.Movie_India_PFG_Utils;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_Methods;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_asyncTask.Movie_LoadImages;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_interfaces.Movie_ImagesListener;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemImages;
import com.ixvetec.Moviestylephotoeditor.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Movie_India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {


    public TextView tvEnterText;

    public File myDir;
    public Bitmap bitmap;
    public String filepath123;
    public ArrayList<String> fontList;
    public TextView JPE_Zone_Quotes;
    public Movie_Methods methods;


    /**
     * Each call starts a fresh list, so on an IOException fontList is left empty rather than null.
     * Entries are stored as "dir/name" paths relative to the assets root.
     */
    public final void listFonts(String dir) {
        fontList = new ArrayList<>();
        fontList.clear();
        try {
            String[] list = getResources().getAssets().list(dir);
            if (list != null) {
                // The bound is length - 1, so the last name returned by list() is never added.
                // With three entries, only the first two are kept.
                for (int i = 0; i < list.length - 1; i++) {
                    fontList.add(dir + "/" + list[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text view's rendering cropped to its non-transparent content. At least one pixel
     * must be non-zero. Otherwise the crop width is width - 2 * width, which is negative, and
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public final Bitmap getMainFrameBitmap1() {
        tvEnterText.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__", String.valueOf(tvEnterText) + "--");
        Bitmap createBitmap = Bitmap.createBitmap(tvEnterText.getDrawingCache());
        createBitmap.setConfig(Bitmap.Config.ARGB_8888);
        tvEnterText.setDrawingCacheEnabled(false);
        int height = createBitmap.getHeight();
        int width = createBitmap.getWidth();
        int width1 = width;
        int height1 = height;
        int i = 0;
        int i2 = 0;
        int i3 = width1;
        int i4 = height1;
        int i5 = i3;
        // Find the margins around the non-transparent pixels so the bitmap can be cropped to them
        while (i2 < width) {
            int i6 = i;
            for (i = i6; i < height; i++) {
                // The whole ARGB int is compared, so opaque black (0xFF000000) counts as content.
                // Only pixels that are exactly 0 (fully transparent black) are trimmed.
                if (createBitmap.getPixel(i2, i) != 0) {
                    if ((i2 + 0) < i3) {
                        i3 = i2 + 0;
                    }
                    // i5 holds the smallest distance from the right edge and i4 the smallest from
                    // the bottom edge. The crop below subtracts both from the full size.
                    if (width - i2 < i5) {
                        i5 = width - i2;
                    }
                    if ((i + 0) < height1) {
                        height1 = i + 0;
                    }
                    if (height - i < i4) {
                        i4 = height - i;
                    }
                }
            }
            i2++;
            i = 0;
        }
        new StringBuilder().append("left:").append(i3).append(" right:").append(i5).append(" top:").append(height1).append(" bottom:").append(i4);
        return Bitmap.createBitmap(createBitmap, i3, height1, (width - i3) - i5, (height - height1) - i4);
    }


    /**
     * Applies the same trimming as getMainFrameBitmap1 to JPE_Zone_Quotes, with the same
     * requirement of at least one non-zero pixel.
     */
    public final Bitmap getMainFrameBitmap_Quotes() {
        JPE_Zone_Quotes.setDrawingCacheEnabled(true);
        Log.println(Log.ASSERT, "tvEnterText__", String.valueOf(JPE_Zone_Quotes) + "--");
        Bitmap createBitmap = Bitmap.createBitmap(JPE_Zone_Quotes.getDrawingCache());
        createBitmap.setConfig(Bitmap.Config.ARGB_8888);
        JPE_Zone_Quotes.setDrawingCacheEnabled(false);
        int height = createBitmap.getHeight();
        int width = createBitmap.getWidth();
        int width1 = width;
        int height1 = height;
        int i = 0;
        int i2 = 0;
        int i3 = width1;
        int i4 = height1;
        int i5 = i3;
        // Find the margins around the non-transparent pixels so the bitmap can be cropped to them
        while (i2 < width) {
            int i6 = i;
            for (i = i6; i < height; i++) {
                if (createBitmap.getPixel(i2, i) != 0) {
                    if ((i2 + 0) < i3) {
                        i3 = i2 + 0;
                    }
                    if (width - i2 < i5) {
                        i5 = width - i2;
                    }
                    if ((i + 0) < height1) {
                        height1 = i + 0;
                    }
                    if (height - i < i4) {
                        i4 = height - i;
                    }
                }
            }
            i2++;
            i = 0;
        }
        new StringBuilder().append("left:").append(i3).append(" right:").append(i5).append(" top:").append(height1).append(" bottom:").append(i4);
        return Bitmap.createBitmap(createBitmap, i3, height1, (width - i3) - i5, (height - height1) - i4);
    }

    public FrameLayout JPE_Zone_savelayout;
    public File file;
    public String root;

    public final void loadDownload(String id, String url) {
        try {
            Log.e("#iddd_gret", id);
            // No request is made while offline. Any exception while building or starting the task
            // is only printed.
            if (methods.isConnectingToInternet()) {
                new Movie_LoadImages(new Movie_ImagesListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd(String success, String verifyStatus, String type, ArrayList<Movie_ItemImages> arrayList, int position) {

                    }
                }, methods.getAPIRequest(url, 0, id, "", "", "", "", "", "", "", "", "", "", "", "", "", "", null)).execute();
            }


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Exceptions and OutOfMemoryError during back navigation are swallowed, so leaving the
        // screen never crashes here.
        try {
            super.onBackPressed();
            finish();
            return;
        } catch (Exception unused) {
            return;
        } catch (OutOfMemoryError unused2) {
            return;
        }
    }


    public class AsyncTaskRunner extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;


        /**
         * Private, so only code inside Movie_India_PFG_PhotoFrame_Activity can create instances.
         */
        private AsyncTaskRunner() {


        }

        @Override
        public void onPostExecute(File file) {
            progressDialog.dismiss();
            JPE_Zone_savelayout.setDrawingCacheEnabled(true);
            Log.e("#Asy_1", String.valueOf(file));
            MediaScannerConnection.scanFile(Movie_India_PFG_PhotoFrame_Activity.this, new String[]{file.toString()}, (String[]) null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String str, Uri uri) {
                }
            });
            Intent intent = new Intent(getApplicationContext(), Movie_India_PFG_ShareActivity.class);
            // The saved path travels under the extra key "parth". The receiving side must read the
            // same spelling.
            intent.putExtra("parth", filepath123);
            startActivity(intent);
        }

        @Override
        public File doInBackground(File... fileArr) {

            try {
                Log.e("#Asy_2", String.valueOf(fileArr));
                JPE_Zone_savelayout.setDrawingCacheEnabled(true);
                bitmap = JPE_Zone_savelayout.getDrawingCache();
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                root = externalStoragePublicDirectory.toString();
                myDir = new File(root + "/" + Movie_India_PFG_PhotoFrame_Activity.this.getString(R.string.app_name));
                Log.println(Log.ASSERT, "myDir", String.valueOf(myDir) + "--");
                myDir.mkdirs();
                Log.e("#Asy_3", String.valueOf(myDir));
                // The millisecond timestamp keeps names distinct between saves. The delete below
                // only matters if a name repeats.
                file = new File(myDir, Movie_India_PFG_PhotoFrame_Activity.this.getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
                // filepath123 is set before writing. The share screen therefore gets this path
                // even if the write below fails.
                filepath123 = file.getPath();
                if (file.exists()) {
                    file.delete();
                }

                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    Log.e("#Asy_4", String.valueOf(filepath123));
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 10 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                    fileOutputStream.close();
                    // The file is decoded again from disk, so IMAGE_FOR_SHARE holds exactly what
                    // was written.
                    Movie_India_PFG_Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));
                    JPE_Zone_savelayout.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("#Asy_5", "String.valueOf(filepath123)");
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(new File(filepath123)));
                sendBroadcast(intent);
            } catch (OutOfMemoryError e) {
                Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
            }
            return file;

        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground. The non-cancelable dialog blocks input
            // while the layout is saved.
            progressDialog = new ProgressDialog(Movie_India_PFG_PhotoFrame_Activity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The drawing cache is built here, on the UI thread, so that doInBackground can read
            // it.
            JPE_Zone_savelayout.buildDrawingCache();
        }


    }

}
