package com.valnolor.testing.adsModels;

import I4.a_2;
import I4.c_2;

/**
 * The single public String field stays null unless assigned.
 */
public class StartAppAds {

    @a_2
    @c_2("startAppId")
    public String startAppId;

}
