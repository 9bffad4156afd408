// Stands in for the Start.io (StartApp) SDK's ad class (not served here). It serves no ad.
package com.startapp.sdk.adsbase;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
