// Add-on to the served ECharts-Java 3.0.0.6 (com.github.abel533.echarts), which has no rich text: the style of one
// named rich-text fragment ("{name|text}" in a formatter), written out as ECharts' rich.<name> option.
package com.github.abel533.echarts.style;

import java.io.Serializable;

public class RichTextStyle implements Serializable {
    private Integer width;
    private Integer fontSize;

    public RichTextStyle width(Integer width) {
        this.width = width;
        return this;
    }

    public RichTextStyle fontSize(Integer fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
