// Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served): the logo laid over the stream.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class WatermarkSetting {
    private int resourceId;
    private float x;
    private float y;
    private int width;
    private int height;
    private boolean justDecodeBounds;

    /**
     * The context is ignored and the setters only store values, so no logo is ever laid over a
     * stream here.
     */
    public WatermarkSetting(Context context) {
    }

    public void setResourceId(int resourceId) { this.resourceId = resourceId; }
    public void setCustomPosition(float x, float y) { this.x = x; this.y = y; }
    public void setCustomSize(int width, int height) { this.width = width; this.height = height; }
    public void setInJustDecodeBoundsEnabled(boolean enabled) { justDecodeBounds = enabled; }
}
