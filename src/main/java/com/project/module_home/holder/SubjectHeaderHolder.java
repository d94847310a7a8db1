/*
 * Binds a SubjectHeaderData into the header row of a subject list. The header shows the content
 * text, a read-count label, a line image sized to the text, and the subject's tag strings. The
 * constructor fixes the header container's size from the screen width and gives the tag
 * RecyclerView a wrapping, row-based flexbox layout. fillData then fills the views and pushes the
 * same tag list into three containers: a FlowLayout, a FlexboxLayout, and the RecyclerView through
 * TagDataAdapter. Taps in the FlowLayout and the RecyclerView go to the SubjectHeaderCallback
 * given to setmCallback, which may be set after fillData because the listeners read mCallback at
 * click time.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.module_home.R;
import com.project.module_home.adapter.SubjectTagAdapter;
import com.project.module_home.subscribeview.obj.SubjectHeaderData;
import com.project.module_home.view.NonScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class SubjectHeaderHolder extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Holds the labels of the last bound subject; it is replaced on each fillData call and read by
     * the flow-layout click handler.
     */
    private List<String> mTagsList = new ArrayList<>();
    private SubjectTagAdapter mAdapter;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    /**
     * Receives tag taps; while it is null, taps are ignored.
     */
    private SubjectHeaderCallback mCallback;

    public FrameLayout flContainer;
    private TextView subject_content_text;
    private TextView tv_subject_count;

    private ImageView subject_line_img;
    private FlexboxLayout flexboxLayout;
    private NonScrollGridView subject_tag_grid;
    private FlowLayout subject_tag_grid1;
    private RecyclerView subject_tag_rv;
    public LinearLayout subject_header_lay;
    public TextView tvContent;

    public SubjectHeaderHolder(final View view) {
        super(view);
        context = view.getContext();
        flContainer = view.findViewById(R.id.fl_subject_head);
        subject_content_text = view.findViewById(R.id.subject_content_text);
        subject_line_img = view.findViewById(R.id.subject_line_img);
        tv_subject_count = view.findViewById(R.id.tv_subject_count);
        flexboxLayout = view.findViewById(R.id.flexboxLayout);
        subject_tag_grid = view.findViewById(R.id.subject_tag_grid);
        subject_tag_grid1 = view.findViewById(R.id.subject_tag_grid1);
        subject_tag_rv = view.findViewById(R.id.subject_tag_rv);
        subject_header_lay = view.findViewById(R.id.subject_header_lay);

        // Tags in the RecyclerView flow left to right, wrap onto new rows, and start each row at
        // the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        subject_tag_rv.setLayoutManager(manager);

        // The cast requires flContainer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer arithmetic runs left to right: on a 1080-pixel-wide screen, 1080*60/75 = 864,
        // then *3/4 = 648, and then the ScreenUtils.dip2px(75) value is subtracted.
        layoutParams.height = ScreenUtils.getScreenWidth() * 60 / 75 * 3 / 4 - ScreenUtils.dip2px(75);
        flContainer.setLayoutParams(layoutParams);
    }

    public void fillData(SubjectHeaderData subject) {
        subject_content_text.setText(subject.getContent());
        // A null or empty count hides the label but keeps its space, because INVISIBLE is used
        // rather than GONE.
        if (!TextUtils.isEmpty(subject.getView_count())) {
            // A count that already contains 万 is preformatted text, so it is shown as given and is
            // always visible.
            if (subject.getView_count().contains("万")) {
                tv_subject_count.setText("专题阅读量 " + subject.getView_count());
                tv_subject_count.setVisibility(View.VISIBLE);
            } else {
                int count = 0;
                try {
                    // Plain numbers are parsed; for example, "850" gives 850 and stays hidden,
                    // while "2300" is shown.
                    count = Integer.parseInt(subject.getView_count());
                } catch (Exception e) {
                    // a non-numeric count is shown as 0
                }
                tv_subject_count.setText("专题阅读量 " + count);
                // Counts below 1000, including unparseable ones that fall back to 0, are hidden
                // with INVISIBLE so the layout does not shift.
                if (count < 1000) {
                    tv_subject_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_subject_count.setVisibility(View.VISIBLE);
                }
            }
        } else {
            tv_subject_count.setVisibility(View.INVISIBLE);
        }
        // The text height is known only after layout, so the line image is sized in a
        // global-layout callback; each fillData call registers a new listener.
        subject_content_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = subject_content_text.getHeight();
                // The listener unregisters itself so it runs once; otherwise it would fire on
                // every later layout pass.
                subject_content_text.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) subject_line_img.getLayoutParams();
                lp.height = height;
                // The line's height matches the text, and left and top margins from
                // ScreenUtils.dip2px(7) and dip2px(5) place it beside the text.
                lp.setMargins(ScreenUtils.dip2px(7), ScreenUtils.dip2px(5), 0, 0);
                subject_line_img.setLayoutParams(lp);
            }
        });
        mTagsList = subject.getmLabels();
        if (mTagsList != null && mTagsList.size() > 0) {
            subject_tag_grid1.setVisibility(View.GONE);
            // Items use item_tv2 with the label in item_subject_tag_text, the same layout the
            // other two tag containers use.
            flowLayoutAdapter = new FlowLayoutAdapter<String>(mTagsList) {
                @Override
                public void bindDataToView(ViewHolder holder, int position, String data) {
                    holder.setText(R.id.item_subject_tag_text, data);
                }

                @Override
                public int getItemLayoutID(int position, String data) {
                    return R.layout.item_tv2;
                }

                @Override
                public void onItemClick(int position, String data) {
                    // The label is read from the field at click time, so a later fillData changes
                    // which list is indexed.
                    if (mCallback != null)
                        mCallback.onSubjectItemClick(mTagsList.get(position));
                }
            };
            subject_tag_grid1.setAdapter(flowLayoutAdapter);
            flowLayoutAdapter.notifyDataSetChanged();
        } else {
            subject_tag_grid1.setVisibility(View.GONE);
        }

        // The layout is cleared first because a recycled holder is rebound; without this, tags
        // from earlier subjects would pile up.
        flexboxLayout.removeAllViews();
        if (mTagsList != null) {
            for (int i = 0; i < mTagsList.size(); i++) {
                // Each inflated root is cast to TextView, so item_tv2 must have a TextView as its
                // root view.
                TextView tv = (TextView) View.inflate(context, R.layout.item_tv2, null);
                tv.setText(mTagsList.get(i));
                flexboxLayout.addView(tv);
            }
        }

        if (mTagsList != null && mTagsList.size() > 0) {
            // A new adapter is built on each bind; the cast needs the holder's context to be an
            // Activity, otherwise it throws ClassCastException.
            TagDataAdapter dataAdapter = new TagDataAdapter((Activity) context, mTagsList);
            subject_tag_rv.setAdapter(dataAdapter);
            subject_tag_rv.setVisibility(View.VISIBLE);
        } else {
            subject_tag_rv.setVisibility(View.GONE);
        }
    }

    public void setmCallback(SubjectHeaderCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface SubjectHeaderCallback {
        void onSubjectItemClick(String tag);
    }

    /**
     * Shows one tag per item in the flexbox RecyclerView and sends taps through the holder's
     * mCallback.
     */
    public class TagDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private final Activity activity;

        private List<String> dataList;

        public TagDataAdapter(Activity activity, List<String> dataList) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
            this.dataList = dataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = inflater.inflate(R.layout.item_tv2, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(position);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty adapter instead of a NullPointerException.
            return null == dataList ? 0 : dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_tag;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_tag = itemView.findViewById(R.id.item_subject_tag_text);
            }

            public void setData(final int position) {

                tv_tag.setText(dataList.get(position));
                // The listener is replaced on each bind and captures the bound position, so a tap
                // reports the label at that position in dataList.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mCallback != null)
                            mCallback.onSubjectItemClick(dataList.get(position));
                    }
                });
            }
        }
    }
}
