package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * The nested per-network models are public fields, and any of them may be null.
 */
public class MyAds {

    @a_2
    @c_2("AdmobAds")
    public AdmobAds admobAds;
    @a_2
    @c_2("adType")
    public String adType;
    @a_2
    @c_2("AppLovinAds")
    public AppLovinAds appLovinAds;
    @a_2
    @c_2("FbAds")
    public FbAds fbAds;
    @a_2
    @c_2("adSTATUS")
    public String adSTATUS;
    /**
     * Boxed Integer fields stay null when unset, so unboxing them without a check throws.
     */
    @a_2
    @c_2("interstitialAdsInterval")
    public Integer interstitialAdsInterval;
    @a_2
    @c_2("isForceUpdate")
    public Integer isForceUpdate;
    @a_2
    @c_2("nativeAdsInterval")
    public Integer nativeAdsInterval;
    @a_2
    @c_2("nativeAdsPosition")
    public Integer nativeAdsPosition;
    @a_2
    @c_2("StartAppAds")
    public StartAppAds startAppAds;
    @a_2
    @c_2("UnityAppAds")
    public UnityAppAds unityAppAds;
    @a_2
    @c_2("updateAppLink")
    public String updateAppLink;

}
