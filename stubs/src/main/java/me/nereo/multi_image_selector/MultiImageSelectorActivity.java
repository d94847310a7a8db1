// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelectorActivity, not served): picks images
// through Matisse's stand-in (the system picker, with the camera when asked and the app has a FileProvider), and
// returns at most max_select_count paths (one in single mode) as select_result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's activity, which shows its own image grid, this one sets no layout and
 * finishes as soon as the picker returns.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_SINGLE ? 1 : intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        if (savedInstanceState != null) return;
        SelectionCreator creator = Matisse.from(this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .maxSelectable(maxCount);
        String authority = fileProviderAuthority();
        if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true) && authority != null) {
            creator.capture(true).captureStrategy(new CaptureStrategy(false, authority));
        }
        creator.forResult(REQUEST_PICK);
    }

    /** The first authority of the app's own FileProvider (a provider with FILE_PROVIDER_PATHS), or null. */
    private String fileProviderAuthority() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers == null) return null;
            for (ProviderInfo provider : info.providers) {
                if (provider.metaData != null && provider.metaData.containsKey("android.support.FILE_PROVIDER_PATHS")) {
                    return provider.authority.split(";")[0];
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // not installed: no camera
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<String> paths = resultCode == RESULT_OK ? Matisse.obtainPathResult(data) : new ArrayList<String>();
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> result = new ArrayList<>(paths.subList(0, Math.min(maxCount, paths.size())));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        }
        finish();
    }
}
