/*
 * Interstitial callbacks on the splash screen that decide when to leave for the home screen.
 * Dismissal and load errors both start HomeActivity and finish the splash; a loaded ad is shown if
 * Splashscreen still holds an interstitial, otherwise the app moves straight on.
 */
package app.listeners;

import android.content.Intent;

import com.bestringtones.sevenrings.HomeActivity;
import com.bestringtones.sevenrings.Splashscreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashAdListener implements InterstitialAdListener {

    public final Splashscreen splashscreen;

    public SplashAdListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        splashscreen.startActivity(new Intent(splashscreen, HomeActivity.class));
        splashscreen.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load does not keep the user on the splash screen; they go home as if there were
        // no ad.
        splashscreen.startActivity(new Intent(splashscreen, HomeActivity.class));
        splashscreen.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // In the showing branch no home screen is started here; onInterstitialDismissed does that
        // once the ad is closed.
        if (Splashscreen.getInterstitialAd(splashscreen) != null) {
            Splashscreen.getInterstitialAd(splashscreen).show();
            splashscreen.finish();
        } else {
            splashscreen.startActivity(new Intent(splashscreen, HomeActivity.class));
            splashscreen.finish();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
