package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.project.module_home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** A picture gallery (NewsImageDetailActivity through its route, backend gallery and comments). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    private static Start.Host open(String key, String id) throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString(key, id);
        host.start("/module_home/NewsImageDetailActivity", extras);
        host.settle(2000);
        return host;
    }

    @Test
    public void showsEachPictureWithItsTextAndOpensTheComments() throws Exception {
        Start.Host host = open("newsid", "2001");
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("1", "/3", "清晨，古城墙上覆盖着一层薄雪。")));

        ViewPager pictures = (ViewPager) host.find("#image_viewpager");
        pictures.setCurrentItem(1);
        host.settle(500);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("2", "游客在雪中拍照留念。")));

        host.input("tap:#layout_comment");
        assertEquals(CommentsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("照片拍得真美。"));
    }

    @Test
    public void aLoggedOutReaderIsAskedToLogInBeforeWriting() throws Exception {
        Start.Host host = open("newsid", "2001");
        host.input("tap:#tv_speak");
        assertTrue(host.texts().toString(), host.texts().contains("您还没有登录，请先登录"));
        for (View window : host.roots()) assertNull(window.findViewById(R.id.commentsEdit));
    }

    @Test
    public void anUnknownGalleryLeavesNoPictures() throws Exception {
        Start.Host host = open("newsid", "2999");
        assertTrue(host.texts().toString(), !host.texts().contains("/3"));
        assertEquals(0, ((ViewPager) host.top().findViewById(R.id.image_pager)).getChildCount());
    }

    @Test
    public void aSubscriptionAccountsGalleryEndsWithTheAccountsPage() throws Exception {
        Start.Host host = open("newsid", "2002");
        assertTrue(host.texts().toString(), host.texts().contains("太行山区迎来今冬首场降雪。"));
        ViewPager pages = host.top().findViewById(R.id.image_pager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("河北发布"));
    }

    @Test
    public void aReadersTipOpensAsAGalleryOfItsPictures() throws Exception {
        Start.Host host = open("infoId", "5008");
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("1", "/2", "今天的口袋公园开满了月季，推荐大家周末来散步。")));
    }
}
