/*
 * Checks three parts of Tinker patch handling: how TinkerResultService handles each patch result,
 * when a successful patch kills the process, and which reporter TinkerPatchReporter sends its
 * events to. Before each test it installs a Tinker instance once per process. It also hooks a
 * TinkerReport reporter and a TinkerManager listener that append to events, so each assertion
 * compares the ordered list of what was heard. patch() writes a one-byte raw patch file, hands a
 * PatchResult to a freshly created result service and checks whether the file survived. Some
 * callbacks arrive only after the main looper is idled, so checking before and after idling tells
 * direct calls from posted work.
 */
package com.tencent.bugly.beta.tinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TinkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the report and listener hooks and by the listeners that individual tests set.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void listen() {
        // what the app's Tinker install does, with patching turned off in this process
        if (!Tinker.isTinkerInstalled()) {
            Tinker tinker = new Tinker.Builder(app).build();
            Tinker.create(tinker);
            tinker.install(new Intent().putExtra("intent_return_code", -1));
        }
        // The TinkerReport object is dropped at once, so the reporter it sets must outlive it for
        // the later "report" entries to appear.
        new TinkerReport().setReporter(new TinkerReport.Reporter() {
            @Override
            public void onReport(int key) {
                // Only the numeric key is recorded; the message overload below records nothing.
                events.add("report " + key);
            }

            @Override
            public void onReport(String message) {
            }
        });
        // Of the listener callbacks, only apply success and apply failure are recorded.
        TinkerManager.getInstance().setTinkerListener(new TinkerManager.TinkerListener() {
            public void onDownloadSuccess(String msg) {
            }

            public void onDownloadFailure(String msg) {
            }

            public void onPatchStart() {
            }

            public void onApplySuccess(String msg) {
                events.add("success");
            }

            public void onApplyFailure(String msg) {
                events.add("failure");
            }

            public void onPatchRollback() {
            }
        });
    }

    private void patch(boolean success) throws Exception {
        File raw = new File(app.getCacheDir(), "raw.apk");
        // One byte is enough for the file to exist, so its deletion can be seen.
        java.nio.file.Files.write(raw.toPath(), new byte[]{1});
        PatchResult result = new PatchResult();
        result.isSuccess = success;
        result.rawPatchFilePath = raw.getPath();
        // The service is created, but the result is passed by a direct call rather than through an
        // intent.
        Robolectric.buildService(TinkerResultService.class).create().get().onPatchResult(result);
        // only a successful patch's raw file is deleted
        assertEquals(!success, raw.exists());
    }

    @Test
    public void resultServiceReportsEachOutcome() throws Exception {
        // The null check lets the lambda record the null result sent next instead of throwing.
        TinkerManager.patchResultListener = result -> events.add("listener " + (result == null ? null : result.isSuccess));
        Robolectric.buildService(TinkerResultService.class).create().get().onPatchResult(null);
        ShadowLooper.idleMainLooper();
        // the listener hears of every result first; a null one goes no further
        assertEquals("[listener null]", events.toString());
        events.clear();

        patch(true);
        // Before idling only the listener has run; the success callback is posted to the main
        // looper and appears only after idling.
        assertEquals(Collections.singletonList("listener true"), events);
        ShadowLooper.idleMainLooper();
        assertEquals("success", events.get(1));

        events.clear();
        patch(false);
        ShadowLooper.idleMainLooper();
        // A failure takes the same route: the listener first, then failure once the looper is
        // idled.
        assertEquals("[listener false, failure]", events.toString());
    }

    @Test
    public void successRestartsInTheBackgroundOrWhenTheScreenTurnsOff() throws Exception {
        int pid = android.os.Process.myPid();
        // With restart on screen-off turned off, a successful patch leaves the process running.
        TinkerManager.setPatchRestartOnScreenOff(false);
        patch(true);
        assertFalse(ShadowProcess.wasKilled(pid));

        TinkerManager.setPatchRestartOnScreenOff(true);
        // With it on and the app marked as in the background, the kill happens inside
        // onPatchResult, without any idling.
        TinkerUtils.setBackground(true);
        patch(true);
        assertTrue(ShadowProcess.wasKilled(pid));

        // Clears the record so the last assertions see only kills that follow.
        ShadowProcess.clearKilledProcesses();
        TinkerUtils.setBackground(false);
        patch(true);
        // A failed patch after the successful one, followed by idling, neither kills the process
        // nor drops the waiting restart, since the screen-off broadcast below still kills it.
        patch(false);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowProcess.wasKilled(pid));
        // In the foreground the restart waits for ACTION_SCREEN_OFF, which is delivered when the
        // looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    /**
     * Fires each of the eight reporter callbacks once, in a fixed order that both expected lists
     * follow.
     */
    private void reportEachEvent() {
        TinkerPatchReporter reporter = new TinkerPatchReporter(app);
        File patch = new File(app.getCacheDir(), "patch.apk");
        reporter.onPatchServiceStart(new Intent());
        reporter.onPatchResult(patch, true, 1000);
        reporter.onPatchVersionCheckFail(patch, new SharePatchInfo("a", "b", false, false, "fp", "odex"), "md5");
        reporter.onPatchPackageCheckFail(patch, -1);
        reporter.onPatchTypeExtractFail(patch, patch, "classes.dex", 3);
        reporter.onPatchInfoCorrupted(patch, "a", "b");
        reporter.onPatchException(patch, new RuntimeException("boom"));
        reporter.onPatchDexOptFail(patch, new ArrayList<>(), new RuntimeException("dexopt"));
    }

    @Test
    public void patchReporterReportsToTheUserReporterOrElseToTinkerReport() {
        // Every callback is overridden without calling super, so each event gives exactly one user
        // entry and no TinkerReport key.
        TinkerManager.userPatchReporter = new DefaultPatchReporter(app) {
            @Override
            public void onPatchServiceStart(Intent intent) {
                events.add("user start");
            }

            @Override
            public void onPatchResult(File patch, boolean result, long cost) {
                events.add("user result");
            }

            @Override
            public void onPatchVersionCheckFail(File patch, SharePatchInfo info, String md5) {
                events.add("user version");
            }

            @Override
            public void onPatchPackageCheckFail(File patch, int code) {
                events.add("user package");
            }

            @Override
            public void onPatchTypeExtractFail(File patch, File to, String name, int type) {
                events.add("user extract");
            }

            @Override
            public void onPatchInfoCorrupted(File patch, String oldVersion, String newVersion) {
                events.add("user info");
            }

            @Override
            public void onPatchException(File patch, Throwable e) {
                events.add("user exception");
            }

            @Override
            public void onPatchDexOptFail(File patch, List<File> dexFiles, Throwable t) {
                events.add("user dexopt");
            }
        };
        reportEachEvent();
        assertEquals("[user start, user result, user version, user package, user extract, user info, "
                + "user exception, user dexopt]", events.toString());

        // without a user reporter each event goes to TinkerReport instead
        events.clear();
        // Eight calls give ten keys, so at least one call reports more than one key.
        TinkerManager.userPatchReporter = null;
        reportEachEvent();
        assertEquals("[report 4, report 5, report 100, report 200, report 180, report 150, report 182, "
                + "report 124, report 120, report 121]", events.toString());
    }
}
