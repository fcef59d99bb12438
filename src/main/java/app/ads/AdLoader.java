package app.ads;

import android.app.ProgressDialog;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class AdLoader {

    /**
     * Creates a new interstitial on every call and replaces the static reference that
     * AdLoaderListener shows once loaded.
     */
    public static void loadAd(Context context, String fbid, ProgressDialog dialog) {
        AudienceNetworkAds.initialize(context);
        InterstitialAd interstitialAd = new InterstitialAd(context, fbid);
        AdLoader.interstitialAd = interstitialAd;

        AdLoaderListener adListener = new AdLoaderListener(dialog, context);

        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();

    }

    public static InterstitialAd interstitialAd;
}
