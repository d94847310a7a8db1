/*
 * A bottom-anchored dialog, as wide as the screen, for editing a nickname. It fills its input with
 * the name given to the constructor, asks for the soft keyboard, and on confirm passes the trimmed
 * text to the registered onClickSureListener. The views are looked up in onCreate, which runs when
 * the dialog is first shown, so showKeyboard does nothing before that. Cancel dismisses the
 * dialog, but confirm does not, so the listener is left to close it.
 */
package com.project.module_mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.project.common.utils.Screens;
import com.project.common.utils.keyboardlistener.util.UIUtil;
import com.project.module_mine.R;

/**
 * 我的页面 昵称修改弹框
 */
public class ChangeNickNameDialog extends Dialog implements View.OnClickListener {
    private EditText nickName;
    /**
     * The starting text for the input, copied into it in onCreate.
     */
    private String name;

    public ChangeNickNameDialog(@NonNull Context context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because a feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_nick_name);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置背景透明
        window.setBackgroundDrawable(new BitmapDrawable());
        // Clearing the decor view's default padding lets the layout reach the screen edges at the
        // bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口大小，宽度为屏幕宽度
        window.setLayout(Screens.getScreenSize(getContext())[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        nickName = findViewById(R.id.et_nick_name);
        nickName.setText(name);
        // Prefilling the text before the keyboard appears means the user edits the current name
        // rather than an empty field.
        UIUtil.showKeyboardInDialog(this, nickName);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Does nothing until onCreate has assigned nickName.
     */
    public void showKeyboard() {
        if (nickName != null) {
            //设置可获得焦点
            nickName.setFocusable(true);
            nickName.setFocusableInTouchMode(true);
            //请求获得焦点
            nickName.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) nickName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(nickName, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            // The text is trimmed before it is passed on, so "  Tom " arrives as "Tom". The dialog
            // stays open after this call.
            listener.makeSure(nickName.getText().toString().trim());
        }
    }

    public void setOnClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }

    private onClickSureListener listener;

    public interface onClickSureListener {
        void makeSure(String content);
    }
}
