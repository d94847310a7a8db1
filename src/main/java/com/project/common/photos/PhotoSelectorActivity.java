/*
 * Lets the user tick device pictures, folder by folder, up to a cap, starting from any photos
 * already chosen by the caller. AlbumController supplies folder and picture lists; both are
 * fetched on GlobalThreadManager's pool and applied on the UI thread. Grid taps add or remove
 * entries in the selected list. That list drives each cell's check mark and the finish button's
 * counter. Preview hands the list to PhotoPreviewActivity, and finish returns it as the "photos"
 * result extra with RESULT_OK.
 */
package com.project.common.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.project.common.R;
import com.project.common.adapter.AlbumAdapter;
import com.project.common.base.BaseActivity;
import com.project.common.obj.AlbumModel;
import com.project.common.obj.PhotoModel;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "key_max" pictures of the device ("selected" are ticked at the start), by folder;
 * "完成" returns them as "photos", "预览" shows them.
 */
@Route(path = "/common/PhotoSelectorActivity")
public class PhotoSelectorActivity extends BaseActivity {

    public static final String KEY_MAX = "key_max";
    public static final String KEY_SELECTED = "selected";
    public static final String KEY_PHOTOS = "photos";

    /**
     * Default cap; initView overwrites it with the intent value, which also defaults to 9.
     */
    private int max = 9;
    /**
     * Holds copies of the chosen photos, never the grid's own objects. The contains and remove
     * calls therefore match grid entries against these copies through PhotoModel's equals.
     */
    private final ArrayList<PhotoModel> selected = new ArrayList<>();
    /**
     * Pictures of the folder now on screen, read by PhotoAdapter. Each load replaces its whole
     * content in place.
     */
    private final List<PhotoModel> shown = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private Button finishButton;
    private TextView albumText;
    private ListView albumList;
    private AlbumController controller;

    @Override
    public int setContentView() {
        return R.layout.common_activity_photo_selector;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("选择图片");
        max = getIntent().getIntExtra(KEY_MAX, 9);
        ArrayList<PhotoModel> given = getIntent().getParcelableArrayListExtra(KEY_SELECTED);
        if (given != null) {
            // Skips null entries and entries without a path. Each entry that is kept becomes a
            // fresh PhotoModel built from its path with the flag true.
            for (PhotoModel p : given) if (p != null && p.getOriginalPath() != null) selected.add(new PhotoModel(p.getOriginalPath(), true));
        }
        controller = new AlbumController(this);
        GridView grid = findViewById(R.id.photo_selector_grid);
        photoAdapter = new PhotoAdapter();
        grid.setAdapter(photoAdapter);
        // The grid position indexes shown, which is the list the adapter draws from.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(shown.get(position)));
        albumText = findViewById(R.id.photo_selector_album);
        albumList = findViewById(R.id.photo_selector_albums);
        albumText.setOnClickListener(v -> showAlbums());
        findViewById(R.id.photo_selector_preview).setOnClickListener(v -> preview());
        finishButton = findViewById(R.id.photo_selector_finish);
        finishButton.setOnClickListener(v -> done());
        // Sets the counter before any pictures load. For example, 2 preselected with a cap of 9
        // shows "完成(2/9)".
        updateCount();
        load(null);
    }

    /** Loads the pictures of a folder (null: the newest of all) off the main thread. */
    private void load(final String folder) {
        // The picture query runs on the pool. Only the UI-thread callback touches shown, because
        // the adapter reads that list on the UI thread.
        GlobalThreadManager.runInThreadPool(() -> {
            final List<PhotoModel> photos = folder == null ? controller.getCurrent() : controller.getAlbum(folder);
            GlobalThreadManager.runInUiThread(() -> {
                // Clears and refills the same list instead of assigning a new one, because
                // PhotoAdapter reads the field directly.
                shown.clear();
                shown.addAll(photos);
                photoAdapter.notifyDataSetChanged();
            });
        });
    }

    private void showAlbums() {
        // A second tap on the folder label only hides the open list.
        if (albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
            return;
        }
        // Re-queries the folders each time the list is opened, so the list reflects current device
        // contents.
        GlobalThreadManager.runInThreadPool(() -> {
            final List<AlbumModel> albums = controller.getAlbums();
            GlobalThreadManager.runInUiThread(() -> {
                // The adapter gets a shallow copy in the same order. Positions from clicks
                // therefore index albums correctly, and setCheck changes the same objects the
                // adapter shows.
                albumList.setAdapter(new AlbumAdapter(this, new ArrayList<>(albums)));
                albumList.setOnItemClickListener((parent, view, position, id) -> {
                    // Clears every check first, so only the tapped folder stays checked.
                    for (AlbumModel a : albums) a.setCheck(false);
                    AlbumModel album = albums.get(position);
                    album.setCheck(true);
                    albumText.setText(album.getName());
                    albumList.setVisibility(View.GONE);
                    // The first entry loads with null, which goes through controller.getCurrent();
                    // every other entry loads by folder name.
                    load(position == 0 ? null : album.getName());
                });
                albumList.setVisibility(View.VISIBLE);
            });
        });
    }

    private void toggle(PhotoModel photo) {
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() >= max) {
            ToastTool.showToast("最多选择" + max + "张图片");
            return;
        } else {
            // Stores a copy with the flag true, matching how initView stores preselected photos.
            selected.add(new PhotoModel(photo.getOriginalPath(), true));
        }
        // Redraws so the check marks follow the change, then refreshes the counter.
        photoAdapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        finishButton.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void preview() {
        if (selected.isEmpty()) {
            ToastTool.showToast("请先选择图片");
            return;
        }
        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        // Previews only the ticked photos, starting at the first.
        intent.putParcelableArrayListExtra(PhotoPreviewActivity.KEY_PHOTOS, selected);
        intent.putExtra(PhotoPreviewActivity.KEY_POSITION, 0);
        startActivity(intent);
    }

    private void done() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_PHOTOS, selected);
        data.putExtras(bundle);
        // Returns RESULT_OK even when nothing is ticked, with an empty list.
        setResult(RESULT_OK, data);
        finish();
    }

    private final class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public PhotoModel getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell;
            ImageView image;
            TextView mark;
            // Builds a cell only when nothing is recycled: the image goes at child index 0 and the
            // check mark at index 1. The lines that fetch children from recycled cells depend on
            // that order.
            if (convertView == null) {
                // Cell height is a third of the screen width: 1080 pixels gives 360-pixel cells.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                cell = new FrameLayout(PhotoSelectorActivity.this);
                cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mark = new TextView(PhotoSelectorActivity.this);
                mark.setText("✓");
                mark.setTextColor(0xFFFFFFFF);
                mark.setBackgroundColor(0xFFD7000F);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
                cell.addView(mark, lp);
            } else {
                cell = (FrameLayout) convertView;
            }
            image = (ImageView) cell.getChildAt(0);
            mark = (TextView) cell.getChildAt(1);
            PhotoModel photo = shown.get(position);
            // Grid pictures are always loaded as local files from their original path.
            Glide.with(PhotoSelectorActivity.this).load(new File(photo.getOriginalPath())).centerCrop().into(image);
            // INVISIBLE rather than GONE, so the hidden mark still keeps its place in the cell.
            mark.setVisibility(selected.contains(photo) ? View.VISIBLE : View.INVISIBLE);
            return cell;
        }
    }
}
