/*
 * An edit field that, after every text change, asks each parser in RichParserManager to re-mark
 * its tokens. It also turns a delete key pressed with a bare cursor into removal of the whole
 * token that ends at the cursor. Both paths fetch the manager's parser list when they run, so a
 * parser registered later applies from the next edit or key press.
 */
package com.project.common.view.richedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.project.common.view.richedittext.bean.IRichParser;
import com.project.common.view.richedittext.bean.RichParserManager;

/**
 * A comment / post field that shows mentions ("@name ") and other rich tokens marked, and deletes
 * such a token whole with one key press.
 */
public class RichEdittext extends AppCompatEditText {

    public RichEdittext(Context context) {
        this(context, null);
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parsers run in registration order on the same Editable. AtRichParser removes its
                // own spans before adding new ones, so repeated passes do not stack marks.
                for (IRichParser parser : RichParserManager.getManager().getParsers()) parser.markAll(s);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a bare cursor qualifies; with a selection, the normal deletion of the selected text
        // runs.
        if (keyCode == KeyEvent.KEYCODE_DEL && getSelectionStart() == getSelectionEnd() && getText() != null) {
            int end = getSelectionStart();
            for (IRichParser parser : RichParserManager.getManager().getParsers()) {
                int start = parser.tokenStartBefore(getText(), end);
                // The first parser that finds a token wins. Deleting from its start to the cursor
                // also fires afterTextChanged, which re-marks the rest. Returning true consumes
                // the key, so the default one-character delete does not run as well.
                if (start >= 0) {
                    getText().delete(start, end);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
