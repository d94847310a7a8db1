/*
 * Walks the app's start the way a new user meets it, by sending string commands such as "tap:",
 * "swipe:" and "wait:" to Start.Host and then checking its top activity and the texts on screen. A
 * second test refuses consent and expects the process to be killed. The helpers look inside Main's
 * ViewPager. shownPage finds the page currently on screen and checks the pager's index, then texts
 * and find walk that page's view tree depth-first.
 */
package cn.pelvovan.zonglan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.project.common.utils.SharePrefUtil;
import com.project.module_login.activity.LaunchActivity;
import com.project.module_login.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start as a new user goes it: launcher, consent, splash with the first-run guide, Main's feature guide, then each
 * of Main's five tabs. MyApplication.onTerminate resets ARouter after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void aNewUserAgreesWalksTheGuidesAndOpensEveryTab() throws Exception {
        // A fresh launch must land on the consent screen before anything else.
        Start.Host host = new Start.Host().launch();
        assertTrue(host.top() instanceof PrivacyActivity);
        host.input("tap:同意");
        // The three seconds let the timed steps after consent run before the top activity is
        // checked.
        host.input("wait:3000");
        assertTrue("first run: the splash shows its guide", host.top() instanceof LaunchActivity);
        assertNull("the SDKs start without a word", ShadowToast.getTextOfLatestToast());
        // Four left swipes move the guide from its first page to the fifth, the one that carries
        // 立即体验.
        for (int page = 0; page < 4; page++) host.input("swipe:left");
        host.input("tap:立即体验");
        assertTrue(host.top() instanceof Main);
        // This is read with a default of false, so it only passes if the guide flag was written as
        // true.
        assertTrue(SharePrefUtil.getBoolean(host.top(), "isShowGuide", false));
        // The feature guide takes two 下一步 steps and then 知道了; once it is closed, its text must be
        // gone from the screen.
        host.input("tap:下一步");
        host.input("tap:下一步");
        host.input("tap:知道了");
        assertFalse(host.texts().contains("知道了"));

        assertTab(host, "#ll_video", 1, "雪后古城 航拍美景"); // the feed's first video
        assertTab(host, "#ll_politics", 2, "最新");
        // This tab shows a WebView and no marker text, so it is checked by its URL rather than
        // through assertTab.
        host.input("tap:#ll_info_post");
        assertEquals("https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID",
                find(shownPage(host, 3), WebView.class).getUrl());
        assertTab(host, "#rl_mine", 4, "点击登录");
        assertTab(host, "#ll_home", 0, "头条");
        // This is checked after the other tabs, so the home page's list is still showing its
        // articles on return.
        assertTrue("the news list holds the backend's articles", texts(shownPage(host, 0)).contains("全省重点项目集中开工 总投资超千亿元"));
    }

    @Test
    public void refusingConsentEndsTheApp() throws Exception {
        Start.Host host = new Start.Host().launch();
        host.input("tap:不同意");
        host.input("wait:1000");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // A false default means this passes whether the flag was never written or was written as
        // false.
        assertFalse(SharePrefUtil.getBoolean(host.app, "agree_protocol", false));
    }

    /**
     * The tap is expected to select the pager item at index, and shows must appear among that
     * page's texts.
     */
    private static void assertTab(Start.Host host, String tab, int index, String shows) throws Exception {
        host.input("tap:" + tab);
        assertTrue(tab + " shows " + shows, texts(shownPage(host, index)).contains(shows));
    }

    /** The page that Main's pager shows, checked to be the one at index. */
    private static View shownPage(Start.Host host, int index) {
        ViewPager pager = (ViewPager) host.find("#viewpager");
        assertEquals(index, pager.getCurrentItem());
        // ViewPager places each page at a left of position times width, so the shown page's left
        // equals scrollX. For example, with a width of 1080, item 2 sits at 2160. Child order need
        // not follow item order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // This is reached if the pager is mid-scroll and no child lines up with scrollX.
        throw new AssertionError("no page on screen");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Buttons and other TextView subclasses count too; texts come out in pre-order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
