/*
 * Provides a per-device identifier hashed from build properties, and a directory creator that also
 * succeeds when the directory already exists.
 */
package mit.alibaba.nuidemo;

import android.os.Build;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Utils {
    /**
     * 语音服务识别本机的编号：由机型信息算出，同一台设备总是相同
     */
    public static String getDeviceId() {
        String device = Build.BRAND + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
        // A name-based UUID (MD5 of the UTF-8 bytes) printed without its four dashes, giving 32
        // hex characters.
        return UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /**
     * 建好目录（含上级），已存在或建成时返回 true
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
