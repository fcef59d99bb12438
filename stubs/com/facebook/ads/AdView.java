// Stand-in for the ad SDK's banner view. It serves no ad: the view stays empty, and each loadAd()
// reports an error to the listener, posted to the main looper, never from inside loadAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * Ignores placementId, which the SDK uses to request that placement's ad.
     */
    public AdView(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new NoFillReport(this, listener));
    }
}
