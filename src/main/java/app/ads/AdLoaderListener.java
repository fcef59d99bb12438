/*
 * Closes the given progress dialog when an interstitial load ends, whether it loaded, failed or
 * was dismissed, so the dialog never outlives the request. On a successful load it also shows the
 * ad held in AdLoader's static field rather than the Ad passed to the callback. The listener keeps
 * no state beyond the two references it is built with, and the other callbacks do nothing.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for one load started by AdLoader. Load, error and dismissal each close
 * the dialog passed in.
 */
public final class AdLoaderListener implements InterstitialAdListener {
    public final ProgressDialog dialog;
    public final Context context;


    public AdLoaderListener(ProgressDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        dialog.dismiss();

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        dialog.dismiss();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        dialog.dismiss();
        // Reads the static AdLoader field, so it shows whichever ad the most recent loadAd call
        // created.
        InterstitialAd interstitialAd = AdLoader.interstitialAd;
        // Needs AdLoader.interstitialAd to be set before this callback runs; if it is still null,
        // this line throws a NullPointerException.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
