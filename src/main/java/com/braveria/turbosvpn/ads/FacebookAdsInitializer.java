/*
 * Starts the Audience Network SDK: initialize builds its init settings for the given context with
 * a new instance of this class as the listener, and onInitialized logs the SDK's result message
 * under the tag FBAudienceNetwork.
 */
package com.braveria.turbosvpn.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdsInitializer implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }

    public static void initialize(Context context) {
        AudienceNetworkAds.buildInitSettings(context).withInitListener(new FacebookAdsInitializer()).initialize();
    }
}
