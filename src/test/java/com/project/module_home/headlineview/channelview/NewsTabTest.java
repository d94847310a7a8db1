package com.project.module_home.headlineview.channelview;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.common.base.MyApplication;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.pelvovan.zonglan.Start;

/** The News tab as Main hosts it: ViewsPage built on the activity, its first page loaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabTest {

    /** Hosts the tab the way Main does (new ViewsPage(this), its view in the pager, initData when shown). */
    public static class TabActivity extends RxAppCompatActivity {
        ViewsPage page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MyApplication.getInstance().delayInit();
            page = new ViewsPage(this);
            setContentView(page.getContentView());
            page.initData();
        }
    }

    @Test
    public void showsTheChannelsAndTheHeadlineFeed() throws Exception {
        Start.Host host = new Start.Host();
        host.start(TabActivity.class.getName(), new Bundle());
        host.settle(5000);
        System.out.println("TEXTS " + host.texts());
        assertTrue(host.texts().toString(), host.texts().contains("头条"));
        for (String channel : new String[]{"石家庄", "纵览号", "生活圈", "要闻"}) {
            host.input("tap:" + channel);
            host.settle(4000);
            System.out.println("TEXTS " + channel + " " + host.texts());
        }
    }
}
