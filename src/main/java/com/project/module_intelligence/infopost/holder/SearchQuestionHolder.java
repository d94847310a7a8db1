/*
 * Shows one search-result row with matching questions in a nested vertical list and a button that
 * opens the full question results. The constructor sets up the nested list's layout manager and a
 * handler once. Each setData call builds a new adapter from the list and that handler, sets the
 * button label from the counts object, and replaces the click listener so it uses the current
 * keyword.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.IntellObj;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.SearchAllQuestionActivity;
import com.project.module_intelligence.infopost.adapter.QuestionPostAdapterV9;
import com.project.module_intelligence.infopost.obj.SearchInfoPostObj;

import java.util.List;

public class SearchQuestionHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private RecyclerView item_search_question_recycler;
    private QuestionPostAdapterV9 adapter;
    /**
     * Created once per holder and passed to every adapter that setData builds.
     */
    Handler handler;
    private TextView check_more_question_btn;

    public SearchQuestionHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        item_search_question_recycler = itemView.findViewById(R.id.item_search_question_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        item_search_question_recycler.setLayoutManager(layoutManager);

        // Messages from the adapter are consumed without further handling
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                return true;
            }
        });
        check_more_question_btn = itemView.findViewById(R.id.check_more_question_btn);
    }

    public void setData(List<IntellObj> list,String keyword,SearchInfoPostObj obj){
        // A null list returns before anything changes, so a recycled holder keeps the previous
        // row's adapter, label and listener.
        if (list == null)return;
        if(obj!=null) {
            // Html.fromHtml parses the font tag, so only the question count is drawn in the tag's
            // color inside the label.
            String content = "查看全部<font color='#DE3535'>" + obj.getQuestionCount() + "</font>条问答";
            check_more_question_btn.setText(Html.fromHtml(content));
        } else{
            // Without a counts object, the label is the plain text with no number.
            check_more_question_btn.setText("查看全部");
        }

        adapter = new QuestionPostAdapterV9(itemView.getContext(),handler,list,true);
        item_search_question_recycler.setAdapter(adapter);

        // Setting the listener again on each bind makes the closure capture this call's keyword
        // instead of one from an earlier row.
        check_more_question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchAllQuestionActivity.class);
                // This screen gets "2" as the intelKind extra, while the share holder sends "1"
                // under the same key.
                intent.putExtra("intelKind","2");
                intent.putExtra("keyword",keyword);
                mContext.startActivity(intent);
            }
        });
    }
}
