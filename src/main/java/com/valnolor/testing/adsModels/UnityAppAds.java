package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * All fields are public Strings that stay null unless assigned.
 */
public class UnityAppAds {

    @a_2
    @c_2("unityBanner")
    public String unityBanner;
    @a_2
    @c_2("unityGameId")
    public String unityGameId;
    @a_2
    @c_2("unityInterstitial")
    public String unityInterstitial;

}
