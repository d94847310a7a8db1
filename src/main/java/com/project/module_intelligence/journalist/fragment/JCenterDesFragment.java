package com.project.module_intelligence.journalist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;
import com.project.module_intelligence.journalist.adapter.JCenterDesAdapter;
import com.project.module_intelligence.journalist.obj.JournalistDesObj;

import java.util.List;

/**
 * The "简介" tab of a user centre: self introduction, signature and labels. The centre hands the
 * text over through setTvDes, usually before the pager has created the view, so the text is kept
 * and shown once the view exists.
 */
public class JCenterDesFragment extends Fragment {
    private JCenterDesAdapter adapter;
    private JournalistDesObj desObj;

    public JCenterDesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jcenter_des, container, false);
        RecyclerView rv = root.findViewById(R.id.recycle_view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new JCenterDesAdapter();
        rv.setAdapter(adapter);
        if (desObj != null) {
            adapter.setTop(desObj);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /**
     * Shows the introduction, signature and labels; a null text shows as empty.
     */
    public void setTvDes(String des, String sign, List<String> lableList) {
        desObj = new JournalistDesObj(des == null ? "" : des, sign == null ? "" : sign, lableList);
        if (adapter != null) {
            adapter.setTop(desObj);
        }
    }
}
