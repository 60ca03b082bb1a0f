/*
 * Holds app-wide ad and store settings as public, non-final static fields, so any code can
 * reassign them at runtime and readers see whatever value is current when they read it.
 */
package com.braveria.turbosvpn.ads;

public class AppConfig {
    public static String adSettingsMode = "1";
    public static int adInterval = 1;
    public static String configSchemaVersion = "1";
    public static String remoteConfigUrl = "https://api.npoint.io/YOUR_DOCUMENT_ID";

    /**
     * InterstitialAds reads this on every loadInterstitial call, so a new value applies from the
     * next load onward.
     */
    public static String adUnitIdInterstitial = "YOUR_AD_UNIT_ID";
    public static String adUnitIdNative = "YOUR_AD_UNIT_ID";
    public static String adUnitIdBanner = "YOUR_AD_UNIT_ID";

    public static String facebookInterstitialPlacementId = "YOUR_PLACEMENT_ID";
    public static String facebookBannerPlacementId = "YOUR_PLACEMENT_ID";
    public static String facebookNativePlacementId = "YOUR_PLACEMENT_ID";
    public static String facebookBannerNativePlacementId = "YOUR_PLACEMENT_ID";

    public static boolean adsTestMode = true;
    public static String configRevision = "1";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.braveria.turbosvpn";

}
