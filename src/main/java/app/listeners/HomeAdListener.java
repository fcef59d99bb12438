/*
 * Banner ad callbacks for the home screen; only a load error does anything, reloading home.adView
 * while home.retryAdLoad is set.
 */
package app.listeners;

import com.bestringtones.sevenrings.HomeActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class HomeAdListener implements AdListener {

    public final HomeActivity home;

    public HomeAdListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // retry loading once, then clear the flag
        if(home.retryAdLoad) {
            home.adView.loadAd();
            // Negating a true flag clears it, so a second error finds it false and stops, which
            // limits retries to one until something sets the flag again.
            home.retryAdLoad = !home.retryAdLoad;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
