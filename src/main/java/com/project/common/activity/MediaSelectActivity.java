/*
 * Lists the device's videos in a grid and hands the chosen one on. MediaStore is queried on a pool
 * thread, and the result replaces the list on the UI thread. A tap makes a cover frame in the
 * background, posts the event and closes. The adapter reads the videos field directly, so the list
 * is changed only on the UI thread and is followed by notifyDataSetChanged.
 */
package com.project.common.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.eventObj.VideoInfoEvent;
import com.project.common.obj.MediaBean;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.project.common.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a video of the device for an upload: the chosen video and a cover frame saved beside the
 * app's files go out as a VideoInfoEvent, then the screen closes.
 */
@Route(path = "/common/MediaSelectActivity")
public class MediaSelectActivity extends BaseActivity {

    /**
     * Backs the adapter and stays empty until the query returns.
     */
    private final List<MediaBean> videos = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public int setContentView() {
        return R.layout.common_activity_media_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("选择视频");
        GridView grid = findViewById(R.id.media_select_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return videos.size();
            }

            @Override
            public MediaBean getItem(int position) {
                return videos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one, so each call rebinds both the
                // thumbnail and the duration.
                View cell = convertView != null ? convertView
                        : LayoutInflater.from(MediaSelectActivity.this).inflate(R.layout.common_item_media, parent, false);
                MediaBean video = videos.get(position);
                Glide.with(MediaSelectActivity.this).load(new File(video.getPath())).centerCrop()
                        .into((ImageView) cell.findViewById(R.id.media_item_image));
                ((TextView) cell.findViewById(R.id.media_item_text)).setText(Utils.generateTime(parse(video.getDuration())));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        // Clicks read from the same list the adapter shows, so the position matches the cell.
        grid.setOnItemClickListener((parent, view, position, id) -> choose(videos.get(position)));
        GlobalThreadManager.runInThreadPool(() -> {
            final List<MediaBean> found = query();
            GlobalThreadManager.runInUiThread(() -> {
                videos.clear();
                videos.addAll(found);
                adapter.notifyDataSetChanged();
                // The empty view shows only when the query found no existing file.
                findViewById(R.id.media_select_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    /**
     * Durations travel as strings in MediaBean; a null or non-numeric one becomes 0.
     */
    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device's videos, newest first. */
    private List<MediaBean> query() {
        List<MediaBean> list = new ArrayList<>();
        // Asks only for the file path (column 0) and the duration in milliseconds (column 1),
        // newest additions first; try-with-resources closes the cursor.
        try (Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once, giving an empty list.
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                // Rows whose file is gone are skipped, so the grid shows only files that exist
                // now.
                if (path == null || !new File(path).exists()) continue;
                MediaBean bean = new MediaBean();
                bean.setPath(path);
                bean.setDuration(String.valueOf(c.getLong(1)));
                list.add(bean);
            }
        } catch (Exception e) {
            // Any failure keeps the rows read so far and tells the user.
            ToastTool.showToast("读取视频失败");
        }
        return list;
    }

    private void choose(final MediaBean video) {
        GlobalThreadManager.runInThreadPool(() -> {
            String thumb = "";
            // The frame is taken on a pool thread; if none comes back, thumb stays empty and the
            // event still goes out.
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                // A timestamped name in the cache directory keeps one choice from overwriting an
                // earlier cover.
                File file = new File(getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
                    thumb = file.getAbsolutePath();
                } catch (Exception ignored) {
                }
            }
            // The lambda needs an effectively final copy of thumb.
            final String thumbPath = thumb;
            GlobalThreadManager.runInUiThread(() -> {
                // Posted before finish, so a registered subscriber gets the video path and the
                // cover path, which is an empty string when saving failed.
                EventBus.getDefault().post(new VideoInfoEvent(video.getPath(), thumbPath));
                finish();
            });
        });
    }
}
