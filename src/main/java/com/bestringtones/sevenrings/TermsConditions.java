/*
 * Stores acceptance of the terms as one boolean in private SharedPreferences and reads it on every
 * start. That value decides whether an interstitial is loaded at once or the screen simply waits
 * for its Accept button. acceptTerms is the only code here that writes the flag.
 */
package com.bestringtones.sevenrings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.listeners.AcceptTermsClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.TermsAdListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.luckydube.all.trending.music.R;

/**
 * The launcher. A first start shows the terms; once they are accepted, later starts load an
 * interstitial whose listener moves on to Splashscreen.
 */
public class TermsConditions extends Activity {

    private static final String PREFS = "terms";
    private static final String ACCEPTED = "accepted";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        findViewById(R.id.btn_accept).setOnClickListener(new AcceptTermsClickListener(this));
        findViewById(R.id.txt_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));

        // The default is false, so a first start, or one after app data is cleared, skips the ad
        // entirely. The ad SDK is initialised only on this path.
        if (getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(ACCEPTED, false)) {
            AudienceNetworkAds.initialize(this);
            InterstitialAd interstitialAd = new InterstitialAd(this, getString(R.string.finter));
            interstitialAd.setAdListener(new TermsAdListener(this));
            interstitialAd.loadAd();
        }
    }

    public static void acceptTerms(TermsConditions terms) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a later read in the same process already sees true.
        terms.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(ACCEPTED, true).apply();
    }
}
