package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** A special topic (SubjectActivity through its route, backend subjects). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubjectJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    private static Start.Host open(String newsid) throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", newsid);
        host.start("/module_home/SubjectActivity", extras);
        host.settle(2000);
        return host;
    }

    @Test
    public void showsTheTopicsNewsByLabelAndOpensOne() throws Exception {
        Start.Host host = open("3001");
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList(
                "全省上下抓项目、促投资，一批重点项目集中开工、加快建设。", "项目动态", "全省重点项目集中开工 总投资超千亿元")));
        host.input("tap:#iv_subject_info");
        assertEquals(SubjectInfoActivity.class, host.top().getClass());
        assertEquals("全省上下抓项目、促投资，一批重点项目集中开工、加快建设。",
                ((android.widget.TextView) host.top().findViewById(com.project.module_home.R.id.tv_sub_info)).getText().toString());
        host.input("back");
        host.input("tap:全省重点项目集中开工 总投资超千亿元");
        assertEquals(NewsNormalDetailActivity.class, host.top().getClass());
    }

    @Test
    public void theTopicsHeaderShowsItsReadCount() throws Exception {
        Start.Host host = open("3001");
        assertTrue(host.texts().toString(), host.texts().contains("专题阅读量 1280"));
    }

    @Test
    public void aRemovedTopicsEmptyPageReloadsWhenTapped() throws Exception {
        Start.Host host = open("3999");
        assertTrue(host.texts().toString(), host.texts().contains("暂无内容"));
        android.view.View loading = host.top().findViewById(com.project.module_home.R.id.loading_linear);
        host.find("#news_no_found").performClick();
        assertEquals("the tap starts loading again", android.view.View.VISIBLE, loading.getVisibility());
    }
}
