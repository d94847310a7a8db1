/*
 * Shows a full-width panel at the bottom of the screen that offers album, photo, video and cancel
 * choices. The choice is reported as an int code to an ISelImgListener. onCreate wires all four
 * buttons to one click handler, which maps each view id to a constant and goes through SelTo.
 * SelTo dismisses the dialog before passing the code on, and with a null listener it only
 * dismisses.
 */
package com.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.project.common.R;
import com.project.common.utils.Screens;

public class ImageSelectDialog extends Dialog {

    private ISelImgListener listener;
    /**
     * Controls only the video option; it is true by default, so the video choice is shown unless
     * the four-argument constructor passes false.
     */
    private boolean visiable = true;

    public ImageSelectDialog(Context context) {
        super(context, R.style.choose_dialog_style);
    }

    public ImageSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ImageSelectDialog(Context context, ISelImgListener listener) {
        super(context, R.style.choose_dialog_style);
        this.listener = listener;
    }

    public ImageSelectDialog(Context context, ISelImgListener listener, boolean visiable) {
        super(context, R.style.choose_dialog_style);
        this.listener = listener;
        this.visiable = visiable;
    }

    /**
     * These are the codes handed to onResult, so the cancel button reports 4 instead of closing
     * silently.
     */
    public static final int CANCLE = 4;
    public static final int ALUM = 1;
    public static final int PHOTO = 2;
    public static final int VIDEO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题不可见
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(com.project.common.R.layout.view_select_img_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.project.common.R.style.main_menu_animstyle);
        // 这里设置了底部距离Y为0，可以使Dialog看起来像是靠在屏幕底部。
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width is the first entry from Screens.getScreenSize and the height wraps the
        // content. With the decor padding cleared just above, the panel spans the screen with no
        // side inset.
        getWindow().setLayout(Screens.getScreenSize(getContext())[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以取消
        setCancelable(true);
        // 设置点击外部可以取消
        setCanceledOnTouchOutside(true);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if(id == R.id.album){
                    SelTo(ALUM);
                }else if(id == R.id.photo){
                    SelTo(PHOTO);
                }else if(id == R.id.video) {
                    SelTo(VIDEO);
                }else if(id == R.id.cancle){
                    SelTo(CANCLE);
                }
            }
        };
        findViewById(R.id.album).setOnClickListener(clickListener);
        findViewById(R.id.photo).setOnClickListener(clickListener);
        findViewById(R.id.video).setOnClickListener(clickListener);
        findViewById(R.id.cancle).setOnClickListener(clickListener);
        // GONE removes the video row from the layout, so the other options close up around it.
        findViewById(R.id.video).setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * It is public, so callers can also close the dialog and report a code from code; any int is
     * passed through unchanged.
     */
    public void SelTo(int what){
        this.dismiss();
        if (null != listener) {
            listener.onResult(what);
        }
    }


    public interface  ISelImgListener{
        void onResult(int what);
    }
}
