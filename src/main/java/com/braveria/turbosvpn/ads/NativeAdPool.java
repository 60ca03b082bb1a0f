/*
 * Fills a shared pool with Google unified native ads and lets callers draw one at random. build
 * creates a loader that requests count ads in one batch. Each ad that arrives is appended to the
 * static adPool and marks the pool ready. The callback fires when the last requested ad arrives or
 * when a load fails. Because adPool and loaded are static, all loaders feed and report on the same
 * pool.
 */
package com.braveria.turbosvpn.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Random;

public class NativeAdPool {
    /**
     * The shown code only appends to this list, so ads from every earlier load stay in it.
     */
    private static ArrayList<UnifiedNativeAd> adPool = new ArrayList<>();
    /**
     * Any arriving ad sets this true and any failure sets it false, whatever else the pool holds.
     */
    private static boolean loaded = false;
    private Activity activity;
    private int adsToLoad = 1;
    private PoolCallback callback;
    /**
     * Each instance keeps its own count, so only this loader's ads are counted against adsToLoad.
     */
    private int loadedCount = 0;
    private String placementId;
    private static Random random = new Random();

    private NativeAdPool(Activity activity2, int i, String str, PoolCallback callback2) {
        this.activity = activity2;
        this.adsToLoad = i;
        this.placementId = str;
        this.callback = callback2;
        requestAds();
    }

    /**
     * This throws if adPool is empty, because Random.nextInt rejects a bound of 0. isPoolReady
     * returning true means at least one ad has been added.
     */
    public static UnifiedNativeAd pickRandomAd() {
        return adPool.get(random.nextInt(adPool.size()));
    }

    public static boolean isPoolReady() {
        return loaded;
    }

    private void requestAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this.activity, this.placementId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeAdPool.this.loadedCount++;
                NativeAdPool.adPool.add(unifiedNativeAd);
                NativeAdPool.loaded = true;
                // The check uses equality, so onFinished fires once when the count is reached; for
                // example, with count 3 it runs on the third ad. If fewer ads arrive, only the
                // failure path can finish the load.
                if (NativeAdPool.this.loadedCount == NativeAdPool.this.adsToLoad) {
                    NativeAdPool.this.callback.onFinished();
                }
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failure ends the load early: onFinished runs even if some ads from this
                // request already arrived, and the ready flag drops even though adPool may still
                // hold ads.
                NativeAdPool.loaded = false;
                NativeAdPool.this.callback.onFinished();
            }
        });
        builder.build().loadAds(new AdRequest.Builder().build(), this.adsToLoad);
    }

    public static class NativeAdPoolBuilder {
        private Activity activity;
        private PoolCallback callback;
        private int count = 1;
        private String placementId;

        public NativeAdPoolBuilder(Activity activity2) {
            this.activity = activity2;
        }

        public NativeAdPool build() {
            return new NativeAdPool(this.activity, this.count, this.placementId, this.callback);
        }

        public NativeAdPoolBuilder setCount(int i) {
            this.count = i;
            return this;
        }

        public NativeAdPoolBuilder setPlacementId(String str) {
            this.placementId = str;
            return this;
        }

        public NativeAdPoolBuilder setCallback(PoolCallback poolCallback) {
            this.callback = poolCallback;
            return this;
        }
    }
}
