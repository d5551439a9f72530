/* Stand-in for the BeiZi ad SDK's entry point (ad SDK, not served): see standin.StandInAd. */
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    private static boolean initialised;

    public static void init(Context context, String appId) {
        initialised = true;
    }

    static boolean isInitialised() {
        return initialised;
    }
}
