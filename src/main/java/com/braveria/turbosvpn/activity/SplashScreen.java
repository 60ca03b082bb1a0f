/*
 * Runs the splash screen: it sets up the ad SDKs, starts loading interstitial and native ads, and,
 * when the config schema is "1" and a network is connected, fetches remote ad settings into
 * AppConfig's static fields. After two seconds a native ad loader is built, and its onFinished
 * callback opens MainActivity. The fetch is asynchronous and Volley delivers on the main thread,
 * so ids read directly in onCreate still hold their pre-fetch values. The Facebook interstitial
 * lives in a static field so that showInterstitialAd can be called from elsewhere.
 */
package com.braveria.turbosvpn.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.braveria.turbosvpn.R;
import com.braveria.turbosvpn.ads.AppConfig;
import com.braveria.turbosvpn.ads.FacebookAdsInitializer;
import com.braveria.turbosvpn.ads.NativeAdCallback;
import com.braveria.turbosvpn.ads.NativeAdLoader;
import com.braveria.turbosvpn.ads.NativeAdPool;
import com.braveria.turbosvpn.ads.PoolCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public static InterstitialAd facebookInterstitial;
    private RequestQueue requestQueue;

    /**
     * True only when there is an active network that is both connected and available; a null
     * active network means no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Finishing the splash removes it from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialized before setContentView
        FacebookAdsInitializer.initialize(this);

        // Test mode follows AppConfig, and integration errors are set to crash in debug builds so
        // that misconfiguration surfaces early.
        AdSettings.setTestMode(AppConfig.adsTestMode);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // This reads adUnitIdInterstitial before fetchAdConfig is called, so the AdMob unit always
        // uses the value present at startup.
        adMobInterstitial.setAdUnitId(AppConfig.adUnitIdInterstitial);
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        if (AppConfig.configSchemaVersion.equals("1")) {
            if (isNetworkAvailable()) {
                // Skipped when offline, leaving AppConfig at its current values.
                fetchAdConfig();
            }
        }

        // Facebook interstitial, shown later through showInterstitialAd()
        facebookInterstitial = new InterstitialAd(this, AppConfig.facebookInterstitialPlacementId);
        facebookInterstitial.loadAd();

        // The Handler is bound to the main looper, and the two-second delay gives the fetch a
        // chance to update facebookNativePlacementId before it is read below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeAdLoader.NativeAdLoaderBuilder loader = new NativeAdLoader.NativeAdLoaderBuilder(SplashScreen.this);
                loader.setPlacementId(AppConfig.facebookNativePlacementId);
                loader.setCount(1);
                loader.setCallback(new NativeAdCallback() {
                    @Override
                    public void onFinished() {
                        // Navigation waits for this native loader to report onFinished, not for
                        // the fixed delay alone.
                        openMainActivity();
                    }
                });
                loader.build();
            }
        }, 2000);

        // Runs immediately, in parallel with the delayed loader; its empty callback means it has
        // no effect on navigation.
        loadNativeAd();
    }

    private void loadNativeAd() {
        NativeAdPool.NativeAdPoolBuilder poolBuilder = new NativeAdPool.NativeAdPoolBuilder(this);
        poolBuilder.setPlacementId(AppConfig.adUnitIdNative);
        poolBuilder.setCount(1);
        poolBuilder.setCallback(new PoolCallback() {
            @Override
            public void onFinished() {
            }
        });
        poolBuilder.build();
    }

    /**
     * Fetches ad settings from the URL defined in AppConfig
     * and updates the values inside AppConfig.
     */
    private void fetchAdConfig() {
        StringRequest request = new StringRequest(Request.Method.GET, AppConfig.remoteConfigUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each fetch owns its own queue, so it is stopped as soon as one result arrives.
                requestQueue.stop();
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("Iklan");
                    // Every entry writes the same fields, so the last entry wins; for example,
                    // entries with interval 30 and then 60 leave adInterval at 60.
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject jsonObject = array.getJSONObject(i);

                        AppConfig.configRevision = jsonObject.getString("status");
                        AppConfig.playStoreUrl = jsonObject.getString("link");
                        // getInt and getString throw if a key is missing or has the wrong type.
                        // Fields assigned earlier in that entry keep their new values; for
                        // example, a missing "nativeid" leaves the interstitial and banner ids
                        // updated but the Facebook ids unchanged.
                        final int interval = jsonObject.getInt("interval");

                        AppConfig.adUnitIdInterstitial = jsonObject.getString("interid");
                        AppConfig.adUnitIdBanner = jsonObject.getString("bannerid");
                        AppConfig.adUnitIdNative = jsonObject.getString("nativeid");

                        AppConfig.facebookInterstitialPlacementId = jsonObject.getString("fan_inter");
                        AppConfig.facebookBannerPlacementId = jsonObject.getString("fan_banner");
                        AppConfig.facebookNativePlacementId = jsonObject.getString("fan_native");
                        AppConfig.facebookBannerNativePlacementId = jsonObject.getString("fan_banner_native");

                        AppConfig.adSettingsMode = jsonObject.getString("pengaturan_iklan");
                        AppConfig.adInterval = interval;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error AppConfig keeps its existing values.
                requestQueue.stop();

            }
        });
        // A new request queue is created on each call and stopped once its response or error arrives.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Reads the static field set in onCreate; before the splash has been created it does nothing.
     */
    public static void showInterstitialAd() {
        // Shows the ad only once it has finished loading, so an early call does nothing.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
        // Pre-load the next ad
        if (facebookInterstitial != null) {
            // Starts a new load whether or not an ad was just shown.
            facebookInterstitial.loadAd();
        }
    }
}
