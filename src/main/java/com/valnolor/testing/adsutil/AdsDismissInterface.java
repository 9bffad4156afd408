package com.valnolor.testing.adsutil;

/**
 * Called when a shown interstitial is dismissed.
 */
public interface AdsDismissInterface {
    void adsDismiss();
}
