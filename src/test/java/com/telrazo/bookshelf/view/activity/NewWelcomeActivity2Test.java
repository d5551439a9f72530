/*
 * Tests the splash screen NewWelcomeActivity2: the permission request, navigation to MainActivity
 * or ReadBookActivity, the open ad, and how the remote config is stored. A class-wide HTTPS
 * MockWebServer acts as a tunnelling proxy for CONFIG_HOST, using a JVM trust store and default
 * ProxySelector, so the activity's fixed config address reaches it without changes to app code.
 * configResponse decides what every config fetch returns. Each test resets AdManager, builds the
 * activity, answers permissions, then idles the main looper to see which screen starts.
 */
package com.telrazo.bookshelf.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telrazo.bookshelf.DbHelper;
import com.telrazo.bookshelf.MApplication;
import com.telrazo.bookshelf.R;
import com.telrazo.bookshelf.ad.AdTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The JDK's TLS serves the local config host, so OkHttp runs without Robolectric's Conscrypt here
 * and in the other test class that uses OkHttp (AdManagerTest).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NewWelcomeActivity2Test {
    /**
     * Both the server certificate's subject alternative name and the proxy selector key on this
     * host.
     */
    private static final String CONFIG_HOST = "config.example";
    private static MockWebServer server;
    private static ProxySelector previousSelector;
    /**
     * volatile because the server thread reads it while test methods replace it.
     */
    private static volatile MockResponse configResponse = new MockResponse().setBody("{}");
    private SharedPreferences preferences;

    /** Points the fixed https config address at a local server through JVM settings alone. */
    @BeforeClass
    public static void serveConfigHostHere() throws Exception {
        // A throwaway CA signs a host certificate for CONFIG_HOST, and the server presents that
        // certificate with the CA as its chain.
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate host = new HeldCertificate.Builder().signedBy(ca).addSubjectAlternativeName(CONFIG_HOST).build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(host, ca.certificate()).build();
        server = new MockWebServer();
        // The true argument makes the server accept CONNECT like a proxy and then speak TLS inside
        // the tunnel.
        server.useHttps(certificates.sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // CONNECT is answered by upgrading the socket to TLS, and every request after that
                // gets the current configResponse.
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return configResponse;
            }

            @Override
            public MockResponse peek() {
                // read by the server when it opens the tunnel
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start();

        // The CA is written to a temporary PKCS12 store, and the javax.net.ssl properties below
        // make the JDK's default trust manager read it, which OkHttp uses with Conscrypt off.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca.certificate());
        File trustFile = File.createTempFile("trust", ".p12");
        trustFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        previousSelector = ProxySelector.getDefault();
        Proxy proxy = server.toProxyAddress();
        // Only CONFIG_HOST goes through the server, and every other URI connects directly.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(CONFIG_HOST.equals(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @AfterClass
    public static void stopServer() throws IOException {
        // Restoring the selector and clearing the properties keeps this set-up from reaching test
        // classes that run later in the same JVM.
        ProxySelector.setDefault(previousSelector);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        // Resets the AdManager singleton so ad seats from earlier tests cannot change the splash
        // flow.
        AdTestSupport.freshManager();
        preferences = MApplication.getConfigPreferences();
    }

    private static ActivityController<NewWelcomeActivity2> build(Intent intent) {
        return Robolectric.buildActivity(NewWelcomeActivity2.class, intent);
    }

    /**
     * Answers the most recent permission request with the same result for every permission, and
     * returns the names that were asked for.
     */
    private static List<String> answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return Arrays.asList(request.requestedPermissions);
    }

    /** The next screen started, past the permission request. */
    private static Intent next(Activity activity) {
        // 600 ms of main-looper time lets delayed navigation run. Started intents without a
        // component, such as the one left by the permission request, are skipped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Class<?> nextScreen(Activity activity) {
        Intent next = next(activity);
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void fadePathGoesToMainActivity() {
        NewWelcomeActivity2 activity = build(null).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        List<String> asked = answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked);
        assertEquals(MainActivity.class, nextScreen(activity));
        assertTrue(activity.isFinishing());
        // The DAO session is a single shared instance, and its database is open after launch.
        assertSame(DbHelper.getDaoSession(), DbHelper.getDaoSession());
        assertNotNull(DbHelper.getDaoSession().getDatabase());
    }

    @Test
    public void defaultReadPreferenceGoesToTheReader() {
        // With the default-read preference on, the splash screen opens ReadBookActivity with
        // openFrom 1 instead of MainActivity.
        preferences.edit().putBoolean(MApplication.getInstance().getString(R.string.pk_default_read), true).commit();
        // granted before: nothing is asked
        shadowOf(MApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewWelcomeActivity2 activity = build(null).setup().get();
        // Permissions already granted mean no request is made, and navigation still happens.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Intent next = next(activity);
        assertEquals(ReadBookActivity.class, shadowOf(next).getIntentClass());
        assertEquals(1, next.getIntExtra("openFrom", 0));
    }

    @Test
    public void deniedPermissionsStillGoOnAndAllowJumpFalseOnlyCloses() {
        NewWelcomeActivity2 activity = build(null).setup().get();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(MainActivity.class, nextScreen(activity));

        // AllowJump false finishes the splash screen without starting any other screen, even with
        // permissions granted.
        NewWelcomeActivity2 noJump = build(new Intent().putExtra("AllowJump", false)).setup().get();
        answerPermissions(noJump, PackageManager.PERMISSION_GRANTED);
        assertNull(nextScreen(noJump));
        assertTrue(noJump.isFinishing());
    }

    @Test
    public void broughtToFrontClosesAtOnce() {
        // A brought-to-front launch finishes during creation, before the background view is bound
        // and before permissions are requested.
        NewWelcomeActivity2 activity = build(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.ivBg);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void navigationWaitsUntilResumedAndBackIsSwallowed() {
        // Created and started but not resumed, the activity holds navigation back. The back key is
        // consumed (onKeyDown returns true) without finishing it, and resuming then lets
        // MainActivity start.
        ActivityController<NewWelcomeActivity2> controller = build(null).create().start();
        NewWelcomeActivity2 activity = controller.get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertNull(nextScreen(activity));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        controller.resume();
        assertEquals(MainActivity.class, nextScreen(activity));
    }

    @Test
    public void frequentReaderWithOpenAdSeesTheAdThenGoesOn() throws Exception {
        // More than 100 reads together with OPEN_AD true and a stored gdt ad config turn the ad
        // on. READ_PHONE_STATE is then asked for, the ad view goes into spreadlayout, and
        // MainActivity starts only after 5 s of looper time have ended the ad.
        preferences.edit().putInt("readTimes", 101).putBoolean("OPEN_AD", true).commit();
        MApplication.getInstance().getSharedPreferences("adcfg", Context.MODE_PRIVATE).edit().putString("adcfg",
                Base64.encodeToString(AdTestSupport.config("", AdTestSupport.platform("gdt", "g", 1)).getBytes("UTF-8"),
                        Base64.DEFAULT)).commit();
        NewWelcomeActivity2 activity = build(null).setup().get();
        assertTrue(answerPermissions(activity, PackageManager.PERMISSION_GRANTED).contains(Manifest.permission.READ_PHONE_STATE));
        FrameLayout spread = activity.findViewById(R.id.spreadlayout);
        assertEquals(1, spread.getChildCount());
        assertNull(nextScreen(activity));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class, nextScreen(activity));
    }

    /** Lets the main looper run until the condition holds, for at most 5 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 × 25 ms = 5 s, and the looper is idled each round so results posted to the
        // main thread get applied.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void remoteConfigStoresPresentKeysUnderTheirStoredNames() throws Exception {
        // An existing giteeURL must survive a response that has no "gitee" key.
        preferences.edit().putString("giteeURL", "kept").commit();
        // Response keys are stored under other names: allowOpenApp as openApp, downloadUrl as
        // apkDownloadURL, openAD as OPEN_AD and loadB as KEY_LOAD_B, while enable_ keeps its name.
        // The wait uses KEY_LOAD_B as the sign that the response was applied.
        configResponse = new MockResponse().setBody("{\"allowOpenApp\":false,\"enable_\":true,"
                + "\"downloadUrl\":\"https://dl/app.apk\",\"openAD\":true,\"loadB\":true}");
        build(null).setup();
        waitUntil(() -> preferences.contains("KEY_LOAD_B"));
        assertFalse(preferences.getBoolean("openApp", true));
        assertTrue(preferences.getBoolean("enable_", false));
        assertEquals("https://dl/app.apk", preferences.getString("apkDownloadURL", null));
        assertTrue(preferences.getBoolean("OPEN_AD", false));
        assertTrue(preferences.getBoolean("KEY_LOAD_B", false));
        assertEquals("kept", preferences.getString("giteeURL", null));

        // A response with only gitee updates giteeURL and leaves OPEN_AD as it was, so absent keys
        // never reset stored values.
        configResponse = new MockResponse().setBody("{\"gitee\":\"https://g\"}");
        build(null).setup();
        waitUntil(() -> !"kept".equals(preferences.getString("giteeURL", null)));
        assertEquals("https://g", preferences.getString("giteeURL", null));
        assertTrue(preferences.getBoolean("OPEN_AD", false));

        // A 500 status is ignored even though its body parses.
        configResponse = new MockResponse().setResponseCode(500).setBody("{\"openAD\":false,\"gitee\":\"x\"}");
        int before = server.getRequestCount();
        build(null).setup();
        // After the request arrives, the sleep and the extra idle give any handling time to finish
        // before checking that nothing changed.
        waitUntil(() -> server.getRequestCount() != before);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(preferences.getBoolean("OPEN_AD", false));
        assertEquals("https://g", preferences.getString("giteeURL", null));
    }
}
