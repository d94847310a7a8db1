/*
 * Binds one information post (an IntellObj) into the header row of a detail list. fillData fills
 * the publisher's avatar, name, badges, time, text and read count, shows one of three media areas
 * (video cover, voice bar or image grid) and attaches the click handlers. The host passes an
 * Activity for navigation and can register an IReplyCommentToCallListener, which fillData and the
 * dial button call to say whether replying is allowed. Voice playback is a small state machine on
 * isPlaying, isPause and isPrepared, shared by the audio click handler and the play, pause,
 * resume, stop and abort helpers around the single mediaPlayer.
 */
package com.project.module_intelligence.infopost.holder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.obj.IntellObj;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.NonScrollListView;
import com.project.common.view.emoji.MoonUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
import com.project.module_intelligence.infopost.adapter.InfoNewsAdapter;
import com.project.module_intelligence.infopost.obj.InfoNewsObj;
import com.project.module_intelligence.view.InfoDetailNineImageView;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard4Information;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailTopHolder extends RecyclerView.ViewHolder {

	/**
	 * Callback to the host screen. ifCanReplay is true only for workable state "1" during binding,
	 * or after a successful dial on a post in state "0" or "1"; the other arguments come from the
	 * post and its publish info.
	 */
	public interface IReplyCommentToCallListener {
		void onCall(boolean ifCanReplay, int inntelligenceId, String headIcon, String userName );
	}
    /**
     * Reused across image taps. It is cleared and rebuilt with one entry per image before each
     * photo-viewer launch.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
	Context context;
	CircleImageView avtar;
	TextView userName, userDes, time, local, distan;

	private TextView info_post_detail_read_count;
	private IReplyCommentToCallListener listener;
	TextView info_audio_duration;
	ImageView info_detail_audio_voice;
	private RelativeLayout info_detail_audio_lay;
	private InfoDetailNineImageView info_detail_grid;
	public TextView content;
	public RelativeLayout info_detail_video_lay;
	public ImageView info_detail_video_cover;
	private TextView tv_send2other;
	private TextView journal_tag_text;
	LinearLayout info_news_lay;
	NonScrollListView info_news_list_view;
	/**
	 * Read only by the news-row click handler, which does nothing while this is null.
	 */
	private InfoNewsObj newsObj;
	ImageView userSex, userMark, btnCall;
	public TextView btnDelete;
	private Activity activity;

	JCVideoPlayerStandard4Information videoPlayer;
	/**
	 * The single player shared by the audio helpers. It is non-null only between playUrl and the
	 * next stopPlay or abortPlay, both of which release it and set it to null.
	 */
	public MediaPlayer mediaPlayer;
	/**
	 * Request code for the forward navigation, so the Activity's result callback can tell when
	 * SelectPostJournalistActivity returns.
	 */
	public static final int REQUESET_CODE_TRNASMIT_INFORMATION = 0x001;
	/**
	 * isPlaying means a playback session exists, prepared or not. isPause records the user's last
	 * pause tap. isPrepared gates every direct start or pause call on the player.
	 */
	private boolean isPlaying = false;
	private boolean isPause = false;
	private boolean isPrepared = false;

	public InfoDetailTopHolder(View rootView, Activity activity) {
		super(rootView);
		this.activity = activity;

		context = rootView.getContext();

		avtar = (CircleImageView) rootView.findViewById(R.id.info_post_detail_usratvtar);
		userName = (TextView) rootView.findViewById(R.id.info_post_detail_user_name);
		userDes = (TextView) rootView.findViewById(R.id.info_post_detail_user_des);
		time = (TextView) rootView.findViewById(R.id.info_post_detail_user_time);
		content = (TextView) rootView.findViewById(R.id.info_post_detail_story);
		local = (TextView) rootView.findViewById(R.id.info_post_detail_location_tv);
		distan = (TextView) rootView.findViewById(R.id.info_post_detail_location_distan);
		info_post_detail_read_count = (TextView) rootView.findViewById(R.id.info_post_detail_read_count);
		info_audio_duration = (TextView) rootView.findViewById(R.id.info_audio_duration);
		info_detail_audio_voice = (ImageView) rootView.findViewById(R.id.info_detail_audio_voice);
		tv_send2other = (TextView) rootView.findViewById(R.id.tv_send2other);

		info_detail_video_lay = (RelativeLayout) rootView.findViewById(R.id.info_detail_video_lay);
		info_detail_video_cover = (ImageView) rootView.findViewById(R.id.info_detail_video_cover);
		videoPlayer = (JCVideoPlayerStandard4Information) rootView.findViewById(R.id.info_detail_video_player);
		int screenWidth = Screens.getScreenSize(context)[0];
        int space = CommonAppUtil.dip2px(context, 4);
		int space2 = CommonAppUtil.dip2px(context, 16);

		// The embedded player gets a fixed 224x300 dp size here. setScreenSize later sizes the
		// surrounding video layout from the screen width.
		ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();

		layoutParams.width = ScreenUtils.dip2px(224);
		layoutParams.height = ScreenUtils.dip2px(300);

		videoPlayer.setLayoutParams(layoutParams);
		videoPlayer.setFullScreenButtonVisible();


		userSex = (ImageView) rootView.findViewById(R.id.iv_user_sex);
		userMark = (ImageView) rootView.findViewById(R.id.info_post_mark);

		btnCall = rootView.findViewById(R.id.btn_call_phone);

		btnDelete = rootView.findViewById(R.id.btn_delete);

		info_detail_grid = (InfoDetailNineImageView) rootView.findViewById(R.id.info_detail_grid);
		info_detail_grid.setFocusable(false);

		info_detail_audio_lay = rootView.findViewById(R.id.info_detail_audio_lay);

		journal_tag_text = (TextView) rootView.findViewById(R.id.journal_tag_text);

		info_news_lay = (LinearLayout) rootView.findViewById(R.id.info_news_lay);
		info_news_list_view = (NonScrollListView) rootView.findViewById(R.id.info_news_list_view);

	}

	/**
	 * Sizes the video container from the post's aspect. Width and height strings replace the
	 * 224x360 dp defaults only when both are non-empty. When there is no size data, 360 >= 224, so
	 * the portrait branch is used.
	 */
	private void setScreenSize(IntellObj infoObj) {
		int screenWidth = Screens.getScreenSize(context)[0];
		int screenHeight = Screens.getScreenSize(context)[1];

		int space2 = CommonAppUtil.dip2px(context, 15);

		int videoHeight = ScreenUtils.dip2px(360);
		int videoWidth = ScreenUtils.dip2px(224);

		IntellObj.VideoContentBean videoContentBean = infoObj.getVideoContent();

		if (videoContentBean != null) {
			if (!TextUtils.isEmpty(videoContentBean.getWidth()) && !TextUtils.isEmpty(videoContentBean.getHeight())) {
				videoHeight = Integer.parseInt(infoObj.getVideoContent().getHeight());
				videoWidth = Integer.parseInt(infoObj.getVideoContent().getWidth());

			}

		}


		ViewGroup.LayoutParams layoutParams = info_detail_video_lay.getLayoutParams();
		// Portrait or square video gets half the screen width and 1.4 times that height. On a 1080
		// px wide screen that is 540x756. Landscape gets two thirds and 0.7 times that, which is
		// 720x504.
		if (videoHeight >= videoWidth) {
			layoutParams.width = screenWidth / 2;
			layoutParams.height = (int)((screenWidth /2) * 1.4);

		} else {
			layoutParams.width = screenWidth * 2 / 3;
			layoutParams.height = (int) ((screenWidth * 2 / 3) * 0.7);

		}
		info_detail_video_lay.setLayoutParams(layoutParams);
	}



	@SuppressLint("SetTextI18n")
	public  void fillData(final IntellObj infoObj) {
		if (infoObj == null) {
			return;
		}

		// 设置视频播放器的尺寸
		setScreenSize(infoObj);

		// Type 1 opens the normal news detail with the type attached. Every other type opens the
		// image news detail with only the id.
		info_news_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null == newsObj)
					return;
				if (newsObj.getType() == 1) {
					ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
							.withString("newsid", String.valueOf(newsObj.getNewsId()))
							.withInt("newstype", newsObj.getType())
							.navigation();
				} else {
					ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
							.withString("newsid", String.valueOf(newsObj.getNewsId()))
							.navigation();
				}
			}
		});

		info_detail_video_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click reads getVideoContent() without a null check. The container is made
				// visible only in the branch that has already checked the video content and its
				// URL.
				if(activity != null) {
					Intent intent = new Intent(activity, InfoVideoPlayActivity.class);
					intent.putExtra("video_path", infoObj.getVideoContent().getUrl());
					intent.putExtra("video_cover", infoObj.getVideoContent().getCover());
					intent.putExtra("video_width", infoObj.getVideoContent().getWidth());
					intent.putExtra("video_height", infoObj.getVideoContent().getHeight());
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.zoom_enter, 0);
				}
			}
		});

		// Returning here leaves the remaining views as a previous bind left them. Everything below
		// may therefore assume getPublishInfo() is non-null.
		if (infoObj.getPublishInfo() == null)
			return;

		// The voice length is shown with a closing-quote mark appended directly to the value from
		// getVoiceTime().
		info_audio_duration.setText(infoObj.getVoiceTime() + "”");

		String prefix = "";

		List<IntellObj.AtReporter> reporters = infoObj.getReporters();

		// Only the first reporter is used. The prefix becomes "@" + name + a full-width colon and
		// stays empty when there are no reporters.
		if (reporters != null && reporters.size() > 0) {
			IntellObj.AtReporter reporter = reporters.get(0);

			prefix = "@" + reporter.getReporterName() + "：";
		}

		journal_tag_text.setVisibility(View.GONE);

		userName.setText(infoObj.getPublishInfo().getNickName());
		time.setText(infoObj.getPublishTime());

		// "&nbsp;" entities become plain spaces. The "@reporter：" prefix is put in front and is
		// also passed on its own.
		String takeMySong = (infoObj.getWordContent() != null ? infoObj.getWordContent().replaceAll("&nbsp;", " ") : "");
		takeMySong = prefix + takeMySong;

		// The prefix is passed separately so MoonUtils can treat the leading "@name" part apart
		// from the rest of the text.
		MoonUtils.identifyAtFaceExpression(LQREmotionKit.getContext(), content, takeMySong,  prefix, 0, infoObj);

		// Workable "1" reports that replying is allowed, while "0" and "2" report that it is not.
		// Any other value, or no listener, makes no call at all.
		if ("0".equals(infoObj.getIsWorkable())) {
			if (listener != null) {
				listener.onCall(false, infoObj.getInnerId(), infoObj.getPublishInfo().getHeadImg(), infoObj.getPublishInfo().getNickName());
			}

		} else if ("1".equals(infoObj.getIsWorkable())) {
			if (listener != null) {
				listener.onCall(true, infoObj.getInnerId(), infoObj.getPublishInfo().getHeadImg(), infoObj.getPublishInfo().getNickName());
			}

		} else if ("2".equals(infoObj.getIsWorkable())) {
			if (listener != null) {
				listener.onCall(false, infoObj.getInnerId(), infoObj.getPublishInfo().getHeadImg(), infoObj.getPublishInfo().getNickName());
			}
		}

		//是否是记者
		if ("0".equals(infoObj.getIsReporter())) {
			tv_send2other.setVisibility(View.GONE);
			//不是记者的主动信息需要判断是否可以显示拨号按钮
			if (infoObj.getCanSeeMobile() == 0) {
				btnCall.setVisibility(View.GONE);
			}

		} else if ("1".equals(infoObj.getIsReporter())) {
			tv_send2other.setVisibility(View.VISIBLE);

            // canSeeMobile 1 makes the button active. A tap with a non-empty mobile number dials
            // it, reports the call to the server through callToUser, and then tells the listener
            // that replying is allowed, but only for workable "0" or "1".
            if (infoObj.getCanSeeMobile() == 1) {
                btnCall.setVisibility(View.VISIBLE);
                btnCall.setImageResource(R.mipmap.user_phone_num_active);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonAppUtil.isEmpty(infoObj.getPublishInfo().getMobile())) {
                            // The context is cast to Activity here, so the holder's root view must
                            // belong to an Activity context.
                            CommonAppUtil.tel((Activity) context, infoObj.getPublishInfo().getMobile());
                            callToUser(infoObj.getInnerId());
                            if ("0".equals(infoObj.getIsWorkable()) || "1".equals(infoObj.getIsWorkable())) {
                                if (listener != null) {
                                    listener.onCall(true, infoObj.getInnerId(), infoObj.getPublishInfo().getHeadImg(), infoObj.getPublishInfo().getNickName());
                                }

                            }
                        }
                    }
                });

            } else {
                // Any canSeeMobile other than 1 still shows the button, but a tap only opens a
                // one-button notice dialog whose handlers do nothing.
                btnCall.setVisibility(View.VISIBLE);
                btnCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonAppUtil.showSystemInfoDialog(activity, "回帖后才可拨打用户电话，请先回复", "", "知道了", "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    }
                });
            }

		}


		// A missing or "0" count hides the label. A count that fails to parse is still shown,
		// formatted from 0, because the catch leaves viewCount at its initial value.
		if (!CommonAppUtil.isEmpty(infoObj.getViewCount())
				&& !"0".equals(infoObj.getViewCount())) {
			info_post_detail_read_count.setVisibility(View.VISIBLE);
			int viewCount = 0;
			try {
				viewCount = Integer.parseInt(infoObj.getViewCount());

			} catch (Exception e) {
				e.printStackTrace();
			}
			info_post_detail_read_count.setText(CommonAppUtil.convertNumFormat1(viewCount) + "阅读");

		} else {
			info_post_detail_read_count.setVisibility(View.GONE);

		}

		// The post's innerId is passed as a string. The result comes back to the Activity under
		// REQUESET_CODE_TRNASMIT_INFORMATION.
		tv_send2other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/module_home/SelectPostJournalistActivity")
						.withString("from", "transmit")
						.withString("innerId", "" + infoObj.getInnerId())
						.navigation(activity,REQUESET_CODE_TRNASMIT_INFORMATION );
			}
		});
		
		if (!TextUtils.isEmpty(infoObj.getPublishPosition())) {
			local.setVisibility(View.VISIBLE);
			local.setText(infoObj.getPublishPosition());

		} else {
			local.setVisibility(View.GONE);

		}

		// Badge by user type. Type 2 gets the red mark, type 4 the q mark, and types 1, 8 and 16
		// the yellow flag. Types 8 and 16 also use the light_black name color. Any other type
		// hides the mark with a black name.
		if (infoObj.getPublishInfo() != null) {
			if (infoObj.getPublishInfo().getUserType() == 2) {
				userMark.setVisibility(View.VISIBLE);
				userMark.setImageResource(R.mipmap.info_g_v_red_v9);
				userName.setTextColor(context.getResources().getColor(R.color.black));

			} else if (infoObj.getPublishInfo().getUserType() == 1) {
				userMark.setVisibility(View.VISIBLE);
				userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
				userName.setTextColor(context.getResources().getColor(R.color.black));

			} else if (infoObj.getPublishInfo().getUserType() == 4) {
				userMark.setVisibility(View.VISIBLE);
				userMark.setImageResource(R.mipmap.info_q_v_v9);
				userName.setTextColor(context.getResources().getColor(R.color.black));

			} else if (infoObj.getPublishInfo().getUserType() == 8) {
				userMark.setVisibility(View.VISIBLE);
				userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
				userName.setTextColor(context.getResources().getColor(R.color.light_black));

			} else if (infoObj.getPublishInfo().getUserType() == 16) {
				userMark.setVisibility(View.VISIBLE);
				userMark.setImageResource(R.mipmap.j_center_flag_yellow_v9);
				userName.setTextColor(context.getResources().getColor(R.color.light_black));

			} else {
				userMark.setVisibility(View.GONE);
				userName.setTextColor(context.getResources().getColor(R.color.black));

			}


		} else {
			userMark.setVisibility(View.GONE);
		}

		// Only sex value 1 gets the male icon. Every other value, including unset ones, gets the
		// female icon.
		if (infoObj.getPublishInfo().getSex() == 1) {
			userSex.setImageResource(R.mipmap.sex_man);
		}
		else {
			userSex.setImageResource(R.mipmap.sex_woman);

		}

		// The description line is always visible. It shows "description · time" when a description
		// exists and the time alone otherwise.
		if (!CommonAppUtil.isEmpty(infoObj.getPublishInfo().getUserDes())) {
			userDes.setVisibility(View.VISIBLE);
			userDes.setText(infoObj.getPublishInfo().getUserDes() + " · " + infoObj.getPublishTime());

		} else {
			userDes.setVisibility(View.VISIBLE);
			userDes.setText(infoObj.getPublishTime());

		}


		// The publisher id is turned into a string so it can be compared with
		// CommonAppUtil.getUserId(). The delete button appears only for a logged-in user whose id
		// matches.
		String inntelligenceUserId = infoObj.getPublishInfo().getInnerId() +"";

		// 如果是自己发布的信息，表示可以删除, 则显示删除按钮
		if (CommonAppUtil.isLogin() && inntelligenceUserId.equals(CommonAppUtil.getUserId())) {
			btnDelete.setVisibility(View.VISIBLE);

		} else {
			btnDelete.setVisibility(View.GONE);

		}

		String imgUrl = infoObj.getPublishInfo().getHeadImg();
		// Glide shows the default avatar while loading and on error. The custom target also sets
		// the drawable on the view itself after the base class handles it.
		Glide.with(context)
				.load(imgUrl)
				.placeholder(R.mipmap.user_mine_default)
				.error(R.mipmap.user_mine_default)
				.into(new DrawableImageViewTarget(avtar){
					@Override
					public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
						super.onResourceReady(resource, transition);
						avtar.setImageDrawable(resource);
					}
				});



		// Opens the publisher's user center with the type, id, name, avatar and volunteer flag. It
		// returns early when the post has no publish info.
		avtar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntellObj.PublishInfoBean publishObj = infoObj.getPublishInfo();
				if (publishObj == null || TextUtils.isEmpty("" + publishObj.getInnerId())) {
					return ;
				}

				CommonAppUtil.enterUserCenter(context,  "" + publishObj.getUserType(), "" + publishObj.getInnerId(),
						publishObj.getNickName(), publishObj.getHeadImg(), publishObj.getVolunteer_flag());
			}
		});

		//是否是视频类型
		if (infoObj.getVideoContent() != null && !CommonAppUtil.isEmpty(infoObj.getVideoContent().getUrl())) {
			videoPlayer.setVisibility(View.GONE);
			info_detail_audio_lay.setVisibility(View.GONE);
			info_detail_grid.setVisibility(View.GONE);
			info_detail_video_lay.setVisibility(View.VISIBLE);

			// The embedded player is set up with the URL but stays hidden. Playback goes through
			// InfoVideoPlayActivity when the cover container is tapped.
			videoPlayer.setUp(infoObj.getVideoContent().getUrl(), 0, "");

			Glide.with(context)
					.load(infoObj.getVideoContent().getCover())
					.placeholder(R.mipmap.kangkai_default_z)
					.into(info_detail_video_cover);


		} else if (infoObj.getVoiceUrl() != null && !CommonAppUtil.isEmpty(infoObj.getVoiceUrl())) {
			info_detail_audio_lay.setVisibility(View.VISIBLE);

			info_detail_grid.setVisibility(View.GONE);

			videoPlayer.setVisibility(View.GONE);
			info_detail_video_lay.setVisibility(View.GONE);


		} else {
			info_detail_audio_lay.setVisibility(View.GONE);
			info_detail_grid.setVisibility(View.VISIBLE);
			videoPlayer.setVisibility(View.GONE);
			info_detail_video_lay.setVisibility(View.GONE);

			// With no image list the method ends here. That also skips setting the audio and
			// reporter-tag click listeners further down, so those keep the previous bind's
			// handlers.
			if (infoObj.getImgContent() == null)
				return;

			ArrayList<IntelligenceListImageUrls> imageList = new ArrayList<>();

			if (infoObj.getImgContent().size() > 0) {
				for (int i = 0; i < infoObj.getImgContent().size(); i++) {

					imageList.add(new IntelligenceListImageUrls(infoObj.getImgContent().get(i).getUrl()));
				}
			}


			info_detail_grid.setImageList(imageList);
			info_detail_grid.setOnItemImageClickListener(new InfoDetailNineImageView.OnItemImageClickListener() {
				@Override
				public void onItemImageClick(Context context, ImageView imageView, int index) {

					// The tap opens the photo viewer only when getLocalStatus() is 1 and there are
					// images. The grid cell index is first shifted to a list position. For 5
					// images, index 4 becomes 3. For 7 images, index 4 becomes 3 and index 6
					// becomes 4. For 8 images, index 5 becomes 4. Indices below 3, and all other
					// counts, pass through unchanged.
					if (infoObj.getLocalStatus() == 1 && infoObj.getImgContent().size() > 0) {
						int newPosition = index;
						if (infoObj.getImgContent().size() == 5 && index >= 3) {
							newPosition = newPosition - 1;
						}
						if (infoObj.getImgContent().size() == 7 && index >= 3) {
							if (index >= 6) {
								newPosition = newPosition - 2;

							} else {
								newPosition = newPosition - 1;
							}

						}
						if (infoObj.getImgContent().size() == 8 && index >= 3) {
							newPosition = newPosition - 1;
						}

						// The viewer launches only once this grid entry reports it has loaded.
						// Otherwise the tap does nothing.
						IntelligenceListImageUrls imgObj = info_detail_grid.getImgelist().get(newPosition);

						if (imgObj.isLoaded()) {
							mThumbViewInfoList.clear();

							for (int i = 0; i < infoObj.getImgContent().size(); i++) {
								// Every entry records the visible bounds of the tapped view, so
								// all thumbnails share the same rectangle rather than the bounds
								// of their own cells.
								Rect bounds = new Rect();
								imageView.getGlobalVisibleRect(bounds);

								ThumbViewInfo thumbInfo = new ThumbViewInfo(infoObj.getImgContent().get(i).getUrl(), bounds);

								mThumbViewInfoList.add(thumbInfo);
							}

							 // index 表示当前的index, newPosition 表示在前面列表的真实position

							if (infoObj.getImgContent().size() == 4 && index == 3) {
								newPosition = 2;
							}


							ARouter.getInstance()
									.build("/module_intelligence/PhotoActivity")
									.withParcelableArrayList("imagePaths", mThumbViewInfoList)
									.withInt("position", newPosition)
									.navigation();
						}



						}
				}


			});

		}


		// The first tap starts a new session. Later taps alternate between pause and resume until
		// completion or an error resets isPlaying. Toggling isPause here is also what keeps a
		// paused-before-prepared session from starting in onPrepared.
		info_detail_audio_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!isPlaying) {
					// 播放
					playUrl(infoObj.getVoiceUrl());

				} else {
					if (isPause) {
						// 恢复播放
						resumeAudio();
						isPause = false;

					} else {
						pauseAudio();
						isPause = true;
					}
				}
			}
		});


		journal_tag_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the first reporter's center. isVolunteer is true only when that reporter's
				// flag equals "1", and the tap does nothing when there are no reporters.
				if (reporters != null && reporters.size() > 0) {
                	String isVolunteer = reporters.get(0).getVolunteer_flag();
                	if ("1".equals(isVolunteer)) {
						ARouter.getInstance()
								.build("/module_intelligence/JournalistCenterActivity")
								.withString("clientUserId", reporters.get(0).getInnerId())
								.withBoolean("isVolunteer", true)
								.navigation();

					} else {
						ARouter.getInstance()
								.build("/module_intelligence/JournalistCenterActivity")
								.withString("clientUserId", reporters.get(0).getInnerId())
								.withBoolean("isVolunteer", false)
								.navigation();

					}
                }
			}
		});

	}

	/**
	 * Asks the user to agree to showing their location on a map. Agreeing requests fine location
	 * and, once it is granted, opens MapInfoActivity with the post's coordinates and saves
	 * "agree_enter_map" as true. Declining saves it as false.
	 */
	private void showAgreeDialog(IntellObj infoObj) {

		CommonAppUtil.showSystemInfoDialog(context, "是否同意您的位置信息显示地图上?", "", "同意", "不同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, new CheckRequestPermissionListener() {
					@Override
					public void onPermissionOk(Permission permission) {

						Intent intent = new Intent(context, MapInfoActivity.class);
						intent.putExtra("longitude", infoObj.getLongitude());
						intent.putExtra("latitude", infoObj.getLatitude());
						context.startActivity(intent);

						SharePrefUtil.saveBoolean(context, "agree_enter_map", true);
					}

					@Override
					public void onPermissionDenied(Permission permission) {
						// The missing-permission dialog is shown only when the system will no
						// longer show a rationale, meaning further in-app requests would not
						// prompt the user.
						if (!permission.shouldRationale()) {

							CommonAppUtil.showMissingPermissionDialog(activity);
						}
					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				SharePrefUtil.saveBoolean(context, "agree_enter_map",false);
			}
		});

	}

	public void setIReplyCommentToCallListener(IReplyCommentToCallListener iReplyCommentToCallListener) {
		this.listener = iReplyCommentToCallListener;
	}

	/**
	 * Reports a dial action for the given post, sending the post id, an empty reporter_id and the
	 * user token. A JSON error while building the parameters is only logged, and the request is
	 * still sent.
	 */
	private void callToUser(int infoId) {

		JSONObject params = new JSONObject();
		try {
			params.put("intelligence_id", infoId);
			params.put("reporter_id", "");
			params.put("token", MyApplication.getUserToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context)

				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject jsonObject, String task) {

						try {
							// Nothing happens when rc equals "0". If the response has no "rc"
							// field, the catch shows the server's "des" message as a toast
							// instead.
							String rc = jsonObject.getString("rc");
							if (TextUtils.equals(rc, "0")) {

							}

						} catch (JSONException e) {
							e.printStackTrace();
							try {
								ToastTool.showToast(jsonObject.getString("des"));
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
						}
					}
					@Override
					public void onError(Exception e, String task) {
						// Any transport failure shows one generic toast, whichever call failed.
						ToastTool.showToast("请求异常");
					}
				});
		builder.create().excute(HttpManagerUtil.createService(InfomationService.class).callToUser(HttpUtil.getRequestBody(params)));
	}

	/**
	 * isPlaying is set before the player is built, so a tap during setup counts as playing.
	 * prepareAsync() loads the source in the background, and playback starts once it is ready
	 * unless it was paused meanwhile.
	 */
	private void playUrl(String url) {
		isPlaying = true;
		isPrepared = false;
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
		// The voice icon is swapped to the animation drawable before the cast. The cast depends on
		// R.drawable.voice_play_animation being an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
		animationDrawable.start();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Any setup exception from these calls is caught below and routed to abortPlay, which
			// resets the icon and all three flags.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isPrepared = true;
					// If the user paused while the player was preparing, the player stays idle
					// here. resumeAudio starts it later, because isPrepared is now true.
					if (!isPause) {
						mp.start();
					}
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Returning true marks the error as handled, so the completion listener is not
					// called for it. abortPlay has already released the player.
					abortPlay();
					return true;
				}
			});
			mediaPlayer.prepareAsync();
			//播放结束
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Log.i("ListenRecordPlayer", "stop");
					stopPlay();
				}
			});


		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			abortPlay();
		} catch (SecurityException e) {
			e.printStackTrace();
			abortPlay();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			abortPlay();
		} catch (IOException e) {
			e.printStackTrace();
			abortPlay();
		}
	}

	/**
	 * Tears down a failed session. It stops the animation, shows the idle icon, releases the
	 * player and clears all flags, so the next tap calls playUrl again.
	 */
	private void abortPlay() {
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
		((AnimationDrawable) info_detail_audio_voice.getDrawable()).stop();
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		isPause = false;
		isPrepared = false;
	}

	/**
	 * Normal end of playback. It resets the icon and releases the player the same way as
	 * abortPlay, and clears the flags so the next tap starts a new session.
	 */
	private void stopPlay() {
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
		AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
		animationDrawable.stop();
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);

		Log.i("ListenRecordPlayer", "stopPlay");
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		isPlaying = false;
		isPause = false;
		isPrepared = false;
	}

	/**
	 * The icon is always set to idle, but the player is paused only once it is prepared. Before
	 * that, onPrepared checks isPause to hold playback back.
	 */
	private void pauseAudio() {
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
		AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
		animationDrawable.stop();
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_img4);

		if (mediaPlayer != null && isPrepared) {
			mediaPlayer.pause();
		}
	}

	/**
	 * Restarts the animation right away, but starts the player only if it is prepared. An
	 * unprepared player starts itself in onPrepared because isPause is now false.
	 */
	private void resumeAudio() {
		info_detail_audio_voice.setImageResource(R.drawable.voice_play_animation);
		AnimationDrawable animationDrawable = (AnimationDrawable) info_detail_audio_voice.getDrawable();
		animationDrawable.start();

		if (mediaPlayer != null && isPrepared) {
			mediaPlayer.start();
		}
	}

	/**
	 * Loads news related to a post. A non-empty "data" list is shown in the non-scrolling list
	 * with a new adapter, and an empty or missing list hides the news area.
	 */
	private void getRelativeNews(String innerId) {
		JSONObject params = new JSONObject();
		try {
			params.put("innerId", innerId);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject jsonObject, String task) {
						Log.i("getRelativeNews", "" + jsonObject.toString());
						try {
                            List<InfoNewsObj> newsObjList = GsonTools.changeGsonToList(jsonObject.getString("data"), InfoNewsObj.class);

                        	if (newsObjList != null && newsObjList.size() > 0) {
                        		info_news_lay.setVisibility(View.VISIBLE);
                        		InfoNewsAdapter infoNewsAdapter = new InfoNewsAdapter(context, newsObjList);
                        		info_news_list_view.setAdapter(infoNewsAdapter);

							} else {
                        		info_news_lay.setVisibility(View.GONE);
							}

						} catch (JSONException e) {
							// A response without a "data" field is only logged, so the news area
							// keeps its current visibility. onError likewise leaves the view
							// unchanged.
							e.printStackTrace();
						}

					}

					@Override
					public void onError(Exception e, String task) {
					}
				});
		builder.create().excute(HttpManagerUtil.createService(CommonService.class).getRelativeNews(HttpUtil.getRequestBody(params)));
	}
}
