// Stand-in for the ad SDK's full-screen ad. It serves no ad: isAdLoaded() is false, and each
// loadAd() reports an error to the listener, posted to the main looper, never from inside loadAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new NoFillReport(this, listener));
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always returns false and shows nothing, whereas the SDK's show() displays a loaded ad.
     */
    public boolean show() {
        return false;
    }
}
