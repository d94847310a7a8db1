package com.project.common.eventObj;

/**
 * A video was picked or recorded: its file and the file of its cover frame.
 */
public class VideoInfoEvent {

    public String videoPath;
    public String thumbPath;

    public VideoInfoEvent(String videoPath, String thumbPath) {
        this.videoPath = videoPath;
        this.thumbPath = thumbPath;
    }
}
