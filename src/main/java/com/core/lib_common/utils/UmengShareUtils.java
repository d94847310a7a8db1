/*
 * Builds a bottom dialog over the top activity with two rows of items, each item inflated from one
 * layout and labelled from LABELS. A platform item dismisses the panel and shares a web link
 * through Umeng's ShareAction. Its title, text, url and picture come field by field from the
 * page's share bean when set, else from the UmengShareBean. When a share ends, a web page that
 * supplied the content and a callback name gets a code back through the bean's JS callback. An
 * action item only dismisses the panel and hands its view and type to the caller's listener.
 * copyLink, favorite and getShareTitle stand alone.
 */
package com.core.lib_common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.core.lib_common.R;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.callback.OnCollectListener;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.task.bizcore.DraftCollectTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * The share panel: the platforms (WeChat, Moments, QQ, Qzone, Weibo) share the bean's link
 * through Umeng; the app's own entries (copy link, favourite, text size, feedback) go to the
 * page's listener. Also copying a link and collecting an article.
 */
public class UmengShareUtils {

    private static final UmengShareUtils INSTANCE = new UmengShareUtils();
    /**
     * The label of each item type. Every type handed to addItem needs an entry here, because the
     * label is unboxed into setText(int).
     */
    private static final Map<CUSTOM_SHARE_MEDIA, Integer> LABELS = new HashMap<>();

    static {
        LABELS.put(CUSTOM_SHARE_MEDIA.WEIXIN, R.string.core_share_weixin);
        LABELS.put(CUSTOM_SHARE_MEDIA.WEIXIN_CIRCLE, R.string.core_share_weixin_circle);
        LABELS.put(CUSTOM_SHARE_MEDIA.QQ, R.string.core_share_qq);
        LABELS.put(CUSTOM_SHARE_MEDIA.QZONE, R.string.core_share_qzone);
        LABELS.put(CUSTOM_SHARE_MEDIA.SINA, R.string.core_share_sina);
        LABELS.put(CUSTOM_SHARE_MEDIA.COPY_LINK, R.string.core_share_copy_link);
        LABELS.put(CUSTOM_SHARE_MEDIA.FAVORITE, R.string.core_share_favorite);
        LABELS.put(CUSTOM_SHARE_MEDIA.TEXT_SIZE, R.string.core_share_text_size);
        LABELS.put(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK, R.string.core_share_feedback);
    }

    /**
     * The platform row in its display order. Only these types reach share, where each name is
     * looked up as a SHARE_MEDIA constant.
     */
    private static final CUSTOM_SHARE_MEDIA[] PLATFORMS = {CUSTOM_SHARE_MEDIA.WEIXIN,
            CUSTOM_SHARE_MEDIA.WEIXIN_CIRCLE, CUSTOM_SHARE_MEDIA.QQ, CUSTOM_SHARE_MEDIA.QZONE, CUSTOM_SHARE_MEDIA.SINA};

    public static UmengShareUtils getInstance() {
        return INSTANCE;
    }

    public void startShare(UmengShareBean bean) {
        startShare(bean, null);
    }

