/*
 * Renders a list of QuickServiceBean cards by using each bean's card id directly as the
 * RecyclerView view type. getItemViewType returns that id, or -1 if reading it throws.
 * onCreateViewHolder matches the id against CardType values to inflate a layout and build one of
 * eleven holder classes, falling back to DefaultHolder. onBindViewHolder then dispatches on the
 * holder's runtime class and calls its fillData with the bean at that position. Both listeners are
 * handed to holders only when the holders are built, so they need to be set before the list first
 * lays out.
 */
package com.project.module_home.headlineview.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.QuickServiceBean;
import com.project.module_home.R;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.holder.BlindDateViewHolder;
import com.project.module_home.headlineview.holder.BoardViewHolder;
import com.project.module_home.headlineview.holder.InfoHeadlineViewHolder;
import com.project.module_home.headlineview.holder.QuestionYdViewHolder;
import com.project.module_home.headlineview.holder.SearchReporterViewHolder;
import com.project.module_home.headlineview.holder.SubscribeViewHolder;
import com.project.module_home.headlineview.holder.TodayNewsViewHolder;
import com.project.module_home.headlineview.holder.TopicSquareViewHolder;
import com.project.module_home.headlineview.holder.VolunteerViewHolder;
import com.project.module_home.headlineview.holder.YdKnowViewHolder;
import com.project.module_home.headlineview.holder.YdVoiceViewHolder;
import com.project.module_home.holder.DefaultHolder;

import java.util.List;

public class QuickServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater ;
    /**
     * The caller's list reference is kept, so changes the caller makes to it are read by later
     * counts and binds.
     */
    private List<QuickServiceBean> dataList;
    private Activity activity;
    /**
     * Copied into each holder at construction; replacing it later does not reach holders that
     * already exist.
     */
    private ItemClickListener itemClickListener;
    private TopicChooseClickListener topicChooseClickListener;

    /**
     * The activity is used only to obtain the inflater.
     */
    public QuickServiceAdapter(Activity activityContext, List<QuickServiceBean> data) {
        inflater = LayoutInflater.from(activityContext);
        dataList = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTopicChooseClickListener(TopicChooseClickListener topicChooseClickListener) {
        this.topicChooseClickListener = topicChooseClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // Here `i` is the card id returned by getItemViewType. For example, a bean whose card id
        // equals QUESTION_YD_TYPE.getIntValue() gets item_question_yd_service and
        // holder.QuestionYdViewHolder.
        if (i == CardType.SEARCH_REPORTER_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_search_reporter_service, viewGroup, false);
            holder = new SearchReporterViewHolder(view, itemClickListener);
        } else if (i == CardType.QUESTION_YD_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_question_yd_service, viewGroup, false);
            holder = new QuestionYdViewHolder(view, itemClickListener);
        } else if (i == CardType.YD_KNOW_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_yd_know_service, viewGroup, false);
            holder = new YdKnowViewHolder(view, itemClickListener);
        } else if (i == CardType.SUBSCRIBE_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_subscribe_service, viewGroup, false);
            holder = new SubscribeViewHolder(view, itemClickListener);
        } else if (i == CardType.VOLUNTEER_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_volunteer_service, viewGroup, false);
            holder = new VolunteerViewHolder(view, itemClickListener);
        } else if (i == CardType.BLIND_DATE_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_blind_date_service, viewGroup, false);
            holder = new BlindDateViewHolder(view, itemClickListener);
        } else if (i == CardType.YD_VOICE_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_voice_service, viewGroup, false);
            holder = new YdVoiceViewHolder(view, itemClickListener);
        }else  if (i == CardType.TODAY_NEWS_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_today_news_service, viewGroup, false);
            holder = new TodayNewsViewHolder(view, itemClickListener);
        } else  if (i == CardType.TOPIC_SQUARE_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_topic_square_service, viewGroup, false);
            // The topic-square holder is the only one that also receives the topic-choose
            // listener.
            holder = new TopicSquareViewHolder(view, itemClickListener,topicChooseClickListener);
        } else if (i == CardType.INFO_HEADLINE_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_info_headline_service, viewGroup, false);
            holder = new InfoHeadlineViewHolder(view, itemClickListener);
        } else if (i == CardType.BOARD_TYPE.getIntValue()) {
            View view = inflater.inflate(R.layout.item_board_service, viewGroup, false);
            holder = new BoardViewHolder(view, itemClickListener);
        } else {
            // Inflating with a null parent drops the root layout params declared in empty_holder.
            View view = inflater.inflate(R.layout.empty_holder, null);
            holder = new DefaultHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuickServiceBean bean = dataList.get(i);
        // The dispatch is by holder class, not by view type. A holder type added to
        // onCreateViewHolder also needs a branch here, or it is created but never filled.
        if (viewHolder instanceof SearchReporterViewHolder) {
            ((SearchReporterViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof QuestionYdViewHolder) {
            ((QuestionYdViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof YdKnowViewHolder) {
            ((YdKnowViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof SubscribeViewHolder) {
            ((SubscribeViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof VolunteerViewHolder) {
            ((VolunteerViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof BlindDateViewHolder) {
            ((BlindDateViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof YdVoiceViewHolder) {
            ((YdVoiceViewHolder) viewHolder).fillData(bean);
        }else  if (viewHolder instanceof TodayNewsViewHolder) {
            ((TodayNewsViewHolder) viewHolder).fillData(bean);
        } else  if (viewHolder instanceof TopicSquareViewHolder) {
            ((TopicSquareViewHolder) viewHolder).fillData(bean);
        }else if (viewHolder instanceof InfoHeadlineViewHolder) {
            ((InfoHeadlineViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof BoardViewHolder) {
            ((BoardViewHolder) viewHolder).fillData(bean);
        } else if (viewHolder instanceof DefaultHolder) {
            ((DefaultHolder) viewHolder).fillData();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception while reading the id returns -1. This covers a null list, an out-of-range
        // position or a null bean, and routes the row to DefaultHolder.
        int cardId = 0;
        try {
            cardId = dataList.get(position).getCardId();
        } catch (Exception e) {
            e.printStackTrace();
            cardId = -1;
        }
        return cardId;
    }

    /**
     * Receives the bean and its subscription flag as it stands after a successful toggle.
     */
    public interface ItemClickListener {
        public void onItemClick(QuickServiceBean obj,boolean isSubscribe);
    }

    /**
     * Fired with no arguments; only the topic-square holder is given this listener.
     */
    public interface TopicChooseClickListener {
        public void onTopicChooseClick();
    }
}
