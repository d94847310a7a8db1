/*
 * Turns a JSON push payload into either a posted system notification or a directly started screen.
 * showNotifation and onNotificationClicked both parse the payload into a PushObject, map its
 * newsType string to a target activity with extras, and then pick between restarting Main and
 * opening that target, based on whether the app is in the background. showNotifation wraps that
 * choice in a PendingIntent and posts it. onNotificationClicked starts the activities at once.
 * savePush runs only the storage filter. One shared instance from get holds the context, the
 * NotificationManager and a lazily built high-importance channel that every post reuses.
 */
package cn.pelvovan.zonglan.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.pelvovan.zonglan.Main;
import cn.pelvovan.zonglan.R;
import cn.pelvovan.zonglan.obj.PushObject;
import cn.pelvovan.zonglan.push.getui.PushDataUtil;

import com.project.common.obj.AudioListBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.module_home.common.ActivitesDetailActivity;
import com.project.module_home.common.AdActivity;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.common.NewsNormalDetailActivity;
import com.project.module_home.common.SubjectActivity;
import com.project.module_intelligence.infopost.activity.BaoliaoDetailActivity;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;
import com.project.module_intelligence.infopost.activity.QuestionDetailActivity;
import com.project.module_intelligence.infotopic.activity.TopicSquareActivity;
import com.project.module_mine.user.setting.activity.FeedBackChat;
import com.project.module_video.recommend.activity.LivePlayActivity;
import com.project.module_video.recommend.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知的构建以及Intent的处理
 */
public class NotificationMgr {
    /**
     * Extra key put on the Main intent for type 31 pushes; its boolean is true unless the title
     * contains "暂未通过".
     */
    public static final String USRAPPLYINTELLIGENCE = "USRAPPLYINTELLIGENCE";
    /**
     * Context kept by the shared instance; whichever context first reaches get is the one used for
     * every later intent and notification.
     */
    private Context context;
    static NotificationMgr notificationMgr;
    private NotificationManager manager;
    /**
     * Channel built on Android O and later the first time a notification is posted; it stays null
     * until then, and the null check keeps this instance from creating it more than once.
     */
    private NotificationChannel notification;
    /**
     * Passed to setChannelId on every post, so all notifications from this class share one
     * channel.
     */
    private static final String CHANNEL_ID = "notice_channel_id";

    public NotificationMgr(Context context) {
        init(context);
    }

    /**
     * Lazily builds the shared instance; later calls ignore their context argument and return the
     * first instance.
     */
    public static NotificationMgr get(Context context) {
        if (notificationMgr == null) {
            notificationMgr = new NotificationMgr(context);
        }
        return notificationMgr;
    }

