package com.project.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.entities.NewsBeautyCheckEntity;
import com.project.common.entities.ViewHistoryEntity;
import com.project.common.http.util.HttpUtil;
import com.project.common.manager.ViewHistoryManager;
import com.project.common.obj.Channel;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.sqlUtil.xutildata.db.sqlite.Selector;
import com.project.common.sqlUtil.xutildata.db.sqlite.WhereBuilder;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.image.ImageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The server envelope, the local store, and the small rules many screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonDataTest {

    @Test
    public void envelopeGivesDataAndItsListsAndNullWhenMissing() throws Exception {
        JSONObject answer = new JSONObject("{\"rc\":\"0\",\"data\":{\"channellist\":[{\"channelid\":\"34\",\"channelname\":\"石家庄\"}]}}");
        List<Channel> channels = GsonTools.changeGsonToList(GsonTools.removeServerInfo(answer, "channellist"), Channel.class);
        assertEquals("石家庄", channels.get(0).channelname);
        assertEquals("{\"channellist\":[{\"channelid\":\"34\",\"channelname\":\"石家庄\"}]}", GsonTools.removeBeanInfo(answer));
        assertNull(GsonTools.removeServerInfoForMS(answer, "records"));
        assertNull(GsonTools.removeBeanInfo(new JSONObject("{\"code\":500}")));
        assertTrue(GsonTools.changeGsonToList(null, Channel.class).isEmpty());
        assertTrue(GsonTools.changeGsonToList("{\"a\":1}", Channel.class).isEmpty());
        assertEquals("{\"id\":\"7\"}", HttpUtil.getRequestBody(new JSONObject().put("id", "7")));
        assertEquals("{}", HttpUtil.getRequestBody(null));
    }

    @Test
    public void storeKeepsOneRowPerKeyAndFindsCountsAndDeletesByParameters() throws Exception {
        DbUtils db = MyApplication.getInstance().getDbUtils();
        DbFunction store = new DbFunction(db);
        store.saveNewsBeautyCheckData("101", "1");
        store.saveNewsBeautyCheckData("101", "2");
        NewsBeautyCheckEntity liked = store.newsBeautyCheckIsExist(101);
        assertNotNull(liked);
        assertEquals("2", liked.getCommentType());
        assertNull(store.newsBeautyCheckIsExist(102));

        DbUtils history = DbUtils.create(RuntimeEnvironment.getApplication());
        history.deleteAll(ViewHistoryEntity.class); // DbUtils keeps its database for the process: other tests' rows go
        ViewHistoryManager.saveHistory("9", 1, "{\"title\":\"a\"}");
        ViewHistoryManager.saveHistory("9", 1, "{\"title\":\"b\"}");
        ViewHistoryManager.saveHistory("10", 2, "{}");
        List<ViewHistoryEntity> rows = history.findAll(Selector.from(ViewHistoryEntity.class).orderBy("time", true));
        assertEquals("one row per item and day", 2, rows.size());
        ViewHistoryEntity nine = history.findFirst(Selector.from(ViewHistoryEntity.class).where("newId", "=", "9"));
        assertEquals("{\"title\":\"b\"}", nine.getNewData());
        // a value with quotes stays a value
        assertEquals(0, history.count(Selector.from(ViewHistoryEntity.class).where("newId", "=", "9' OR '1'='1")));
        history.delete(ViewHistoryEntity.class, WhereBuilder.b("id", "in", Arrays.asList(nine.getViewId())));
        assertEquals(1, history.count(ViewHistoryEntity.class));
    }

    @Test
    public void formatsAndChecksTheScreensShow() {
        assertEquals("9999", CommonAppUtil.convertNumFormat1(9999));
        assertEquals("1.2万", CommonAppUtil.convertNumFormat1("12345"));
        assertEquals("0", CommonAppUtil.convertNumFormat1("many"));
        assertEquals("26%", CommonAppUtil.formatRatio("0.256"));
        assertEquals("0%", CommonAppUtil.formatRatio(null));
        assertEquals("138****5678", CommonAppUtil.mobileEncrypt("13812345678"));
        assertTrue(CommonAppUtil.isMobile("13812345678"));
        assertFalse(CommonAppUtil.isMobile("12812345678"));
        assertEquals(9, CommonAppUtil.checkAtReporterLength("@张记者 你好@李四 ", 0));
        String token = CommonAppUtil.desEncodeBody("token-1");
        assertEquals("token-1", CommonAppUtil.desDecodeBody(token));
        assertEquals("", CommonAppUtil.desDecodeBody("not des"));
        Channel other = CommonAppUtil.getCityChannelByCityName(Arrays.asList(new Channel("34", "石家庄"), new Channel("35", "唐山")), "唐山市");
        assertEquals("35", other.channelid);
        assertEquals("34", CommonAppUtil.getCityChannelByCityName(Arrays.asList(new Channel("34", "石家庄")), "北京市").channelid);
    }

    @Test
    public void removingAnItemReportsItsRowAsRemoved() {
        AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, String, String, String> adapter = textAdapter();
        adapter.setItems(new ArrayList<>(Arrays.asList("a", "b", "c")));
        adapter.setTop("top");
        List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int start, int count) { seen.add("removed " + start + "+" + count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { seen.add("moved " + from + ">" + to); }
        });
        adapter.removeData(1); // "b", shown in row 2 under the top
        assertEquals(Arrays.asList("removed 2+1"), seen);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void aNewListOfAnotherSizeIsShownInFull() {
        AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, String, String, String> adapter = textAdapter();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        adapter.setItems(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<String> shown = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) adapter.setItems(new ArrayList<>(Arrays.asList("x", "y")), false);
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 480);
        }
        for (int i = 0; i < list.getChildCount(); i++) shown.add(((android.widget.TextView) list.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("x", "y"), shown);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureSavedForUploadKeepsItsCompressedSize() throws Exception {
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888);
        Random noise = new Random(7);
        for (int y = 0; y < 600; y++) for (int x = 0; x < 600; x++) photo.setPixel(x, y, 0xff000000 | noise.nextInt(0x1000000));
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ByteArrayOutputStream lowest = new ByteArrayOutputStream(); // the lowest quality its compression tries
        photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, lowest);
        String saved = ImageUtil.transformImageToSave(source.getPath(), RuntimeEnvironment.getApplication());
        assertTrue(new File(saved).length() + " bytes", new File(saved).length() <= lowest.size());
    }

    /** Rows are TextViews that show their item. */
    private static AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, String, String, String> textAdapter() {
        return new AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, String, String, String>() {
            protected RecyclerView.ViewHolder onCreateFooterViewHolder(android.view.ViewGroup p, int t) { return null; }
            protected RecyclerView.ViewHolder onCreateItemViewHolder(android.view.ViewGroup p, int t) {
                return new RecyclerView.ViewHolder(new android.widget.TextView(p.getContext())) {};
            }
            protected RecyclerView.ViewHolder onCreateTopViewHolder(android.view.ViewGroup p, int t) { return null; }
            protected void onBindFooterViewHolder(RecyclerView.ViewHolder h, int p) {}
            protected void onBindItemViewHolder(RecyclerView.ViewHolder h, int p) { ((android.widget.TextView) h.itemView).setText(getItem(p)); }
            protected void onBindTopViewHolder(RecyclerView.ViewHolder h, int p) {}
        };
    }
}
