/*
 * Inflates the starred-messages layout into this frame from whichever constructor runs, so the
 * child views exist as soon as the view is built and setData has nothing to wait for.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.module_newspaper.R;

/**
 * 阳光政务-已收藏的留言
 */
public class SunPoliticsCollectView extends FrameLayout {
	
	public SunPoliticsCollectView(@NonNull Context context) {
		super(context);
		initView();
	}
	
	public SunPoliticsCollectView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public SunPoliticsCollectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	public SunPoliticsCollectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	
	/**
	 * Attaches the inflated layout straight to this frame, so it becomes this view's only direct
	 * child.
	 */
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_sun_politics_collect, this, true);
	}
	
	public void setData() {
	}
	
}
