/*
 * Exercises the upgrade UI classes. BetaActivity shows a fragment handed to it through
 * UiManager.TEMP_FRAG and passes keys to it; H5WebView sets up its settings and clients;
 * BetaOnPreDraw sizes titles, buttons and scroll content. BetaActivity finds its fragment by the
 * int "frag" extra, removes it from TEMP_FRAG and applies Beta.dialogFullScreen to the window, and
 * it finishes when nothing is stored. The BetaOnPreDraw tests set e.b.E, and the title test also
 * e.b.v, before building anything. Each view gets an exact measured size from measured(), because
 * the drawing code reads those sizes. Every BetaOnPreDraw takes a type constant followed by
 * arguments for that type.
 */
package com.tencent.bugly.beta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.global.a;
import com.tencent.bugly.beta.global.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BetaUiTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A fragment the upgrade SDK would show; it takes keys when told to. */
    public static class KeyFrag extends BaseFrag {
        /**
         * This is what onKeyDown returns, so the test can switch between ignoring keys and taking
         * them.
         */
        boolean takesKeys;
        /**
         * Counts every key the activity passes on, whether taken or not.
         */
        int keys;

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            keys++;
            return takesKeys;
        }
    }

    /**
     * setup() runs the whole start sequence, so the fragment is attached when this returns.
     */
    private ActivityController<BetaActivity> start(int frag) {
        return Robolectric.buildActivity(BetaActivity.class, new Intent(app, BetaActivity.class).putExtra("frag", frag)).setup();
    }

    @Test
    public void betaActivityShowsTheStoredFragmentAndPassesItKeys() {
        KeyFrag frag = new KeyFrag();
        // Stored before start, because the activity looks the key up while it is being created.
        UiManager.TEMP_FRAG.put(7, frag);
        Beta.dialogFullScreen = true;
        ActivityController<BetaActivity> controller = start(7);
        BetaActivity activity = controller.get();
        assertSame(frag, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        // The activity removes the entry once it takes the fragment, so TEMP_FRAG keeps no
        // reference to it.
        assertFalse(UiManager.TEMP_FRAG.containsKey(7));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // The activity returns the fragment's answer: false here and true once takesKeys is set.
        // Both keys reach the fragment, which is why the count is 2.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
        frag.takesKeys = true;
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
        assertEquals(2, frag.keys);

        List<String> ran = new ArrayList<>();
        // Set after setup, and it runs exactly once when the activity is destroyed.
        activity.onDestroyRunnable = () -> ran.add("destroyed");
        controller.pause().stop().destroy();
        assertEquals(1, ran.size());
    }

    @Test
    public void betaActivityWithoutAFragmentFinishes() {
        Beta.dialogFullScreen = false;
        // Nothing is stored under 8, so the activity finishes during setup.
        BetaActivity activity = start(8).get();
        assertTrue(activity.isFinishing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
    }

    @Test
    public void h5WebViewSetsItselfUpAndItsClients() {
        H5WebView view = new H5WebView(app);
        WebSettings settings = view.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.supportZoom());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertEquals("utf-8", settings.getDefaultTextEncodingName());
        assertTrue(settings.getLoadsImagesAutomatically());
        assertFalse(settings.getBlockNetworkImage());
        // HTTPS pages never load insecure sub-resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());

        // The client loads the clicked URL in this same view and returns true, so navigation stays
        // inside it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(view).getLastLoadedUrl());

        List<WebView> handedBack = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handedBack.add(((WebView.WebViewTransport) msg.obj).getWebView());
            }
        };
        // The message carries an empty WebViewTransport for the chrome client to fill in.
        Message msg = handler.obtainMessage(1, view.new WebViewTransport());
        // onCreateWindow puts this same view into the transport and sends the message. The
        // handler, run by idling, therefore receives the original view, so a new window opens in
        // place.
        assertTrue(shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, msg));
        ShadowLooper.idleMainLooper();
        assertEquals(1, handedBack.size());
        assertSame(view, handedBack.get(0));

        // location is refused to every page, as the view shows no prompt
        List<String> granted = new ArrayList<>();
        shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org",
                (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain));
        // allow and retain are both false, so the refusal is not remembered for the origin.
        assertEquals("[https://example.org false false]", granted.toString());
    }

    /**
     * Gives a view an exact measured size and matching layout params, because BetaOnPreDraw works
     * from the measured size.
     */
    private static TextView measured(int width, int height) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return view;
    }

    @Test
    public void preDrawTitleIsThreeSeventhsOfItsWidthWithDrawableOrLoadingText() {
        e.b.v = app;
        e.b.E = app.getResources().getDisplayMetrics();
        UpgradeDialog dialog = new UpgradeDialog();
        TextView title = measured(280, 10);
        // No bitmap is given, so the title shows animated loading text.
        BetaOnPreDraw loading = new BetaOnPreDraw(BetaOnPreDraw.TYPE_UPGRADE_TITLE, dialog, title, null, 1);
        assertTrue(loading.onPreDraw());
        // The maximum height is three sevenths of the width: 280 × 3 / 7 = 120.
        assertEquals(120, title.getMaxHeight());
        assertEquals("loading.", title.getText().toString());
        // Called again straight away, which is too soon for the next dot, so the text stays the
        // same.
        assertTrue(loading.onPreDraw());
        assertEquals("loading.", title.getText().toString());
        // Resetting lastTime makes the elapsed time large, so the next call adds a dot.
        loading.lastTime = 0;
        loading.onPreDraw();
        assertEquals("loading..", title.getText().toString());

        Bitmap bitmap = Bitmap.createBitmap(70, 30, Bitmap.Config.ARGB_8888);
        // With a 70 × 30 bitmap, the title gets a drawable kept in dialog.titleDrawable and set as
        // its background, and its text is cleared.
        assertTrue(new BetaOnPreDraw(BetaOnPreDraw.TYPE_UPGRADE_TITLE, dialog, title, bitmap, 2).onPreDraw());
        assertNotNull(dialog.titleDrawable);
        assertSame(dialog.titleDrawable, title.getBackground());
        assertEquals("", title.getText().toString());
    }

    @Test
    public void preDrawButtonGetsItsBackgroundsOnceAndContentIsCapped() {
        e.b.E = app.getResources().getDisplayMetrics();
        TextView button = measured(200, 50);
        // args[2] starts at 1; draw.args is this same array, so its later change can be read
        // there.
        Object[] args = {2, button, 1};
        BetaOnPreDraw draw = new BetaOnPreDraw(BetaOnPreDraw.TYPE_BASE_BTN, args);
        assertTrue(draw.onPreDraw());
        assertTrue(button.getBackground() instanceof BitmapDrawable);
        // args[2] dropping to 0 marks the background as made, so the next onPreDraw keeps the same
        // drawable.
        assertEquals(0, draw.args[2]);
        Object background = button.getBackground();
        draw.onPreDraw();
        assertSame(background, button.getBackground());

        // A button as large as the display gets no background, and args[2] stays at 1.
        TextView huge = measured(e.b.E.widthPixels, e.b.E.heightPixels);
        // This varargs form passes the same arguments as the array above.
        BetaOnPreDraw oversized = new BetaOnPreDraw(BetaOnPreDraw.TYPE_BASE_BTN, 2, huge, 1);
        assertTrue(oversized.onPreDraw());
        assertNull(huge.getBackground());
        assertEquals(1, oversized.args[2]);

        FrameLayout content = new FrameLayout(app);
        content.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(a.a(app, 300f), View.MeasureSpec.EXACTLY));
        // The content is measured at a.a(app, 300f) high, and onPreDraw caps its layout height to
        // a.a(app, 200f).
        assertTrue(new BetaOnPreDraw(BetaOnPreDraw.TYPE_CONTENT_SCROLL, content, app).onPreDraw());
        assertEquals(a.a(app, 200f), content.getLayoutParams().height);

        // An unknown type, or a non-view where a view is expected, makes onPreDraw return false.
        assertFalse(new BetaOnPreDraw(9).onPreDraw());
        assertFalse(new BetaOnPreDraw(BetaOnPreDraw.TYPE_CONTENT_SCROLL, "not a view", app).onPreDraw());
    }
}
