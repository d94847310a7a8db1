package com.peldevia.zheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.peldevia.zheng.module.home.MFragmentActivity;
import com.peldevia.zheng.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.pelvovan.zonglan.Start;

/**
 * The back office's jobs as its users do them: from the login screen (nothing in the main program
 * opens the back office) through its own screens, against the backend stand-in (ZhengApi). Each
 * test works on messages no other test changes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhengJobsTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    static Start.Host login(String account, String password) throws Exception {
        Start.Host host = new Start.Host();
        host.start(LoginActivity.class.getName(), new Bundle());
        run(host, "type:#et_username=" + account, "type:#et_password=" + password, "tap:#btn_login", "wait:1500");
        return host;
    }

    static void run(Start.Host host, String... input) throws InterruptedException {
        for (String in : input) {
            host.input(in);
        }
    }

    static void assertShows(Start.Host host, String... texts) {
        for (String text : texts) {
            assertTrue(text + " in " + host.texts(), host.texts().toString().contains(text));
        }
    }

    @Test
    public void registersResetsAndChangesPasswordsAndLogsIn() throws Exception {
        Start.Host host = new Start.Host();
        host.start(LoginActivity.class.getName(), new Bundle());
        run(host, "tap:注册账号", "type:#et_username=13900000021", "tap:#get_code", "wait:1000",
                "type:#et_code=sms:13900000021", "type:#et_password=first123", "tap:#btn_login", "back",
                "tap:忘记密码", "type:#build_phone=13900000021", "tap:#get_code", "wait:1000",
                "type:#et_code=sms:13900000021", "type:#et_pwd_new=second12", "type:#et_sec_pwd=second12", "tap:提交", "back",
                "type:#et_username=13900000021", "type:#et_password=first123", "tap:#btn_login");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        run(host, "type:#et_password=second12", "tap:#btn_login", "wait:1500",
                "tap:修改密码", "type:#et_pwd=second12", "type:#et_pwd_new=third123", "type:#et_sec_pwd=third123", "tap:提交");
        assertEquals(LoginActivity.class, host.top().getClass());
        run(host, "type:#et_username=13900000021", "type:#et_password=third123", "tap:#btn_login", "wait:1500");
        assertEquals(MFragmentActivity.class, host.top().getClass());
    }

    @Test
    public void theHomeGridCountsAndOpensTheRolesLists() throws Exception {
        Start.Host host = login("zhujian", "zj123456");
        assertShows(host, "待受理留言", "留言查询", "市住房和城乡建设局");
        assertFalse(host.texts().contains("待核转留言"));
        run(host, "tap:留言查询", "wait:1500");
        assertShows(host, "小区周边道路施工噪音扰民", "供暖期结束后暖气仍在收费");
        assertFalse(host.texts().toString(), host.texts().toString().contains("公交12路"));
    }

    @Test
    public void theCentreTagsTransfersAndTakesBackAMessage() throws Exception {
        Start.Host host = login("admin", "admin123");
        run(host, "tap:待核转留言", "wait:1500", "tap:建议在城西公园增设健身器材", "wait:1500",
                "tap:操作", "tap:核转留言");
        assertEquals("请先设置留言标签后再核转留言", ShadowToast.getTextOfLatestToast());
        run(host, "tap:设置标签", "wait:1500", "tap:民生保障", "tap:教育医疗", "tap:确定", "wait:1500",
                "tap:操作", "tap:核转留言", "wait:1500", "tap:承办单位", "wait:1500", "tap:部门类型", "tap:区县政府",
                "wait:1500", "tap:城西区", "tap:城西区人民政府", "tap:确定", "tap:核转", "wait:1500", "tap:已核转留言", "wait:1500",
                "tap:建议在城西公园增设健身器材", "wait:1500");
        assertShows(host, "教育医疗", "待受理", "核转至城西区人民政府");
        run(host, "tap:操作", "tap:撤销留言", "tap:确定", "wait:1500", "tap:已撤销留言", "wait:1500");
        assertShows(host, "建议在城西公园增设健身器材");
    }

    @Test
    public void editsAMessageKeepingTheOriginalAndIgnoresOne() throws Exception {
        Start.Host host = login("admin", "admin123");
        run(host, "tap:待核转留言", "wait:1500", "tap:东湖路路灯连续一周不亮", "wait:1500", "tap:编辑留言", "wait:1000",
                "type:#title_et=东湖路东段路灯不亮", "tap:保存", "wait:1500");
        assertShows(host, "东湖路东段路灯不亮");
        run(host, "tap:原始留言", "wait:1000");
        assertShows(host, "东湖路路灯连续一周不亮");
        run(host, "back", "back", "wait:1000", "tap:咨询公租房申请条件", "wait:1500", "tap:操作", "tap:忽略留言", "wait:1000",
                "tap:提交");
        assertEquals("请选择忽略原因", ShadowToast.getTextOfLatestToast());
        run(host, "tap:不属于受理范围", "tap:提交", "wait:1500", "tap:已忽略留言", "wait:1500");
        assertShows(host, "咨询公租房申请条件");
    }

    @Test
    public void aDepartmentAcceptsRepliesAsksForTimeAndForwards() throws Exception {
        Start.Host host = login("jiaotong", "jt123456");
        run(host, "tap:已受理留言", "wait:1500", "tap:东关街公交站台顶棚破损", "wait:1500", "tap:操作", "tap:申请延期",
                "wait:1000", "type:#day_tv=40", "type:#content_tv=需采购顶棚材料", "tap:提交", "wait:1000");
        assertEquals("延期天数应在1到30天之间", ShadowToast.getTextOfLatestToast());
        run(host, "type:#day_tv=10", "tap:提交", "wait:1500", "tap:湖滨街人行道被车辆长期占用", "wait:1500", "tap:操作",
                "tap:回复留言", "wait:1000", "type:#et_new_content=已安排执法人员清理占道车辆。", "tap:提交", "wait:1500",
                "tap:已回复留言", "wait:1500");
        assertShows(host, "湖滨街人行道被车辆长期占用");
        run(host, "back", "back", "tap:待受理留言", "wait:1500", "tap:公交12路晚班车经常提前收车", "wait:1500",
                "tap:操作", "tap:留言转发", "wait:1000", "tap:转发部门", "wait:1500", "tap:部门类型", "tap:市直部门", "wait:1500",
                "tap:市本级", "tap:市生态环境局", "tap:确定", "tap:提交");
        assertEquals("请填写转发原因", ShadowToast.getTextOfLatestToast());
        run(host, "type:#content_tv=属环保职责", "tap:提交", "wait:1500");
        assertFalse(host.texts().toString().contains("公交12路"));
    }

    @Test
    public void theCentreReviewsRepliesExtensionsAndClosingsAndComments() throws Exception {
        Start.Host host = login("admin", "admin123");
        run(host, "tap:已回复留言", "wait:1500", "tap:西苑路口红绿灯时间过短", "wait:1500", "tap:操作", "tap:审结留言");
        assertEquals("存在未审核的部门回复信息，请审核后再审结留言", ShadowToast.getTextOfLatestToast());
        run(host, "tap:待审核", "tap:审核回复", "wait:1000", "type:#content_tv=属实", "tap:提交", "wait:1500");
        assertShows(host, "审核通过");
        run(host, "back", "back", "tap:待审结留言", "wait:1500", "tap:老旧小区加装电梯进度咨询", "wait:1500", "tap:操作",
                "tap:驳回留言", "wait:1000", "tap:答复内容不完整", "tap:提交", "wait:1500", "tap:审结未过留言", "wait:1500");
        assertShows(host, "老旧小区加装电梯进度咨询");
        run(host, "back", "tap:申请延期留言", "wait:1500", "tap:湖滨街人行道被车辆长期占用", "wait:1500", "tap:操作", "tap:延期审核",
                "wait:1000", "tap:通过", "tap:提交", "wait:1500", "back", "tap:审核评论", "wait:1500",
                "tap:费用已经退了，谢谢。", "wait:1000", "tap:提交", "wait:1500");
        assertFalse(host.texts().toString().contains("费用已经退了"));
    }

    @Test
    public void anApprovalStatusFilterStaysThroughARefresh() throws Exception {
        Start.Host host = login("admin", "admin123");
        run(host, "tap:申请延期留言", "wait:1500", "tap:#right_rl", "wait:1500", "tap:已通过", "tap:#btnClose", "wait:1500",
                "swipe:down", "wait:2500");
        assertFalse(host.texts().toString(), host.texts().toString().contains("延期待审核"));
    }

    @Test
    public void theCentreConcludesAMessageAndViewsAndHidesItsPictures() throws Exception {
        Start.Host host = login("admin", "admin123");
        run(host, "tap:已办结留言", "wait:1500", "tap:供暖期结束后暖气仍在收费", "wait:1500", "tap:操作", "tap:审改结果", "wait:1500",
                "tap:优秀", "tap:#sw", "tap:提交", "wait:1500", "tap:典型留言", "wait:1500");
        assertShows(host, "供暖期结束后暖气仍在收费", "感谢交通局及时修复破损路面");
        run(host, "back", "tap:待核转留言", "wait:1500", "tap:编号:20240001", "wait:1500", "tap:#pic", "wait:1000",
                "tap:#right_rl", "wait:1000");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCentreRetypesAMessageOpenedByItsHandlingId() throws Exception {
        Start.Host host = login("admin", "admin123");
        Bundle handling = new Bundle();
        handling.putString("id", "5010");
        host.start("com.peldevia.zheng.module.home.MessageDetailActivity", handling);
        host.settle(1500);
        run(host, "tap:投诉", "wait:1500", "tap:建议", "tap:确定", "wait:1500");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUsersOwnInfoNoticesCommentsAndMessages() throws Exception {
        Start.Host host = login("13900000004", "wang1234");
        run(host, "tap:我的评论", "wait:1500");
        assertShows(host, "处理很及时，点赞！");
        run(host, "back", "tap:我的信息", "wait:1000", "type:#name_tv=王女士", "tap:保存");
        assertEquals("请输入职务", ShadowToast.getTextOfLatestToast());
        run(host, "type:#email_tv=退休教师", "type:#address_tv=0311-86012345", "tap:保存", "wait:1000");
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        run(host, "tap:我的通知", "wait:1500");
        assertShows(host, "关于规范留言办理时限的通知");
        assertFalse(host.texts().toString().contains("交通类留言办理情况通报"));
        Bundle none = new Bundle();
        host.start("com.peldevia.zheng.module.mine.MyMessageListActivity", none);
        host.settle(1500);
        run(host, "tap:建议在城西公园增设健身器材", "wait:1500");
        assertShows(host, "留言详情", "城西公园每天早晚锻炼的老人很多");
    }

    @Test
    public void aCitizenWritesAMessage() throws Exception {
        // the daily app's user (UserBiz) opens the form, already holding a back office token
        com.core.base.bean.SessionBean session = new com.core.base.bean.SessionBean();
        session.setId("session-21");
        session.setAccount_id("4");
        com.core.lib_common.UserBiz.get().setSession(session);
        Start.Host host = login("13900000004", "wang1234");
        host.start("com.peldevia.zheng.module.publish.PublishActivity", new Bundle());
        host.settle(1500);
        run(host, "tap:留言类型", "wait:1500", "tap:投诉", "wait:1000", "type:#name_tv=东湖公园厕所长期无人保洁",
                "type:#content_tv=东湖公园北门公厕卫生状况差，请相关部门处理。", "tap:提交");
        assertShows(host, "投诉");
        assertEquals("请阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        run(host, "tap:#sun_pri_rb", "tap:提交");
        assertEquals("请选择事发地点", ShadowToast.getTextOfLatestToast());
        // the region, then the place from the place search (/position/poi)
        run(host, "tap:#mine_address_rl", "wait:1000", "tap:城东区", "wait:1000", "tap:东湖街道", "wait:1000", "tap:湖滨社区", "wait:1000",
                "tap:#sun_create_position_tv", "type:#et_keyword=公园", "wait:1500", "tap:长安公园", "wait:1000");
        assertShows(host, "长安公园");
        run(host, "tap:提交", "wait:2000");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
