/*
 * Delivers a camera capture result to a JavaScript bridge and gives the window a light status bar.
 * The setters store the file, path, data type, JS callback name and JSCallback, and
 * onActivityResult reads them all when request 26 returns. A success yields code "1" with a Base64
 * list or a path list, and any other result yields "0" with empty data. The replaceLoad overloads
 * wrap a view with mRootContainer for load-error masking.
 */
package com.core.lib_common.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.IdRes;

import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.core.lib_common.callback.AudioFloatMaskInterface;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.lib_common.utils.ImgTypeTransform;
import com.core.utils.autosize.AutoSizeCompat;
import com.selrovel.core.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class DailyFitsActivity extends BaseActivity  implements AudioFloatMaskInterface {

    private File mTakePicFile;
    private String mTakePicPath;
    private String dataType;
    private String jScallback;
    private JSCallback callback;

    /**
     * Density is converted through AutoSizeCompat only when resources are requested on the main
     * thread.
     */
    public Resources getResources() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result; only request code 26 builds a ZBJTSelectImageRspBean
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == 26) {
            ZBJTSelectImageRspBean responseBean = new ZBJTSelectImageRspBean();
            final ZBJTSelectImageRspBean.DataBean dataBean = new ZBJTSelectImageRspBean.DataBean();
            if (resultCode == RESULT_OK) {
                // A null or deleted file after RESULT_OK ends the method without any exeJs call.
                if (mTakePicFile == null || !mTakePicFile.exists()) {
                    return;
                }
                String code = "1";
                responseBean.setCode(code);
                // The exact string "base64" makes the worker thread compress mTakePicPath and
                // encode it; every other value takes the path branch.
                if (dataType.equals("base64")){
                    // The callback runs on this new thread, and only when the Base64 text is
                    // non-empty.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String base64cc = Base64.encodeToString(ImgTypeTransform.get().compressBitmap(mTakePicPath),Base64.DEFAULT);
                            if (!TextUtils.isEmpty(base64cc)){
                                ArrayList<String> list = new ArrayList<>();
                                list.add(base64cc);
                                dataBean.setBase64List(list);
                                responseBean.setData(dataBean);
                                callback.exeJs(responseBean, jScallback);
                            }
                        }
                    }).start();
                }else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mTakePicPath);
                    dataBean.setImageList(list);
                    responseBean.setData(dataBean);
                    callback.exeJs(responseBean, jScallback);
                }
            }else {
                // A cancelled or failed capture still answers the page, with code "0" and a
                // DataBean holding neither list.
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
        // Dark status bar icons are requested on the decor view right after the base class creates
        // the window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setSupportScaleAnimation(true);
    }

    /**
     * 屏幕最顶层布局<br/>
     * Activity:{@link #contentView}<br/>
     * Fragment:{@link android.app.Fragment#getView()}<br>
     * -由子类自定义实现
     */
    public LoadViewHolder replaceLoad() {
        // The whole contentView from the base class becomes the area that the load holder covers.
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
        // The id is searched only under mRootContainer, and the View overload receives whatever
        // that lookup returns.
        return replaceLoad(mRootContainer.findViewById(view));
    }

    @Override
    public boolean isAudioFloatDisable() {
        // Every instance answers false to AudioFloatMaskInterface.
        return false;

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Only the base setup runs here; no view has its fitsSystemWindows setting changed.
        super.onPostCreate(savedInstanceState);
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
