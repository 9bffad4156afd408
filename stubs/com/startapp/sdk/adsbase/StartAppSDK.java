// Stands in for the Start.io (StartApp) SDK's settings (not served here).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
