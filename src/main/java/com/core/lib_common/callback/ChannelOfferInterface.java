package com.core.lib_common.callback;

/** A list's owner that names the channel the list shows. */
public interface ChannelOfferInterface {
    String getChannelCode();
}
