/*
 * Initialises the ad SDK, then creates one interstitial for the R.string.finter placement and
 * loads it. The listener is attached before loadAd so that it receives the result. The ad is kept
 * in a field so that getInterstitialAd can hand it to code outside the activity.
 */
package com.bestringtones.sevenrings;

import android.app.Activity;
import android.os.Bundle;

import app.listeners.SplashAdListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.luckydube.all.trending.music.R;

/**
 * Shows the app's name while an interstitial loads; SplashAdListener moves on to HomeActivity.
 */
public class Splashscreen extends Activity {

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getString(R.string.finter));
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd();
    }

    public static InterstitialAd getInterstitialAd(Splashscreen splashscreen) {
        return splashscreen.interstitialAd;
    }
}
