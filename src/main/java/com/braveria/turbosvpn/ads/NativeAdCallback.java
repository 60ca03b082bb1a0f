/*
 * The single hook NativeAdLoader calls when a native ad load ends, whether it loaded or failed.
 */
package com.braveria.turbosvpn.ads;

public interface NativeAdCallback {
    void onFinished();
}
