/*
 * Turns a camera capture result into a response for a JavaScript bridge, and sets up an
 * edge-to-edge layout with a light status bar. Callers pass in the picture file, its path, the
 * data type, the JS callback name and a JSCallback through the setters. onActivityResult later
 * reads all five, builds a ZBJTSelectImageRspBean and hands it to callback.exeJs. The replaceLoad
 * overloads pair a view with mRootContainer in a LoadViewHolder.
 */
package com.core.lib_common.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.core.lib_common.R;
import com.core.lib_common.callback.AudioFloatMaskInterface;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.ImgTypeTransform;
import com.core.utils.autosize.AutoSizeCompat;
import com.selrovel.core.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class DailyActivity extends BaseActivity implements AudioFloatMaskInterface {

    /**
     * These fields are filled only by the setters below, and must be set before a result for
     * request 26 arrives, because onActivityResult reads them directly.
     */
    private File mTakePicFile;
    private String mTakePicPath;
    private String dataType;
    private String jScallback;
    private JSCallback callback;

    /**
     * Only lookups made on the main thread adjust the global density through AutoSizeCompat;
     * lookups from other threads get the resources without it.
     */
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request reaches super first; only code 26 is then turned into a bridge response.
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == 26) {
            ZBJTSelectImageRspBean responseBean = new ZBJTSelectImageRspBean();
            final ZBJTSelectImageRspBean.DataBean dataBean = new ZBJTSelectImageRspBean.DataBean();
            if (resultCode == RESULT_OK) {
                // If the capture succeeded but the file is missing, this returns without calling
                // the callback, so the page gets no response.
                if (mTakePicFile == null || !mTakePicFile.exists()) {
                    return;
                }
                String code = "1";
                responseBean.setCode(code);
                // Only the exact value "base64" selects encoding; any other value sends a list
                // holding just mTakePicPath.
                if (dataType.equals("base64")) {
                    // Compressing and encoding run on a new thread, so exeJs is called from that
                    // worker thread, and an empty encoding sends nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String base64cc = Base64.encodeToString(ImgTypeTransform.get().compressBitmap(mTakePicPath), Base64.DEFAULT);
                            if (!TextUtils.isEmpty(base64cc)) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(base64cc);
                                dataBean.setBase64List(list);
                                responseBean.setData(dataBean);
                                callback.exeJs(responseBean, jScallback);
                            }
                        }
                    }).start();
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mTakePicPath);
                    dataBean.setImageList(list);
                    responseBean.setData(dataBean);
                    callback.exeJs(responseBean, jScallback);
                }
            } else {
                // Any result other than RESULT_OK, such as a cancel, reports code "0" with a
                // DataBean that has no lists set.
                String code = "0";
                responseBean.setCode(code);
                responseBean.setData(dataBean);
                callback.exeJs(responseBean, jScallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setSupportScaleAnimation(true);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The decor's first child and, when present, action_bar_root stop fitting system windows
        // before the base setup runs, so content can lay out behind the status bar.
        ViewGroup group = (ViewGroup) getWindow().getDecorView();
        View child = group.getChildAt(0);
        child.setFitsSystemWindows(false);
        View view = findViewById(R.id.action_bar_root);
        if (view != null) {
            view.setFitsSystemWindows(false);
        }
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 屏幕最顶层布局<br/>
     * Activity:{@link #contentView}<br/>
     * Fragment:{@link android.app.Fragment#getView()}<br>
     * -由子类自定义实现
     */
    public LoadViewHolder replaceLoad() {
        return new LoadViewHolder(contentView, mRootContainer);
    }

    /**
     * 用指定控件进行网络加载错误遮罩层替换
     */
    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view, mRootContainer);
    }

    /**
     * 进行网络加载错误遮罩层替换
     *
     * @param view 替换控件Id
     * @return {@link LoadViewHolder}
     */
    public LoadViewHolder replaceLoad(@IdRes int view) {
        // The id is looked up only inside mRootContainer, and the view found, or null, goes to the
        // View overload.
        return replaceLoad(mRootContainer.findViewById(view));
    }

    @Override
    public boolean isAudioFloatDisable() {
        return false;
    }

    public void setPicFile(File mTakePicFile) {
        this.mTakePicFile = mTakePicFile;
    }

    public void setCallBack(JSCallback callback) {
        this.callback = callback;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setJScallback(String jScallback) {
        this.jScallback = jScallback;
    }

    public void setTakePicPath(String mTakePicPath) {
        this.mTakePicPath = mTakePicPath;
    }
}
