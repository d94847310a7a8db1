package com.project.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.project.common.activity.WebBrowser;
import com.project.common.base.MyApplication;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.utils.CommonAppUtil;
import com.project.common.obj.PhotoModel;
import com.project.common.photos.PhotoPreviewActivity;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.SharePrefUtil;
import com.project.common.version.VersionCheckManager;
import com.project.common.view.ScanDialog;
import com.project.common.view.dialog.UpdateVersionDialog;
import com.project.common.view.stickyLayout.DZStickyNavLayouts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.Backend;

/** Jobs of com.project.common as the program reaches them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static Dialog awaitDialog(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (type.isInstance(d)) return d;
            Thread.sleep(50);
        }
        return null;
    }

    private static WebBrowser screen() {
        return Robolectric.buildActivity(WebBrowser.class, new Intent().putExtra("url", "about:blank")).setup().get();
    }

    @Test
    public void updateCheckOffersTheServersNewerReleaseAndLaterIsRemembered() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "2.5.5";
        WebBrowser activity = screen();
        new VersionCheckManager().updateVersion(activity);
        Dialog dialog = awaitDialog(UpdateVersionDialog.class);
        assertNotNull("the update dialog shows", dialog);
        String texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("新闻频道可自定义排序"));
        Button later = find(dialog.getWindow().getDecorView(), "以后再说");
        later.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharePrefUtil.getBoolean(activity, "CancelUpdate", false));
    }

    @Test
    public void aReleasePutOffWithLaterIsNotOfferedAgain() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "2.5.5";
        WebBrowser activity = screen();
        new VersionCheckManager().updateVersion(activity);
        Dialog first = awaitDialog(UpdateVersionDialog.class);
        find(first.getWindow().getDecorView(), "以后再说").performClick();
        new VersionCheckManager().updateVersion(activity);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == first; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the next check offers 2.5.6 again", ShadowDialog.getLatestDialog() == first);
    }

    @Test
    public void updateCheckStaysQuietWhenTheAppIsTheNewest() throws Exception {
        WebBrowser activity = screen();
        new VersionCheckManager().updateVersion(activity);
        assertNull(awaitDialog(UpdateVersionDialog.class));
    }

    @Test
    public void aScannedAppCodeWithoutItsIdOpensNothing() {
        WebBrowser activity = screen();
        ScanDialog dialog = new ScanDialog(activity, "qlyd://type=2", true);
        dialog.show();
        dialog.findViewById(R.id.btn_scan).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aScannedPageOfAnotherSiteIsOpenedWithoutTheReadersSession() {
        ScanDialog dialog = new ScanDialog(screen(), "https://vote.example/poll?id=3&testparam", true);
        dialog.show();
        dialog.findViewById(R.id.btn_scan).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://vote.example/poll?id=3&testparam", opened.getStringExtra("url"));
        dialog = new ScanDialog(screen(), "https://www.newsapp.example/active/4001.html?id=3&testparam", true);
        dialog.show();
        dialog.findViewById(R.id.btn_scan).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("?id=3&token="));
    }

    @Test
    public void aLoginTheServerNoLongerKnowsEndsAtTheHeartbeat() throws Exception {
        WebBrowser activity = screen();
        SharePrefUtil.saveString(activity, "TOKEN", "expired-token");
        SharePrefUtil.saveString(activity, "refreshToken", "unknown-refresh");
        SharePrefUtil.saveString(activity, "userId", "7");
        assertTrue(CommonAppUtil.isLogin());
        HeartBeatControl.createHeartBeat(activity, MyApplication.getInstance()).checkTokenIsValid();
        for (int i = 0; i < 100 && CommonAppUtil.isLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(CommonAppUtil.isLogin());
        assertEquals("", SharePrefUtil.getString(activity, "userId", "x"));
    }

    @Test
    public void photoPickerReturnsTheSelectionItWasGivenAndItsCountLimit() {
        ArrayList<PhotoModel> given = new ArrayList<>();
        given.add(new PhotoModel("/sdcard/a.jpg"));
        given.add(new PhotoModel("/sdcard/b.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectorActivity.class)
                .putExtra("key_max", 3).putParcelableArrayListExtra("selected", given);
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, intent).setup().get();
        Button finish = picker.findViewById(R.id.photo_selector_finish);
        assertEquals("完成(2/3)", finish.getText().toString());
        picker.findViewById(R.id.photo_selector_preview).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        finish.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<PhotoModel> photos = shadowOf(picker).getResultIntent().getExtras().getParcelableArrayList("photos");
        assertEquals(2, photos.size());
        assertEquals("/sdcard/b.jpg", photos.get(1).getOriginalPath());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingTheListPastItsEndDrawsTheMorePanelsBulge() {
        View item = LayoutInflater.from(screen()).inflate(R.layout.layout_item_for_subject_list, null);
        DZStickyNavLayouts layout = item.findViewById(R.id.head_home_layout);
        long t = SystemClock.uptimeMillis();
        for (int x : new int[] {300, 250, 200, 0}) { // a finger drawn 100px to the left, then the layout after it
            layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 320, 100);
            if (x > 0) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, x == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        Bitmap drawn = Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(drawn));
        int bulge = 0;
        for (int y = 0; y < 100; y++) for (int x = 0; x < 320; x++) if (drawn.getPixel(x, y) == 0xffeeeeee) bulge++;
        assertTrue("the panel's bulge is drawn", bulge > 100);
    }

    private static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static Button find(android.view.View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = find(g.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
