package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.cyvirex.daily.module_home.ui.activity.ContentRecommendNewsActivity;
import com.cyvirex.daily.module_home.ui.activity.RecommendColumnSpecialActivity;
import com.cyvirex.daily.module_home.ui.activity.RecommendColumnSpecialNewActivity;
import com.cyvirex.daily.module_home.ui.activity.RecommendSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * module_home's recommend pages of the other app on the stand-in's data (DailyRecommendApi:
 * dailyRecommendArticles.json, dailyRecommendColumns.json): a tag's summary (Nav /page/tag_share_url.html),
 * a widget's articles one at a time (NewsJumpUtils.openRecommendContent, or loaded by id), and the
 * recommended columns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendJobsTest {

    private static final String SUMMARY = "zonglan://app/page/tag_share_url.html?tag=";

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The tag's widgets under their days, both pages (the second continues 12月15日 without a second
     * heading); a widget's title opens its articles at the second one, which pages back and forth within
     * the list; the tag there opens the tag's summary again.
     */
    @Test
    public void summaryOpensAWidgetWhoseArticlesPageWithinTheList() throws Exception {
        Start.Host host = new Start.Host().start(SUMMARY + "今日推荐", new Bundle());
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("12月15日") < texts.indexOf("今日推荐 | 健康冬令营")
                && texts.indexOf("今日推荐 | 健康冬令营") < texts.indexOf("12月14日") && texts.contains("今日推荐 | 周末好去处"));
        assertEquals(1, Collections.frequency(texts, "12月15日"));

        host.input("tap:今日推荐 | 今日要闻");
        Activity page = host.top();
        assertTrue(page instanceof ContentRecommendNewsActivity);
        assertEquals("冰雪季首场赛事开赛", text(page, R.id.tv_content));
        host.input("tap:上一篇");
        host.input("tap:上一篇");
        assertEquals("全省冬季供暖全面启动", text(page, R.id.tv_content));
        for (int i = 0; i < 3; i++) host.input("tap:下一篇");
        assertEquals("新年音乐会直播预告", text(page, R.id.tv_content));
        assertEquals("综览直播 记者 赵敏", text(page, R.id.tv_other));
        assertTrue(page.findViewById(R.id.ll_live_state_preview).isShown());

        host.input("tap:#rl_text_wrapper");
        assertTrue(host.top() instanceof RecommendSummaryActivity);
        assertTrue(host.texts().contains("今日推荐 | 冬季出行提示"));
    }

    /** By id: the widget's first article in the widget's colour; an unknown id or an article without a widget fails. */
    @Test
    public void contentLoadedByIdOrFailing() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "970002");
        Start.Host host = new Start.Host().start(ContentRecommendNewsActivity.class.getName(), extras);
        Activity page = host.top();
        assertEquals("高速公路雪天通行指南", text(page, R.id.tv_content));
        assertEquals("冬季出行提示", text(page, R.id.tv_recommend_title));
        assertTrue(page.findViewById(R.id.iv_back).isSelected()); // the white page: dark icons
        assertEquals(View.GONE, page.findViewById(R.id.rl_load).getVisibility());

        for (String id : new String[]{"999", "960001"}) {
            extras.putString("id", id);
            page = host.start(ContentRecommendNewsActivity.class.getName(), extras).top();
            assertEquals(id, "加载失败", text(page, R.id.tv_loading));
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_load).getVisibility());
        }
        host.input("tap:加载失败");
        assertEquals("加载失败", text(page, R.id.tv_loading));
    }

    /** A tag whose widgets hold nothing: no day, the empty page. */
    @Test
    public void summaryOfATagWithoutContentIsEmpty() throws Exception {
        Start.Host host = new Start.Host().start(SUMMARY + "年度盘点", new Bundle());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("暂无内容"));
        assertFalse(texts.contains("12月14日"));
    }

    /** Both column pages list the columns that have articles, over both pages of the list. */
    @Test
    public void columnPagesListColumnsWithArticles() throws Exception {
        for (Class<?> cls : new Class<?>[]{RecommendColumnSpecialActivity.class, RecommendColumnSpecialNewActivity.class}) {
            Start.Host host = new Start.Host().start(cls.getName(), new Bundle());
            host.settle(2000);
            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.contains("冬季民生") && texts.contains("健康课堂") && texts.contains("法治在线"));
            assertFalse(texts.contains("暂停更新"));
        }
        assertTrue(new Start.Host().start(RecommendColumnSpecialActivity.class.getName(), new Bundle()).texts().contains("栏目精选"));
    }

    /** A page of columns loses those without articles and repeats of a column (by id). */
    @Test
    public void columnPageDropsEmptyAndRepeatedColumns() {
        ColumnContentResponse data = new ColumnContentResponse();
        data.column_choice_list = new ArrayList<>();
        for (long id : new long[]{5, 7, 5, 8}) {
            ColumnBean column = new ColumnBean();
            column.id = id;
            column.articles = new ArrayList<>();
            if (id != 7) column.articles.add(new ArticleBean());
            data.column_choice_list.add(column);
        }
        Robolectric.buildActivity(RecommendColumnSpecialActivity.class).get().handleData(data);
        List<Long> ids = new ArrayList<>();
        for (ColumnBean column : data.column_choice_list) ids.add(column.id);
        assertEquals(List.of(5L, 8L), ids);
    }

    /** A later page loses the columns that an earlier page listed. */
    @Test
    public void nextColumnPageDropsColumnsListedBefore() {
        RecommendColumnSpecialActivity page = Robolectric.buildActivity(RecommendColumnSpecialActivity.class).get();
        page.handleData(columns(5, 7));
        ColumnContentResponse next = columns(7, 8);
        page.handleData(next);
        assertEquals(1, next.column_choice_list.size());
        assertEquals(8L, next.column_choice_list.get(0).id);
    }

    private static ColumnContentResponse columns(long... ids) {
        ColumnContentResponse data = new ColumnContentResponse();
        data.column_choice_list = new ArrayList<>();
        for (long id : ids) {
            ColumnBean column = new ColumnBean();
            column.id = id;
            column.articles = new ArrayList<>(List.of(new ArticleBean()));
            data.column_choice_list.add(column);
        }
        return data;
    }
}
