// Stands in for the OneSignal push SDK (its real SDK starts calling its server at once and retries
// for ever). It sends and receives nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /**
     * Initializes with the application context.
     */
    public static void initWithContext(Context context) {
    }

    /**
     * Sets the OneSignal app id.
     */
    public static void setAppId(String appId) {
    }
}
