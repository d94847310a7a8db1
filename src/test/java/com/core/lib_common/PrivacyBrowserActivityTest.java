/*
 * Robolectric tests that start PrivacyBrowserActivity with a URL in the "data" extra and a title
 * in "link_title", then read its CommonWebView through ShadowWebView. The first test checks the
 * loaded URL, the red title, that no CompatibilityJSBridge is attached to a plain URL, and that
 * the close button finishes the activity. The second grants the camera permission and opens a URL
 * carrying app_control. It calls the bridge's selectImage and answers the recorded capture intent,
 * checking the JavaScript sent back for an OK and then a cancelled result.
 */
package com.core.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.common.CommonWebView;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.web.CompatibilityJSBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

/** The privacy web page and the JS-bridge camera capture of its host (DailyActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyBrowserActivityTest {

    private static final String PAGE = "http://static.example/protocol/privacykk.html";

    /**
     * setup() runs the activity through create, start and resume, so the web view has already
     * loaded the URL when a test reads it.
     */
    private ActivityController<PrivacyBrowserActivity> open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyBrowserActivity.class)
                .putExtra("data", url).putExtra("link_title", title);
        return Robolectric.buildActivity(PrivacyBrowserActivity.class, intent).setup();
    }

    private ShadowWebView web(Activity a) {
        // The cast lets shadowOf return a ShadowWebView, which records the last loaded URL, the
        // JavaScript interfaces added and the last evaluated script.
        return shadowOf((CommonWebView) a.findViewById(R.id.web_view));
    }

    @Test
    public void showsThePageUnderItsTitleAndCloses() {
        PrivacyBrowserActivity a = open(PAGE, "隐私政策").get();
        assertEquals(PAGE, web(a).getLastLoadedUrl());
        // The assertions expect the title view to show the second argument's text.
        a.setTitle("page title", "隐私政策");
        TextView title = a.findViewById(R.id.tv_red_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("隐私政策", title.getText().toString());
        // without app_control the page gets no native bridge
        assertNull(web(a).getJavascriptInterface(CompatibilityJSBridge.NAME));
        // Uses the shared helper from ReceiversAndPrivacyDialogTest, which taps and then idles the
        // main looper.
        ReceiversAndPrivacyDialogTest.click(a.findViewById(R.id.iv_close));
        assertTrue(a.isFinishing());
    }

    @Test
    public void bridgeTakesAPhotoAndAnswersThePage() throws Exception {
        // The permission is granted before the page opens, so the test can expect selectImage to
        // start a capture intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the 4th app_control digit brings the native bridge
        PrivacyBrowserActivity a = open(PAGE + "?app_control=1111", "隐私政策").get();
        CompatibilityJSBridge bridge = (CompatibilityJSBridge) web(a).getJavascriptInterface(CompatibilityJSBridge.NAME);
        assertNotNull(bridge);

        // "callback" names the page function that receives the answer (onPhoto in the asserts).
        // "dataType" "path" makes the answer carry the file path checked below.
        bridge.selectImage("{\"callback\":\"onPhoto\",\"dataType\":\"path\"}");
        // Runs whatever the bridge posted to the main thread before the started activity is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(CompatibilityJSBridge.REQUEST_TAKE_PHOTO, camera.requestCode);

        // the camera writes the picture where it was asked to, then answers OK: the page hears
        // code 1 and the path
        android.net.Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is rebuilt as cacheDir/camera/<last segment of the EXTRA_OUTPUT uri>. The
        // camera directory must already exist, or FileOutputStream throws.
        File photo = new File(new File(a.getCacheDir(), "camera"), out.getLastPathSegment());
        try (FileOutputStream w = new FileOutputStream(photo)) {
            w.write(new byte[]{1, 2, 3});
        }
        // Robolectric matches the intent to the request code it was started with and delivers the
        // result to onActivityResult.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        String js = web(a).getLastEvaluatedJavascript();
        // The script is the assertion message, so a failure prints what the page received.
        assertTrue(js, js.startsWith("onPhoto({\"code\":\"1\""));
        assertTrue(js, js.contains(photo.getAbsolutePath()));

        // a cancelled capture answers code 0
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(web(a).getLastEvaluatedJavascript().startsWith("onPhoto({\"code\":\"0\""));
    }
}
