/*
 * Lets the user write a reply to the topic whose id arrives in the "topicId" extra, attach up to
 * nine photos from the camera or the photo picker, and publish both in one request.
 * selectedPhotoList feeds the grid adapter and holds the chosen photos followed by one "add"
 * placeholder tile while fewer than nine are chosen. Publishing validates the text and resolves
 * each photo's path on the UI thread, encodes the photos on a worker thread, then returns to the
 * main thread through the handler to send the request. A static loading dialog stays up for the
 * whole publish and blocks repeat taps.
 */
package com.project.module_intelligence.infotopic.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.constant.PermissionConstants;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.PhotoModel;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.view.MyGridView;
import com.project.common.view.loading.LoadingDialog;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.adapter.SeletePhotoTopicAapter;
import com.project.module_intelligence.infotopic.obj.TopicDetailImage;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 话题评论与回复
 */
@Route( path = "/module_intelligence/ReplyTopicActivity" )
public class ReplyTopicActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener{
	private static final int COULD_POST_REPLY = 1;
	private static final int COULD_POST_PRESS = 2;
	/**
	 * Message code the encoding thread posts when it finishes; handleMessage reacts to no other
	 * value.
	 */
	private static final int PIC_COMPRESS_SUCCESS = 3;
	/**
	 * Static, so it is shared by every instance of this screen; it is shown before encoding starts
	 * and dismissed on every exit from the publish flow and in onDestroy.
	 */
	public static LoadingDialog dialog;

	public static final int MAX_PHOTOS = 9;//话题最多上传九张图
	/**
	 * Original path that marks the placeholder "add photo" tile rather than a real image; every
	 * loop over selectedPhotoList skips or treats this entry specially.
	 */
	public static final String DEFAULT_IMAGE_PATH = "default";
	private static final int MIN_TEXT_SIZE = 5;//最短话题字数
	private static final int MAX_TEXT_SIZE = 200;//最多字数
	private String str_choosed_img = "";
	/**
	 * Last text that passed the length check; afterTextChanged restores it when an edit goes past
	 * MAX_TEXT_SIZE.
	 */
	private String tmp_content="";
	private Dialog dialog_choose_img_way;
	private List<TopicDetailImage> imgUrlList;

	private String topicId = ""; //话题ID
	private ImageButton ibBack;
	private TextView tvTitle,tvPublish,sayNum;
	private MyGridView gvPhotos;
	private EditText editReply;
	//显示选中的图片
	private List<PhotoModel> selectedPhotoList;
	private MyApplication application;

