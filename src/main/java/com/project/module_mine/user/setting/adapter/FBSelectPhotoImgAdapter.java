/*
 * Feeds a grid of feedback photos the user has picked, with at most nine cells: one per photo,
 * plus a trailing add tile while fewer than nine are chosen. Each cell is a square one third of
 * the screen width after a 34dp margin. A photo cell loads its local file and shows a delete
 * badge. A delete tap is reported by position through the PhotoDelete callback, so the owner can
 * change the list and pass it back with setList.
 */
package com.project.module_mine.user.setting.adapter;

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
import com.project.common.utils.Logger;
import com.project.common.utils.Screens;
import com.project.module_mine.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FBSelectPhotoImgAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    private List<PhotoModel> list = new ArrayList<>();
    PhotoDelete photoDelete;
    public FBSelectPhotoImgAdapter(Context context, List<PhotoModel> list, PhotoDelete photoDelete) {
        this.context = context;
        this.list = list;
        this.photoDelete = photoDelete;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<PhotoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With nine photos the add tile is dropped; below that one extra cell is added, e.g. 3
        // photos give 4 cells with the add tile at position 3.
        if (list.size() == 9) {
            return 9;
        }
        return (list.size() + 1);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mine_item_select_img_photo, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img_selector);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_selector_close);
            holder.add = (ImageView) convertView.findViewById(R.id.add_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int[] size = Screens.getScreenSize(context);
        int formatWidth = CommonAppUtil.dip2px(context, 34);

        ViewGroup.LayoutParams lp = holder.img.getLayoutParams();
        // Example: on a 1080px wide screen at density 3, 34dp is 102px, so each cell is (1080 -
        // 102) / 3 = 326px square; the add tile below gets the same size.
        lp.width = (size[0] - formatWidth) / 3;
        holder.img.getLayoutParams().height = (size[0] - formatWidth) / 3;
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holder.add.getLayoutParams().width = (size[0] - formatWidth) / 3;
        holder.add.getLayoutParams().height = (size[0] - formatWidth) / 3;
        holder.add.setScaleType(ImageView.ScaleType.FIT_XY);

        // Positions below list.size() are photos; the one position equal to it is the add tile,
        // which exists only while fewer than nine photos are listed.
        if (position != list.size()) {
            Logger.d("position != list.size()");
            PhotoModel model = list.get(position);
            holder.add.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
            // A model whose original path is "default" gets no image load and no delete badge; any
            // other path is read as a local file.
            if (model.getOriginalPath().equals("default")) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                File f = new File(model.getOriginalPath());
                Glide.with(context).load(f).into(holder.img);
            }
        } else {
            Logger.d("position == list.size()");
            holder.add.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            if (position == 9) {
                holder.img.setVisibility(View.GONE);
            }
        }

        // The listener is set on every bind because a recycled view would otherwise keep the
        // listener, and so the position, of the row it was first built for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDelete.onPhotoDeleteClick(position);
            }
        });
        return convertView;
    }

    public interface PhotoDelete {
        void onPhotoDeleteClick(int position);
    }

    class ViewHolder {
        ImageView img;
        TextView delete;
        ImageView add;
    }
}
