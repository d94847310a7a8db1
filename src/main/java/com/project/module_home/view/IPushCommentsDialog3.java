/*
 * Shows a bottom-anchored comment dialog, three quarters of the screen tall, with a rich text
 * field and an emoji panel managed by EmotionKeyboard3. Callers configure it through Builder
 * before calling show(). show() restores a saved draft and opens the keyboard. Every edit passes
 * through EditChangedListener, which recolours the commit button, converts emoticons, enforces the
 * 200-character limit and stores the draft in static fields shared by all instances. Commit
 * accepts 2 to 200 trimmed characters and requires login; if the user is logged out, it waits for
 * the login callback and then clicks commit again.
 */
package com.project.module_home.view;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.common.base.MyApplication;
import com.project.common.emoji.EmotionKeyboard3;
import com.project.common.emoji.EmotionLayout;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.control.LoginListenManager;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.utils.ToastTool;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.richedittext.RichEdittext;
import com.project.module_home.R;

import java.util.Timer;
import java.util.TimerTask;

public class IPushCommentsDialog3 extends Dialog implements LoginListenManager.OnLoginChangeListener {

    /**
     * The constructor casts its Context to Activity, so passing any other Context throws
     * ClassCastException.
     */
    Activity context;

    TextView btn_commit;
    @BindView(2579)
    CheckBox btnEmoji;
    RichEdittext editText;
    //表情控件
    @BindView(2805)
    EmotionLayout emotionLayout;
    private EmotionKeyboard3 mEmotionKeyboard;
    /**
     * These are static, so the draft outlives a single dialog; tempLocalId records which
     * tempInfoId the cached text belongs to.
     */
    private static String tempLocalId = "", tempInfoCache = "";
    /**
     * This is set by Builder.setTempInfoCacheId; while it stays empty, setInfo never restores a
     * draft.
     */
    private String tempInfoId = "";
    private String msg = "";
    private boolean isShowTempInfo = false;  //是否显示缓存信息
    private boolean isInformationComment = false;  //资讯详情评论（无专业验证）
    /**
     * When true, onCreate clicks the emoji button instead of opening the soft keyboard.
     */
    private boolean setEmoji = false;  //是否默认打开表情面板
    private IPushCommentsDialog3.SubmitListener listener;

