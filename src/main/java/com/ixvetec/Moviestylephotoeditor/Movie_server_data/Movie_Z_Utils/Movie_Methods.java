/*
 * Helper bound to one Context. It builds the form body for server requests, checks the connection,
 * and shows the app's simple dialogs, toasts and short counts. getAPIRequest pairs its fifteen
 * string arguments with FIELDS by position, so the two arrays must keep the same order and length.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class Movie_Methods {
    /** Form field names of getAPIRequest's arguments 3..17. */
    private static final String[] FIELDS = {"id", "arg4", "arg5", "cat_id", "arg7", "arg8", "arg9", "arg10",
            "arg11", "arg12", "arg13", "arg14", "arg15", "user_id", "arg17"};

    /**
     * This is used for the system service, dialogs and toasts. AlertDialog.show needs an Activity
     * context, or it throws a BadTokenException.
     */
    private final Context context;

    public Movie_Methods(Context context) {
        this.context = context;
    }

    /**
     * A form with "method", "page" and each non-empty argument under its name in FIELDS. The last
     * argument is null at every call site and is not sent.
     */
    public RequestBody getAPIRequest(String method, int page, String id, String arg4, String arg5, String catId,
                                     String arg7, String arg8, String arg9, String arg10, String arg11, String arg12,
                                     String arg13, String arg14, String arg15, String userId, String arg17, File file) {
        // Index i of this array is sent under FIELDS[i]; e.g. catId sits at index 3 and goes out
        // as "cat_id". A new argument needs its name at the same index in FIELDS.
        String[] values = {id, arg4, arg5, catId, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, userId, arg17};
        FormBody.Builder builder = new FormBody.Builder()
                .add("method", method)
                .add("page", String.valueOf(page));
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && !values[i].isEmpty()) {
                builder.add(FIELDS[i], values[i]);
            }
        }
        return builder.build();
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reading the active network needs the ACCESS_NETWORK_STATE permission. A missing manager
        // or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void getVerifyDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void getInvalidUserDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A short count: 999 → "999", 1500 → "1.5K", 2000000 → "2M". */
    public String format(double number) {
        String[] suffix = {"", "K", "M", "B"};
        int i = 0;
        // The loop divides by 1000 until the value is below 1000 or the suffix is "B". For
        // example, 1234567 becomes 1234.567, then 1.234567 with i=2, and "#.#" makes "1.2M". Past
        // the B range it stops dividing, so 5e12 gives "5000B".
        while (number >= 1000 && i < suffix.length - 1) {
            number /= 1000;
            i++;
        }
        // Locale.US keeps "." as the decimal separator whatever the device language is.
        return new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(number) + suffix[i];
    }
}
