// Stand-in for SoulPermission (com.qw.soul.permission.SoulPermission): checks permissions through the Android
// permission API and requests the missing ones from the activity on top (through a headless fragment), then
// calls back granted or denied.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private static final String FRAGMENT_TAG = "soul_permission_request";

    private Application application;
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        // once per application (a process has one; a test JVM starts a new one for each test)
        if (INSTANCE.application == application) {
            return;
        }
        INSTANCE.application = application;
        INSTANCE.top = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { INSTANCE.top = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { INSTANCE.top = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (INSTANCE.top.get() == activity) {
                    INSTANCE.top = new WeakReference<>(null);
                }
            }
        });
    }

    public Permission[] checkPermissions(String... names) {
        Activity activity = top.get();
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            int grant = ContextCompat.checkSelfPermission(application, names[i]);
            boolean rationale = activity != null && grant != PackageManager.PERMISSION_GRANTED
                    && activity.shouldShowRequestPermissionRationale(names[i]);
            result[i] = new Permission(names[i], grant, rationale);
        }
        return result;
    }

    public void checkAndRequestPermission(String name, final CheckRequestPermissionListener listener) {
        checkAndRequestPermissions(Permissions.build(name), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                listener.onPermissionOk(allPermissions[0]);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                listener.onPermissionDenied(refusedPermissions[0]);
            }
        });
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (Permission p : checkPermissions(names)) {
            if (!p.isGranted()) {
                missing.add(p.permissionName);
            }
        }
        Activity activity = top.get();
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(checkPermissions(names));
        } else if (activity == null || activity.isFinishing()) {
            deliver(names, listener);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.names = names;
            fragment.missing = missing.toArray(new String[0]);
            fragment.listener = listener;
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    private void deliver(String[] names, CheckRequestPermissionsListener listener) {
        Permission[] all = checkPermissions(names);
        List<Permission> refused = new ArrayList<>();
        for (Permission p : all) {
            if (!p.isGranted()) {
                refused.add(p);
            }
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /** Asks the system for the missing permissions once it is attached, and reports when the answer comes. */
    public static class RequestFragment extends Fragment {
        String[] names;
        String[] missing;
        CheckRequestPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // re-created by the system after the request was lost: nobody waits for it
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            INSTANCE.deliver(names, listener);
        }
    }
}
