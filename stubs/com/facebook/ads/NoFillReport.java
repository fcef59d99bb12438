// Part of the ad SDK stand-in: tells a listener, on the main looper, that no ad was served.
package com.facebook.ads;

public final class NoFillReport implements Runnable {
    public final Ad ad;
    public final AdListener listener;

    public NoFillReport(Ad ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(ad, new AdError());
        }
    }
}
