/*
 * Adapter for a photo-picker grid where each selected PhotoModel is drawn as a square cell sized
 * to a third of the screen width. Each cell has a delete button that reports its position through
 * the PhotoDelete callback. A photo whose original path is "default" shows an empty cell with no
 * delete button. A position equal to the list size is drawn as the "add" tile instead of a photo.
 * The list can be swapped with setList, which redraws every cell.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.obj.PhotoModel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.Screens;
import com.project.intelligence.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoImgAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument; getCount reads this field directly,
     * so it must not be null.
     */
    private List<PhotoModel> list = new ArrayList<PhotoModel>();

    LayoutInflater inflater;
    /**
     * Receives the position of the cell whose delete button was tapped; removing the photo is left
     * to the implementer.
     */
    PhotoDelete photoDelete;

    public SelectPhotoImgAdapter(Context context, List<PhotoModel> list, PhotoDelete medicalPhotoDelete) {
        this.context = context;
        this.list = list;

        this.photoDelete = medicalPhotoDelete;

        inflater = LayoutInflater.from(context);
    }

    /**
     * 更新界面所有选项
     *
     * @param list
     */
    public void setList(List<PhotoModel> list) {
        // Stores the given list itself, so later changes to it appear at the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view already carries its ViewHolder in its tag. A new view is inflated and
        // its children are looked up once, then stored in the tag for reuse.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_select_img_photo, null);
            viewHolder = new ViewHolder();
            viewHolder.img_selector_lay = (FrameLayout) convertView.findViewById(R.id.img_selector_lay);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img_selector);
            viewHolder.delete = (TextView) convertView.findViewById(R.id.tv_selector_close);
            viewHolder.add = (ImageView) convertView.findViewById(R.id.add_pic);

            convertView.setTag(viewHolder);
        }

        // The cell side is the screen width minus 34dp, split into three columns. For example, if
        // the screen is 1080px wide and 34dp converts to 102px, the side is (1080 - 102) / 3 =
        // 326px.
        int width = Screens.getScreenSize(context)[0];
        int juliDp = CommonAppUtil.dip2px(context, 34);
        int ItemWidth = (width - juliDp) / 3;
        viewHolder.img_selector_lay.getLayoutParams().width = ItemWidth;
        viewHolder.img_selector_lay.getLayoutParams().height = ItemWidth;

        // The photo and the add icon are 10dp smaller than the cell. At a density of 3 that makes
        // them 326 - 30 = 296px, which leaves a margin inside the square frame.
        viewHolder.img.getLayoutParams().width = ItemWidth - ScreenUtils.dip2px(10);
        viewHolder.img.getLayoutParams().height = ItemWidth - ScreenUtils.dip2px(10);
        viewHolder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        viewHolder.add.getLayoutParams().width = ItemWidth - ScreenUtils.dip2px(10);
        viewHolder.add.getLayoutParams().height = ItemWidth - ScreenUtils.dip2px(10);
        viewHolder.add.setScaleType(ImageView.ScaleType.FIT_XY);

        // Positions inside the list show a photo and hide the add icon; position list.size() shows
        // only the add icon.
        if (position != list.size()) {
            Logger.d("position != list.size()");
            PhotoModel obj = list.get(position);

            viewHolder.add.setVisibility(View.GONE);
            viewHolder.img.setVisibility(View.VISIBLE);
            // For the "default" path, the Glide request on the view is cleared, so a recycled cell
            // does not keep showing the previous photo.
            if (obj.getOriginalPath().equals("default")) {
                viewHolder.delete.setVisibility(View.GONE);
                Glide.with(context).clear(viewHolder.img);
            } else {
                viewHolder.delete.setVisibility(View.VISIBLE);
                // Photos are loaded from a local file path, not from a URL.
                File fileUrl = new File(obj.getOriginalPath());
                Glide.with(context).load(fileUrl).into(viewHolder.img);
            }

        } else {
            Logger.d("position == list.size()");
            viewHolder.add.setVisibility(View.VISIBLE);
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.delete.setVisibility(View.GONE);

            if (position == 9) {
                viewHolder.img.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on every bind, so a recycled view reports its current position.
        // It is set even when the delete button is hidden.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDelete.onPhotoDeleteClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one cell so that recycling skips findViewById.
     */
    class ViewHolder {
        ImageView img;
        FrameLayout img_selector_lay;

        ImageView add;

        TextView delete;
    }

    /**
     * Implemented by the screen that owns the selected photos; it is called with the position of
     * the tapped cell.
     */
    public interface PhotoDelete {
        void onPhotoDeleteClick(int position);
    }

}
