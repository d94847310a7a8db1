/*
 * Checks that FileProvider7.getUriForFile turns a picture in the external pictures folder and a
 * file in the cache into content URIs under the app's fileprovider authority. It also checks that
 * querying each URI gives back the file's name and size. MyProvider is created from the provider
 * info the manifest declares, and androidx's static root cache is cleared around each test.
 */
package cn.pelvovan.zonglan.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.project.common.provider.FileProvider7;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The app's file provider shares the camera's and crop's pictures and cached files with other apps. */
@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running before as well drops roots that earlier tests left behind.
     */
    @Before
    @After
    public void forgetRoots() throws ReflectiveOperationException {
        // androidx keeps each authority's roots in a static map, which would outlive this test's directories
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void picturesAndCachedFilesAreSharedUnderTheAppsAuthority() throws Exception {
        // Creating the provider from the resolved provider info is what lets resolver queries on
        // the authority reach it.
        Robolectric.buildContentProvider(MyProvider.class).create(
                app.getPackageManager().resolveContentProvider(app.getPackageName() + ".fileprovider", 0));
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera_1.jpg");
        File apk = new File(app.getCacheDir(), "update.apk");
        for (File f : new File[]{photo, apk}) {
            // The pictures and cache folders may not exist yet in a fresh test environment.
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Three bytes give a known length for the SIZE column to report.
                out.write(new byte[]{1, 2, 3});
            }
            Uri uri = FileProvider7.getUriForFile(app, f);
            assertEquals("content", uri.getScheme());
            assertEquals("cn.pelvovan.zonglan.fileprovider", uri.getAuthority());
            try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
                // A query on a single file URI gives one row, so it must move to the first row.
                assertTrue(c.moveToFirst());
                assertEquals(f.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }
}
