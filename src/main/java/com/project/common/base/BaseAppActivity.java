package com.project.common.base;

public class BaseAppActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
}
