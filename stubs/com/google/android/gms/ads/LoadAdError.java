// Stands in for Google Mobile Ads (play-services-ads): no ad network here, every load fails with "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every load reports here: code 3 (ERROR_CODE_NO_FILL). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
