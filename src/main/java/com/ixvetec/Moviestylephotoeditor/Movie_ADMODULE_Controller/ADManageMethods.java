/*
 * Shared static helpers for the ad screens: connectivity checks, a full-screen blocking loading
 * dialog, custom-layout alert dialogs, and opening links either through an external ACTION_VIEW
 * intent or a Custom Tab. The link lists are static and are read by the launchers, which pick one
 * entry at random per call. One static network receiver shows a no-internet dialog while offline.
 * When connectivity returns after that dialog was shown, it sets check_net and calls
 * MyAppControl.GET_DATA. Registration and unregistration must be paired per activity, since only
 * the latest receiver is kept.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.browser.customtabs.CustomTabsIntent;

import com.ixvetec.Moviestylephotoeditor.MyAppControl;
import com.ixvetec.Moviestylephotoeditor.R;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("WrongConstant")
public class ADManageMethods {
    /**
     * The single shared loading dialog; progressDialogShowAD replaces it and
     * progressDialogDismissAD hides it.
     */
    public static Dialog progressDialog_AD;
    public static ArrayList<ModelCustomAd> listCustomAds = new ArrayList<>();
    /**
     * Link-only entries, built with the two-argument ModelCustomAd constructor, from which
     * Call_GameMGL and Call_Qurekaquiz pick one at random; an empty list makes those calls return
     * without doing anything.
     */
    public static ArrayList<ModelCustomAd> linklist_Qureka = new ArrayList<>(), linklist_Quiz = new ArrayList<>(), linklist_Pred = new ArrayList<>();
    public static BetterActivityResult<Intent, ActivityResult> activityLauncher;
    public static String shareText="";
    /**
     * Set true by the network receiver when it dismisses a no-internet dialog that was showing at
     * reconnect.
     */
    public static boolean check_net=false;
    public static boolean check_gonext=false;

    /**
     * True while the active network is connected or still connecting, so it can report true
     * earlier than isNetworkConnected, which needs a finished connection and uses the application
     * context rather than the given activity.
     */
    public static boolean isOnline(Activity mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }



    public DialogListener dialogListener;

    /**
     * Inflates the layout resource customView into a non-cancelable dialog and gives its window a
     * transparent background so the layout's own shape shows. It shows the dialog, then hands it
     * to listener.onCreated. Because the listener runs after show(), it can look up views and
     * attach handlers. It must dismiss the dialog itself, since back presses and outside taps are
     * ignored.
     */
    public static void alertDialog(Activity context, int customView, DialogListener listener) {
        new ADManageMethods().dialogListener = listener;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View v = inflater.inflate(customView, null);
        dialogBuilder.setView(v);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        listener.onCreated(alertDialog);
    }

    /**
     * Callback that receives the already shown dialog from alertDialog.
     */
    public interface DialogListener {
        void onCreated(AlertDialog dialog);
    }


    /**
     * Dismisses any earlier loading dialog first so at most one stays visible, then builds a new
     * non-cancelable one.
     */
    public static void progressDialogShowAD(final Activity activity) {
        progressDialogDismissAD();

        progressDialog_AD = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.movie_layout_progress_dialog_ad);
                // Stretches the window to the whole screen after the content view is set, so it
                // covers the activity.
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };

        progressDialog_AD.setCancelable(false);

        // The dialog is still stored when the activity is finishing; a later dismiss then finds it
        // not showing and skips it.
        if (activity != null && !activity.isFinishing()) {
            progressDialog_AD.show();
        }

    }

    /**
     * Does nothing when no dialog exists yet or the dialog is already hidden.
     */
    public static void progressDialogDismissAD() {
        if (progressDialog_AD != null) {
            if (progressDialog_AD.isShowing()) {
                progressDialog_AD.dismiss();
            }
        }

    }


    /**
     * A linkType of "1" opens url with an external ACTION_VIEW intent; any other value opens it in
     * a Custom Tab pinned to one browser package. A null url does nothing, and linkType must be
     * non-null. When no app can handle the intent, the ActivityNotFoundException is caught and a
     * toast is shown.
     */
    public static void Call_CustomLink(Activity mContext, String url, String linkType) {
        try {
            Log.e("#cuslink",linkType +"-"+url);
            if (linkType.equals("1")) {
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If nothing resolves the flagged intent, a plain intent without the new-task
                    // flag is tried; if that also finds no handler, it throws
                    // ActivityNotFoundException into the catch below.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            } else {
                if (url != null) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                // Restricts the tab to that package; if the package is not installed, launching
                // throws ActivityNotFoundException and the toast is shown.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(mContext, Uri.parse(url));
                }

            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Picks a random entry from linklist_Qureka; for example, with 3 entries nextInt(3) yields 0,
     * 1 or 2. A browser flag of "1" selects the external intent and anything else a Custom Tab.
     * Each entry's flag must be non-null, because only ActivityNotFoundException is caught around
     * the comparison.
     */
    public static void Call_GameMGL(Activity mContext) {
        try {
            if (linklist_Qureka.size() == 0 ) { return; }
            Random r = new Random();
            int index = r.nextInt(linklist_Qureka.size());
            if (linklist_Qureka.get(index).getQureka_browser_q().equals("1")) {
                String url = linklist_Qureka.get(index).getLink_q();
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }

            } else {
                // Any exception in this branch, including one from a null link, is caught and
                // shown as the no-browser toast.
                try {
                    String url = linklist_Qureka.get(index).getLink_q();
                    Log.e("#11linkkkk", index + "-" + url);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(mContext, Uri.parse(url));
                } catch (Exception ex) {
                    Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }

            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Same flow as Call_GameMGL, but it draws from linklist_Quiz.
     */
    public static void Call_Qurekaquiz(Activity mContext) {
        try {
            if (linklist_Quiz.size()==0)
            { return; }
            Random r = new Random();
            int index = r.nextInt(linklist_Quiz.size());
            Log.e("#1q_qqqrabbb", index+"");
            if (linklist_Quiz.get(index).getQureka_browser_q().equals("1")) {
                String url = linklist_Quiz.get(index).getLink_q();
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            } else {
                try {
                    String url = linklist_Quiz.get(index).getLink_q();
                    Log.e("#11quizlinkkkk", index + "-" + url);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(mContext, Uri.parse(url));
                } catch (Exception ex) {
                    Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, " You don't have any browser to open web page", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Only the receiver from the most recent registration is kept, so unregistering targets that
     * one.
     */
    public static BroadcastReceiver networkReceiver;

    /**
     * Builds the no-internet dialog once per registration, plus a receiver that shows the dialog
     * on each connectivity broadcast received while offline. On reconnect it reloads data only if
     * the dialog was showing, so a reconnect with no earlier offline dialog triggers nothing.
     * Setup failures are logged, not thrown.
     */
    public static void NETWORK_RegisterNetworkReceiver(Activity context) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            LayoutInflater inflater = context.getLayoutInflater();
            View v = inflater.inflate(R.layout.movie_dialog_nointernet, null);
            dialogBuilder.setView(v);
            AlertDialog noInternetDialog = dialogBuilder.create();
            noInternetDialog.setCancelable(false);
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Checked through the application context rather than the context passed to
                    // the receiver.
                    boolean connected = isNetworkConnected();
                    if (connected) {
                        if (noInternetDialog.isShowing()) {
                            noInternetDialog.dismiss();
                            ADManageMethods.check_net = true;
                            MyAppControl.getContext();
                            MyAppControl.GET_DATA();
                        }
                    } else {
                        // This guard stops repeated offline broadcasts from calling show() again
                        // on a dialog that is already visible.
                        if (!noInternetDialog.isShowing()) {
                            noInternetDialog.show();
                        }
                    }

                }

            };
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            Log.e("#00exx", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Call with the same activity that registered; any exception, such as one for a receiver never
     * registered there, is caught and printed.
     */
    public static void NETWORK_unregisterNetworkReceiver(Activity activity) {
        try {
            if (networkReceiver != null) {
                activity.unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the application context from MyAppControl, so it works without an activity. A null
     * context or service raises NullPointerException, which is reported as not connected. Unlike
     * isOnline, a network that is still connecting counts as offline.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) MyAppControl.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();  //will return null if no network is available
            return networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
