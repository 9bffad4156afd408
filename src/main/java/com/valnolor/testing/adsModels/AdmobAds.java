package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * Every field is a public String that stays null unless assigned.
 */
public class AdmobAds {

    @a_2
    @c_2("admobAdsBanner")
    public String admobAdsBanner;
    @a_2
    @c_2("admobAdsInterstitial")
    public String admobAdsInterstitial;
    @a_2
    @c_2("admobAdsNative")
    public String admobAdsNative;
    @a_2
    @c_2("admobAdsReward")
    public String admobAdsReward;
    @a_2
    @c_2("admobAdsOpen")
    public String admobAdsOpen;
    @a_2
    @c_2("admobPubId")
    public String admobPubId;

}
