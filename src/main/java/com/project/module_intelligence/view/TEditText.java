package com.project.module_intelligence.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text box that holds topics ("#topic#") and mentions as whole units: setObject inserts one at the
 * cursor in blue, the cursor never stops inside one, and a backspace right after one deletes all
 * of it.
 */
public class TEditText extends AppCompatEditText {
    private static final int OBJECT_COLOR = Color.parseColor("#4A90E2");

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The span that marks an inserted object.
     */
    static class ObjectSpan extends ForegroundColorSpan {
        final TObject object;

        ObjectSpan(TObject object) {
            super(OBJECT_COLOR);
            this.object = object;
        }
    }

    /**
     * Inserts the object at the cursor (replacing a selection) and puts the cursor after it. A
     * "#" rule frames the text on both sides, any other rule only leads it. A null object or an
     * empty text inserts nothing.
     */
    public void setObject(TObject object) {
        if (object == null || object.getObjectText() == null || object.getObjectText().length() == 0) {
            return;
        }
        String rule = object.getObjectRule() == null ? "" : object.getObjectRule();
        String shown = rule + object.getObjectText() + ("#".equals(rule) ? rule : "");
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, shown);
        text.setSpan(new ObjectSpan(object), start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + shown.length());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text == null || selStart != selEnd) {
            return;
        }
        for (ObjectSpan span : text.getSpans(selStart, selEnd, ObjectSpan.class)) {
            int s = text.getSpanStart(span);
            int e = text.getSpanEnd(span);
            if (selStart > s && selStart < e) {
                setSelection(e);
                return;
            }
        }
    }

    /**
     * Deletes the object that ends at the cursor; false when there is none.
     */
    boolean deleteObjectBeforeCursor() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (ObjectSpan span : text.getSpans(cursor - 1, cursor, ObjectSpan.class)) {
            if (text.getSpanEnd(span) == cursor) {
                int s = text.getSpanStart(span);
                text.removeSpan(span);
                text.delete(s, cursor);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteObjectBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteObjectBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deleteObjectBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