    /** Shows the share panel over the foreground activity. */
    public void startShare(UmengShareBean bean, OnCustomShareMediaListener listener) {
        Activity activity = com.selrovel.core.utils.AppContextUtils.getTopActivity();
        // With no foreground activity or no bean, nothing is shown and nothing is called back.
        if (activity == null || bean == null) return;
        Dialog panel = new Dialog(activity, R.style.NoShadowDialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.core_share_panel, null);
        LinearLayout platforms = root.findViewById(R.id.ll_share_platforms);
        LinearLayout actions = root.findViewById(R.id.ll_share_actions);
        // A single-platform bean gets only the WEIXIN item. Any other bean gets all five
        // platforms.
        CUSTOM_SHARE_MEDIA[] shown = bean.isSingle() ? new CUSTOM_SHARE_MEDIA[]{CUSTOM_SHARE_MEDIA.WEIXIN} : PLATFORMS;
        for (CUSTOM_SHARE_MEDIA p : shown) {
            // The panel is dismissed before the share starts, so it is gone when the platform's
            // own screen comes up.
            addItem(platforms, p, v -> {
                panel.dismiss();
                share(activity, bean, p);
            });
        }
        // The action row follows the bean's own list of custom types, in that order.
        for (CUSTOM_SHARE_MEDIA a : bean.getCustomShareMediaType()) {
            TextView item = addItem(actions, a, null);
            // Marks the favourite item selected when the bean says the article is already
            // collected.
            if (a == CUSTOM_SHARE_MEDIA.FAVORITE) item.setSelected(bean.isFavorite());
            // The click is set here, after addItem was given null, because it needs the entry's
            // type. With no listener a click only closes the panel.
            item.setOnClickListener(v -> {
                panel.dismiss();
                if (listener != null) listener.onItemClick(v, a);
            });
        }
        // Hides the action row when the bean lists no custom types, leaving just the platforms and
        // cancel.
        actions.setVisibility(bean.getCustomShareMediaType().length > 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> panel.dismiss());
        panel.setContentView(root);
        // Pins the dialog window to the bottom at full width, sized to its content.
        if (panel.getWindow() != null) {
            panel.getWindow().setGravity(Gravity.BOTTOM);
            panel.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        panel.show();
    }

    /**
     * Inflates one item into the row without attaching it first, then adds it. The type is stored
     * as the view's tag so a click handler can read it back from the view.
     */
    private TextView addItem(LinearLayout row, CUSTOM_SHARE_MEDIA type, View.OnClickListener click) {
        TextView item = (TextView) LayoutInflater.from(row.getContext()).inflate(R.layout.core_share_item, row, false);
        item.setText(LABELS.get(type));
        item.setTag(type);
        item.setOnClickListener(click);
        row.addView(item);
        return item;
    }

    private void share(Activity activity, UmengShareBean bean, CUSTOM_SHARE_MEDIA platform) {
        ZBJTOpenAppShareMenuBean page = bean.getBean();
        // Each field takes the page's value when it is non-empty, else the bean's own. For
        // example, a page bean with a title but an empty url gives the page's title and the bean's
        // target url.
        String title = page != null && !TextUtils.isEmpty(page.getTitle()) ? page.getTitle() : bean.getTitle();
        String text = page != null && !TextUtils.isEmpty(page.getSummary()) ? page.getSummary() : bean.getTextContent();
        String url = page != null && !TextUtils.isEmpty(page.getUrl()) ? page.getUrl() : bean.getTargetUrl();
        String image = page != null && !TextUtils.isEmpty(page.getImageUrl()) ? page.getImageUrl() : bean.getImgUri();
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // The thumbnail is only set when there is a picture; otherwise the link is shared with
        // title and description alone.
        if (!TextUtils.isEmpty(image)) web.setThumb(new UMImage(activity, image));
        // Maps the app's enum onto Umeng's by constant name. The two names must match, or valueOf
        // throws.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.valueOf(platform.name())).withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // A finished share answers the page with "1".
                        ZBToast.showShort(activity, activity.getString(R.string.core_share_done));
                        answerPage(bean, page, "1");
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        ZBToast.showShort(activity, activity.getString(R.string.core_share_failed));
                        // A failed share shows the failure toast and answers "0".
                        answerPage(bean, page, "0");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        // Cancelling answers "0" as well, but shows no toast.
                        answerPage(bean, page, "0");
                    }
                }).share();
    }

    /** Tells the web page that gave the share content how the share went. */
    private void answerPage(UmengShareBean bean, ZBJTOpenAppShareMenuBean page, String code) {
        // The page is only answered when the bean has a JS callback and the page gave a callback
        // name. Otherwise the result stays native.
        if (bean.getJsCallback() != null && page != null && !TextUtils.isEmpty(page.getCallback())) {
            Map<String, String> result = new HashMap<>();
            result.put("code", code);
            // Sends {"code": "1"} or {"code": "0"} to the page's function.
            bean.getJsCallback().exeJs(result, page.getCallback());
        }
    }

    /** Puts the link on the clipboard and says so. */
    public static void copyLink(String url) {
        Context c = com.selrovel.core.utils.AppContextUtils.getAppContext();
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty url, or no clipboard service, ends here with nothing copied and no toast.
        if (cm == null || TextUtils.isEmpty(url)) return;
        cm.setPrimaryClip(ClipData.newPlainText("link", url));
        ZBToast.showShort(c, c.getString(R.string.core_share_link_copied));
    }

    /**
     * Collects the article (or drops it when anchor is selected); on success the anchor's selection
     * flips to the new state and the listener hears it.
     */
    public static void favorite(View anchor, String articleId, String url, OnCollectListener listener) {
        // The wanted state is taken from the anchor before the request. For example, an unselected
        // anchor gives collect = true, so the task collects the article.
        final boolean collect = !anchor.isSelected();
        new DraftCollectTask(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The anchor only flips once the server agrees. On error it keeps its old state
                // and the server's message is shown.
                anchor.setSelected(collect);
                ZBToast.showShort(anchor.getContext(), anchor.getContext().getString(collect ? R.string.core_collected : R.string.core_collect_dropped));
                if (listener != null) listener.onOperationSuccess();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                ZBToast.showShort(anchor.getContext(), errMsg);
                if (listener != null) listener.onOperationFail();
            }
        }).exe(articleId, collect, url);
    }

    /** The title an article is shared under: its document title, else its list title. */
    public static String getShareTitle(ArticleBean article) {
        if (article == null) return "";
        // A null article gives "". An empty doc title falls back to the list title, which may
        // itself be empty or null.
        return !TextUtils.isEmpty(article.getDoc_title()) ? article.getDoc_title() : article.getList_title();
    }

}