	private SeletePhotoTopicAapter photoAdapter;
	/**
	 * Built on the main thread, so it runs there; messages posted by the worker thread in
	 * formatBasePic reach publishComment where views may be touched, and the isFinishing check
	 * drops the publish if the screen is already closing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == PIC_COMPRESS_SUCCESS) {
				JSONArray jsArray = (JSONArray)msg.obj;
				Logger.i(jsArray.toString());
				if (!isFinishing()) {
					publishComment(jsArray);
				}
			}

		}
	};
	public static final int SELECT_IMAGE_CODE = 1001;//生命选择图片返回码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reply_topic);

		View viewHead = findViewById(R.id.layout_head_reply);
		ibBack = viewHead.findViewById(R.id.btn_back);
		tvTitle = viewHead.findViewById(R.id.txt_title);
		tvPublish = findViewById(R.id.tv_publish_reply);
		editReply = findViewById(R.id.reply_edit);
		sayNum = findViewById(R.id.say_text_num);
		gvPhotos = findViewById(R.id.gv_upload_reply);

		tvTitle.setText(getString(R.string.reply_topic));

		editReply.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@SuppressLint({ "ResourceType", "StringFormatMatches" })
            @Override
			public void afterTextChanged(Editable edit) {
				// Reading editReply again here rather than the edit argument gives the same text.
				// Whitespace-only text leaves the counter unchanged. Restoring tmp_content fires
				// this watcher once more with the shorter text. Example: 195 characters shows 200
				// - 195 = 5 remaining.
				if (editReply.getText().toString().trim().length() != 0) {
					if (editReply.getText().toString().length() > MAX_TEXT_SIZE) {
						editReply.setText(tmp_content);
					} else {
						editReply.setEnabled(true);
						sayNum.setText(getString(R.string.say_text_num, (MAX_TEXT_SIZE - editReply.getText().toString().length())));
						tmp_content = editReply.getText().toString();
					}
				}
			}
		});
		sayNum.setText(getString(R.string.say_text_num,MAX_TEXT_SIZE));

		tvPublish.setOnClickListener(this);
		ibBack.setOnClickListener(this);

		init();
	}

	private void init() {
		topicId = getIntent().getStringExtra("topicId");
		application =(MyApplication)getApplicationContext();
		// Starts the list with just the placeholder tile, so an empty grid still shows one tap
		// target for adding photos.
		selectedPhotoList = new ArrayList();
		PhotoModel model = new PhotoModel();
		model.setOriginalPath(DEFAULT_IMAGE_PATH);
		selectedPhotoList.add(model);
		photoAdapter = new SeletePhotoTopicAapter(this, selectedPhotoList, new SeletePhotoTopicAapter.PhotoDelete() {
			@Override
			public void onPhotoDeleteClick(int position) {
				// With nine real photos the list has no tile, so one is appended before removing.
				// Example: 9 photos become 10 entries, and removing one leaves 8 photos plus the
				// tile; below nine the tile already exists and only the removal runs.
				int nums = selectedPhotoList.size();
				PhotoModel lastModel = selectedPhotoList.get(nums-1);
				if(nums == MAX_PHOTOS&&!lastModel.getOriginalPath().equals(DEFAULT_IMAGE_PATH)){
					PhotoModel model = new PhotoModel(DEFAULT_IMAGE_PATH);
					selectedPhotoList.add(model);
				}

				selectedPhotoList.remove(position);
				photoAdapter.notifyDataSetChanged();
			}
		});
		gvPhotos.setAdapter(photoAdapter);
		gvPhotos.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_reply_topic, menu);
		// Returning false keeps the inflated menu from being displayed.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = selectedPhotoList.get(position).getOriginalPath();
		// Only the last entry can be the tile, so a tap there opens the source chooser. Any other
		// tap opens the preview with the tapped index, which lines up with the copied list because
		// only the trailing tile is removed from it.
		if (position == (selectedPhotoList.size() - 1) && path.equals(DEFAULT_IMAGE_PATH)) {
			showChooseImageDialog();
		} else {
			ArrayList array = new ArrayList<>();
			array.addAll(selectedPhotoList);
			// Drops the last entry when it is the add tile, so the preview receives photos only.
			if (selectedPhotoList.get(selectedPhotoList.size() - 1).getOriginalPath().equals(DEFAULT_IMAGE_PATH))
				array.remove(array.size()-1);
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("photos",array);
			bundle.putInt("position",position);
			ARouter.getInstance()
					.build("/common/PhotoPreviewActivity")
					.withInt("position",position)
					.withParcelableArrayList("photos",array)
					.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
					.navigation();
		}
	}

	private void enterChoosePhoto(){
		// Copies the list without its last entry, taken to be the tile, and passes it as the
		// picker's current selection with a limit of 9; the picker's answer comes back in
		// onActivityResult under SELECT_IMAGE_CODE.
		ArrayList selected = new ArrayList<>();
		if(selectedPhotoList.size()>0){
			selected.addAll(selectedPhotoList);
			selected.remove(selected.size()-1);
		}
		Intent intent = new Intent(this, PhotoSelectorActivity.class);
		intent.putExtra("key_max",9);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("selected",selected);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(intent,SELECT_IMAGE_CODE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void showChooseImageDialog() {
		dialog_choose_img_way = new Dialog(this, R.style.choose_dialog_style);
		dialog_choose_img_way.setContentView(R.layout.dialog_choose_photo);
		dialog_choose_img_way.setCanceledOnTouchOutside(true);

		dialog_choose_img_way.findViewById(R.id.other_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_choose_img_way.cancel();
			}
		});

		dialog_choose_img_way.findViewById(R.id.choose_by_camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_choose_img_way.cancel();
				// The list is trimmed to at most nine photos plus the tile elsewhere, so this
				// returns only when the list holds more than MAX_PHOTOS entries.
				if(selectedPhotoList.size()>MAX_PHOTOS){
					CommonAppUtil.showCustomToast(ReplyTopicActivity.this,"最多上传9张",Toast.LENGTH_SHORT);
					return;
				}
				SoulPermission soulPermission = SoulPermission.getInstance();
				soulPermission.checkAndRequestPermissions(Permissions.build(PermissionConstants.GROUP_CAMERA_STORAGE),
						new CheckRequestPermissionsListener() {
							@Override
							public void onAllPermissionOk(Permission[] allPermissions) {
								CommonAppUtil.selectPicFromCamera(ReplyTopicActivity.this);
							}

							@Override
							public void onPermissionDenied(Permission[] refusedPermissions) {
								// The settings prompt is shown once, as soon as any refused
								// permission reports shouldRationale() false; if every refused
								// permission can still be asked again, nothing happens.
								for (int i = 0 ; i < refusedPermissions.length ; i++){
									if(!refusedPermissions[i].shouldRationale()){
										CommonAppUtil.showMissingPermissionDialog(ReplyTopicActivity.this);
										return;
									}
								}
							}
						});
			}
		});

		dialog_choose_img_way.findViewById(R.id.choose_by_local).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_choose_img_way.cancel();
				SoulPermission soulPermission = SoulPermission.getInstance();
				soulPermission.checkAndRequestPermissions(Permissions.build(PermissionConstants.GROUP_STORAGE),
						new CheckRequestPermissionsListener() {
							@Override
							public void onAllPermissionOk(Permission[] allPermissions) {
								enterChoosePhoto();
							}

							@Override
							public void onPermissionDenied(Permission[] refusedPermissions) {
								for (int i = 0 ; i < refusedPermissions.length ; i++){
									if(!refusedPermissions[i].shouldRationale()){
										CommonAppUtil.showMissingPermissionDialog(ReplyTopicActivity.this);
										return;
									}
								}
							}
						});
			}
		});

		dialog_choose_img_way.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_choose_img_way.cancel();
			}
		});

		dialog_choose_img_way.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, leaving the list unchanged.
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
				case 10002://拍照
					if (CommonAppUtil.cameraFile != null && CommonAppUtil.cameraFile.exists()) {
						str_choosed_img = CommonAppUtil.cameraFile.getAbsolutePath();
						PhotoModel model = new PhotoModel();
						model.setChecked(true);
						model.setOriginalPath(str_choosed_img);
						// Drops the trailing tile, appends the new photo, then re-adds a tile if
						// room remains. Example: 3 photos plus tile (4) becomes 3, then 4 with the
						// photo, then 5 with a new tile since 4 < 9.
						if(selectedPhotoList.size()>0)
							selectedPhotoList.remove(selectedPhotoList.size()-1);
						selectedPhotoList.add(model);
						gvPhotos.setAdapter(photoAdapter);
						photoAdapter.notifyDataSetChanged();
						// Asks the media scanner to index the new photo so it shows up in the
						// device gallery.
						MediaScannerConnection.scanFile(this, new String[]{str_choosed_img}, null, null);
						if(selectedPhotoList.size()<MAX_PHOTOS){
							PhotoModel model1 = new PhotoModel();
							model1.setOriginalPath(DEFAULT_IMAGE_PATH);
							selectedPhotoList.add(model1);
						}
					} else {
						CommonAppUtil.showCustomToast(this, "获取照片失败，请重试");
					}
					break;
				case SELECT_IMAGE_CODE://选择图片
					// The picker returns the full selection, so the list is replaced rather than
					// appended to, and a tile is added when fewer than 9 photos come back.
					Bundle extras = data.getExtras();
					ArrayList<PhotoModel> photos = extras.getParcelableArrayList("photos");
					selectedPhotoList.clear();
					selectedPhotoList.addAll(photos);
					if(selectedPhotoList.size()<9){
						PhotoModel model1 = new PhotoModel();
						model1.setOriginalPath(DEFAULT_IMAGE_PATH);
						selectedPhotoList.add(model1);
					}
					gvPhotos.setAdapter(photoAdapter);
					photoAdapter.notifyDataSetChanged();
					break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_back) {
			this.finish();
		} else if (viewId == R.id.tv_publish_reply) {
			// Checks run in order: network, empty text (shake), fewer than 4 characters,
			// whitespace only, then the dialog guard; each failure returns before the loading
			// dialog is created.
			if(!CommonAppUtil.isNetworkConnected(getApplication())) {
				ToastTool.showToast(getString(R.string.network_fail_check));
				return;
			}
			String replyContent = editReply.getText().toString();
			if (replyContent.length() == 0) {
                CommonAppUtil.startShakeAnim(this,editReply);
			}else {
                if(replyContent.length() < 4){
                    CommonAppUtil.showCustomToast(this,"你的思想可不止几个字概括！");
                    return;
                }
				if(replyContent.trim().length() == 0){
					CommonAppUtil.showCustomToast(this,"回复内容不能为空！");
					return;
				}
				//     防止重复提交
				if(dialog!=null&&dialog.isShowing())
					return;
				// The dialog is static and dismissed when publishing ends or the screen is
				// destroyed; while it shows, further taps on publish are ignored.
				dialog=new LoadingDialog(this);
				dialog.show();
				try{
					// Builds the upload list from real photos only and rewrites each model's path
					// to the one FileUtils.returnImagePath gives back, so encoding reads that
					// path.
					ArrayList<PhotoModel> PhotoList = new ArrayList<PhotoModel>();
					boolean isRePhotoSpace=true;
					for(PhotoModel photoModel : selectedPhotoList) {
						if(photoModel.getOriginalPath().equals(DEFAULT_IMAGE_PATH))
							continue;
						String path = FileUtils.returnImagePath(photoModel.getOriginalPath(), this);
						// A null or empty resolved path stops the loop and is reported as low
						// storage; the dialog is dismissed and nothing is sent.
						if (path == null || path.equals("")) {
							isRePhotoSpace = false;
							break;
						} else {
							photoModel.setOriginalPath(path);
							PhotoList.add(photoModel);
						}
					}
					if(!isRePhotoSpace){
						if(dialog != null && dialog.isShowing()){
							dialog.dismiss();
						}
						Toast.makeText(this, "手机存储空间不足", Toast.LENGTH_LONG).show();
						return;
					}
					// Runs even with no photos, in which case an empty array reaches
					// publishComment and the reply is sent as text only.
					formatBasePic(PhotoList); //图片转码,传服务器
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	private void publishComment(JSONArray array){
		// Reads the reply text now, after encoding, rather than at tap time. A JSONException while
		// filling the object is only logged, and the request is still sent with whatever fields
		// were set.
		JSONObject object = new JSONObject();
		String content =  editReply.getText().toString();
		try {
			//需要token,话题id
			object.put("token", MyApplication.getUserToken());
			object.put("topicid",topicId);
			object.put("content",content);
			object.put("imglist",array);
		}catch (JSONException e){
			e.printStackTrace();
		}
		new HttpManagerUtil.Builder(this)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject object, String s) {
						if(dialog != null && dialog.isShowing()){
							dialog.dismiss();
						}
						try {
							String rc = object.getString("rc");
							// "0" in rc is the only handled outcome; for any other code the dialog
							// is already gone, no message is shown, and the screen stays open for
							// another try.
							if(rc.equals("0")){
								CommonAppUtil.showCustomToast(ReplyTopicActivity.this, "评论成功");
								Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object), Credits.class);
								if (credits == null) {
									return;
								}
								// Any credit value other than "0" sets the static flag
								// SuggestTopicActivity.addCredits. A null parse result returns
								// before the result is set and before finish.
								if(!"0".equals(credits.getCredits())){
									SuggestTopicActivity.addCredits = true;
								}
                                CommonAppUtil.creditShowInfoCenter(getApplicationContext(),credits.getCredits(),"");
								Intent resultIntent = new Intent(ReplyTopicActivity.this,TopicDetailActivity.class);
								// RESULT_OK tells the caller that a reply was posted; the intent
								// carries no extras.
								setResult(RESULT_OK,resultIntent);
								finish();
							}
						}catch (JSONException e){
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Exception e, String s) {
						if(dialog != null && dialog.isShowing()){
							dialog.dismiss();
						}
						ToastTool.showToast(getString(R.string.network_fail_info));
					}
				})
				.create()
				.excute(HttpManagerUtil.createService(NewsService.class).doTopicCommentReply(HttpUtil.getRequestBody(object)));
	}


	/**
	 * 在子线程中将图片转为base64，完成后交给handler发布评论
	 *
	 */
	private void formatBasePic(final ArrayList<PhotoModel> picList){
		new Thread(){
			@Override
			public void run() {
				try {
					// Each entry holds imgbase64 and imgname; photos whose file name
					// CommonAppUtil.isEmpty rejects are skipped, so the array can be shorter than
					// picList.
					JSONArray pictureArrayList = new JSONArray();
					int length = picList.size();
					for (int j = 0; j < length; j++) {
						JSONObject object = new JSONObject();
						String filePath = picList.get(j).getOriginalPath();
						String imgName = FileUtils.getFileName(filePath);
						if (!CommonAppUtil.isEmpty(imgName)) {
							String imgData = FileUtils.returnImageByte(filePath,getApplicationContext());
							try {
								object.put("imgbase64",imgData);
								object.put("imgname",imgName);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							pictureArrayList.put(object);
						}
					}
					// An exception thrown earlier in this block skips the message, so
					// publishComment is never called and the dialog stays until the screen is
					// destroyed.
					Message pressMsg = handler.obtainMessage();
					pressMsg.what = PIC_COMPRESS_SUCCESS;
					pressMsg.obj = pictureArrayList;
					handler.sendMessage(pressMsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The Umeng analytics session calls are paired, onResume here and onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog field is static, so it is cleared here to drop this screen's dialog and let a
		// later instance start with null.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
