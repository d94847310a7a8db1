package com.cyvirex.daily.module_home.ui.widget.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.bean.ai.AIQuestionBean;
import com.core.lib_common.bean.ai.AiStreamModel;
import com.core.lib_common.eventbean.AIRefreshObj;
import com.cyvirex.daily.module_home.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI chat's page: on top the example questions (a tap posts the question to the page on the
 * EventBus, 换一换 asks for other ones with an AIRefreshObj of type 1), below them the talk: each
 * question on the right, the reply's streamed lines on the left in one bubble until finishReply.
 */
public class AiManagerLayout extends LinearLayout {

    private final LinearLayout headerQuestions;
    private final LinearLayout talk;
    private List<AIQuestionBean> headerData;
    private TextView currentReply;

    public AiManagerLayout(Context context) {
        this(context, null);
    }

    public AiManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_ai_manager, this, true);
        headerQuestions = findViewById(R.id.ai_header_questions);
        talk = findViewById(R.id.ai_talk);
        findViewById(R.id.ai_header_refresh).setOnClickListener(
                v -> EventBus.getDefault().post(new AIRefreshObj(1, null)));
    }

    public List<AIQuestionBean> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(List<AIQuestionBean> data) {
        headerData = data;
        headerQuestions.removeAllViews();
        if (data == null) return;
        for (final AIQuestionBean bean : data) {
            TextView item = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_ai_header_question, headerQuestions, false);
            item.setText(bean.getQuestion());
            item.setOnClickListener(v -> EventBus.getDefault().post(bean));
            headerQuestions.addView(item);
        }
    }

    public void addQuestion(String question) {
        finishReply();
        talk.addView(bubble(R.layout.item_ai_question, question));
    }

    /** A line of the streamed reply: the reply's bubble grows by it. */
    public void addReply(AiStreamModel model) {
        if (model == null || TextUtils.isEmpty(model.getText())) return;
        if (currentReply == null) {
            currentReply = bubble(R.layout.item_ai_reply, model.getText());
            talk.addView(currentReply);
        } else {
            currentReply.append("\n" + model.getText());
        }
    }

    public void showError(AiStreamModel model) {
        finishReply();
        String text = model != null && !TextUtils.isEmpty(model.getText()) ? model.getText()
                : getContext().getString(R.string.ai_reply_failed);
        talk.addView(bubble(R.layout.item_ai_reply, text));
    }

    /** The reply is complete: the next line starts a new bubble. */
    public void finishReply() {
        currentReply = null;
    }

    public void release() {
        currentReply = null;
        talk.removeAllViews();
    }

    private TextView bubble(int layout, String text) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, talk, false);
        view.setText(text);
        return view;
    }
}
