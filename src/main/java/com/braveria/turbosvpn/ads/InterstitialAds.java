/*
 * Loads full-screen Google interstitial ads for one Activity and shows each one as soon as it
 * loads. getInstance hands out one shared instance, bound to the Activity from its first call.
 * loadInterstitial builds a new ad with the unit id from AppConfig and requests it. It reports
 * load, failure and close through InterstitialCallback.
 */
package com.braveria.turbosvpn.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {
    private static InterstitialAds instance;
    private Activity activity;

    public InterstitialAds(Activity activity2) {
        this.activity = activity2;
    }

    /**
     * Later calls return the existing instance and ignore their argument, so ads always use the
     * Activity passed first.
     */
    public static synchronized InterstitialAds getInstance(Activity activity2) {
        if (instance == null) {
            synchronized(InterstitialAds.class) {
                if (instance == null) {
                    instance = new InterstitialAds(activity2);
                }
            }
        }
        return instance;
    }

    public void loadInterstitial(final InterstitialCallback interstitialCallback) {
        // A new ad object is made on each call and nothing is kept between calls, so every call
        // makes its own request.
        final InterstitialAd interstitialAd = new InterstitialAd(this.activity);
        interstitialAd.setAdUnitId(AppConfig.adUnitIdInterstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialCallback.onClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                interstitialCallback.onFailed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // onLoaded runs before show, so the callback sees the ad just before it appears.
                interstitialCallback.onLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    /**
     * The ad listener calls these methods without a null check, so the callback passed to
     * loadInterstitial must not be null.
     */
    public interface InterstitialCallback {
        void onClosed();

        void onFailed();

        void onLoaded();
    }
}
