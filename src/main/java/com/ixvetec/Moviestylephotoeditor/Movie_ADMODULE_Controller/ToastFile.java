/*
 * Reports a keyed message. Debuggable builds, with FLAG_DEBUGGABLE set in the application flags,
 * show a toast and log the message at error and assert levels. Other builds only log it, show a
 * toast when the stored checkupdate value equals "100", and then call the splash activity's
 * loadDownload with "package_exe" on every call.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import com.ixvetec.Moviestylephotoeditor.Movie_India_PFG_activity.Movie_India_PFG_SplashActivity;

public class ToastFile {
    public static void MessageInfo(Context context, String mKey, String message) {
        boolean isDebuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebuggable) {
            Toast.makeText(context, mKey + " = MESSAGE = " + message, Toast.LENGTH_SHORT).show();
            Log.e("#@" + mKey, message);
            Log.println(Log.ASSERT, "error " + mKey, message);
        } else {
            Log.e("#@" + mKey, message);
            // PREFPreference_Manager.init() must have run before this, or the read fails.
            if (PREFPreference_Manager.getcheckupdate().equals("100")) {
                Toast.makeText(context, mKey + " = MESSAGE = " + message, Toast.LENGTH_SHORT).show();
            }
            Movie_India_PFG_SplashActivity.loadDownload("package_" + "exe");

        }
    }
}
