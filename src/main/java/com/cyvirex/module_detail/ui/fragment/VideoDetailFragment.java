package com.cyvirex.module_detail.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.NewsTitleBean;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.adapter.NewsDetailAdapter;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.selrovel.core.recycleView.DetailLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail under a video (argument "fragment_detail_bean"): the article's title and its page.
 */
public class VideoDetailFragment extends Fragment {

    private NewsDetailAdapter detailAdapter;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_detail_fragment_video_detail, container, false);
        recyclerView = view.findViewById(R.id.rv_content);
        DraftDetailBean bean = getArguments() == null ? null : (DraftDetailBean) getArguments().getSerializable("fragment_detail_bean");
        if (bean != null && bean.getArticle() != null) {
            recyclerView.setLayoutManager(new DetailLayoutManager(getContext()));
            List<Object> list = new ArrayList<>();
            list.add(new NewsTitleBean(bean));
            list.add(new NewsWebBean(bean));
            detailAdapter = new NewsDetailAdapter(recyclerView, bean, list, true);
            recyclerView.setAdapter(detailAdapter);
        }
        return view;
    }

    public NewsDetailAdapter getDetailAdapter() {
        return detailAdapter;
    }

    /** The page's own video plays in the article's page. */
    public NewsDetailWebViewHolder getVideoHolder() {
        return detailAdapter == null ? null : detailAdapter.getWebViewHolder();
    }

    public NewsDetailWebViewHolder getWebViewHolder() {
        return getVideoHolder();
    }

    /** A list of comments under the article that a posted comment refreshes. */
    public interface CommentHolder {
        void refresh();
    }

    /** The video's detail lists no comments (its page's comment tab does): no holder to refresh. */
    public CommentHolder getCommentHolder() {
        return null;
    }

    /** The article's text at sizeScale of its standard size. */
    public void setTextSize(float sizeScale) {
        if (getVideoHolder() != null) getVideoHolder().setTextSize(sizeScale);
    }

    /** How far the player over the list has moved away: the list follows it. */
    public void setScrollOffset(float offset) {
        if (recyclerView != null) recyclerView.setTranslationY(offset);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailAdapter != null) detailAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailAdapter != null) detailAdapter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (detailAdapter != null) detailAdapter.onDestroy();
    }
}
