/*
 * Runs the face check for an application: a camera shot is decoded off the UI thread, its faces
 * are counted with android.media.FaceDetector, and on a hit openForm routes by the type extra. The
 * static instance lets another screen close this one. Results reach the views only on the UI
 * thread.
 */
package com.project.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;

import java.io.File;

/**
 * The face check before an application: the user takes a photo of their face; when a face is
 * found in it, the application form of "type" opens (journalist 3, expert 4, agent 6, the
 * subscription accounts 7-11 with "subscribe_type"). The form closes this screen (instance) when
 * it is sent.
 */
@Route(path = "/common/FaceDetectActivity")
public class FaceDetectActivity extends BaseActivity {

    public static FaceDetectActivity instance;

    private ImageView photo;
    private TextView tip;
    private String type;
    private String subscribeType;

    @Override
    public int setContentView() {
        return R.layout.common_activity_face_detect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        instance = this;
        setBack();
        setTitle("人脸认证");
        type = getIntent().getStringExtra("type");
        subscribeType = getIntent().getStringExtra("subscribe_type");
        photo = findViewById(R.id.face_detect_photo);
        tip = findViewById(R.id.face_detect_tip);
        findViewById(R.id.face_detect_shoot).setOnClickListener(v -> CommonAppUtil.selectPicFromCamera(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and a cancelled shot are ignored, so the tip keeps its last text.
        if (requestCode != CommonAppUtil.REQUEST_CODE_CAMERA || resultCode != RESULT_OK) return;
        // The photo is read from the file CommonAppUtil holds; a missing file is reported without
        // starting a decode.
        final File file = CommonAppUtil.cameraFile;
        if (file == null || !file.exists()) {
            tip.setText("拍照失败，请重试");
            return;
        }
        tip.setText("正在识别…");
        GlobalThreadManager.runInThreadPool(() -> {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            // Decodes at a quarter of the width and height (1/16 of the pixels), so 4000x3000
            // becomes 1000x750; RGB_565 is the format FaceDetector takes.
            opts.inSampleSize = 4;
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            final int faces = countFaces(bitmap);
            // Views are touched only on the UI thread; a null bitmap leaves the preview as it was
            // and counts as no face.
            GlobalThreadManager.runInUiThread(() -> {
                if (bitmap != null) photo.setImageBitmap(bitmap);
                if (faces > 0) {
                    tip.setText("认证通过");
                    openForm();
                } else {
                    tip.setText("未检测到人脸，请正对镜头重新拍摄");
                }
            });
        });
    }

    /** Number of faces android.media.FaceDetector finds (it needs an RGB_565 bitmap of even width). */
    private static int countFaces(Bitmap bitmap) {
        if (bitmap == null) return 0;
        // FaceDetector wants an even width, so an odd one loses its last column: 1001 wide becomes
        // 1000.
        Bitmap even = bitmap.getWidth() % 2 == 0 ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight());
        // Looks for up to 3 faces; findFaces returns how many it found, and any one counts as a
        // pass.
        FaceDetector.Face[] faces = new FaceDetector.Face[3];
        return new FaceDetector(even.getWidth(), even.getHeight(), faces.length).findFaces(even, faces);
    }

    private void openForm() {
        // A missing type becomes empty and falls to the default, which just closes the screen.
        String t = type == null ? "" : type;
        switch (t) {
            case "3":
            case "4":
                ARouter.getInstance().build("/module_home/JournalEnterActivity").withString("type", t).navigation(this);
                break;
            case "6":
                ARouter.getInstance().build("/module_mine/CertificateIntelligenceActivity").navigation(this);
                break;
            case "7":
            case "8":
            case "9":
            case "10":
                // Types 7 to 10 pass the subscribe_type extra on, while 11 always sends "9".
                ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", subscribeType).navigation(this);
                break;
            case "11":
                ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "9").navigation(this);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still names this screen, so a newer screen's reference
        // is kept.
        if (instance == this) instance = null;
    }
}
