/*
 * Shows newspaper items in a RecyclerView as cards made of a cover image and an audio image, each
 * sized from the screen width. Tapping the cover opens DigitalNewsPaperActivity with the item's
 * paper type, and tapping the audio image routes through ARouter to a web page with the item's URL
 * and name. The adapter keeps the caller's list reference, so the caller must notify it after
 * changing that list.
 */
package com.project.module_mine.user.newspaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.utils.ScreenUtils;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.activity.DigitalNewsPaperActivity;
import com.project.module_mine.user.newspaper.bean.NewsPaperBean;

import java.util.List;

public class NewsPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * getItemCount and setData read this list directly, so it must not be null and must match what
     * the adapter was last notified about.
     */
    private List<NewsPaperBean> mList;

    public NewsPaperAdapter(Context context, List<NewsPaperBean> mList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newspaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds the inner ViewHolder, whatever
        // the viewType.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static so that setData can read the adapter's list and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView iv_audio;
        ImageView iv_newspaper;

        public ViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.iv_audio = itemView.findViewById(R.id.iv_audio);
            this.iv_newspaper = itemView.findViewById(R.id.iv_newspaper);
        }

        /**
         * Sizes, loads and wires the row for the item at position, replacing the listeners set by
         * any earlier bind of this row.
         */
        public void setData(int position) {
            String img1 = mList.get(position).getPaperImg1();
            String img2 = mList.get(position).getPaperImg2();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_newspaper.getLayoutParams();
            // Half of the screen width left after 34 dp on each side; for example, with a 1080 px
            // screen and dip2px(68) returning 204, width is (1080 - 204) / 2 = 438.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(34 * 2)) / 2;
            // Keeps a 308:454 width-to-height ratio, multiplying before dividing so integer
            // division only truncates the end result: 454 * 438 / 308 = 645.
            int height = 454 * width / 308;
            params.width = width;
            params.height = height;
            iv_newspaper.setLayoutParams(params);
            // The same LayoutParams instance is given to the container, so it takes exactly the
            // image's size.
            container.setLayoutParams(params);
            // Loaded into the views themselves, so a rebind cancels the load of the row's earlier item.
            Glide.with(context).load(img2).into(iv_audio);
            Glide.with(context).load(img1).into(iv_newspaper);
            iv_newspaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DigitalNewsPaperActivity.class);
                    // The paper type is passed under the key "rankNum", the same name
                    // NewsPagerContentsFragment uses for its argument.
                    intent.putExtra("rankNum", mList.get(position).getPaperType());
                    context.startActivity(intent);
                }
            });
            iv_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The routed page gets the item's URL and name, with "backtomain" set to
                    // false.
                    ARouter.getInstance().build("/module_home/AdActivity")
                            .withString("url", mList.get(position).getPaperUrl())
                            .withString("title", mList.get(position).getPaperName())
                            .withBoolean("backtomain",false)
                            .navigation(context);

                }
            });
        }
    }
}
