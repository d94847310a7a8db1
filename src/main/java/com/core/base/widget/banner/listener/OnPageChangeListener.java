package com.core.base.widget.banner.listener;

/** Hears a banner's page changes. */
public interface OnPageChangeListener extends com.youth.banner.listener.OnPageChangeListener {
}
