/*
 * Shows the application's shared audio news list as a bottom dialog. onCreateView binds the views,
 * gives the list held by MyApplication to a PlaylistAdapter and marks the current entry through
 * changeIndex. onStart pins the dialog window to the bottom at full width. changeIndex can be
 * called again from outside whenever the player moves, and onDestroyView releases the view
 * bindings.
 */
package com.project.module_home.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.common.base.MyApplication;
import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.common.adapter.PlaylistAdapter;

import java.util.List;

/**
 * Bottom sheet listing the audio news the shared player plays in turn (the application's audio
 * list). The entry at the player's position is marked; tapping an entry plays it.
 */
public class AudioPlaylistDialogFragment extends DialogFragment {

    RecyclerView mRecyclerView;

    private PlaylistAdapter mAdapter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_playlist, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PlaylistAdapter(getContext());
        mAdapter.setList(MyApplication.getInstance().getmAudioNewsList());
        mRecyclerView.setAdapter(mAdapter);
        changeIndex();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // adjusted only when one exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Moves the mark to the entry the player is at now and scrolls it into view.
     */
    public void changeIndex() {
        // Before onCreateView there is no adapter, so a call from outside that comes too early
        // does nothing.
        if (mAdapter == null) {
            return;
        }
        int position = MyApplication.getInstance().getAudioNewsPosition();
        List<News> list = mAdapter.getList();
        // Every entry is reset, so only the one at the player's position stays selected; for
        // example position 2 of 5 entries selects only the third, and position -1 selects none.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
        // Scrolling is limited to valid positions, since a position of -1 or past the end has no
        // row to show.
        if (position >= 0 && position < list.size()) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    void onClose() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
