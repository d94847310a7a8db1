/*
 * Drives the bottom toolbar of a news detail screen, where back, write comment, comment count,
 * favourite and share all go through one onClick. The host passes the news item through
 * setNewsData, which sets the favourite icon and the count badge. The count string is kept in
 * commentNumber and raised locally after a posted comment or a thumUp. Posting runs addComment,
 * which opens the input dialog and records the comment type and reply target in fields.
 * submitComment then reads those fields and posts to the first-level or the reply endpoint.
 * Favouriting tells NewsViewObserver the new state before its request and sends the opposite state
 * if the request fails, and results reach the host through CommentListener and IBackClickListener.
 */
package com.project.module_home.headlineview.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.project.common.base.BaseFragment;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.http.util.URLUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.NewsObject;
import com.project.common.obj.NewsTextObject;
import com.project.common.obj.NewsVideoObject;
import com.project.common.obj.UserInfo;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.volley.NetworkConnect;
import com.project.module_home.R;
import com.project.module_home.bean.NewsImageObject;
import com.project.module_home.headlineview.bean.CommentObject;
import com.project.module_home.headlineview.observer.NewsViewObserver;
import com.project.module_home.view.wheel.PushCommentAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comment, share and favourite actions return early until setNewsData has supplied a non-null
 * item.
 */
public class NewsToolFragment extends BaseFragment implements View.OnClickListener{

	private NewsObject newsData;
	
	private View toolView;
	private ImageButton favorBtn;
	CustomShareBoardView shareView;
	private IBackClickListener backClickListener;
	/**
	 * Values for commentType: 0 posts a first-level comment, and 1 posts a reply to
	 * chatCommentObject through the second comment endpoint.
	 */
	public static final int COMMENT_FIRST = 0;//评论标示 0为类型一的评论 ，1为类型2的评论 
	public static final int COMMENT_SECOND = 1;
	private TextView commentText;
	/**
	 * Text shown in the badge; starts as "0", is replaced from the news item, then incremented and
	 * reformatted, so it may hold a value such as "3千".
	 */
	private String commentNumber= "0";
	private LinearLayout toolLayout;
	private int type;
	private MyApplication app;
	private DbFunction dbFunction;
	private String flag;
	/**
	 * Static, so the flag outlives this fragment instance and is read through the static accessors
	 * at the end of the class.
	 */
	private static boolean isAddCommentForLogin ;//用于针对直击类型的评论，当评论时未登陆，在成功登陆后重新评论
	private LoadingDialog loading;
	private View view_light;
	private String push;
	/**用于保存评论信息**/
	public CommentObject chatCommentObject ;
	/**
	 * Set by addComment and read later by submitComment and its response callback.
	 */
	public int commentType = 0 ;
	
	public boolean isCanBackMain() {
		return isCanBackMain;
	}
	public void setIsCanBackMain(boolean isCanBackMain) {
		this.isCanBackMain = isCanBackMain;
	}
	/**
	 * Starts true, so when flag is set the back buttons do nothing until setIsCanBackMain(false)
	 * is called; each such call lets one back press through.
	 */
	private boolean isCanBackMain =true;
	
