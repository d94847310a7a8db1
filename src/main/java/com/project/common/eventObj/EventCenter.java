package com.project.common.eventObj;

/**
 * An EventBus message: a code that says what happened, with optional data.
 */
public class EventCenter<T> {

    private int eventCode = -1;
    private T data;
    private String voiceType = "0";

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

    /** The kind of audio that was playing when the event was sent ("0" none). */
    public String getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }
}
