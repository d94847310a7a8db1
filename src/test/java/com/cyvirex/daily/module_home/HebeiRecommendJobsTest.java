package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_home.ui.activity.hebei.HebeiSpecialActivity;
import com.cyvirex.daily.module_home.ui.fragment.hebei.ColumnFragment;
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiSpecialListFragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * module_home's Hebei pages of the other app on the stand-in's data: the special topics
 * (dailyHebeiSubjects.json, DailyHomeApi) and the column page (dailyNewsColumns.json,
 * DailyHebeiApi). No screen hosts the list fragments: here they stand in a page of the other app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HebeiRecommendJobsTest {

    private static Start.Host show(Fragment fragment) throws Exception {
        Start.Host host = new Start.Host();
        host.start(DailyActivity.class.getName(), new Bundle());
        ((DailyActivity) host.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        host.settle(2000);
        return host;
    }

    /** The topics, newest first; a tap opens the topic's page (Nav /hebei/subject/detail) with its articles. */
    @Test
    public void specialListOpensTheTappedTopicWithItsArticles() throws Exception {
        Start.Host host = show(new HebeiSpecialListFragment());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("河北这一年 民生实事") < texts.indexOf("聚焦问政 办好群众身边事"));
        host.input("tap:聚焦问政 办好群众身边事");
        host.settle(2000);
        assertTrue(host.top() instanceof HebeiSpecialActivity);
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("聚焦问政 办好群众身边事"));
        assertEquals(2, ((HebeiSpecialActivity) host.top()).getAdapter().getDataSize());
    }

    /** A topic that the server doesn't know: the page shows its failure, no articles. */
    @Test
    public void unknownTopicShowsTheFailure() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString(HebeiSpecialActivity.ARGS_ID, "999");
        host.start("zonglan://app/hebei/subject/detail", extras);
        host.settle(2000);
        HebeiSpecialActivity page = (HebeiSpecialActivity) host.top();
        assertEquals(0, page.getAdapter().getDataSize());
        assertFalse(host.texts().toString(), host.texts().contains("河北这一年 民生实事"));
    }

    /**
     * A reader without subscriptions gets columns to subscribe to; once one is subscribed, the host's
     * banner shows, and its tap reloads the page with the column's articles.
     */
    @Test
    public void columnPageSubscribesAColumnAndThenListsItsArticles() throws Exception {
        Start.Host host = new Start.Host();
        host.start(DailyActivity.class.getName(), new Bundle());
        DailyActivity page = (DailyActivity) host.top();
        TextView banner = new TextView(page); // the success banner of the page hosting the column list
        banner.setId(R.id.launcher_notify_subscribe_suc);
        banner.setText("订阅成功，去阅读");
        banner.setVisibility(View.GONE);
        page.setContentView(banner);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ColumnFragment()).commitNow();
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("冬季民生") && texts.contains("交通快报"));
        assertFalse(texts.contains("已订阅"));
        host.input("tap:订阅");
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().contains("已订阅"));

        host.input("tap:订阅成功，去阅读");
        host.settle(2000);
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("冬季供暖保障全面启动"));
        assertFalse(texts.contains("交通快报"));
        assertEquals(View.GONE, banner.getVisibility());
    }
}
