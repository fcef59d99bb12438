/*
 * Interstitial callbacks on the terms screen that move on to the splash screen when the ad is
 * closed or fails to load, finishing the terms activity; a successful load shows nothing from
 * here.
 */
package app.listeners;

import android.content.Intent;

import com.bestringtones.sevenrings.Splashscreen;
import com.bestringtones.sevenrings.TermsConditions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class TermsAdListener implements InterstitialAdListener {

    public final TermsConditions terms;

    public TermsAdListener(TermsConditions terms) {
        this.terms = terms;
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Same move as AcceptTermsClickListener: the splash screen opens and the terms activity
        // closes, so Back cannot return to it.
        terms.startActivity(new Intent(terms.getApplicationContext(), Splashscreen.class));
        terms.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A load error takes the same path as dismissal, so a missing ad never blocks the user.
        terms.startActivity(new Intent(terms.getApplicationContext(), Splashscreen.class));
        terms.finish();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

}
