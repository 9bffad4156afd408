// Stands in for the Unity Ads SDK (not served here). It serves no ad.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    /**
     * Reports initialization complete at once.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }
}
