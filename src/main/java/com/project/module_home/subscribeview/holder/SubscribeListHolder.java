/*
 * Binds one subscription entry to a list row: the picture through Glide, title and intro text, and
 * a toggle button whose style follows the entry's subscribed flag. A click, when the network is
 * up, starts the button's spinner and posts a request whose op comes from the current flag. On a
 * reply with rc 0 the flag is flipped, any credits are shown, UserSubscribeManager is told, and
 * the button is restyled with animation. A non-zero rc or an error restyles the button from the
 * unchanged flag. The object field is shared with the asynchronous callback, so a rebind before
 * the reply arrives makes the callback act on the newer entry.
 */
package com.project.module_home.subscribeview.holder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Credits;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.newsview.view.statusbutton.DrawableCenterProgressButton;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeListHolder extends RecyclerView.ViewHolder {

	Context context;

	ImageView imageView;

	TextView name, content;

	DrawableCenterProgressButton button;

	SubscribeObject object;
	
	public SubscribeListHolder(View v) {
		super(v);
		// This context is later cast to BaseActivity in doSubscribe, so the row must be inflated
		// from such an activity or a ClassCastException is thrown.
		context = v.getContext();
		
		imageView = (ImageView) v.findViewById(R.id.iv_subscribe_img);
		name = (TextView) v.findViewById(R.id.tv_subscribe_name);
		content = (TextView) v.findViewById(R.id.tv_sub_info);
		button = (DrawableCenterProgressButton) v.findViewById(R.id.btn_subcribe);
	}
	
	/**
	 * Uses the immediate button variants so a freshly bound row shows its state at once, while
	 * initButton uses the animated ones after a reply.
	 */
	public void fillData(final SubscribeObject object, final Handler handler) {
		this.object = object;

		Glide.with(context)
				.load(object.getPic())
				.placeholder(R.mipmap.kangkai_default_z)
				.into(imageView);

		name.setText(object.getSubTitle());
		content.setText(object.getContent());

		// Gray background with dark text and the on state marks a subscribed entry, and purple
		// with yellow text and the off state marks one that is not.
		if(object.getIsCollect()) {
			button.setBackgroundResource(R.drawable.button_gray_line_bg1);
			button.setTextColor(context.getResources().getColor(R.color.lgt_black));
			button.animOnImmediately();
		} else {
			button.setBackgroundResource(R.drawable.button_purple_line_bg1);
			button.setTextColor(context.getResources().getColor(R.color.yellow));
			button.animOffImmediately();
		}

		// The listener is replaced on every bind. The op sent is chosen inside doSubscribe, not
		// here.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonAppUtil.isNetworkConnected(context)) {
					if(object.getIsCollect()) {
						button.startRotate();
						doSubscribe(object);
					} else {
						button.startRotate();
						doSubscribe(object);
					}
				} else
					ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
			}
		});
	}
	
	/**
	 * Reads the held field this.object, which fillData set, rather than the parameter.
	 */
	private void doSubscribe(SubscribeObject object) {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("token", MyApplication.getUserToken());
			// Op is "2" while the flag reads subscribed and "1" otherwise. The flag itself only
			// changes after a reply with rc 0.
			json.put("op", this.object.getIsCollect() ? "2" : "1");
			json.put("ownerid", this.object.getSubId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The builder needs a BaseActivity, hence the cast of the view's context.
		HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder((BaseActivity) context);
		builder.setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onNext(JSONObject json, String method) {
				try {
					if (json.getInt("rc") == 0) {
						// Flips the stored string: "1" becomes "0", anything else becomes "1".
						SubscribeListHolder.this.object.setIscollect(SubscribeListHolder.this.object.getIsCollect() ? "0" : "1");

						Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(json), Credits.class);
						// Without a Credits object only the credit notice is skipped.
						if(credits != null)
							CommonAppUtil.creditShowInfo(context, credits.getCredits(), null);
						UserSubscribeManager.changeSubscribeState();
						// Runs after the flip, so the button animates to the new state. In the
						// else branch the same call restores the old state and stops the spinner.
						initButton();
					} else
						initButton();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Exception ex,
								String method) {
				// Network or parse failures leave the flag untouched and only restore the button.
				initButton();
			}
		});
		HttpManagerUtil manager = builder.create();
		NewsService service = HttpManagerUtil.createService(NewsService.class);
		manager.excute(service.handleSubscribe(HttpUtil.getRequestBody(json)));
	}

	private void initButton() {
		if(object.getIsCollect()) {
			button.setBackgroundResource(R.drawable.button_gray_line_bg1);
			button.setTextColor(context.getResources().getColor(R.color.lgt_black));
			button.animOn();
		} else {
			button.setBackgroundResource(R.drawable.button_purple_line_bg1);
			button.setTextColor(context.getResources().getColor(R.color.yellow));
			button.animOff();
		}
	}
}
