/*
 * Gson model of the "UnityAppAds" object in MyAds, with banner, game id and interstitial strings,
 * each null when its key is missing.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnityAppAds {

    @Expose
    @SerializedName("unityBanner")
    public String unityBanner;
    @Expose
    @SerializedName("unityGameId")
    public String unityGameId;
    @Expose
    @SerializedName("unityInterstitial")
    public String unityInterstitial;

}
