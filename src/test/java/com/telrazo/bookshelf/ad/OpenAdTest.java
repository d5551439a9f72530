/*
 * Drives AdManager.showOpenAD against a real Robolectric Activity and a FrameLayout container. The
 * listener counts onShow and onExit, and tried records the order in which injected seats are
 * attempted. Some tests go through init with a one-platform config to reach each platform's own
 * show path. Others init with enable false, which leaves no seats, then add anonymous OpenAdSeat
 * instances wired to openManager to test ordering, fall-through, deadline and allow-list rules.
 */
package com.telrazo.bookshelf.ad;

import static com.telrazo.bookshelf.ad.AdTestSupport.config;
import static com.telrazo.bookshelf.ad.AdTestSupport.platform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    /**
     * Each of these platforms is expected to have a working show path when given a non-empty adid.
     */
    private static final String[] PLATFORMS = {"gdt", "adfunlink", "sjm", "youtui", "adscope"};
    private Activity activity;
    private FrameLayout container;
    private AdManager mgr;
    private int shows;
    private int exits;
    private final List<String> tried = new ArrayList<>();
    private final AdManager.OpenAdListener listener = new AdManager.OpenAdListener() {
        @Override
        public void onShow() {
            shows++;
        }

        @Override
        public void onExit() {
            exits++;
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        mgr = AdTestSupport.freshManager();
    }

    private void show() {
        mgr.showOpenAD(activity, container, listener);
    }

    @Test
    public void eachSeatShowsThroughItsSdkAndSucceedsWhenTheAdEnds() throws Exception {
        for (String name : PLATFORMS) {
            mgr = AdTestSupport.freshManager();
            // Counters are reset per platform because the loop reuses the same listener.
            shows = exits = 0;
            mgr.init(activity.getApplication(), config("", platform(name, "ad-" + name, 1)));
            show();
            assertEquals(name, 1, shows);
            assertEquals(name, 1, container.getChildCount());
            // Clicking the ad view does not end the ad. Only after 5 s of main-looper time does
            // the view leave the container and onExit fire once.
            container.getChildAt(0).performClick();
            assertEquals(name, 0, exits);
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(name, 0, container.getChildCount());
            assertEquals(name, 1, exits);
        }
    }

    @Test
    public void eachSeatFailsOnSdkErrorAndAtOnceWhenItsPlatformIsNotStarted() throws Exception {
        for (String name : PLATFORMS) {
            mgr = AdTestSupport.freshManager();
            shows = exits = 0;
            // An empty adid makes the platform's show fail, so onExit comes without onShow.
            mgr.init(activity.getApplication(), config("", platform(name, "", 1)));
            show();
            assertEquals(name, 1, exits);

            AdManager.AdSeat seat = mgr.openManager.listAdSeat.get(0);
            seat.adid = "ad";
            // With isinit false the seat fails at once, before any view is added, even though it
            // now has a valid adid.
            seat.adPlform.isinit = false;
            show();
            assertEquals(name, 2, exits);
            assertEquals(name, 0, shows);
            assertEquals(name, 0, container.getChildCount());
        }
    }

    /** A seat that records being tried, then succeeds or fails at once. */
    private void addSeat(String name, boolean succeeds, int weight) {
        // Reports through the manager's listenerInternal: success needs onShow followed by
        // onSuccess, while failure is a single onFail that moves on to the next seat.
        AdManager.OpenAdSeat seat = new AdManager.OpenAdSeat() {
            @Override
            public void showAd(Activity ct, ViewGroup viewGroup, int tryidx) {
                tried.add(adPlform.strName);
                if (succeeds) {
                    adseatmgr.listenerInternal.onShow();
                    adseatmgr.listenerInternal.onSuccess();
                } else {
                    adseatmgr.listenerInternal.onFail();
                }
            }
        };
        // showAd is overridden, so the platform object only carries the name that tried records.
        seat.adPlform = new AdManager.GDTAdplform();
        seat.adPlform.strName = name;
        seat.weight = weight;
        // The seat must point back at openManager so its callbacks reach the manager running this
        // attempt.
        seat.adseatmgr = mgr.openManager;
        mgr.openManager.listAdSeat.add(seat);
    }

    private void initWithoutSeats() {
        // As AdManagerTest shows, enable false marks the manager initialised with an empty seat
        // list, so only seats added afterwards take part.
        mgr.init(activity.getApplication(), "{\"enable\":false}");
    }

    @Test
    public void failingSeatsMoveOnUntilOneShowsOrNoneIsLeft() {
        initWithoutSeats();
        addSeat("a", false, 1);
        addSeat("b", false, 1);
        addSeat("c", true, 1);
        show();
        // Seat order is random, but the successful seat always ends the run, and no seat is tried
        // twice.
        assertEquals("c", tried.get(tried.size() - 1));
        assertEquals(new HashSet<>(tried).size(), tried.size());
        assertEquals(1, shows);
        assertEquals(1, exits);

        // Index 2 is "c", the only seat that succeeds, so both remaining seats fail and show ends
        // with a second exit.
        mgr.openManager.listAdSeat.remove(2);
        tried.clear();
        show();
        assertEquals(Arrays.asList("a", "b"), sorted(tried));
        assertEquals(2, exits);

        // a seat of weight zero is tried after the weighted ones
        addSeat("z", true, 0);
        tried.clear();
        show();
        assertEquals(Arrays.asList("a", "b", "z"), sorted(tried));
        // Whatever order the weighted seats take, the zero-weight seat comes third.
        assertEquals("z", tried.get(2));
        assertEquals(2, shows);
    }

    @Test
    public void noFurtherSeatPastTheDeadlineAndExitWithNoSeats() {
        initWithoutSeats();
        show();
        assertEquals(1, exits);

        addSeat("a", false, 1);
        addSeat("b", false, 1);
        // A negative timeout puts the deadline in the past, so after the first failure no further
        // seat is tried and the manager exits.
        mgr.openTimeOut = -1;
        show();
        assertEquals(1, tried.size());
        assertEquals(2, exits);
    }

    @Test
    public void debugAllowListKeepsOnlyListedPlatforms() {
        initWithoutSeats();
        addSeat("a", false, 1);
        addSeat("b", false, 1);
        // The allow list alone changes nothing: both seats are still tried until debug mode is on.
        mgr.setAdPalforms(new HashSet<>(Collections.singletonList("b")));
        show();
        assertEquals(2, tried.size());

        tried.clear();
        mgr.setDebug(true);
        show();
        assertEquals(Collections.singletonList("b"), tried);
    }

    @Test
    public void heavierSeatsComeFirstMoreOften() {
        addSeat("heavy", false, 99);
        addSeat("light", false, 1);
        int heavyFirst = 0;
        // No init here, because sortAdSeat works on the seat list directly. With weights 99 and 1,
        // needing heavy first in more than 150 of 200 runs leaves wide room for randomness.
        for (int i = 0; i < 200; i++) {
            List<AdManager.AdSeat> order = mgr.openManager.sortAdSeat();
            assertEquals(2, order.size());
            if (order.get(0).adPlform.strName.equals("heavy")) heavyFirst++;
        }
        assertTrue(heavyFirst > 150);
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
