/*
 * Checks for a newer app release. checkUpdate sends the installed version name to the check
 * endpoint under TAG and, on success, compares the returned version with it. A newer release with
 * a download link opens a two-button dialog whose right button opens the link. Anything else, a
 * null response included, shows an up-to-date toast. cancelTask cancels the pending check through
 * the same TAG.
 */
package com.core.lib_common.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.core.lib_common.R;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.ui.widget.dialog.ZBDialog;
import com.core.network.compatible.APICallBack;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.AppInfoUtils;

import java.io.Serializable;

/**
 * Asks the server for the newest release of the app; when it is newer than this one, offers it
 * (its notes, a button that opens its download link), else says the app is up to date.
 */
public class CheckUpdateTask extends APIGetTask<CheckUpdateTask.VersionBean> {

    /**
     * Request tag shared by checkUpdate and cancelTask.
     */
    private static final String TAG = "CheckUpdateTask";

    /** The newest release: version name, download link, notes. */
    public static class VersionBean implements Serializable {
        public String version;
        public String pkg_url;
        public String remark;
    }

    public CheckUpdateTask(LoadCallback<VersionBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/app_version/check";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "version");
    }

    public static void checkUpdate(AppCompatActivity activity) {
        String current = AppInfoUtils.getVersionName();
        new CheckUpdateTask(new APICallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                // The reply can arrive after the activity started closing; then neither dialog nor
                // toast is shown.
                if (activity.isFinishing()) return;
                // Needs a link and a strictly newer version; an equal version or an empty link
                // falls through to the up-to-date toast.
                if (data != null && !TextUtils.isEmpty(data.pkg_url) && compareVersions(data.version, current) > 0) {
                    offer(activity, data);
                } else {
                    Toast.makeText(activity, R.string.core_update_latest, Toast.LENGTH_SHORT).show();
                }
            }
        }).setTag(TAG).exe(current);
    }

    public static void cancelTask() {
        APICallManager.get().cancel(TAG);
    }

    private static void offer(AppCompatActivity activity, VersionBean data) {
        ZBDialog dialog = new ZBDialog(activity);
        dialog.setBuilder(new ZBDialog.Builder()
                .setTitle(activity.getString(R.string.core_update_title) + " " + data.version)
                .setMessage(data.remark)
                .setLeftText(activity.getString(R.string.core_update_later))
                .setRightText(activity.getString(R.string.core_update_now))
                .setOnClickListener(v -> {
                    // Either button closes the dialog; only the right one goes on to open the
                    // link.
                    dialog.dismiss();
                    if (v.getId() == R.id.btn_right) {
                        try {
                            // The link goes to whatever app handles ACTION_VIEW for it.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.pkg_url)));
                        } catch (ActivityNotFoundException ignored) {
                            // no browser on the phone
                        }
                    }
                }));
        dialog.show();
    }

    /** Compares dotted version names part by part as numbers ("1.10" > "1.9"); a missing name is oldest. */
    static int compareVersions(String a, String b) {
        // Null is older than any name and equal to null.
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A shorter name is padded with zeros, so "1.2" equals "1.2.0", and "1.10" against
            // "1.9" compares 10 with 9.
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2. A part with no digits leaves
            // an empty string, which fails to parse and counts as 0, as does a part too large for
            // an int.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
