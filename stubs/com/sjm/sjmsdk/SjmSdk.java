/* Stand-in for the SJM ad SDK's entry point (ad SDK, not served): see standin.StandInAd. */
package com.sjm.sjmsdk;

import android.content.Context;

public class SjmSdk {
    private static boolean initialised;

    public static void init(Context context, String appId) {
        initialised = true;
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
