/*
 * Stand-in for Facebook Audience Network's NativeAd, serving a blank ad: a load with a placement id
 * reaches onAdLoaded later on the main looper, one without reaches onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(final LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    config.listener.onAdLoaded(NativeAd.this);
                } else {
                    config.listener.onError(NativeAd.this, new AdError());
                }
            }
        });
    }

    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener nativeAdListener) {
            this.listener = nativeAdListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
