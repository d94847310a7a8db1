/*
 * Binds one recommended-subscription card in a row of cards and lets the user subscribe or
 * unsubscribe from the card. The constructor sets the card's width. fillData then sets the edge
 * margins, the placeholder layouts for an item whose inner id is "-1", the logo, name and button
 * state, and the click handlers. A button tap calls doSubscribe, which posts the request through
 * NewsService. On a successful reply it flips the item's collect flag, updates
 * UserSubscribeManager and redraws the button through initButton. The bound item is kept in the
 * object field, which the click handler and initButton both read.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.RecommendSubscribe;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Screens;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.newsview.view.statusbutton.DrawableCenterProgressButton;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeNumListActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsSubcribeItemHolder extends RecyclerView.ViewHolder {
    Context context;
    ImageView imageView;
    TextView name;
    DrawableCenterProgressButton button;
    /**
     * Item from the latest fillData call; initButton reads its collect flag from here rather than
     * from a parameter.
     */
    RecommendSubscribe object;
    FrameLayout layout;
    LinearLayout layout_2;
    LinearLayout layout_3;
    LinearLayout layout_4;
    TextView tvChange, tvMore;

    public NewsSubcribeItemHolder(View itemView) {

        super(itemView);
        context= itemView.getContext();
        imageView = itemView.findViewById(R.id.imageView1);
        name = itemView.findViewById(R.id.textView1);
        button = itemView.findViewById(R.id.btn_subcribe);
        tvChange = itemView.findViewById(R.id.tv_change_list);
        tvMore = itemView.findViewById(R.id.tv_more_list);
        layout=itemView.findViewById(R.id.layout_1);
        // Three cards share the screen width minus 48dp: on a 1080px screen where 48dp is 144px,
        // (1080 - 144) / 3 = 312px per card.
        int width=(Screens.getScreenSize(context)[0]-CommonAppUtil.dip2px(context,48))/3;
        layout.getLayoutParams().width=width;
        layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        layout_2 = itemView.findViewById(R.id.layout_2);
        layout_3 = itemView.findViewById(R.id.layout_3);
        layout_4 = itemView.findViewById(R.id.layout_4);
    }

    public void fillData(final RecommendSubscribe obj, boolean first, boolean last, boolean primary){

        object=obj;
        // The first card gets a 16dp leading margin, the last gets 8dp leading and 16dp trailing,
        // and the rest get 8dp leading only. An item that is both first and last takes the first
        // branch, so it gets no trailing margin.
        if(first){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.setMargins(CommonAppUtil.dip2px(context,16),0,0,0);
        }else if(last){
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.setMargins(CommonAppUtil.dip2px(context,8),0,CommonAppUtil.dip2px(context,16),0);

        }else{
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.setMargins(CommonAppUtil.dip2px(context,8),0,0,0);
        }
        // An inner id of "-1" marks an entry with no real subscription. Its card content stays
        // INVISIBLE, so it keeps its space but takes no taps. In its place layout_4 is shown when
        // primary is true and layout_3 otherwise, and the other layout stays GONE. getInner_id
        // must not return null here.
        layout_2.setVisibility(obj.getInner_id().equals("-1")? View.INVISIBLE:View.VISIBLE);
        if (primary) {
            layout_4.setVisibility(obj.getInner_id().equals("-1")? View.VISIBLE:View.GONE);
            layout_3.setVisibility(View.GONE);
        } else {
            layout_3.setVisibility(obj.getInner_id().equals("-1")? View.VISIBLE:View.GONE);
            layout_4.setVisibility(View.GONE);
        }
        Glide.with(context).load(object.getLogo()).placeholder(R.mipmap.kangkai_default_z).into(imageView);
        name.setText(object.getChannel_name());

        // Binding applies the state without animation; the animated versions run only in
        // initButton after a server reply.
        if(object.isCollect()){
            button.setBackgroundResource(R.drawable.button_gray_line_bg1);
            button.setTextColor(context.getResources().getColor(R.color.lgt_black));
            button.animOnImmediately();

        }else{
            button.setBackgroundResource(R.drawable.button_purple_line_bg1);
            button.setTextColor(context.getResources().getColor(R.color.yellow));
            button.animOffImmediately();
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }

                // Without a login the tap does nothing. Both branches start the spinner and send
                // the request; doSubscribe chooses the op from the current collect flag.
                if(CommonAppUtil.isLogin()){
                    if(object.isCollect()){
                        button.startRotate();
                        doSubscribe(object);
                    }else{
                        button.startRotate();
                        doSubscribe(object);
                    }
                }
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, SubscribeNumListActivity.class);
                context.startActivity(i);
            }
        });
        // Opens the detail screen for this item's inner id, tagged with source "classify".
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, SubscribeDetailActivity.class);
                i.putExtra("subId", obj.getInner_id());
                i.putExtra("source", "classify");
                context.startActivity(i);

            }
        });

    }
    /**
     * Sends one subscribe or unsubscribe request for the item. The button is redrawn by initButton
     * on success, on a nonzero rc and on a transport error; only a successful reply changes the
     * state it shows.
     */
    private void doSubscribe(final RecommendSubscribe obj){
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("token", MyApplication.getUserToken());
            // op is "2" when the item is already collected and "1" otherwise, read at tap time,
            // before any reply can flip the flag.
            param.put("op", object.isCollect() ? "2" : "1");
            param.put("ownerid", object.getInner_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonStr, String type) {
                try {
                    if (jsonStr.getInt("rc") == 0) {

                        CommonAppUtil.burialStatistics(context, obj.getInner_id(), "13", "", "7", obj.isCollect() ? "2" : "1");
                        // The flag flips after the statistics call, so that call logs the same op
                        // value that was sent. UserSubscribeManager and initButton below then see
                        // the new state.
                        obj.setIsCollect(obj.isCollect() ? "0" : "1");
                        Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonStr), Credits.class);
                        // A null parse only skips the credits info; the shared subscribe state and
                        // the button are still updated.
                        if (credits != null){
                            CommonAppUtil.creditShowInfo(context, credits.getCredits(), null);
                        }
                        UserSubscribeManager.changeNewsListSubscribeState(obj.getInner_id(), obj.isCollect());
                        initButton();
                    }else{
                        initButton();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String type) {
                initButton();
            }


        };


        // The holder's context must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder((RxAppCompatActivity) context)
                .setOnNextListener(onNextListener).create();

        NewsService service = HttpManagerUtil.createService(NewsService.class);

        httpManager.excute(service.handleSubscribe(HttpUtil.getRequestBody(param)));
    }

    /**
     * Redraws the button from the bound item's flag with animation: gray outline and light-black
     * text when collected, purple outline and yellow text when not.
     */
    private void initButton(){
        if(object.isCollect()){
            button.setBackgroundResource(R.drawable.button_gray_line_bg1);
            button.setTextColor(context.getResources().getColor(R.color.lgt_black));
            button.animOn();

        }else{
            button.setBackgroundResource(R.drawable.button_purple_line_bg1);
            button.setTextColor(context.getResources().getColor(R.color.yellow));
            button.animOff();
        }
    }
}
