/*
 * Keeps the ad settings in the private "ads_pref" SharedPreferences. saveAds writes every setting
 * in one batch, and each getter reads one value back, with a default when nothing was saved. All
 * methods go through the single prefs handle made in the constructor.
 */
package com.valnolor.testing.adsutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings saved at start, in the "ads_pref" preferences.
 */
public class AdsPref {

    private final SharedPreferences prefs;

    public AdsPref(Context context) {
        prefs = context.getSharedPreferences("ads_pref", Context.MODE_PRIVATE);
    }

    /**
     * Saves the whole set; extra1..extra3 are slots with no Config value.
     */
    public void saveAds(String adStatus, String adType, String admobPubId, String admobAppId,
                        String admobBannerId, String admobInterstitialId, String admobNativeId, String extra1,
                        String fbBannerId, String fbInterstitialId, String fbNativeId, String startAppId,
                        String unityGameId, String unityBannerId, String unityInterstitialId,
                        String appLovinBannerId, String appLovinInterstitialId,
                        int interstitialAdInterval, int nativeAdInterval, int nativeAdPosition,
                        String extra2, String extra3) {
        // One editor and a single apply store all keys together. apply updates the in-memory
        // values at once and writes to disk in the background, so a getter called right after this
        // sees the new values. Each key string here must match the one its getter reads.
        prefs.edit()
                .putString("ad_status", adStatus)
                .putString("ad_type", adType)
                .putString("admob_pub_id", admobPubId)
                .putString("admob_app_id", admobAppId)
                .putString("admob_banner_id", admobBannerId)
                .putString("admob_interstitial_id", admobInterstitialId)
                .putString("admob_native_id", admobNativeId)
                .putString("extra1", extra1)
                .putString("fb_banner_id", fbBannerId)
                .putString("fb_interstitial_id", fbInterstitialId)
                .putString("fb_native_id", fbNativeId)
                .putString("startapp_id", startAppId)
                .putString("unity_game_id", unityGameId)
                .putString("unity_banner_id", unityBannerId)
                .putString("unity_interstitial_id", unityInterstitialId)
                .putString("applovin_banner_id", appLovinBannerId)
                .putString("applovin_interstitial_id", appLovinInterstitialId)
                .putInt("interstitial_ad_interval", interstitialAdInterval)
                .putInt("native_ad_interval", nativeAdInterval)
                .putInt("native_ad_position", nativeAdPosition)
                .putString("extra2", extra2)
                .putString("extra3", extra3)
                .apply();
    }

    public String getAdStatus() {
        // Until saveAds has run, the status reads "off".
        return prefs.getString("ad_status", "off");
    }

    public String getAdType() {
        // With no saved type, an empty string comes back, never null.
        return prefs.getString("ad_type", "");
    }

    public String getUnityGameId() {
        // Defaults to an empty string when nothing was saved.
        return prefs.getString("unity_game_id", "");
    }

    public int getInterstitialAdInterval() {
        // Reads 0 when no interval was saved.
        return prefs.getInt("interstitial_ad_interval", 0);
    }
}
