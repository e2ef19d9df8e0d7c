// Stands in for Google Mobile Ads (play-services-ads): no ad network here, every load fails with "no fill".
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No dimensions here; the SDK's BANNER is 320x50 and LARGE_BANNER 320x100.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
