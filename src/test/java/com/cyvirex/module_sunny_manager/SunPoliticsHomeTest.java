/*
 * Robolectric test that hosts SunPoliticsFragment in a DailyActivity started through the Start
 * host, then checks that the newest messages show, first at the top and again after scrolling the
 * list to its end.
 */
package com.cyvirex.module_sunny_manager;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.module_sunny_manager.zlbb.SunPoliticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/** The politics home (SunPoliticsFragment, which no screen hosts: here in a page of the other app). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunPoliticsHomeTest {

    @Test
    public void homeListsTheNewestMessages() throws Exception {
        Start.Host host = new Start.Host();
        host.start(DailyActivity.class.getName(), new Bundle());
        DailyActivity page = (DailyActivity) host.top();
        // commitNow attaches the fragment synchronously, so its views exist before settle.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SunPoliticsFragment()).commitNow();
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().contains("老旧小区改造纳入年度民生实事"));
        RecyclerView list = (RecyclerView) host.find("最新").getRootView().findViewById(R.id.sun_rv_main);
        // The list is reached from the root view of the 最新 text and scrolled to its last item, so
        // later rows are bound and their texts can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("老旧小区加装电梯的补贴怎么申请"));
    }
}
