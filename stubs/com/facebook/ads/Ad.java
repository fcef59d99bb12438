// Stand-in for the ad SDK's Ad type (the real SDK is an outside ad service, not rebuilt here).
package com.facebook.ads;

public interface Ad {
}
