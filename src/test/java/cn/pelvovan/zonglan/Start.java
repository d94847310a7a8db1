package cn.pelvovan.zonglan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.base.MyApplication;
import com.project.common.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The host's part of the start command (tools/start): runs the program in Robolectric as Android would.
 * It sends the manifest's MAIN/LAUNCHER intent (or the intent given), brings up every activity the program
 * starts and hands results back to their callers, starts the services it starts, delivers the user input
 * in order, then prints the shown activity with its visible texts and writes a PNG of the screen.
 * Arguments, one per line in target/start/args.txt:
 * {@code --agreed} (an earlier run: the privacy terms were agreed and the guides seen), {@code --intent <activity or service class | /arouter/path | uri>}, {@code --extra key=value} (also {@code key:int=1},
 * {@code key:bool=true}, {@code key:bytes=text}, {@code key:strings=a|b}), then input: {@code tap:<text>}, {@code tap:#<view id>},
 * {@code press:<text>|#<view id>} (a long press), {@code type:#<view id>=<text>}, {@code key:enter} (the keyboard's action key
 * on the focused field), {@code swipe:left|right|up|down[:<text>|:#<view id>]} (from that view), {@code allow} / {@code deny} (answer the
 * permission asked for), {@code notification:<text>} (tap the notification that holds it), {@code js:<handler>=<json>} (the shown
 * page's script calls the app's handler), {@code reply:<handler>=<json>} (the page answers the app's call to its handler), {@code back},
 * {@code wait:<ms>}; a typed {@code sms:<mobile>} is the code that the backend stand-in texted to that phone. After each
 * input every web page finishes loading, as a browser's would; each call the app makes to a page is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Start.Page.class)
public class Start {

    /** A web page: the app's calls to it are printed when made, and its JsBridge calls wait there for the page's reply. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        static final String BRIDGE = "WebViewJavascriptBridge._handleMessageFromNative(";
        /** The app's calls that wait for the page's answer: handler name, callback id. */
        final Map<String, String> waiting = new HashMap<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) System.out.println("[start] to the page: " + url); // runs in the page, loads none
            else super.loadUrl(url);
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            if (script.startsWith("(function(){if(window.WebViewJavascriptBridge)")) return; // the bridge's own script
            if (script.startsWith(BRIDGE)) {
                try {
                    org.json.JSONObject m = new org.json.JSONObject((String) new org.json.JSONTokener(
                            script.substring(BRIDGE.length(), script.length() - 2)).nextValue());
                    if (m.has("callbackId")) waiting.put(m.getString("handlerName"), m.getString("callbackId"));
                    script = m.has("responseId") ? "answer " + m.opt("responseData") : "callHandler " + m.opt("handlerName") + " " + m.opt("data");
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            System.out.println("[start] to the page: " + (script.length() > 300 ? script.substring(0, 300) + "…" : script));
        }
    }

    @Test
    public void run() throws Exception {
        Path argsFile = Paths.get(System.getProperty("start.args", "target/start/args.txt"));
        List<String> args = Files.exists(argsFile) ? Files.readAllLines(argsFile, StandardCharsets.UTF_8) : new ArrayList<>();
        String target = null;
        Bundle extras = new Bundle();
        List<String> input = new ArrayList<>();
        for (int i = 0; i < args.size(); i++) {
            String a = args.get(i).trim();
            if (a.isEmpty()) continue;
            if (a.equals("--intent")) target = args.get(++i).trim();
            else if (a.equals("--agreed")) agreed();
            else if (a.equals("--extra")) putExtra(extras, args.get(++i).trim());
            else input.add(a);
        }
        Host host = new Host();
        host.seen = true;
        if (target == null) host.launch();
        else host.start(target, extras);
        host.finishLoads();
        for (String in : input) {
            host.input(in);
            host.finishLoads();
            System.out.println("[start] after " + in + ": " + host.describeTop());
        }
        Path png = Paths.get("target/start/screen.png");
        host.screenshot(png);
        System.out.println(host.report());
        System.out.println("[start] screen: " + png.toAbsolutePath());
    }

    /**
     * --agreed: an earlier run, in which the user agreed to the privacy terms and saw the splash's guide pages and Main's
     * feature guide; the application then starts its SDKs as its onCreate does for such a user.
     */
    static void agreed() {
        Application app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveBoolean(app, "agree_protocol", true);
        SharePrefUtil.saveBoolean(app, "isShowGuide", true);
        SharePrefUtil.saveBoolean(app, "isShowYD", true);
        SharePrefUtil.saveBoolean(app, "FirstOpenV7", false);
        MyApplication.getInstance().delayInit();
    }

    static void putExtra(Bundle b, String kv) {
        int eq = kv.indexOf('=');
        String key = kv.substring(0, eq), value = kv.substring(eq + 1);
        if (key.endsWith(":int")) b.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":bool")) b.putBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else if (key.endsWith(":bytes")) b.putByteArray(key.substring(0, key.length() - 6), value.getBytes(StandardCharsets.UTF_8));
        else if (key.endsWith(":strings")) b.putStringArrayList(key.substring(0, key.length() - 8), new ArrayList<>(Arrays.asList(value.split("\\|"))));
        else b.putString(key, value);
    }

    /** The Android host: a back stack of activities, the services started, and the user's input. */
    public static final class Host {
        static {
            backend.Backend.start(); // the app's own server, on this machine (stubs/server)
        }

        final Application app = RuntimeEnvironment.getApplication();
        final Deque<Screen> stack = new ArrayDeque<>();
        final List<Service> services = new ArrayList<>();
        /** What each web page on screen last loaded: each load finishes once. */
        final Map<WebView, List<Object>> loads = new WeakHashMap<>();
        /**
         * Texts and taps take only what the user sees (the start command): the shown activity's window and the windows
         * over it, the views inside them. Tests may look further: every window, every view shown.
         */
        public boolean seen;
        /** A request outside the app (the system's permission dialog, the overlay setting) that waits for allow / deny. */
        Intent asked;
        Activity askedBy;

        public Host() {
            installProviders();
            // the device is online: its active network reaches the internet (as the app's offline checks ask)
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            // the device's storage is mounted, as a phone's is
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // the device's media player takes any media it is given as a minute-long clip
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }

        /**
         * The manifest's content providers, created as Android creates them when the app's process starts. File
         * providers are left out: androidx keeps their roots in a static cache, which would outlive this test's files
         * in the test JVM.
         */
        private void installProviders() {
            try {
                android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                        android.content.pm.PackageManager.GET_PROVIDERS);
                if (info.providers == null) return;
                for (android.content.pm.ProviderInfo provider : info.providers) {
                    Class<? extends android.content.ContentProvider> cls = Class.forName(provider.name)
                            .asSubclass(android.content.ContentProvider.class);
                    if (androidx.core.content.FileProvider.class.isAssignableFrom(cls)) continue;
                    android.content.ContentProviderClient client = app.getContentResolver()
                            .acquireContentProviderClient(provider.authority.split(";")[0]);
                    if (client != null) {
                        client.close();
                        continue;
                    }
                    Robolectric.buildContentProvider(cls).create(provider);
                }
            } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("cannot create the manifest's providers", e);
            }
        }

        static final class Screen {
            final ActivityController<? extends Activity> controller;
            /** The activity that started this one for a result, and the intent it started (null when for none). */
            final Activity caller;
            final Intent request;

            Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
                this.controller = controller;
                this.caller = caller;
                this.request = request;
            }

            Activity activity() {
                return controller.get();
            }
        }

        /** Sends the launcher intent, as the home screen does. */
        public Host launch() {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open(intent, -1, null);
            settle(1500);
            return this;
        }

        /** Starts an activity class, an ARouter path or a URI, like {@code am start}. */
        public Host start(String target, Bundle extras) throws ClassNotFoundException {
            if (target.startsWith("/")) {
                ARouter.getInstance().build(target).with(extras).navigation();
            } else if (target.contains(":")) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).putExtras(extras), -1, null);
            } else {
                String name = target.contains(".") ? target : app.getPackageName() + "." + target;
                Class<?> cls = Class.forName(name);
                if (Service.class.isAssignableFrom(cls)) app.startService(new Intent(app, cls).putExtras(extras)); // am startservice
                else open(new Intent(app, cls).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
            }
            settle(1500);
            return this;
        }

        public Activity top() {
            return stack.isEmpty() ? null : stack.peek().activity();
        }

        public void input(String in) throws InterruptedException {
            long ms = 1000; // the time the program is given after an input
            if (in.equals("back")) {
                back();
            } else if (in.startsWith("wait")) {
                ms = in.contains(":") ? Long.parseLong(in.substring(5)) : 1000;
            } else if (in.startsWith("tap:")) {
                View v = find(in.substring(4));
                while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
                if (v == null) throw new IllegalArgumentException("nothing to tap for " + in + "\n" + report());
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else {
                    v.performClick();
                }
            } else if (in.startsWith("press:")) {
                View v = find(in.substring(6));
                if (v == null) throw new IllegalArgumentException("nothing to press for " + in + "\n" + report());
                // a finger held on the view's middle, then lifted
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long down = android.os.SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                idleFor(1000);
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y, 0));
            } else if (in.equals("key:enter")) {
                // the keyboard's action key: the field's IME action (Android sends the Enter key on where it is not taken)
                EditText field = null;
                for (View root : roots()) if (root.findFocus() instanceof EditText) field = (EditText) root.findFocus();
                if (field == null) throw new IllegalArgumentException("no text field has the focus\n" + report());
                field.getViewRootImpl().windowFocusChanged(true); // the keyboard types into the window that has the focus
                shadowOf(Looper.getMainLooper()).idle();
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
            } else if (in.equals("allow") || in.equals("deny")) {
                answer(in.equals("allow"));
            } else if (in.startsWith("notification:")) {
                NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                StatusBarNotification tapped = null;
                for (StatusBarNotification sbn : nm.getActiveNotifications()) {
                    Notification n = sbn.getNotification();
                    if ((shadowOf(n).getContentTitle() + "\n" + shadowOf(n).getContentText()).contains(in.substring(13))) tapped = sbn;
                }
                if (tapped == null) throw new IllegalArgumentException("no notification holds " + in + "\n" + report());
                try {
                    tapped.getNotification().contentIntent.send();
                } catch (android.app.PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(tapped.getTag(), tapped.getId());
            } else if (in.startsWith("js:")) {
                js(in.substring(3, in.indexOf('=')), in.substring(in.indexOf('=') + 1));
                return;
            } else if (in.startsWith("reply:")) {
                reply(in.substring(6, in.indexOf('=')), in.substring(in.indexOf('=') + 1));
            } else if (in.startsWith("swipe:")) {
                swipe(in.substring(6));
            } else if (in.startsWith("type:")) {
                int eq = in.indexOf('=');
                View v = find(in.substring(5, eq));
                if (v instanceof ViewGroup && !(v instanceof EditText)) v = firstEditText((ViewGroup) v); // a compound field (rich text editor)
                if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + in + "\n" + report());
                String text = in.substring(eq + 1);
                // sms:<mobile> is the code the backend stand-in texted to that phone, as its user reads it
                if (text.startsWith("sms:")) text = backend.Backend.smsCode(text.substring(4));
                v.requestFocus();
                ((EditText) v).setText(text);
            } else {
                throw new IllegalArgumentException("unknown input " + in);
            }
            settle(ms);
        }

        /** The user's answer to the permission asked for: the system's permission dialog, or the overlay setting. */
        private void answer(boolean allow) {
            if (asked == null) throw new IllegalArgumentException("no permission is asked for\n" + report());
            Intent request = asked;
            asked = null;
            Intent result = null;
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(request.getAction())) {
                ShadowSettings.setCanDrawOverlays(allow); // the setting's switch, then back to the app (no result)
            } else {
                String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] grants = new int[names.length];
                if (allow) shadowOf(app).grantPermissions(names);
                else shadowOf(app).denyPermissions(names);
                Arrays.fill(grants, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants);
            }
            if (!askedBy.isDestroyed()) shadowOf(askedBy).receiveResult(request, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }

        /** The web pages: a new load is printed and finishes as a browser's does. */
        public void finishLoads() {
            boolean finished = false;
            for (WebView web : webViews()) {
                ShadowWebView page = shadowOf(web);
                List<Object> load = Arrays.asList(page.getLastLoadedUrl(), page.getLastLoadData(), page.getLastLoadDataWithBaseURL());
                List<Object> before = loads.put(web, load);
                if (load.equals(before) || load.equals(Arrays.asList(null, null, null))) continue;
                int i = 0; // the new load: a URL, data, or data with a base URL
                while (load.get(i) == null || (before != null && load.get(i).equals(before.get(i)))) i++;
                String url = i == 0 ? page.getLastLoadedUrl() : i == 2 && page.getLastLoadDataWithBaseURL().baseUrl != null
                        ? page.getLastLoadDataWithBaseURL().baseUrl : "about:blank";
                String data = i == 1 ? page.getLastLoadData().data : i == 2 ? page.getLastLoadDataWithBaseURL().data : null;
                System.out.println("[start] page: " + (data == null ? url : data.trim().split("\n")[0]));
                if (page.getWebViewClient() != null) page.getWebViewClient().onPageFinished(web, url);
                if (page.getWebChromeClient() != null) page.getWebChromeClient().onProgressChanged(web, 100);
                finished = true;
            }
            if (finished) settle(500);
        }

        /** A page's script calls the app: a JavaScript interface's method, or a handler on the page's bridge. */
        private void js(String handler, String json) {
            for (WebView web : webViews()) {
                try {
                    java.lang.reflect.Field field = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
                    field.setAccessible(true);
                    for (Object bridge : ((Map<?, ?>) field.get(shadowOf(web))).values()) {
                        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                            if (!m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                            m.setAccessible(true);
                            Object answer;
                            if (m.getName().equals(handler)) {
                                answer = m.getParameterCount() == 0 ? m.invoke(bridge) : m.invoke(bridge, json);
                            } else if (web instanceof BridgeWebView && m.getName().equals("send")) { // JsBridge's message
                                answer = m.invoke(bridge, new org.json.JSONObject().put("handlerName", handler).put("data", json)
                                        .put("callbackId", "start_" + handler).toString());
                            } else {
                                continue;
                            }
                            settle(1000);
                            if (answer != null) System.out.println("[start] js " + handler + " returned: " + answer);
                            finishLoads();
                            return;
                        }
                    }
                } catch (ReflectiveOperationException | org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalArgumentException("no page has the handler " + handler + "\n" + report());
        }

        /** A page answers the app's call to its handler, as the page's script does: the app's callback runs. */
        private void reply(String handler, String json) {
            for (WebView web : webViews()) {
                String id = ((Page) Shadow.extract(web)).waiting.remove(handler);
                Object bridge = shadowOf(web).getJavascriptInterface("lzyzsdJsBridge");
                if (id == null || bridge == null) continue;
                try {
                    java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
                    send.setAccessible(true);
                    send.invoke(bridge, "{\"responseId\":" + org.json.JSONObject.quote(id) + ",\"responseData\":" + json + "}");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            throw new IllegalArgumentException("no page has a call to " + handler + " to answer\n" + report());
        }

        /** The web pages of every window, the newest first: a covered page loads and runs its script too. */
        private static List<WebView> webViews() {
            List<WebView> out = new ArrayList<>();
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0; i--) collect(windows.get(i), out, WebView.class);
            return out;
        }

        /**
         * Runs what the main looper holds for {@code ms} of clock time. Robolectric moves the clock on by itself for each
         * frame of an animation, so a screen that animates without end would keep it busy for ever: a task a second past
         * that time stops it there. On each frame of the clock the display draws the windows that changed, so what goes
         * on as it is drawn (a pager's or a list's smooth scroll) runs on.
         */
        private void idleFor(long ms) {
            android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
            Runnable display = new Runnable() {
                @Override
                public void run() {
                    for (View root : windows()) {
                        if (!root.isDirty()) continue;
                        android.graphics.Picture frame = new android.graphics.Picture();
                        root.draw(frame.beginRecording(root.getWidth(), root.getHeight()));
                        frame.endRecording();
                    }
                    main.postDelayed(this, 16);
                }
            };
            main.postDelayed(display, 16);
            bounded(ms, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)));
            main.removeCallbacks(display);
        }

        private static void bounded(long ms, Runnable run) {
            Overrun stop = new Overrun();
            android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
            main.postDelayed(stop, ms + 1000);
            try {
                run.run();
            } catch (Overrun e) {
                if (e != stop) throw e;
            } finally {
                main.removeCallbacks(stop);
            }
        }

        private static final class Overrun extends RuntimeException implements Runnable {
            Overrun() {
                super(null, null, false, false);
            }

            @Override
            public void run() {
                throw this;
            }
        }

        /** Runs the main looper and the program's threads for {@code ms} of clock time, following starts and finishes. */
        public void settle(long ms) {
            boolean busy = step();
            for (long t = 0; (t < ms || busy) && t < ms + 10_000; t += 100) {
                idleFor(100);
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                busy = step();
            }
        }

        private boolean step() {
            boolean changed = false;
            Intent next;
            // Robolectric hands the started intents back newest first: they are opened in the order they were started.
            // An activity started for a result was started by the one on top; Robolectric keeps its request code beside
            // it, and keeps it there when it leaves the app (a picker, the system's dialog) for whoever answers it.
            Activity caller = top();
            Deque<Intent> started = new ArrayDeque<>();
            while ((next = shadowOf(app).getNextStartedActivity()) != null) started.push(next);
            List<ShadowActivity.IntentForResult> forResults = startedForResults();
            for (Intent intent : started) {
                ShadowActivity.IntentForResult forResult = null;
                for (ShadowActivity.IntentForResult f : forResults) if (f.intent == intent) forResult = f;
                if (open(intent, forResult == null ? -1 : forResult.requestCode, caller)) forResults.remove(forResult);
                changed = true;
            }
            started.clear();
            while ((next = shadowOf(app).getNextStartedService()) != null) started.push(next);
            for (Intent intent : started) {
                startService(intent);
                changed = true;
            }
            for (Screen s : new ArrayList<>(stack)) {
                if (!s.activity().isFinishing()) continue;
                boolean wasTop = s == stack.peek();
                List<Screen> below = new ArrayList<>(stack);
                int at = below.indexOf(s);
                stack.remove(s);
                close(s, wasTop, at + 1 < below.size() ? below.get(at + 1) : null);
                changed = true;
            }
            return changed;
        }

        @SuppressWarnings("unchecked")
        private static List<ShadowActivity.IntentForResult> startedForResults() {
            try {
                java.lang.reflect.Field field = ShadowInstrumentation.class.getDeclaredField("startedActivitiesForResults");
                field.setAccessible(true);
                return (List<ShadowActivity.IntentForResult>) field.get(org.robolectric.shadow.api.Shadow.extract(
                        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Opens an activity of the app as the system does, or tells that the intent leaves the app (then false). */
        private boolean open(Intent request, int requestCode, Activity caller) {
            Intent intent = request;
            if (requestCode < 0) caller = null;
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                    System.out.println("[start] outside the app: " + intent);
                    if (caller != null && (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())
                            || Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction()))) { // it waits for allow / deny
                        asked = intent;
                        askedBy = caller;
                    }
                    return false;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                intent = new Intent(intent).setComponent(component);
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] not in the build: " + component.getClassName());
                return false;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (Screen s : stack) {
                    if (s.activity().getClass() != cls) continue;
                    while (stack.peek() != s) close(stack.pop(), false, s);
                    s.controller.newIntent(intent);
                    s.controller.resume();
                    return true;
                }
            }
            Screen below = stack.peek();
            if (below != null) below.controller.pause();
            System.out.println("[start] start " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(new Screen(controller, caller, request));
            bounded(0, controller::setup);
            if (below != null) below.controller.stop();
            return true;
        }

        /** Closes a finished screen: its result goes to the activity that asked for it, and the one below comes back. */
        private void close(Screen s, boolean wasTop, Screen below) {
            System.out.println("[start] finish " + s.activity().getClass().getName());
            if (wasTop) s.controller.pause();
            if (s.caller != null && !s.caller.isDestroyed()) {
                shadowOf(s.caller).receiveResult(s.request, shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
            }
            if (below != null && wasTop && !below.activity().isFinishing()) {
                below.controller.restart();
                below.controller.resume();
            }
            s.controller.stop().destroy();
        }

        private void startService(Intent intent) {
            try {
                Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get());
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("[start] service not started: " + intent + " (" + e + ")");
            }
        }

        /**
         * A finger drawn across the middle of the topmost window, to the {@code left}, {@code right}, {@code up} (a list
         * scrolls on towards its end) or {@code down} (a pull to refresh); up and down start inside the list that the
         * swipe moves, the topmost one under the window's centre that scrolls or pulls to refresh. With
         * {@code <direction>:<text>} or {@code <direction>:#<view id>} the finger starts on that view instead.
         */
        private void swipe(String direction) {
            String[] on = direction.split(":", 2);
            direction = on[0];
            View start = on.length > 1 ? find(on[1]) : null, root = start == null ? null : start.getRootView();
            if (on.length > 1 && start == null) throw new IllegalArgumentException("nothing to swipe for " + on[1] + "\n" + report());
            for (View r : start == null ? roots() : new View[0]) { // the topmost window that takes touches (a toast does not)
                if (!(r.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                        || (((android.view.WindowManager.LayoutParams) r.getLayoutParams()).flags
                        & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) root = r;
            }
            if (root == null) throw new IllegalArgumentException("nothing on screen to swipe");
            int dx = direction.equals("right") ? 1 : direction.equals("left") ? -1 : 0;
            int dy = direction.equals("down") ? 1 : direction.equals("up") ? -1 : 0;
            if (dx == dy) throw new IllegalArgumentException("swipe:left, right, up or down, not " + direction);
            float x = root.getWidth() / 2f, y = root.getHeight() / 2f, sx = dx * root.getWidth() * 0.35f, sy = dy * root.getHeight() * 0.3f;
            View list = dy == 0 || start != null ? null : scroller(root, (int) x, (int) y);
            if (start != null) { // from the view's middle
                Rect r = new Rect();
                start.getGlobalVisibleRect(r);
                x = r.exactCenterX() + sx;
                y = r.exactCenterY() + sy;
            } else if (list != null) { // from inside the list: its middle, and a tenth of its height from its edge at the most
                Rect r = new Rect();
                list.getGlobalVisibleRect(r);
                x = r.centerX();
                y = Math.max(r.top + r.height() / 10f, Math.min(r.bottom - r.height() / 10f, y - sy)) + sy;
            }
            long down = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - sx, y - sy, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - sx + 2 * sx * i / 10, y - sy + 2 * sy * i / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + sx, y + sy, 0));
        }

        /** The topmost view at (x, y) of a window that scrolls vertically or pulls to refresh, or null. */
        private static View scroller(View v, int x, int y) {
            Rect r = new Rect();
            if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
            for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
                View found = scroller(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) return found;
            }
            return v.canScrollVertically(1) || v.canScrollVertically(-1) || v.getClass().getName().contains("Refresh") ? v : null;
        }

        private void back() {
            View[] roots = roots();
            View topRoot = roots.length == 0 ? null : roots[roots.length - 1];
            Activity a = top();
            if (topRoot != null && (a == null || topRoot != a.getWindow().getDecorView())) {
                topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                topRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (a != null) {
                a.onBackPressed();
            }
        }

        /**
         * The windows on screen, bottom first: each activity's window (when only the seen counts, the shown activity's)
         * with its dialogs and pop-ups over it (as the window manager stacks an activity's windows, whatever order they
         * were added in), then the others: the windows of no activity (toasts, overlays), and when all count the rest.
         */
        public View[] roots() {
            List<View> shown = windows(), out = new ArrayList<>();
            for (View base : shown) {
                if (type(base) != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                        || seen && (top() == null || base != top().getWindow().getDecorView())) continue;
                int i = out.size();
                for (out.add(base); i < out.size(); i++) { // a window over it: by its activity or its window
                    for (View v : shown) {
                        if (!out.contains(v) && token(v) != null && (token(v) == token(out.get(i)) || token(v) == out.get(i).getWindowToken())) out.add(v);
                    }
                }
            }
            for (View v : shown) if (!out.contains(v) && (!seen || type(v) >= android.view.WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW)) out.add(v);
            return out.toArray(new View[0]);
        }

        /** Every window that the window manager holds, in the order they were added. */
        private static List<View> windows() {
            WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
            List<View> out = new ArrayList<>();
            for (String name : wm.getViewRootNames()) {
                View v = wm.getRootView(name);
                if (v != null && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        }

        private static int type(View root) {
            return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
        }

        private static Object token(View root) {
            return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token : null;
        }

        /** A view by {@code #id-name} or by its text, in the topmost window that shows it. */
        public View find(String what) {
            View[] roots = laidOut();
            int id = what.startsWith("#") ? app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName()) : 0;
            for (int i = roots.length - 1; i >= 0; i--) {
                View v = first(roots[i], c -> what.startsWith("#") ? id != 0 && c.getId() == id : hasText(c, what, true));
                if (v == null && !what.startsWith("#")) v = first(roots[i], c -> hasText(c, what, false));
                if (v != null) return v;
            }
            return null;
        }

        private static View firstEditText(ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                View found = c instanceof EditText ? c : c instanceof ViewGroup ? firstEditText((ViewGroup) c) : null;
                if (found != null) return found;
            }
            return null;
        }

        /** Shown with a width and height (its parents too), and inside its window (not on a pager's page off screen, nor scrolled out) when only the seen counts. */
        private boolean onScreen(View v) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if ((p.getWidth() == 0 || p.getHeight() == 0) && !(p instanceof android.webkit.WebView)) return false; // Robolectric sizes no WebView
            }
            return v.isShown() && (!seen || v.getGlobalVisibleRect(new Rect()));
        }

        private static boolean hasText(View v, String text, boolean exact) {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            return t != null && (exact ? t.toString().trim().equals(text) : t.toString().contains(text));
        }

        /** The first view shown that matches, in the tree's order: of views with the same id on a pager, that of the page shown. */
        private View first(View v, java.util.function.Predicate<View> match) {
            if (!onScreen(v)) return null;
            if (match.test(v)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = first(g.getChildAt(i), match);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Every text on screen, windows bottom first (views inside their window). */
        public List<String> texts() {
            List<String> out = new ArrayList<>();
            for (View root : laidOut()) out.addAll(texts(root));
            return out;
        }

        /** The windows on screen, after the frame that lays out what asked for it (a view's size comes from its layout). */
        private View[] laidOut() {
            for (View root : roots()) {
                if (root.isLayoutRequested()) {
                    idleFor(20);
                    break;
                }
            }
            return roots();
        }

        private List<String> texts(View root) {
            List<TextView> views = new ArrayList<>();
            collect(root, views, TextView.class);
            List<String> out = new ArrayList<>();
            for (TextView v : views) {
                if (v.isAttachedToWindow() && !onScreen(v)) continue; // of no size, or outside the window
                CharSequence t = v.getText();
                if (t == null || t.length() == 0) t = v.getHint();
                if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            }
            return out;
        }

        /** The views of a type that a window shows, or that a view holds when it is shown. */
        private static <T> void collect(View v, List<T> out, Class<T> type) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (type.isInstance(v)) out.add(type.cast(v));
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, type);
            }
        }

        public String describeTop() {
            Activity a = top();
            return a == null ? "(the app is closed)" : a.getClass().getName();
        }

        public String report() {
            StringBuilder sb = new StringBuilder("[start] shown: ").append(describeTop());
            View[] roots = roots();
            if (roots.length > 1) sb.append(" (+").append(roots.length - 1).append(" window(s) over it)");
            sb.append("\n[start] back stack: ");
            List<String> names = new ArrayList<>();
            for (Screen s : stack) names.add(s.activity().getClass().getSimpleName());
            sb.append(names);
            sb.append("\n[start] texts: ").append(Arrays.toString(texts().toArray()));
            if (org.robolectric.shadows.ShadowToast.shownToastCount() > 0) {
                android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
                // a toast with its own view shows the texts of that view
                if ((text == null || text.isEmpty()) && toast.getView() != null) text = String.join(" ", texts(toast.getView()));
                sb.append("\n[start] last toast: ").append(text);
            }
            android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
                sb.append("\n[start] notification: ").append(shadowOf(n).getContentTitle()).append(": ").append(shadowOf(n).getContentText());
            }
            return sb.toString();
        }

        /** Draws the windows on screen, bottom first, into one PNG. */
        public void screenshot(Path png) throws Exception {
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            for (View root : roots()) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                    // placed by the window's gravity, as the window manager places it on the screen
                    android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
                    android.graphics.Rect placed = new android.graphics.Rect();
                    android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.TOP | android.view.Gravity.START : lp.gravity,
                            root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, dm.widthPixels, dm.heightPixels),
                            lp.x, lp.y, placed);
                    at[0] += placed.left;
                    at[1] += placed.top;
                }
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            Files.createDirectories(png.getParent());
            try (FileOutputStream out = new FileOutputStream(png.toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
