package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.ai.AIQuestionBean;
import com.core.lib_common.bean.yglz.Comment;
import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.bean.yglz.YGLZUploadImgResp;
import com.core.lib_common.bean.yglz.YglzUploadEntity;
import com.core.lib_common.network.httpstream.EventBackListener;
import com.core.utils.SPHelper;
import com.core.utils.StateLayoutEnum;
import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.sunny.SunnyNewsData;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.cyvirex.daily.module_home.viewmodel.AIViewModel;
import com.cyvirex.daily.module_home.viewmodel.HebeiSpecialViewModel;
import com.cyvirex.daily.module_home.viewmodel.NewsViewModel;
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel;
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pelvovan.zonglan.Start;

/**
 * module_home's view models as its screens call them (the message board "阳光问政", the
 * AI assistant), on the backend stand-in's data (MediaApi's messages and regions, DailyHomeApi).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelJobsTest {

    /** The backend stand-in runs and the device is online (the API clients' offline check asks). */
    @Before
    public void online() {
        // The instance is not kept; only its construction matters here.
        new Start.Host();
    }

    @After
    public void logout() {
        // Clears the session that signedIn sets, so a test that expects a signed-out reader
        // doesn't inherit one.
        UserBiz.get().logout();
        // Dropping the stored board token keeps a token from an earlier test from matching the
        // equality check in signedIn.
        SPHelper.put("key_yglz_token", null);
    }

    /** Runs the main looper until the condition holds (the requests run on the IO threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms sleep, so a condition that never holds fails after roughly
        // five seconds plus looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One last flush delivers anything posted after the final check, before the assertion
        // decides between success and "timed out".
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    static <T> T value(LiveData<T> data) throws InterruptedException {
        // This only waits for a non-null value, so on a model whose LiveData already holds a
        // result it returns at once with the old value; later requests on the same model await a
        // specific change instead.
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    /** Signed in to the app as reader 10001, then to the board the way the detail screen does after the login. */
    static YGLZViewModel signedIn() throws Exception {
        // The account id is what the mine module's login returns, and the session id is the app's
        // user token; doLogin below reads both back through UserBiz, so the session must be set
        // first.
        SessionBean session = new SessionBean();
        session.setAccount_id(com.project.module_mine.MineLogin.login("13800000001"));
        session.setId(com.project.common.base.MyApplication.getUserToken());
        UserBiz.get().setSession(session);
        YGLZViewModel model = new YGLZViewModel();
        model.doLogin(UserBiz.get().getAccountID(), UserBiz.get().getSessionId());
        // The second assertion shows that doLogin also saves the access token under
        // key_yglz_token, the key logout clears.
        assertTrue(value(model.getLoginLiveData()).getAccessToken().startsWith("zl-"));
        assertEquals(model.getLoginLiveData().getValue().getAccessToken(), SPHelper.getString("key_yglz_token", ""));
        return model;
    }

    @Test
    public void newestRepliesListTheOpenMessages() throws Exception {
        YGLZViewModel model = new YGLZViewModel();
        // Page 1 of size 5 returns only 3 messages, fewer than a page, with YG20261214003 first.
        model.getNewestMsgList(1, 5);
        List<YGLZMsgData> list = value(model.getMsgListLiveData());
        assertEquals("YG20261214003", list.get(0).getMsgId());
        assertEquals(3, list.size());
        assertEquals(StateLayoutEnum.COMPLETE, model.getStateViewLD().getValue());
    }

    /** The search screen's list: the messages whose title or text holds the keywords, in the city asked for. */
    @Test
    public void allMessagesAreFilteredByKeywordsAndCity() throws Exception {
        YGLZViewModel model = new YGLZViewModel();
        model.getAllMessage(1, 10, null, "小区", null, null);
        assertEquals(2, value(model.getMsgListLiveData()).size());
        // The same keyword plus city code 370200 narrows the 2 results to 1; awaiting size 1
        // rather than non-null avoids reading the earlier list of 2.
        model.getAllMessage(1, 10, null, "小区", "370200", null);
        await(() -> model.getMsgListLiveData().getValue().size() == 1);
        assertEquals("YG20261120001", model.getMsgListLiveData().getValue().get(0).getMsgId());
    }

    @Test
    public void messageDetailShowsTheDepartmentsReply() throws Exception {
        YGLZViewModel model = new YGLZViewModel();
        model.getMessageDetail("3", "YG20261214003");
        assertEquals("历下区城管局", value(model.getMsgDetailLiveData()).getDeptReplyList().get(0).getReplyDeptName());
    }

    @Test
    public void aCommentIsPostedAndListedFirst() throws Exception {
        // Posting a comment needs the board login, so the model comes from signedIn.
        YGLZViewModel model = signedIn();
        model.publishComment("3", "YG20261214003", "路灯今天修好了");
        assertEquals("发布成功", value(model.getResultLiveData()));
        model.getAllComment(1, 0, "YG20261214003");
        List<Comment> comments = value(model.getCommentListLiveData());
        assertEquals("路灯今天修好了", comments.get(0).getComment());
        assertEquals("读者小王", comments.get(0).getCommentor());
        // The message starts with 2 comments; the new one makes 3 and is listed first, under the
        // signed-in reader's name.
        assertEquals(3, comments.size());
    }

    @Test
    public void aMessageWithAPictureIsLeftAndListedAsMine() throws Exception {
        YGLZViewModel model = signedIn();
        // A real 40 by 30 PNG is written to a temp file so the upload sends actual image bytes.
        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<YGLZUploadImgResp> uploaded = new ArrayList<>();
        // Upload responses arrive through this callback, not LiveData, so they are collected and
        // awaited.
        model.setMessageCallback(uploaded::add);
        YglzUploadEntity entity = new YglzUploadEntity();
        entity.setPath(picture.getPath());
        model.uploadSingleImage(entity);
        await(() -> !uploaded.isEmpty());
        assertTrue(uploaded.get(0).isSuccess());
        // The response's file path must equal the entity's temp path, tying the response to this
        // upload.
        assertEquals(entity.getTempPath(), uploaded.get(0).getFilePath());

        // The image id from the upload is what attaches the picture; the new message then shows up
        // first in the reader's own list with one picture.
        model.leaveMsg(1001, "小区门口垃圾桶长期无人清理", "垃圾桶已经满了一周，气味很大。", true, false,
                "370100", "370102", "历下区文化东路", uploaded.get(0).getImageId());
        assertEquals("success", value(model.getTitleLiveData()));
        model.getMyMsgList(1, 5);
        await(() -> model.getMsgListLiveData().getValue() != null);
        YGLZMsgData mine = model.getMsgListLiveData().getValue().get(0);
        assertEquals("小区门口垃圾桶长期无人清理", mine.getMsgTitle());
        assertEquals(1, mine.getPictureList().size());
    }

    /** The title the board checks (10 to 25 characters): the screen gets "error" and a toast of the reason. */
    @Test
    public void aShortTitleIsRefused() throws Exception {
        YGLZViewModel model = signedIn();
        // A 4-character title is under the 10-character minimum; the image id is null since no
        // picture is sent.
        model.leaveMsg(1001, "路灯坏了", "路灯坏了很久。", true, false, "370100", "370102", "历下区", null);
        assertEquals("error", value(model.getTitleLiveData()));
        assertTrue(ShadowToast.showedToast("留言标题字数在10-25之间"));
    }

    /** Only a message of one's own that awaits a rating can be rated; else a toast and no result. */
    @Test
    public void aScoreOfAnotherReadersMessageFails() throws Exception {
        YGLZViewModel model = signedIn();
        model.addUserScore("2", 1010);
        // A refused score sets no LiveData, so the test waits for the toast and then checks that
        // no result was posted.
        await(() -> ShadowToast.showedToast("评分失败"));
        assertNull(model.getAnyLiveData().getValue());
    }

    @Test
    public void assistantSuggestsOtherQuestionsAndStreamsAnAnswer() throws Exception {
        AIViewModel model = new AIViewModel();
        model.loadExamples(Collections.singletonList("怎么在阳光问政留言？"));
        List<AIQuestionBean> questions = value(model.getQuestions());
        // Four suggestions come back, and the first is not the example that was passed in.
        assertEquals(4, questions.size());
        assertEquals("留言多久能收到回复？", questions.get(0).getQuestion());
        model.loadSearchAudioParam();
        assertEquals("daily-nls", value(model.getToken()).getApp_key());

        List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous listener set the flag, since locals it captures
        // must be effectively final.
        boolean[] closed = {false};
        model.askQuestion("重点项目开工了吗", null, listener(events, closed));
        await(() -> closed[0]);
        assertTrue(events.toString(), events.get(0).contains("相关内容"));
        assertTrue(events.toString(), events.toString().contains("全省重点项目集中开工"));

        events.clear();
        closed[0] = false;
        // A blank question still closes the stream, with an error status in its first event.
        model.askQuestion(" ", null, listener(events, closed));
        await(() -> closed[0]);
        assertTrue(events.toString(), events.get(0).contains("\"status\":\"error\""));
    }

    /**
     * onFailure both records the message and sets the closed flag, so a failed stream ends the
     * wait at once and its text shows in the assertion message.
     */
    static EventBackListener listener(List<String> events, boolean[] closed) {
        return new EventBackListener() {
            @Override public void onOpen() { }
            @Override public void onEvent(String id, String event, String contents) { events.add(contents); }
            @Override public void onClosed() { closed[0] = true; }
            @Override public void onFailure(String errorMessage) { events.add("failed " + errorMessage); closed[0] = true; }
        };
    }

    /** The sunny list: the first page has the header's pictures, the next page starts after the last sort_number. */
    @Test
    public void sunnyColumnsPageAfterTheLastSortNumber() throws Exception {
        SunnyViewModel model = new SunnyViewModel();
        model.requestData();
        SunnyNewsData first = value(model.getSunnyLiveData());
        assertEquals(5, first.channel_list.size());
        assertEquals(2, first.focus_list.size());
        assertEquals(4, first.recommend_four_list.size());
        assertTrue(first.has_more);
        // The first page holds 5 items, so index 4 is its last, and its sort_number is where the
        // next page starts.
        model.loadMore(model.getCurrentData().channel_list.get(4).sort_number);
        // Waiting on a change of identity is needed because the current data is already non-null.
        await(() -> model.getCurrentData() != first);
        assertEquals("阳光帮办：农民工工资全部追回", model.getCurrentData().channel_list.get(0).doc_title);
        // Only the first page carries the focus pictures.
        assertNull(model.getCurrentData().focus_list);
        model.requestTabData();
        assertEquals("记者调查", value(model.getTabLiveData()).nav.get(1).name);
    }

    @Test
    public void specialTopicsAndATopicsArticles() throws Exception {
        HebeiSpecialViewModel model = new HebeiSpecialViewModel();
        model.loadSpecialList();
        assertEquals("河北这一年 民生实事", value(model.getSpecialListLiveData()).list.get(0).title);
        model.requestDetail("501");
        assertEquals(3, value(model.detailLiveData()).data.articles.size());
        // Topic 999 is unknown, so the state goes to ERROR; the wait is on the state because the
        // detail LiveData still holds topic 501.
        model.requestDetail("999");
        await(() -> model.getStateViewLD().getValue() == StateLayoutEnum.ERROR);
    }

    /** A channel's static list; a channel the server has not gives the screen a server error. */
    @Test
    public void channelListFromTheStaticJson() throws Exception {
        NewsViewModel model = new NewsViewModel();
        List<Object> results = new ArrayList<>();
        // Successes and error codes go into one list, so its size counts finished calls: 1 after
        // the first request, 2 after the second.
        APIExpandCallBack<DataArticleList> callback = new APIExpandCallBack<DataArticleList>() {
            @Override public void onSuccess(DataArticleList data) { results.add(data); }
            @Override public void onError(String errMsg, int errCode) { results.add(errCode); }
        };
        model.reqData("sunny", callback);
        await(() -> results.size() == 1);
        assertEquals("阳光帮办：老旧小区加装电梯有了新进展", ((DataArticleList) results.get(0)).article_list.get(0).doc_title);
        model.reqData("nothing", callback);
        await(() -> results.size() == 2);
        assertEquals(500, results.get(1));
    }
}
