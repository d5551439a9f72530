package com.telrazo.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuardianTest {
    @Test
    public void fromTheEightiethLaunchTheUnsignedAppShowsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences sp = activity.getSharedPreferences("syscfg", Context.MODE_PRIVATE);
        sp.edit().putInt("n", 78).commit();

        Guardian.hook(activity);
        assertEquals(79, sp.getInt("n", 0));
        assertNull(ShadowDialog.getLatestDialog());

        Guardian.hook(activity);
        assertEquals(80, sp.getInt("n", 0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(activity.isFinishing());
    }
}
