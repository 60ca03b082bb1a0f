/*
 * The single hook NativeAdPool calls when its batch completes or fails.
 */
package com.braveria.turbosvpn.ads;

public interface PoolCallback {
    void onFinished();
}
