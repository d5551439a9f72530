/*
 * Shows a fragment that other code hands over through UiManager.TEMP_FRAG, looked up by the int
 * intent extra "frag". onCreate hides the title, may set the window full screen depending on
 * Beta.dialogFullScreen, attaches a listener to the content view, and then either adds the
 * fragment to android.R.id.content or calls finish(). Key presses go first to the hosted BaseFrag,
 * onDestroy may run the public onDestroyRunnable, and onPause turns off the transition animation.
 * Every method steps through its work with a string state whose hash picks the next switch case.
 */
package com.tencent.bugly.beta.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.global.b;

/**
 * 更新UI
 *
 */
public class BetaActivity extends FragmentActivity {
    /**
     * Public hook that other code can set before the activity is destroyed; onDestroy reads it
     * once and runs it only when it is non-null.
     */
    public Runnable onDestroyRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Errors in window setup or listener wiring are printed and ignored, so the fragment
        // lookup below still happens.
        try {
            // Android allows requestWindowFeature only before content is added, so it comes before
            // the fragment transaction below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            String state = "\u06e1\u06d6\u06d7\u06e4\u06e7\u06e8\u06d8\u06e2\u06da\u06d8\u06d8\u06dc\u06dc\u06e6\u06db\u06e5\u06e8\u06d8\u06eb\u06da\u06e0\u06dc\u06e4\u06e1\u06d8\u06da\u06eb\u06eb";
            while (true) {
                // The state string's hashCode, XORed with a fixed constant, picks the case to run.
                // A case that assigns a new state and continues moves to another step, a break
                // leaves the loop, and an unmatched value goes to default, which loops again with
                // the same state.
                switch (state.hashCode() ^ 0xa03586f0) {
                    case -1868504082:
                        break;
                    case -1866472664:
                        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        break;
                    case -241222707:
                        // Beta.dialogFullScreen picks the next state, and so decides whether the
                        // FLAG_FULLSCREEN case runs or the loop ends without it.
                        state = Beta.dialogFullScreen ? "\u06d7\u06da\u06eb\u06d8\u06e5\u06d6\u06db\u06d8\u06e7\u06eb\u06d8\u06d7\u06e6\u06d8\u06e4\u06e0\u06e6\u06e0" : "\u06e4\u06d6\u06e6\u06d8\u06e4\u06eb\u06eb\u06dc\u06e7\u06d6\u06db\u06e7\u06d6\u06d7\u06e6\u06e8\u06d8";
                        continue;
                    case 1923396313:
                        state = "\u06ec\u06db\u06df\u06e6\u06dc\u06e5\u06d8\u06da\u06db\u06e7\u06db\u06d6\u06da\u06e4\u06e7\u06d7\u06df\u06e8\u06d8\u06da\u06e2\u06db\u06e1\u06eb\u06e8";
                        continue;
                    default:
                        continue;
                }
                break;
            }

            // The content frame is the container that receives the hosted fragment in the
            // transaction below.
            View content = this.getWindow().getDecorView().findViewById(android.R.id.content);
            state = "\u06e8\u06e8\u06dc\u06d8\u06e1\u06dc\u06da\u06e4\u06e4\u06dc\u06d8\u06e0\u06e5\u06d6\u06dc\u06db\u06d6\u06d8\u06dc\u06ec\u06e2\u06ec\u06e1\u06dc\u06d8\u06dc\u06ec\u06e7\u06d6\u06e7\u06d8";
            while (true) {
                switch (state.hashCode() ^ 0xc60309d4) {
                    case -1506783756:
                        // The null test decides whether the case that calls setOnClickListener on
                        // content is reached.
                        state = content != null ? "\u06e1\u06e1\u06da\u06e5\u06dc\u06dc\u06e6\u06da\u06d8\u06e0\u06e5\u06d7\u06db\u06eb\u06e1\u06d8\u06d6\u06e8\u06d6\u06d8" : "\u06eb\u06e5\u06e5\u06d8\u06e4\u06db\u06e4\u06da\u06df\u06e1\u06d8\u06e8\u06d8\u06dc\u06d8\u06d7\u06da\u06e1\u06d8\u06eb\u06df\u06e8";
                        continue;
                    case 568377728:
                        state = "\u06d7\u06d8\u06da\u06e1\u06d6\u06d7\u06d9\u06eb\u06e7\u06e1\u06da\u06df\u06df\u06da\u06d8\u06e0\u06e4\u06e8";
                        continue;
                    case 1774738933:
                        // The listener is built from the code 1, this activity and the content
                        // view it is attached to.
                        content.setOnClickListener(new b(1, this, content));
                        break;
                    case 2067991174:
                        break;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the extra is missing the key is -1, and whatever TEMP_FRAG returns for that key is
        // tested against null below.
        int frag = getIntent().getIntExtra("frag", -1);
        BaseFrag f = UiManager.TEMP_FRAG.get(frag);
        String state = "\u06dc\u06d8\u06e2\u06e4\u06d8\u06e7\u06d9\u06dc\u06e7\u06d8\u06d6\u06ec\u06ec\u06e5\u06d6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x5f702ef2) {
                case -1618281801:
                    state = "\u06e6\u06e6\u06d6\u06dc\u06dc\u06db\u06e8\u06df\u06e6\u06e6\u06e1\u06e5\u06ec\u06d8\u06e6\u06d8\u06d8\u06dc\u06eb\u06e8\u06e1\u06d8\u06db\u06e7\u06e5\u06d8";
                    continue;
                case -982770464:
                    // The f != null test chooses between the case that adds and unregisters the
                    // fragment and the case that calls finish().
                    state = f != null ? "\u06eb\u06e8\u06d6\u06e5\u06db\u06e5\u06d8\u06ec\u06db\u06dc\u06d8\u06e1\u06d6\u06e6\u06e4\u06e2\u06e8\u06e8\u06e2\u06d9\u06ec\u06e5\u06d7" : "\u06e2\u06e1\u06d6\u06d7\u06e4\u06d6\u06d8\u06dc\u06ec\u06e1\u06d8\u06e6\u06e1\u06e5\u06d8\u06e1\u06e2\u06d8\u06d8";
                    continue;
                case -270025330:
                    finish();
                    break;
                case -142355705:
                    // The fragment is attached with commit(), which runs asynchronously, inside
                    // the content frame set up above.
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
                    // The entry is removed only after the fragment has been handed to the
                    // transaction, so TEMP_FRAG does not keep the handed-over fragment under that
                    // key.
                    UiManager.TEMP_FRAG.remove(frag);
                    break;
                default:
                    continue;
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // The field is copied into a local, so the null test and the run() call both use the same
        // value even if onDestroyRunnable is changed meanwhile.
        Runnable temp = null;
        String state = "\u06d9\u06eb\u06e8\u06d8\u06e8\u06e1\u06e8\u06e4\u06dc\u06dc\u06e2\u06dc\u06d8\u06d7\u06e5\u06e1\u06d8\u06d9\u06e7\u06ec\u06e6\u06ec\u06e6\u06d7\u06e2\u06dc\u06d7\u06d8\u06e1";
        loop:
        while (true) {
            // This dispatch XORs two constants into the hash; it works the same way as the
            // single-constant loops elsewhere.
            switch (state.hashCode() ^ 0xad ^ 0xd0692691) {
                case -1068878623:
                    temp = onDestroyRunnable;
                    state = "\u06d9\u06d8\u06df\u06e0\u06e4\u06ec\u06d9\u06e6\u06e7\u06d8\u06e0\u06e1\u06dc\u06d6\u06e0\u06e6\u06d8\u06e4\u06e5\u06d6\u06e4\u06d6\u06d6\u06d8\u06d7\u06e7\u06e7\u06d6\u06e7\u06e0";
                    continue;
                case 137858828:
                    // This inner state machine tests temp and then sets the outer state; continue
                    // loop returns control to the outer switch with that new state.
                    String state1 = "\u06df\u06e1\u06e2\u06d9\u06e1\u06e6\u06d8\u06d9\u06d6\u06e8\u06dc\u06df\u06da\u06e0\u06db\u06e6\u06e2\u06d8\u06dc\u06df\u06eb\u06d9";
                    while (true) {
                        switch (state1.hashCode() ^ 0xb90f0445) {
                            case -649411831:
                                state1 = "\u06e7\u06df\u06d8\u06db\u06d9\u06d7\u06e7\u06e6\u06da\u06d7\u06e7\u06db\u06d9\u06e6\u06e8\u06df\u06e4\u06e2\u06ec\u06df\u06d6\u06d8";
                                continue;
                            case -81242875:
                                state = "\u06e4\u06e4\u06e2\u06dc\u06eb\u06db\u06e2\u06e5\u06e5\u06d8\u06d7\u06e6\u06d8\u06d6\u06eb\u06e8\u06d8\u06df\u06e2\u06e5";
                                continue loop;
                            case 649788489:
                                // temp != null decides whether the next outer state leads to the
                                // temp.run() case or skips it.
                                state1 = temp != null ? "\u06df\u06da\u06df\u06e5\u06df\u06e0\u06eb\u06dc\u06e7\u06d8\u06d8\u06eb\u06d7\u06da\u06e8\u06e7\u06e5\u06db\u06d8\u06dc\u06e8\u06e1\u06d8" : "\u06ec\u06e0\u06e0\u06e5\u06e2\u06df\u06e5\u06d8\u06e5\u06df\u06e2\u06d7\u06df\u06da\u06e0\u06df\u06db\u06e2\u06df\u06d9\u06e7\u06e2\u06d9\u06d9\u06e6\u06da\u06db";
                                continue;
                            case 939588988:
                                state = "\u06e5\u06e5\u06dc\u06d8\u06d9\u06d7\u06e2\u06d8\u06d6\u06d9\u06e1\u06d8\u06e0\u06e2\u06e6\u06e1\u06d8\u06e5\u06d7\u06e5\u06e2\u06e8\u06e5\u06e7\u06e5\u06d9\u06d6\u06e6\u06d8";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                case 770582623:
                    // Android requires every activity's onDestroy to call through to super;
                    // without it the framework throws SuperNotCalledException.
                    super.onDestroy();
                    state = "\u06e8\u06d7\u06d8\u06d8\u06e2\u06e1\u06db\u06e0\u06e0\u06e1\u06d6\u06db\u06e1\u06d8\u06e8\u06db\u06e0";
                    continue;
                case 982150262:
                    // Returning from this case is the only way out of the labelled loop.
                    return;
                case 1044457089:
                    state = "\u06e8\u06d7\u06e8\u06d8\u06dc\u06e6\u06d8\u06e8\u06eb\u06e6\u06d9\u06d7\u06e8\u06d8\u06d9\u06e2\u06df\u06dc\u06e2\u06e2\u06d7\u06e6\u06da";
                    continue;
                case 1357576520:
                    // Runs the copied callback; this case is reached only through the branch that
                    // checks temp.
                    temp.run();
                    state = "\u06e5\u06e5\u06dc\u06d8\u06d9\u06d7\u06e2\u06d8\u06d6\u06d9\u06e1\u06d8\u06e0\u06e2\u06e6\u06e1\u06d8\u06e5\u06d7\u06e5\u06e2\u06e8\u06e5\u06e7\u06e5\u06d9\u06d6\u06e6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finds the fragment that onCreate placed in android.R.id.content, if any.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(android.R.id.content);
        boolean calResult = false;
        // Any exception thrown by the fragment's handler is swallowed, and calResult keeps its
        // initial false, so the key then gets default activity handling.
        try {
            String state = "\u06e6\u06d7\u06d6\u06e8\u06df\u06eb\u06db\u06ec\u06df\u06da\u06e8\u06e7\u06d8\u06e5\u06e1\u06d6\u06d8\u06df\u06d6\u06da\u06eb\u06e4\u06d6\u06d8\u06e5\u06eb\u06e5";
            while (true) {
                switch (state.hashCode() ^ 0x6446dd2f) {
                    case -994803443:
                        // The instanceof BaseFrag test above guards this cast; fragments of other
                        // types leave calResult false.
                        calResult = ((BaseFrag) fragment).onKeyDown(keyCode, event);
                        break;
                    case -225420014:
                        state = fragment instanceof BaseFrag ? "\u06e7\u06e6\u06d7\u06df\u06d8\u06d6\u06d8\u06e5\u06e1\u06eb\u06e2\u06e7\u06dc\u06d8\u06e8\u06d9\u06d9\u06d9\u06da\u06e6\u06dc\u06d6" : "\u06d6\u06d9\u06e6\u06db\u06e6\u06d6\u06e6\u06d9\u06e1\u06d8\u06e8\u06e1\u06d8\u06d6\u06dc\u06db\u06df\u06eb\u06e8";
                        continue;
                    case 268180795:
                        break;
                    case 854768763:
                        state = "\u06db\u06da\u06ec\u06e5\u06e2\u06eb\u06ec\u06d9\u06da\u06e2\u06e5\u06eb\u06e0\u06d9\u06e4\u06db\u06e2\u06ec\u06eb\u06da\u06e1\u06d8\u06da\u06e7\u06eb";
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {

        }
        String state = "\u06e0\u06d9\u06e2\u06e8\u06eb\u06d6\u06ec\u06db\u06e0\u06e1\u06e2\u06ec\u06d8\u06e6\u06e1\u06d9\u06e2\u06e1\u06d8\u06dc\u06e2\u06e8\u06d8\u06db\u06e1\u06e4\u06e7\u06d7";
        while (true) {
            switch (state.hashCode() ^ 0xb10811ab) {
                case -431834366:
                    // calResult chooses between two returns. Returning true reports the key as
                    // consumed. Passing it to super.onKeyDown gives default handling, such as the
                    // back key finishing the activity.
                    state = !calResult ? "\u06e8\u06e2\u06e1\u06d8\u06e7\u06db\u06db\u06e5\u06ec\u06e6\u06d8\u06e0\u06e5\u06d6\u06e7\u06e4\u06db\u06e4\u06e2\u06df\u06e1\u06da\u06e1\u06d8" : "\u06e0\u06d9\u06df\u06e6\u06e1\u06d8\u06d6\u06d6\u06eb\u06e6\u06ec\u06e5\u06da\u06d6\u06e5\u06df\u06e2\u06e8";
                    continue;
                case -306477954:
                    state = "\u06df\u06d6\u06e7\u06d7\u06e1\u06ec\u06d7\u06d9\u06d8\u06d8\u06d7\u06eb\u06ec\u06e4\u06e0\u06da\u06d7\u06e2\u06e5\u06d8\u06e4\u06e6\u06e0";
                    continue;
                case 300907276:
                    return true;
                case 503660909:
                    return super.onKeyDown(keyCode, event);
                default:
                    continue;
            }
        }
    }

    @Override
    protected void onPause() {
        String state = "\u06e4\u06e0\u06e8\u06db\u06e0\u06e2\u06e8\u06e2\u06d6\u06e5\u06e1\u06dc\u06d8\u06e7\u06eb\u06e6\u06db\u06eb\u06d8\u06d8";
        while (true) {
            // Like onDestroy, this dispatch XORs two constants into the state's hash before
            // matching a case.
            switch (state.hashCode() ^ 0x1be ^ 0xeb71f647) {
                case -1241619217:
                    return;
                case -588809770:
                    state = "\u06e0\u06e2\u06e1\u06e0\u06df\u06da\u06db\u06ec\u06dc\u06e4\u06e8\u06e7\u06d8\u06e0\u06e0\u06dc";
                    continue;
                case 400052545:
                    // Passing 0 for both animation resources turns off the enter and exit
                    // animations of the pending transition, so the update screen leaves without a
                    // slide or fade.
                    overridePendingTransition(0, 0);
                    state = "\u06d6\u06e8\u06e8\u06e7\u06e6\u06da\u06da\u06db\u06d8\u06e2\u06e7\u06dc\u06d8\u06e0\u06e4\u06d6\u06d8\u06e4\u06d6\u06d8\u06e5\u06d9\u06dc\u06d8";
                    continue;
                case 633261316:
                    // Android requires onPause to call through to super, or the framework throws
                    // SuperNotCalledException.
                    super.onPause();
                    state = "\u06dc\u06dc\u06d8\u06d8\u06e6\u06d8\u06dc\u06d8\u06e1\u06da\u06e5\u06ec\u06e6\u06d8\u06e6\u06ec\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
