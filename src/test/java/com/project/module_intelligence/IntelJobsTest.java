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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.entities.ViewHistoryEntity;
import com.project.common.listvideo.ListVideoView;
import com.project.common.obj.IntellObj;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.SharePostAdapterV9;
import com.project.module_intelligence.infopost.obj.RecordResult;
import com.project.module_intelligence.shortvideo.activity.VideoRecordActivity;
import com.project.module_newspaper.PoliticsJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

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
    private static final String TIP = "@张明：中华大街与裕华路交叉口的红绿灯坏了一上午，早高峰车辆拥堵严重，希望有关部门尽快修复。";
    private Start.Host host;

    @Before
    public void consentGiven() throws Exception {
        // After the privacy consent the app sets up its image loader and emoji kit (MyApplication.delayInit);
        // the rest of delayInit starts SDKs whose state would outlive this test's app.
        MyApplication app = MyApplication.getInstance();
        SharePrefUtil.saveBoolean(app, "agree_protocol", true);
        for (String step : new String[]{"initImageLoader", "initEmoji"}) {
            java.lang.reflect.Method init = MyApplication.class.getDeclaredMethod(step);
            init.setAccessible(true);
            init.invoke(app);
        }
        host = new Start.Host();
    }

    @After
    public void forgetViewHistory() throws Exception {
        // the store outlives this test's app: leave the view history as a fresh install has it
        DbUtils.create(MyApplication.getInstance()).deleteAll(ViewHistoryEntity.class);
    }

    private List<String> open(String screen, Bundle extras) throws Exception {
        host.start(screen.startsWith("/") ? screen : P + screen, extras);
        host.settle(2000);
        return host.texts();
    }

    /** Types into the search box and presses Enter, as the keyboard's search key does. */
    private List<String> search(String keyword) {
        EditText box = host.top().findViewById(R.id.editText);
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(1500);
        return host.texts();
    }

    @Test
    public void infoStationListsTipsAndQuestionsAndOpensATipstersCentre() throws Exception {
        List<String> texts = open("/module_intelligence/InformationPostPageActivity", new Bundle());
        assertTrue(texts.toString(), texts.contains(TIP));
        host.input("tap:问答");
        assertTrue(host.texts().contains("@王医生：冬天老人晨练要注意什么？血压高的老人适合几点出门锻炼？"));
        host.input("tap:读者小王");
        assertEquals(P + "journalist.JournalistCenterActivity", host.top().getClass().getName());
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("报料") && texts.contains("问答"));
        assertTrue(texts.toString(), texts.contains("今天的口袋公园开满了月季，推荐大家周末来散步。"));
    }

    @Test
    public void aSharedPostWhoseVideoHasNoHeightIsStillListed() throws Exception {
        open("/module_intelligence/InformationPostPageActivity", new Bundle());
        IntellObj post = GsonTools.changeGsonToBean("{\"wordContent\": \"河边的晚霞\", "
                + "\"videoContent\": {\"url\": \"https://media.example/video/clip1.mp4\", \"width\": \"640\", \"height\": \"\"}}", IntellObj.class);
        SharePostAdapterV9 adapter = new SharePostAdapterV9(host.top(), new android.os.Handler(), new ArrayList<>(List.of(post)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(host.top()), 0);
        adapter.onBindViewHolder(row, 0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.info_post_content)).getText().toString().contains("河边的晚霞"));
    }

    @Test
    public void aQuestionShowsTheExpertsAnswer() throws Exception {
        open("/module_intelligence/InformationPostPageActivity", new Bundle());
        host.input("tap:问答");
        host.input("tap:@王医生：冬天老人晨练要注意什么？血压高的老人适合几点出门锻炼？");
        host.settle(1500);
        assertEquals(P + "infopost.activity.QuestionDetailActivity", host.top().getClass().getName());
        assertTrue(host.texts().toString(), host.texts().contains("建议太阳出来后再出门，避开清晨低温，运动前后监测血压。"));
    }

    @Test
    public void anIntelDetailShowsThePostsPlaceAndComments() throws Exception {
        Bundle post = new Bundle();
        post.putString("contentid", "5007"); // as the router opens an intel item by its id
        List<String> texts = open("/module_intelligence/InformationDetailActivity", post);
        assertTrue(texts.toString(), texts.contains("读者小王") && texts.contains("石家庄市桥西区"));
    }

    @Test
    public void aTipShowsItsProgressAndTakesAReadersComment() throws Exception {
        PoliticsJobsTest.login("13900000091");
        open("/module_intelligence/InformationPostPageActivity", new Bundle());
        host.input("tap:" + TIP);
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("报料进展") && texts.contains("已联系交管部门，维修人员已到现场。"));
        host.input("tap:友善评论是交流的起点");
        host.input("type:#commentsEdit=路口现在通了吗？");
        host.input("tap:#btn_commit");
        host.settle(1500);
        assertTrue(host.texts().contains("路口现在通了吗？"));
    }

    @Test
    public void aTopicFromTheSquareListsItsPostsAndTakesAReply() throws Exception {
        open("/module_intelligence/InformationPostPageActivity", new Bundle());
        host.input("tap:更多话题");
        host.input("tap:3560");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("话题发起人:张明") && texts.contains("今天的口袋公园开满了月季，推荐大家周末来散步。"));
        PoliticsJobsTest.login("13900000092");
        Bundle topic = new Bundle();
        topic.putString("topicId", "301");
        open("infotopic.activity.TopicDetailActivity", topic);
        host.input("tap:参与话题");
        host.input("type:#reply_edit=周末带孩子去了，很干净。");
        host.input("tap:#tv_publish_reply");
        host.settle(1500);
        assertEquals(P + "infotopic.activity.TopicDetailActivity", host.top().getClass().getName());
        assertTrue(host.texts().contains("周末带孩子去了，很干净。"));
    }

    @Test
    public void aJournalistsCentreShowsTheReplyRateAndTheProfileTab() throws Exception {
        Bundle journalist = new Bundle();
        journalist.putString("clientUserId", "20001");
        journalist.putString("userType", "2");
        List<String> texts = open("/module_intelligence/JournalistCenterActivity", journalist);
        assertTrue(texts.toString(), texts.contains("张明") && texts.contains("回复率85%"));
        host.input("tap:简介");
        assertTrue(host.texts().contains("跑社会新闻十年，关注民生与城市生活。"));
    }

    @Test
    public void aJournalistsAtMeTabStillListsTheirMentionsAfterTheScreenIsRecreated() throws Exception {
        Bundle journalist = new Bundle();
        journalist.putString("clientUserId", "20001");
        journalist.putString("userType", "2");
        host.start("/module_intelligence/JournalistCenterActivity", journalist);
        host.top().recreate(); // as after a rotation: the system rebuilds the tabs' fragments
        host.settle(2000);
        host.input("tap:@我");
        assertTrue(host.texts().toString(), host.texts().contains(TIP));
    }

    @Test
    public void aCentreOpenedWithoutAnIdShowsTheNamedPlaceholder() throws Exception {
        Bundle named = new Bundle();
        named.putString("specailName", "网友小李"); // a page opened by name only, with no user id
        List<String> texts = open("/module_intelligence/JournalistCenterActivity", named);
        assertEquals(P + "journalist.JournalistCenterActivity", host.top().getClass().getName());
        assertTrue(texts.toString(), texts.contains("网友小李") && texts.contains("未上榜"));
    }

    @Test
    public void aJournalistsCentreListsTheirArticles() throws Exception {
        Bundle journalist = new Bundle();
        journalist.putString("clientUserId", "20001");
        journalist.putString("userType", "2");
        open("/module_intelligence/JournalistCenterActivity", journalist);
        host.input("tap:文章");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("全省重点项目集中开工 总投资超千亿元"));
        assertFalse(host.texts().contains("冬季供暖全面启动 各地保障群众温暖过冬"));
    }

    @Test
    public void aPostsVideoPlaysFullScreenUntilTapped() throws Exception {
        String clip = "https://media.example/video/clip1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Bundle video = new Bundle();
        video.putString("video_path", clip);
        open("/module_intelligence/InfoVideoPlayActivity", video);
        Activity player = host.top();
        assertTrue(((ListVideoView) player.findViewById(R.id.info_video_view)).isPlaying());
        host.input("tap:#info_video_view");
        assertTrue(player.isFinishing());
    }

    @Test
    public void aQuestionNeedsTenCharactersAndATipAJournalistToFollowIt() throws Exception {
        PoliticsJobsTest.login("13900000093");
        Bundle question = new Bundle();
        question.putInt("type", 1);
        open("/module_intelligence/InformationSubmitActivity", question);
        host.input("type:#et_speck=太冷了");
        host.input("tap:发布");
        assertEquals("问题描述不得少于10个字", ShadowToast.getTextOfLatestToast());
        Bundle tip = new Bundle();
        tip.putInt("type", 0);
        open("/module_intelligence/InformationSubmitActivity", tip);
        host.input("type:#et_speck=小区路灯坏了好几天了");
        Thread.sleep(2000); // the form drops taps within two seconds of the last one it took (ClickUtils)
        host.input("tap:发布");
        assertTrue(ShadowToast.showedToast("请选择一位帮办记者负责跟进吧。"));
        assertFalse(host.top().isFinishing());
    }

    @Test
    public void searchFindsPostsByKeyword() throws Exception {
        open("/module_intelligence/SearchInfoPostActivity", new Bundle());
        List<String> texts = search("井盖");
        assertTrue(texts.toString(), texts.contains("@张明：小区门口的井盖缺失好几天了，晚上很危险。"));
        assertFalse(texts.contains("今天的口袋公园开满了月季，推荐大家周末来散步。"));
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
        List<String> texts = search("公园");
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

    @Test
    public void imagePagerShowsTheTappedImageOfItsList() throws Exception {
        Bundle extras = new Bundle();
        extras.putStringArrayList("image_urls", new ArrayList<>(List.of("https://img.example/img/news1.png", "https://img.example/img/news2.png")));
        extras.putInt("image_index", 1);
        assertTrue(open("/module_intelligence/ImagePagerActivity", extras).contains("2/2"));
    }

    @Test
    public void mediaPlayerPlaysTheGivenClipAndSaysWhenThereIsNone() throws Exception {
        Bundle clip = new Bundle();
        clip.putString("urlPlay", "https://media.example/video/clip1.mp4");
        open("/module_intelligence/MediaPlayActivity", clip);
        android.widget.VideoView video = host.top().findViewById(R.id.media_video_view);
        assertEquals("https://media.example/video/clip1.mp4", shadowOf(video).getVideoURIString());
        open("/module_intelligence/MediaPlayActivity", new Bundle());
        assertEquals("没有可播放的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expertSearchFromTheExpertListFindsThemByName() throws Exception {
        open("infomaster.activity.BigShotListActivity", new Bundle());
        host.input("tap:#searchRl");
        host.settle(1000);
        search("王医生");
        androidx.recyclerview.widget.RecyclerView found = host.top().findViewById(R.id.search_news_lv);
        assertEquals(1, found.getAdapter().getItemCount());
    }

    @Test
    public void postMapShowsPostsOrJournalistsNearThePlace() throws Exception {
        Bundle place = new Bundle();
        place.putDouble("latitude", 38.04);
        place.putDouble("longitude", 114.51);
        com.baidu.mapapi.SDKInitializer.initialize(MyApplication.getInstance()); // as the app does after the consent
        open("infopost.activity.MapInfoActivity", place);
        java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) host.top().findViewById(R.id.my_map_view)).getMap();
        // without a location fix the map waits for a tab: journalists, then posts
        host.input("tap:#info_journal_lay");
        host.settle(1500);
        int journalists = ((List<?>) overlays.get(map)).size();
        host.input("tap:#info_post_lay");
        host.settle(1500);
        int posts = ((List<?>) overlays.get(map)).size();
        assertTrue(posts + " posts, " + journalists + " journalists", posts > journalists && journalists > 0);
    }

    @Test
    public void aPkTopicOpensItsPageOnTheAppsServer() throws Exception {
        Bundle topic = new Bundle();
        topic.putString("topicId", "303");
        open("/module_intelligence/TopicPKActivity", topic);
        android.webkit.WebView page = host.top().findViewById(R.id.live_webview);
        assertEquals("https://www.newsapp.example/shares/topicFile/topicSquare/303", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anArticleWithAPickedPictureIsPostedWithTheUploadedPicture() throws Exception {
        MyApplication.getInstance().delayInit(); // the SDKs a consented user has (the token's request queue)
        PoliticsJobsTest.login("13900000095");
        String userId = SharePrefUtil.getString(MyApplication.getInstance(), "userId", "");
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        open("/module_intelligence/ArticlesSubmitActivity", new Bundle());
        Activity screen = host.top();
        WebView editor = screen.findViewById(R.id.re_main_editor);
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/richeditor/editor.html");
        host.input("type:#title_edit=冬日街头的暖心早餐铺");
        // the caret in the body shows the editor's toolbar (Robolectric's WebView takes no focus: its listener is told)
        editor.getOnFocusChangeListener().onFocusChange(editor, true);
        host.input("tap:#btn_sel_img");
        Activity selector = host.top(); // the image selector, which lets the system's picker pick
        File picture = new File(screen.getFilesDir(), "breakfast.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        String js = "";
        for (int i = 0; i < 50 && !js.contains("insertImageW"); i++) {
            host.settle(100);
            js = String.valueOf(shadowOf(editor).getLastEvaluatedJavascript());
        }
        String url = js.replaceFirst("^.*insertImageW\\('([^']*)'.*$", "$1");
        assertTrue(js + " / " + ShadowToast.getTextOfLatestToast(), url.startsWith("https://cdn.example/qlyd_"));
        // the page reports its HTML with the text the user wrote and the inserted picture
        String html = "<p>老街口的早餐铺天天排长队。</p><img src=\"" + url + "\" alt=\"image\">";
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + java.net.URLEncoder.encode(html, "UTF-8"));
        host.input("tap:#publish_btn");
        host.settle(2000);
        String posts = PoliticsJobsTest.post("listUserPublishIntelligenceInfo.do", "{\"userId\":\"" + userId + "\"}", null).toString().replace("\\/", "/");
        assertTrue(posts, posts.contains("冬日街头的暖心早餐铺") && posts.contains(url));
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(picture.length(), served.body().bytes().length);
        }
    }

    @Test
    public void anExpertOfTheExpertListsOpensTheirPage() throws Exception {
        Bundle details = new Bundle();
        details.putInt("type", 1); // as the expert ranking opens the search: a tap shows the expert
        open("infomaster.activity.SearchBigShotActivity", details);
        search("市第一医院");
        host.input("tap:刘主任");
        assertEquals(P + "journalist.JournalistCenterActivity", host.top().getClass().getName());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("刘主任") && texts.contains("问答"));
    }

    @Test
    public void aVolunteerEditsTheirEntryFromTheirOwnPage() throws Exception {
        PoliticsJobsTest.login("13800002004");
        Bundle me = new Bundle();
        me.putString("clientUserId", "30004");
        open("/module_intelligence/JournalistCenterActivity", me);
        host.input("tap:#iv_edit");
        assertEquals("com.project.module_mine.mine.activity.MineEditActivity", host.top().getClass().getName());
    }

    @Test
    public void aTappedVolunteerOfAGroupOpensTheVolunteersPage() throws Exception {
        PoliticsJobsTest.login("13900000096");
        Bundle journalist = new Bundle();
        journalist.putString("clientUserId", "20001");
        open("/module_intelligence/JournalistCenterActivity", journalist);
        RecyclerView.Adapter rows = new com.project.module_intelligence.journalist.adapter.JcenterVolunteerAdapter(host.top(),
                GsonTools.changeGsonToList("[{\"innerId\":30004,\"name\":\"志愿者赵红\"}]", com.project.module_intelligence.journalist.obj.VolunteerListObj.class));
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new android.widget.FrameLayout(host.top()), 0);
        rows.onBindViewHolder(row, 0);
        row.itemView.performClick();
        host.settle(2000);
        assertEquals("30004", host.top().getIntent().getStringExtra("clientUserId"));
    }

    @Test
    public void aQuestionPostedWithoutNetworkCanBePostedAgain() throws Exception {
        Bundle question = new Bundle();
        question.putInt("type", 1);
        PoliticsJobsTest.login("13900000094");
        open("/module_intelligence/InformationSubmitActivity", question);
        host.input("type:#et_speck=小区楼下的路灯坏了好几天，找谁修？");
        shadowOf((android.net.ConnectivityManager) host.top().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Thread.sleep(2000); // the form drops taps within two seconds of the last one it took (ClickUtils)
        host.input("tap:发布");
        assertEquals(host.top().getString(R.string.network_fail_info), ShadowToast.getTextOfLatestToast());
        assertTrue("publish can be tapped again", host.top().findViewById(R.id.right).isClickable());
    }

    /** Closing the video while it still prepares gives the app's audio back. */
    @Test
    public void closingAPreparingVideoGivesTheAudioBack() throws Exception {
        String clip = "https://media.example/video/clip2.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(8000, 60_000));
        Bundle video = new Bundle();
        video.putString("video_path", clip);
        open("/module_intelligence/InfoVideoPlayActivity", video);
        host.input("tap:#info_video_view");
        android.media.AudioManager audio = (android.media.AudioManager) MyApplication.getInstance().getSystemService(android.content.Context.AUDIO_SERVICE);
        assertTrue(shadowOf(audio).getLastAbandonedAudioFocusListener() != null);
    }
}
