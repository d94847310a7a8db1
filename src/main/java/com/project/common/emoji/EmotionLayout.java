package com.project.common.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.view.emoji.MoonUtils;

import java.util.List;

/**
 * The emoji panel that replaces the keyboard: a grid of emoji (a tap types the emoji's code into
 * the attached field, shown as its picture) and a delete key.
 */
public class EmotionLayout extends LinearLayout {

    private static final int COLUMNS = 8;
    private EditText editText;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float d = context.getResources().getDisplayMetrics().density;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        int pad = (int) (8 * d);
        List<String> codes = EmojiManager.getCodes();
        for (final String code : codes) {
            ImageView iv = new ImageView(context);
            iv.setPadding(pad, pad, pad, pad);
            iv.setContentDescription(code);
            iv.setImageDrawable(EmojiManager.getDrawable(context, code));
            iv.setOnClickListener(v -> insert(code));
            grid.addView(iv, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
        addView(grid);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(pad, pad, pad, pad);
        delete.setOnClickListener(v -> {
            if (editText != null) editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        });
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        addView(delete, lp);
    }

    /**
     * The field the panel types into.
     */
    public void attachEditText(EditText editText) {
        this.editText = editText;
    }

    private void insert(String code) {
        if (editText == null) return;
        Editable text = editText.getText();
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(start, editText.getSelectionEnd());
        text.replace(start, end, code);
        MoonUtils.replaceEmoticons(getContext(), text, 0, text.length());
        editText.setSelection(Math.min(text.length(), start + code.length()));
    }
}
