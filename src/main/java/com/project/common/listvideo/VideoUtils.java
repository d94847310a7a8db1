package com.project.common.listvideo;

public class VideoUtils {
}
