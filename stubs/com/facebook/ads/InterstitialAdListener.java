// Stand-in for the ad SDK's InterstitialAdListener: AdListener plus the full-screen ad's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
