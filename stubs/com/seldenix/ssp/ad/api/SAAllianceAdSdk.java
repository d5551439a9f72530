/* Stand-in for the SSP "SAAlliance" ad SDK's entry point (ad SDK, not served): see standin.StandInAd. */
package com.seldenix.ssp.ad.api;

import android.content.Context;

public class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();
    private static boolean initialised;

    public static void init(String appId, Context context, SAAllianceAdInitParams params) {
        initialised = true;
    }

    static boolean isInitialised() {
        return initialised;
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
