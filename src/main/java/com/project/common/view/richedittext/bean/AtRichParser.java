/*
 * A mention is '@' followed by characters that are neither '@' nor whitespace, ended by one
 * whitespace character. markAll colours each mention with an AtSpan, and tokenStartBefore finds
 * the mention that ends at a cursor so it can be deleted whole.
 */
package com.project.common.view.richedittext.bean;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "@name " mentions of journalists, shown in blue; a delete key right after one removes it whole.
 */
public class AtRichParser implements IRichParser {

    private static final Pattern AT = Pattern.compile("@[^@\\s]+\\s");
    private static final int COLOR = Color.parseColor("#4A6A9B");

    @Override
    public void markAll(Editable text) {
        // Old AtSpans are removed first, so text that no longer matches loses its colour.
        for (AtSpan span : text.getSpans(0, text.length(), AtSpan.class)) text.removeSpan(span);
        Matcher m = AT.matcher(text);
        while (m.find()) text.setSpan(new AtSpan(), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int tokenStartBefore(CharSequence text, int end) {
        Matcher m = AT.matcher(text.subSequence(0, end));
        int start = -1;
        while (m.find()) if (m.end() == end) start = m.start();
        return start;
    }

    /** The colour mark of a mention. */
    public static class AtSpan extends ForegroundColorSpan {
        public AtSpan() {
            super(COLOR);
        }
    }
}
