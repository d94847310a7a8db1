/*
 * A bottom-anchored dialog for writing a comment, set up by chained calls. builder() creates the
 * views and the Dialog and must run before any other method. The positive button accepts trimmed
 * text of 4 to 200 characters, clears the draft, calls the listener and dismisses. Once
 * setEditStateListener is attached, each edit is saved into a static draft under the id given by
 * setTempInfoCacheId. A later dialog given the same id before setEditText restores that draft.
 */
package com.project.module_home.view.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.project.common.base.MyApplication;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;
import com.project.module_home.view.SoftKeyBoardListener;

import java.util.Timer;
import java.util.TimerTask;

public class PushCommentAlertDialog {
    private Activity context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView cancel_btn;
    private TextView btn_pos;
    private EditText edittxt_result;
    private Display display;

    /**
     * 上次缓存的内容
     */
    private static String tempInfoCache = "";
    /**
     * 上次缓存id
     */
    private static String tempInfoId = "";
    /**
     * 本次编辑的id
     */
    private String tempLocalId = "";
    /**
     * 是否展示本地缓存
     */
    private boolean isShowTempInfo = false;

    /**
     * Gets the display used for width in builder, and registers a keyboard listener that stores
     * the reported height in keyTop when the keyboard shows and hides.
     */
    public PushCommentAlertDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyTop = height;
            }

            @Override
            public void keyBoardHide(int height) {
                keyTop = height;
            }
        });
    }

    /**
     * Every later setter and show() use the views and Dialog created here, so calling them first
     * fails.
     */
    public PushCommentAlertDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.toast_view_alertdialog_comment, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.comm_lLayout_bg);
        edittxt_result = (EditText) view.findViewById(R.id.comm_edittxt_result);
        btn_pos = (TextView) view.findViewById(R.id.comm_btn_pos);
        btn_pos.setEnabled(true);

        cancel_btn = (TextView) view
                .findViewById(R.id.intelligence_dialog_cancel);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The dialog is anchored to the bottom, and the panel below is given the full display
        // width with wrapped height.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                display.getWidth() * 1, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Setting the unchanged params again makes the panel request a new layout whenever the
        // field's focus changes.
        edittxt_result
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lLayout_bg.getLayoutParams();
                        lLayout_bg.setLayoutParams(params);
                    }
                });
        lLayout_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });

        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * 显示字符
     * type为1时直接显示text，否则作为提示
     */
    public PushCommentAlertDialog setEditText(String text, String type) {
        // With type "1", the text becomes the content and an empty string gives the default hint.
        // With any other type, non-empty text becomes the hint and empty text leaves the layout's
        // hint.
        if (type.equals("1")) {//直接显示text
            if ("".equals(text)) {
                edittxt_result.setHint("写评论...");
            } else {
                edittxt_result.setText(text);
            }
        } else {//不显示
            if (!TextUtils.isEmpty(text)) {
                edittxt_result.setHint(text);
            }
        }
        // A restored draft replaces any text set above, and the cursor is placed after its last
        // character. isShowTempInfo is set only by setTempInfoCacheId, so that call must come
        // first.
        if (isShowTempInfo) {
            edittxt_result.setText(tempInfoCache);
            //设置光标到文本最后
            Editable ea = edittxt_result.getText();
            Selection.setSelection(ea, ea.length());
        }
        return this;
    }

    /**
     * Asks for the keyboard at once and again 100 ms later from the timer. The timer cancels
     * itself after that single run.
     */
    public void setInput() {//设置软键盘自动弹出
        InputMethodManager imm = (InputMethodManager) edittxt_result.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edittxt_result, 0);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edittxt_result.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edittxt_result, 0);
                timer.cancel();
            }
        }, 100);
    }

    /**
     * Returns the untrimmed text; checks elsewhere trim it themselves.
     */
    public String getResult() {
        return edittxt_result.getText().toString();
    }

    public PushCommentAlertDialog setEditStateListener() {
        edittxt_result.addTextChangedListener(new EditChangedListener());
        return this;
    }

    /**
     * Written by the keyboard listener registered in the constructor.
     */
    int keyTop;

    /**
     * An empty label gives the default label. On click, trimmed text that is empty shows the empty
     * toast, 1 to 3 characters shows the too-short toast, and over 200 shows the too-long toast.
     * For example, "  hi  " trims to 2 and is rejected. The listener runs before dismiss, so it
     * can still read getResult.
     */
    public PushCommentAlertDialog setPositiveButton(String text,
                                                    final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getResult().trim())) {
                    CommonAppUtil.showCustomToast(context, "内容不可为空！");
                    return;
                }
                if (getResult().trim().length() < 4) {
                    if (getResult().trim().length() > 0) {
                        CommonAppUtil.showCustomToast(context, "你的思想可不止几个字概括");
                    } else {
                        CommonAppUtil.showCustomToast(context, "内容不可为空！");
                    }
                    return;
                }
                if (getResult().toString().trim().length() > 200) {
                    CommonAppUtil.showCustomToast(context,
                            "最多不要超过200字");
                } else {
                    // The draft is emptied before submitting, so reopening with the same id does
                    // not restore text that was already sent.
                    clearCache();
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * The label changes only when the text is exactly "取消"; any other text leaves the layout's
     * label. The listener always runs, then the dialog closes.
     */
    public PushCommentAlertDialog setNagitiveButton(final String text,
                                                    final View.OnClickListener listener) {
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.equals("取消")) {
                    cancel_btn.setText("取消");
                }
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }


    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Enforces the 200-character limit and mirrors every edit into the static draft.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;// 当前编辑的文本
        private final int charMaxNum = 200;
        private int editStart = 0;
        private int editEnd = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is read before any trimming, and the delete below uses it.
            editStart = edittxt_result.getSelectionStart();
            editEnd = edittxt_result.getSelectionEnd();
            if (!edittxt_result.getText().toString().trim().equals("")) {
                btn_pos.setEnabled(true);
            } else {
                btn_pos.setEnabled(true);
            }
            // Over the limit, the character before the cursor is removed and the cursor is put
            // where that character was: the delete runs this watcher again, which reads that
            // position into editStart.
            if (temp.length() > charMaxNum) {
                Toast.makeText(MyApplication.getInstance()
                                .getApplicationContext(), "你输入的字数已经超过了限制！",
                        Toast.LENGTH_LONG).show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                edittxt_result.setText(s);
                edittxt_result.setSelection(tempSelection);
            }
            // Every change, including the trimmed result, is saved under the current id. A draft
            // therefore survives a dismiss without submitting.
            setCacheInfo(edittxt_result.getText().toString());

        }
    }

    /**
     * 设置缓存相关的数据
     */
    private void setCacheInfo(String info) {
        // Storing the id with the text lets setTempInfoCacheId tell whether the draft belongs to
        // the same item.
        tempInfoCache = info;
        tempInfoId = tempLocalId;
    }

    /**
     * 设置缓存数据
     */
    public PushCommentAlertDialog setTempInfoCacheId(String cacheId) {
        // An empty id is ignored. The draft is restored only for the same id with non-empty text.
        // For example, a draft saved under "42" is restored for "42". With "43" it is not
        // restored, and the next edit overwrites it under "43".
        if (!CommonAppUtil.isEmpty(cacheId)) {
            if (tempInfoId.equals(cacheId) && !CommonAppUtil.isEmpty(tempInfoCache)) {
                isShowTempInfo = true;
            }
            tempLocalId = cacheId;
        }
        return this;
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Only the text is cleared and the id is kept. Because restoring needs non-empty text, a
        // cleared draft is never restored.
        tempInfoCache = "";
    }

}
