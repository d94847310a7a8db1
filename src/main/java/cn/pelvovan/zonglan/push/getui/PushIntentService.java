package cn.pelvovan.zonglan.push.getui;

import android.content.Context;

import cn.pelvovan.zonglan.push.NotificationMgr;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.project.common.utils.Logger;

import java.nio.charset.StandardCharsets;

/**
 * The app's Getui receiver: the SDK hands each push on to it (registered in PushUtil.initializePush). A transmitted
 * message carries the push as JSON (PushObject), which NotificationMgr shows as a notification that opens its content.
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.i("getui client id: " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) return;
        String message = new String(payload, StandardCharsets.UTF_8);
        Logger.d("getui message " + msg.getMessageId() + ": " + message);
        NotificationMgr.get(context.getApplicationContext()).showNotifation(message);
    }
}
