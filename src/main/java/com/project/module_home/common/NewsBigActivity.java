/*
 * Shows a full-screen, swipeable gallery of zoomable images. It reads a start index and a list of
 * image entries from the launching Intent and puts each entry's image in a PhotoView inside a
 * ViewPager. It records every page the user visits in a comma-separated string, which is returned
 * as the activity result on finish. The download button checks the network and the storage
 * permission, then saves the current image through FileDownLoad while a loading dialog is shown. A
 * long press opens a ScanDialog and scans the image URL for a QR code on a background thread, then
 * hands the text to a main-thread handler. The list entries cache their own PhotoViews, and the
 * adapter and the page listener both use that cache.
 */
package com.project.module_home.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.glide.GlideUtil;
import com.project.common.listener.FileDownloadListener;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileDownLoad;
import com.project.common.utils.FileUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.QRScanTools.ScanTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.ScanDialog;
import com.project.common.view.ZoomViewPager;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.BigImageObject;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ARouter route path; other modules open this activity by this path rather than by class.
 */
@Route(path="/module_home/NewsBigActivity")
public class NewsBigActivity extends FragmentActivity implements View.OnClickListener {
    private ZoomViewPager pager;
    private NewsBigImageAdapter adapter;
    private ImageButton downloadBtn;
    private ArrayList<BigImageObject> arrayList;
    /**
     * Position of the page now on screen; onPageSelected keeps it updated and the download handler
     * reads it.
     */
    private int currentPager;
    private FileDownLoad fileDownLoad;
    private TextView currentText;
    private LoadingDialog dialog;
    /**
     * Page selected just before the current one, so its zoom can be reset after a swipe.
     */
    private int previousIndex = 0;
    /**
     * Visited positions joined by commas, starting with the opening index, e.g. "2,3,1"; finish()
     * returns it to the caller.
     */
    private String imageIndexs = "";
    /**
     * Page whose download is in progress, kept apart from currentPager because the user may swipe
     * before the download callback arrives.
     */
    private int clickIndex = 0;
    private MyApplication app;
    private ScanDialog scanDialog;
    /**
     * QR text written by MyAsyncTask on its worker thread and read later by the handler on the
     * main thread.
     */
    private String result;
    RelativeLayout root_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_big_image_layout);
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        initView();
        // Any exception while reading the config is ignored, so the normal colour mode stays in
        // place.
        try {
            AppConfig appConfig = MyApplication.getInstance().getAppConfig();

            if (appConfig != null) {
                // Grayscale is used only when the change flag is 1 and the sub type is
                // SUB_BLACK_4; any other config gets full saturation.
                if (appConfig.getIsChange() == 1 && appConfig.getSubChangeType() == AppConfigTypeConst.SUB_BLACK_4) {
                    blackWhiteStyle(1);
                } else {
                    blackWhiteStyle(0);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * @param type 【0-默认，正常模式，1--位灰模式】
     */
    public void blackWhiteStyle(int type) {
        Paint mPaint = new Paint();
        ColorMatrix mColorMatrix = new ColorMatrix();
        if (1 == type) {
            mColorMatrix.setSaturation(0);
        } else {
            mColorMatrix.setSaturation(1);
        }
        ColorMatrixColorFilter mFilter = new ColorMatrixColorFilter(mColorMatrix);
        mPaint.setColorFilter(mFilter);
        //使用离屏绘制
        root_view.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    public void initView() {
        root_view = findViewById(R.id.root_view);
        pager = (ZoomViewPager) findViewById(R.id.bigViewPager);
        findViewById(R.id.back_btn).setOnClickListener(this);
        downloadBtn = (ImageButton) findViewById(R.id.down_btn);
        downloadBtn.setOnClickListener(this);
        currentText = (TextView) findViewById(R.id.current_page);
        TextView totalText = (TextView) findViewById(R.id.total_page);
        Intent intent = getIntent();
        currentPager = intent.getIntExtra("index", 0);
        // The parsed list is the only data source; its size sets the page count and the "/N" total
        // label.
        arrayList = BigImageObject.parse(intent.getStringArrayListExtra("list"));
        // The opening page counts as visited even though no swipe has happened yet.
        imageIndexs = String.valueOf(currentPager);
        totalText.setText("/" + arrayList.size());
        adapter = new NewsBigImageAdapter();
        pager.setAdapter(adapter);
        // The page listener is added only later, so this jump does not call onPageSelected; the
        // counter text and the visited string are set directly instead.
        pager.setCurrentItem(currentPager);
        // ViewPager raises limits below 1 to its default of 1, so the neighbour pages on each side
        // still stay built.
        pager.setOffscreenPageLimit(0);
        pager.setPageMargin(this.getResources().getDimensionPixelOffset(R.dimen.view_pager_margin));
        // The page counter is one-based, so index 0 shows "1".
        currentText.setText(String.valueOf(currentPager + 1));
        app = (MyApplication) this.getApplication();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPager = position;
                currentText.setText(String.valueOf(position + 1));
                if (arrayList.get(position).isDown()) {
                    downloadBtn.setImageResource(R.mipmap.btn_img_down);
                } else {
                    downloadBtn.setImageResource(R.mipmap.btn_img_down);
                }
                // Resets the zoom of the page just left, so it shows at normal size when the user
                // comes back. The result is null if that page's view has already been destroyed.
                PhotoView previousImageView = adapter.getImageView(previousIndex);
                if (previousImageView != null) {
                    previousImageView.setScale(1.0f, true);
                }
                // Commas are added on both sides so that one number cannot match inside another:
                // with "11", ",11," does not contain ",1,", so 1 is still added, giving "11,1".
                if (!("," + imageIndexs + ",").contains("," + currentPager + ",")) {
                    imageIndexs += "," + String.valueOf(currentPager);
                }
                previousIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.down_btn) {
            // A result of 0 from the network check means no connection; the download stops with a
            // toast.
            if (CommonAppUtil.isNetworkAvailable(this) == 0) {
                ToastTool.showToast(getString(R.string.network_fail_info));
                return;
            }
            // The download runs only in the callback after write-storage permission is granted.
            new PermissionsDialogTip().showPermissionsImgTip(this, new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    final BigImageObject object = arrayList.get(currentPager);
                    clickIndex = currentPager;
                    if (object == null) {
                        return;
                    }

                    // The downloader is reused between clicks; onStop sets it to null, so the next
                    // click after a stop builds a new one.
                    if (fileDownLoad == null) {
                        fileDownLoad = new FileDownLoad(getApplicationContext());
                    }

                    // The listener is replaced on each click, so the callbacks use the clickIndex
                    // of the latest request.
                    fileDownLoad.setFileListener(new FileDownloadListener() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(NewsBigActivity.this.getApplicationContext(), "图片已保存(手机相册->zonglan)", Toast.LENGTH_SHORT).show();
                            // Uses clickIndex rather than currentPager, so the entry that was
                            // actually downloaded is marked even if the user has swiped since.
                            BigImageObject objectSuccess = arrayList.get(clickIndex);
                            if (objectSuccess != null) {
                                objectSuccess.setIsDown(true);
                            }

                            // The button image is refreshed only if the user is still on the
                            // downloaded page.
                            if (clickIndex == currentPager) {
                                downloadBtn.setImageResource(R.mipmap.btn_img_down);
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public void onFail() {
                            Toast.makeText(NewsBigActivity.this, "保存失败，请重试!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    // The dialog is made once and reused; the back key can cancel it, but a touch
                    // outside cannot.
                    if (dialog == null) {
                        dialog = new LoadingDialog(NewsBigActivity.this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(true);
                    }

                    dialog.show();
                    fileDownLoad.downFile(object.getUrl());
                }

                @Override
                public void onPermissionDenied(Permission[] weNeedPermissions) {
                    // If any denied permission reports that no rationale should be shown, the
                    // missing-permission dialog is shown once and the loop stops.
                    for (int i = 0; i < weNeedPermissions.length; i++) {
                        if (!weNeedPermissions[i].shouldRationale()) {
                            CommonAppUtil.showMissingPermissionDialog(NewsBigActivity.this);
                            break;
                        }
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Removes the download listener and drops the downloader, so download callbacks no longer
        // reach this activity once it is stopped.
        super.onStop();
        if (fileDownLoad != null) {
            fileDownLoad.removeListener();
            fileDownLoad = null;
        }
    }

    /**
     * Each BigImageObject holds its PhotoView while its page exists; instantiateItem fills that
     * reference and destroyItem clears it. As a result, getImageView returns null for pages that
     * are not built.
     */
    class NewsBigImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            BigImageObject imageObject = arrayList.get(position);
            container.removeView(imageObject.getImageView());
            imageObject.setImageView(null);
        }

        public PhotoView getImageView(int position) {
            BigImageObject imageObject = arrayList.get(position);
            final PhotoView imageView = imageObject.getImageView();
            if (imageView != null) {
                return imageView;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BigImageObject object = arrayList.get(position);
            PhotoView imageView = object.getImageView();
            // Reuses the view cached on the entry if there is one, or else makes a new fit-centre
            // PhotoView and caches it.
            if (imageView == null) {
                imageView = new PhotoView(NewsBigActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                object.setImageView(imageView);
            }
            // A single tap closes the gallery through finish(), which also sets the result.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog is made once and then reset for each long press with the URL of
                    // the pressed image.
                    if (scanDialog == null) {
                        scanDialog = new ScanDialog(NewsBigActivity.this, object.getUrl());
                    }

                    scanDialog.initStatus();
                    scanDialog.reSetImgUrl(object.getUrl());
                    scanDialog.show();
                    // The QR scan runs on a background thread; returning false leaves the long
                    // press unconsumed.
                    new MyAsyncTask().execute(object.getUrl());
                    return false;
                }
            });
            container.addView(imageView, 0);
            // Zoom is limited to twice the fitted size.
            imageView.setMaximumScale(2.0f);
            // GIF URLs load as animated GIFs into the view, with the decoded resource kept in
            // Glide's disk cache.
            if (FileUtils.isGif(object.getUrl())) {
                Logger.i("gif图片");
                String url = object.getUrl();
                if (url.contains("-contentimage")) {
                    url.replace("-contentimage", "-ioslistnewspic");
                }
                RequestBuilder builder = Glide.with(NewsBigActivity.this.getApplicationContext()).asGif()
                        .load(object.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                builder.transition(GlideUtil.getCrossFadeFactory())
                        .into(imageView);
            } else {
                Logger.i("jpeg图片");
                final PhotoView finalImageView = imageView;
                // Other images load into a SimpleTarget that sets the drawable itself, and the
                // placeholder is shown while loading starts.
                Glide.with(NewsBigActivity.this.getApplicationContext()).load(object.getUrl())
                        .transition(GlideUtil.getCrossFadeFactory())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                finalImageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                finalImageView.setImageDrawable(placeholder);
                                super.onLoadStarted(placeholder);
                            }
                        });
            }
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so the key and the view are
            // compared by identity.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileDownLoad != null) {
            fileDownLoad.removeListener();
            fileDownLoad = null;
        }
        // Removes pending handler messages, so the QR result is not shown after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void finish() {
        // Result code 170 carries the visited positions under "imgs" for the caller.
        setResult(170, new Intent().putExtra("imgs", imageIndexs));
        super.finish();
    }

    /**
     * doInBackground stores the scan text in the activity's result field and returns null.
     * onPostExecute then runs on the main thread and reads that field instead of its own argument.
     */
    public class MyAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The handler message is sent unless the scan result equals the text "null".
            if (!"null".equals(result)) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            result = ScanTools.scanQRByUrl(params[0]);
            return null;
        }
    }

    /**
     * Runs on the main thread; message 0 shows the scanned QR text in the scan dialog created by
     * the long press.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                scanDialog.showScanQR(result);
            }
        }
    };

}
