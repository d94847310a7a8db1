/*
 * Shows newspaper cover images from a list of header icons, sizes each cover from the screen
 * width, and opens the icon's link when a cover is tapped. Each item loads its cover with Glide
 * into a per-holder target that is cleared before reuse. The item at position 1 uses the icon's
 * second cover and second link instead of the first.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.lib_common.bean.init.HeaderRightHotIcon;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.utils.UrlUtils;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_home.R;
import com.selrovel.core.utils.AppContextUtils;

import java.util.List;

public class NewsPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HeaderRightHotIcon> icons;
    public NewsPaperAdapter(Context context, List<HeaderRightHotIcon> icons) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newspaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView imageView;
        /**
         * Current Glide target of this holder, kept so a recycled holder can cancel its previous
         * load.
         */
        SimpleTarget<Drawable> coverTarget;
        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            imageView = (ImageView) itemView.findViewById(R.id.iv_newspaper);
        }

        public void bind(final int position) {
            final HeaderRightHotIcon icon = icons.get(position);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Half of the screen width minus 68dp; e.g. a 1080px screen at density 3 gives (1080 -
            // 204) / 2 = 438px and a height of 438 * 454 / 308 = 645px, keeping a 308:454 shape.
            int w = (AppContextUtils.getScreenWidthPixels() - AppContextUtils.dip2px(68.0F))/2;
            int h = w * 454 / 308;
            layoutParams.width = w;
            layoutParams.height = h;
            imageView.setLayoutParams(layoutParams);
            // The container gets the same layout params object and so the same size.
            container.setLayoutParams(layoutParams);
            String linkCoverUrl = icon.link_cover_url;
            // Position 1 switches to the second cover and, on click, the second link; every other
            // position uses the first pair.
            if (position == 1) {
                linkCoverUrl = icon.link2_cover_url;
            }
            // Clearing the old target stops an earlier request from painting a stale cover into
            // this recycled view.
            if (coverTarget != null) {
                Glide.with(context).clear(coverTarget);
            }
            // Blanks the view until the new image arrives.
            imageView.setImageDrawable(null);
            coverTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(drawable);
                }
            };
            Glide.with(context).load(linkCoverUrl).into(coverTarget);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are ignored.
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    String link = icon.link;
                    if (position == 1) {
                        link = icon.link2;
                    }
                    // Adds the app_control parameter to the chosen link before navigating to it.
                    String to = UrlUtils.addParam(link, "app_control", "11001");
                    Nav.with(context).to(to);
                }
            });
        }
    }
}
