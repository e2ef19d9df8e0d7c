// Stands in for Google Mobile Ads (play-services-ads): no ad network here, every load fails with "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
