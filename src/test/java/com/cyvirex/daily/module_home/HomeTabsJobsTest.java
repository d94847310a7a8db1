package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.core.lib_common.UserBiz;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzMsgDetailActivity;
import com.cyvirex.daily.module_usercenter.UserCenterJobsTest;
import com.cyvirex.daily.module_home.ui.fragment.news.SunnyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * The daily app's tab pages on the backend stand-in's data: the message board's detail (sunMessages.json,
 * sunComments.json) and the sunny page's list (dailyHomeArticles.json, DailyHomeApi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsJobsTest {

    static Bundle message(String mhId, String msgId) {
        Bundle extras = new Bundle();
        extras.putString(YglzMsgDetailActivity.EXTRA_MHID, mhId);
        extras.putString(YglzMsgDetailActivity.EXTRA_MSGID, msgId);
        return extras;
    }

    /** A message opened by its Nav link: its text, the department's reply and the first comments. */
    @Test
    public void messageDetailShowsTheMessageTheReplyAndItsComments() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/yglz/message/detail", message("3", "YG20261214003"));
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("小区门口路灯坏了一个多月没人修"));
        assertTrue(texts.contains("已回复"));
        assertTrue(texts.contains("YG20261214003  2026-12-14 09:12:00"));
        assertTrue(texts.contains("已安排维修人员，12月16日前修复。"));
        assertTrue(texts.contains("评论（2）"));
        assertTrue(texts.contains("我们小区也有这个问题，希望一起修。"));
    }

    /** A reader's empty comment is refused with a word. */
    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        UserCenterJobsTest.login("13800000001");
        Start.Host host = new Start.Host();
        host.start("zonglan://app/yglz/message/detail", message("2", "YG20261213002"));
        host.settle(2000);
        host.input("tap:#et_input_comment");
        host.input("tap:#tv_comment_send");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(host.top()), host.top() instanceof YglzMsgDetailActivity);
        UserBiz.get().logout();
    }

    /** A message the stand-in doesn't have (or not open): the failure with a retry, the server's word as a toast. */
    @Test
    public void unknownMessageShowsNoDetail() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/yglz/message/detail", message("3", "YG00000000000"));
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("加载失败（300404），点击重试"));
        assertEquals("请求的内容不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(texts.contains("小区门口路灯坏了一个多月没人修"));
    }

    /** The sunny tab: four recommendations, then the column articles newest first, five a page, loaded on to the end. */
    @Test
    public void sunnyTabListsTheColumnArticlesNewestFirst() throws Exception {
        Start.Host host = new Start.Host();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SunnyFragment.newInstance()).commitNow();
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("阳光帮办：断供三天的自来水恢复了") == 0);
        assertFalse(texts.contains("阳光帮办：老旧小区加装电梯有了新进展")); // a focus picture, no recommendation
        assertTrue(texts.indexOf("阳光帮办:老旧小区加装电梯有了新进展") > 0 && !texts.contains("阳光帮办:学校门口增设红绿灯"));
        for (int i = 0; i < 6; i++) host.input("swipe:up"); // the further pages, as the list reaches its end
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("阳光帮办:学校门口增设红绿灯", "已经到底了")));
    }
}
