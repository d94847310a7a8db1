package com.project.common.videoclip.activity;

public class VideoTrimActivity extends com.project.common.base.BaseActivity {
}
