/*
 * Extends Tinker's default patch reporter so that each patch-service event is handled three ways:
 * by the inherited DefaultPatchReporter logic, by a static TinkerReport call for the matching
 * event, and by forwarding to a second PatchReporter captured from TinkerManager when the instance
 * is built. The service start and result callbacks also notify the UpgradePatchRetry instance for
 * the reporter's context. Every override runs as a loop over a string state. The state's hash,
 * XORed with fixed constants, picks a switch case; each case makes at most one of these calls and
 * sets the next state, and the run ends at one of two returning cases. A nested loop in each
 * method branches on whether the captured reporter is null.
 */
package com.tencent.bugly.beta.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/**
 * Each callback overridden here keeps the inherited DefaultPatchReporter behaviour by calling
 * super instead of replacing it. Whatever the default reporter does on these events still happens,
 * alongside the reporting and forwarding added here.
 */
public class TinkerPatchReporter extends DefaultPatchReporter {
    /**
     * Read from the static TinkerManager.userPatchReporter once, when this reporter is
     * constructed; field initializers run right after the super constructor returns. Assigning a
     * different reporter to TinkerManager later does not affect an instance that already exists.
     * The value may be null, and the methods test for that before forwarding.
     */
    private final PatchReporter userPatchReporter = TinkerManager.userPatchReporter;

    /**
     * The context goes to DefaultPatchReporter, which holds it in the inherited context field. The
     * start and result callbacks pass that field to UpgradePatchRetry.getInstance, so it must be a
     * usable Context.
     */
    public TinkerPatchReporter(Context context) {
        super(context);
    }

