package cn.torvavel.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Opens a screen for a link. A full URL ({@link #to}) or an app path ({@link #toPath}, put under the app's link
 * scheme and host: the string resources {@code data_scheme} and {@code data_host}) becomes a VIEW intent, which a
 * subclass may rewrite or take over in {@link #onIntercept}; it then goes to the app's own screen that declares the
 * link, or, once {@link #allowJumpThirdApp()} was called, to whichever app handles it.
 */
public class Router {
    private static final String TAG = "Router";

    private final Context context;
    private final Fragment fragment;
    private Bundle extras;
    private boolean thirdAppAllowed;

    protected Router(Context context) {
        this.context = context;
        this.fragment = null;
    }

    protected Router(Fragment fragment) {
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public Router setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public boolean to(String url) {
        return to(url, -1);
    }

    public boolean to(String url, int requestCode) {
        return !TextUtils.isEmpty(url) && to(Uri.parse(url), requestCode);
    }

    public boolean to(Uri uri, int requestCode) {
        if (uri == null || context == null) return false;
        if (TextUtils.isEmpty(uri.getScheme())) uri = withAppHost(uri.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) intent.putExtras(extras);
        if (onIntercept(context, fragment, intent, requestCode)) return true;
        Intent target = thirdAppAllowed ? intent : queryIntent(context, intent);
        if (target == null) {
            Log.w(TAG, "no screen for " + uri);
            return false;
        }
        try {
            startActivity(context, fragment, target, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no screen for " + uri, e);
            return false;
        }
    }

    public boolean toPath(String path) {
        return toPath(path, -1);
    }

    public boolean toPath(String path, int requestCode) {
        return !TextUtils.isEmpty(path) && to(withAppHost(path), requestCode);
    }

    /** A subclass's chance to rewrite the intent, or to handle it itself (true: nothing more is started). */
    protected boolean onIntercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        return false;
    }

    /** Lets this navigation leave the app for another app that handles the link. */
    protected void allowJumpThirdApp() {
        thirdAppAllowed = true;
    }

    /** The intent bound to the app's own screen that declares the link, or null when none does. */
    protected Intent queryIntent(Context context, Intent intent) {
        Intent own = new Intent(intent).setPackage(context.getPackageName());
        return context.getPackageManager().resolveActivity(own, 0) != null ? own : null;
    }

    protected void startActivity(Context context, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            if (requestCode >= 0) fragment.startActivityForResult(intent, requestCode);
            else fragment.startActivity(intent);
        } else if (context instanceof Activity) {
            if (requestCode >= 0) ((Activity) context).startActivityForResult(intent, requestCode);
            else context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private Uri withAppHost(String path) {
        Uri.Builder builder = Uri.parse(path).buildUpon();
        String scheme = appString("data_scheme"), host = appString("data_host");
        if (scheme != null) builder.scheme(scheme);
        if (host != null) builder.authority(host);
        return builder.build();
    }

    private String appString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
