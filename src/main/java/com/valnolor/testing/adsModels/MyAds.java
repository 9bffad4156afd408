/*
 * Top-level Gson model of the ad configuration. It nests one object per ad network under
 * capitalised keys, such as "AdmobAds" filling admobAds. It also holds plain settings: adType,
 * adSTATUS, ad intervals and position, a force-update flag and an update link. The number fields
 * are boxed Integers, so a missing key gives null rather than 0, and readers must check for null
 * before unboxing.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAds {

    @Expose
    @SerializedName("AdmobAds")
    public AdmobAds admobAds;
    @Expose
    @SerializedName("adType")
    public String adType;
    @Expose
    @SerializedName("AppLovinAds")
    public AppLovinAds appLovinAds;
    @Expose
    @SerializedName("FbAds")
    public FbAds fbAds;
    @Expose
    @SerializedName("adSTATUS")
    public String adSTATUS;
    @Expose
    @SerializedName("interstitialAdsInterval")
    public Integer interstitialAdsInterval;
    @Expose
    @SerializedName("isForceUpdate")
    public Integer isForceUpdate;
    @Expose
    @SerializedName("nativeAdsInterval")
    public Integer nativeAdsInterval;
    @Expose
    @SerializedName("nativeAdsPosition")
    public Integer nativeAdsPosition;
    @Expose
    @SerializedName("StartAppAds")
    public StartAppAds startAppAds;
    @Expose
    @SerializedName("UnityAppAds")
    public UnityAppAds unityAppAds;
    @Expose
    @SerializedName("updateAppLink")
    public String updateAppLink;

}
