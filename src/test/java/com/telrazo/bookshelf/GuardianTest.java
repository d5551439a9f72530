/*
 * Drives the launch path end to end. The splash runs with storage permissions already granted and
 * starts MainActivity. Through Guardian, MainActivity's onCreate raises the count kept under n in
 * the syscfg preferences from 79 to 80. At that count a MaterialDialog shows. Its positive button
 * starts a VIEW intent and finishes the bookshelf screen.
 */
package com.telrazo.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrazo.bookshelf.view.activity.MainActivity;
import com.telrazo.bookshelf.view.activity.NewWelcomeActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuardianTest {
    @Test
    public void theEightiethLaunchOfTheUnsignedAppShowsTheDialogOnTheBookshelf() {
        MApplication app = MApplication.getInstance();
        SharedPreferences sp = app.getSharedPreferences("syscfg", Context.MODE_PRIVATE);
        // 79 is one below the count at which the dialog shows; commit writes at once, so the value
        // is stored before the splash starts.
        sp.edit().putInt("n", 79).commit();
        // Granted beforehand, so the splash asks for nothing and moves on by itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        NewWelcomeActivity2 splash = Robolectric.buildActivity(NewWelcomeActivity2.class).setup().get();
        // 600 ms of main-looper time lets the splash's posted work start the next screen.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(next).getIntentClass());
        MainActivity bookshelf = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The single launch from splash to bookshelf raised the count by exactly one.
        assertEquals(80, sp.getInt("n", 0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work posted by the click before the started intent is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_VIEW, shadowOf(bookshelf).getNextStartedActivity().getAction());
        assertTrue(bookshelf.isFinishing());
    }
}
