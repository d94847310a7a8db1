package cn.pelvovan.zonglan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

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
import java.util.List;

/**
 * The host's part of the start command (tools/start): runs the program in Robolectric as Android would.
 * It sends the manifest's MAIN/LAUNCHER intent (or the intent given), brings up every activity the program
 * starts and hands results back to their callers, starts the services it starts, delivers the user input
 * in order, then prints the shown activity with its visible texts and writes a PNG of the screen.
 * Arguments, one per line in target/start/args.txt:
 * {@code --agreed} (the privacy terms were agreed on an earlier run), {@code --intent <activity or service class | /arouter/path | uri>}, {@code --extra key=value} (also {@code key:int=1},
 * {@code key:bool=true}, {@code key:bytes=text}), then input: {@code tap:<text>}, {@code tap:#<view id>}, {@code type:#<view id>=<text>},
 * {@code swipe:left}, {@code swipe:right}, {@code back}, {@code wait:<ms>}; a typed {@code sms:<mobile>} is the code that the
 * backend stand-in texted to that phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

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
        if (target == null) host.launch();
        else host.start(target, extras);
        for (String in : input) {
            host.input(in);
            System.out.println("[start] after " + in + ": " + host.describeTop());
        }
        System.out.println(host.report());
        Path png = Paths.get("target/start/screen.png");
        host.screenshot(png);
        System.out.println("[start] screen: " + png.toAbsolutePath());
    }

    /** --agreed: the user agreed to the privacy terms on an earlier run, so the application starts its SDKs as its onCreate then does. */
    static void agreed() {
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "agree_protocol", true);
        MyApplication.getInstance().delayInit();
    }

    static void putExtra(Bundle b, String kv) {
        int eq = kv.indexOf('=');
        String key = kv.substring(0, eq), value = kv.substring(eq + 1);
        if (key.endsWith(":int")) b.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":bool")) b.putBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else if (key.endsWith(":bytes")) b.putByteArray(key.substring(0, key.length() - 6), value.getBytes(StandardCharsets.UTF_8));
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

        public Host() {
            installProviders();
            // the device is online: its active network reaches the internet (as the app's offline checks ask)
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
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
            final int requestCode;

            Screen(ActivityController<? extends Activity> controller, int requestCode) {
                this.controller = controller;
                this.requestCode = requestCode;
            }

            Activity activity() {
                return controller.get();
            }
        }

        /** Sends the launcher intent, as the home screen does. */
        public Host launch() {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open(intent);
            settle(1500);
            return this;
        }

        /** Starts an activity class, an ARouter path or a URI, like {@code am start}. */
        public Host start(String target, Bundle extras) throws ClassNotFoundException {
            if (target.startsWith("/")) {
                ARouter.getInstance().build(target).with(extras).navigation();
            } else if (target.contains(":")) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).putExtras(extras));
            } else {
                String name = target.contains(".") ? target : app.getPackageName() + "." + target;
                Class<?> cls = Class.forName(name);
                if (Service.class.isAssignableFrom(cls)) app.startService(new Intent(app, cls).putExtras(extras)); // am startservice
                else open(new Intent(app, cls).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            settle(1500);
            return this;
        }

        public Activity top() {
            return stack.isEmpty() ? null : stack.peek().activity();
        }

        public void input(String in) throws InterruptedException {
            if (in.equals("back")) {
                back();
            } else if (in.startsWith("wait")) {
                settle(in.contains(":") ? Long.parseLong(in.substring(5)) : 1000);
                return;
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
                ((EditText) v).setText(text);
            } else {
                throw new IllegalArgumentException("unknown input " + in);
            }
            settle(1000);
        }

        /** Runs the main looper and the program's threads for {@code ms} of clock time, following starts and finishes. */
        public void settle(long ms) {
            boolean busy = step();
            for (long t = 0; (t < ms || busy) && t < ms + 10_000; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
            // Robolectric hands the started intents back newest first: they are opened in the order they were started
            Deque<Intent> started = new ArrayDeque<>();
            while ((next = shadowOf(app).getNextStartedActivity()) != null) started.push(next);
            for (Intent intent : started) {
                open(intent);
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

        private void open(Intent intent) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                    System.out.println("[start] outside the app: " + intent);
                    return;
                }
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                intent = new Intent(intent).setComponent(component);
            }
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] not in the build: " + component.getClassName());
                return;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (Screen s : stack) {
                    if (s.activity().getClass() != cls) continue;
                    while (stack.peek() != s) close(stack.pop(), false, s);
                    s.controller.newIntent(intent);
                    s.controller.resume();
                    return;
                }
            }
            Screen below = stack.peek();
            int requestCode = -1;
            if (below != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(below.activity()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(intent)) {
                    requestCode = shadowOf(below.activity()).getNextStartedActivityForResult().requestCode;
                }
                below.controller.pause();
            }
            System.out.println("[start] start " + cls.getName());
            stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
            if (below != null) below.controller.stop();
        }

        private void close(Screen s, boolean wasTop, Screen caller) {
            System.out.println("[start] finish " + s.activity().getClass().getName());
            if (wasTop) s.controller.pause();
            if (caller != null) {
                if (s.requestCode >= 0) {
                    shadowOf(caller.activity()).internalCallDispatchActivityResult(null, s.requestCode,
                            shadowOf(s.activity()).getResultCode(), shadowOf(s.activity()).getResultIntent());
                }
                if (wasTop && !caller.activity().isFinishing()) {
                    caller.controller.restart();
                    caller.controller.resume();
                }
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

        /** A finger drawn across the middle of the topmost window, to the {@code left} or the {@code right}. */
        private void swipe(String direction) {
            View root = null;
            for (View r : roots()) { // the topmost window that takes touches (a toast does not)
                if (!(r.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                        || (((android.view.WindowManager.LayoutParams) r.getLayoutParams()).flags
                        & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) root = r;
            }
            if (root == null) throw new IllegalArgumentException("nothing on screen to swipe");
            float y = root.getHeight() / 2f, from = root.getWidth() * 0.85f, to = root.getWidth() * 0.15f;
            if (direction.equals("right")) {
                float t = from;
                from = to;
                to = t;
            } else if (!direction.equals("left")) {
                throw new IllegalArgumentException("swipe:left or swipe:right, not " + direction);
            }
            long down = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
            // the screen's frames, which run what scrolls on after the finger leaves (ViewPager, lists)
            Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 60; i++) {
                root.draw(frame);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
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
         * The windows on screen, bottom first: each activity's window with its dialogs and pop-ups above it (as the
         * window manager stacks an activity's windows, whatever order they were added in), then the others (toasts).
         */
        public View[] roots() {
            WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
            List<View> shown = new ArrayList<>();
            for (String name : wm.getViewRootNames()) {
                View v = wm.getRootView(name);
                if (v != null && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) shown.add(v);
            }
            List<View> out = new ArrayList<>();
            for (View base : shown) {
                if (type(base) != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
                out.add(base);
                for (View v : shown) {
                    if (v != base && !out.contains(v) && token(v) != null && token(v) == token(base)) out.add(v);
                }
            }
            for (View v : shown) if (!out.contains(v)) out.add(v);
            return out.toArray(new View[0]);
        }

        private static int type(View root) {
            return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type : 0;
        }

        private static Object token(View root) {
            return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).token : null;
        }

        /** A view by {@code #id-name} or by its text, in the topmost window that has it. */
        public View find(String what) {
            View[] roots = roots();
            for (int i = roots.length - 1; i >= 0; i--) {
                View v;
                if (what.startsWith("#")) {
                    int id = app.getResources().getIdentifier(what.substring(1), "id", app.getPackageName());
                    v = id == 0 ? null : roots[i].findViewById(id);
                    if (v != null && !v.isShown()) v = null;
                } else {
                    v = byText(roots[i], what, true);
                    if (v == null) v = byText(roots[i], what, false);
                }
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

        private static View byText(View v, String text, boolean exact) {
            if (!v.isShown()) return null;
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            if (t != null && (exact ? t.toString().trim().equals(text) : t.toString().contains(text))) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = byText(g.getChildAt(i), text, exact);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Every text on screen, windows bottom first. */
        public List<String> texts() {
            List<String> out = new ArrayList<>();
            for (View root : roots()) collect(root, out);
            return out;
        }

        private static void collect(View v, List<String> out) {
            if (!v.isShown()) return;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t == null || t.length() == 0) t = ((TextView) v).getHint();
                if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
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
                sb.append("\n[start] last toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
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
