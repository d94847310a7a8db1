package com.project.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.project.common.base.MyApplication;
import com.project.common.obj.UserInfo;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.module_login.activity.AddUserInfoActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.pelvovan.zonglan.Start;
import cn.pelvovan.zonglan.config.MyProvider;

/**
 * Completing the profile after sign-up (AR /module_login/AddUserInfoActivity, which nothing in the app opens): avatar
 * from the gallery, nickname checked by the server, sex. MyApplication.onTerminate resets ARouter after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserInfoJobTest {

    @Test
    public void aProfileWithAvatarNicknameAndSexIsSavedAndTheScreenCloses() throws Exception {
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "userId", "10001");
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "TOKEN", "t");
        Start.Host host = new Start.Host();
        host.start("/module_login/AddUserInfoActivity", new Bundle());
        AddUserInfoActivity screen = (AddUserInfoActivity) host.top();

        // each missing field is named, in the screen's order
        host.input("tap:完成");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        host.input("type:#et_add_user_nickname=官方小编");
        host.input("tap:完成");
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        // the avatar: a picture picked in the gallery (no crop app here, so the whole picture), copied through the
        // app's file provider, whose streams Robolectric closes by reflection into java.io: the host must open it
        Assume.assumeTrue(java.io.FileDescriptor.class.getModule().isOpen("java.io", getClass().getModule()));
        MyApplication.getInstance().delayInit(); // the SDKs a consented user has (the upload's request queue)
        fileProviderRoots().clear(); // androidx keeps them across tests; this test's files lie elsewhere
        Robolectric.buildContentProvider(MyProvider.class).create(screen.getPackageManager().resolveContentProvider(
                screen.getPackageName() + ".fileprovider", 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, picks);
        host.input("tap:#civ_user_img");
        host.input("tap:从相册选择");
        File picture = new File(screen.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        host.settle(1500);

        host.input("tap:女");
        host.input("tap:完成");
        assertTrue("a name with a banned word is refused", host.texts().contains("昵称包含敏感词，请尝试其他名称"));
        host.input("tap:确定");
        assertFalse(screen.isFinishing());

        host.input("type:#et_add_user_nickname=小王同学");
        host.input("tap:完成");
        assertTrue(screen.isFinishing());
        UserInfo saved = GsonTools.changeGsonToBean(SharePrefUtil.getString(screen, "user_info", ""), UserInfo.class);
        assertEquals("小王同学", saved.getName());
        fileProviderRoots().clear();
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, ?> fileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        return (java.util.Map<String, ?>) cache.get(null);
    }
}
