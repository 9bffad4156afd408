/*
 * Holds the AdMob unit strings that Gson reads from keys of the same name; MyAds nests this object
 * under "AdmobAds". @Expose includes each field when Gson excludes unmarked fields, and a key
 * missing from the JSON leaves its field null.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmobAds {

    @Expose
    @SerializedName("admobAdsBanner")
    public String admobAdsBanner;
    @Expose
    @SerializedName("admobAdsInterstitial")
    public String admobAdsInterstitial;
    @Expose
    @SerializedName("admobAdsNative")
    public String admobAdsNative;
    @Expose
    @SerializedName("admobAdsReward")
    public String admobAdsReward;
    @Expose
    @SerializedName("admobAdsOpen")
    public String admobAdsOpen;
    @Expose
    @SerializedName("admobPubId")
    public String admobPubId;

}
