/*
 * Runs WebBookActivity under Robolectric with a chapter URL, book name and author, and checks page
 * loading, the optimise-read dialog, the menu actions, the back and home keys, pull-to-refresh and
 * the web view lifecycle. Each test instance registers itself on RxBus, so every Boolean the
 * activity posts under the "finish_webview_reader" tag is appended to posted and compared
 * afterwards. start() stores the inform preference before it builds the activity, because setup
 * reads that preference to decide whether the dialog appears. It then takes the web view as the
 * first child of mlWebLayout. Tests that call start twice get a fresh activity each time, while
 * posted keeps collecting across both.
 */
package com.telrazo.bookshelf.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrazo.bookshelf.MApplication;
import com.telrazo.bookshelf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebBookActivityTest {
    /**
     * The web view loads this address, and the tests expect it back in tvUrl, on the clipboard and
     * in the external browser intent.
     */
    private static final String PAGE = "http://127.0.0.1:8080/book/chapter1.html";
    /**
     * Holds the posted values in arrival order; JUnit makes a new test instance for each method,
     * so each test starts with it empty.
     */
    private final List<Boolean> posted = new ArrayList<>();
    private ActivityController<WebBookActivity> controller;
    private WebBookActivity activity;
    private WebView webView;

    /**
     * TRAMPOLINE delivers on the posting thread, so a value is already in posted when the click or
     * key that posted it returns.
     */
    @Subscribe(thread = EventThread.TRAMPOLINE, tags = {@Tag("finish_webview_reader")})
    public void onFinishReader(Boolean openReadModel) {
        posted.add(openReadModel);
    }

    @Before
    public void register() {
        // Only registered subscribers receive posts, so this must run before any activity is
        // built.
        RxBus.get().register(this);
    }

    @After
    public void unregister() {
        // RxBus.get() is shared across tests, so without this an old instance would keep
        // collecting posts from later tests.
        RxBus.get().unregister(this);
    }

    /**
     * informed true skips the dialog, as pageLoadsBelowTheToolbarAndNamesTheBar shows; only the
     * home and back test passes true for clickOriginal.
     */
    private void start(boolean informed, boolean clickOriginal) {
        // commit() writes synchronously, so the value is in place when setup reads it.
        MApplication.getConfigPreferences().edit().putBoolean("inform_to_optimize_read", informed).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBookActivity.class)
                .putExtra("chapterUrl", PAGE).putExtra("bookName", "Foo").putExtra("bookAuthor", "Bar")
                .putExtra("clickOriginal", clickOriginal);
        // setup() runs create, start, post-create, resume and visible, so the dialog and the
        // loaded page already exist when it returns.
        controller = Robolectric.buildActivity(WebBookActivity.class, intent).setup();
        activity = controller.get();
        webView = (WebView) activity.mlWebLayout.getChildAt(0);
    }

    private MaterialDialog dialog() {
        // Gives null when no dialog has been shown; the cast fails for any other dialog type.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pageLoadsBelowTheToolbarAndNamesTheBar() {
        start(true, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // The toolbar and the refresh layout must share a parent for this comparison, and the
        // lower index puts the toolbar first in the column.
        ViewGroup column = (ViewGroup) activity.toolbar.getParent();
        assertTrue(column.indexOfChild(activity.toolbar) < column.indexOfChild(activity.smartRefreshLayout));

        // The chrome client that the activity registered receives the title, which then becomes
        // the action bar title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Chapter 1");
        assertEquals("Chapter 1", activity.getSupportActionBar().getTitle());
        // Loading a sub-resource must leave tvUrl at the page address, not switch it to the image
        // address.
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "http://127.0.0.1:8080/img.png");
        assertEquals(PAGE, activity.tvUrl.getText().toString());
    }

    @Test
    public void dialogSavesTheCheckboxOnlyThroughItsPositiveButton() {
        start(false, false);
        // The checkbox is ticked in both rounds, so only the button decides whether the choice is
        // saved.
        dialog().setPromptCheckBoxChecked(true);
        // The negative button leaves the preference false, posts nothing and keeps the activity
        // open.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(MApplication.getConfigPreferences().getBoolean("inform_to_optimize_read", false));
        assertFalse(activity.isFinishing());

        // This builds a second activity; the preference is still false, so the dialog shows again.
        start(false, false);
        dialog().setPromptCheckBoxChecked(true);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(MApplication.getConfigPreferences().getBoolean("inform_to_optimize_read", false));
        // Only the positive click posted anything, and it posted true.
        assertEquals(Arrays.asList(true), posted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disclaimerShowsOverTheScreenUntilBack() {
        start(false, false);
        dialog().getActionButton(DialogAction.NEUTRAL).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is the last child added to the content frame, so it is drawn over the page.
        ScrollView hud = (ScrollView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(((TextView) hud.getChildAt(0)).getText().toString().startsWith("# "));

        // Back is consumed by closing the overlay: the overlay is detached, the activity stays
        // open and nothing is posted.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(hud.getParent());
        assertFalse(activity.isFinishing());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void menuItems() {
        start(true, false);
        // The menu actions read the address from tvUrl, so the test sets it explicitly.
        activity.tvUrl.setText(PAGE);
        shadowOf(activity).clickMenuItem(R.id.mu_action_search_related_pages);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The query joins the book name and author with a space, which form encoding turns into
        // "+": "Foo" and "Bar" give wd=Foo+Bar.
        assertTrue(search.getDataString().endsWith("wd=Foo+Bar"));

        shadowOf(activity).clickMenuItem(R.id.mu_action_external_browser_opens);
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on Robolectric only starts intents that resolve to an activity, and none
        // handles the browser intent, so the second open fails and shows the can_not_open toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.mu_action_external_browser_opens);
        assertEquals(activity.getString(R.string.can_not_open), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.mu_action_copy_note_url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying keeps the activity open, unlike the read-model item below.
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.action_open_read_model);
        assertEquals(Arrays.asList(true), posted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAndBackPostByTheInformRule() {
        start(true, true);
        // With the preference set to true, home finishes the activity and posts true.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        start(false, true);
        // Dismissing without pressing a button keeps the preference false.
        dialog().dismiss();
        // Back then posts false and finishes, so posted holds both values in that order.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(true, false), posted);

        // with page history, back goes back in the page instead
        start(true, true);
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The shadow counts goBack calls, so exactly one shows the key went to the page history.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsUntilThePageFinishes() {
        start(true, false);
        // A zero delay starts the refresh at once, and idling two seconds of main looper time lets
        // the layout's delayed steps run and reach the refresh listener.
        activity.smartRefreshLayout.autoRefresh(0);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The listener reloads the page once, and the layout stays Refreshing until the page
        // reports that it has finished.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(RefreshState.Refreshing, activity.smartRefreshLayout.getState());
        // onPageFinished ends the refresh, and after idling the state is back to None.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(RefreshState.None, activity.smartRefreshLayout.getState());
    }

    @Test
    public void webViewFollowsTheLifecycle() {
        start(true, false);
        ShadowWebView shadow = shadowOf(webView);
        // setup() resumed the activity, and that resumed the web view.
        assertTrue(shadow.wasOnResumeCalled());
        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadow.wasDestroyCalled());
        // Destroying the activity detaches the web view from its parent as well as destroying it.
        assertNull(webView.getParent());
    }
}
