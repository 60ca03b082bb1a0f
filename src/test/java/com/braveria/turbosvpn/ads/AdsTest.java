/*
 * Robolectric tests for the ad helpers and the size formatter. They run against a plain Activity.
 * Ad loads complete on the main looper, so each test idles it before checking the events its
 * callbacks recorded, in order. Each ad test pairs a load that has an id with one that has an
 * empty or missing id.
 */
package com.braveria.turbosvpn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and an
     * empty events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        InterstitialAds.InterstitialCallback callback = new InterstitialAds.InterstitialCallback() {
            @Override
            public void onClosed() {
                events.add("closed");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        };
        // With an ad unit id, the expected events show the ad being shown right after it loads and
        // closing at once: "loaded", then "closed".
        AppConfig.adUnitIdInterstitial = "unit";
        InterstitialAds.getInstance(activity).loadInterstitial(callback);
        idle();
        assertEquals(List.of("loaded", "closed"), events);

        events.clear();
        // An empty id makes the load fail, so only "failed" is recorded, with no close.
        AppConfig.adUnitIdInterstitial = "";
        InterstitialAds.getInstance(activity).loadInterstitial(callback);
        idle();
        assertEquals(List.of("failed"), events);
    }

    @Test
    public void nativeAdLoaderFinishesOnLoadAndOnError() {
        NativeAdCallback callback = new NativeAdCallback() {
            @Override
            public void onFinished() {
                events.add("finished");
            }
        };
        // With a placement id, onFinished runs once and the static getLoadedAd holds an ad.
        // Without a placement id, the error path also calls onFinished, so callers go on either
        // way.
        new NativeAdLoader.NativeAdLoaderBuilder(activity).setPlacementId("placement").setCallback(callback).build();
        idle();
        assertEquals(List.of("finished"), events);
        assertNotNull(NativeAdLoader.getLoadedAd());

        new NativeAdLoader.NativeAdLoaderBuilder(activity).setCallback(callback).build();
        idle();
        assertEquals(List.of("finished", "finished"), events);
    }

    @Test
    public void nativeAdPoolFillsAndAFailureClearsReady() {
        PoolCallback callback = new PoolCallback() {
            @Override
            public void onFinished() {
                events.add("finished");
            }
        };
        // A count of 3 asks for three ads, but onFinished comes once for the batch. The pool is
        // then ready to hand out a random ad.
        new NativeAdPool.NativeAdPoolBuilder(activity).setPlacementId("unit").setCount(3).setCallback(callback).build();
        idle();
        assertEquals(List.of("finished"), events);
        assertTrue(NativeAdPool.isPoolReady());
        assertNotNull(NativeAdPool.pickRandomAd());

        // A failed load with an empty id still calls onFinished, and it clears the static ready
        // flag even though the earlier pool had filled.
        new NativeAdPool.NativeAdPoolBuilder(activity).setPlacementId("").setCallback(callback).build();
        idle();
        assertEquals(List.of("finished", "finished"), events);
        assertFalse(NativeAdPool.isPoolReady());
    }

    @Test
    public void formatsSizes() {
        // Worked values: 999 stays in bytes. In SI units, 1500 / 1000 = 1.5 kB. In binary units,
        // 1536 / 1024 = 1.5 KiB and 2097152 / 1048576 = 2.0 MiB. formatMegabytes(1572864) is 1.5
        // MiB, shown as the whole number "2".
        assertEquals("999 B", DataSizeFormatter.formatBytes(999, true));
        assertEquals("1.5 kB", DataSizeFormatter.formatBytes(1500, true));
        assertEquals("1.5 KiB", DataSizeFormatter.formatBytes(1536, false));
        assertEquals("2.0 MiB", DataSizeFormatter.formatBytes(2097152, false));
        assertEquals("2", DataSizeFormatter.formatMegabytes(1572864));
    }
}
