/*
 * Stand-in shared by the ad SDK stand-ins in stubs/ (the ad services are not rebuilt here).
 * One plain rule for every SDK: a request with an empty ad id, or before that SDK's init, fails;
 * otherwise the ad loads, a placeholder (one solid shape) goes into the container and is shown,
 * a click on it is a click, and when its countdown ends it is removed and the end reported.
 */
package standin;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public final class StandInAd {
    /** How long a placeholder ad stays on screen. */
    public static final long COUNTDOWN_MS = 5000;

    public interface Events {
        void onShown();

        void onClicked();

        void onEnded();
    }

    private StandInAd() {
    }

    /** Whether a request may load: the SDK was initialised and the ad id is not empty. */
    public static boolean canLoad(boolean sdkInitialised, String adId) {
        return sdkInitialised && !TextUtils.isEmpty(adId);
    }

    /** Shows the placeholder in the container and ends it after the countdown. */
    public static void show(ViewGroup container, Events events) {
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(0xE6, 0x7E, 0x22));
        ad.setOnClickListener(v -> events.onClicked());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        events.onShown();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(ad);
            events.onEnded();
        }, COUNTDOWN_MS);
    }
}
