/*
 * Message asking a news list to handle one item's audio, built with chained setters. Each setter
 * returns this, so a sender can write new AudioEvent().setAudioUrl(url).setType(2) in one
 * expression. Fields that are never set stay null, and type stays 0.
 */
package com.project.common.eventObj;

/**
 * Asks a news list to play (or, type 2, only to take over) the audio of one of its items.
 */
public class AudioEvent {

    private String audioUrl;
    private String channelId;
    private String title;
    private String coverUrl;
    private String innerId;
    /**
     * Per the class comment, 2 asks the list only to take over the audio, and other values ask it
     * to play.
     */
    private int type;

    public String getAudioUrl() {
        return audioUrl;
    }

    public AudioEvent setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public AudioEvent setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AudioEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public AudioEvent setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public String getInnerId() {
        return innerId;
    }

    public AudioEvent setInnerId(String innerId) {
        this.innerId = innerId;
        return this;
    }

    public int getType() {
        return type;
    }

    public AudioEvent setType(int type) {
        this.type = type;
        return this;
    }
}
