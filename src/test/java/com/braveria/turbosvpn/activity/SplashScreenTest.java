/*
 * Robolectric tests for the splash screen's timing, its remote settings and its interstitial
 * helper. Before each test, a local HttpServer on a free port answers every path with the current
 * config string. AppConfig.remoteConfigUrl is pointed at that server, and the server is stopped
 * after the test. The handler reads the config field on every request, so a test assigns it before
 * building the activity.
 */
package com.braveria.turbosvpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braveria.turbosvpn.ads.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private HttpServer server;
    /**
     * The default body has an empty "Iklan" array, so tests that ignore settings receive a config
     * with no entries.
     */
    private String config = "{\"Iklan\":[]}";

    @Before
    public void startConfigServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConfig.remoteConfigUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    @After
    public void stopConfigServer() {
        server.stop(0);
    }

    @Test
    public void startOpensMainActivityAfterTwoSecondsAndTheNativeLoad() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 1.9 s, the native load has already logged under the FBAudienceNetwork tag, but
        // nothing has started and the splash is not finishing. The next 100 ms reach the 2 s mark,
        // where MainActivity starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(ShadowLog.getLogsForTag("FBAudienceNetwork").isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void remoteSettingsCopyEachEntryAndKeepWhatABadEntryCopied() throws Exception {
        // There are two entries: the first sets every key, and the second only status, link,
        // interval and interid. Single quotes become double quotes afterwards, so the JSON needs
        // no escaping. The expected values show the second entry's status, link and interstitial
        // id replacing the first's. Every other setting keeps the first entry's value, including
        // interval 3 despite the second entry's 7.
        config = ("{'Iklan':[{'status':'1','link':'store-a','interval':3,'interid':'inter-a','bannerid':'banner-a',"
                + "'nativeid':'native-a','fan_inter':'fan_inter-a','fan_banner':'fan_banner-a','fan_native':'fan_native-a',"
                + "'fan_banner_native':'fan_banner_native-a','pengaturan_iklan':'mode-a'},"
                + "{'status':'2','link':'store-b','interval':7,'interid':'inter-b'}]}").replace('\'', '"');
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The fetch finishes off the main thread. The loop therefore idles the looper and sleeps
        // until the second interstitial id arrives, giving up after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"inter-b".equals(AppConfig.adUnitIdInterstitial) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("2", AppConfig.configRevision);
        assertEquals("store-b", AppConfig.playStoreUrl);
        assertEquals("inter-b", AppConfig.adUnitIdInterstitial);
        assertEquals("banner-a", AppConfig.adUnitIdBanner);
        assertEquals("native-a", AppConfig.adUnitIdNative);
        assertEquals("fan_inter-a", AppConfig.facebookInterstitialPlacementId);
        assertEquals("fan_native-a", AppConfig.facebookNativePlacementId);
        assertEquals("mode-a", AppConfig.adSettingsMode);
        assertEquals(3, AppConfig.adInterval);
    }

    @Test
    public void showInterstitialAdShowsTheLoadedAdAndLoadsTheNext() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Idling runs the posted load, so the static interstitial is loaded before it is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashScreen.facebookInterstitial.isAdLoaded());

        // Showing uses up the loaded ad. The helper is expected to start a fresh load, which
        // completes on the next idle.
        SplashScreen.showInterstitialAd();
        assertFalse(SplashScreen.facebookInterstitial.isAdLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SplashScreen.facebookInterstitial.isAdLoaded());
    }

    @Test
    public void showInterstitialAdBeforeTheSplashIsCreatedDoesNothing() {
        // With no interstitial created, the call must return without throwing; the test passes
        // just by finishing.
        SplashScreen.facebookInterstitial = null;
        SplashScreen.showInterstitialAd();
    }
}
