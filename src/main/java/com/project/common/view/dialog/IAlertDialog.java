/*
 * Builds a modal alert with an optional icon, a message and one or two buttons, configured
 * entirely by the nested Builder. Builder.create() passes the builder to the constructor. The
 * constructor inflates the layout, sizes the window as a fraction of the screen, and then copies
 * the builder's values into the views in init(). A button press dismisses the dialog and then
 * reports onConfirm or onCancle to the listener held by the builder.
 */
package com.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.common.R;
import com.project.common.utils.Screens;

public class IAlertDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;
    private View mDialogView;
    /**
     * The builder is kept and read again on every click, so the listener is looked up at click
     * time rather than copied at construction.
     */
    private Builder mBuilder;
    private ImageView ivTip;
    private TextView tvContent;
    private Button btnOk,btnCancle;
    private int gravity;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param builder 对象
     */
    public IAlertDialog(Context context, Builder builder) {
        //获取Builder对象
        mBuilder = builder;
        mContext = context;
        //初始化Dialog对象,加载主题
        mDialog = new Dialog(mContext, R.style.alertDialog);
        //初始化Dialog的布局
        mDialogView = View.inflate(mContext, R.layout.view_common_dialog, null);
        //初始化布局中的组件
        ivTip = (ImageView) mDialogView.findViewById(R.id.alert_dialog_image);
        tvContent = (TextView) mDialogView.findViewById(R.id.alert_dialog_content);
        btnOk = (Button) mDialogView.findViewById(R.id.alert_dialog_ok);
        btnCancle = (Button) mDialogView.findViewById(R.id.alert_dialog_cancle);
       // Consumes every back key event, and outside touches are turned off below. The dialog
       // therefore closes only through a button, or through an explicit dismiss().
       mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
           @Override
           public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
               if (i == KeyEvent.KEYCODE_BACK) {
                  return true;   //默认返回 false
               }
               return false;
           }
       });
        mDialog.setContentView(mDialogView); //设置Dialog的布局
        mDialog.setCanceledOnTouchOutside(false);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the first entry from Screens.getScreenSize times the builder ratio,
        // truncated to int; with the default 0.8 and an entry of 1080 this gives 864 pixels.
        lp.width = (int) (Screens.getScreenSize(context)[0] * builder.getWidth());//设置Dialog的宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置Dialog的高度
        lp.gravity = Gravity.CENTER;

        // The changed attributes only take effect once they are written back to the window here.
        window.setAttributes(lp);

        // init() must run after the views are looked up above, since it writes into ivTip,
        // tvContent and both buttons.
        init();
    }

    /**
     * 初始化xml布局中的数据
     */
    private void init() {
        // An image resource id of -1, the builder's default, means no icon; the image view is then
        // set to GONE so it takes no space in the layout.
        if (-1 != mBuilder.getImgResId()) {
            ivTip.setImageResource(mBuilder.getImgResId());
            ivTip.setVisibility(View.VISIBLE);
        } else {
            ivTip.setVisibility(View.GONE);
        }
        tvContent.setText(mBuilder.getContent());
        btnOk.setText(mBuilder.getOkStr());
        btnCancle.setText(mBuilder.getCancleStr());
        // With the negative button hidden, only onConfirm can be reached from the dialog itself.
        btnCancle.setVisibility(mBuilder.isShowNagationButton?View.VISIBLE:View.GONE);
        tvContent.setGravity(mBuilder.gravity);
        // The builder size is read as scaled pixels, so the default 16 follows the user's font
        // scale setting.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.tvContentSize);

        // The color field holds a color resource id, not a color value; -1 keeps the text color
        // from the layout.
        if( mBuilder.color != -1){
            tvContent.setTextColor(mContext.getResources().getColor(mBuilder.color));
        }

        btnOk.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
    }

    /**
     * Either button dismisses the dialog first; a listener, when one is set, is called after.
     */
    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id, and a click from any other id does nothing.
        int id = view.getId();
        if (id == R.id.alert_dialog_ok) {
            this.dismiss();
            if (null != mBuilder.getiAlertDialogListener()) {
                mBuilder.getiAlertDialogListener().onConfirm();
            }
        } else if (id == R.id.alert_dialog_cancle) {
            this.dismiss();
            if (null != mBuilder.getiAlertDialogListener()) {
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


    /**
     * Each option gets a default in the constructor, and setters return the builder so calls can
     * be chained. Values are copied into a dialog only when it is constructed, so later setters do
     * not change an existing dialog. The exception is the listener, which is read on each click.
     * Each create() call gives a new dialog sharing this builder.
     */
    public static class Builder {

        Context context;

        int imgResId;
        String content;

        String okStr;
        String cancleStr;
        int gravity;
        int color;
        int tvContentSize;
        float width;

        boolean isShowNagationButton;

        IAlertDialogListener iAlertDialogListener;

        /**
         * Defaults are no icon, centered message, the layout's text color, 16 sp text, both
         * buttons shown, 80% of screen width and no listener. The content stays null until
         * setContent is called.
         */
        public Builder(Context context) {
            this.imgResId = -1;
            gravity = Gravity.CENTER;
            color = -1;
            tvContentSize = 16;
            isShowNagationButton = true;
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

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Builder setPositive(String str) {
            this.okStr = str;
            return this;
        }

        public String getOkStr() {
            return okStr;
        }

        public Builder setNagation(String str) {
            this.cancleStr = str;
            return this;
        }

        public String getCancleStr() {
            return cancleStr;
        }

        /**
         * The value is taken as a fraction of the screen width and used only while the dialog is
         * being constructed.
         */
        public Builder setWidth(float radio) {
            this.width = radio;
            return this;
        }

        /**
         * Takes a Gravity constant and applies it to the message text only, not to the dialog
         * window.
         */
        public Builder setContentGraty(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentSize(int size) {
            this.tvContentSize = size;
            return this;
        }

        public Builder setContentColor(int color) {
            this.color = color;
            return this;
        }

        public float getWidth() {
            return width;
        }

        public Builder setIAlertDialogListener(IAlertDialogListener iAlertDialogListener) {
            this.iAlertDialogListener = iAlertDialogListener;
            return this;
        }
        /**
         * Passing false hides the cancel button; the text from setNagation is still set on it, but
         * it is not shown.
         */
        public Builder isShowNagation(boolean isShowNagationButton) {
            this.isShowNagationButton = isShowNagationButton;
            return this;
        }

        public IAlertDialogListener getiAlertDialogListener() {
            return iAlertDialogListener;
        }

        public IAlertDialog create() {
            return new IAlertDialog(context, this);
        }
    }

    /**
     * Each button press makes at most one call here, and a dismiss() made in code calls neither
     * method.
     */
    public interface IAlertDialogListener {
        void onConfirm();
        void onCancle();
    }
}
