// Stands in for Facebook Audience Network (audience-network-sdk): no ad network here, every load fails with "no fill".
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public RewardedInterstitialLoadAdConfig buildLoadAdConfig() {
        return new RewardedInterstitialLoadAdConfig();
    }

    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        AdError.failLater(this, config.listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public RewardedInterstitialShowAdConfig buildShowAdConfig() {
        return new RewardedInterstitialShowAdConfig();
    }

    /**
     * Shows nothing and returns false here, unlike the SDK with a loaded ad.
     */
    public boolean show(RewardedInterstitialShowAdConfig config) {
        return false;
    }

    /** The SDK's load-config builder and config in one. */
    public static class RewardedInterstitialLoadAdConfig {
        private RewardedInterstitialAdListener listener;

        public RewardedInterstitialLoadAdConfig withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedInterstitialLoadAdConfig build() {
            return this;
        }
    }

    /** The SDK's show-config builder and config in one. */
    public static class RewardedInterstitialShowAdConfig {
        public RewardedInterstitialShowAdConfig withAppOrientation(int orientation) {
            return this;
        }

        public RewardedInterstitialShowAdConfig build() {
            return this;
        }
    }
}
