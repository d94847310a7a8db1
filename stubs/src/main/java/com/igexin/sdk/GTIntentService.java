// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService, not served): the base of the app's receiver
// service, which the app registers with PushManager.registerPushIntentService. The SDK hands each event on by starting
// that service with an intent whose extras say what came (PushConsts.CMD_ACTION): a transmitted message
// (GET_MSG_DATA: "payload" bytes, "taskid", "messageid") or the client id (GET_CLIENTID: "clientid"); the service
// passes it to the matching callback. Without Getui's service nothing starts it on its own.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            switch (extras.getInt(PushConsts.CMD_ACTION)) {
                case PushConsts.GET_MSG_DATA:
                    onReceiveMessageData(this, new GTTransmitMessage(extras.getString("taskid"),
                            extras.getString("messageid"), extras.getByteArray("payload")));
                    break;
                case PushConsts.GET_CLIENTID:
                    onReceiveClientId(this, extras.getString("clientid"));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
