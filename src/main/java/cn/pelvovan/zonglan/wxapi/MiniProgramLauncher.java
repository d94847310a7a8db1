package cn.pelvovan.zonglan.wxapi;

import android.text.TextUtils;

import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens a WeChat mini program (its original id and page path) through the WeChat app. */
public class MiniProgramLauncher {

    /** False when there is no id or WeChat is not installed. */
    public static boolean launch(String id, String path) {
        if (TextUtils.isEmpty(id)) return false;
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), Constants.WX_APPID);
        if (!api.isWXAppInstalled()) return false;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
