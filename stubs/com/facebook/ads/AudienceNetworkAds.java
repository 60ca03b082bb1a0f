/*
 * Stand-in for Facebook Audience Network's AudienceNetworkAds (an ad service that cannot be
 * reached here): setup reaches no server and tells the init listener so on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener initListener) {
            this.listener = initListener;
            return this;
        }

        public void initialize() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized(new InitResult("Stand-in initialized: blank ads, no ad service"));
                }
            });
        }
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public static class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
