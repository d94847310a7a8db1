/*
 * Bottom popup that offers a single not-interested choice for one news item. The constructor
 * builds a full-width, wrap-height, focusable window that closes on outside touches, inflates its
 * content and wires two clicks. The close button only dismisses the popup. The not-interested text
 * shows a toast, sends a statistics event, notifies the optional listener and then dismisses.
 */
package com.project.module_home.headlineview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;

import org.litepal.LitePalApplication;

/**
 * 不感兴趣内容选择的底部弹窗
 */

public class InterestPopWindow extends PopupWindow {
    private final View mPopView;
    private RelativeLayout rootView;
    private TextView noIntersetTv;
    private View mCloseBtn;
    private Context context;
    private News itemData;

    /**
     * itemData must be non-null, because the not-interested click reads its channel type, content
     * id and channel id.
     */
    public InterestPopWindow(Context context , News itemData) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的背景
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        this.context = context;
        this.itemData = itemData;
        mPopView = LayoutInflater.from(LitePalApplication.getContext()).inflate(R.layout.interest_bottom_play_list, null);
        setContentView(mPopView);
        setAnimationStyle(R.style.pop_animation);
        initView();
        initEvent();
    }

    private void initView() {
        rootView = (RelativeLayout)mPopView.findViewById(R.id.root_view);
        mCloseBtn = mPopView.findViewById(R.id.play_list_close_btn);
        noIntersetTv = mPopView.findViewById(R.id.noIntersetTv);
    }

    private void initEvent() {
        mCloseBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Channel type "3" switches the click model from "1" to "2". The event carries the content
        // id, that model, the channel id twice and the fixed code "24".
        noIntersetTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ToastTool.showToast("将减少此类内容推荐");
                String clckmodel = "1";
                if("3".equals(itemData.getChannel_type())){
                    clckmodel = "2";
                }
                CommonAppUtil.burialStatistics(context , itemData.getConentid() , clckmodel , itemData.getChannel_id() ,
                        "24" , itemData.getChannel_id());
                if(noInterestListener != null){
                    noInterestListener.onClickNoInterest();
                }
                dismiss();
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
    /**
     * The listener is optional; when none is set, the popup still reports statistics and
     * dismisses.
     */
    private NoInterestListener noInterestListener;

    public void setNoInterestListener(NoInterestListener noInterestListener) {
        this.noInterestListener = noInterestListener;
    }

    public interface NoInterestListener{
        void onClickNoInterest();
    }
}
