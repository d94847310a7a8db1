package com.core.lib_common.utils;

/** Text clean-ups before a text view lays a text out. */
public class TextViewUtils {

    /**
     * Turns full-width letters, digits and punctuation into their half-width forms and the
     * full-width space into a space, so lines break evenly.
     */
    public static String StringFilter(String text) {
        if (text == null) return null;
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
