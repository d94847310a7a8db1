/*
 * Renders a list of comment items as a vertical stack of text lines, and each setDatas call
 * rebuilds all of them. Each line joins the poster's name, an optional " 回复 " plus the replied-to
 * name, then ": " and the content. The names are coloured through a span. Taps and long presses go
 * to the two listeners with the item's index in the list. The listeners are read when the event
 * happens, so they can be set before or after setDatas.
 */
package com.project.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.obj.CommentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies under a comment, one line each: "name: text" or "name 回复 other: text", names in
 * blue. Taps and long presses report the line's position.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private static final int NAME_COLOR = Color.parseColor("#4A6A9B");

    /**
     * setDatas keeps the list it is given, and getDatas returns that same list; changing it does
     * not redraw anything until setDatas is called again.
     */
    private List<CommentItem> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public List<CommentItem> getDatas() {
        return datas;
    }

    public void setDatas(List<CommentItem> datas) {
        // A null list becomes an empty one, so neither the loop nor getDatas ever sees null.
        this.datas = datas == null ? new ArrayList<CommentItem>() : datas;
        // The old lines are dropped before the new ones are added, so repeated calls do not pile
        // up lines.
        removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) addView(line(i, this.datas.get(i)));
    }

    private TextView line(final int position, CommentItem item) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        // This is 3 dp in pixels: at density 2.0 it gives 6 px above and below the line.
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A null user gives an empty name, and the line then starts with ": ".
        appendName(sb, item.getUser() == null ? "" : item.getUser().getName());
        // The reply part is added only when the target user exists and has a non-empty name.
        if (item.getToReplyUser() != null && item.getToReplyUser().getName() != null && !item.getToReplyUser().getName().isEmpty()) {
            sb.append(" 回复 ");
            appendName(sb, item.getToReplyUser().getName());
        }
        sb.append(": ").append(item.getContent() == null ? "" : item.getContent());
        tv.setText(sb);
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        tv.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onItemLongClick(position);
            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
        });
        return tv;
    }

    private static void appendName(SpannableStringBuilder sb, String name) {
        // The span covers only the characters just appended; an empty name gives a zero-length
        // span.
        int start = sb.length();
        sb.append(name == null ? "" : name);
        sb.setSpan(new ForegroundColorSpan(NAME_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
