/*
 * Loads one Audience Network native ad and publishes it through a static slot. A caller configures
 * the builder, and build constructs the loader, which starts loading at once. The new ad goes into
 * loadedAd before the request, so getLoadedAd returns the newest ad even before it has loaded.
 * When the load ends, the callback's onFinished runs; on success this happens only if the ad is
 * still in the slot.
 */
package com.braveria.turbosvpn.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class NativeAdLoader {
    /**
     * All loaders share this slot, and each new load overwrites it.
     */
    private static NativeAd loadedAd;
    private Activity activity;
    private NativeAdCallback callback;
    private String placementId;

    /**
     * The constructor is private, so instances come only from NativeAdLoaderBuilder.build. Loading
     * starts here, so the callback must already be set.
     */
    private NativeAdLoader(Activity activity, int count, String placementId, NativeAdCallback callback) {
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
        this.loadAd();
    }

    public static NativeAd getLoadedAd() {
        return loadedAd;
    }

    private void loadAd() {
        final NativeAd nativeAd = new NativeAd(this.activity, this.placementId);
        // The ad is stored before loadAd so the listener can tell whether a finished ad is still
        // the current one. For example, if a second loader starts before the first ad loads, the
        // first ad's success is ignored and only the second ad's success reaches its callback.
        loadedAd = nativeAd;
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks from an ad that has since been replaced
                if (loadedAd != null && loadedAd == ad) {
                    callback.onFinished();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are reported whichever ad failed, so a replaced ad's failure still
                // reaches its own loader's callback.
                callback.onFinished();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public static class NativeAdLoaderBuilder {
        private Activity activity;
        private NativeAdCallback callback;
        private int count = 1;
        private String placementId;

        public NativeAdLoaderBuilder(Activity activity2) {
            this.activity = activity2;
        }

        /**
         * Building starts a load as a side effect, so set placementId and the callback first.
         */
        public NativeAdLoader build() {
            return new NativeAdLoader(this.activity, this.count, this.placementId, this.callback);
        }

        public NativeAdLoaderBuilder setCount(int i) {
            this.count = i;
            return this;
        }

        public NativeAdLoaderBuilder setPlacementId(String str) {
            this.placementId = str;
            return this;
        }

        public NativeAdLoaderBuilder setCallback(NativeAdCallback nativeAdCallback) {
            this.callback = nativeAdCallback;
            return this;
        }
    }
}
