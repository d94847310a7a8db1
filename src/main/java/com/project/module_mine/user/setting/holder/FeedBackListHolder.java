/*
 * Binds one row of the feedback list. It picks the row background by position, shows a leading
 * image icon for entries flagged "1", and opens the chat screen for that entry on tap.
 */
package com.project.module_mine.user.setting.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;
import com.project.module_mine.user.setting.activity.FeedBackChat;
import com.project.module_mine.user.setting.bean.FeedBackObj;

public class FeedBackListHolder extends RecyclerView.ViewHolder {
    Context context;
    LinearLayout layout;
    TextView content;
    TextView tm;
    ImageView iv_flag;

    public FeedBackListHolder(View v) {
        super(v);
        // The view's context is kept so fillData can reach resources and start the chat activity.
        context = v.getContext();
        layout = v.findViewById(R.id.layout);
        content = v.findViewById(R.id.feedback_content);
        tm = v.findViewById(R.id.feedback_tm);
        iv_flag = v.findViewById(R.id.iv_flag);
    }


    /**
     * isFirst picks a plain white background; other rows use the drawable with a bottom line,
     * which separates them from the row above.
     */
    public void fillData(FeedBackObj obj, boolean isFirst) {
        if (isFirst) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            layout.setBackgroundResource(R.drawable.rect_bottom_line_padding_bg);
        }

        if (obj.getImg_flag().equals("1")) {
            // INVISIBLE still reserves the flag view's space while hiding it, whereas GONE removes
            // it from layout, so flagged rows keep the extra width.
            iv_flag.setVisibility(View.INVISIBLE);

        } else {
            iv_flag.setVisibility(View.GONE);
        }


        Drawable imgicon = null;
        if (obj.getImg_flag().equals("1")) {
            imgicon = context.getResources().getDrawable(R.mipmap.mine_fb_list_icon);

        }
        // Passing null when the flag is not "1" clears an icon left over from an earlier binding
        // of this recycled row.
        content.setCompoundDrawablesWithIntrinsicBounds(imgicon, null, null, null);
        content.setText(obj.getContent());

        tm.setText(obj.getPublish_time());

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry id travels as the "feed_id" extra; a new listener replaces the old one
                // on every bind, so each tap opens the currently bound entry.
                context.startActivity(new Intent(context, FeedBackChat.class).putExtra("feed_id", obj.getContent_id()));
            }
        });
    }
}
