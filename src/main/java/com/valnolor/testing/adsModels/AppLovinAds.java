package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * Both fields are public Strings that stay null unless assigned.
 */
public class AppLovinAds {

    @a_2
    @c_2("appLovinBanner")
    public String appLovinBanner;
    @a_2
    @c_2("appLovinInterstitial")
    public String appLovinInterstitial;

}
