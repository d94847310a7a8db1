/*
 * Shows a bottom-sheet comment box. The Builder writes fields on a dialog that already exists, and
 * the first show() runs onCreate to build the views. After that, setInfo restores a saved draft,
 * sets the hint and raises the keyboard. Each edit recolors the submit button, converts new
 * emoticon text, caps the length at 200 and saves the text to static fields, so the draft outlives
 * the dialog for the next one opened with the same id. Submit checks length and login, clears the
 * draft and hands the text to SubmitListener. A login change can trigger submit automatically
 * while the dialog is registered, which lasts from onCreate until dismiss().
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.emoji.EmotionKeyboard;
import com.project.common.emoji.EmotionLayout;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.control.LoginListenManager;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.richedittext.RichEdittext;

import java.util.Timer;
import java.util.TimerTask;

public class IPushCommentsDialog extends Dialog implements LoginListenManager.OnLoginChangeListener {
    private IPushCommentsDialog.SubmitListener listener;
    private String tempInfoId = "";
    private String msg = "";
    TextView btn_commit;
    RichEdittext editText;
    Activity context;
    private boolean isShowTempInfo = false;
    private boolean isInformationComment = false;
    private int minLength = 2;
    private boolean setEmoji = false;
    private boolean emojGone = false;
    private boolean needLogin = true;


    /**
     * These are static, so all instances share them. tempLocalId records which id the cached draft
     * belongs to. setCacheInfo fills both fields on every edit, and clearCache empties only the
     * text, after a submit.
     */
    private static String tempLocalId = "", tempInfoCache = "";

    public IPushCommentsDialog(@NonNull Context context) {
        super(context, R.style.choose_dialog_style_full);
        // The cast requires an Activity, and any other Context throws ClassCastException here. The
        // Activity is later handed to the emotion keyboard and the login dialog.
        this.context = (Activity) context;
    }

    private EmotionLayout emotionLayout;
    private EmotionKeyboard mEmotionKeyboard;
    private CheckBox btnEmoji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_push_comments_dialog);
        btnEmoji = findViewById(R.id.btn_emoji);
        emotionLayout = findViewById(R.id.emotion_layout);
        Window window = getWindow();


        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, CommonAppUtil.dip2px(getContext(), 20), 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle1);
        window.getAttributes();
        // ADJUST_NOTHING stops the window from being resized or panned when the soft keyboard
        // opens.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // 以下这两句是为了保证按钮可以水平满屏
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the window width to the display width so the sheet spans the screen.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(params);
        setCancelable(true);
        // 设置点击外部可以取消
        setCanceledOnTouchOutside(true);
        // 注册登录监听

        LoginListenManager.registerItemState(this);

        editText=findViewById(R.id.commentsEdit);
        btn_commit=findViewById(R.id.btn_commit);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_close) {
                    dismiss();
                } else if (id == R.id.btn_commit) {
                    // Lengths are measured after trim(). With minLength 2, "a" gets the too-short
                    // toast, while spaces alone trim to 0 and get the empty-content toast. These
                    // checks run before the 200 limit and before the login check.
                    if (editText.getText().toString().trim().length() < minLength) {
                        if (editText.getText().toString().trim().length() > 0) {
                            ToastTool.showToast("你的思想可不止几个字概括");
                        } else {
                            ToastTool.showToast("内容不可为空！");
                        }
                        return;
                    }
                    if (editText.getText().toString().trim().length() > 200) {
                        ToastTool.showToast("最多不要超过200字");
                        return;
                    }
                    // When login is required and missing, the login dialog opens and this one
                    // stays open with its text. onUserLoginChanged can then press submit again.
                    if (needLogin && !CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    // The draft is cleared before onSubmit, so a later dialog with this id starts
                    // empty. dismiss() runs even when no listener is set.
                    if (listener != null && editText != null) {
                        clearCache();
                        listener.onSubmit(editText.getText().toString());
                    }
                    dismiss();
                }else if (id == R.id.btn_emoji) {
                    initEmotionKeyboard();
                }
            }
        };

        editText.addTextChangedListener(new IPushCommentsDialog.EditChangedListener());

        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_commit).setOnClickListener(clickListener);
        // This binding must exist before the branch below uses mEmotionKeyboard.
        initEmotionKeyboard();
        btnEmoji.setChecked(true);
        // With setEmoji, the emoji button is clicked so its bound handler runs as a tap would.
        // Otherwise the soft keyboard is shown and the emoji panel is hidden.
        if(setEmoji){
            btnEmoji.performClick();
        }else{
            mEmotionKeyboard.showSoftInput();
            mEmotionKeyboard.mEmotionLayout.setVisibility(View.GONE);
        }
        if(emojGone){
            btnEmoji.setVisibility(View.INVISIBLE);
        }else{
            btnEmoji.setVisibility(View.VISIBLE);
        }
    }
    private void initEmotionKeyboard() {

        emotionLayout.attachEditText(editText);
        mEmotionKeyboard = EmotionKeyboard.with(context);
        mEmotionKeyboard.bindToContent(editText);
        mEmotionKeyboard.bindToEmotionButton(btnEmoji);
        mEmotionKeyboard.bindToEditText(editText);
        mEmotionKeyboard.setEmotionLayout(emotionLayout);
    }


    @Override
    public void show() {

        // super.show() must come first. On the first show it calls onCreate, which finds editText,
        // so setInfo has a view to fill.
        super.show();
        setInfo();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        LoginListenManager.unRegisterItemState(this);
    }

    public void setInfo() {
        // The draft is restored only when the id is non-empty, matches the id the draft was saved
        // under, and the draft itself is non-empty. For example, a draft saved under "12" returns
        // for a dialog built with setTempInfoCacheId("12") but not for "13". The cursor is then
        // moved to the end.
        if (!TextUtils.isEmpty(tempInfoId)) {
            if (null != tempLocalId && tempLocalId.equals(tempInfoId)) {
                if (!TextUtils.isEmpty(tempInfoCache)) {
                    if (null != editText) {
                        editText.setText(tempInfoCache);
                        Editable ea = editText.getText();
                        Selection.setSelection(ea, ea.length());
                    }
                }
            }
        }

        if (null != editText) {
            // A message from Builder.setEditText becomes the hint. Otherwise isInformationComment
            // chooses between two fixed hints.
            if (!TextUtils.isEmpty(msg)) {
                editText.setHint(msg);
            } else {
                if(isInformationComment){
                    editText.setHint("友善的评论是交流的起点…");
                }else{
                    editText.setHint("写评论...");
                }
            }
        }

        if (null != editText) {
            setInput();
        }


    }

    /**
     * Runs on login changes. Once the user is logged in and the trimmed text is non-empty, it
     * presses submit, which reruns every check before sending.
     */
    @Override
    public void onUserLoginChanged() {
        int length = editText.getText().toString().trim().length();
        if (CommonAppUtil.isLogin() && length > 0) {
            btn_commit.performClick();
        }
    }

    @Override
    public void onUserLoinChanged(String account) {

    }

    class EditChangedListener implements TextWatcher {

        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        private final int charMaxNum = 200;

        /**
         * These hold start and count from onTextChanged for afterTextChanged, which only receives
         * the Editable. Pasting three characters at index 5 stores start 5 and count 3.
         */
        private int start = 0,count = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.start = start;
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This compares the untrimmed length with minLength only to pick the submit button's
            // text color. The submit check trims separately.
            if(s.length()>=minLength){
                btn_commit.setTextColor(Color.parseColor("#D61518"));
            }else{
                btn_commit.setTextColor(Color.parseColor("#9e9e9e"));
            }

            // count is 0 for a pure deletion, so emoticon replacement only runs over the newly
            // inserted range.
            if(count > 0) {
                MoonUtils.replaceEmoticons4Comment(LQREmotionKit.getContext(),s,start,count);
            }

            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();
            // temp is the sequence passed to beforeTextChanged. When its length is over 200, the
            // toast appears and the range from one before the selection start to the selection end
            // is removed before the text and cursor are reset.
            if (temp.length() > charMaxNum) {
                Toast.makeText(MyApplication.getInstance().getApplicationContext(),"你输入的字数已经超过了限制！", Toast.LENGTH_LONG).show();
                /** 删除多余输入的字（不会显示出来） */
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
            // Every change, including the removal above, is saved as the draft under the current
            // id.
            setCacheInfo(editText.getText().toString());
        }
    }
    private void setCacheInfo(String info) {
        tempLocalId = tempInfoId;
        tempInfoCache = info;
    }

    private void clearCache() {
        tempInfoCache = "";
    }


    /**
     * Requests the soft keyboard at once and again 100 ms later. The second request comes from a
     * java.util.Timer task, which runs on the timer's own thread rather than the UI thread.
     */
    public void setInput() {
        InputMethodManager inputManager = (InputMethodManager) editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
        new java.util.Timer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
    }


    /**
     * ctx only supplies the input method service. The window token comes from editText.
     */
    public void hideSoftKeyboard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The new value also moves the color threshold in afterTextChanged.
     */
    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public interface SubmitListener {
        /**
         * 提交事件
         *
         * @param comments 填写的内容
         */
        void onSubmit(String comments);
    }

    /**
     * The dialog is created right away and each setter writes its fields directly. onCreate reads
     * setEmojiKeyBord and setEmojGone only on the first show(), while setInfo reads the id, hint
     * text and comment type on every show(). create() returns the same instance on every call.
     */
    public static class Builder {

        private IPushCommentsDialog dialog;

        public Builder(Context context) {
            dialog = new IPushCommentsDialog(context);
        }

        /**
         * The draft cache is keyed on this id. With an empty id, no draft is restored.
         */
        public Builder setTempInfoCacheId(String infoId) {

            dialog.tempInfoId = infoId;
            dialog.isShowTempInfo = true;
            return this;
        }

        public Builder setIsInformationComment(boolean isInformationComment) {

            dialog.isInformationComment = isInformationComment;
            return this;
        }

        public Builder setEditText(String msg) {
            dialog.msg = msg;
            return this;
        }

        public Builder setEmojiKeyBord(boolean setEmoji) {
            dialog.setEmoji = setEmoji;
            return this;
        }
        public Builder setEmojGone(boolean emojGone) {
            dialog.emojGone = emojGone;
            return this;
        }
        public Builder setNeedLogin(boolean needLogin) {
            dialog.needLogin = needLogin;
            return this;
        }

        public Builder setSubmitListener(
                IPushCommentsDialog.SubmitListener listener) {
            dialog.listener = listener;
            return this;
        }

        public Builder setOndismissListener(
                DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        public IPushCommentsDialog create() {
            return dialog;
        }


    }
}
