/*
 * Fills the subscription block of search results from a SearchSubscribeListObj. It copies the
 * channel list into a reused field and shows only the first channel's logo, name and intro. The
 * name and intro are highlighted with the key when it is not "". The "more" button shows unless
 * there is exactly one channel. Tapping the first channel opens SubscribeDetailActivity, and
 * "more" opens SearchSubcribeListActivity with the key and a copied ArrayList of all channels.
 */
package com.project.module_home.homesearch.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.bean.SearchSubscribeListObj;

import java.util.ArrayList;
import java.util.List;

public class SearchSubHolder extends RecyclerView.ViewHolder {
    TextView tvMore;
    Context context;
    MyTextView name,content;
    ImageView imageView;
    RelativeLayout subscribeLayout;
    RelativeLayout subscribeMoreLayout;
    /**
     * This list is reused across binds; fillData clears it before refilling it.
     */
    List<SearchSubscribeObj> list = new ArrayList<>();

    public SearchSubHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        tvMore = itemView.findViewById(R.id.btn_more_subscribe);
        imageView= itemView.findViewById(R.id.search_result_subscribe_img);
        name=itemView.findViewById(R.id.search_result_subscribe_title);
        content=itemView.findViewById(R.id.search_result_subscribe_content);
        subscribeMoreLayout=itemView.findViewById(R.id.search_subscribe_more);
        subscribeLayout=itemView.findViewById(R.id.search_subscribe);
    }

    /**
     * obj.getSearchSubscribeObjs() must not be null, because addAll throws on a null collection.
     */
    public void fillData(final SearchSubscribeListObj obj, final String key){
        list.clear();
        list.addAll(obj.getSearchSubscribeObjs());
       // The more button is hidden only for exactly one channel; it stays visible for zero and for
       // two or more.
       if(list.size()==1){
           tvMore.setVisibility(View.GONE);
       }else {
           tvMore.setVisibility(View.VISIBLE);
       }
        if(list!= null && list.size()>0){
            subscribeMoreLayout.setVisibility(View.VISIBLE);
            subscribeLayout.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(list.get(0).getLogo())
                    .placeholder(R.mipmap.kangkai_default_c)
                    .into(imageView);
            // Only a key exactly equal to "" takes the plain branch; a null key goes to the
            // keyword branch.
            if("".equals(key)){
                // The intro is trimmed only in this branch. The keyword branch passes it
                // untrimmed.
                content.setText(list.get(0).getIntro().trim());
                name.setText(list.get(0).getChannelname());
            }else {
                name.setTextKeyword(list.get(0).getChannelname(),key,content.getResources().getColor(R.color.live_red));
                content.setTextKeyword(list.get(0).getIntro(),key,context.getResources().getColor(R.color.live_red));
            }

        }else {
            subscribeMoreLayout.setVisibility(View.GONE);
            subscribeLayout.setVisibility(View.GONE);
        }
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads index 0 of obj's own list at click time, not the list field, so an empty
                // list would throw here when tapped.
                ARouter.getInstance().build("/module_home/SubscribeDetailActivity")
                        .withString("subId", obj.getSearchSubscribeObjs().get(0).getChannelid())
                        .withString("source","views")
                        .navigation();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/SearchSubcribeListActivity")
                        .withString("key", key)
                        .withParcelableArrayList("list",getList(obj))
                        .navigation();
            }
        });
    }

    /**
     * Copies the channels into a new ArrayList because withParcelableArrayList takes an ArrayList;
     * the copy is made on each "more" tap.
     */
    public ArrayList<SearchSubscribeObj> getList(SearchSubscribeListObj list){
        ArrayList<SearchSubscribeObj> lists=new ArrayList<>();
        lists.addAll(list.getSearchSubscribeObjs());
        return lists;
    }
}
