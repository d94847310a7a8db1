package com.project.common.base;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * The app's Application as the tests and the start command run it (Robolectric takes a class named
 * Test + the manifest's application name, in its package, in place of that application).
 * <p>
 * Android creates the manifest's content providers when the process starts, after the application
 * is attached and before its onCreate. Robolectric 4.18 creates none (AndroidTestEnvironment installs
 * them only when told to, and nothing tells it), so e.g. SoulPermission's InitProvider never handed
 * it the application and every permission check failed. This does the process start's step, as
 * Robolectric itself would: attach each provider and register it under its authorities. File
 * providers are left out: androidx caches their roots statically, which would outlive this test's
 * files in the test JVM.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        installProviders();
        super.onCreate();
    }

    private void installProviders() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo provider : info.providers) {
                Class<? extends ContentProvider> cls = Class.forName(provider.name).asSubclass(ContentProvider.class);
                if (androidx.core.content.FileProvider.class.isAssignableFrom(cls)) continue;
                ContentProvider instance = cls.getDeclaredConstructor().newInstance();
                instance.attachInfo(this, provider);
                for (String authority : provider.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, instance);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot create the manifest's providers", e);
        }
    }
}
