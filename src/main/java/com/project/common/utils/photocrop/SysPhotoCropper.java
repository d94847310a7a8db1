/*
 * Gets a photo from the camera or the gallery, keeps it as a local file, then hands it to the
 * system crop screen for a 600 by 600 square and reports the cropped file to the callback. Each
 * step is a startActivityForResult round trip, so the host must forward onActivityResult to
 * handlerOnActivtyResult; the pending camera and crop files live in fields between those round
 * trips. Missing apps or files are reported through onFailed, while a cancelled screen ends the
 * flow silently.
 */
package com.project.common.utils.photocrop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.project.common.provider.FileProvider7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (camera) or picks one (gallery), then lets the system's crop screen cut a square
 * out of it. The result reaches the callback as a file uri; the host activity passes its
 * onActivityResult here.
 */
public class SysPhotoCropper {

    public static final int REQUEST_CAMERA = 0x3101;
    public static final int REQUEST_GALLERY = 0x3102;
    public static final int REQUEST_CROP = 0x3103;

    private final Activity activity;
    private final PhotoCropCallBack callBack;
    /**
     * Set before the camera is launched and read back when its result arrives, so this same
     * instance must receive that result.
     */
    private File cameraFile;
    private File cropFile;

    public SysPhotoCropper(Activity activity, PhotoCropCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    private File newFile(String prefix) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External app storage can be unavailable and return null, so internal storage is the
        // fallback.
        if (dir == null) dir = activity.getFilesDir();
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    public void cropForCamera() {
        cameraFile = newFile("camera_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into this file through a content uri; the flags below grant it
        // write access.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void cropForGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        // Without a matching app, startActivityForResult would throw, so the failure goes to the
        // callback instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callBack.onFailed("没有可用的应用");
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void handlerOnActivtyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) return;
        // A cancelled or failed screen ends here with no callback at all.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraFile != null && cameraFile.exists()) crop(cameraFile);
                else callBack.onFailed("拍照失败，请重试");
                break;
            case REQUEST_GALLERY:
                // The picked content uri is turned into a local file first, because crop takes a
                // File and shares it through FileProvider7.
                File picked = data == null || data.getData() == null ? null : copyToFile(data.getData());
                if (picked != null) crop(picked);
                else callBack.onFailed("读取图片失败，请重试");
                break;
            case REQUEST_CROP:
                // The output must exist and be non-empty; a zero-length crop file counts as
                // failure.
                if (cropFile != null && cropFile.exists() && cropFile.length() > 0) callBack.onPhotoCropped(Uri.fromFile(cropFile));
                else callBack.onFailed("裁剪失败，请重试");
                break;
        }
    }

    /**
     * Opens the crop screen on the file; without one, the whole picture is the result.
     */
    private void crop(File source) {
        cropFile = newFile("crop_");
        Uri in = FileProvider7.getUriForFile(activity, source);
        Uri out = FileProvider7.getUriForFile(activity, cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false the crop screen is asked to write to the output uri and not to
        // return a bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", "JPEG");
        // Putting the output uri in the clip data lets the grant flags cover it as well as the
        // input uri.
        intent.setClipData(ClipData.newRawUri("output", out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callBack.onPhotoCropped(Uri.fromFile(source));
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private File copyToFile(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = newFile("pick_");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream reports failure in the same way that an exception does.
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
