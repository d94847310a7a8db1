package com.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.player.PlayerAction;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.activity.SearchPoiActivity;
import com.core.lib_common.ui.widget.ChannelWidgetView;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.ui.activity.DailyFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/** com.core's screens that the other app starts: the place search and the full-screen player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreJobsTest {

    /**
     * The place search: its title and hint from the intent, the location tip before asking for the
     * permission; a keyword searches the city, and a place found is picked.
     */
    @Test
    public void poiSearchAsksForLocationThenSearchesTheCity() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "选择位置");
        extras.putString("hint", "搜索地理位置");
        Start.Host host = new Start.Host();
        host.start(SearchPoiActivity.class.getName(), extras);
        assertTrue(host.texts().toString(), host.texts().contains("位置权限使用说明"));
        host.input("tap:稍后再说");

        SearchPoiActivity page = (SearchPoiActivity) host.top();
        assertEquals("选择位置", page.getTitle().toString());
        EditText keyword = page.findViewById(com.core.lib_common.R.id.et_keyword);
        assertEquals("搜索地理位置", keyword.getHint().toString());
        host.input("type:#et_keyword=火车站");
        RecyclerView list = page.findViewById(com.core.lib_common.R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        host.input("tap:石家庄火车站");
        assertTrue(page.isFinishing());
    }

    /**
     * The full-screen player (Nav path /player/land/DailyFullScreenActivity): the video playing on a page
     * goes on in landscape; leaving tells the page ("video_event") to turn back.
     */
    @Test
    public void fullScreenPlayerTakesThePlayingVideoAndHandsItBack() throws Exception {
        Start.Host host = new Start.Host();
        host.start(DailyActivity.class.getName(), new Bundle());
        DailyActivity page = (DailyActivity) host.top();
        FrameLayout box = new FrameLayout(page);
        page.setContentView(box);
        DailyPlayerManager.get().init(new DailyPlayerManager.Builder(page).setPlayContainer(box)
                .setPlayUrl("https://media.example/video/960101.mp4"));
        List<PlayerAction> events = new ArrayList<>();
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add((PlayerAction) intent.getSerializableExtra("event"));
            }
        }, new IntentFilter("video_event"));

        DailyFullScreenActivity.startActivity(page, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        host.settle(1000);
        DailyFullScreenActivity full = (DailyFullScreenActivity) host.top();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        RelativeLayout container = full.findViewById(com.core.lib_player.R.id.container);
        assertEquals(1, container.getChildCount());
        assertEquals(0, box.getChildCount());

        full.finish(); // what back does on the device (not the task's root: Activity.navigateBack finishes it)
        host.settle(1000);
        assertEquals(page, host.top());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isRotateScreen());
    }

    /** A channel's floating widget: the channel's own window when it has one, else the home's; closed, it stays away. */
    @Test
    public void channelWidgetShowsTheChannelsWindowElseTheHomes() throws Exception {
        Start.Host host = new Start.Host();
        ChannelWidgetView headline = widget(host, "52e5f902cf81d754a434fb50");
        assertTrue(headline.isLocalFloat());
        assertTrue(headline.isShowBanner());
        ChannelWidgetView other = widget(host, "no-window");
        assertFalse(other.isLocalFloat());
        assertTrue(other.isShowBanner());
        other.findViewById(com.core.lib_common.R.id.iv_cancel_banner).performClick();
        assertFalse(other.isShowBanner());
    }

    private static ChannelWidgetView widget(Start.Host host, String channelId) {
        ChannelWidgetView widget = new ChannelWidgetView(RuntimeEnvironment.getApplication());
        widget.setChannelId(channelId);
        widget.checkFloatWindow();
        host.settle(1500);
        return widget;
    }
}
