package com.project.common.base;

/**
 * A screen that comes up from the bottom and goes back down.
 */
public class BottomAnimBaseActivity extends BaseActivity {

    @Override
    public TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.BOTTOM;
    }
}