	/**
	 * Usable only after onCreateView, because view_light and toolLayout are assigned there.
	 */
	public void changeStyle(boolean isLightTag){
		if (isLightTag) {
			view_light.setVisibility(View.VISIBLE);
			toolLayout.setBackgroundResource(R.drawable.bottom_tool_bg);
		}else{
			view_light.setVisibility(View.GONE);
			toolLayout.setBackgroundResource(R.drawable.bottom_tool_bg_dark);
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// If the application or its DbUtils can't be reached, the exception is dropped and
		// dbFunction stays null.
		try {
			app = (MyApplication) getActivity().getApplication();
			DbUtils dbUtils =app.getDbUtils();
			dbFunction = new DbFunction(dbUtils);
		} catch (Exception e) {
		}
		// The arguments bundle must be set, since a null bundle throws on the next line; newstype
		// 2 selects the dark style, flag and push change back handling, and type sets the divider.
		Bundle bundle = getArguments();
		type = bundle.getInt("newstype");
		flag = bundle.getString("flag");
		push = bundle.getString("push");//直接是否点击推送直接进入详情
		int tag = bundle.getInt("type");
		View view = inflater.inflate(R.layout.layout_comment_bottom_light,null);
		view_light =  view.findViewById(R.id.view_light);
		// A tag other than 1 or 2 leaves the divider as the layout defines it.
		if (tag == 1) {
			view_light.setVisibility(View.VISIBLE);
		}else if (tag == 2) {
			view_light.setVisibility(View.GONE);
		}
		commentText = (TextView) view.findViewById(R.id.comment_num_text);
		// Hidden until setNewsData finds a count that is neither "0" nor empty.
		commentText.setVisibility(View.GONE);
		favorBtn = (ImageButton) view.findViewById(R.id.collect_img);
		favorBtn.setOnClickListener(this);
		toolView = view;
		view.findViewById(R.id.write_comment_layout).setOnClickListener(this);
		view.findViewById(R.id.comment_num_layout).setOnClickListener(this);
		view.findViewById(R.id.share_img).setOnClickListener(this);
		view.findViewById(R.id.back_btn).setOnClickListener(this);
		view.findViewById(R.id.back_ll).setOnClickListener(this);
		toolLayout = (LinearLayout) view.findViewById(R.id.news_command);
		// Type 2 gets the dark background and a different edit icon; both branches share the other
		// selectors.
		if (type==2) {//直击
			toolLayout.setBackgroundResource(R.drawable.bottom_tool_bg_dark);
			view.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.back_selector);
			view.findViewById(R.id.share_img).setBackgroundResource(R.drawable.share_selector);
			view.findViewById(R.id.write_comment_img).setBackgroundResource(R.mipmap.comment_edit2);
			view.findViewById(R.id.comment_num_img).setBackgroundResource(R.drawable.comment_seletor);
			favorBtn.setImageResource(R.drawable.collection_seletor);//收藏按钮被点击的状态资源
		}else{
			view.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.back_selector);
			view.findViewById(R.id.share_img).setBackgroundResource(R.drawable.share_selector);
			view.findViewById(R.id.write_comment_img).setBackgroundResource(R.drawable.comment_seletor);
			view.findViewById(R.id.comment_num_img).setBackgroundResource(R.drawable.comment_seletor);
			favorBtn.setImageResource(R.drawable.collection_seletor);//收藏按钮被点击的状态资源
		}
		loading = new LoadingDialog(getActivity());
		return view;
	}
	
	/**
	 * Stores the item even when the views don't exist yet, but then leaves the UI untouched;
	 * onCreateView does not apply it afterwards.
	 */
	public void setNewsData(NewsObject newsData) {
		this.newsData = newsData;
		if (newsData == null || favorBtn == null || commentText == null) {
			if (commentText != null) {
				commentText.setVisibility(View.GONE);
			}
			return;
		}
		setFavorBg(newsData.getIsCollect());
		try {
			commentNumber = newsData.getCommentcount();
			String commNUM = newsData.getCommentcount();
			// Both "0" and an empty count hide the badge; any other string, e.g. "12", is shown as
			// given.
			if ("0".equals(commNUM)||CommonAppUtil.isEmpty(commNUM)) {
			 Logger.d("--------------------0000");
			 commentText.setVisibility(View.GONE);
			}else{
				 commentText.setVisibility(View.VISIBLE);
				 commentText.setText(String.valueOf(commNUM));
			}
		} catch (Error e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * onCommentListener fires when the count area is tapped; addCommentSuccess receives comments
	 * built locally, each with id "-9999".
	 */
	public interface CommentListener{
		public void onCommentListener();
		public void addCommentSuccess(CommentObject commentObject);
	}
	private CommentListener commentListener;
	
	/**
	 * Red when collected; both other branches use the same gray image whatever the type.
	 */
	private void setFavorBg(boolean isChecked) {
		if (isChecked) {
			favorBtn.setImageResource(R.mipmap.collection_s_red);
		}else {
			if (type==2) {
				favorBtn.setImageResource(R.mipmap.collection_s_gray);
			}else{
				favorBtn.setImageResource(R.mipmap.collection_s_gray);
			}
		}	
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	public void addFirstComment(){
		addComment(COMMENT_FIRST,null);
	}
	
	/**
	 * 评论对话框
	 */
	public void addComment(int type, CommentObject mObject) {
		// Kept in fields because submitComment and its response callback read them later, when the
		// dialog's send button is tapped.
		this.commentType = type ;
		this.chatCommentObject = mObject ;
		if (newsData == null) {
			return;
		}
		final PushCommentAlertDialog commentDialog = new PushCommentAlertDialog(getActivity());
		// With a reply target whose username is non-empty, the input gets "回复：" plus that name and
		// mode "2"; otherwise it gets empty text and mode "1".
		commentDialog.builder().setEditStateListener().setTempInfoCacheId(newsData.getNewsId())
				.setEditText(chatCommentObject != null && chatCommentObject.getUsername() != null && !chatCommentObject.getUsername().equals("") ? "回复："+ chatCommentObject.getUsername(): "", chatCommentObject != null
						&& chatCommentObject.getUsername() != null && !chatCommentObject.getUsername().equals("") ? "2" :"1")
				.setPositiveButton("发送", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String content = commentDialog.getResult();
						// The trim applies only to the check, so "  hi " is passed on with its
						// spaces.
						if (!CommonAppUtil.isEmpty(content.trim())) {
							submitComment(content);
						} else {
							ToastTool.showNormalToast("评论内容不可为空");
						}
					}
				}).setNagitiveButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				}).show();
		// 设置输入框内容
		commentDialog.setInput();
	}

	private void submitComment(final String content) {
		// Only an exactly empty string reaches this branch; whitespace-only text is stopped
		// earlier in the dialog.
		if (content.isEmpty()) {
			ToastTool.showNormalToast(getString(R.string.comment_not_empty));
		} else {
			JSONObject jo = new JSONObject();
			try {
				jo.put("newsid", newsData.getNewsId());
				jo.put("token", SharePrefUtil.getString(getContext(), "TOKEN", ""));
				jo.put("content", content);
				// A reply to a comment with id "-9999", the id this class gives to comments it
				// adds locally, is never sent. A local reply object goes straight to the listener
				// instead, and with no listener nothing happens at all.
				if (commentType == 1 && chatCommentObject != null) {
					jo.put("comment_id",chatCommentObject.getCommentid());
					if (chatCommentObject.getCommentid() != null && chatCommentObject.getCommentid().equals("-9999")) {
						if(commentListener != null){
						// The current user is rebuilt from the user_info JSON kept in shared
						// preferences.
						UserInfo userInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(getActivity(), "user_info", ""), UserInfo.class);
						CommentObject mCommentObject =  new CommentObject(userInfo.getHeadpic(),userInfo.getNickname(), content, CommonAppUtil.getStringDate(), 0, "0", chatCommentObject.getUsername(),chatCommentObject.getContent());
						mCommentObject.setCommentid("-9999");
						commentListener.addCommentSuccess(mCommentObject);
						}
						return;
					}
				}
				// The loading dialog appears only for real requests and is dismissed in both
				// callbacks.
				loading.show();
				String url = URLUtil.getInstance().getNEWS_COMMENT_ADD();
				if (commentType == 1) {
					url = URLUtil.getInstance().getNEWS_COMMENT_ADD_SEC();
				}
				NetworkConnect.GetInstance().postNetwork(url, jo, new NetworkConnect.NetworkResoponeInterface() {
					@Override
					public void onResponse(JSONObject response) {
						loading.dismiss();
						try {
							// rc 0 means success; any other rc shows the favor_error string.
							if (response.getInt("rc") == 0) {
								UserInfo userInfo = GsonTools.changeGsonToBean(SharePrefUtil.getString(getActivity(), "user_info", ""), UserInfo.class);
								CommentObject mCommentObject = null;
								// A reply carries the target's username and content, read from
								// chatCommentObject when the response arrives; a first-level
								// comment passes nulls.
								if (commentType == 1) {
									mCommentObject =  new CommentObject(userInfo.getHeadpic(),userInfo.getNickname(), content, CommonAppUtil.getStringDate(), 0, "0", chatCommentObject.getUsername(),chatCommentObject.getContent());
								}else {
									mCommentObject =  new CommentObject(userInfo.getHeadpic(),userInfo.getNickname(), content, CommonAppUtil.getStringDate(), 0, "0", null, null);
								}
								ToastTool.showNormalToast("评论成功");
								// Credits are parsed from the response after
								// GsonTools.removeBeanInfo, and shown only when parsing yields an
								// object.
								Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response),Credits.class);
								if (credits !=null) {
									CommonAppUtil.creditShowInfo(getActivity(), credits.getCredits(), "");									
								}
								// The stored count is incremented and reformatted through getNTC,
								// for example "1500" becomes "1千".
								if (CommonAppUtil.isNumeric(commentNumber)) {
									int num = Integer.parseInt(commentNumber)+1;
									commentNumber=getNTC(num);
									commentText.setVisibility(View.VISIBLE);
									commentText.setText(commentNumber);
								}else{
									if ("0".equals(commentNumber)) {
										commentText.setVisibility(View.GONE);
									}else{
										commentText.setVisibility(View.VISIBLE);
										commentText.setText(commentNumber);
									}
								}
								// Id "-9999" marks the comment as local, so a later reply to it
								// takes the short path near the top of this method.
								if(commentListener != null){
									mCommentObject.setCommentid("-9999");
									commentListener.addCommentSuccess(mCommentObject);
								}
							} else {
								ToastTool.showNormalToast(getString(R.string.favor_error));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastTool.showNormalToast(getString(R.string.volley_error));
						loading.dismiss();
					}

				}, getActivity());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Opening the comment list is left to the host; without a listener the tap does nothing.
	 */
	private void showComment() {
		if (newsData==null) {
			return;
		}
		if (commentListener!=null) {
			commentListener.onCommentListener();
		}
	}
	
	
	
	
	private void favorNews() {
		if (newsData == null) {
			return;
		}
		//刷新下属页面的收藏状态
		NewsViewObserver.getInstance().notifyNewsFavorState(newsData.getIsCollect()?2:1);
		final JSONObject jo = new JSONObject();
		try {
			jo.put("token", MyApplication.getUserToken());
			jo.put("newsids", newsData.getNewsId());
			jo.put("operateid", newsData.getIsCollect()?"2":"1");
			NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getNEW_COLLECT(), jo, new NetworkConnect.NetworkResoponeInterface() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						if (response.getInt("rc") == 0) {
							String fawMessage = "";
							// The icon flips, and the local flag becomes "2" after cancelling or
							// "1" after collecting, matching the operateid just sent.
							setFavorBg(!newsData.getIsCollect());
							if (newsData.getIsCollect()) {
								// getString needs an attached fragment, so when detached the toast
								// text stays "".
								if(isAdded()){
									fawMessage = getString(R.string.favor_cancel_success);
								}
								newsData.setIscollect("2");
							}else {
								if(isAdded()){
									fawMessage = getString(R.string.favor_success);
								}
								newsData.setIscollect("1");
							}
							ToastTool.showNormalToast(fawMessage);
							return;
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Reached when rc is not 0 or the response lacks rc. It sends the reverse of
					// the early notify, e.g. for a collected item 2 went out first and 1 goes out
					// now.
					NewsViewObserver.getInstance().notifyNewsFavorState(newsData.getIsCollect()?1:2);
					if(isAdded()){
						ToastTool.showNormalToast(getString(R.string.favor_error));
					}
				}

				@Override
				public void onErrorResponse(VolleyError error) {
					NewsViewObserver.getInstance().notifyNewsFavorState(newsData.getIsCollect()?1:2);
					if(isAdded()){
						ToastTool.showNormalToast(getString(R.string.volley_error));
					}
				}

			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	
	
	}
	
	/**
	 * 分享
	 */
	private void shareNews() {
		if (newsData == null) {
			return;
		}
		shareView = new CustomShareBoardView(getActivity());
		shareView.setFocusable(true);
		shareView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		shareView.showAtLocation(toolView, Gravity.BOTTOM, 0, 0);
		// Text and video items use their head image, an image item uses its first image URL, and
		// any other type keeps "".
		String headimg = "";
		if (newsData instanceof NewsTextObject) {
			headimg = ((NewsTextObject)newsData).getHeadimg();
		}else if (newsData instanceof NewsVideoObject) {
			headimg = ((NewsVideoObject)newsData).getHeadimg();
		}else if (newsData instanceof NewsImageObject) {
			NewsImageObject newsImageObject = (NewsImageObject)newsData;
			if (newsImageObject!=null && newsImageObject.getImglist() != null && newsImageObject.getImglist().size()>0) {
				headimg = newsImageObject.getImglist().get(0).getUrl();
			}
		}
		// With a share_url the board gets the title, that URL twice and no image; otherwise it
		// gets id, type, title and the head image found above.
		if (newsData.getShare_url() != null) {
			shareView.setShareContent(newsData.getTitle(),newsData.getShare_url(), newsData.getShare_url(), "");
		}else {
			shareView.setShareContent(newsData.getNewsId() , newsData.getNewsType(), newsData.getTitle(), headimg);
		}
	}
	
	@Override
	public void onDestroy() {
		// Drops the callback registered under the collect URL, then dismisses any open share
		// board.
		NetworkConnect.GetInstance().removeCallBack(URLUtil.getInstance().getNEW_COLLECT());
		super.onDestroy();
		if(shareView != null){
		shareView.dismiss();
		shareView = null;
		}
	}
	
	public interface IBackClickListener{
		void backClickListener();
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected int setLayoutResourceID() {
		return 0;
	}
	
	/**
	 * 设置返回点击事件
	 * @param backClickListener
	 */
	public void setBackClickListener(IBackClickListener backClickListener) {
		this.backClickListener = backClickListener;
	}
	/**
	 * 设置评论点击事件
	 * @param commentListener
	 */
	public void setCommentListener(CommentListener commentListener) {
		this.commentListener = commentListener;
	}
	
	@Override
	public void onClick(View v) {
		// Back is handled before the network check, so it works offline.
		if (v.getId() == R.id.back_btn||v.getId()==R.id.back_ll) {
			if (!CommonAppUtil.isEmpty(flag)) {
				if (isCanBackMain()) {
					return;
				}else{
					setIsCanBackMain(true);
				}
			}
			// Opened from a push: the activity is finished directly and the back listener is not
			// called.
			if (!CommonAppUtil.isEmpty(push)) {
				getActivity().finish();
				return;
			}
			if (backClickListener!=null) {
				backClickListener.backClickListener();
			}
			return;
		}
		// Every other button is blocked while isNetworkAvailable reports 0.
		if(CommonAppUtil.isNetworkAvailable(getContext()) == 0){
			ToastTool.showToast(getString(R.string.network_fail_info));
			return;
		}
		int id = v.getId();
		if (id == R.id.collect_img) {
			// Without flag, login is checked through isLogin; with flag, through the stored TOKEN
			// preference.
			if (CommonAppUtil.isEmpty(flag)) {
				if (!CommonAppUtil.isLogin()) {
					CommonAppUtil.showLoginDialog(getActivity());
					return;
				}
				favorNews();
			}else{//直击
				String user_token = SharePrefUtil.getString(getContext(),"TOKEN","");
				Logger.d("----------F-----------------"+user_token);
				if (!CommonAppUtil.isEmpty(user_token)) {//已经登录过
					favorNews();
				}else{
					CommonAppUtil.showLoginDialog(getActivity());
					return;
				}
			}
		} else if (id == R.id.comment_num_layout) {
			showComment();
		} else if (id == R.id.share_img) {
			shareNews();
		} else if (id == R.id.write_comment_layout) {
			if(!CommonAppUtil.isLogin()){
				// Marks that a comment was requested while logged out before showing the login
				// dialog.
				setIsAddCommentForLogin(true);
				CommonAppUtil.showLoginDialog(getActivity());
				return;
			}
			addComment(COMMENT_FIRST,null);
		}
	}
	/**
	 * Counts a local action once per news id: if dbFunction already has a record it returns,
	 * otherwise it saves one and raises the badge the way a posted comment does. The id must parse
	 * as an integer, or Integer.valueOf throws NumberFormatException.
	 */
	public void thumUp() {
		if(dbFunction.newsCheckIsExist(Integer.valueOf(newsData.getNewsId()))){
			return;
		}else{
			dbFunction.saveNewsCheckData(newsData.getNewsId());
		}
		
		if (CommonAppUtil.isNumeric(commentNumber)) {
			int num = Integer.parseInt(commentNumber)+1;
			commentNumber=getNTC(num);
			// After adding one this is "0" only when the stored count was "-1".
			if ("0".equals(commentNumber)) {
				commentText.setVisibility(View.GONE);
			}else{
				commentText.setVisibility(View.VISIBLE);
				commentText.setText(commentNumber);
			}
		}else{
			if ("0".equals(commentNumber)) {
				commentText.setVisibility(View.GONE);
			}else{
				commentText.setVisibility(View.VISIBLE);
				commentText.setText(commentNumber);
			}
		}
	}
	/**
	 * Compacts a count for the badge, e.g. 999 gives "999", 25000 gives qian 25 and wan 2, so
	 * "2万", and anything from 100000 gives "9万".
	 */
	public static String getNTC(int number) {
		int qian = number/1000;
		int wan = number/10000;
		if (number<1000) {
			return String.valueOf(number);
		}else if(qian<10){
			return qian+"千";
		}else if(wan<10) {
			return wan+"万";
		}else {
			return "9万";
		}
	}

	public static boolean isAddCommentForLogin() {
		return isAddCommentForLogin;
	}

	public static void setIsAddCommentForLogin(boolean isAddCommentForLogin) {
		NewsToolFragment.isAddCommentForLogin = isAddCommentForLogin;
	}
	
	
}
