package com.project.common.activity;

public class MediaSelectActivity extends com.project.common.base.BaseActivity {
}
