package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

/**
 * 直播: the live's big picture and title; the meta line tells the live's state (预告, 直播中, 回放).
 * {@code liveFlag} shows that state before the meta line.
 */
public class NewsLiveHolder extends NewsLargeImageHolder {

    private final boolean liveFlag;

    public NewsLiveHolder(ViewGroup parent, boolean liveFlag) {
        super(parent);
        this.liveFlag = liveFlag;
    }

    @Override
    public void bindView() {
        super.bindView();
        if (liveFlag) {
            String state;
            switch (mData.getLive_status()) {
                case 0:
                    state = "预告";
                    break;
                case 1:
                    state = "直播中";
                    break;
                default:
                    state = "回放";
                    break;
            }
            tvOther.setText(state + "  " + tvOther.getText());
        }
    }
}
