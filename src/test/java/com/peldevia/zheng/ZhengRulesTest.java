package com.peldevia.zheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.EditText;

import com.peldevia.zheng.module.home.MFragmentActivity;
import com.peldevia.zheng.module.home.MyMessageDetailActivity;
import com.peldevia.zheng.module.login.LoginActivity;
import com.peldevia.zheng.module.register.RegActivity;
import com.peldevia.zheng.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import cn.pelvovan.zonglan.Start;

/**
 * The rules the back office's jobs rest on: an expired login sends the user to the login screen,
 * and the rich text editor's HTML is split around its pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhengRulesTest {

    @Test
    public void anExpiredLoginOpensTheLoginScreen() throws Exception {
        Start.Host host = new Start.Host();
        host.start(MFragmentActivity.class.getName(), new Bundle());
        host.settle(1500);
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void aTwelfthCharacterInTheRegistrationPhoneIsCut() throws Exception {
        Start.Host host = new Start.Host();
        host.start(RegActivity.class.getName(), new Bundle());
        host.input("type:#et_username=139000000215");
        EditText phone = host.top().findViewById(com.cyvirex.module_sunny_manager.R.id.et_username);
        assertEquals("13900000021", phone.getText().toString());
    }

    @Test
    public void aMissingMessagesDetailStaysOpenOnTheCommentButton() throws Exception {
        Start.Host host = ZhengJobsTest.login("13900000004", "wang1234");
        Bundle gone = new Bundle();
        gone.putString("id", "20249999");
        host.start(MyMessageDetailActivity.class.getName(), gone);
        host.settle(1500);
        host.input("tap:#btn_ping");
        assertEquals(MyMessageDetailActivity.class, host.top().getClass());
    }

    @Test
    public void theEditorsHtmlIsSplitAroundItsPictures() {
        String html = "<p>路面已修复</p><img src=\"https://x.example/a.png\"/>完工<img src='b.png'>";
        assertEquals(Arrays.asList("<p>路面已修复</p>", "<img src=\"https://x.example/a.png\"/>", "完工", "<img src='b.png'>"),
                StringUtils.cutStringByImgTag(html));
        assertEquals(Arrays.asList("https://x.example/a.png", "b.png"), StringUtils.getTextFromHtml(html, true));
        assertEquals(Arrays.asList("路面已修复", "完工"), StringUtils.getTextFromHtml(html, false));
        assertFalse(StringUtils.getImgSrc("no picture") != null);
    }
}
