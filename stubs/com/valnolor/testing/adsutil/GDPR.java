// Stands in for the app's ad-consent helper, which works through the ad SDKs' consent services
// (not served here). No consent is asked.
package com.valnolor.testing.adsutil;

import android.app.Activity;

public class GDPR {

    public static void updateConsentStatus(Activity activity) {
    }
}
