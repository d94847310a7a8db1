package com.core.lib_common.push;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.core.lib_common.push.bean.PushBody;

/** The app's side of push messages: their channel, their way in, and where a tapped one leads. */
public class Push {

    /** The extra (a push message as JSON) the main screen dispatches. */
    public static final String KEY_PUSH_DATA = "push_data";

    public static void init(Context context) {
        NotifyHelper.createChannel(context);
    }

    /**
     * A message tapped in a phone maker's own push tray opens the app with a link that carries it
     * (its "push_data" parameter): it is handed on as the extra the main screen dispatches.
     */
    public static void parsePushData(Activity activity) {
        Intent intent = activity.getIntent();
        Uri data = intent != null ? intent.getData() : null;
        if (data == null || !data.isHierarchical()) return;
        String push = data.getQueryParameter(KEY_PUSH_DATA);
        if (!TextUtils.isEmpty(push)) intent.putExtra(KEY_PUSH_DATA, push);
    }

    /** Opens what a tapped message points at (its link, in the app when the app takes it). */
    public static void dispatchIntent(Context context, PushBody body) {
        if (body == null || TextUtils.isEmpty(body.url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(body.url)).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) intent.setPackage(null);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the phone opens this link
        }
    }
}
