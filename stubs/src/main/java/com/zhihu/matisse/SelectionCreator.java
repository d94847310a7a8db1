// Stand-in for Matisse (com.zhihu.matisse.SelectionCreator, not served): the options of one pick; forResult opens
// the system's picker for the chosen kinds (several at once when more than one may be picked), offering the camera
// too when capture is on.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private float thumbnailScale = 0.5f;
    private int themeId;
    private ImageEngine imageEngine;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /**
     * countable, thumbnailScale, theme and imageEngine are only stored and change nothing here,
     * while Matisse applies them in its own picker screen.
     */
    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    /**
     * No range check here, unlike Matisse, which throws IllegalArgumentException for a value below
     * one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) { this.maxSelectable = maxSelectable; return this; }
    public SelectionCreator thumbnailScale(float scale) { this.thumbnailScale = scale; return this; }
    public SelectionCreator theme(int themeId) { this.themeId = themeId; return this; }
    public SelectionCreator imageEngine(ImageEngine imageEngine) { this.imageEngine = imageEngine; return this; }
    public SelectionCreator capture(boolean enable) { this.capture = enable; return this; }
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) { this.captureStrategy = captureStrategy; return this; }

    public void forResult(int requestCode) {
        Activity activity = matisse.activity();
        if (activity == null) return;
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.mimeType;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(types.length == 1 ? types[0] : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent launch = pick;
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photo = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                Uri output = FileProvider.getUriForFile(activity, captureStrategy.authority, photo);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Matisse.capturePath = photo.getAbsolutePath();
                launch = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        // Matisse starts its own gallery activity at this point; this stub starts the system
        // picker or the chooser instead.
        activity.startActivityForResult(launch, requestCode);
    }
}
