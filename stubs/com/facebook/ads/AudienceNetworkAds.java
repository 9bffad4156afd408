// Stands in for the Meta Audience Network SDK entry point (not served here). It serves no ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
