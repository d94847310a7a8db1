package com.project.common.base;

public class LazyFragment extends com.project.common.base.BaseFragment {
}
