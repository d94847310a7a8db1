package com.project.common.obj;

/**
 * A video recommended beside a live show or video.
 */
public class RelativeVideo {
}
