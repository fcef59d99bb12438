// Stand-in for the ad SDK's AdError: handed to AdListener.onError when a load fails.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
