/*
 * Gson model of the "StartAppAds" object in MyAds, holding one id string that stays null if its
 * key is absent.
 */
package com.valnolor.testing.adsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartAppAds {

    @Expose
    @SerializedName("startAppId")
    public String startAppId;

}
