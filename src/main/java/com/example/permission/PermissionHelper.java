/*
 * Collects permission names through with(...).permissions(...) and checks each one when request()
 * is called. When none is missing it answers at once. Otherwise it adds a RequestFragment that
 * asks for the missing ones. The fragment merges the system's answer into the list of names
 * already granted, removes itself, and passes the result to the callback.
 */
package com.example.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests the permissions not yet granted and calls back once with the outcome. The answer comes
 * to a headless fragment, so the activity needs no result handling of its own.
 */
public class PermissionHelper {
    private static final String TAG = "permission_helper";
    private static final int REQUEST_CODE = 1;
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(FragmentActivity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permissions(List<String> permissions) {
        // Appends, so calling permissions twice asks for both lists, and a duplicate name is
        // checked and reported twice.
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(IResultCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean has = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (has ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            // No system prompt in this case: the callback runs before request returns, with an
            // empty denied list. With no permissions at all it also reports true.
            callback.onResult(true, granted, missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.granted = granted;
        fragment.callback = callback;
        // commitNow attaches the fragment at once, so it is added to the activity before
        // requestPermissions is called on it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {
        private List<String> granted = new ArrayList<>();
        private IResultCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A name with no matching result, as when grantResults is shorter or empty, counts
                // as denied.
                boolean has = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                (has ? granted : denied).add(permissions[i]);
            }
            // The fragment removes itself before calling back; commitAllowingStateLoss lets this
            // run even after the activity has saved its state.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // callback is only set by request, so a fragment instance created any other way drops
            // the result.
            if (callback != null) {
                callback.onResult(denied.isEmpty(), granted, denied);
            }
        }
    }
}
