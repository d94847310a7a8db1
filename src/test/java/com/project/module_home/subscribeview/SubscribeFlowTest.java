package com.project.module_home.subscribeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.project.common.obj.RecommendSubscribe;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import static com.project.module_home.common.CommentsJobTest.login;
import static com.project.module_home.common.CommentsJobTest.post;
import com.project.module_home.holder.NewsSubcribeItemHolder;
import com.project.module_home.subscribeview.activity.EnterSubscribeActivity2;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeNumListActivity;
import com.project.module_home.subscribeview.activity.SubscribeSearchActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** Subscription accounts: subscribing from an account's page, applying for one, and the server's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscribeFlowTest {

    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView().findViewById(R.id.tv_toast);
        return text.getText().toString();
    }

    @Test
    public void aSubscribedAccountsNewsJoinTheFocusPage() throws Exception {
        Start.Host host = new Start.Host();
        String token = login("13900000031");
        Bundle extras = new Bundle();
        extras.putString("subId", "s602");
        host.start(SubscribeDetailActivity.class.getName(), extras);
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("石家庄交警：本周工作动态"));
        host.input("tap:#subscribe_checkbox_new");
        host.settle(1000);
        JSONObject focus = post("gateway/subchannel/getSubChannelNewsList.do", "{\"token\":\"" + token + "\",\"type\":2,\"pageno\":1,\"pagesize\":10}");
        assertEquals(2, focus.getJSONArray("data").length());
        assertEquals("石家庄交警", focus.getJSONArray("data").getJSONObject(0).getString("source"));
        // the account's followers count the new subscriber
        JSONObject page = post("getsubchannelbase.do", "{\"token\":\"" + token + "\",\"ownerid\":\"s602\"}").getJSONObject("data");
        assertEquals("1", page.getString("iscollect"));
        assertEquals(861, page.getInt("hotnum"));
    }

    @Test
    public void theSubscribeReplyMarksTheAccountItWasSentFor() throws Exception {
        Start.Host host = new Start.Host();
        login("13900000036");
        Bundle extras = new Bundle();
        extras.putString("subId", "s601");
        host.start(SubscribeDetailActivity.class.getName(), extras);
        host.settle(1000);
        NewsSubcribeItemHolder card = new NewsSubcribeItemHolder(LayoutInflater.from(host.top())
                .inflate(R.layout.item_newsview_subscribe, new LinearLayout(host.top()), false));
        RecommendSubscribe sent = new RecommendSubscribe(), next = new RecommendSubscribe();
        sent.setInner_id("s603");
        sent.setIsCollect("0");
        next.setInner_id("s604");
        next.setIsCollect("0");
        card.fillData(sent, true, false, true);
        card.itemView.findViewById(R.id.btn_subcribe).performClick();
        // the recommend row scrolls and the card is bound to another account before the reply
        card.fillData(next, true, false, true);
        host.settle(1000);
        assertTrue(sent.isCollect());
        assertFalse(next.isCollect());
    }

    @Test
    public void theAccountsListShowsOnePagePerCategoryAfterTheCachedCopy() throws Exception {
        Start.Host host = new Start.Host();
        String token = login("13900000037");
        host.start(SubscribeNumListActivity.class.getName(), new Bundle());
        host.settle(2000);
        int categories = ((ViewPager) host.top().findViewById(R.id.viewpager)).getAdapter().getCount();
        // the server's list now differs from the cached one, so the screen builds its pages twice
        post("opmysubchannel.do", "{\"token\":\"" + token + "\",\"op\":\"1\",\"ownerid\":\"s601\"}");
        host.start(SubscribeNumListActivity.class.getName(), new Bundle());
        host.settle(2000);
        assertEquals(categories, ((ViewPager) host.top().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void theApplicationFormChecksItsFields() throws Exception {
        Start.Host host = new Start.Host();
        login("13900000032");
        Bundle extras = new Bundle();
        extras.putString("enter_type", "5");
        host.start(EnterSubscribeActivity2.class.getName(), extras);
        host.input("type:#personal_title_edit=燕赵生活");
        host.input("tap:#btn_apply");
        assertEquals("请填写联系人姓名", toastText());
        host.input("type:#personal_name_edit=王五");
        host.input("type:#personal_phone_edit=13900000032");
        host.input("type:#personal_identify_num_eidt=130102199001011235");
        host.input("tap:#btn_apply");
        assertEquals("身份证号码无效，不是合法的身份证号码", toastText());
    }

    @Test
    public void theServerKeepsTheRulesOfSubscribingAndApplying() throws Exception {
        Backend.start();
        assertEquals(301, post("opmysubchannel.do", "{\"op\":\"1\",\"ownerid\":\"s601\"}").getInt("rc"));
        String token = login("13900000033");
        String apply = "{\"token\":\"" + token + "\",\"channeltype\":\"5\",\"name\":\"赵六\",\"phone\":\"13900000033\",\"info\":\"写写身边的事\",\"channelname\":\"%s\"}";
        assertEquals(1, post("channel_regsys.do", String.format(apply, " ")).getInt("rc"));
        assertEquals(2, post("channel_regsys.do", String.format(apply, "河北发布")).getInt("rc"));
        assertEquals(0, post("channel_regsys.do", String.format(apply, "身边事")).getInt("rc"));
        // a subscription raises the account in the day's ranking by one
        JSONObject before = post("gateway/subchannel/channelRankList.do", "{\"flag\":\"4\",\"type\":1}").getJSONObject("data");
        post("opmysubchannel.do", "{\"token\":\"" + token + "\",\"op\":\"1\",\"ownerid\":\"s604\"}");
        JSONObject after = post("gateway/subchannel/channelRankList.do", "{\"flag\":\"4\",\"type\":1}").getJSONObject("data");
        assertEquals("老街茶馆", after.getJSONArray("dayRankList").getJSONObject(1).getString("channelName"));
        assertEquals(before.getJSONArray("dayRankList").getJSONObject(1).getInt("amount") + 1,
                after.getJSONArray("dayRankList").getJSONObject(1).getInt("amount"));
    }

    /** A search with results after one without any turns the list's load-more on again. */
    @Test
    public void aSearchWithResultsAfterAnEmptyOneCanLoadMoreAgain() throws Exception {
        Start.Host host = new Start.Host();
        host.start(SubscribeSearchActivity.class.getName(), new Bundle());
        for (String in : new String[]{"type:#editText=无此账号", "key:enter", "type:#editText=河北", "key:enter"}) {
            host.input(in);
        }
        assertTrue(host.texts().toString(), host.texts().contains("河北发布"));
        BGARefreshLayout layout = host.top().findViewById(R.id.bga_recycler_refresh);
        assertFalse(ReflectionHelpers.<Boolean>getField(layout, "mLoadMoreStopped"));
    }
}
