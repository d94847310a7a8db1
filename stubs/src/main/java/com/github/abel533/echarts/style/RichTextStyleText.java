// Add-on to the served ECharts-Java 3.0.0.6 (com.github.abel533.echarts), which has no rich text: a text style that
// also carries the named rich-text fragment styles (ECharts' textStyle.rich).
package com.github.abel533.echarts.style;

import java.util.LinkedHashMap;
import java.util.Map;

public class RichTextStyleText extends TextStyle {
    private final Map<String, RichTextStyle> rich = new LinkedHashMap<>();

    public RichTextStyleText setRich(String name, RichTextStyle style) {
        rich.put(name, style);
        return this;
    }
}
