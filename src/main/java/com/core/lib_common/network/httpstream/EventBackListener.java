package com.core.lib_common.network.httpstream;

/** Hears a streamed (server-sent events) answer: opened, each event, closed or failed. */
public interface EventBackListener {
    void onOpen();

    /** eventSource: the event id, event: its type ("message" when none), contents: its data. */
    void onEvent(String eventSource, String event, String contents);

    void onClosed();

    void onFailure(String errorMessage);
}
