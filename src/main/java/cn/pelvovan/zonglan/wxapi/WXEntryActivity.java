package cn.pelvovan.zonglan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.project.common.config.Constants;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with its answer to a request of the app: a sign-in (the login waits for it), a share, or a
 * mini program that returns. A refused or failed answer is told to the user; the screen then closes, back to the
 * page that asked.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APPID);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof WXLaunchMiniProgram.Resp) {
            Logger.d("mini program returned: " + ((WXLaunchMiniProgram.Resp) resp).extMsg);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastTool.showToast(resp instanceof SendAuth.Resp ? "已取消微信登录" : "已取消");
        } else if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastTool.showToast(resp instanceof SendAuth.Resp ? "微信登录失败" : "微信操作失败");
        }
        finish();
    }
}
