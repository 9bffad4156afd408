package com.valnolor.testing.adsutil;

import android.app.Activity;

/**
 * Banner, native and interstitial ads of a screen. No ad SDK is present, so no ad is ever loaded:
 * the loads do nothing and an interstitial request goes straight to AdsNotLoaded.
 */
public class AdNetwork {

    public AdNetwork(Activity activity) {
    }

    public void loadBannerAdNetwork(int placement) {
    }

    public void loadNativeAdNetwork(int placement) {
    }

    /**
     * The listener would run when the loaded interstitial is dismissed; none is loaded here.
     */
    public void loadInterstitialAdNetwork(int placement, AdsDismissInterface listener) {
    }

    /**
     * With no interstitial loaded, the caller goes on at once.
     */
    public void showInterstitialAdNetwork(int placement, int interval, AdsNotLoaded listener) {
        listener.adsNotLoaded();
    }
}
