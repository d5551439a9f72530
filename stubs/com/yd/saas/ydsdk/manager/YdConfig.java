/* Stand-in for the YD ad SDK's configuration (ad SDK, not served): see standin.StandInAd. */
package com.yd.saas.ydsdk.manager;

import android.content.Context;

public class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();
    private boolean initialised;

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        initialised = true;
    }

    public boolean isInitialised() {
        return initialised;
    }
}
