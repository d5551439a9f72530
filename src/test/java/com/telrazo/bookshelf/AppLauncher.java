/*
 * Picks the screen to start from the package's launch intent or from the activity property, then
 * adds any extras. It builds that activity through its full lifecycle and grants its last
 * permission request. Then it prints the visible view tree and any dialog that is showing. After
 * six more seconds of main-looper time it reads every activity the screen started, printing each
 * one and also starting each explicit one. Last, it reports whether the screen is finishing.
 */
package com.telrazo.bookshelf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README), not a test: starts the app under Robolectric the way Android
 * does, from the manifest's application class and launcher, grants what the screen asks for as a
 * user would, prints what the screen shows and which screen it goes on to. -Dactivity names
 * another screen to start instead, and -Dextras=key=value,... adds Intent extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Comes from the manifest's launcher activity; it is null when there is none and no
        // activity property is given, and the line resolving the class then fails.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("activity", "");
        if (!activity.isEmpty()) {
            // A leading dot is relative to the package: for package p, ".X" becomes "p.X"; any
            // other name is used as given.
            intent = new Intent().setClassName(app, activity.startsWith(".") ? app.getPackageName() + activity : activity);
        }
        // Each pair splits at the first '=', so a value may contain '='. Pairs without one,
        // including the empty string from an unset property, are skipped. Only the literal true
        // and false become boolean extras, e.g. -Dextras=a=1,b=true gives a the String "1" and b
        // the boolean true.
        for (String pair : System.getProperty("extras", "").split(",")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length < 2) continue;
            if (keyValue[1].equals("true") || keyValue[1].equals("false")) {
                intent.putExtra(keyValue[0], Boolean.parseBoolean(keyValue[1]));
            } else {
                intent.putExtra(keyValue[0], keyValue[1]);
            }
        }
        // Needs an explicit component; the class is loaded from the test class path and must
        // extend Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, postCreate, resume and visible, so the screen is fully shown
        // before anything is printed.
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        System.out.println("Screen: " + screenClass.getName());
        // Only the last permission request is seen; the answer goes straight to the activity's
        // onRequestPermissionsResult with its own request code and every result granted.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Asks for: " + Arrays.toString(request.requestedPermissions) + " (granted)");
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Lets 100 ms of posted work run, so views filled in just after creation appear in the
        // printout.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // Six more seconds of main-looper time lets delayed work start the next screen before the
        // started activities are read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // getNextStartedActivity removes each intent it returns, so the loop ends once all have
        // been read.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            // Intents with neither a component nor data are not printed.
            if (next.getComponent() != null || next.getData() != null) {
                System.out.println("Goes on to: " + (next.getComponent() != null ? next.getComponent().getClassName() : next));
            }
            if (next.getComponent() != null) {
                // the screen it goes on to starts too, as on a device
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            }
        }
        System.out.println("Finishing: " + screen.isFinishing());
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views whose id is not positive, such as the no-id value -1, print no id; the others
        // print their resource entry name.
        String id = view.getId() > 0 ? " #" + idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an
            // id not defined in resources, and then the number is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
