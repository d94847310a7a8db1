/*
 * Shows a banner image and a two-view vertical ticker of titles taken from a News item's records,
 * and routes taps to the matching detail screen. A Handler ticks every 6000 ms. Each tick toggles
 * isShow, advances the record index in a cycle, slides the two title views in opposite directions
 * for duration ms, then posts to hander2 or hander3 to write the next title into the view that
 * just slid out. currentItem follows the record on the view sliding in, and goHead opens that
 * record. Only the constructor that takes a callback starts the ticker and ties it to attach and
 * detach.
 */
package com.project.module_home.holder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.obj.OlympObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;

import java.util.ArrayList;

public class OlymNewsViewHolder extends BaseAshItemHolder {

    private ImageView olymImage1;
    private TextView olymTxt1;
    private TextView olymTxt2;
    public RelativeLayout txtLy;
    /**
     * Records from the last fillData call; while null or empty, ticks change no text and goHead
     * does nothing.
     */
    ArrayList<OlympObj> objs;
    /**
     * Index of the record on the view that most recently slid in, read by goHead.
     */
    int currentItem = 0;
    private int startY1, endY1, startY2, endY2;
    private int timer1 = 0, timer2 = 0;
    private boolean isRun = false;
    private boolean isShow = true;
    /**
     * Slide distance used as translationY; each title view moves between +offsetY, 0 and -offsetY.
     */
    private int offsetY = 100;
    /**
     * Index of the next record to be written into the outgoing view; it wraps to 0 at objs.size().
     */
    int position = 0;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(objs!=null){
                // Trace with three records after fillData, with isShow true. Tick 1 sets isShow
                // false, currentItem 0 and position 1; then hander3 writes record 1 into olymTxt2.
                // Tick 2 sets isShow true, currentItem 1 and position 2; then hander2 writes
                // record 2 into olymTxt1. Tick 3 gives currentItem 2 and wraps position to 0.
                isShow = !isShow;
                timer1++;
                if (isShow){
                    currentItem=position;
                    position=currentItem+1;
                    // With an empty list, position becomes 1 and wraps to 0; the delayed handlers
                    // then skip the write because 0 is not below size 0.
                    if(position>=objs.size()){
                        position=0;
                    }
                    Message msg2 = hander2.obtainMessage();
                    hander2.sendMessageDelayed(msg2, duration);
                }else {
                    currentItem=position;
                    position=currentItem+1;
                    if(position>=objs.size()){
                        position=0;
                    }
                    Message msg3 = hander3.obtainMessage();
                    hander3.sendMessageDelayed(msg3, duration);
                }

                // When isShow is true, olymTxt1 leaves from 0 to -offsetY while olymTxt2 enters
                // from +offsetY to 0. When it is false the roles swap, so the view that just left
                // comes back with its new text.
                startY1 = isShow ? 0 : offsetY;
                endY1 = isShow ? -offsetY : 0;
                ObjectAnimator o = ObjectAnimator.ofFloat(olymTxt1, "translationY", startY1, endY1);
                o.setRepeatCount(0);
                o.setDuration(duration);
                o.start();

                startY2 = isShow ? offsetY : 0;
                endY2 = isShow ? 0 : -offsetY;
                ObjectAnimator o2 = ObjectAnimator.ofFloat(olymTxt2, "translationY", startY2, endY2);
                o2.setRepeatCount(0);
                o2.setDuration(duration);
                o2.start();

            }
            // Reschedules every 6000 ms whether or not there are records. The loop stops while the
            // item view is detached from the window and starts again when it is reattached.
            Message next = handler.obtainMessage();
            handler.sendMessageDelayed(next, 6000);
        }
    };

    boolean isFrist=true;
    /**
     * Slide length in ms, and also the delay before hander2 or hander3 rewrites the outgoing view,
     * so its text changes only after the slide has run.
     */
    int duration=500;
    /**
     * Runs duration ms after a tick with isShow true. It reveals olymTxt2, which fillData leaves
     * GONE, and loads the next title into olymTxt1, which has just moved to -offsetY.
     */
    Handler hander2=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            olymTxt2.setVisibility(View.VISIBLE);

            if(objs!=null&&position<objs.size()){

                olymTxt1.setText(objs.get(position).getOlympictitle());
            }

        }
    };

    /**
     * Counterpart after a tick with isShow false: loads the next title into olymTxt2, which has
     * just moved to -offsetY.
     */
    Handler hander3=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(objs!=null&&position<objs.size()){
                olymTxt2.setText(objs.get(position).getOlympictitle());
            }
        }
    };

    /**
     * Sizes the banner but never starts the ticker, so a holder built this way keeps its first
     * titles. The base class's context must be an Activity, or the cast throws ClassCastException.
     */
    public OlymNewsViewHolder(View itemView) {
        super(itemView, null);

        olymImage1 = itemView.findViewById(R.id.olym_img_1);
        int mScreenWidth = CommonAppUtil.getWidthPixels((Activity) context);
        int imgWidth = CommonAppUtil.dip2px(context, 320);
        int imgHeight = CommonAppUtil.dip2px(context, 40);
        int paddingLeft = CommonAppUtil.dip2px(context, 150);
        int paddingTop = CommonAppUtil.dip2px(context, 40);
        int newWidth = mScreenWidth;
        // Keeps the 320:40 design ratio at full screen width. For example, 1080 * 40 / 320 = 135px
        // high on a 1080px screen, give or take dip2px rounding.
        int newHeight = newWidth * imgHeight / imgWidth;

        olymImage1.getLayoutParams().width = newWidth;
        olymImage1.getLayoutParams().height = newHeight;


        olymTxt1 = itemView.findViewById(R.id.olym_txt_1);
        olymTxt2 = itemView.findViewById(R.id.olym_txt_2);
        txtLy = itemView.findViewById(R.id.olym_ly);

    }


    /**
     * Same banner sizing as the other constructor, plus the ticker and its attach and detach
     * handling.
     */
    public OlymNewsViewHolder(View itemView, DbFunction callback){
        super(itemView, callback);
        olymImage1 = itemView.findViewById(R.id.olym_img_1);
        int mScreenWidth = CommonAppUtil.getWidthPixels((Activity) context);
        int imgWidth = CommonAppUtil.dip2px(context, 320);
        int imgHeight = CommonAppUtil.dip2px(context, 40);
        int paddingLeft = CommonAppUtil.dip2px(context, 150);
        int paddingTop = CommonAppUtil.dip2px(context, 40);
        int newWidth = mScreenWidth;
        int newHeight = newWidth * imgHeight / imgWidth;

        olymImage1.getLayoutParams().width = newWidth;
        olymImage1.getLayoutParams().height = newHeight;


        olymTxt1 = itemView.findViewById(R.id.olym_txt_1);
        olymTxt2 = itemView.findViewById(R.id.olym_txt_2);
        txtLy = itemView.findViewById(R.id.olym_ly);
        // Only this constructor starts the ticker, here and again on each attach below. A tick
        // that runs before fillData finds objs null and only reschedules.
        handler.sendMessageDelayed(handler.obtainMessage() , 0);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Clearing first leaves a single tick chain running when an attach follows the
                // start in the constructor.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(handler.obtainMessage(), 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public void fillData(final News data) {
        if (data != null) {
            {
                position=0;
                currentItem=0;
                objs=data.getRecords();
                if(objs!=null&&objs.size()>0){
                    olymTxt1.setText(objs.get(0).getOlympictitle());
                    if(objs.size()>1){
                        olymTxt2.setText(objs.get(1).getOlympictitle());
                    }else{
                        olymTxt2.setText(objs.get(0).getOlympictitle());
                    }
                    olymTxt2.setVisibility(View.GONE);
                }else{
                    olymTxt1.setText("");
                    olymTxt2.setText("");
                }

                // The banner opens the News item's olympic url with its content title; the text
                // row and both title views open the record currently shown.
                olymImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goAd(data.getOlympicurl(),data.getConenttitle());
                    }
                });
                txtLy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHead();
                    }
                });
                olymTxt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHead();
                    }
                });
                olymTxt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHead();
                    }
                });
            }
        }
    }

    /**
     * Routes to the ad screen with the given url and title; backtomain is a boolean true, while
     * isShare is passed as the string "true".
     */
    public void goAd(String url,String title){
        ARouter.getInstance().build("/module_home/AdActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("backtomain", true)
                .withString("isShare","true")
                .navigation();
    }
    /**
     * Opens the record at currentItem, clamped to the last index: for example, currentItem 4 with
     * three records opens index 2.
     */
    public void goHead(){
        {
            if(objs!=null&&objs.size()>0){
                if(currentItem>objs.size()-1){
                    currentItem=objs.size()-1;
                }
                OlympObj olympObj = objs.get(currentItem);
                String newsId = olympObj.getOlympicid();
                // olympictype must be an integer string; anything else throws
                // NumberFormatException from this tap.
                int newsType = Integer.parseInt(olympObj.getOlympictype());
                String detailUrl = olympObj.getOlympicdetailurl();

                Postcard ard = null;

                // Types 2 and 9 open the same image route. Types 1 and 3 also pass the type and
                // the detail url. Type 4 passes only newsid, and type 7 passes only topicId. Types
                // 6 and 22 need a network connection and call reqActivityDetail directly, with no
                // route. Any other type leaves ard null, so the tap does nothing.
                switch (newsType) {
                    case 1:
                        ard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", String.valueOf(newsId))
                                .withInt("newstype", newsType)
                                .withString("detailUrl", detailUrl);
                        break;
                    case 2:
                        ard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(newsId));

                        break;
                    case 3:
                        ard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", String.valueOf(newsId))
                                .withInt("newstype", newsType)
                                .withString("detailUrl", detailUrl);

                        break;
                    case 4:
                        ard = ARouter.getInstance().build("/module_home/SubjectActivity")
                                .withString("newsid", String.valueOf(newsId));
                        break;

                    case 6:
                    case 22:
                        if(!CommonAppUtil.isNetworkConnected(context)){
                            ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.reqActivityDetail(context, String.valueOf(newsId));
                        break;
                    case 7:
                        ard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                                .withString("topicId", String.valueOf(newsId));
                        break;
                    case 9:
                        ard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(newsId));
                        break;
                }
                if (ard != null) {
                    ard.navigation();
                }
            }

        }
    }
}
