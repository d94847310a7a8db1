/*
 * Wraps a plain Dialog around a fixed layout with an optional image, two text blocks and confirm
 * and cancel buttons. All settings come from the nested Builder, whose create() passes itself to
 * the constructor. The constructor inflates the view, blocks the back key and cancelling by
 * touching outside, sizes the window from the screen and the builder's width fraction, and then
 * calls init() to copy the builder values onto the views. Button clicks go through onClick to the
 * builder's IAlertDialog.IAlertDialogListener, and callers use show, dismiss and isShowing on the
 * wrapped dialog.
 */
package com.project.module_mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.common.utils.Screens;
import com.project.common.view.dialog.IAlertDialog;
import com.project.module_mine.R;

/**
 * 带提示图片和两段内容的提示弹框
 */

public class IAlertDialog2 implements View.OnClickListener {
    private Dialog mDialog;
    private View mDialogView;
    private ImageView ivTip;
    private TextView tvContent1;
    private TextView tvContent2;
    private Button btnOk;
    private Button btnCancle;
    /**
     * Holds every display setting. It is read in the constructor and in init, and read again in
     * onClick to get the listener.
     */
    private Builder mBuilder;
    private Context mContext;
    private int gravity;

    public IAlertDialog2(Context context, Builder builder) {
        this.mBuilder = builder;
        this.mContext = context;
        mDialog = new Dialog(mContext, R.style.alertDialog);
        mDialogView = View.inflate(mContext, R.layout.view_comon_dialog2, null);
        // 提示
        ivTip = (ImageView) mDialogView.findViewById(R.id.alert_dialog_image);
        // 内容
        tvContent1 = (TextView) mDialogView.findViewById(R.id.alert_dialog_content1);
        tvContent2 = (TextView) mDialogView.findViewById(R.id.alert_dialog_content2);
        btnOk = (Button) mDialogView.findViewById(R.id.alert_dialog_ok);
        btnCancle = (Button) mDialogView.findViewById(R.id.alert_dialog_cancle);


        // 拦截返回键，返回键不可取消
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {

                    return false; //默认返回 false
                }

            }
        });


        mDialog.setContentView(mDialogView);

        // 点击空白区域是否可取消
        mDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = mDialog.getWindow(); // 得到对话框的窗口．
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The width fraction is applied to the shorter screen side, so orientation does not change
        // the size. With 1920x1080 or 1080x1920 and the default 0.8, both cases give
        // (int)(1080*0.8) = 864.
        if (Screens.getScreenSize(mContext)[0] > Screens.getScreenSize(mContext)[1]) {
            lp.width = (int) (Screens.getScreenSize(mContext)[1] * builder.getWidth()); // 宽度
        } else {
            lp.width = (int) (Screens.getScreenSize(mContext)[0] * builder.getWidth()); // 宽度
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // 设置数据
        init();

    }

    private void init() {
        // -1, the Builder default, means no image and hides the view. Any other value is used as a
        // drawable resource id.
        if (mBuilder.getImgResId() != -1) {
            // 设置提示符
            ivTip.setImageResource(mBuilder.getImgResId());
            ivTip.setVisibility(View.VISIBLE);
        } else {
            ivTip.setVisibility(View.GONE);
        }

        // 设置内容
        tvContent1.setText(mBuilder.getContent1());
        tvContent2.setText(mBuilder.getContent2());
        // 确定、取消
        btnOk.setText(mBuilder.getOkStr());
        btnCancle.setText(mBuilder.getCancleStr());

        // isShowNagation(false) hides the cancel button, so only confirm can be clicked.
        btnCancle.setVisibility(!mBuilder.isShowNagationButton ? View.GONE : View.VISIBLE);

        // Gravity and text size apply only to the second text block, and the color below applies
        // only to the first.
        tvContent2.setGravity(mBuilder.gravity);
        tvContent2.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.tvContentSize);
        // color holds a color resource id, resolved through getResources().getColor. At -1 the
        // layout's own color is kept.
        if (mBuilder.color != -1) {
            tvContent1.setTextColor(mContext.getResources().getColor(mBuilder.color));
        }

        // 监听确定、取消
        btnOk.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.alert_dialog_ok) {
            // Each button acts only when a listener is set. The dialog is dismissed first, and
            // then the matching callback runs.
            if (mBuilder.getiAlertDialogListener() != null) {
                dismiss();
                mBuilder.getiAlertDialogListener().onConfirm();
            }
        } else if (id == R.id.alert_dialog_cancle) {
            if (mBuilder.getiAlertDialogListener() != null) {
                dismiss();
                mBuilder.getiAlertDialogListener().onCancle();
            }
        }

    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Collects settings through chainable setters. The defaults are the labels 确定 and 取消, a width
     * fraction of 0.8, a centred 16 sp second block, no image, no color override and a visible
     * cancel button.
     */
    public static class Builder {
        int imgResId = -1;
        String content, content2;
        String okStr, cancleStr;
        IAlertDialog.IAlertDialogListener iAlertDialogListener;
        /**
         * Fraction of the shorter screen side used as the dialog width, for example 0.8 for 80%.
         */
        float width; //dialog宽度
        Context context;
        int gravity = Gravity.CENTER;
        int color = -1;
        int tvContentSize = 16;//第二段内容的文字大小，单位 SP
        boolean isShowNagationButton = true; //是否显示取消按钮

        public Builder(Context context) {
            this.context = context;

            okStr = "确定";
            cancleStr = "取消";
            width = 0.8f;
            iAlertDialogListener = null;
        }

        public Builder setImgResId(int imgResId) {
            this.imgResId = imgResId;
            return this;
        }

        public int getImgResId() {
            return imgResId;
        }

        public Builder setContent1(String content) {
            this.content = content;
            return this;
        }

        public String getContent1() {
            return content;
        }

        public Builder setContent2(String content) {
            this.content2 = content;
            return this;
        }

        public String getContent2() {
            return content2;
        }

        public Builder setPositive(String yesStr) {
            this.okStr = yesStr;
            return this;
        }

        public String getOkStr() {
            return okStr;
        }

        public Builder setNagation(String noStr) {
            this.cancleStr = noStr;
            return this;
        }

        public String getCancleStr() {
            return cancleStr;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /**
         * Sets the gravity of the second text block only.
         */
        public Builder setContentGraty(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Size in SP, applied only to the second text block.
         */
        public Builder setContentSize(int contentSize) {
            this.tvContentSize = contentSize;
            return this;
        }

        /**
         * Expects a color resource id, not an ARGB value, because init resolves it through
         * resources. -1 leaves the color unchanged.
         */
        public Builder setContentColor(int color) {
            this.color = color;
            return this;
        }

        public float getWidth() {
            return width;
        }

        /**
         * This listener is what makes the buttons respond. Without it, onClick neither dismisses
         * the dialog nor calls back.
         */
        public Builder setIAlertDialogListener(IAlertDialog.IAlertDialogListener iAlertDialogListener) {
            this.iAlertDialogListener = iAlertDialogListener;
            return this;
        }

        public Builder isShowNagation(boolean isShowNagationButton) {
            this.isShowNagationButton = isShowNagationButton;
            return this;
        }

        public IAlertDialog.IAlertDialogListener getiAlertDialogListener() {
            return iAlertDialogListener;
        }

        /**
         * Builds the dialog and inflates its views straight away but does not display it. Call
         * show() on the result.
         */
        public IAlertDialog2 create() {
            return new IAlertDialog2(context, this);
        }
    }

    public interface IAlertDialogListener {
        void onConfirm();

        void onCancle();
    }
}
