// Stand-in for the ad SDK's start-up call; there is no ad service to connect to, so it does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
