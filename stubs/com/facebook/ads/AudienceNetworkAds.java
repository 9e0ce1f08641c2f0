// Stand-in for Facebook Audience Network (com.facebook.ads): initialisation answers success on the main looper.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;

        InitResult(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Always reports success here, whereas the real SDK's InitResult can report a failure.
         */
        public void initialize() {
            TestAd.post(() -> {
                initialized = true;
                if (listener != null) listener.onInitialized(new InitResult(true));
            });
        }
    }
}
