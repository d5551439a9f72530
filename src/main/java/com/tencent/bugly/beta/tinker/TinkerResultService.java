/*
 * Handles the outcome of a Tinker patch attempt in a service derived from
 * DefaultTinkerResultService. Its cases can log the result, hand it to an optional TinkerManager
 * listener, report success or failure to TinkerManager on the main thread, delete the raw patch
 * file, end the patch service process and end the app process. Each method runs as a loop that
 * switches on the hash of a state string mixed with constants; each case does one step and stores
 * the next state, and a case that returns ends the method. The app process is ended by
 * restartProcess, called either directly or through restartProcessOf from a screen-off callback.
 */
package com.tencent.bugly.beta.tinker;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

/**
 * Overrides only onPatchResult from the library base class and adds the process-ending helpers it
 * uses. The result handling, file deletion and kill-need check come from
 * DefaultTinkerResultService.
 */
public class TinkerResultService extends DefaultTinkerResultService {

    /**
     * Log tag passed to every TinkerLog call in this class, so this service's messages can be
     * filtered together.
     */
    private static final String TAG = "Tinker.TinkerResultService";

    /**
     * Static entry point that calls restartProcess on the given service instance. The anonymous
     * screen-off callback in onPatchResult uses it, passing the enclosing service. The service
     * argument must be non-null because it is dereferenced with no check.
     */
    static void restartProcessOf(TinkerResultService service) {
        // Start state of the dispatch loop; the loop only ends at the case that returns.
        String s = "\u06ec\u06d6\u06e1\u06db\u06d8\u06ec\u06d8\u06eb\u06e4\u06d7\u06ec\u06e1\u06db\u06e0\u06d8\u06e0\u06ec\u06df";
        while (true) {
            // The switch key is the state string's hashCode XORed with two constants; the cases
            // are compared against that combined value, not the raw hash.
            switch (s.hashCode() ^ 0x394 ^ 0xda925a43) {
                case -980631704:
                    // The only step with an effect here: ending the given service's process. Its
                    // next state is set only in case killProcess returns.
                    service.restartProcess();
                    s = "\u06d9\u06eb\u06eb\u06e7\u06db\u06e1\u06d8\u06d9\u06eb\u06db\u06e1\u06e2\u06e6\u06d8\u06e0\u06dc\u06d8\u06e5\u06dc\u06dc\u06d8\u06e2\u06d9\u06df";
                    continue;
                case 768892742:
                    // Exit of the loop; every other case either moves to a new state or keeps
                    // looping.
                    return;
                case 1312364324:
                    s = "\u06db\u06e2\u06e8\u06d6\u06d8\u06d8\u06e0\u06e2\u06e2\u06e5\u06e7\u06e1\u06e5\u06eb\u06e0\u06e1\u06d8\u06d8\u06dc\u06e7\u06d8\u06d9\u06e7\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Runs one state machine whose steps cover a null check, logging, killing the patch service
     * process, calling the listener, deleting the raw patch file, posting a main-thread report and
     * choosing whether and when to end the app process. The local state s drives it; nested blocks
     * run their own inner state (s1) and leave by writing s and continuing the outer loop, or by
     * breaking out of the switch.
     */
    @Override
    public void onPatchResult(final PatchResult result) {
        // Local copy of the listener, filled in by one step and read by later steps. It stays null
        // until that step runs, which is why the listener call is guarded by a null check.
        TinkerManager.TinkerPatchResultListener listener = null;
        // Start state of the main dispatch loop.
        String s = "\u06d8\u06db\u06d6\u06d8\u06da\u06d7\u06e4\u06e0\u06df\u06e7\u06df\u06d6\u06e2\u06e6\u06d7\u06e7\u06df\u06e2\u06eb\u06e6\u06e1\u06d8\u06e0\u06dc\u06e4";
        dispatch: while (true) {
            // The label lets an inner block break out of this switch; control then reaches the
            // reset of s placed after the switch.
            branch: switch (s.hashCode() ^ 0x371 ^ 0x91e27cb0) {
                // These two keys leave the switch without an action, landing on the shared reset
                // of s after it.
                case -2069301611:
                case 788273250:
                    break;
                // Branch on result.isSuccess: the inner loop either writes a new outer state and
                // continues the main loop, or breaks out of the switch to the shared reset.
                case -2040476416:
                    {
                        String s1 = "\u06eb\u06d9\u06e8\u06da\u06e0\u06d6\u06d8\u06d8\u06e6\u06e7\u06e4\u06e1\u06d6\u06d8\u06db\u06e8\u06e2\u06d7\u06e6\u06e7\u06db\u06eb\u06e6\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0xe99d569c) {
                                case -640508237:
                                    s = "\u06d8\u06ec\u06e6\u06d8\u06e6\u06df\u06dc\u06d8\u06e0\u06e6\u06df\u06d6\u06da\u06e1\u06d8\u06e7\u06d7\u06ec\u06ec\u06db\u06ec";
                                    continue dispatch;
                                case -95242969:
                                    // The two outcomes store different inner states, so success
                                    // and failure take different inner cases.
                                    s1 = result.isSuccess
                                            ? "\u06d8\u06e4\u06da\u06db\u06e0\u06e5\u06d8\u06e8\u06d9\u06e5\u06d8\u06e0\u06da\u06dc\u06e4\u06db\u06ec\u06df\u06df\u06ec\u06df\u06e8\u06d6\u06e7\u06e0\u06d7"
                                            : "\u06e4\u06e1\u06e5\u06d8\u06da\u06ec\u06e8\u06d8\u06eb\u06e5\u06da\u06e6\u06e7\u06e8\u06d8\u06e8\u06df\u06e7\u06d6\u06d7\u06e2\u06eb\u06e2\u06e6\u06d8\u06d8\u06db\u06dc\u06d8";
                                    continue;
                                case 105972356:
                                    break branch;
                                case 1063234172:
                                    s1 = "\u06da\u06d7\u06e4\u06d9\u06df\u06e2\u06e7\u06d9\u06e8\u06d7\u06ec\u06e1\u06e5\u06eb\u06d6\u06d8\u06e5\u06eb\u06e5\u06d8\u06d6\u06d9\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                // Pure transition step with no side effect.
                case -2033521373:
                    s = "\u06e2\u06d9\u06df\u06e4\u06d8\u06dc\u06e4\u06e8\u06da\u06e4\u06e8\u06df\u06dc\u06e5\u06e5\u06e2\u06e5\u06d6";
                    continue;
                // Branch on whether the listener read from TinkerManager is set; the two inner
                // outcomes write different outer states.
                case -1919982440:
                    {
                        String s1 = "\u06d7\u06e8\u06d6\u06e8\u06d8\u06da\u06e8\u06ec\u06df\u06e1\u06e0\u06dc\u06d6\u06e4\u06e6\u06e5\u06eb\u06e7";
                        while (true) {
                            switch (s1.hashCode() ^ 0xd4dcaedf) {
                                case -1638807836:
                                    s1 = "\u06da\u06eb\u06d6\u06d6\u06e2\u06e2\u06e2\u06d7\u06e6\u06d8\u06ec\u06e5\u06df\u06da\u06e7\u06d9";
                                    continue;
                                case -1259826801:
                                    // Testing the local copy rather than re-reading
                                    // TinkerManager.patchResultListener keeps the check and the
                                    // call on the same reference.
                                    s1 = listener != null
                                            ? "\u06df\u06e4\u06da\u06e8\u06ec\u06e1\u06e6\u06eb\u06e5\u06d8\u06db\u06db\u06e4\u06da\u06e2\u06d9\u06da\u06ec\u06d9\u06e1\u06e8\u06e8\u06d8\u06e6\u06e1\u06e7"
                                            : "\u06e4\u06d9\u06e6\u06d8\u06d6\u06d9\u06d9\u06dc\u06eb\u06e6\u06e0\u06e1\u06dc\u06e7\u06df\u06e8\u06eb\u06dc\u06d7\u06e6\u06e1\u06db\u06e5\u06e0\u06e8";
                                    continue;
                                case -548571959:
                                    s = "\u06d6\u06e1\u06ec\u06da\u06e5\u06e6\u06d8\u06d6\u06d6\u06e5\u06e8\u06e6\u06d6\u06ec\u06e7\u06e5\u06d8\u06d9\u06e4\u06d8\u06ec\u06ec\u06d8\u06d9\u06d7\u06e8\u06eb\u06d7\u06e1\u06d8";
                                    continue dispatch;
                                case 1735828225:
                                    s = "\u06d8\u06d8\u06e6\u06db\u06d8\u06d6\u06da\u06dc\u06e7\u06d8\u06da\u06e4\u06dc\u06e6\u06da\u06d6\u06d8";
                                    continue dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                // Posts a report task to the main looper and then moves on at once; the report
                // runs later on the main thread, not inside this step.
                case -1357176467:
                    {
                        // report the apply outcome on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Start state of the posted task's own loop; result is the
                                // captured final parameter, so this task sees the same object as
                                // onPatchResult.
                                String s2 = "\u06e6\u06e6\u06d7\u06dc\u06e4\u06e8\u06e2\u06d7\u06dc\u06d8\u06da\u06e4\u06e5\u06df\u06e1\u06df\u06d6\u06e8\u06d8";
                                dispatch: while (true) {
                                    // Separate dispatch inside run, with its own constants and a
                                    // label that shadows the outer one only inside this method.
                                    switch (s2.hashCode() ^ 0x2af ^ 0x9b8c3a69) {
                                        case -1400317501:
                                            return;
                                        case -1091624373:
                                            s2 = "\u06da\u06d6\u06eb\u06d7\u06e4\u06e0\u06ec\u06eb\u06da\u06dc\u06dc\u06df\u06dc\u06db\u06ec";
                                            continue;
                                        case -891917145:
                                            {
                                                String s3 = "\u06e4\u06e0\u06e6\u06d8\u06d7\u06da\u06eb\u06eb\u06d6\u06d8\u06e4\u06e0\u06df\u06d7\u06d6\u06e2\u06ec\u06dc\u06db\u06d8\u06e7";
                                                while (true) {
                                                    switch (s3.hashCode() ^ 0xd44fba1) {
                                                        case 1015371090:
                                                            s3 = "\u06e7\u06d8\u06da\u06d7\u06e6\u06e5\u06d8\u06dc\u06e7\u06da\u06d7\u06e0\u06d9\u06db\u06d9\u06e4\u06e6\u06e1\u06eb\u06ec\u06e5\u06ec";
                                                            continue;
                                                        case 1099977254:
                                                            // Chooses between the success report and the failure
                                                            // report according to result.isSuccess.
                                                            s3 = result.isSuccess
                                                                    ? "\u06e1\u06e5\u06d9\u06ec\u06e2\u06eb\u06d7\u06d9\u06dc\u06d8\u06d7\u06d8\u06d8\u06d9\u06d9\u06dc\u06d8\u06e4\u06e4\u06d6\u06d8\u06e0\u06e4\u06d8\u06d8\u06eb\u06e0\u06ec\u06db\u06e6\u06da"
                                                                    : "\u06e4\u06d9\u06d8\u06d8\u06d7\u06e1\u06e0\u06d9\u06d8\u06e1\u06d8\u06eb\u06e4\u06e5\u06d6\u06e2\u06e5\u06d8";
                                                            continue;
                                                        case 1776789237:
                                                            s2 = "\u06d6\u06e7\u06e6\u06ec\u06db\u06db\u06d7\u06e0\u06e8\u06d8\u06e0\u06d7\u06df\u06dc\u06e6\u06e7\u06df\u06e6\u06ec\u06d6\u06d6\u06d8\u06df\u06e0\u06e8\u06eb\u06eb\u06d7";
                                                            continue dispatch;
                                                        case 2018260924:
                                                            s2 = "\u06e6\u06e5\u06e2\u06d7\u06d6\u06e7\u06e8\u06eb\u06e8\u06ec\u06e5\u06d8\u06e8\u06d9\u06e8\u06df\u06e4\u06d6\u06d8";
                                                            continue dispatch;
                                                        default:
                                                            continue;
                                                    }
                                                }
                                            }
                                        case -857979154:
                                            // Failure report: passes the result's string form to
                                            // TinkerManager's failure callback. The next state is
                                            // the same string as the transition case above, so
                                            // both paths continue from the same point.
                                            TinkerManager.getInstance().onApplyFailure(result.toString());
                                            s2 = "\u06da\u06d6\u06eb\u06d7\u06e4\u06e0\u06ec\u06eb\u06da\u06dc\u06dc\u06df\u06dc\u06db\u06ec";
                                            continue;
                                        case 231685497:
                                            // Success report: passes the result's string form to
                                            // TinkerManager's success callback.
                                            TinkerManager.getInstance().onApplySuccess(result.toString());
                                            s2 = "\u06e5\u06da\u06e7\u06e4\u06e5\u06e5\u06d7\u06eb\u06e7\u06e6\u06df\u06e8\u06d6\u06ec\u06e5\u06d8\u06e7\u06e4\u06e1";
                                            continue;
                                        case 1528289836:
                                            s2 = "\u06dc\u06e7\u06d8\u06d9\u06d8\u06e4\u06e1\u06e2\u06e0\u06da\u06e8\u06e7\u06d8\u06e6\u06e1";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                        });
                        // Set only after post returns, so the main loop goes on without waiting
                        // for the report to run.
                        s = "\u06df\u06eb\u06d9\u06eb\u06e4\u06ec\u06e4\u06ec\u06e6\u06d8\u06d9\u06dc\u06e1\u06ec\u06eb\u06e4\u06e1\u06da\u06e1";
                        continue;
                    }
                case -1276788008:
                    // Logged on one of the kill-check outcomes; this step writes the same state
                    // string that the main loop resets to after the switch, so it rejoins that
                    // shared path.
                    TinkerLog.i(TAG, "I have already install the newly patch version!");
                    s = "\u06d8\u06e0\u06e0\u06eb\u06e8\u06e4\u06d7\u06e8\u06da\u06d7\u06e6\u06db\u06e1\u06d8\u06ec\u06d9\u06dc\u06eb\u06e6\u06e1\u06d8\u06d8";
                    continue;
                case -1158812504:
                case -331633353:
                case 30891841:
                    // Three keys end onPatchResult; no step in this method returns any other way.
                    return;
                case -1011041293:
                    // Logged when the null check finds no result; steps that dereference result
                    // must not be reached after this.
                    TinkerLog.e(TAG, "TinkerResultService received null result!!!!");
                    s = "\u06e2\u06e1\u06e6\u06ec\u06e8\u06e7\u06d8\u06d9\u06e8\u06d8\u06e1\u06df\u06d6\u06d8\u06dc\u06da\u06dc";
                    continue;
                // Branch on TinkerManager.isPatchRestartOnScreenOff(): one outcome leads towards
                // waiting for the screen to turn off, the other towards an immediate decision.
                case -846320353:
                    {
                        String s1 = "\u06e4\u06da\u06d8\u06d8\u06e8\u06e0\u06d9\u06d8\u06e0\u06e0\u06db\u06da\u06eb\u06da\u06da\u06e5\u06d8\u06d7\u06e1\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x4cf7bc24) {
                                case -1953677829:
                                    s = "\u06e8\u06e8\u06eb\u06d9\u06df\u06df\u06e8\u06e1\u06e8\u06e6\u06d9\u06e6\u06d8\u06dc\u06eb\u06d6\u06d8\u06e8\u06e6\u06d8\u06e4\u06e0\u06e1\u06d8";
                                    continue dispatch;
                                case -596589638:
                                    s1 = "\u06ec\u06e5\u06d8\u06dc\u06d9\u06e0\u06d9\u06ec\u06e5\u06e4\u06da\u06da\u06dc\u06d6\u06e6\u06eb\u06db\u06e5";
                                    continue;
                                case 764774712:
                                    // The condition is negated, so the first state string is taken
                                    // when screen-off restart is not enabled.
                                    s1 = !TinkerManager.isPatchRestartOnScreenOff()
                                            ? "\u06e2\u06e4\u06e8\u06d8\u06db\u06dc\u06da\u06e4\u06d7\u06df\u06e8\u06db\u06df\u06e2\u06d8\u06db"
                                            : "\u06e7\u06e6\u06e7\u06d8\u06dc\u06d8\u06da\u06e8\u06e5\u06e0\u06d7\u06e2\u06e1\u06e6\u06e4\u06d8\u06e1\u06e1";
                                    continue;
                                case 1377425053:
                                    s = "\u06da\u06d7\u06d9\u06e5\u06d9\u06d8\u06d8\u06d8\u06e5\u06d8\u06da\u06eb\u06e5\u06d8\u06da\u06ec\u06db\u06e7\u06d8\u06e8";
                                    continue dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case -427534933:
                    // Dereferences result through toString, so this step depends on the null check
                    // having taken the non-null branch.
                    TinkerLog.i(TAG, "TinkerResultService receive result: %s", result.toString());
                    s = "\u06df\u06e0\u06df\u06e5\u06d6\u06e5\u06e4\u06e6\u06e7\u06e0\u06d6\u06e6\u06d8\u06e1\u06e6\u06e8\u06dc\u06d8\u06e5\u06d8\u06e1\u06e1\u06e4";
                    continue;
                // Branch on TinkerUtils.isBackground(), which picks between two outer states; one
                // of them is expected to restart at once.
                case -100567156:
                    {
                        String s1 = "\u06e2\u06e2\u06d7\u06e6\u06d8\u06e5\u06d6\u06db\u06e1\u06d7\u06ec\u06e0\u06d9\u06d9\u06e7\u06d8\u06d6\u06e1\u06d8\u06e2\u06df\u06e5\u06d8\u06d6\u06e2\u06e4";
                        while (true) {
                            switch (s1.hashCode() ^ 0x3e85e67f) {
                                case -1435441021:
                                    s1 = "\u06e6\u06ec\u06e2\u06e2\u06e0\u06e5\u06d8\u06eb\u06dc\u06d7\u06df\u06e4\u06e8\u06ec\u06d9\u06e0\u06db\u06e7\u06e2\u06ec\u06d6\u06d7\u06e8\u06db\u06e5";
                                    continue;
                                case -772625592:
                                    // The true outcome stores one inner state and the false
                                    // outcome another, and each inner case then writes a different
                                    // outer state.
                                    s1 = TinkerUtils.isBackground()
                                            ? "\u06e4\u06da\u06eb\u06e5\u06d8\u06eb\u06e6\u06d9\u06d8\u06d8\u06d8\u06e5\u06e8\u06d6\u06dc\u06ec\u06e0\u06e2\u06e8\u06d8\u06dc\u06e5\u06da\u06d8\u06d6\u06e6\u06da\u06e0\u06ec"
                                            : "\u06df\u06d9\u06e5\u06d9\u06df\u06e8\u06d8\u06e7\u06d6\u06d9\u06e4\u06d8\u06e7\u06dc\u06e6\u06e5\u06d8\u06eb\u06eb\u06e5\u06d8\u06d8\u06e7\u06ec\u06e7\u06d9\u06e2\u06d8\u06db\u06d7";
                                    continue;
                                case 1016589965:
                                    s = "\u06ec\u06d8\u06e7\u06db\u06e8\u06db\u06e4\u06d7\u06e7\u06df\u06d9\u06e8\u06e8\u06df\u06dc\u06e5\u06e6\u06e6\u06d8\u06e7\u06d9\u06e7";
                                    continue dispatch;
                                case 1742439128:
                                    s = "\u06e5\u06e6\u06eb\u06dc\u06d7\u06d7\u06df\u06e8\u06e5\u06ec\u06db\u06e0\u06d8\u06e0\u06d8\u06e6\u06e8\u06e6\u06d8\u06d6\u06d9\u06e1\u06d8\u06e0\u06e6\u06db\u06dc\u06e5\u06d8";
                                    continue dispatch;
                                default:
                                    continue;
                            }
                        }
                    }
                case -90374136:
                    // Ends the separate process that ran the patch service, using the application
                    // context rather than the service itself.
                    TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
                    s = "\u06df\u06d6\u06e5\u06d8\u06e1\u06eb\u06d8\u06d8\u06e4\u06e5\u06da\u06dc\u06da\u06e6\u06d8\u06d8\u06eb\u06d7\u06d9\u06d8\u06d8\u06e1\u06eb\u06e0";
                    continue;
                case 446633418:
                    // Reads the static listener once into the local; a later change to the static
                    // field does not affect this call.
                    listener = TinkerManager.patchResultListener;
                    s = "\u06d6\u06e5\u06d9\u06e5\u06dc\u06d6\u06e7\u06dc\u06e2\u06d6\u06e4\u06e5\u06d8\u06ec\u06dc\u06e2";
                    continue;
                case 503767579:
                    // Deletes the raw patch file named in the result. new File throws
                    // NullPointerException when rawPatchFilePath is null, so the result must carry
                    // a path here.
                    deleteRawPatchFile(new File(result.rawPatchFilePath));
                    s = "\u06db\u06dc\u06d8\u06e1\u06d7\u06e1\u06d8\u06d6\u06e1\u06eb\u06d7\u06da\u06db\u06d7\u06d8\u06e6\u06d8\u06d6\u06e2\u06e5";
                    continue;
                case 557210475:
                    // Log for the background path; the next step in that path ends the process
                    // without waiting.
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    s = "\u06ec\u06db\u06d7\u06df\u06e1\u06d9\u06d6\u06e1\u06e5\u06d8\u06da\u06eb\u06e8\u06d9\u06ec\u06e0\u06e7\u06e2\u06e1\u06df\u06d8\u06e8\u06d8";
                    continue;
                case 627860419:
                    // Hands the whole result to the listener. This case writes the same state as
                    // one exit of the listener check, so with or without a listener the flow
                    // rejoins at the same point.
                    listener.onPatchResult(result);
                    s = "\u06d6\u06e1\u06ec\u06da\u06e5\u06e6\u06d8\u06d6\u06d6\u06e5\u06e8\u06e6\u06d6\u06ec\u06e7\u06e5\u06d8\u06d9\u06e4\u06d8\u06ec\u06ec\u06d8\u06d9\u06d7\u06e8\u06eb\u06d7\u06e1\u06d8";
                    continue;
                // Defers the restart: a ScreenState is built with a callback, and the main loop
                // continues at once instead of ending the process now.
                case 853800304:
                    {
                        // Logged before the callback is set up, so the message marks the start of
                        // the wait and not the restart itself.
                        TinkerLog.i(TAG, "tinker wait screen to restart process");
                        // restart once the screen turns off
                        new TinkerUtils.ScreenState(getApplicationContext(),
                                new TinkerUtils.ScreenState.IOnScreenOff() {
                            @Override
                            public void onScreenOff() {
                                // Start state of the callback's loop, which runs only when
                                // ScreenState calls onScreenOff.
                                String s2 = "\u06ec\u06d6\u06d6\u06d8\u06db\u06df\u06da\u06d7\u06d7\u06d6\u06e2\u06e7\u06e6\u06df\u06eb\u06e7\u06e4\u06eb\u06e6\u06d8\u06dc\u06e6\u06e1\u06e1\u06d8\u06e8\u06d8";
                                while (true) {
                                    switch (s2.hashCode() ^ 0xa0 ^ 0xc8493855) {
                                        case -964124786:
                                            // Ends the process of the service that created this
                                            // callback, reached through the static helper with the
                                            // enclosing instance.
                                            TinkerResultService.restartProcessOf(TinkerResultService.this);
                                            s2 = "\u06eb\u06e5\u06db\u06da\u06e7\u06dc\u06da\u06eb\u06d6\u06da\u06df\u06e8\u06d8\u06e5\u06da\u06e5";
                                            continue;
                                        case -533179631:
                                            return;
                                        case 1299437962:
                                            s2 = "\u06d8\u06eb\u06d7\u06dc\u06d6\u06d9\u06e7\u06e4\u06e4\u06df\u06db\u06e1\u06df\u06ec\u06e4\u06d8\u06e1\u06e2";
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            }
                        });
                        s = "\u06e5\u06da\u06da\u06df\u06d8\u06e8\u06d8\u06d6\u06e7\u06e6\u06d8\u06dc\u06d8\u06e1\u06d7\u06d9\u06d9";
                        continue;
                    }
                // First decision of the method: branch on result being null, with one outer state
                // for each outcome.
                case 1234061858:
                    {
                        String s1 = "\u06d7\u06df\u06ec\u06e7\u06d9\u06e6\u06d8\u06d8\u06e2\u06d7\u06ec\u06ec\u06db\u06e8\u06d7\u06d8\u06e2\u06e5\u06e1\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x8da1a3a5) {
                                case -1076696852:
                                    s = "\u06d8\u06e4\u06e1\u06d8\u06e1\u06e7\u06dc\u06d8\u06db\u06d9\u06d8\u06d8\u06df\u06e7\u06da\u06db\u06d7\u06da\u06e7\u06d7\u06d6\u06e4\u06e4\u06e1\u06d7\u06d7";
                                    continue dispatch;
                                case -859909653:
                                    s = "\u06eb\u06da\u06e2\u06e7\u06da\u06ec\u06db\u06d8\u06e1\u06d8\u06d6\u06d7\u06d9\u06e5\u06d9\u06d7\u06e0\u06e1\u06d8\u06df\u06ec\u06e1\u06dc\u06e4\u06e6\u06d8\u06dc\u06e1\u06e7\u06d8";
                                    continue dispatch;
                                case -707676842:
                                    s1 = "\u06e5\u06d6\u06d9\u06eb\u06d8\u06ec\u06d7\u06e8\u06e4\u06d8\u06dc\u06d8\u06e1\u06df\u06ec\u06e4\u06df\u06dc\u06d8\u06e6\u06e0\u06db\u06e4\u06db\u06d9";
                                    continue;
                                case 518963528:
                                    // A null result selects the first string, which leads to the
                                    // error log; a non-null result leads on to the real handling.
                                    s1 = result == null
                                            ? "\u06e2\u06e5\u06e2\u06d8\u06da\u06e6\u06d8\u06e5\u06e7\u06df\u06df\u06e7\u06db\u06e7\u06e2\u06dc\u06df\u06dc\u06d8\u06e4\u06df\u06e5\u06d8\u06dc\u06db\u06e6\u06e7\u06d6\u06d8"
                                            : "\u06e1\u06d6\u06e1\u06d8\u06e5\u06d8\u06df\u06e1\u06e1\u06e2\u06e6\u06e8\u06d8\u06df\u06db\u06d6\u06d8\u06dc\u06e4\u06e4\u06e8\u06d7\u06ec\u06eb\u06e6\u06d7";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                // Branch on the library's checkIfNeedKill(result); each outcome stores a different
                // inner state and then a different outer state.
                case 1533540491:
                    {
                        String s1 = "\u06d6\u06e5\u06e7\u06d8\u06ec\u06e0\u06e6\u06e8\u06ec\u06da\u06e2\u06e4\u06db\u06e2\u06e7\u06df\u06e5\u06eb\u06d9\u06e1\u06da\u06d8\u06d8\u06e6\u06e7\u06e5\u06d8\u06ec\u06db\u06e5\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x8a89fe2a) {
                                case -1994453225:
                                    // The choice depends on the result passed in, so it has to run
                                    // after the null check.
                                    s1 = checkIfNeedKill(result)
                                            ? "\u06e7\u06e0\u06e6\u06d8\u06e4\u06dc\u06e7\u06d8\u06d8\u06d7\u06d8\u06d8\u06e5\u06d7\u06d9\u06e1\u06eb\u06e6\u06d9\u06e0\u06e8\u06d8"
                                            : "\u06e8\u06e4\u06d9\u06d8\u06e0\u06d8\u06df\u06df\u06eb\u06dc\u06e5\u06e7\u06eb\u06d8\u06dc\u06db\u06d6\u06e8\u06d8\u06df\u06d8\u06e7\u06d8\u06e5\u06e2\u06e5\u06d8";
                                    continue;
                                case -957778428:
                                    s = "\u06e0\u06e5\u06e5\u06e0\u06e4\u06d8\u06d8\u06da\u06d6\u06eb\u06e6\u06e4\u06e8\u06d8\u06d8\u06d6\u06e0\u06da\u06d8\u06e6\u06d8";
                                    continue dispatch;
                                case 213406699:
                                    s = "\u06e7\u06e5\u06d7\u06eb\u06d8\u06d9\u06e0\u06e2\u06e0\u06df\u06eb\u06e7\u06d6\u06d8\u06dc\u06e2\u06d6";
                                    continue dispatch;
                                case 1392768341:
                                    s1 = "\u06d6\u06ec\u06e1\u06df\u06df\u06d9\u06e0\u06d9\u06ec\u06eb\u06e2\u06e0\u06d9\u06d9\u06e5\u06d7\u06df\u06e6\u06d8\u06d6\u06e1\u06d6\u06e7\u06d9\u06d9\u06d7\u06e1\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                // Immediate restart, used when no screen-off wait applies.
                case 2008986509:
                    // Calls the private method directly, since this code runs inside the service
                    // itself.
                    restartProcess();
                    s = "\u06e0\u06e7\u06dc\u06d8\u06d6\u06e8\u06e4\u06da\u06e4\u06d7\u06db\u06d7\u06d6\u06e2\u06dc\u06d8\u06d6\u06d6\u06e6\u06d8";
                    continue;
                // Pure transition step with no side effect.
                case 2024529949:
                    s = "\u06ec\u06e4\u06e8\u06d8\u06e5\u06d6\u06d8\u06d8\u06e8\u06e4\u06d8\u06ec\u06da\u06dc\u06d8\u06e6\u06d6\u06e6\u06d6\u06dc\u06da";
                    continue;
                // Keys that match no case keep looping with s unchanged.
                default:
                    continue;
            }
            // Reached only by leaving the switch through a break; it sets the same state as the
            // step after the already-installed log.
            s = "\u06d8\u06e0\u06e0\u06eb\u06e8\u06e4\u06d7\u06e8\u06da\u06d7\u06e6\u06db\u06e1\u06d8\u06ec\u06d9\u06dc\u06eb\u06e6\u06e1\u06d8\u06d8";
        }
    }

    /**
     * Logs that the app is in the background and then ends the current process with killProcess on
     * its own pid. Calls to this method all come from this class.
     */
    private void restartProcess() {
        // Start state of the restart loop.
        String s = "\u06e7\u06d9\u06e7\u06e5\u06dc\u06d8\u06d8\u06e5\u06e8\u06d8\u06e5\u06e6\u06e2\u06e4\u06db\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x340 ^ 0x7e24b7a) {
                case -1050461195:
                    // Kills the process that runs this service, which also ends the posted
                    // main-thread report if it has not yet run in this process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    s = "\u06df\u06df\u06eb\u06e8\u06df\u06d8\u06e4\u06dc\u06d8\u06d8\u06da\u06eb\u06df\u06e4\u06eb\u06e4\u06d8\u06df\u06e6\u06d8\u06e0\u06ec\u06e6\u06eb\u06e0\u06d6\u06ec\u06e1\u06e1";
                    continue;
                case 575743955:
                    s = "\u06eb\u06d9\u06e5\u06d8\u06e5\u06ec\u06e5\u06d8\u06eb\u06df\u06d6\u06d8\u06e0\u06e0\u06da\u06db\u06db\u06dc\u06d8\u06eb\u06da\u06e2\u06eb\u06e8\u06e7\u06d8";
                    continue;
                case 726831270:
                    // This log comes before the kill so it is written while the process still
                    // exists.
                    TinkerLog.i(TAG, "app is background now, i can kill quietly");
                    s = "\u06e4\u06d6\u06df\u06d6\u06e2\u06d8\u06e5\u06d6\u06eb\u06dc\u06e8\u06dc\u06d8\u06e2\u06d8\u06e1\u06e4\u06e5\u06d8";
                    continue;
                case 1693842933:
                    return;
                default:
                    continue;
            }
        }
    }

}
