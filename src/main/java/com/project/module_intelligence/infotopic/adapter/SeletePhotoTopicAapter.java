/*
 * Adapter for a row of chosen photos where an entry whose original path is "default" acts as the
 * add tile: it shows the add icon and hides the delete button. Other entries load the file at
 * their path through Glide and show a delete button that passes the row position to the
 * PhotoDelete callback. Rows reuse inflated views through the Holder tag, and each image is given
 * a size computed from the screen.
 */
package com.project.module_intelligence.infotopic.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.obj.PhotoModel;
import com.project.common.utils.CommonAppUtil;
import com.project.intelligence.R;

import java.io.File;
import java.util.List;

/**
 * 描述:选择图片适配器
 */
public class SeletePhotoTopicAapter extends BaseAdapter {
    private Context mContext;
    private List<PhotoModel> mLists;
    private PhotoDelete photoDelete;
    private final Activity mActivity;

    public SeletePhotoTopicAapter(Context context, List<PhotoModel> lists,PhotoDelete photoDelete) {
        this.mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) mContext;
        this.mLists = lists;
        this.photoDelete=photoDelete;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getView is never asked for one.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists == null ? null : mLists.get(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder hod = null;
        if (convertView == null) {
            hod = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_photos_selector_top, null);
            hod.img = (ImageView) convertView.findViewById(R.id.img_selector);
            hod.delete = (TextView) convertView.findViewById(R.id.tv_selector_close);
            convertView.setTag(hod);
        } else {
            hod = (Holder) convertView.getTag();
        }
        PhotoModel photoInfo = mLists.get(position);
        if (photoInfo != null) {
            // The original path must not be null, since equals is called on it.
            if (photoInfo.getOriginalPath().equals("default")) {
                Glide.with(mContext).load(R.mipmap.icon_add_img).into(hod.img);
                hod.delete.setVisibility(View.GONE);
            } else {
                File file = new File(photoInfo.getOriginalPath());
                Glide.with(mContext).load(file).into(hod.img);
                hod.delete.setVisibility(View.VISIBLE);
                // The listener is set again on every bind so a reused view reports its current
                // position, not the one it was first made for.
                hod.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoDelete.onPhotoDeleteClick(position);
                    }
                });
            }
            // Takes element 1 of the getScreen array, subtracts 50dp and divides by 4; with 1080
            // and a density of 3 this is (1080 - 150) / 4 = 232 px.
            int width = (CommonAppUtil.getScreen(mContext)[1] - CommonAppUtil.dip2px(mContext, 50.0F)) / 4;
            CommonAppUtil.setViewHeight2(hod.img, width,false);
        }
        return convertView;
    }

    class Holder {
        ImageView img;
        TextView delete;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**照片删除接口*/
    public interface PhotoDelete{
        /**
         * The position is the index into the list passed to the constructor.
         */
        void onPhotoDeleteClick(final int position);
    }

}
