/*
 * Exercises AdManager's start-up and helper logic under Robolectric. Each test takes a fresh
 * singleton from AdTestSupport.freshManager, builds config JSON with AdTestSupport.platform and
 * config, calls init or syncADCfg, and then reads openManager.listAdSeat to see which open-ad
 * seats were built. Config can come from the init argument, from setDefConfig, or from the Base64
 * string kept under key "adcfg" in the "adcfg" preferences file, and the tests check which source
 * wins. The stat-name and timing helpers are checked without any init.
 */
package com.telrazo.bookshelf.ad;

import static com.telrazo.bookshelf.ad.AdTestSupport.config;
import static com.telrazo.bookshelf.ad.AdTestSupport.platform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Without Conscrypt, as in NewWelcomeActivity2Test: OkHttp keeps its TLS platform JVM-wide. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdManager mgr;

    @Before
    public void setUp() throws Exception {
        // Dropping the singleton keeps seats, lastInitTime and config from an earlier test out of
        // this one.
        mgr = AdTestSupport.freshManager();
    }

    /**
     * Sorting makes the assertions independent of seat order, and duplicates are kept, so a
     * platform with two seats is listed twice.
     */
    private List<String> seatPlatforms() {
        List<String> names = new ArrayList<>();
        for (AdManager.AdSeat seat : mgr.openManager.listAdSeat) names.add(seat.adPlform.strName);
        Collections.sort(names);
        return names;
    }

    @Test
    public void initBuildsEnabledSeatsAndStartsEachPlatformOnce() {
        // Replacing the closing "}]}" of the one-seat entry appends a second open seat, g2 with
        // weight 2, to gdt's adsets.
        String gdtTwoSeats = platform("gdt", "g1", 1).replace("}]}",
                "},{\"type\":\"open\",\"enable\":true,\"weight\":2,\"adid\":\"g2\"}]}");
        // youtui differs from the base entry only in createtime, and the assertion below expects
        // it to be dropped. adscope has plain enable false but enable20240123 true and a later
        // createtime, and it is expected to be kept.
        String newOff = platform("youtui", "y", 1).replace("20230101", "20240123");
        String newOn = platform("adscope", "a", 1).replace("\"enable\":true,\"createtime\":20230101",
                "\"enable\":false,\"enable20240123\":true,\"createtime\":20240301");
        // The platform stays enabled but its only seat is switched off, so no seat is expected
        // from it.
        String disabledSeat = platform("sjm", "s", 1).replace("\"enable\":true,\"weight\"", "\"enable\":false,\"weight\"");
        // A seat of type "stream" is not an open seat, so it never reaches openManager.
        String streamSeat = platform("adfunlink", "f", 1).replace("\"open\"", "\"stream\"");
        // The platform named "unknown" is also expected to produce no seat.
        String cfg = config("", gdtTwoSeats, newOff, newOn, disabledSeat, streamSeat, platform("unknown", "u", 1));

        mgr.init(app, cfg);
        assertEquals(Arrays.asList("adscope", "gdt", "gdt"), seatPlatforms());
        List<AdManager.AdSeat> seats = mgr.openManager.listAdSeat;
        AdManager.AdSeat g1 = null, g2 = null;
        for (AdManager.AdSeat seat : seats) {
            if ("g1".equals(seat.adid)) g1 = seat;
            if ("g2".equals(seat.adid)) g2 = seat;
        }
        assertEquals("app-gdt", g1.adPlform.appid);
        assertEquals(3000, g1.timeout);
        assertEquals(2, g2.weight);
        // both gdt seats share one platform, started once
        assertSame(g1.adPlform, g2.adPlform);
        for (AdManager.AdSeat seat : seats) {
            assertTrue(seat.adPlform.isInit());
            assertFalse(seat.adPlform.needInit());
        }
        // times 3 and openbackgroundtime 1000 both come from the config helper's fixed header.
        assertEquals(3, mgr.getTimes());
        assertEquals(1000, mgr.openBackGroundTime);
        assertTrue(mgr.isInitatlize());

        // within the 120 s window init does nothing
        mgr.init(app, config("", platform("sjm", "s", 1)));
        assertEquals(Arrays.asList("adscope", "gdt", "gdt"), seatPlatforms());
        // after it, init runs again without keeping the old seats
        mgr.lastInitTime -= 121_000;
        assertFalse(mgr.isInitatlize());
        mgr.init(app, config("", platform("sjm", "s", 1)));
        assertEquals(Collections.singletonList("sjm"), seatPlatforms());
    }

    @Test
    public void configComesFromDefaultArgumentOrStoredBase64() throws Exception {
        // With setUseDefConfig(true) the default config wins over the init argument, so gdt
        // appears and sjm does not.
        mgr.setDefConfig(config("", platform("gdt", "g", 1))).setUseDefConfig(true);
        mgr.init(app, config("", platform("sjm", "s", 1)));
        assertEquals(Collections.singletonList("gdt"), seatPlatforms());

        // nothing stored and no argument: DEF_CONFIG
        mgr = AdTestSupport.freshManager().setDefConfig(config("", platform("adscope", "a", 1)));
        mgr.init(app, "");
        assertEquals(Collections.singletonList("adscope"), seatPlatforms());

        // init(app, null) reads this value, which is the config text encoded as Base64 and stored
        // under "adcfg".
        app.getSharedPreferences("adcfg", Context.MODE_PRIVATE).edit().putString("adcfg",
                Base64.encodeToString(config("", platform("sjm", "s", 1)).getBytes("UTF-8"), Base64.DEFAULT)).commit();
        mgr = AdTestSupport.freshManager();
        mgr.init(app, null);
        assertEquals(Collections.singletonList("sjm"), seatPlatforms());

        // The preference still holds the sjm config, yet the explicit argument wins and youtui is
        // built.
        mgr = AdTestSupport.freshManager();
        mgr.init(app, config("", platform("youtui", "y", 1)));
        assertEquals(Collections.singletonList("youtui"), seatPlatforms());
    }

    @Test
    public void disabledOrEmptyConfig() throws Exception {
        // An empty argument with nothing stored and no default leaves the manager uninitialised.
        mgr.init(app, "");
        assertFalse(mgr.isInitatlize());

        // With top-level enable false, init still counts as done and still reads
        // openbackgroundtime (5). It builds no seats, and getTimes reports 100 rather than the
        // configured 1.
        mgr.init(app, "{\"enable\":false,\"openbackgroundtime\":5,\"times\":1,\"palforms\":[" + platform("gdt", "g", 1) + "]}");
        assertTrue(mgr.isInitatlize());
        assertTrue(mgr.openManager.listAdSeat.isEmpty());
        assertEquals(5, mgr.openBackGroundTime);
        assertEquals(100, mgr.getTimes());
    }

    /**
     * Builds a fresh manager with the given excludeChannel JSON array and one gdt seat, and
     * reports whether that seat was dropped.
     */
    private boolean excluded(String list) throws Exception {
        mgr = AdTestSupport.freshManager();
        mgr.init(app, config(",\"excludeChannel\":" + list, platform("gdt", "g", 1)));
        return mgr.openManager.listAdSeat.isEmpty();
    }

    @Test
    public void channelExclusion() throws Exception {
        // Plain "xiaomi" is not enough to exclude the channel, so a name has to match exactly. "*"
        // excludes every channel, "abc*" is expected to match "xiaomi_abc", and the uppercase name
        // matches regardless of case.
        AdTestSupport.setMetaData("UMENG_CHANNEL", "xiaomi_abc");
        assertFalse(excluded("[\"huawei\",\"xiaomi\"]"));
        assertTrue(excluded("[\"*\"]"));
        assertTrue(excluded("[\"abc*\"]"));
        assertTrue(excluded("[\"huawei\",\"XIAOMI_ABC\"]"));
        // the first channel stays cached when the manifest changes
        AdTestSupport.setMetaData("UMENG_CHANNEL", "vivo");
        // Both the earlier channel and a pattern for the new manifest value are expected to
        // exclude here, while an unrelated pattern does not.
        assertTrue(excluded("[\"xiaomi_abc\"]"));
        assertTrue(excluded("[\"viv*\"]"));
        assertFalse(excluded("[\"oppo*\"]"));
    }

    @Test
    public void syncStoresParsableConfigForTheNextInit() throws Exception {
        String cfg = config("", platform("sjm", "s", 1));
        MockWebServer server = new MockWebServer();
        // The first sync receives a valid config and the second an unparsable body.
        server.enqueue(new MockResponse().setBody(cfg));
        server.enqueue(new MockResponse().setBody("{not a config"));
        server.start();
        SharedPreferences prefs = app.getSharedPreferences("adcfg", Context.MODE_PRIVATE);
        try {
            // An empty URL sends no request at all.
            mgr.syncADCfg("");
            assertEquals(0, server.getRequestCount());

            mgr.syncADCfg(server.url("/ad.json").toString());
            // The sync runs off the test thread, so this polls for up to 100 × 50 ms = 5 s for the
            // stored value.
            for (int i = 0; i < 100 && prefs.getString("adcfg", null) == null; i++) Thread.sleep(50);
            String stored = prefs.getString("adcfg", null);
            assertEquals(cfg, new String(Base64.decode(stored, Base64.DEFAULT), "UTF-8"));
            mgr.init(app, null);
            assertEquals(Collections.singletonList("sjm"), seatPlatforms());

            // The two takeRequest calls block until the server has answered both requests. The
            // sleep then gives the background work time to write, and the unchanged value shows
            // that an unparsable body is not stored.
            mgr.syncADCfg(server.url("/ad.json").toString());
            server.takeRequest();
            server.takeRequest();
            Thread.sleep(500);
            assertEquals(stored, prefs.getString("adcfg", null));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void statNamesTimeBucketsAndForegroundRule() {
        // Names are "ad_" followed by the type string and the parts joined by "_", and an empty
        // platform is left out. A time is turned into a bucket, so 1200 gives "tc1000_1500". When
        // an action comes first, the bucket is appended to it with no separator, so 9000 gives
        // "showtc5000".
        assertEquals("ad_open_pv", mgr.StatStr(AdManager.AD_TYPE.AD_TYPE_OPEN, "pv"));
        assertEquals("ad_open_gdt_exp", mgr.StatStr(AdManager.AD_TYPE.AD_TYPE_OPEN, "gdt", "exp"));
        assertEquals("ad_open_tc1000_1500", mgr.StatStr(AdManager.AD_TYPE.AD_TYPE_OPEN, "", 1200));
        assertEquals("ad_invalid_sjm_showtc5000", mgr.StatStr(AdManager.AD_TYPE.AD_TYPE_INVALID, "sjm", "show", 9000));
        assertEquals(AdManager.AD_TYPE.AD_TYPE_INVALID, AdManager.GetAdTypeByString(null));
        assertEquals("rewardvideo", AdManager.GetAdTypeString(AdManager.GetAdTypeByString("rewardvideo")));

        // Lower bounds are inclusive: 499 falls in tc0_500 but 500 in tc500_1000. A negative value
        // gives tc0, and 5000 or more gives tc5000.
        long[] times = {-1, 499, 500, 1499, 1500, 2999, 3000, 4999, 5000};
        String[] buckets = {"tc0", "tc0_500", "tc500_1000", "tc1000_1500", "tc1500_2000", "tc2000_3000",
                "tc3000_5000", "tc3000_5000", "tc5000"};
        for (int i = 0; i < times.length; i++) assertEquals(buckets[i], mgr.GetTcStr(times[i]));

        // The threshold is strict, so 60 000 ms does not call for an ad and 60 001 ms does.
        assertFalse(mgr.needShowAdWhenForceground(60_000));
        assertTrue(mgr.needShowAdWhenForceground(60_001));
    }
}
