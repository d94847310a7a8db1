/*
 * Lets the user write an article with a title and a rich-text HTML body, add images and at most
 * one video, keep a draft, and publish it. Picked images go through Luban compression on an IO
 * thread, are uploaded, and are inserted into the editor as remote URLs. A recorded video and its
 * thumbnail are uploaded the same way. The editor HTML is the single source of the article:
 * validation, image and video extraction, and both requests all re-read it. Publishing runs in two
 * steps: doSubmitInfo sends plain text and image URLs, and the innerid it returns goes to
 * publishArticle, which sends the HTML. Success clears the stored draft, posts events and finishes
 * the activity.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.constant.PermissionConstants;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.Mine2Service;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.IntellObj;
import com.project.common.obj.UserInfo;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.OpenYdData;
import com.project.module_intelligence.richeditor.RichEditor;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

@Route(path = "/module_intelligence/ArticlesSubmitActivity")
public class ArticlesSubmitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the video record screen opened through ARouter; onActivityResult matches it
     * and hands the returned paths to startUpload.
     */
    private static final int SELECT_VIDEO = 1001;
    /**
     * Request code for the multi-image picker; its result is compressed, uploaded and then
     * inserted into the editor.
     */
    private static final int AC_REQUEST_CODE_MULTI_IMAGE = 3;
    /**
     * Cap on images per article. startMultiImagePicker subtracts the images already in the HTML,
     * so with 3 present the picker allows 6 more.
     */
    private static final int MAX_PIC_COUNT = 9;

    private ImageButton back_btn, btn_sel_img, btn_sel_video, btn_bold, btn_underline, btn_lean, btn_list_ol;

    private TextView publish_btn;
    private EditText title_edit;

    private RichEditor mEditor;
    private LinearLayout article_bottom_lay;

    private LoadingDialog loadingDialog;

    /**
     * Local paths of the current pick only; it is cleared before each new pick and each new
     * result.
     */
    private List<String> mLocalPhotoList = new ArrayList<>();
    /**
     * Remote URLs built from upload results for the current batch; appended in uploadImageToQinu
     * and cleared together with mLocalPhotoList.
     */
    private List<String> mQinuPhotoList = new ArrayList<>();
    /**
     * Inserted image width in px: screen width minus a 30dp margin, converted to dp in
     * insertImage. On a 1080px screen at density 3 this is 1080 - 90 = 990px.
     */
    private int imgWidth;

    /**
     * Mirrors of the editor's formatting state. Button clicks toggle them, and the
     * decoration-state callback overwrites the first three. isListOl changes only on clicks.
     */
    private boolean isClickBold = false;
    private boolean isUnderline = false;
    private boolean isItalic = false;
    private boolean isListOl = false;

    /**
     * Feed item filled in publishShare so the event posted by successUpdate carries what was sent.
     */
    IntellObj obj = new IntellObj();
    /*** 引入七牛上传 **/
    private QinuUtil qinu = new QinuUtil();
    private QinuUtil2 mQinu = new QinuUtil2();
    /**
     * Holds the upload input for startUpload; it ends up as {video path, thumbnail path}.
     */
    private String[] arr;
    String[] thum;
    /**
     * Covers the two publish requests. The separate loadingDialog field covers the image and video
     * uploads.
     */
    private LoadingDialog loading;
    /**
     * Set only by the isOpenYdAccount response handler; stays null until that response parses.
     */
    private OpenYdData openYdData;//当前用户开通的渠道信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed before the layout is inflated, because the editor callbacks that insert images
        // read it.
        imgWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);

        // Created before initUI so publishShare and the compression error path can use it.
        loading = new LoadingDialog(this);
        setContentView(R.layout.activity_articles_submit);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers return a different result code, so the whole block is skipped and the
        // editor is left unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == AC_REQUEST_CODE_MULTI_IMAGE) {
                if (data == null) return;

                // The picker returns the selected absolute paths under this key.
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList != null && pathList.size() > 0) {
                    // Replaces the previous batch so that only this pick is compressed and
                    // uploaded.
                    mLocalPhotoList.clear();
                    mQinuPhotoList.clear();

                    mLocalPhotoList.addAll(pathList);
                    String[] imageArr = new String[mLocalPhotoList.size()];
                    for (int i = 0; i < mLocalPhotoList.size(); i++) {
                        imageArr[i] = mLocalPhotoList.get(i);
                    }

                    // Compression is asynchronous; the upload starts only from onCompleted, once
                    // every path has been processed.
                    compressImage(mLocalPhotoList);
                }
            } else if (requestCode == SELECT_VIDEO && data != null) {
                // Both paths come back from the record screen; startUpload uploads the video first
                // and the thumbnail second.
                String video = data.getStringExtra("video_file_path");
                String thumbPath = data.getStringExtra("image_file_path");
                Log.i("ArticleHtmlStr", "video: " + video + ", thumbPath: " + thumbPath);
                startUpload(video, thumbPath);
            }
        }
    }

    /**
     * If either the title or the HTML is non-empty, the keep-draft dialog decides what is stored
     * and closes the screen itself. Only a fully empty editor clears the stored draft here and
     * exits.
     */
    @Override
    public void onBackPressed() {
        String article_title = title_edit.getText().toString();
        String article_content = mEditor.getHtml();

        if (!CommonAppUtil.isEmpty(article_title)) {
            tip();
            return;
        }
        if (!CommonAppUtil.isEmpty(article_content)) {
            tip();
            return;
        }
        saveContent("");
        saveTitle("");
        finish();
        super.onBackPressed();
    }

    /**
     * Binds views, configures the editor, wires the listeners and then restores any stored draft.
     * The restore comes last so the listeners are already attached when the saved text is set.
     */
    private void initUI() {
        loadingDialog = new LoadingDialog(this);
        back_btn = (ImageButton) findViewById(R.id.back_btn);

        publish_btn = (TextView) findViewById(R.id.publish_btn);
        title_edit = (EditText) findViewById(R.id.title_edit);

        article_bottom_lay = (LinearLayout) findViewById(R.id.article_bottom_lay);
        btn_sel_img = (ImageButton) findViewById(R.id.btn_sel_img);
        btn_sel_video = (ImageButton) findViewById(R.id.btn_sel_video);
        btn_bold = (ImageButton) findViewById(R.id.btn_bold);
        btn_underline = (ImageButton) findViewById(R.id.btn_underline);
        btn_lean = (ImageButton) findViewById(R.id.btn_lean);
        btn_list_ol = (ImageButton) findViewById(R.id.btn_list_ol);

        mEditor = (RichEditor) findViewById(R.id.re_main_editor);
        mEditor.setEditorFontSize(18);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setEditorBackgroundColor(Color.WHITE);
        mEditor.setEditorWidth(ScreenUtils.getScreenWidth());
        // Padding values are passed straight to the editor, which lays out its own content.
        mEditor.setPadding(15, 30, 15, 10);
        mEditor.setPlaceholder("请输入正文");

        // The publish button turns red only when both the title and the editor text are non-empty.
        // The title watcher and the restore step below apply the same rule, so change all three
        // together.
        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.i("onTextChanged", "content: " + text);
                String editTitle = title_edit.getText().toString();
                if (!TextUtils.isEmpty(editTitle) && !TextUtils.isEmpty(text)) {
                    publish_btn.setTextColor(getResources().getColor(R.color.red_v8));
                } else {
                    publish_btn.setTextColor(getResources().getColor(R.color.news_gray_tv));
                }
            }
        });

        // The state string is searched for BOLD, UNDERLINE and ITALIC substrings. Each flag and
        // its icon are resynced from the editor's real style, which corrects any click toggle that
        // drifted. The list button is not resynced here.
        mEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                Log.i("onTextChanged", "state: " + text);

                if (text.contains("BOLD")) {
                    isClickBold = true;
                    btn_bold.setImageResource(R.mipmap.bold_on);
                } else {
                    isClickBold = false;
                    btn_bold.setImageResource(R.mipmap.bold);
                }

                if (text.contains("UNDERLINE")) {
                    isUnderline = true;
                    btn_underline.setImageResource(R.mipmap.underline_on);
                } else {
                    isUnderline = false;
                    btn_underline.setImageResource(R.mipmap.underline);
                }

                if (text.contains("ITALIC")) {
                    isItalic = true;
                    btn_lean.setImageResource(R.mipmap.lean_on);
                } else {
                    isItalic = false;
                    btn_lean.setImageResource(R.mipmap.lean);
                }
            }
        });

        // The formatting toolbar is visible only while the editor has focus.
        mEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    article_bottom_lay.setVisibility(View.VISIBLE);
                } else {
                    article_bottom_lay.setVisibility(View.GONE);
                }
            }
        });

        // Only afterTextChanged acts. It reads the editor HTML, not the plain text, so markup
        // alone counts as content.
        title_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editTitle = title_edit.getText().toString();
                String content = mEditor.getHtml();
                if (!TextUtils.isEmpty(editTitle) && !TextUtils.isEmpty(content)) {
                    publish_btn.setTextColor(getResources().getColor(R.color.red_v8));
                } else {
                    publish_btn.setTextColor(getResources().getColor(R.color.news_gray_tv));
                }

            }
        });

        btn_sel_img.setOnClickListener(this);
        btn_sel_video.setOnClickListener(this);
        btn_bold.setOnClickListener(this);
        btn_underline.setOnClickListener(this);
        btn_lean.setOnClickListener(this);
        btn_list_ol.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        publish_btn.setOnClickListener(this);

        // Restores the draft written by tip(); an empty string means nothing was kept.
        String savedTitle = publicGetSaveTitle();//暂存的标题
        String savedContent = publicGetSaveContent();//暂存的正文
        if (!CommonAppUtil.isEmpty(savedTitle)) {
            title_edit.setText(savedTitle);
            // Puts the caret after the restored title so typing continues at the end.
            title_edit.setSelection(savedTitle.length());
        }
        if (!CommonAppUtil.isEmpty(savedContent)) {
            mEditor.setHtml(savedContent);
        }

        // Applies the same both-non-empty rule to the restored values so the button colour matches
        // the draft.
        if (!TextUtils.isEmpty(savedTitle) && !TextUtils.isEmpty(savedContent)) {
            publish_btn.setTextColor(getResources().getColor(R.color.red_v8));
        } else {
            publish_btn.setTextColor(getResources().getColor(R.color.news_gray_tv));
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Image button: clears both lists, asks for the storage permission group, and opens the
        // picker only if all permissions are granted.
        if (id == R.id.btn_sel_img) {        //图片

            mLocalPhotoList.clear();
            mQinuPhotoList.clear();

            PermissionsDialogTip permissionsDialogTip = new PermissionsDialogTip();
            permissionsDialogTip.showPermissionsImgTip(ArticlesSubmitActivity.this,
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            startMultiImagePicker();
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // If any refused permission reports no rationale, one
                            // missing-permission dialog is shown; the break keeps it to a single
                            // dialog however many were refused.
                            for (int i = 0; i < refusedPermissions.length; i++) {
                                if (!refusedPermissions[i].shouldRationale()) {
                                    CommonAppUtil.showMissingPermissionDialog(ArticlesSubmitActivity.this);
                                    break;
                                }
                            }
                        }
                    }, PermissionConstants.GROUP_STORAGE);

        } else if (id == R.id.btn_sel_video) {//视频
            if (mEditor == null) return;

            // A null HTML means the editor has no content yet, so video upload is refused with a
            // toast.
            if (mEditor.getHtml() == null) {
                showToast("请先输入文字内容，再上传视频");
                return;
            }

            // Enforces one video per article: any source URL inside a video tag blocks another
            // recording.
            List<String> videoList = filterVideo(mEditor.getHtml());
            if (videoList != null && videoList.size() > 0) {
                showToast("最多只能添加一条视频");
                return;
            }

            PermissionsDialogTip permissionsDialogTip = new PermissionsDialogTip();
            permissionsDialogTip.showPermissionsImgTip(
                    ArticlesSubmitActivity.this,
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The recording result comes back to onActivityResult under
                            // SELECT_VIDEO.
                            ARouter.getInstance().build("/module_intelligence/VideoRecordActivity").navigation(ArticlesSubmitActivity.this, SELECT_VIDEO);
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            for (int i = 0; i < refusedPermissions.length; i++) {
                                if (!refusedPermissions[i].shouldRationale()) {
                                    CommonAppUtil.showMissingPermissionDialog(ArticlesSubmitActivity.this);
                                    break;
                                }
                            }
                        }
                    }, PermissionConstants.GROUP_CAMERA_STORAGE
            );

        } else if (id == R.id.btn_bold) {
            // The icon flips before the flag toggles, and setBold then toggles the style at the
            // cursor. The decoration callback may overwrite both afterwards.
            if (isClickBold) {
                btn_bold.setImageResource(R.mipmap.bold);
            } else {
                btn_bold.setImageResource(R.mipmap.bold_on);
            }
            isClickBold = !isClickBold;
            mEditor.setBold();

        } else if (id == R.id.btn_underline) {
            if (isUnderline) {
                btn_underline.setImageResource(R.mipmap.underline);
            } else {
                btn_underline.setImageResource(R.mipmap.underline_on);
            }
            isUnderline = !isUnderline;
            mEditor.setUnderline();

        } else if (id == R.id.btn_lean) {
            if (isItalic) {
                btn_lean.setImageResource(R.mipmap.lean);
            } else {
                btn_lean.setImageResource(R.mipmap.lean_on);
            }
            isItalic = !isItalic;
            mEditor.setItalic();

        } else if (id == R.id.btn_list_ol) {
            if (isListOl) {
                btn_list_ol.setImageResource(R.mipmap.list_ol);
            } else {
                btn_list_ol.setImageResource(R.mipmap.list_ol_on);
            }
            isListOl = !isListOl;
            // setNumbers toggles an ordered list in the editor; isListOl tracks clicks only.
            mEditor.setNumbers();

        } else if (id == R.id.back_btn) {
            // Back button uses the same rule as onBackPressed: any non-empty title or HTML opens
            // the keep-draft dialog instead of closing.
            String article_title = title_edit.getText().toString();
            String article_content = mEditor.getHtml();

            if (!CommonAppUtil.isEmpty(article_title)) {
                tip();
                return;
            }
            if (!CommonAppUtil.isEmpty(article_content)) {
                tip();
                return;
            }

            saveContent("");
            saveTitle("");
            finish();
        } else if (id == R.id.publish_btn) {
            // Extracts and logs text only; publishShare re-reads the title and HTML itself.
            String articleContent = getTextFromHtml(mEditor.getHtml());
            Log.i("ArticleHtmlStr", "" + mEditor.getHtml());
            // The regex removes blank lines: (?m) makes ^ and $ match at each line, so a
            // whitespace-only line and its line break are dropped. For example, "a\n  \nb" becomes
            // "a\nb".
            Log.i("ArticleHtmlStr", "video: " + filterVideo(mEditor.getHtml()) + ", poster: " + filterVideoPoster(mEditor.getHtml()) + ", content: " + articleContent.replaceAll("(?m)^\\s*$(\\n|\\r\\n)", ""));

            publishShare();
        }
    }

    //发布Yd文章(http)
    private void publishArticle(String innerid) {
        String article_title = title_edit.getText().toString();
        String article_content = mEditor.getHtml();

        Log.i("ArticleHtmlStr", "" + article_content);
        // Each <br> becomes <p>, so "a<br>b" is sent as "a<p>b"; the image list is taken from this
        // converted HTML.
        String content = article_content.replaceAll("<br>", "<p>");
        Log.i("ArticleHtmlStr", "ppHtml: " + content);
        List<String> imageList = filterImages(content);

        JSONObject params = new JSONObject();
        try {
            params.put("title", article_title);
            params.put("content", content);

            JSONArray imgList = new JSONArray();
            for (int i = 0; i < imageList.size(); i++) {
                imgList.put(imageList.get(i));
            }
            params.put("imgs", imgList);
            // Links this post to the record created by doSubmitInfo.
            params.put("intelligenceId", innerid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("publishYdArticle", "json: " + params);
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String method) {
                        Log.i("publishYdArticle", "response: " + data);
                        loading.dismiss();

                        try {
                            // In this service, code 200 means success. The stored draft is wiped
                            // only then, so a failed publish leaves it as it was.
                            int code = data.getInt("code");
                            if (code == 200) {
                                showToast("发布成功，等待审核");
                                saveContent("");
                                saveTitle("");
                                successUpdate();
                            } else {
                                showToast("发布失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("发布失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        Log.i("publishYdArticle", "error: " + e.getMessage());
                        loading.dismiss();

                        showToast("发布失败");
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        Log.i("publishYdArticle", "error: " + e.getMessage());
                        loading.dismiss();

                        showToast("发布失败");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).publishYdArticle(HttpUtil.getRequestBody(params)));
    }

    /**
     * First publish step. Checks run in this order: title present, title length 5 to 30, HTML
     * present, at least one image. Each failure shows a message and returns before the loading
     * dialog appears.
     */
    private void publishShare() {
        String article_title = title_edit.getText().toString();
        String article_content = mEditor.getHtml();

        if (TextUtils.isEmpty(article_title)) {
            showToast("请输入标题");
            return;
        }

        // length() counts UTF-16 chars: a 4-char title is rejected, 5 and 30 are accepted, and 31
        // is rejected.
        if (article_title.length() < 5) {
            showToast("标题最小长度5字符");
            return;
        }

        if (article_title.length() > 30) {
            showToast("标题最大长度30字符");
            return;
        }

        if (TextUtils.isEmpty(article_content)) {
            showToast("请输入正文");
            return;
        }

        Log.i("ArticleHtmlStr", "" + article_content);
        List<String> imageList = filterImages(article_content);
        List<String> videoList = filterVideo(article_content);
        List<String> videoPosterList = filterVideoPoster(article_content);
        String videoUrl = "", videoCover = "";
        // Only the first video URL and the first poster are sent; both stay empty strings when
        // there is no video.
        if (null != videoList && videoList.size() > 0) {
            videoUrl = videoList.get(0);
        }
        if (null != videoPosterList && videoPosterList.size() > 0) {
            videoCover = videoPosterList.get(0);
        }

        // At least one image is required as the cover; without one the dialog explains this and
        // nothing is sent.
        if (imageList == null || imageList.size() <= 0) {
            showImageTips();//提示用户上传图片
            return;
        }

        String pureTextHtml = getTextFromHtml(article_content);
        // The title is wrapped in 《》 on its own line, followed by the plain text with blank lines
        // removed. A body of "<p>A</p>" yields "\n\nA" from getTextFromHtml, which becomes "A".
        String content = "《" + article_title + "》\n" + (pureTextHtml != null ? pureTextHtml.replaceAll("(?m)^\\s*$(\\n|\\r\\n)", "") : "");
        Log.i("ArticleHtmlStr", "content: " + content + ", listImage: " + imageList.size());

        // These fields mirror the request so that the event posted on success carries the same
        // article, with a fixed display time.
        obj.setIntelKind("1");
        obj.setPublishTime("刚刚");
        //内容信息
        obj.setWordContent(content);

        //图片信息
        obj.getImgContent().clear();
        for (int i = 0; i < imageList.size(); i++) {
            obj.getImgContent().add(new IntellObj.ImgContentBean(imageList.get(i)));
        }

        //发布者信息
        UserInfo userInfoObj = new UserInfo();
        //获取用户信息
        String userInfo = SharePrefUtil.getString(this, "user_info", "");
        int sex = SharePrefUtil.getInt(this, "user_sex", 1);
        if (!CommonAppUtil.isEmpty(userInfo)) {
            userInfoObj = GsonTools.changeGsonToBean(userInfo, UserInfo.class);
        }

        IntellObj.PublishInfoBean publishInfo = new IntellObj.PublishInfoBean();
        int innerId = -1;
        int userType = -1;
        try {
            // A null or non-numeric user id makes parseInt throw NumberFormatException, so innerId
            // stays -1.
            innerId = Integer.parseInt(userInfoObj.getUserid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        publishInfo.setInnerId(innerId);
        publishInfo.setNickName(userInfoObj.getNickname());
        publishInfo.setHeadImg(userInfoObj.getHeadpic());

        try {
            userType = Integer.parseInt(userInfoObj.getUserKinds());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        publishInfo.setUserType(userType);
        publishInfo.setSex(sex);
        obj.setPublishInfo(publishInfo); //发布信息

        //用户类型
        int userkinds = -1;
        try {
            // Parses the same value as userType, but catches any exception and falls back to -1
            // silently.
            userkinds = Integer.parseInt(userInfoObj.getUserKinds());
        } catch (Exception e) {
        }
        obj.setUserkinds(userkinds);

        // Whole seconds since the epoch, so two publishes within the same second share one flag
        // id.
        long curTime = System.currentTimeMillis() / 1000;
        //唯一标识 (当前时间)
        obj.setFlagId(String.valueOf(curTime));

        //内部入口标识
        obj.setFromType(2);

        // Shown once and kept across both requests; publishArticle or the failure branches here
        // dismiss it.
        if (!loading.isShowing()) {
            loading.show();
        }

        JSONObject params = new JSONObject();
        try {
            // The location, coordinates and city fields are fixed values, not read from the
            // device.
            params.put("token", MyApplication.getUserToken());
            params.put("user_longitude", "0.0"); //发表者经度
            params.put("user_latitude", "0.0"); //发表者纬度
            params.put("user_location", "石家庄市"); //用户位置
            params.put("city_id", "34");

            params.put("intelKind", "1");
            params.put("userKinds", obj.getUserkinds());//用户类型
            params.put("title", article_title); //标题
            params.put("content", content); //内容
            JSONArray imgArray = new JSONArray();
            for (int i = 0; i < imageList.size(); i++) {//图集信息
                JSONObject imageobj = new JSONObject();
                // Despite the key name, each entry holds the src URL taken from the editor HTML;
                // the image name is always empty.
                imageobj.put("imgbase64", imageList.get(i));
                imageobj.put("imgname", "");
                imgArray.put(imageobj);
            }
            params.put("imglist", imgArray);
            params.put("flagid", obj.getFlagId());//唯一标识 (当前时间)
            params.put("videoimg", videoCover);//视频图片
            params.put("videourl", videoUrl);  //视频地址
            params.put("voiceurl", "");  //语音地址
            params.put("voicetime", ""); //语音时长
            params.put("duration", "");
            params.put("type", "");
            params.put("at_reporters", new JSONArray());//参与记者
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String method) {
                        Log.i("publishArticles", "" + data.toString());
                        try {
                            // rc 0 means success. The data field is a JSON string, so it is parsed
                            // a second time to read innerid.
                            int rc = data.getInt("rc");
                            if (rc == 0) {
                                String str = data.getString("data");
                                JSONObject dataObj = new JSONObject(str);
                                String innerid = dataObj.getString("innerid");
                                publishArticle(innerid);
                            } else {
                                showToast("提交失败");
                                loading.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        loading.dismiss();
                        showToast("提交失败");
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loading.dismiss();
                        showToast("提交失败");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).doSubmitInfo(HttpUtil.getRequestBody(params)));
    }

    /**
     * Posts the built feed item on the org.greenrobot bus and an EventCenter with code 6897 on the
     * de.greenrobot bus, then closes. These are two separate EventBus instances, so subscribers on
     * either one are reached.
     */
    private void successUpdate() {
        EventBus.getDefault().post(obj);
        EventCenter<String> event = new EventCenter<>(6897);
        de.greenrobot.event.EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Limits the picker to the remaining slots. A null HTML counts as zero images.
     */
    private void startMultiImagePicker() {
        int count = 0;
        List<String> imageList = filterImages(mEditor.getHtml());
        if (imageList != null) {
            Log.i("uploadImageList", "image: " + imageList.size());
            count = imageList.size();
        }

        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", false);
        // max select image amount
        intent.putExtra("max_select_count", MAX_PIC_COUNT - count);
        // select mode
        intent.putExtra("select_count_mode", 1);
        // Passed to the picker alongside the other extras; the camera is already hidden by
        // show_camera=false.
        intent.putExtra("open_camera_front", false);
        // start
        startActivityForResult(intent, AC_REQUEST_CODE_MULTI_IMAGE);
    }

    /**
     * Each path is compressed with Luban on an IO thread, one at a time, so output order follows
     * input order. A failed compression yields "", which the filter drops. Results are collected
     * on the main thread and uploaded together in onCompleted.
     */
    private void compressImage(List<String> pathList) {
        final List<String> compressList = new ArrayList<>();

        Observable.from(pathList).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                try {
                    //同步方法压缩图片 (必须放在子线程中)
                    List<File> files = Luban.with(ArticlesSubmitActivity.this).load(new File(s)).get();
                    if (files.size() > 0) {
                        return files.get(0).getAbsolutePath();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // Drops the "" that stands for a failed compression, as well as any path that is
                // not an existing image.
                return CommonAppUtil.isImageExist(s);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // If every compression failed, the array is empty and uploadImageToQinu
                        // does nothing.
                        String[] imageArr = new String[compressList.size()];
                        for (int i = 0; i < compressList.size(); i++) {
                            imageArr[i] = compressList.get(i);
                        }

                        uploadImageToQinu(imageArr);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("e -- " + e.toString());
                        showToast("图片压缩失败");
                        loading.dismiss();
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i("compressedImage", "image: " + s);
                        compressList.add(s);
                    }
                });
    }

    /**
     * The listener is set before the upload starts so the callback cannot be missed. On status
     * "0", each returned key gets the CDN prefix, is recorded, and is inserted at the cursor. Any
     * other status just closes the dialog.
     */
    public void uploadImageToQinu(String[] imageArr) {
        if (imageArr != null && imageArr.length != 0) {
            loadingDialog.show();

            //进入回调
            qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
                @Override
                public void upLoadResult(String status, String[] result) {
                    //若存在loading 就结束loading
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if ("0".equals(status)) {
                        //正常返回
                        for (int i = 0; i < result.length; i++) {
                            String imageName = "";
                            imageName = "https://cdn.example/" + result[i];
                            Log.i("uploadQinuImage", "" + imageName);
                            mQinuPhotoList.add(imageName);
                            // The width is given in dp: 990px at density 3 becomes 330.
                            mEditor.insertImage(imageName,  ScreenUtils.px2dip(imgWidth), "image");
                        }
                    }
                }
            });
            //七牛云上传图片
            qinu.uploadImg(imageArr);
        }
    }

    //七牛云上传视频
    private void startUpload(String video, String thumbPath) {
        // The callback reads result[0] as the video key and result[1] as the thumbnail key,
        // matching the order in arr.
        loadingDialog.show();
        arr = new String[]{video};
        thum = new String[]{thumbPath};

        // Video first, thumbnail second; the callback indexes depend on this order.
        arr = new String[]{video, thum[0]};
        //进入回调
        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String status, String[] result) {
                String videoUrl = "";
                String videoimg = "";
                if ("0".equals(status)) {
                    //正常返回
                    videoUrl = "https://cdn.example/" + result[0];
                    videoimg = "https://cdn.example/" + result[1];
                    Log.i("ArticleHtmlStr", "videoimg:" + videoimg + ",videourl:" + videoUrl);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // The video goes in with its thumbnail as poster and a fixed width of 500.
                    // filterVideo and filterVideoPoster later read these back from the HTML.
                    mEditor.insertVideo(videoUrl, videoimg ,500, "video");

                }else{
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
        //七牛云上传视频
        mQinu.uploadVideo(arr);
    }

    /**
     * Collects the src of source elements found under video tags. Callers only test for emptiness
     * or take the first entry, so the one-video rule depends on the source tag being present.
     */
    private List<String> filterVideo(String htmlStr) {
        List<String> listVideo = new ArrayList<>();
        if (htmlStr != null) {
            Document document = Jsoup.parse(htmlStr);
            Elements videoElements = document.getElementsByTag("video");
            for (Element videoElement : videoElements) {
                Elements sources = videoElements.select("source[src]");
                for (Element imageElement : sources) {
                    Log.i("getHtmlVideoPath", "" + videoElement.attr("src"));
                    String videoUrl = imageElement.attr("src");
                    listVideo.add(videoUrl);
                }
            }
        }

        return listVideo;
    }

    /**
     * One entry per video tag. Jsoup's attr returns "" when poster is absent, so the list length
     * always equals the number of video tags.
     */
    private List<String> filterVideoPoster(String htmlStr) {
        List<String> listVideo = new ArrayList<>();
        if (htmlStr != null) {
            Document document = Jsoup.parse(htmlStr);
            Elements videoElements = document.getElementsByTag("video");
            for (Element videoElement : videoElements) {
                Log.i("getHtmlVideoPoster", "" + videoElement.attr("src"));
                String videoUrl = videoElement.attr("poster");
                listVideo.add(videoUrl);
            }
        }

        return listVideo;
    }

    /**
     * Returns the src of every img that has one, in document order; a null HTML gives an empty
     * list.
     */
    private List<String> filterImages(String htmlStr) {
        List<String> listImageUrl = new ArrayList<>();

        if (htmlStr != null) {
            Document document = Jsoup.parse(htmlStr);

            Elements imageElements = document.select("img[src]");
            for (Element imageElement : imageElements) {
                Log.i("getHtmlImagePath", "" + imageElement.attr("src"));
                listImageUrl.add(imageElement.attr("src"));
            }
        }

        return listImageUrl;
    }

    /**
     * Jsoup's text() joins all text with whitespace collapsed, so paragraph breaks are lost here,
     * unlike in getTextFromHtml.
     */
    private String filterContent(String htmlStr) {
        String pureText = "";
        if (htmlStr != null) {
            Document document = Jsoup.parse(htmlStr);
            pureText = document.text();
        }
        return pureText;
    }

    /**
     * Marks each <br> with \n and each <p> with \n\n as literal text, turns those markers into
     * real newlines, and then strips every tag. For example, "<p>A</p>" becomes "\n\nA".
     */
    private String getTextFromHtml(String htmlStr) {
        if (htmlStr == null) return "";

        Document doc = Jsoup.parse(htmlStr);
        doc.outputSettings(new Document.OutputSettings().prettyPrint(false));//makes html() preserve linebreaks and spacing
        doc.select("br").append("\\n");
        doc.select("p").prepend("\\n\\n");
        return Jsoup.clean(doc.html().replaceAll("\\\\n", "\n"), "", Whitelist.none(), new Document.OutputSettings().prettyPrint(false));
    }

    /**
     * Posts the user id and stores the converted response in openYdData. The code lookup throws
     * JSONException when the field is missing, which skips the conversion; network errors are only
     * logged.
     */
    private void isOpenYdAccount() {
        JSONObject params = new JSONObject();
        String userId = MyApplication.getUserId_2();
        try {
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String method) {
                        Log.i("isOpenYdAccount", "response: " + data);
                        try {
                            data.getInt("code");
                            //封装参数
                            String objStr = GsonTools.removeBeanInfo(data);
                            openYdData = GsonTools.changeGsonToBean(objStr, OpenYdData.class);
                            if (openYdData != null) {
                                Log.i("isOpenYdAccount", "openYdData: " + openYdData.getChannelName());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        Log.i("isOpenYdAccount", "error: " + e.getMessage());
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        Log.i("isOpenYdAccount", "error: " + e.getMessage());
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Mine2Service.class).isOpenYdAccount(HttpUtil.getRequestBody(params)));
    }

    /**
     * Single-button notice that an image is required; skipped while the activity is finishing.
     */
    private void showImageTips() {
        if (isFinishing()) return;
        MessageDialog dialog = new MessageDialog.Builder(this)
                .setMessage("请上传一张图片，作为文章封面")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create();
        dialog.setConfirmContent("知道了");
        dialog.setCancelBtnGone();

        dialog.show();
    }

    /**
     * Keep-draft dialog. Keep stores the current title and HTML, writing "" for empty values.
     * Discard clears both. Either choice finishes 200 ms later through HandlerUtil rather than at
     * once.
     */
    private void tip() {
        if (isFinishing()) return;
        MessageDialog dialog = new MessageDialog.Builder(this)
                .setMessage("将此次编辑保留?")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String article_title = title_edit.getText().toString();
                        String article_content = mEditor.getHtml();
                        if (!CommonAppUtil.isEmpty(article_content)) {
                            saveContent(article_content);
                        } else {
                            saveContent("");
                        }
                        if (!CommonAppUtil.isEmpty(article_title)) {
                            saveTitle(article_title);
                        } else {
                            saveTitle("");
                        }
                        HandlerUtil.getInstance(ArticlesSubmitActivity.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 200);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveContent("");
                        saveTitle("");
                        HandlerUtil.getInstance(ArticlesSubmitActivity.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 200);
                    }
                })
                .create();
        dialog.setConfirmContent("保留");
        dialog.setCancelContent("不保留");
        dialog.setConfirmColor("#4A99FB");
        dialog.setCancelColor("#4A99FB");

        dialog.show();
    }

    /**
     * The save and read methods share these preference keys; renaming one side breaks the draft
     * restore in initUI.
     */
    private void saveContent(String content) {
        SharePrefUtil.saveString(this, "ARTICLES_CONTENT", content);
    }

    private void saveTitle(String title) {
        SharePrefUtil.saveString(this, "ARTICLES_TITLE", title);
    }

    /**
     * Returns "" when nothing is stored, which initUI treats as no draft.
     */
    private String publicGetSaveContent() {
        String key = "ARTICLES_CONTENT";
        return SharePrefUtil.getString(ArticlesSubmitActivity.this, key, "");
    }

    private String publicGetSaveTitle() {
        String key = "ARTICLES_TITLE";
        return SharePrefUtil.getString(ArticlesSubmitActivity.this, key, "");
    }

}