    /**
     * Called when the patch service starts handling an intent. Besides the inherited handling, it
     * notifies UpgradePatchRetry with the same intent, records the start through
     * TinkerReport.onApplyPatchServiceStart, and passes the intent to the captured user reporter
     * when one is set.
     */
    @Override
    public void onPatchServiceStart(Intent intent) {
        // Starting state of the dispatch loop. Only its hash matters, and the case that hash
        // selects decides which step runs first; the textual order of the cases below does not.
        String str = "\u06da\u06e1\u06e4\u06d7\u06e8\u06e2\u06eb\u06e0\u06e0\u06e5\u06e6\u06d7\u06db\u06ec\u06dc\u06e6\u06e0\u06db\u06e7\u06d6\u06da";
        // Local copy of the user reporter, filled in by a later state. It starts as null, so the
        // null test in the nested loop reads null if it runs before the copying step.
        PatchReporter patchReporter = null;
        l1: while (true) {
            // XOR is associative, so the two constants act as one mask: 0x116 ^ 0xb16e7c89 =
            // 0xb16e7d9f. The case labels are compared against the string's hashCode with that
            // mask applied. Changing any state string or either constant changes which case is
            // reached.
            switch (str.hashCode() ^ 0x116 ^ 0xb16e7c89) {
                case -1892916114:
                    {
                        // Nested loop with its own state string and mask. It ends by setting the
                        // outer state and jumping back to l1 through one of two exits, chosen by
                        // the null test below. The outer loop then continues on a path that
                        // depends on whether a user reporter was captured.
                        String str2 = "\u06ec\u06e8\u06d7\u06e6\u06db\u06e5\u06eb\u06df\u06db\u06e5\u06e8\u06e1\u06d8\u06db\u06eb";
                        while (true) {
                            switch (str2.hashCode() ^ 0x56856a4c) {
                                case -1112471995:
                                    str = "\u06e0\u06e1\u06d6\u06d8\u06e1\u06e7\u06da\u06e7\u06e0\u06e1\u06dc\u06e7\u06e8\u06d8\u06d7\u06e2\u06db\u06e8\u06eb\u06df\u06e8\u06d7\u06e8\u06e0\u06e8\u06e5";
                                    continue l1;
                                case -1070493840:
                                    // This is the method's one data-dependent branch. A null
                                    // patchReporter and a non-null one lead to different inner
                                    // states, and therefore to different outer states.
                                    str2 = patchReporter != null
                                            ? "\u06df\u06da\u06dc\u06d8\u06df\u06e0\u06dc\u06d8\u06e7\u06e7\u06e0\u06e8\u06e5\u06df\u06d9\u06e4\u06ec\u06e6\u06db\u06e5\u06d6\u06d8\u06e1\u06e7\u06ec\u06da\u06e0\u06e8\u06d8"
                                            : "\u06e4\u06df\u06e6\u06e5\u06e6\u06e4\u06d9\u06e5\u06eb\u06dc\u06db\u06db\u06e8\u06dc";
                                    // A plain continue restarts the inner loop and re-hashes str2.
                                    // The continue l1 in the other cases leaves the inner loop and
                                    // re-enters the outer switch with the new str.
                                    continue;
                                case -981784103:
                                    str = "\u06d6\u06db\u06e0\u06eb\u06da\u06e7\u06e2\u06e7\u06e6\u06eb\u06db\u06df\u06db\u06dc\u06db\u06ec\u06eb\u06e8\u06e1\u06dc\u06e0";
                                    continue l1;
                                case -585237031:
                                    str2 = "\u06e0\u06e5\u06dc\u06d8\u06e6\u06e0\u06e0\u06d9\u06eb\u06d8\u06d8\u06e7\u06e5\u06e5\u06d8\u06e8\u06db\u06e8\u06d8\u06df\u06d8\u06da\u06dc\u06e5\u06e4\u06e1\u06df\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1185925775:
                    // Gets the UpgradePatchRetry instance through the inherited context and hands
                    // it the same intent the service started with.
                    UpgradePatchRetry.getInstance(super.context).onPatchServiceStart(intent);
                    str = "\u06e7\u06e8\u06dc\u06d8\u06da\u06d9\u06d6\u06d8\u06e5\u06e6\u06e5\u06d8\u06e4\u06ec\u06dc\u06e2\u06e2\u06e8\u06ec\u06dc\u06d9\u06ec\u06d8\u06e7\u06d8\u06e1\u06e0\u06d9\u06e1\u06e4\u06df";
                    continue;
                case -163281589:
                    // Copies the field into the local used by the forwarding call. The nested
                    // loop's null test is on this local, not on the field.
                    patchReporter = userPatchReporter;
                    str = "\u06e7\u06dc\u06d8\u06d8\u06e0\u06da\u06eb\u06dc\u06e8\u06dc\u06dc\u06e8\u06d6\u06d8\u06e1\u06e5\u06e5\u06e4\u06da\u06e6";
                    continue;
                // Two labels share the return, so the loop can finish from either of two state
                // strings; these are the method's normal exits.
                case -1958857:
                case 1704018717:
                    return;
                case 439143796:
                    // Forwards the intent to the user reporter. This dereferences the local
                    // directly, so it relies on the earlier states having assigned a non-null
                    // reporter; otherwise Java throws NullPointerException here.
                    patchReporter.onPatchServiceStart(intent);
                    str = "\u06e7\u06d7\u06da\u06eb\u06e7\u06db\u06ec\u06df\u06e2\u06d6\u06da\u06e1\u06d8\u06ec\u06d9\u06e6\u06d8\u06da\u06dc\u06e6\u06d8";
                    continue;
                case 1352761718:
                    // Cases like this one only move to another state and do no other work. They
                    // add steps between the real calls but change nothing else.
                    str = "\u06e5\u06e0\u06df\u06e2\u06d9\u06e1\u06d8\u06e4\u06e1\u06e7\u06d8\u06e0\u06ec\u06e6\u06e7\u06eb\u06eb\u06df\u06e4\u06d8";
                    continue;
                case 1901022425:
                    // Runs DefaultPatchReporter's own start handling with the same intent.
                    super.onPatchServiceStart(intent);
                    str = "\u06df\u06d6\u06e5\u06da\u06dc\u06e6\u06d8\u06db\u06eb\u06dc\u06d8\u06ec\u06e7\u06e0\u06d9\u06e0\u06e8\u06d7\u06db\u06d9\u06e5\u06e0\u06e4\u06d8\u06d9\u06db\u06dc\u06e5\u06d9";
                    continue;
                case 2069746377:
                    str = "\u06d8\u06e8\u06ec\u06d7\u06d6\u06e6\u06ec\u06e4\u06e6\u06d6\u06df\u06e6\u06d7\u06d9\u06d9\u06dc\u06db\u06d6\u06d8\u06e8\u06da\u06e5\u06d8\u06e0\u06e6";
                    continue;
                case 2081867165:
                    // Static reporting hook for the start event. It takes no arguments, so nothing
                    // from the intent is passed to it.
                    TinkerReport.onApplyPatchServiceStart();
                    str = "\u06d6\u06da\u06df\u06dc\u06db\u06d7\u06eb\u06d8\u06e8\u06d8\u06e6\u06d7\u06e8\u06d8\u06e1\u06e4\u06d8\u06d8\u06d7\u06d7\u06d8\u06d8\u06e4\u06db\u06d6\u06eb\u06dc\u06e0";
                    continue;
                // A hash that matches no label lands here and loops again with the state
                // unchanged.
                default:
                    continue;
            }
        }
    }

    /**
     * Called with the patch file, whether applying it succeeded, and how long it took. It tells
     * UpgradePatchRetry that the service produced a result and reports cost and outcome through
     * TinkerReport.onApplied. It also runs the inherited handling and forwards all three arguments
     * unchanged to the captured user reporter when one is set.
     */
    @Override
    public void onPatchResult(File patch, boolean result, long cost) {
        String str = "\u06ec\u06eb\u06d6\u06d8\u06df\u06e2\u06d6\u06d8\u06e5\u06dc\u06df\u06d7\u06d9\u06da\u06d6\u06e7\u06d9\u06ec\u06d9\u06ec\u06e5\u06e1\u06d8\u06da\u06e4";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Here the constants fold to 0x89 ^ 0x1210399f = 0x12103916. Each method uses its own
            // constants, so a state string copied from another method would select a different
            // case here.
            switch (str.hashCode() ^ 0x89 ^ 0x1210399f) {
                case -1867907299:
                    // The argument order differs from this method's signature: cost comes first,
                    // then the success flag.
                    TinkerReport.onApplied(cost, result);
                    str = "\u06e8\u06df\u06d6\u06d8\u06da\u06e8\u06d8\u06d8\u06da\u06d7\u06d6\u06e7\u06e6\u06e8\u06e5\u06ec\u06da\u06e6\u06e2\u06dc\u06d6\u06da\u06dc\u06db\u06d7\u06d6\u06d8\u06e5\u06ec\u06e8";
                    continue;
                case -1471043576:
                    // Passes the file, flag and cost through as received; this call needs the
                    // local to have been set to a non-null reporter.
                    patchReporter.onPatchResult(patch, result, cost);
                    str = "\u06da\u06df\u06d8\u06d8\u06e5\u06da\u06e1\u06d8\u06eb\u06e2\u06d6\u06d8\u06da\u06da\u06d8\u06d7\u06d8\u06e1\u06e0\u06e8\u06e7\u06d8\u06db\u06e2\u06da\u06ec\u06e8\u06e7\u06e5\u06ec\u06d8";
                    continue;
                case -1437230583:
                    str = "\u06d6\u06d9\u06dc\u06d8\u06dc\u06ec\u06ec\u06e8\u06e0\u06e6\u06d8\u06e5\u06eb\u06e7\u06dc\u06db\u06dc\u06e6\u06e4\u06e2\u06eb\u06d8\u06e5\u06d8";
                    continue;
                case -1337757137:
                    str = "\u06ec\u06dc\u06e2\u06eb\u06e0\u06d8\u06d9\u06db\u06db\u06e8\u06e1\u06e6\u06e0\u06df\u06e5\u06d8\u06db\u06e4\u06ec\u06d8\u06dc\u06da\u06df\u06ec\u06da\u06da\u06d9\u06d9";
                    continue;
                case -641066054:
                    str = "\u06e7\u06df\u06e8\u06d9\u06dc\u06db\u06e4\u06d8\u06e5\u06e2\u06e6\u06e8\u06d8\u06d8\u06e2\u06d8\u06e2\u06e0\u06d6\u06e5\u06d6\u06d8\u06da\u06e5\u06e5\u06d8\u06da\u06e2\u06e5";
                    continue;
                case -49143166:
                    // Copies the captured reporter into the local that the nested null test and
                    // the forwarding call both read.
                    patchReporter = userPatchReporter;
                    str = "\u06ec\u06ec\u06d6\u06e1\u06e0\u06df\u06dc\u06e2\u06e8\u06ec\u06e6\u06e8\u06d8\u06d7\u06e6\u06e6\u06d8\u06e2\u06e6\u06e1\u06e4\u06eb\u06d9\u06d9\u06e1\u06e8\u06d8\u06db\u06e7\u06e1";
                    continue;
                case 89931800:
                // Either label ends the callback normally.
                case 401846502:
                    return;
                case 743575059:
                    {
                        // Inner state loop that turns the null test on patchReporter into a choice
                        // between two outer states.
                        String str2 = "\u06e8\u06d9\u06e2\u06e7\u06df\u06d9\u06da\u06e1\u06d8\u06e4\u06d8\u06d6\u06d8\u06e8\u06ec\u06e5\u06d8";
                        while (true) {
                            switch (str2.hashCode() ^ 0x1c1bcbaa) {
                                case -1594814853:
                                    str2 = "\u06d7\u06dc\u06da\u06ec\u06e1\u06d9\u06d7\u06e4\u06e8\u06d8\u06da\u06e7\u06e5\u06e1\u06e8\u06d7\u06e6\u06e5\u06e6\u06d8\u06e4\u06df\u06d8\u06d8";
                                    continue;
                                case -1526185197:
                                    str = "\u06e4\u06da\u06e1\u06d8\u06eb\u06d6\u06d6\u06d8\u06eb\u06df\u06dc\u06dc\u06d8\u06ec\u06d8\u06e1\u06e2\u06db\u06d9\u06db\u06e7\u06ec\u06d8\u06d8";
                                    continue l1;
                                case -1033315772:
                                    // The branch that decides whether the path through the
                                    // forwarding step is taken depends only on patchReporter being
                                    // non-null.
                                    str2 = patchReporter != null
                                            ? "\u06e8\u06e8\u06e1\u06dc\u06e4\u06e6\u06eb\u06eb\u06ec\u06e0\u06e5\u06d9\u06e0\u06e5\u06db"
                                            : "\u06eb\u06ec\u06eb\u06eb\u06e8\u06e6\u06e5\u06e6\u06e7\u06d8\u06ec\u06e5\u06d7\u06db\u06d6\u06db\u06d9\u06e0\u06e1\u06e5\u06d7";
                                    continue;
                                case 1061190426:
                                    str = "\u06dc\u06ec\u06d8\u06e8\u06df\u06e8\u06d7\u06db\u06dc\u06e6\u06df\u06e2\u06db\u06e7\u06e2\u06db\u06e2\u06e7\u06e4\u06e1\u06eb\u06dc\u06d9\u06e1\u06d8";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1338554169:
                    // onPatchServiceResult takes no arguments, so the retry instance is not given
                    // the file, the success flag or the cost.
                    UpgradePatchRetry.getInstance(super.context).onPatchServiceResult();
                    str = "\u06df\u06dc\u06e7\u06d8\u06e2\u06e5\u06dc\u06e7\u06e7\u06e0\u06df\u06d6\u06d8\u06e6\u06d8\u06da\u06e8\u06eb\u06d9\u06ec\u06e2\u06e4\u06e6\u06e6\u06e4";
                    continue;
                case 1474518593:
                    str = "\u06d6\u06d6\u06e8\u06d8\u06e5\u06e6\u06e6\u06dc\u06dc\u06d6\u06dc\u06df\u06d8\u06d6\u06da\u06e6\u06d9\u06d7\u06e4\u06da\u06dc\u06e6";
                    continue;
                case 1897858103:
                    // Runs the inherited result handling with the same file, flag and cost.
                    super.onPatchResult(patch, result, cost);
                    str = "\u06e4\u06e4\u06e8\u06d8\u06dc\u06e0\u06d7\u06e5\u06d7\u06e1\u06d8\u06e0\u06e8\u06d7\u06e8\u06d6\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Called when the patch's version information fails its check, with the patch file, the
     * existing SharePatchInfo and the patch's MD5 string. TinkerReport receives only the event
     * itself, while the inherited handling and the user reporter get all three arguments.
     */
    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldInfo, String patchMd5) {
        String str = "\u06db\u06ec\u06d9\u06d9\u06d9\u06dc\u06d8\u06e0\u06da\u06df\u06e1\u06e8\u06e6\u06e0\u06d7\u06d9\u06df\u06e6\u06dc\u06d6\u06e6\u06db";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // The two constants combine to the mask 0x363 ^ 0x34b29608 = 0x34b2956b, which is
            // applied to each state string's hashCode before matching.
            switch (str.hashCode() ^ 0x363 ^ 0x34b29608) {
                case -2009249039:
                    str = "\u06e1\u06dc\u06e2\u06e6\u06e4\u06e4\u06eb\u06eb\u06e6\u06e0\u06e6\u06e8\u06da\u06e1\u06e7\u06d6\u06e7\u06dc";
                    continue;
                case -2001829191:
                    str = "\u06d6\u06e4\u06eb\u06ec\u06e1\u06d6\u06d8\u06da\u06ec\u06e7\u06e7\u06e8\u06d6\u06d8\u06e2\u06d7\u06eb\u06e4\u06eb\u06eb\u06d6\u06d9\u06e8\u06d8";
                    continue;
                case -1535952371:
                case -1282334848:
                    // Shared exit for two state strings.
                    return;
                case -1508198790:
                    {
                        // Inner loop resolving the null check on the captured reporter into the
                        // next outer state.
                        String str2 = "\u06d7\u06ec\u06e5\u06d8\u06ec\u06e4\u06e5\u06d7\u06db\u06e1\u06d8\u06d6\u06e6\u06d9\u06e1\u06d8\u06e5\u06e7\u06d9\u06e4\u06df\u06e4\u06e2\u06e7\u06dc\u06e0";
                        while (true) {
                            switch (str2.hashCode() ^ 0x2e489e00) {
                                case -1154369338:
                                    str2 = "\u06da\u06e8\u06e2\u06da\u06e5\u06df\u06e5\u06d7\u06e1\u06d8\u06d6\u06df\u06d7\u06d6\u06df\u06ec\u06df\u06df";
                                    continue;
                                case -256099653:
                                    // Sole condition in this method; every other transition is
                                    // fixed by the state strings.
                                    str2 = patchReporter != null
                                            ? "\u06d6\u06ec\u06e2\u06db\u06e2\u06dc\u06da\u06e6\u06eb\u06dc\u06d6\u06db\u06e1\u06e5\u06e0\u06e6\u06d8\u06e1\u06e4"
                                            : "\u06e7\u06e5\u06df\u06d9\u06da\u06db\u06d6\u06d7\u06d7\u06da\u06ec\u06df\u06e2\u06da\u06d6\u06d7\u06e7\u06e5\u06d8\u06d7\u06d9\u06e5\u06d8";
                                    continue;
                                case 821445382:
                                    str = "\u06eb\u06e1\u06db\u06e7\u06e5\u06d6\u06d8\u06db\u06d8\u06d8\u06e5\u06e1\u06e1\u06d8\u06d7\u06e4\u06d9";
                                    continue l1;
                                case 1123104830:
                                    str = "\u06db\u06d8\u06da\u06df\u06e7\u06dc\u06d8\u06d9\u06e1\u06d9\u06e6\u06e8\u06e7\u06d8\u06df\u06d7\u06e0\u06d8\u06e8\u06e8\u06d8\u06e6\u06df\u06dc\u06d8\u06e0\u06dc\u06e0\u06d6\u06d9\u06e4";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1383100019:
                    str = "\u06db\u06eb\u06e0\u06d9\u06dc\u06e5\u06d6\u06e5\u06d8\u06e7\u06dc\u06e5\u06d8\u06d6\u06dc\u06d7";
                    continue;
                case -1057501828:
                    // oldInfo and patchMd5 are passed as received, so a null oldInfo reaches the
                    // user reporter as null.
                    patchReporter.onPatchVersionCheckFail(patchFile, oldInfo, patchMd5);
                    str = "\u06df\u06db\u06eb\u06d7\u06ec\u06e5\u06db\u06d8\u06d8\u06ec\u06d6\u06dc\u06e0\u06d8\u06e5\u06dc\u06dc\u06e0";
                    continue;
                case -597113272:
                    // Records the failure without any details: no file, info or MD5 is passed.
                    TinkerReport.onApplyVersionCheckFail();
                    str = "\u06e1\u06d9\u06e7\u06e6\u06e7\u06e0\u06d7\u06e8\u06eb\u06e6\u06e0\u06d8\u06ec\u06e7\u06da\u06e2\u06e6\u06eb\u06d8\u06d9\u06e8\u06d8\u06d6\u06e8\u06e5";
                    continue;
                case 679356935:
                    // Fills the local before the null test can see a reporter; before this step it
                    // holds null.
                    patchReporter = userPatchReporter;
                    str = "\u06d8\u06e0\u06e5\u06d8\u06ec\u06da\u06e8\u06d8\u06e5\u06e1\u06eb\u06e6\u06e2\u06e5\u06d8\u06e7\u06dc\u06eb";
                    continue;
                case 910160459:
                    // Inherited handling for the version-check failure, given the same three
                    // arguments.
                    super.onPatchVersionCheckFail(patchFile, oldInfo, patchMd5);
                    str = "\u06db\u06db\u06e8\u06da\u06e5\u06e0\u06e0\u06ec\u06e4\u06e7\u06db\u06e0\u06ec\u06ec\u06e5\u06db\u06e4\u06d8\u06d8\u06e0\u06e6\u06dc\u06d8\u06d7\u06e2\u06e6";
                    continue;
                case 1949333102:
                    str = "\u06df\u06e6\u06d9\u06d9\u06e1\u06e7\u06d8\u06e5\u06d6\u06d6\u06eb\u06d7\u06e1\u06d8\u06d7\u06e2\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Called when the patch package fails its check, with an error code. The code goes to
     * TinkerReport.onApplyPackageCheckFail and, together with the file, to the inherited handling
     * and to the user reporter.
     */
    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        String str = "\u06d7\u06e0\u06d7\u06d8\u06dc\u06da\u06d7\u06db\u06e5\u06d9\u06ec\u06ec\u06e6\u06e1\u06d6\u06e4\u06d6\u06e7\u06d8\u06e2\u06e7\u06e0\u06dc\u06d8\u06e4\u06d6\u06dc\u06d8";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Effective mask here is 0x14a ^ 0xfff5b49a = 0xfff5b5d0; because its top bits are
            // set, most label values reached through it are negative.
            switch (str.hashCode() ^ 0x14a ^ 0xfff5b49a) {
                case -2011002490:
                    // Forwards the file and error code unchanged; a null local at this point would
                    // throw.
                    patchReporter.onPatchPackageCheckFail(patchFile, errorCode);
                    str = "\u06e2\u06d9\u06dc\u06e2\u06da\u06d6\u06d8\u06eb\u06ec\u06e8\u06e6\u06eb\u06df\u06d7\u06e1\u06e6\u06d8\u06e6\u06e6\u06e5\u06db\u06d7\u06dc\u06dc\u06dc\u06da";
                    continue;
                case -1608729505:
                // Either of these two states ends the method.
                case 546838561:
                    return;
                case -1565745993:
                    str = "\u06ec\u06da\u06e4\u06eb\u06eb\u06e5\u06df\u06d7\u06e5\u06d8\u06e6\u06d8\u06eb\u06e6\u06d8\u06d8";
                    continue;
                case -1170631081:
                    // Lets DefaultPatchReporter handle the package-check failure with the same
                    // file and code.
                    super.onPatchPackageCheckFail(patchFile, errorCode);
                    str = "\u06db\u06e4\u06d8\u06d7\u06ec\u06eb\u06da\u06e0\u06e8\u06d8\u06df\u06da\u06e6\u06d7\u06dc\u06e7\u06d7\u06da\u06d7\u06d6\u06e4\u06d9\u06db\u06d9\u06e5\u06d8";
                    continue;
                case -930128233:
                    str = "\u06d6\u06e5\u06d6\u06df\u06eb\u06d8\u06e7\u06eb\u06d7\u06e1\u06d8\u06e0\u06e4\u06da\u06e0\u06e1\u06e7\u06e0\u06d9\u06e5\u06e4\u06eb\u06dc\u06d8";
                    continue;
                case -731180660:
                    // Takes the reporter captured at construction into the local variable.
                    patchReporter = userPatchReporter;
                    str = "\u06db\u06d7\u06e8\u06d8\u06db\u06d9\u06e2\u06df\u06d7\u06eb\u06e2\u06e7\u06d8\u06d8\u06e0\u06e0\u06e4\u06e5\u06e2\u06d9\u06ec\u06e0\u06d8\u06d8\u06e4\u06e2\u06e8";
                    continue;
                case -637380705:
                    // The error code is reported, but the patch file is not.
                    TinkerReport.onApplyPackageCheckFail(errorCode);
                    str = "\u06e2\u06e8\u06dc\u06d8\u06df\u06e6\u06d7\u06e6\u06d6\u06d7\u06d9\u06e4\u06e4\u06e4\u06ec\u06e4\u06e5\u06d8";
                    continue;
                case 21137770:
                    str = "\u06d9\u06d7\u06d9\u06d9\u06d9\u06e8\u06e0\u06d8\u06dc\u06d8\u06d9\u06da\u06e6\u06d8\u06da\u06eb\u06e1\u06d6\u06e4\u06e6\u06e7\u06dc\u06d8";
                    continue;
                case 1292184654:
                    {
                        // Nested dispatch whose one real decision is the null test below; its
                        // other cases only advance its own state or exit to l1.
                        String str2 = "\u06e8\u06e2\u06e1\u06d8\u06e4\u06e2\u06e1\u06d8\u06e4\u06eb\u06d9\u06db\u06e6\u06ec\u06e6\u06df\u06df\u06e6\u06df\u06e2\u06d9\u06e7\u06e6\u06d8\u06e4\u06e6\u06e4\u06e1\u06e1\u06e4";
                        while (true) {
                            switch (str2.hashCode() ^ 0x9c15484c) {
                                case 651136827:
                                    str2 = "\u06e4\u06e2\u06d6\u06e6\u06d8\u06db\u06d9\u06ec\u06e5\u06d8\u06e8\u06e6\u06d6\u06db\u06eb\u06d8\u06d8\u06e8\u06d7\u06e6\u06e2\u06d6\u06e7\u06d8\u06d6\u06d8\u06db\u06ec\u06ec";
                                    continue;
                                case 997008534:
                                    // Chooses the inner path by whether a user reporter is
                                    // present.
                                    str2 = patchReporter != null
                                            ? "\u06dc\u06e4\u06df\u06e1\u06e7\u06dc\u06e8\u06d7\u06e1\u06d8\u06dc\u06e2\u06e1\u06e1\u06d6\u06e1\u06d8\u06df\u06e0\u06da"
                                            : "\u06df\u06e7\u06e6\u06e7\u06db\u06d9\u06eb\u06d8\u06e2\u06ec\u06e5\u06d9\u06dc\u06ec\u06eb\u06e1\u06e5\u06dc\u06d8\u06dc\u06d6\u06d7";
                                    continue;
                                case 1483858370:
                                    str = "\u06df\u06e6\u06e5\u06d7\u06d7\u06d6\u06d8\u06d9\u06e7\u06d9\u06d8\u06d9\u06d6\u06d8\u06e2\u06e8\u06e1\u06d8\u06e4\u06dc\u06e5\u06d8";
                                    continue l1;
                                case 1946197816:
                                    str = "\u06e4\u06d8\u06df\u06e8\u06e6\u06e1\u06d8\u06da\u06dc\u06e5\u06d8\u06ec\u06d6\u06db\u06d6\u06e8\u06eb\u06df\u06e7\u06d6\u06eb\u06e7\u06d9\u06eb\u06e7\u06d7";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Called when extracting one file from the patch fails, with the patch, the destination, the
     * entry's file name and its file type. TinkerReport.onApplyExtractFail receives only fileType.
     * All four arguments go to the inherited handling and to the user reporter.
     */
    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        String str = "\u06d9\u06e7\u06d6\u06d8\u06e5\u06e6\u06e6\u06da\u06d8\u06eb\u06eb\u06e2\u06d8\u06e5\u06e7\u06e0\u06e7\u06d8\u06e8\u06d8\u06d7\u06df\u06e6\u06e6\u06e4\u06e2\u06d7\u06d6\u06e5\u06d8";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Mask works out to 0x239 ^ 0x62c49fe6 = 0x62c49ddf.
            switch (str.hashCode() ^ 0x239 ^ 0x62c49fe6) {
                case -2029500560:
                    str = "\u06d9\u06db\u06da\u06da\u06e1\u06d6\u06d8\u06e1\u06eb\u06d7\u06e6\u06d6\u06d8\u06e0\u06e1\u06dc";
                    continue;
                case -1780081367:
                    {
                        // Inner state loop for the null check; it leaves through one of two
                        // continue l1 exits, each setting a different outer state.
                        String str2 = "\u06e5\u06e8\u06e5\u06e1\u06eb\u06d8\u06d8\u06e8\u06e8\u06e8\u06e8\u06d6\u06e0\u06e1\u06d6\u06e1\u06d6\u06df\u06dc\u06e5\u06eb\u06e4";
                        while (true) {
                            switch (str2.hashCode() ^ 0xbc391956) {
                                case -1882439515:
                                    str = "\u06e2\u06d6\u06d7\u06e6\u06d6\u06d8\u06db\u06ec\u06e5\u06d8\u06e2\u06d9\u06e8\u06d8\u06e2\u06e7\u06d6\u06e6\u06df\u06e6";
                                    continue l1;
                                case -1100788879:
                                    str = "\u06e2\u06e4\u06e5\u06d8\u06dc\u06db\u06e5\u06d8\u06e8\u06e0\u06e7\u06ec\u06e8\u06e8\u06e0\u06da\u06df\u06eb\u06dc\u06ec\u06d8\u06e6\u06eb\u06e5\u06e2\u06ec\u06e4\u06e0\u06e6";
                                    continue l1;
                                case 35023094:
                                    str2 = "\u06e2\u06d8\u06d6\u06e5\u06da\u06e2\u06e2\u06e5\u06e1\u06d8\u06e5\u06d7\u06dc\u06d9\u06e5\u06e8\u06df\u06e2\u06ec\u06e7\u06da\u06e8\u06d8";
                                    continue;
                                case 1264372055:
                                    // Null test on the local copy, not on the field.
                                    str2 = patchReporter != null
                                            ? "\u06ec\u06d6\u06e6\u06d8\u06ec\u06e4\u06e8\u06d8\u06e8\u06e0\u06e8\u06eb\u06db\u06e7\u06e5\u06dc\u06e2"
                                            : "\u06e0\u06df\u06d8\u06d8\u06e5\u06db\u06ec\u06df\u06e2\u06e6\u06d8\u06d7\u06d7\u06da\u06d7\u06eb\u06df\u06e4\u06df\u06e0\u06e0\u06e6\u06e8\u06e0\u06e0\u06da\u06e4\u06eb";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1565549293:
                    // Forwards all four extraction details as received.
                    patchReporter.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
                    str = "\u06d8\u06d7\u06e5\u06d9\u06e4\u06e8\u06d8\u06eb\u06e8\u06d6\u06d8\u06d7\u06e1\u06d6\u06d6\u06ec\u06e8\u06e0\u06e7\u06e8\u06d8";
                    continue;
                case -1002317138:
                    // Copies the field into the local that the null check reads.
                    patchReporter = userPatchReporter;
                    str = "\u06da\u06e5\u06ec\u06df\u06df\u06df\u06e7\u06db\u06ec\u06e6\u06eb\u06e6\u06d8\u06e2\u06e7\u06ec";
                    continue;
                case -933503068:
                    // Pass-through state: it only selects the next state. This method has several
                    // of these between its real steps.
                    str = "\u06da\u06e7\u06d8\u06d8\u06ec\u06e6\u06d8\u06d8\u06dc\u06eb\u06eb\u06d8\u06dc\u06db\u06e5\u06d9\u06e5";
                    continue;
                case -802743711:
                    // Reports the failure keyed by file type only; the file name and paths are not
                    // passed.
                    TinkerReport.onApplyExtractFail(fileType);
                    str = "\u06eb\u06df\u06e5\u06d8\u06e5\u06e8\u06e6\u06e1\u06e2\u06e5\u06d8\u06e1\u06da\u06e2\u06d7\u06eb\u06da\u06df\u06e2\u06d7\u06d8\u06da\u06d6\u06d8";
                    continue;
                case -213367732:
                    // Inherited extraction-failure handling, with the same four arguments.
                    super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
                    str = "\u06df\u06db\u06e2\u06d9\u06dc\u06df\u06dc\u06d8\u06ec\u06e5\u06d9\u06e1\u06ec\u06e7\u06e5\u06d8\u06e7\u06e0\u06e6\u06d8\u06e2\u06e5\u06db\u06d7\u06e2\u06d8\u06dc\u06eb\u06e1";
                    continue;
                case 60177175:
                    str = "\u06d7\u06d6\u06eb\u06e1\u06e5\u06eb\u06d9\u06d7\u06e5\u06e0\u06e0\u06e8\u06d8\u06e7\u06d6\u06d8\u06d8\u06e8\u06df\u06e8\u06d8\u06d9\u06eb\u06dc\u06eb\u06e4\u06ec";
                    continue;
                case 410014976:
                    str = "\u06db\u06e2\u06d9\u06d9\u06e8\u06d6\u06e6\u06e1\u06e7\u06dc\u06e1\u06eb\u06e2";
                    continue;
                case 603824386:
                // Normal exit, reachable from two state strings.
                case 1132229268:
                    return;
                case 1006209009:
                    str = "\u06d8\u06d6\u06e1\u06d8\u06eb\u06d7\u06df\u06e1\u06d6\u06e6\u06e7\u06d6\u06d6\u06d8\u06dc\u06e5\u06dc\u06e2\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Called when the stored patch information is found corrupted, with the patch file and the
     * oldVersion and newVersion strings. TinkerReport.onApplyInfoCorrupted takes no arguments. The
     * inherited handling and the user reporter receive all three values unchanged.
     */
    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        String str = "\u06da\u06e4\u06df\u06eb\u06eb\u06e8\u06ec\u06dc\u06d8\u06e6\u06eb\u06dc\u06d9\u06df\u06e4\u06da\u06e7\u06d6\u06d8";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Mask here is 0x69 ^ 0x342e0c10 = 0x342e0c79.
            switch (str.hashCode() ^ 0x69 ^ 0x342e0c10) {
                case -2007926413:
                    {
                        // Inner loop whose single condition decides which outer state follows.
                        String str2 = "\u06e6\u06e1\u06eb\u06ec\u06ec\u06e5\u06d8\u06eb\u06d7\u06d6\u06e2\u06dc\u06e0\u06e1\u06d8\u06db";
                        while (true) {
                            switch (str2.hashCode() ^ 0xffb1b92d) {
                                case -2021083047:
                                    str = "\u06e7\u06d6\u06e7\u06d8\u06dc\u06e6\u06d6\u06e8\u06e2\u06e6\u06e5\u06e6\u06e1\u06d8\u06e0\u06d8\u06ec\u06df\u06e1\u06da\u06d8\u06e5\u06e2\u06e2\u06e1\u06d6\u06d8";
                                    continue l1;
                                case -1945586376:
                                    str2 = "\u06d6\u06ec\u06df\u06d8\u06d9\u06e6\u06db\u06e1\u06e7\u06eb\u06dc\u06e1\u06e4\u06e7\u06dc\u06dc\u06e8\u06d9\u06e2\u06da\u06e8\u06e0\u06ec";
                                    continue;
                                case -1319118744:
                                    // Branches on whether a user reporter was copied into the
                                    // local.
                                    str2 = patchReporter != null
                                            ? "\u06e4\u06e8\u06df\u06e4\u06db\u06e7\u06e7\u06e1\u06e8\u06da\u06e5\u06ec\u06d6\u06e7\u06e1\u06df\u06ec\u06d8\u06e6\u06d8"
                                            : "\u06dc\u06e0\u06e8\u06df\u06e1\u06e5\u06d8\u06db\u06e7\u06dc\u06e4\u06df\u06d6\u06d8\u06e0\u06ec\u06e6\u06d8\u06db\u06d9\u06e6\u06d8\u06e4\u06eb\u06d9\u06e0\u06db\u06e6\u06d8\u06e2\u06eb\u06da";
                                    continue;
                                case 143318864:
                                    str = "\u06d9\u06df\u06e8\u06d8\u06d7\u06e7\u06dc\u06d8\u06e5\u06d9\u06e6\u06e8\u06e0\u06e1\u06d8\u06d6\u06ec\u06df";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1792632909:
                    // Passes both version strings through as received, including null values.
                    patchReporter.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
                    str = "\u06e2\u06ec\u06d9\u06e8\u06e4\u06e5\u06db\u06eb\u06e4\u06e2\u06eb\u06ec\u06e7\u06e2\u06eb\u06d6\u06e0\u06da\u06e1\u06e2\u06eb\u06ec\u06e6\u06e6\u06d8\u06da\u06e1\u06e5";
                    continue;
                case -585156848:
                    // Runs DefaultPatchReporter's handling of corrupted patch info.
                    super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
                    str = "\u06e4\u06df\u06d8\u06d8\u06da\u06da\u06e2\u06d9\u06db\u06e8\u06e4\u06e8\u06e4\u06e1\u06d9\u06e5\u06d8\u06d6\u06d6\u06e2\u06d6\u06d7\u06e5";
                    continue;
                case -142681819:
                    str = "\u06e6\u06e2\u06e2\u06ec\u06ec\u06e1\u06d8\u06ec\u06e2\u06eb\u06ec\u06df\u06e1\u06dc\u06db\u06e4\u06dc\u06e1\u06e6\u06e5\u06e6\u06dc\u06d9\u06eb\u06df\u06e0\u06da\u06e7";
                    continue;
                case 148139338:
                    str = "\u06e0\u06e8\u06e6\u06d8\u06e5\u06d7\u06d6\u06d8\u06eb\u06d9\u06e7\u06e0\u06e8\u06e5\u06d8\u06e7\u06e1\u06d8\u06d8\u06d7\u06dc\u06dc";
                    continue;
                case 178450798:
                    str = "\u06ec\u06e5\u06df\u06d6\u06e7\u06e6\u06d8\u06d7\u06e2\u06e5\u06e2\u06eb\u06df\u06e2\u06d6\u06e5\u06d8\u06e2\u06db\u06e6\u06d8\u06db\u06e2\u06d7\u06d6\u06d9";
                    continue;
                case 407349251:
                    // Records the event with no details attached.
                    TinkerReport.onApplyInfoCorrupted();
                    str = "\u06dc\u06e5\u06dc\u06d8\u06e5\u06db\u06e8\u06e6\u06e2\u06da\u06d9\u06da\u06e7\u06e7\u06db\u06e0\u06d8\u06e8\u06d6\u06d8\u06d6\u06eb\u06db";
                    continue;
                case 1343470866:
                    str = "\u06e1\u06d9\u06e1\u06d8\u06df\u06d6\u06e1\u06d7\u06e1\u06eb\u06e8\u06d6\u06e4\u06df\u06d9\u06e2\u06eb\u06e4\u06eb\u06e4\u06d7\u06e0";
                    continue;
                case 1360694596:
                // Two labels, one exit.
                case 1390241000:
                    return;
                case 1981712023:
                    // Assigns the captured reporter to the local before the forwarding path can
                    // use it.
                    patchReporter = userPatchReporter;
                    str = "\u06db\u06e6\u06dc\u06d8\u06eb\u06da\u06e1\u06d8\u06d6\u06eb\u06d6\u06eb\u06e7\u06d8\u06e2\u06eb\u06eb\u06e2\u06dc\u06ec\u06d7\u06d9\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Called when applying a patch throws. The Throwable goes to TinkerReport.onApplyCrash, to the
     * inherited handling and to the user reporter. No step rethrows it, so the method ends
     * normally unless one of those calls throws.
     */
    @Override
    public void onPatchException(File patchFile, Throwable e) {
        String str = "\u06e4\u06dc\u06dc\u06d7\u06e1\u06e1\u06d8\u06ec\u06d7\u06df\u06d9\u06e1\u06d9\u06e8\u06db\u06db";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Constants combine to 0x222 ^ 0x8641961c = 0x8641943e.
            switch (str.hashCode() ^ 0x222 ^ 0x8641961c) {
                case -1901283537:
                    // Copies the reporter captured at construction into the local used by the null
                    // test and the forward.
                    patchReporter = userPatchReporter;
                    str = "\u06ec\u06e1\u06df\u06e2\u06d6\u06dc\u06e0\u06dc\u06e1\u06d8\u06e8\u06db\u06e1\u06d8\u06d8\u06e5\u06e0\u06d8\u06e1";
                    continue;
                case -1670634031:
                    str = "\u06e5\u06ec\u06ec\u06e5\u06e2\u06e2\u06ec\u06e5\u06e4\u06d8\u06d9\u06dc\u06e6\u06da\u06d7\u06db\u06e1\u06dc\u06d8";
                    continue;
                case -1325781076:
                // Normal exit; the exception passed in is not rethrown.
                case -510702610:
                    return;
                case -953085856:
                    // Hands the same Throwable object to the user reporter.
                    patchReporter.onPatchException(patchFile, e);
                    str = "\u06db\u06db\u06d8\u06d7\u06e7\u06d8\u06d8\u06db\u06e7\u06e5\u06d8\u06eb\u06e2\u06eb\u06da\u06df\u06d9\u06e4\u06df\u06e8\u06d8";
                    continue;
                case 488635169:
                    str = "\u06e6\u06e0\u06ec\u06d7\u06ec\u06d7\u06e5\u06ec\u06d7\u06dc\u06e5\u06d9\u06da\u06e5\u06e5\u06ec\u06db\u06e2\u06e8\u06e8\u06d8";
                    continue;
                case 744841219:
                    // Reports the Throwable itself, so the report can carry the exception's
                    // details.
                    TinkerReport.onApplyCrash(e);
                    str = "\u06e7\u06e1\u06d8\u06e4\u06e1\u06d8\u06e7\u06df\u06db\u06dc\u06e8\u06e8\u06e1\u06e6\u06d6\u06d8\u06e7\u06e5\u06e5\u06e8\u06e8\u06e8\u06da\u06d8\u06ec";
                    continue;
                case 814944184:
                    str = "\u06e8\u06eb\u06d9\u06e7\u06d7\u06db\u06e7\u06e7\u06db\u06e6\u06e0\u06eb\u06dc\u06e0\u06e6\u06d9\u06dc\u06e2\u06dc\u06e6\u06e6\u06d6\u06db\u06e5\u06eb";
                    continue;
                case 1371418219:
                    // Inherited exception handling for the same file and Throwable.
                    super.onPatchException(patchFile, e);
                    str = "\u06e5\u06d7\u06e1\u06d7\u06e1\u06da\u06e5\u06d7\u06e8\u06d8\u06da\u06d9\u06e6\u06e1\u06d9\u06eb\u06d8\u06db\u06df\u06d8\u06e7\u06eb\u06e5\u06e7";
                    continue;
                case 1451911647:
                    {
                        // Nested loop that maps the null test on patchReporter to one of two outer
                        // states.
                        String str2 = "\u06e6\u06d7\u06e8\u06df\u06dc\u06eb\u06e2\u06d9\u06e8\u06e7\u06e4\u06d6\u06d8\u06eb\u06db\u06d9\u06e4\u06d8\u06e5\u06d8";
                        while (true) {
                            switch (str2.hashCode() ^ 0x11c22633) {
                                case -1855667161:
                                    str = "\u06d9\u06e5\u06dc\u06d8\u06d7\u06e6\u06d7\u06eb\u06da\u06e1\u06e8\u06e5\u06d8\u06e2\u06d8\u06e4\u06eb\u06d9\u06d8\u06d8\u06d6\u06e8\u06e2";
                                    continue l1;
                                case -1014730652:
                                    // Only decision point in this method.
                                    str2 = patchReporter != null
                                            ? "\u06d8\u06e1\u06e8\u06dc\u06d8\u06e6\u06e4\u06ec\u06da\u06e0\u06dc\u06e5\u06e5\u06dc\u06e4\u06d8\u06eb\u06dc\u06d6\u06d8\u06e1\u06d8\u06e6\u06ec"
                                            : "\u06d7\u06d8\u06dc\u06e2\u06d8\u06dc\u06e7\u06e1\u06e0\u06df\u06df\u06df\u06e4\u06e7\u06e1\u06d8\u06e1\u06e6\u06e1\u06e1\u06e1\u06da\u06e7\u06d6\u06df";
                                    continue;
                                case 767723502:
                                    str2 = "\u06eb\u06e0\u06e1\u06db\u06e8\u06e2\u06e1\u06d8\u06e4\u06ec\u06da\u06da\u06e0\u06eb\u06df\u06e6\u06e5\u06d8";
                                    continue;
                                case 2141254270:
                                    str = "\u06ec\u06db\u06dc\u06e4\u06e6\u06db\u06e2\u06db\u06e4\u06e2\u06d7\u06e1\u06d9\u06e8\u06e2\u06da\u06ec\u06d6";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Called when optimizing the patch's dex files fails, with the patch, the list of dex files
     * and the cause. TinkerReport.onApplyDexOptFail receives only the Throwable. The list is
     * passed to the inherited handling and to the user reporter and is not read here.
     */
    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        String str = "\u06d6\u06ec\u06e6\u06d8\u06db\u06e0\u06e1\u06ec\u06d9\u06d7\u06db\u06e1\u06e2\u06e6\u06d6\u06e4\u06df\u06d7\u06e8\u06e4";
        PatchReporter patchReporter = null;
        l1: while (true) {
            // Mask here is 0x2fb ^ 0x7860ebc2 = 0x7860e939.
            switch (str.hashCode() ^ 0x2fb ^ 0x7860ebc2) {
                case -2045970773:
                    // Inherited dex-optimization failure handling, with the same list and cause.
                    super.onPatchDexOptFail(patchFile, dexFiles, t);
                    str = "\u06ec\u06e0\u06dc\u06d9\u06eb\u06e6\u06e4\u06eb\u06e6\u06d8\u06d8\u06e5\u06ec\u06d8\u06e6\u06e1\u06d7\u06e0\u06d7";
                    continue;
                case -2039970277:
                    // Forwards the list object and the cause unchanged.
                    patchReporter.onPatchDexOptFail(patchFile, dexFiles, t);
                    str = "\u06dc\u06ec\u06e5\u06d8\u06e5\u06e8\u06d8\u06eb\u06dc\u06df\u06dc\u06e0\u06e8\u06d8\u06d8\u06e5\u06e7\u06e2";
                    continue;
                case -1950284810:
                    {
                        // Inner state loop; its exits set the outer state according to the null
                        // test below.
                        String str2 = "\u06e8\u06eb\u06e1\u06db\u06da\u06d6\u06d8\u06e2\u06e6\u06e5\u06d8\u06da\u06e4\u06dc\u06d6\u06e1\u06e7";
                        while (true) {
                            switch (str2.hashCode() ^ 0x60e493d4) {
                                case -540175949:
                                    str = "\u06eb\u06d7\u06d6\u06d8\u06eb\u06d8\u06e6\u06d8\u06eb\u06da\u06e7\u06d6\u06da\u06e6\u06d8\u06e1\u06e5\u06e7";
                                    continue l1;
                                case 8466228:
                                    // Branches on presence of the captured user reporter.
                                    str2 = patchReporter != null
                                            ? "\u06df\u06eb\u06d8\u06d8\u06da\u06ec\u06d7\u06d9\u06da\u06e6\u06d8\u06d8\u06ec\u06d8\u06da\u06e4\u06da\u06da\u06d9\u06e2\u06e4\u06dc\u06da"
                                            : "\u06ec\u06d7\u06da\u06d6\u06e0\u06e6\u06d8\u06dc\u06dc\u06ec\u06e6\u06ec\u06e6\u06d8\u06d8\u06e8\u06e1\u06d8\u06e2\u06eb\u06d7\u06e7\u06da\u06e1\u06d8\u06db\u06e6\u06eb";
                                    continue;
                                case 1069525667:
                                    str2 = "\u06df\u06da\u06df\u06d9\u06da\u06d8\u06ec\u06e5\u06d8\u06df\u06e7\u06e6\u06d6\u06da\u06d6\u06e2\u06e8\u06e0\u06e1\u06e8\u06da\u06e4\u06e5\u06e1";
                                    continue;
                                case 1531517372:
                                    str = "\u06e7\u06e4\u06e2\u06db\u06d7\u06e8\u06d8\u06d8\u06d6\u06d7\u06e8\u06e5\u06e7\u06d8\u06db\u06e5\u06e7";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1727370786:
                    // Only the failure cause is reported; the file list is not.
                    TinkerReport.onApplyDexOptFail(t);
                    str = "\u06ec\u06df\u06da\u06e2\u06e6\u06eb\u06ec\u06e7\u06db\u06e8\u06eb\u06d7\u06df\u06e8\u06da\u06e7\u06d8\u06d8\u06d9\u06d9\u06d8\u06eb\u06ec\u06d8\u06eb\u06d6\u06d8";
                    continue;
                case -1412484671:
                // Either label finishes the callback.
                case -957014723:
                    return;
                case -363098501:
                    // Transition-only state with no call.
                    str = "\u06e0\u06ec\u06d6\u06e5\u06df\u06dc\u06d8\u06d9\u06ec\u06eb\u06e0\u06e6\u06e8\u06d9\u06e5\u06e7\u06d8\u06da\u06e2\u06e1\u06d8\u06e5\u06e0\u06d6\u06d8\u06e5\u06e1\u06d6\u06ec\u06d9\u06d6";
                    continue;
                case -54612276:
                    // Loads the captured reporter into the local variable.
                    patchReporter = userPatchReporter;
                    str = "\u06e2\u06db\u06e5\u06da\u06e5\u06d9\u06eb\u06e4\u06d7\u06d7\u06e6\u06e1\u06ec\u06df\u06e5\u06d6\u06d6\u06e5\u06d8";
                    continue;
                case 730368124:
                    str = "\u06e8\u06d7\u06d8\u06d8\u06df\u06e8\u06d6\u06d8\u06da\u06e5\u06e0\u06db\u06eb\u06e7\u06d7\u06eb\u06d6\u06e4\u06d8";
                    continue;
                case 1652735627:
                    str = "\u06e1\u06e5\u06dc\u06d7\u06e5\u06d9\u06ec\u06d8\u06d9\u06d9\u06d8\u06d9\u06e5\u06db\u06dc\u06d9\u06e6\u06d8";
                    continue;
                case 1834076387:
                    str = "\u06d6\u06eb\u06e4\u06e0\u06e2\u06e8\u06e8\u06e4\u06d9\u06eb\u06e4\u06eb\u06d6\u06d7\u06e2\u06d8\u06e6\u06d8\u06d9\u06eb\u06db\u06e1\u06dc\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }
}
