package com.project.common.base;

public class BottomAnimBaseActivity extends com.project.common.base.BaseActivity {
}
