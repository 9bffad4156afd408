package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * All fields are public Strings that stay null unless assigned.
 */
public class FbAds {

    @a_2
    @c_2("fbAdsBanner")
    public String fbAdsBanner;
    @a_2
    @c_2("fbAdsInterstitial")
    public String fbAdsInterstitial;
    @a_2
    @c_2("fbAdsNative")
    public String fbAdsNative;

}
