/*
 * RecyclerView adapter for information-post search results with two row kinds. getItemViewType
 * decides per item whether it has media, and records on the item whether that media is a video.
 * onCreateViewHolder then picks the image layout or the text-only layout for the type. Binding
 * hands either holder the full list, the position and the keyword.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;
import com.project.module_home.homesearch.holder.InformationPostViewCharacterSubItemHolder;
import com.project.module_home.homesearch.holder.InformationPostViewImgSubItemHolder;

import java.util.List;

public class InformationPostViewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String keyWord;
    List<InformationPostSearchObj> informationPostList;
    private LayoutInflater mInflater;

    private static final int INFORMATIONPOST_HAS_IMG=1;//有图或视频
    private static final int INFORMATIONPOST_NO_IMG=2;//纯文字

    public InformationPostViewListAdapter(Context context, List<InformationPostSearchObj> informationPostList, String keyWord){
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.informationPostList=informationPostList;
        this.keyWord=keyWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only ever returns the two constants below, so one of the two cases
        // always runs and a holder is always built.
        switch (viewType){
            case INFORMATIONPOST_HAS_IMG:
                view = mInflater.inflate(R.layout.item_informationpost_search_img_list, parent, false);
                holder = new InformationPostViewImgSubItemHolder(view);
                break;
            case INFORMATIONPOST_NO_IMG:
                view = mInflater.inflate(R.layout.layout_item_informationpost_character, parent, false);
                holder = new InformationPostViewCharacterSubItemHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by the holder's class. Both holder classes take the same fillData arguments,
        // so each reads its own item from the list by position.
        if(holder instanceof InformationPostViewImgSubItemHolder){
            ((InformationPostViewImgSubItemHolder)holder).fillData(position,informationPostList,keyWord);
        }else if(holder instanceof InformationPostViewCharacterSubItemHolder){
            ((InformationPostViewCharacterSubItemHolder)holder).fillData(position,informationPostList,keyWord);
        }

    }

    @Override
    public int getItemCount(){
        return (informationPostList != null) ? informationPostList.size() : 0;
    }

    /**
     * getItemViewType reads the list without a null check. It is only called for positions below
     * getItemCount, which is 0 when the list is null.
     */
    @Override
    public int getItemViewType(int position) {

        // An image URL takes priority over a video URL. For example, an item with both URLs set
        // gets video=false and the image layout. An item with only a video URL gets video=true and
        // the same image layout, and the holder can read that flag. An item with neither keeps its
        // flag unchanged and uses the text-only layout.
        if(!TextUtils.isEmpty(informationPostList.get(position).getImage_url())){
            informationPostList.get(position).setVideo(false);
            return INFORMATIONPOST_HAS_IMG;
        }else if(!TextUtils.isEmpty(informationPostList.get(position).getVideo_url())){
            informationPostList.get(position).setVideo(true);
            return INFORMATIONPOST_HAS_IMG;
        } else{
            return INFORMATIONPOST_NO_IMG;
        }
    }
}
