/* Stand-in for the GDT ad SDK's entry point (ad SDK, not served): see standin.StandInAd. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;
    private static boolean started;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        started = appId != null;
        if (started) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("initWithoutStart was not called"));
        }
    }

    public static boolean isInitialised() {
        return started;
    }
}
