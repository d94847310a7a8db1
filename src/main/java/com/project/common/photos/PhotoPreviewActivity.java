package com.project.common.photos;

public class PhotoPreviewActivity extends com.project.common.base.BaseActivity {
}
