/*
 * Binds a subscription search result row: loads the logo with Glide, shows the channel name with
 * the search keyword highlighted in live_red, and shows the intro.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.FileUtils;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;

public class SubscribeSearchHolder extends RecyclerView.ViewHolder {

	Context context;

	ImageView imageView;

	MyTextView title, content;

	public SubscribeSearchHolder(View v) {
		super(v);
		context = v.getContext();

		imageView = (ImageView) v.findViewById(R.id.item_search_result_subscribe_img);
		title = (MyTextView) v.findViewById(R.id.item_search_result_subscribe_title);
		content = (MyTextView) v.findViewById(R.id.item_search_result_subscribe_content);
	}

	public void fillData(final SearchSubscribeObj object, String name) {
		// A later Glide load into the same ImageView replaces this request.
		Glide.with(context)
				.load(object.getLogo())
				.placeholder(R.mipmap.kangkai_default_c)
				.into(imageView);

		// GIF logos load as the default drawable type so they can animate; other logos are forced
		// to a bitmap, and both are center-cropped.
		if(FileUtils.isGif(object.getLogo())) {
			Glide.with(context)
					.load(object.getLogo())
					.placeholder(R.mipmap.kangkai_default_c)
					.centerCrop()
					.into(imageView);
		} else {
			Glide.with(context)
					.asBitmap()
					.load(object.getLogo())
					.placeholder(R.mipmap.kangkai_default_c)
					.centerCrop()
					.into(imageView);
		}

		title.setTextKeyword(object.getChannelname(), name, context.getResources().getColor(R.color.live_red));
		content.setText(object.getIntro());
	}
}
