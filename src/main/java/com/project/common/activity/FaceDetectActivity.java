package com.project.common.activity;

public class FaceDetectActivity extends com.project.common.base.BaseActivity {
}
