package com.project.common.view.richedittext.bean;

import android.text.Editable;

/**
 * Finds one kind of rich token in a text (an "@name" mention, a "#topic#") and marks it.
 */
public interface IRichParser {

    /** Marks every token of this kind in the text. */
    void markAll(Editable text);

    /**
     * The start of the token that ends at end, or -1 when the text does not end a token there
     * (a delete key then removes the whole token).
     */
    int tokenStartBefore(CharSequence text, int end);
}
