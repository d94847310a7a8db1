package cn.pelvovan.zonglan.push.getui;

import android.content.Context;
import android.text.TextUtils;

import cn.pelvovan.zonglan.obj.PushObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.common.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The history of received pushes, newest first, kept in the preferences under {@link #KEY}: a push for content already
 * in it replaces the older entry, and only the last {@link #MAX} stay.
 */
public class PushDataUtil {
    public static final String KEY = "push_history";
    static final int MAX = 50;

    public static synchronized void savePushObj(Context context, PushObject pushObj) {
        if (pushObj == null) return;
        List<PushObject> history = getPushObjs(context);
        for (Iterator<PushObject> it = history.iterator(); it.hasNext(); ) {
            PushObject old = it.next();
            if (TextUtils.equals(old.newsId, pushObj.newsId) && TextUtils.equals(old.newsType, pushObj.newsType)) {
                it.remove();
            }
        }
        history.add(0, pushObj);
        while (history.size() > MAX) history.remove(history.size() - 1);
        SharePrefUtil.saveString(context, KEY, new Gson().toJson(history));
    }

    public static synchronized List<PushObject> getPushObjs(Context context) {
        String json = SharePrefUtil.getString(context, KEY, "");
        List<PushObject> history = TextUtils.isEmpty(json) ? null
                : new Gson().<List<PushObject>>fromJson(json, new TypeToken<List<PushObject>>() {
                }.getType());
        return history == null ? new ArrayList<>() : history;
    }
}