    /**
     * Stores the context and looks up the NotificationManager; showNotifation looks the manager up
     * again before each post.
     */
    private void init(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Parses the payload, stores qualifying pushes, picks a target intent from newsType and posts
     * a notification. An empty message returns with nothing posted. Types outside the chain also
     * return without posting. Types 30, 31 and 35, and type 100 with an empty detailurl, go on to
     * be posted with a null target intent.
     */
    public void showNotifation(String message) {
        if (CommonAppUtil.isEmpty(message)) {
            return;
        }
        PushObject pushObj = null;
        try {
            pushObj = GsonTools.changeGsonToBean(message, PushObject.class);
        } catch (Error e) {
            e.printStackTrace();
        }
        //个人的点赞评论回复消息不存数据库
        if (!TextUtils.isEmpty(pushObj.newsType) && CommonAppUtil.isNumeric(pushObj.newsType)
                && (Integer.parseInt(pushObj.newsType) < 12
                || Integer.parseInt(pushObj.newsType) == 30
                || Integer.parseInt(pushObj.newsType) == 31)
                && !pushObj.newsTitle.contains("赞了你发布的内容") && !pushObj.newsTitle.contains("评论了你发布的内容")
                && !pushObj.newsTitle.contains("回复了你发布的内容")) {
            // Stored only when newsType is numeric and is below 12, 30 or 31. For example, "5" is
            // saved unless the title holds one of the three like/comment/reply phrases, while "13"
            // is never saved.
            PushDataUtil.savePushObj(context, pushObj);
        }
        Logger.d("-------------------PUSH--------------------" + pushObj.newsId + "," + pushObj.newsType);
        Intent intent = null;
        String operaType = pushObj.getOperaType();
        String msgId = pushObj.getMsgId();
        // The chain compares strings exactly, so a type such as "01" matches no branch and reaches
        // the final return.
        if ("1".equals(pushObj.newsType)) {// 普通新闻
            intent = new Intent(context, NewsNormalDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
            // The int extra is parsed from the same string, so it is always 1 in this branch.
            intent.putExtra("newstype", Integer.parseInt(pushObj.newsType));
            intent.putExtra("push", "push");
            Logger.d("-------------------PUSH--------------------" + pushObj.newsId + "," + pushObj.newsType);
        } else if (pushObj.newsType.equals("2")) {// 图集
            intent = new Intent(context, NewsImageDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
        } else if (pushObj.newsType.equals("3")) {// 视频
            intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
            intent.putExtra("newstype", Integer.parseInt(pushObj.newsType));
            intent.putExtra("push", "push");
            Logger.d("-------------------PUSH--------------------" + pushObj.newsId + "," + pushObj.newsType);
        } else if (pushObj.newsType.equals("4")) {// 专题
            intent = new Intent(context, SubjectActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
        } else if ("11".equals(pushObj.newsType)) {//新闻栏目 广告(webview)
            intent = new Intent(context, AdActivity.class);
            intent.putExtra("url", pushObj.detailurl);
            intent.putExtra("title", pushObj.newsTitle);
            Logger.d("-------------------PUSH--------------------" + pushObj.detailurl);
        } else if ("6".equals(pushObj.newsType)) {//活动
            intent = new Intent(context, ActivitesDetailActivity.class);
            intent.putExtra("deatilUrl", pushObj.detailurl);
            intent.putExtra("title", pushObj.newsTitle);
        } else if ("18".equals(pushObj.newsType) || "19".equals(pushObj.newsType) ||
                "9".equals((pushObj.newsType))) {//头条推荐 或者媒体号新闻
            // Types 18, 19 and 9 all open InformationDetailActivity with "contentid"; in
            // onNotificationClicked, type 9 is not listed and returns early.
            intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("20".equals(pushObj.newsType)) {//反馈
            intent = new Intent(context, FeedBackChat.class);
            intent.putExtra("feed_id", pushObj.newsId);
        } else if ("10".equals(pushObj.newsType)) {//直播
            intent = new Intent(context, LivePlayActivity.class);
            intent.putExtra("liveId", pushObj.newsId);
        } else if ("30".equals(pushObj.newsType)) {
        } else if ("13".equals(pushObj.newsType)) {//新闻栏目 单条图文资讯
            intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("35".equals(pushObj.newsType)) { //音频   --暂时不跳转
            // The audio bean list is built but intent stays null. The resulting notification opens
            // Main only when the app is in the background; in the foreground it carries no content
            // intent.
            List<AudioListBean> audiobeans = new ArrayList<>();
            AudioListBean audiobean = new AudioListBean();
            audiobean.setNewsId(pushObj.newsId);
            audiobean.setConentid(pushObj.newsId);
            audiobean.setColumnId(pushObj.columnId);
            audiobean.setVoiceUrl(pushObj.voiceUrl);
            audiobean.setConenttitle(pushObj.newsTitle);
            audiobean.setConentimg1(pushObj.conentimg1);
            audiobean.setColumnImg(pushObj.columnImg);
            audiobean.setColumnName(pushObj.columnName);
            audiobean.setTime(pushObj.time);
            audiobean.setPraisecount(pushObj.praisecount);
            audiobean.setShare_url(pushObj.share_url);
            audiobean.setTxtFlag(pushObj.txtFlag);
            audiobeans.add(audiobean);
        } else if ("100".equals(pushObj.newsType)) {//纵览智云
            // Type 100 gets a web page intent only when detailurl is non-empty; otherwise it
            // continues with a null intent, like 30 and 31.
            String deatilUrl = pushObj.detailurl;
            if (!TextUtils.isEmpty(deatilUrl)) {
                intent = new Intent(context, AdActivity.class);
                intent.putExtra("url", deatilUrl);
                intent.putExtra("title", "纵览智云");
                intent.putExtra("isShare", "true");
            }
        } else if ("101".equals(pushObj.newsType) || "102".equals(pushObj.newsType)) {//抢线索详情
            intent = new Intent(context, BaoliaoDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("103".equals(pushObj.newsType) || "104".equals(pushObj.newsType)) {//问答详情
            intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("31".equals(pushObj.newsType)) {//头条认证申请结果
        } else if ("213".equals(pushObj.newsType)) { //外链话题
            intent = new Intent(context, TopicSquareActivity.class);
            intent.putExtra("innerId", pushObj.newsId);
        } else {
            // Any newsType not matched above ends here without storing a notification or posting
            // anything.
            return;
        }
        // Every target intent carries operaType and msgId, and gets a fixed custom action.
        if (null != intent) {
            intent.putExtra("operaType", operaType);
            intent.putExtra("msgId", msgId);
            intent.setAction("android.intent.action.oppopush");
        }
        int notifyId;
        try {
            // notifyId is both the notification id and the PendingIntent request code. Pushes with
            // the same numeric newsId therefore replace one notification, and FLAG_UPDATE_CURRENT
            // rewrites the shared PendingIntent's extras. For example, two pushes with newsId "42"
            // leave one notification that opens the second payload. Every non-numeric newsId
            // becomes -1 and shares that single slot.
            notifyId = Integer.parseInt(pushObj.newsId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyId = -1;
        }

        PendingIntent pendingIntent = null;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // In the background, type 31 restarts the Main task carrying the approval extra. Other
        // types use the target intent, or a Main restart when the target is null.
        if (CommonAppUtil.isApplicationBroughtToBackground(context)) {
            if ("31".equals(pushObj.newsType)) { //个人中心
                Intent i = Intent.makeRestartActivityTask(new ComponentName(context, Main.class))
                        .putExtra(USRAPPLYINTELLIGENCE, !pushObj.newsTitle.contains("暂未通过"));
                // makeRestartActivityTask clears the existing task, so Main becomes its root when
                // the notification is tapped.
                pendingIntent = PendingIntent.getActivity(context, notifyId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent[] intents;
                if (intent != null) {
                    intents = new Intent[]{intent};
                } else {
                    intents = new Intent[]{Intent.makeRestartActivityTask(new ComponentName(context, Main.class))};
                }
                // The array always holds exactly one intent, and only that element is wrapped.
                pendingIntent = PendingIntent.getActivity(context, notifyId, intents[0], PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            Logger.e("后台");
        } else {
            // In the foreground, type 31 opens Main without clearing the task. Other types get a
            // PendingIntent only when a target exists, so a null target leaves the notification
            // with no tap action.
            if ("31".equals(pushObj.newsType)) { //个人中心
                Intent i = new Intent(context, Main.class).putExtra(USRAPPLYINTELLIGENCE, !pushObj.newsTitle.contains("暂未通过"));
                pendingIntent = PendingIntent.getActivity(context, notifyId, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                if (intent != null) {
                    pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
            }
            Logger.e("前台");
        }
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher3);
        // Title is the app name and text is the push title. Auto-cancel removes the notification
        // once it is tapped.
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launch_small)
                .setTicker(pushObj.newsTitle)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(pushObj.newsTitle)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true) // 点击后取消
                .setDefaults(Notification.DEFAULT_ALL);
        //点击的意图ACTION是跳转到Intent
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }
        // Types 13, 102 and 104 replace DEFAULT_ALL with sound only, dropping the default
        // vibration and lights on devices where builder defaults apply.
        if ("13".equals(pushObj.newsType) || "102".equals(pushObj.newsType) || "104".equals(pushObj.newsType)) {
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before Android O, high priority is what lets the notification pop up; from O onward,
            // channel importance decides that instead.
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//android8为了保证推送通知弹出前台，通知渠道的重要性必须为NotificationManager.IMPORTANCE_HIGH
            // On Android O and later the channel's own settings govern lights, vibration and
            // sound, so these calls make the channel silent whatever setDefaults requested.
            if (notification == null) {
                notification = new NotificationChannel(CHANNEL_ID, "纵览", NotificationManager.IMPORTANCE_HIGH);
                notification.setDescription("纵览");
                notification.enableLights(false);
                notification.enableVibration(false);
                notification.setSound(null, null);
                manager.createNotificationChannel(notification);
            }
            notificationBuilder.setChannelId(CHANNEL_ID);
        }
        // Posts the notification, or replaces one already shown under the same notifyId.
        manager.notify(notifyId, notificationBuilder.build());
    }

    /**
     * Same parsing and newsType mapping as showNotifation, but nothing is stored or posted; the
     * screens are started directly. It has no branches for 9, 100 or 213, so those types return
     * early. FLAG_ACTIVITY_NEW_TASK is added before each start because the stored context may not
     * be an Activity.
     */
    public void onNotificationClicked(String message) {
        Log.e("xioamipushing", "------点击------" + message);
        if (CommonAppUtil.isEmpty(message)) {
            return;
        }
        PushObject pushObj = null;
        try {
            pushObj = GsonTools.changeGsonToBean(message, PushObject.class);
        } catch (Error e) {
            e.printStackTrace();
        }
        Intent intent = null;
        String msgId = pushObj.getMsgId();
        String operaType = pushObj.getOperaType();
        if ("1".equals(pushObj.newsType)) {// 普通新闻
            intent = new Intent(context, NewsNormalDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
            intent.putExtra("newstype", Integer.parseInt(pushObj.newsType));
            intent.putExtra("push", "push");
            Logger.d("-------------------PUSH--------------------" + pushObj.newsId + "," + pushObj.newsType);
        } else if (pushObj.newsType.equals("2")) {// 图集
            intent = new Intent(context, NewsImageDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
        } else if (pushObj.newsType.equals("3")) {// 视频
            intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
            intent.putExtra("newstype", Integer.parseInt(pushObj.newsType));
            intent.putExtra("push", "push");
            Logger.d("-------------------PUSH--------------------" + pushObj.newsId + "," + pushObj.newsType);
        } else if (pushObj.newsType.equals("4")) {// 专题
            intent = new Intent(context, SubjectActivity.class);
            intent.putExtra("newsid", pushObj.newsId);
        } else if ("11".equals(pushObj.newsType)) {//新闻栏目 广告(webview)
            intent = new Intent(context, AdActivity.class);
            intent.putExtra("url", pushObj.detailurl);
            intent.putExtra("title", pushObj.newsTitle);
            Logger.d("-------------------PUSH--------------------" + pushObj.detailurl);
        } else if ("6".equals(pushObj.newsType)) {//活动
            intent = new Intent(context, ActivitesDetailActivity.class);
            intent.putExtra("deatilUrl", pushObj.detailurl);
            intent.putExtra("title", pushObj.newsTitle);
        } else if ("18".equals(pushObj.newsType) || "19".equals(pushObj.newsType)) {//头条推荐
            intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("20".equals(pushObj.newsType)) {//反馈
            intent = new Intent(context, FeedBackChat.class);
            intent.putExtra("feed_id", pushObj.newsId);
        } else if ("10".equals(pushObj.newsType)) {//直播
            intent = new Intent(context, LivePlayActivity.class);
            intent.putExtra("liveId", pushObj.newsId);
        } else if ("30".equals(pushObj.newsType)) {
        } else if ("13".equals(pushObj.newsType)) {//新闻栏目 单条图文资讯
            intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("31".equals(pushObj.newsType)) {//头条认证申请结果
        } else if ("35".equals(pushObj.newsType)) { //音频   --暂时不跳转
            List<AudioListBean> audiobeans = new ArrayList<>();
            AudioListBean audiobean = new AudioListBean();
            audiobean.setNewsId(pushObj.newsId);
            audiobean.setConentid(pushObj.newsId);
            audiobean.setColumnId(pushObj.columnId);
            audiobean.setVoiceUrl(pushObj.voiceUrl);
            audiobean.setConenttitle(pushObj.newsTitle);
            audiobean.setConentimg1(pushObj.conentimg1);
            audiobean.setColumnImg(pushObj.columnImg);
            audiobean.setColumnName(pushObj.columnName);
            audiobean.setTime(pushObj.time);
            audiobean.setPraisecount(pushObj.praisecount);
            audiobean.setShare_url(pushObj.share_url);
            audiobean.setTxtFlag(pushObj.txtFlag);
            audiobeans.add(audiobean);
        } else if ("101".equals(pushObj.newsType) || "102".equals(pushObj.newsType)) {//抢线索详情
            intent = new Intent(context, BaoliaoDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else if ("103".equals(pushObj.newsType) || "104".equals(pushObj.newsType)) {//问答详情
            intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("contentid", pushObj.newsId);
        } else {
            return;
        }
        if (null != intent) {
            intent.putExtra("operaType", operaType);
            intent.putExtra("msgId", msgId);
        }
        if (CommonAppUtil.isApplicationBroughtToBackground(context)) {
            if ("31".equals(pushObj.newsType)) {//个人中心
                Intent i = Intent.makeRestartActivityTask(new ComponentName(context, Main.class)).putExtra(USRAPPLYINTELLIGENCE, !pushObj.newsTitle.contains("暂未通过"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                Intent[] intents;
                // In the background, the restarted Main task starts first and the target second,
                // so the target sits above Main. When the target is null, as for 30 and 35, only
                // Main starts.
                intents = new Intent[]{Intent.makeRestartActivityTask(new ComponentName(context, Main.class)), intent};
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //直接启动不需要使用pendingIntent
                context.startActivity(intents[0]);
                if (intents[1] != null) {
                    intents[1].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intents[1]);
                }
            }
            Logger.e("后台");
        } else {
            // In the foreground, type 31 opens Main with the approval extra; other types start the
            // target only if one was built.
            if ("31".equals(pushObj.newsType)) {//个人中心
                Intent mIntent = new Intent(context, Main.class).putExtra(USRAPPLYINTELLIGENCE, !pushObj.newsTitle.contains("暂未通过"));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            Logger.e("前台");
        }
    }

    /**
     * Runs the same storage filter as showNotifation without building any intent or notification.
     * For example, a type "31" payload whose title has none of the three phrases is saved.
     */
    public void savePush(String message) {
        if (CommonAppUtil.isEmpty(message)) {
            return;
        }
        PushObject pushObj = null;
        try {
            pushObj = GsonTools.changeGsonToBean(message, PushObject.class);
        } catch (Error e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(pushObj.newsType) && CommonAppUtil.isNumeric(pushObj.newsType)
                && (Integer.parseInt(pushObj.newsType) < 12
                || Integer.parseInt(pushObj.newsType) == 30
                || Integer.parseInt(pushObj.newsType) == 31)
                && !pushObj.newsTitle.contains("赞了你发布的内容") && !pushObj.newsTitle.contains("评论了你发布的内容")
                && !pushObj.newsTitle.contains("回复了你发布的内容")) {
            PushDataUtil.savePushObj(context, pushObj);
        }
    }

    /**
     * 该方法只做测试用
     */
    public void test() {
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher3);
        // Posts a fixed sample notification on the shared channel, using the manager set in init.
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launch_small)
                .setTicker("测试")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("测试title")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notification == null) {
                notification = new NotificationChannel(CHANNEL_ID, "纵览", NotificationManager.IMPORTANCE_HIGH);
                notification.setDescription("纵览");
                notification.enableLights(false);
                notification.enableVibration(false);
                notification.setSound(null, null);
                manager.createNotificationChannel(notification);
            }
            notificationBuilder.setChannelId(CHANNEL_ID);
        }
        // The fixed id 121 means repeated calls replace one notification, which is also the slot
        // used by a push whose newsId is "121".
        manager.notify(121, notificationBuilder.build());
    }
}
