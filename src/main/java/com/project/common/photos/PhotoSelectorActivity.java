package com.project.common.photos;

public class PhotoSelectorActivity extends com.project.common.base.BaseActivity {
}
