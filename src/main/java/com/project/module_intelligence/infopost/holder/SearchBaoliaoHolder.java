/*
 * Shows the expose results inside a search result list. A nested vertical RecyclerView lists the
 * matched IntellObj items, and a button opens SearchAllExposeActivity for the same keyword. The
 * constructor sets up the layout manager and a handler once. setData builds a new
 * BaoliaoPostAdapterV9 on each bind with that handler, then sets the button text and its click
 * listener.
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
import com.project.module_intelligence.infopost.activity.SearchAllExposeActivity;
import com.project.module_intelligence.infopost.adapter.BaoliaoPostAdapterV9;
import com.project.module_intelligence.infopost.obj.SearchInfoPostObj;

import java.util.List;

public class SearchBaoliaoHolder extends RecyclerView.ViewHolder {
    private BaoliaoPostAdapterV9 adapter;
    private RecyclerView item_search_baoliao_recycler;
    Handler handler;
    private TextView check_more_expose_btn;
    private Context mContext;

    public SearchBaoliaoHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        item_search_baoliao_recycler = itemView.findViewById(R.id.item_search_baoliao_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        item_search_baoliao_recycler.setLayoutManager(linearLayoutManager);
        // The callback returns true for every message, which marks any message the adapter sends
        // as handled with no further action.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return true;
            }
        });
        check_more_expose_btn = itemView.findViewById(R.id.check_more_expose_btn);
    }

    public void setData(List<IntellObj> intellObjList, final String keyword, SearchInfoPostObj currentSearchObj) {

        // A null list returns before anything is set, leaving the previous adapter, text and
        // listener in place.
        if (intellObjList == null) {
            return;
        }

        if (currentSearchObj != null) {
            // With an expose count of 25, the button shows "查看全部", then 25 inside a font colour
            // tag, then "条报料". Html.fromHtml renders the tag, so only the count is coloured.
            String expose_count_color = "<font color='#DE3535'>" + currentSearchObj.getExposeCount() + "</font>";
            String expose_count_end = "查看全部" + expose_count_color + "条报料";
            check_more_expose_btn.setText(Html.fromHtml(expose_count_end));
        } else {
            // Without a search object no count is shown, only the plain label.
            check_more_expose_btn.setText("查看全部");
        }

        // A fresh adapter each call replaces the old one, so the nested list shows only this
        // call's items.
        adapter = new BaoliaoPostAdapterV9(itemView.getContext(), handler, intellObjList, true);
        item_search_baoliao_recycler.setAdapter(adapter);

        check_more_expose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null) {
                    // The intent carries intelKind "3" and the keyword captured from this setData
                    // call, so a rebind with another keyword replaces the listener and its
                    // keyword.
                    Intent intent = new Intent(mContext, SearchAllExposeActivity.class);
                    intent.putExtra("intelKind", "3");
                    intent.putExtra("keyword", keyword);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
