package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.project.common.base.MyApplication;
import com.project.common.eventObj.UpdateMainObj;
import com.project.common.obj.Channel;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** Managing the News tab's channels (PullDownActivity) and the article font size (TextSizeActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelsAndFontJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    final List<UpdateMainObj> posted = new ArrayList<>();

    @Subscribe
    public void onUpdateMain(UpdateMainObj obj) {
        posted.add(obj);
    }

    @Before
    public void startServer() {
        Backend.start();
    }

    @Test
    public void addsAChannelKeepsItOnTheServerAndHandsTheListToTheNewsTab() throws Exception {
        Start.Host host = new Start.Host();
        CommentsJobTest.login("13900000021");
        host.start(PullDownActivity.class.getName(), new Bundle());
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("科技"));
        EventBus.getDefault().register(this);
        try {
            // a tap on a grid item reaches the grid's item listener
            GridView more = host.top().findViewById(R.id.gv_pull_usable_channel);
            View item = host.find("科技");
            while (item.getParent() != more) item = (View) item.getParent();
            more.performItemClick(item, more.indexOfChild(item) + more.getFirstVisiblePosition(), 0);
            host.settle(1000);
            host.input("tap:#ib_pull_back");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals(10, posted.get(0).getType());
        List<String> names = new ArrayList<>();
        for (Channel c : posted.get(0).getChannelList()) names.add(c.channelname);
        assertEquals("科技", names.get(names.size() - 1));
        // the server keeps the reader's channels in that order
        String token = SharePrefUtil.getString(MyApplication.getInstance(), "TOKEN", "");
        assertTrue(CommentsJobTest.post("user_channel.do", "{\"token\":\"" + token + "\"}")
                .getJSONObject("data").getJSONArray("haschannellist").toString().contains("科技"));
    }

    @Test
    public void aPressOnOneOfMyChannelsOpensIt() throws Exception {
        Start.Host host = new Start.Host();
        host.start(PullDownActivity.class.getName(), new Bundle());
        host.settle(2000);
        EventBus.getDefault().register(this);
        try {
            host.input("press:体育"); // a finger on the item of 我的频道
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        assertEquals(10, posted.get(0).getType());
        assertEquals("12", posted.get(0).getChannelid());
        assertTrue(host.top() == null || host.top().isFinishing());
    }

    @Test
    public void aTapAfterADragDeletesTheTappedChannel() throws Exception {
        Start.Host host = new Start.Host();
        host.start(PullDownActivity.class.getName(), new Bundle());
        host.settle(2000);
        host.input("tap:编辑");
        // a finger drags 头条 towards 财经, then lifts
        View from = host.find("头条"), to = host.find("财经");
        int[] a = new int[2], b = new int[2];
        from.getLocationInWindow(a);
        to.getLocationInWindow(b);
        long down = android.os.SystemClock.uptimeMillis();
        float x = a[0] + from.getWidth() / 2f, y = a[1] + from.getHeight() / 2f, dx = b[0] - a[0];
        from.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            from.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 50, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
            host.settle(50);
        }
        from.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 600, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        host.settle(1000);
        host.input("press:石家庄");
        List<String> mine = host.texts().subList(0, host.texts().indexOf("查看全部栏目"));
        assertTrue(mine.toString(), mine.contains("要闻") && !mine.contains("石家庄"));
    }

    @Test
    public void theFontSizeFollowsTheDragAndSnapsToTheNearestStep() throws Exception {
        Start.Host host = new Start.Host();
        host.start(TextSizeActivity.class.getName(), new Bundle());
        TextSizeActivity screen = (TextSizeActivity) host.top();
        SeekBar drag = screen.findViewById(R.id.seekbar2);
        SeekBar shown = screen.findViewById(R.id.seekbar1);
        TextView sample = screen.findViewById(R.id.tv_content);
        float density = screen.getResources().getDisplayMetrics().scaledDensity;

        // a drag to 60 shows the third size while dragging, and snaps to step 3 (66) on release
        drag.setProgress(60);
        assertEquals(60, shown.getProgress());
        assertEquals(20f, sample.getTextSize() / density, 0.1f);
        release(drag);
        assertEquals(66, shown.getProgress());
        assertEquals(3, SharePrefUtil.getInt(screen, "txt_font_size", 1));

        // 16 still belongs to the first step, 17 to the second
        drag.setProgress(16);
        release(drag);
        assertEquals(1, SharePrefUtil.getInt(screen, "txt_font_size", 0));
        drag.setProgress(17);
        release(drag);
        assertEquals(2, SharePrefUtil.getInt(screen, "txt_font_size", 0));
        assertEquals(18f, sample.getTextSize() / density, 0.1f);
    }

    @Test
    public void aSpreadOfTwoFingersOnTheArticleRaisesTheFontStep() {
        MyApplication app = MyApplication.getInstance();
        SharePrefUtil.saveInt(app, "txt_font_size", 2);
        com.project.common.view.TouchWebView page = new com.project.common.view.TouchWebView(app);
        page.onTouchChangeTxtSize(fingers(android.view.MotionEvent.ACTION_POINTER_DOWN, 40)); // fingers 40 px apart
        page.onTouchChangeTxtSize(fingers(android.view.MotionEvent.ACTION_POINTER_UP, 200)); // lifted 200 px apart
        assertEquals(3, SharePrefUtil.getInt(app, "txt_font_size", 0));
    }

    private static android.view.MotionEvent fingers(int action, float apart) {
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[2];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new android.view.MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new android.view.MotionEvent.PointerCoords();
            at[i].x = 100 + i * apart;
            at[i].y = 300;
        }
        return android.view.MotionEvent.obtain(0, 0, action | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The user lifts the finger: SeekBar reports the end of the drag to its listener. */
    private static void release(SeekBar bar) throws Exception {
        java.lang.reflect.Method stop = SeekBar.class.getDeclaredMethod("onStopTrackingTouch");
        stop.setAccessible(true);
        stop.invoke(bar);
    }
}
