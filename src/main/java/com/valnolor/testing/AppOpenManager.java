package com.valnolor.testing;

import android.app.Activity;

/**
 * Shows the app-open ad. No ad SDK is present, so no app-open ad is ever loaded.
 */
public class AppOpenManager {

    public static String adUnitId;

    public AppOpenManager(MainApplication application) {
    }

    /**
     * With no ad loaded, the callback runs at once.
     */
    public void showAdIfAvailableWithCallback(Activity activity, MainApplication.AdShownCallback callback) {
        callback.onAdShown();
    }
}
