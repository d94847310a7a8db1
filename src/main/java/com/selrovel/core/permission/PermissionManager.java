/*
 * Checks a set of runtime permissions. For any not yet granted, it adds a view-less
 * RequestFragment to the activity; the fragment asks the system, turns the answer into one of the
 * three AnrMonitor outcomes and removes itself. The singleton holds no state, and the callback
 * lives only on the fragment, for one request.
 */
package com.selrovel.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to an {@link AnrMonitor}. The request runs
 * through a fragment without a view, so the host activity needs no result handling of its own.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final String TAG = "core_permission_request";

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only missing permissions are requested. For example, asking for CAMERA and RECORD_AUDIO with
     * CAMERA already held requests RECORD_AUDIO alone. With none missing, onGranted(true) runs at
     * once and synchronously.
     */
    public void request(Activity activity, AnrMonitor callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(true);
            return;
        }
        // Without a FragmentActivity no fragment can be added, so the missing permissions are
        // reported as denied without asking the user.
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(missing);
            return;
        }
        RequestFragment f = new RequestFragment();
        // The callback is a plain field, not part of the arguments. A fragment re-created by the
        // system therefore has none and removes itself in onCreate.
        f.callback = callback;
        Bundle args = new Bundle();
        args.putStringArray("permissions", missing.toArray(new String[0]));
        f.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        AnrMonitor callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] perms = getArguments() != null ? getArguments().getStringArray("permissions") : null;
            // Also covers a missing argument bundle; in that case nothing is reported to anyone.
            if (callback == null || perms == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is fixed; the answer comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(perms, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> never = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A missing entry in grantResults, as when the request is interrupted, counts as
                // denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // After a denial, no rationale to show means the system will not ask again, so
                    // the permission also goes on the never list.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[i])) {
                        never.add(permissions[i]);
                    }
                }
            }
            // Kept in a local before the fragment is removed. Then exactly one method runs:
            // onGranted when nothing was denied, onDenied when every denied permission can be
            // asked again, and onElse when at least one cannot.
            AnrMonitor cb = callback;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) cb.onGranted(false);
            else if (never.isEmpty()) cb.onDenied(denied);
            else cb.onElse(denied, never);
        }
    }

}
