/*
 * Gson model of the "AppLovinAds" object inside MyAds, holding a banner string and an interstitial
 * string; missing keys stay null.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLovinAds {

    @Expose
    @SerializedName("appLovinBanner")
    public String appLovinBanner;
    @Expose
    @SerializedName("appLovinInterstitial")
    public String appLovinInterstitial;

}
