/*
 * Uploads local files or byte arrays to Qiniu storage and converts between storage keys and public
 * URLs. Each upload builds its key from mKeyTag, an MD5 of the content and a suffix. It returns
 * the public URL at once and reports the outcome later through UploadListener callbacks. Every
 * upload first requests a token from the server's token endpoint. The file path does this on a
 * pool thread that blocks until the reply arrives, while the byte path calls put from inside the
 * reply callback. The static token field is shared by all instances and is overwritten by every
 * successful token reply.
 */
package com.project.common.manager.qiniumanager;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.project.common.http.util.URLUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.StringUtils;
import com.project.common.volley.NetworkConnect;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuFileManager {

    private static final String QINIU_PUBLIC_URL = "https://media.example/";

    private static final String TAG = "QiniuFileManager";

    private static String token="";

    private static final String DEFAULT_KEY_TAG = "";

    /**
     * Prefix put in front of every generated key; it stays empty when the constructor gets a null
     * or empty tag.
     */
    private String mKeyTag = DEFAULT_KEY_TAG;
    /**
     * Fallback suffix, always used for byte uploads and used for file uploads only when the file
     * has no extension.
     */
    private String mKeySuffix = "";

    private UploadManager mUploadManager;


    public QiniuFileManager(String keyTag) {
        this(keyTag, null);
    }

    /**
     * A null or empty argument keeps the default, so keys then have no prefix or no fallback
     * suffix.
     */
    public QiniuFileManager(String keyTag, String keySuffix) {
        mUploadManager = new UploadManager();

        if (!TextUtils.isEmpty(keyTag)) {
            mKeyTag = keyTag;
        }

        if (!TextUtils.isEmpty(keySuffix)) {
            mKeySuffix = keySuffix;
        }
    }

    public void delete(String mediaUrl) {
    }

    /**
     * Returns the URL before the upload has started, so callers learn whether the object exists
     * only from onUploadComplete. A null listener gets no progress or completion calls.
     */
    public String upload(final String path, final UploadListener listener) {
        File file = new File(path);
        // The key is derived from file content, so uploading the same file twice gives the same
        // key and URL.
        final String key = generateQiniuKey(file);
        final String uri = getQiniuUrlByKey(key);

        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                if (listener == null) {
                    return;
                }

                if (respInfo.isOK()) {
                    listener.onUploadComplete(true, uri);
                } else {
                    Log.w(TAG, "file upload fail for " + path + ". response: " + respInfo);
                    listener.onUploadComplete(false, uri);
                }
            }
        };

        // Only a progress handler is supplied, and it forwards progress together with the final
        // URL so listeners can match updates to uploads.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                                                            @Override
                                                            public void progress(String key, double percent) {
                                                                if (listener != null) {
                                                                    listener.onUploadProgress(percent, uri);
                                                                }
                                                            }
                                                        },
                null);

        // Runs on a pool thread because getQiniuToken blocks until the token request answers.
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                String token = getQiniuToken(key);
                Log.i("uploadAvatar", "path: " + path + ", key: " + key);
                mUploadManager.put(path, key, token, upCompletionHandler, uploadOptions);

            }
        });

        return uri;
    }

    /**
     * Differs from the file overload: the URL is built by plain concatenation, and the token
     * request and put run from the network callback rather than a blocking pool thread.
     */
    public String upload(final byte[] data, final UploadListener listener) {
        final String key = generateQiniuKey(data);
        final String uri = QINIU_PUBLIC_URL + key;
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                if (listener == null) {
                    return;
                }

                if (respInfo.isOK()) {
                    listener.onUploadComplete(true, uri);
                } else {
                    Log.w(TAG, "file upload fail for " + uri + ". response: " + respInfo);
                    listener.onUploadComplete(false, uri);
                }
            }
        };

        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        if (listener != null) {
                            listener.onUploadProgress(percent, uri);
                        }
                    }
                }, null);


        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getQINU_TOKEN_V8(), new NetworkConnect.NetworkResoponeInterface() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A reply without data.uptoken throws JSONException, which is reported as a
                    // failed upload without calling put.
                    token = response.getJSONObject("data").getString("uptoken");
                    mUploadManager.put(data, key, token, upCompletionHandler, uploadOptions);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onUploadComplete(false, uri);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error on the token request is reported as a failed upload, carrying
                // the URL that would have been used.
                if (listener != null) {
                    listener.onUploadComplete(false, uri);
                }
            }
        });


        return uri;
    }

    /**
     * For a file photo.jpg and tag "avatar/", the key is "avatar/" + MD5 of the file + ".jpg"; a
     * file with no extension gets mKeySuffix instead.
     */
    public String generateQiniuKey(File file) {
        String suffix = FileUtils.getFileSuffix(file);
        if (!TextUtils.isEmpty(suffix)) {
            suffix = "." + suffix;
        } else {
            suffix = mKeySuffix;
        }
        return mKeyTag + StringUtils.toMD5(file) + suffix;
    }

    public String generateQiniuKey(byte[] data) {
        return mKeyTag + StringUtils.toMd5(data) + mKeySuffix;
    }

    public static String getQiniuUrlByKey(String key) {
        if (key.startsWith("http://") || key.startsWith("file://")) {
            return key;
        }
        return QINIU_PUBLIC_URL + key;
    }

    /**
     * Reverses getQiniuUrlByKey by returning the URI path without its leading slash. Returns null
     * for URLs outside the public base or URLs that fail to parse. Because the path excludes the
     * query, a URL from getQiniuCompressUrl maps back to the plain key.
     */
    public static String getQiniuKeyByUrl(String url) {
        if (!url.startsWith(QINIU_PUBLIC_URL)) {
            Log.w(TAG, "get qiniu key by url fail, not qiniu url: " + url);
            return null;
        }
        try {
            return new URI(url).getPath().substring(1);
        } catch (URISyntaxException e) {
            Log.w(TAG, "get qiniu key by url fail, wrong url: " + url);
            return null;
        }
    }

    /**
     * Appends an imageMogr2 thumbnail query; for example, dstSize 200 gives uri +
     * "?imageMogr2/thumbnail/200x".
     */
    public static String getQiniuCompressUrl(String uri, int dstSize) {
        String compressUri = uri + "?imageMogr2/thumbnail/" + dstSize + "x";
        return compressUri;
    }


    /**
     * Turns the asynchronous token request into a blocking call. The latch is released in both
     * callbacks, and also on the JSON failure path through finally, so await returns once a reply
     * or an error arrives. The result is "" when the request fails or the reply lacks
     * data.uptoken.
     */
    private static String getQiniuToken(String key) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Single-element array so the anonymous callback can set a value that the enclosing method
        // reads after the latch opens.
        final String[] result = {""};
        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getQINU_TOKEN_V8(), new NetworkConnect.NetworkResoponeInterface() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    token = response.getJSONObject("data").getString("uptoken");
                    result[0] = token;
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever result holds, which
            // may still be "".
            Thread.currentThread().interrupt();
        }
        Log.i("uploadAvatar", "key: " + key);
        return result[0];
    }
}
