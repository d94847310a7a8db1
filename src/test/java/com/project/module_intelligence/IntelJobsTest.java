package com.project.module_intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.project.common.base.MyApplication;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.utils.SharePrefUtil;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.RecordResult;
import com.project.module_intelligence.shortvideo.activity.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * ARouter is reset after each test by MyApplication.onTerminate (debug mode, destroy), which
 * Robolectric calls at the end of the test.
 *
 * Jobs of the info station (module_intelligence) started as the host starts them, against the
 * backend stand-in's data (stubs/server/data/intel*.json).
 */
@RunWith(RobolectricTestRunner.class)
public class IntelJobsTest {
    private static final String P = "com.project.module_intelligence.";
    private Start.Host host;

    @Before
    public void consentGiven() throws Exception {
        // After the privacy consent the app has set up its image loader (MyApplication.delayInit);
        // the rest of delayInit needs Apache HttpClient, which this host lacks.
        MyApplication app = MyApplication.getInstance();
        SharePrefUtil.saveBoolean(app, "agree_protocol", true);
        java.lang.reflect.Method init = MyApplication.class.getDeclaredMethod("initImageLoader");
        init.setAccessible(true);
        init.invoke(app);
        host = new Start.Host();
    }

    private List<String> open(String screen, Bundle extras) throws Exception {
        host.start(P + screen, extras);
        host.settle(2000);
        return host.texts();
    }

    @Test
    public void infoHeadlinesListThePublishedPostsWithTheirCount() throws Exception {
        List<String> texts = open("infopost.activity.InfoHeadlineActivity", new Bundle());
        assertTrue(texts.toString(), texts.contains("情报头条"));
        // eight published posts in intelPosts.json, the newest first
        assertEquals("8", texts.get(texts.indexOf("累计情报") + 1));
        assertTrue(texts.toString(), texts.contains("今天的口袋公园开满了月季，推荐大家周末来散步。"));
    }

    @Test
    public void expertListShowsItsTabsButNotJournalistsAndFiltersByUnit() throws Exception {
        List<String> texts = open("infomaster.activity.BigShotListActivity", new Bundle());
        assertTrue(texts.toString(), texts.contains("医疗专家") && texts.contains("法律专家"));
        assertFalse("the 记者 tab is left out", texts.contains("记者"));
        assertTrue(texts.toString(), texts.contains("王医生") && texts.contains("92%"));
        host.input("tap:市第一医院");
        assertFalse("no expert of that unit", host.texts().contains("王医生"));
    }

    @Test
    public void anExpertIsInvitedToAnswerOnceOnly() throws Exception {
        Bundle question = new Bundle();
        question.putString("intelligenceId", "5006");
        open("infomaster.activity.InviteAnswerActivity", question);
        host.input("tap:王医生");
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        open("infomaster.activity.InviteAnswerActivity", question);
        host.input("tap:王医生");
        assertEquals("邀请失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicPickerFindsTopicsByNameAndHandsThePickBack() throws Exception {
        open("infotopic.activity.TopicSuggestionActivity", new Bundle());
        Activity picker = host.top();
        EditText name = picker.findViewById(R.id.editText);
        name.setText("公园");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("#你身边的口袋公园#"));
        assertFalse(texts.contains("#冬季出行小妙招#"));
        host.input("tap:3560阅读");
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("301", picked.getStringExtra("topic_id"));
        assertEquals("你身边的口袋公园", picked.getStringExtra("topic_title"));
    }

    @Test
    public void feedbackNeedsTextAndIsTakenForItsPost() throws Exception {
        Bundle post = new Bundle();
        post.putInt("intelligence_id", 5007);
        open("infopost.activity.InformationFeedbackActivity", post);
        Activity feedback = host.top();
        host.input("tap:提交");
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        host.input("type:#et_feedback_content=已联系报料人，情况属实");
        host.input("tap:提交");
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }

    @Test
    public void videoRecorderHandsBackThePickedClipAndItsCover() throws Exception {
        open("shortvideo.activity.VideoRecordActivity", new Bundle());
        VideoRecordActivity recorder = (VideoRecordActivity) host.top();
        host.input("tap:从相册选择");
        Intent pick = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        for (int i = 0; i < 50 && !recorder.isFinishing(); i++) {
            host.settle(100);
        }
        assertTrue(recorder.isFinishing());
        RecordResult result = new RecordResult(shadowOf(recorder).getResultIntent());
        assertEquals(clip.length(), new File(result.getPath()).length());
        // a clip whose frames can't be read leaves the cover empty: the post shows its placeholder
        assertEquals("", result.getThumbnail()[0]);
    }

    @Test
    public void photoViewerOpensAtTheTappedImageOfThePost() throws Exception {
        ArrayList<ThumbViewInfo> images = new ArrayList<>();
        for (String name : new String[]{"news1", "news2", "news3"}) {
            images.add(new ThumbViewInfo("https://img.example/img/" + name + ".png"));
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("imagePaths", images);
        extras.putInt("position", 1);
        assertTrue(open("view.ImageBrowser.PhotoActivity", extras).contains("2/3"));
    }
}
