/*
 * Gson model of the "FbAds" object nested in MyAds, holding banner, interstitial and native
 * strings, each left null when its key is absent.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbAds {

    @Expose
    @SerializedName("fbAdsBanner")
    public String fbAdsBanner;
    @Expose
    @SerializedName("fbAdsInterstitial")
    public String fbAdsInterstitial;
    @Expose
    @SerializedName("fbAdsNative")
    public String fbAdsNative;

}
