/*
 * Starts VerticalFullScreenActivity from a list that mixes a non-vertical article, a string and
 * two vertical articles, then builds the activity from the recorded intent. Its ViewPager2 should
 * hold only the two vertical articles and open at the tapped one, "B", whose title shows on the
 * current page.
 */
package com.core.lib_player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_player.short_video.vertical.VerticalFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A tap on a vertical video of a list opens the vertical pages of that list's vertical videos, at the tapped one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalFullScreenTest {

    private static ArticleBean article(String title, boolean vertical) {
        ArticleBean a = new ArticleBean();
        a.setDoc_title(title);
        a.vertical_video = vertical;
        // The video URL is built from the title, so each article has a distinct one.
        a.setVideo_url("http://media.example/" + title + ".mp4");
        return a;
    }

    @Test
    public void opensTheListsVerticalVideosAtTheTappedOne() {
        DailyActivity list = Robolectric.buildActivity(DailyActivity.class).setup().get();
        ArticleBean b = article("B", true);
        // B is index 3 of the mixed list but index 1 among the vertical articles, which is the
        // page the asserts expect.
        VerticalFullScreenActivity.startActivity(list, Arrays.asList(article("plain", false), "header", article("A", true), b), b);

        Intent started = shadowOf(list).getNextStartedActivity();
        // The new activity is built from the captured intent, so it gets only what startActivity
        // put in the extras.
        VerticalFullScreenActivity page = Robolectric.buildActivity(VerticalFullScreenActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager2 pager = page.findViewById(R.id.vp_vertical);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        TextView title = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_vertical_title);
        assertEquals("B", title.getText().toString());
    }
}