    public IPushCommentsDialog3(@NonNull Context context) {
        super(context, R.style.choose_dialog_style_full);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_push_comments_dialog3);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, CommonAppUtil.dip2px(getContext(), 20), 0, 0);//设置边距
        // The width is the full screen and the height is 75% of it; for example, a 1920 px screen
        // gives a 1440 px window.
        getWindow().setLayout(Screens.getScreenSize(getContext())[0], (int) (Screens.getScreenSize(getContext())[1] * 0.75f));  //设置对话框的大小
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle1);  //设置动画
        dialogWindow.getAttributes();
        // The window is not resized when the keyboard appears, which leaves layout changes to
        // EmotionKeyboard3.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This is paired with unRegisterItemState in dismiss().
        LoginListenManager.registerItemState(this);
        editText = findViewById(R.id.commentsEdit);
        btn_commit = findViewById(R.id.btn_commit);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_close) {
                    dismiss();
                } else if (id == R.id.btn_commit) {
                    // Checks use the trimmed text: one visible character gives the "too short"
                    // toast, and zero characters gives the "empty" toast.
                    if (editText.getText().toString().trim().length() < 2) {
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
                    // A logged-out user gets the login dialog and this dialog stays open;
                    // onUserLoginChanged later replays this click.
                    if (!CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    // The draft is cleared only when a listener exists, and the listener receives
                    // the untrimmed text. The dialog is dismissed either way.
                    if (listener != null) {
                        clearCache();

                        listener.onSubmit(editText.getText().toString());
                    }
                    dismiss();
                } else if (id == R.id.btn_emoji) {
                    initEmotionKeyboard();
                }
            }
        };
        editText.addTextChangedListener(new EditChangedListener());
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        findViewById(R.id.btn_commit).setOnClickListener(clickListener);
        //最后调用此方法，不能随意摆放顺序。控件创建完在调用此方法(初始化表情布局)，管理所有表情
        initEmotionKeyboard();
        // The button is marked checked first. Then either performClick runs it through the emoji
        // button, or the keyboard is shown and the emoji panel hidden.
        btnEmoji.setChecked(true);
        if (setEmoji) {
            btnEmoji.performClick();
        }else {
            mEmotionKeyboard.showSoftInput();
            mEmotionKeyboard.mEmotionLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化表情管理
     */
    @SuppressLint("RestrictedApi")
    private void initEmotionKeyboard() {
        emotionLayout.attachEditText(editText);
        mEmotionKeyboard = EmotionKeyboard3.with(context);
        mEmotionKeyboard.bindToContent(editText);
        mEmotionKeyboard.bindToEmotionButton(btnEmoji);//绑定表情按钮
        mEmotionKeyboard.bindToEditText(editText);
        mEmotionKeyboard.setEmotionLayout(emotionLayout);
    }

    /**
     * 字数限制监听
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        /**
         * This limit matches the 200-character check on commit, but here it counts untrimmed text.
         */
        private final int charMaxNum = 200;
        private int start = 0, count = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The inserted range is kept so that afterTextChanged can scan only the new characters
            // for emoticons.
            this.start = start;
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The colour uses the untrimmed length, so two spaces turn the button red even though
            // commit would reject them.
            if (s.length() >= 2) {
                btn_commit.setTextColor(Color.parseColor("#D61518"));
            } else {
                btn_commit.setTextColor(Color.parseColor("#9e9e9e"));
            }
            // 替换新输入内容中的表情
            if (count > 0) {
                MoonUtils.replaceEmoticons4Comment(LQREmotionKit.getContext(), s, start, count);
            }
            editStart = editText.getSelectionStart();
            editEnd = editText.getSelectionEnd();
            // Removes from the character before the selection start to the selection end. For
            // example, typing a 201st character at the end with the cursor at 201 calls
            // delete(200, 201), which drops that character.
            if (temp.length() > charMaxNum) {
                Toast.makeText(MyApplication.getInstance().getApplicationContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_LONG).show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
            // Every edit overwrites the shared draft under the current tempInfoId.
            setCacheInfo(editText.getText().toString());
        }
    }


    @Override
    public void show() {
        // Dialog.show() runs onCreate on the first show, so editText is bound before setInfo uses
        // it.
        super.show();
        setInfo();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LoginListenManager.unRegisterItemState(this);
    }

    /**
     * The draft is restored only if tempInfoId is non-empty, equals tempLocalId, and the cached
     * text is non-empty; the cursor then moves to the end. msg becomes the hint, and the keyboard
     * is requested last.
     */
    public void setInfo() {
        if (!TextUtils.isEmpty(tempInfoId))
            if (tempLocalId != null && tempLocalId.equals(tempInfoId)) {
                if (!TextUtils.isEmpty(tempInfoCache)) {
                    if (editText != null) {
                        editText.setText(tempInfoCache);
                        Editable etable = editText.getText();
                        Selection.setSelection(etable, etable.length());
                    }
                }
            }
        if (!TextUtils.isEmpty(msg)) {
            if (editText != null) {
                editText.setHint(msg);
            }
        }
        setInput();
    }

    @Override
    public void onUserLoinChanged(String userId) {

    }

    @Override
    public void onUserLoginChanged() {
        // After login with non-blank text, commit is clicked again so that all of its validation
        // runs once more.
        int point = editText.getText().toString().trim().length();
        if (CommonAppUtil.isLogin() && point > 0)
            btn_commit.performClick();
    }

    /**
     * This ties the shared cached text to this dialog's id, so another dialog with a different id
     * will not restore it.
     */
    private void setCacheInfo(String cache) {
        tempLocalId = tempInfoId;
        tempInfoCache = cache;
    }

    /**
     * Only the text is emptied; tempLocalId keeps its value.
     */
    private void clearCache() {
        tempInfoCache = "";
    }


    /**
     * The dialog is constructed immediately; each setter writes its fields directly, and create()
     * returns that same instance.
     */
    public static class Builder {
        private IPushCommentsDialog3 dialog;


        public Builder(Context context) {
            this.dialog = new IPushCommentsDialog3(context);
        }

        public IPushCommentsDialog3.Builder setTempInfoCacheId(String id) {
            this.dialog.tempInfoId = id;
            // isShowTempInfo is only set here, never read; setInfo decides from tempInfoId alone.
            this.dialog.isShowTempInfo = true;
            return this;
        }

        public IPushCommentsDialog3.Builder setIsInformationComment(boolean isInformationComment) {
            this.dialog.isInformationComment = isInformationComment;
            return this;
        }

        /**
         * The message is applied as the field's hint in setInfo, not as its text.
         */
        public IPushCommentsDialog3.Builder setEditText(String msg) {
            this.dialog.msg = msg;
            return this;
        }
        public IPushCommentsDialog3.Builder setEmojiKeyBord(boolean isShow) {
            this.dialog.setEmoji = isShow;
            return this;
        }
        public IPushCommentsDialog3.Builder setSubmitListener(final IPushCommentsDialog3.SubmitListener listener) {
            this.dialog.listener = listener;
            return this;
        }

        public IPushCommentsDialog3.Builder setOndismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.dialog.setOnDismissListener(onDismissListener);
            return this;
        }

        public IPushCommentsDialog3 create() {
            return dialog;
        }
    }

    /**
     * Asks for the soft keyboard now and again 100 ms later from the Timer's background thread.
     */
    public void setInput() {
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        }, 100);
    }

    /**
     * onSubmit receives the field's full text, untrimmed, and runs before the dialog is dismissed.
     */
    public interface SubmitListener {

        public void onSubmit(String content);

    }
}
