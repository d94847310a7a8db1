/*
 * Builds a horizontal row in code: a 60dp square cover, the folder name, a count that takes the
 * leftover width, and a check mark. The constructor creates and adds the views once. update fills
 * them from an AlbumModel and can be called again when the row is reused. The cover is loaded with
 * Glide from the model's recent path, read as a local file.
 */
package com.project.common.photos;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.obj.AlbumModel;

import java.io.File;

/**
 * A row of the picture picker's folder list: the folder's newest picture, its name and count, and
 * a mark on the folder on show.
 */
public class AlbumItem extends LinearLayout {

    private final ImageView cover;
    private final TextView name;
    private final TextView count;
    private final TextView check;

    public AlbumItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // density turns dp into pixels. On a screen with density 2.0, the 8dp padding becomes 16
        // px and the cover 120 px square.
        float d = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * d);
        setPadding(pad, pad, pad, pad);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams((int) (60 * d), (int) (60 * d)));
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setPadding(pad, 0, pad, 0);
        addView(name);
        count = new TextView(context);
        count.setTextColor(Color.parseColor("#999999"));
        // Width 0 with weight 1 lets the count take all the space left after the cover and name,
        // pushing the check mark to the right end.
        addView(count, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        check = new TextView(context);
        check.setText("✓");
        check.setTextColor(Color.parseColor("#D7000F"));
        addView(check);
    }

    public void update(AlbumModel album) {
        Glide.with(getContext()).load(new File(album.getRecent())).centerCrop().into(cover);
        name.setText(album.getName());
        // The count is wrapped in parentheses, so 12 shows as (12).
        count.setText("(" + album.getCount() + ")");
        // INVISIBLE, not GONE, keeps the mark's space, so the row layout stays the same for
        // checked and unchecked folders.
        check.setVisibility(album.isCheck() ? VISIBLE : INVISIBLE);
    }
}
