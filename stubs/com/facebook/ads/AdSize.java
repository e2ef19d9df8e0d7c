// Stands in for Facebook Audience Network (audience-network-sdk): no ad network here, every load fails with "no fill".
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
