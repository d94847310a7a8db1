/*
 * Lists the videos on the device in a three-column grid so one can be chosen for the album whose
 * id arrives in the innerId extra. initView fills files synchronously through loadVideos before
 * the empty hint and the adapter are set up, and hands the album id to SelectVideoAdapter along
 * with the list.
 */
package com.project.module_video.recommend.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.obj.MediaBean;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.SelectVideoAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks a video of the phone for an album (innerId: the album id): the videos of the media store,
 * newest first; a tap hands the video to the trimmer (SelectVideoAdapter) and closes this screen.
 */
public class LomoVideoRecordActivity extends BaseActivity implements View.OnClickListener {

    private final ArrayList<MediaBean> files = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lomo_video_record);
        hideSupportActionBar();
        ImageButton btnBack = findViewById(R.id.btn_back);
        TextView txtTitle = findViewById(R.id.txt_title);
        TextView tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvVideo = findViewById(R.id.rv_select_video);
        txtTitle.setText(R.string.video_select_title);
        btnBack.setOnClickListener(this);
        // Must run before the empty check and the adapter, which both read files; the media query
        // runs on the calling thread.
        loadVideos();
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        rvVideo.setAdapter(new SelectVideoAdapter(this, files, getIntent().getStringExtra("innerId")));
    }

    private void loadVideos() {
        // The order here gives column 0 the file path and column 1 the duration, the indexes read
        // in the loop.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // The query can return a null cursor, in which case the loop ends at once and files
            // stays empty; try-with-resources closes a non-null cursor.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists on disk, are skipped.
                if (path == null || !new File(path).exists()) continue;
                MediaBean bean = new MediaBean();
                bean.setPath(path);
                // The duration is kept as a decimal string of the stored milliseconds, e.g. 15000
                // becomes "15000".
                bean.setDuration(String.valueOf(cursor.getLong(1)));
                files.add(bean);
            }
        } catch (SecurityException e) {
            // Without the storage permission the list stays empty.
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
