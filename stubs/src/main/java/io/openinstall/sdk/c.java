// Stand-in for the OpenInstall SDK's internals (io.openinstall.sdk.c, not served): what the facade stores between
// calls (context, AppKey, configuration, the callback after the permission request, the clipboard and other
// switches, the tracking data).
package io.openinstall.sdk;

import android.content.ClipData;
import android.content.Context;

import com.fm.openinstall.Configuration;

public class c {
    private static final c INSTANCE = new c();
    private Context context;
    private String appKey;
    private Configuration configuration;
    private Runnable callback;
    private boolean clipBoardEnabled = true;
    private boolean serialEnabled = true;
    private boolean encrypt;
    private ClipData trackData;

    public static c a() { return INSTANCE; }

    public void a(Context context) { this.context = context; }
    public Context b() { return context; }
    public void a(String appKey) { this.appKey = appKey; }
    public void a(Configuration configuration) { this.configuration = configuration; }
    public Configuration d() { return configuration; }
    public void a(Runnable callback) { this.callback = callback; }
    public Runnable j() { return callback; }
    public void a(boolean clipBoardEnabled) { this.clipBoardEnabled = clipBoardEnabled; }
    public void b(boolean serialEnabled) { this.serialEnabled = serialEnabled; }
    public void c(boolean encrypt) { this.encrypt = encrypt; }
    public void a(ClipData trackData) { this.trackData = trackData; }
}
