/*
 * Holds the fetched ad, ad-unit and app-update settings as mutable static fields, shared by the
 * whole process. They stay null, or 0 for the ints, until something assigns them, so readers must
 * run after the fetch has filled them. Any code can overwrite them at any time.
 */
package com.valnolor.testing.adsutil;

/**
 * The ad configuration fetched at start, before it is saved to AdsPref.
 */
public class Config {
    public static String AD_STATUS;
    public static String AD_TYPE;
    public static int IS_FORCE_APP_UPDATE;
    public static String APP_UPDATE_LINK;
    public static int NATIVE_ADS_POSITION;
    public static int NATIVE_ADS_INTERVAL;
    public static int INTERSTITIAL_ADS_INTERVAL;

    public static String ADMOB_PUB_ID;
    public static String BANNER_ID;
    public static String INTER_ID;
    public static String NATIVE_ID;
    public static String OPEN_ID;
    public static String REWARD_ADS_ID;

    public static String FACEBOOK_BANNER_ID;
    public static String FACEBOOK_INTER_ID;
    public static String FACEBOOK_NATIVE_ID;

    public static String STARTAPP_ID;

    public static String UNITY_GAME_ID;
    public static String UNITY_BANNER_ID;
    public static String UNITY_INTER_ID;

    public static String APPLOVIN_BANNER_ID;
    public static String APPLOVIN_INTER_ID;
}
