package com.valnolor.testing.adsutil;

/**
 * Called when an interstitial is asked for but none is loaded.
 */
public interface AdsNotLoaded {
    void adsNotLoaded();
}
