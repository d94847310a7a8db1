package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.R;
import com.project.common.obj.NewsObject;
import com.project.common.utils.QRScanTools.QrcodeUtils;
import com.project.common.utils.ScreenUtils;

public class BlockChainDialog extends Dialog {

    private Context mContext;

    private LinearLayout ll_block_chain;

    private TextView tv_block_id;
    private TextView tv_work_name;
    private TextView tv_author_name;
    private TextView tv_block_time;
    private TextView tv_block_content;
    private ImageView qrcode_image;
    private TextView tv_hash_value;
    private ImageView iv_cancel;
    private Activity mParentActivity;//使用dialog的父activity
    private NewsObject newsObject;
    /**
     * QR code image owned by this dialog, from the time show builds it until dismissSuper recycles
     * it and clears the field.
     */
    private Bitmap bitmap;

    public BlockChainDialog(Context context) {
        super(context, R.style.main_dialog_pop_style);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.block_chain_dialog);
        // The cast means the context passed in must be an Activity; its finishing state is checked
        // in show and its height sizes the window.
        mParentActivity = (Activity) context;

        // The window is stretched to the full screen width and the activity height and centered,
        // so the layout inside decides where the card sits.
        Window view = getWindow();
        WindowManager.LayoutParams params = view.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getActivityHeight(mParentActivity);
        params.width = screenWidth;
        params.height = screenHeight;
        view.setGravity(Gravity.CENTER);
        view.setAttributes(params);
        initView();
    }

    private void initView() {
        ll_block_chain = (LinearLayout) findViewById(R.id.ll_block_chain);
        tv_block_id = (TextView) findViewById(R.id.tv_block_id);
        tv_work_name = (TextView) findViewById(R.id.tv_work_name);
        tv_author_name = (TextView) findViewById(R.id.tv_author_name);
        tv_block_time = (TextView) findViewById(R.id.tv_block_time);
        tv_block_content = (TextView) findViewById(R.id.tv_block_content);
        qrcode_image = (ImageView) findViewById(R.id.qrcode_image);
        tv_hash_value = (TextView) findViewById(R.id.tv_hash_value);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        // The close icon ends in dismissSuper, the same path as any other dismiss.
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setNewsObject(NewsObject newsObject) {
        this.newsObject = newsObject;
    }

    @Override
    public void show() {
        // Nothing is shown while the parent activity is finishing, so the window is not added to
        // an activity that is going away.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        // The views are filled on every call from the current newsObject, so setNewsObject must be
        // called before show for its data to appear.
        super.show();
        if (newsObject != null) {
            tv_block_id.setText(newsObject.getBlockHash());
            tv_work_name.setText(newsObject.getTitle());
            tv_author_name.setText(newsObject.getBlockchainAuthor());
            tv_block_time.setText(newsObject.getBlockchianGenTime());
            tv_hash_value.setText(newsObject.getKeyHash());
            // Either getter matching a code picks the label. For example, getNewsType 0 with
            // getNewstype 2 falls to the second branch. A code outside 1, 2, -7, 3 and 20 leaves
            // the text as it was.
            if (newsObject.getNewsType() == 1||newsObject.getNewstype()==1) {
                tv_block_content.setText("图文稿件");
            } else if (newsObject.getNewsType() == 2 || newsObject.getNewsType() == -7 ||newsObject.getNewstype() == 2||newsObject.getNewstype() == -7) {
                tv_block_content.setText("图集稿件");
            } else if (newsObject.getNewsType() == 3 || newsObject.getNewstype() == 3) {
                tv_block_content.setText("视频稿件");
            } else if (newsObject.getNewsType() == 20 || newsObject.getNewstype() == 20) {
                tv_block_content.setText("音频稿件");
            }
            // A fresh 500 by 500 pixel QR code is made from the share URL on each show.
            bitmap = QrcodeUtils.generateBitmap(newsObject.getShare_url(), 500, 500, false);
            qrcode_image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void dismiss() {
        // Back presses and touches outside the dialog cancel it, and a cancel also ends here, so
        // the bitmap is released on every way out.
        dismissSuper();
    }
    /**
     * The window is closed and the bitmap recycled also while the parent activity is finishing. The
     * bitmap is recycled only after the window closes, so the ImageView is no longer showing it.
     */
    public void dismissSuper() {
        // Without a parent activity the window stays open and the bitmap is kept.
        if (mParentActivity == null) {
            return;
        }
        super.dismiss();

        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
