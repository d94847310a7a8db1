/*
 * Uploads a batch of local files or byte arrays to Qiniu storage in sequence, naming every object
 * with a ".wav" suffix, and hands back the storage keys through a listener. An upload call stores
 * the batch and resets the index, getQinuToken fetches an upload token, and handler then
 * loadHandler start the first upload. Each successful completion stores its key at the current
 * index, advances it and either posts the next loadHandler message or reports the full array. A
 * failed token request or upload reports a message with a null array and nothing further is
 * uploaded.
 */
package com.project.common.utils.image;

import android.os.Handler;
import android.os.Message;

import com.android.volley.VolleyError;
import com.project.common.http.util.URLUtil;
import com.project.common.utils.Logger;
import com.project.common.volley.NetworkConnect;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class QinuUtil3 {


    public static final String QiniuUrl = "https://files.example/";

    /**
     * Set this first: every result path calls the listener with no null check.
     */
    public void setUploadImgListener(QiniuUploadImgListener listener) {
        this.listener = listener;
    }

    /**
     * Empty or null input is reported to the listener straight away and no token is fetched; the
     * cancel flag is cleared so an earlier cancel does not leak into this batch.
     */
    public void uploadVideo(String[] filePaths) {
        if (filePaths == null || filePaths.length == 0) {
            this.listener.upLoadResult("没有找到文件", null);
            return;
        }
        this.filePaths = filePaths;
        qnFilePaths = new String[filePaths.length];
        type = 0;
        uploader = 0;
        isCancelled = false;
        getQinuToken();
    }

    /**
     * Null or empty input returns without notifying the listener.
     */
    public void uploadImg(byte[][] fileDatas) {
        if (fileDatas == null || fileDatas.length == 0)
            return;
        this.fileDatas = fileDatas;
        // Its length is the count the completion handlers compare uploader with to detect the end
        // of the batch.
        qnFilePaths = new String[fileDatas.length];
        type = 1;
        uploader = 0;
        getQinuToken();
    }

    /**
     * Taken from "data.uptoken" in the reply and used for every item in the batch.
     */
    private String token;
    private QiniuUploadImgListener listener;
    private volatile boolean isCancelled = false;
    private byte[][] fileDatas;
    private String[] filePaths;
    private String[] qnFilePaths;
    private int type;//0: upload from file paths, 1: upload from byte data


    /**
     * Missing data or uptoken throws JSONException; that, an empty token and a network error all
     * report "服务器无响应", and only a non-empty token goes on to upload.
     */
    private void getQinuToken() {
        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getQINU_TOKEN_V8(), new NetworkConnect.NetworkResoponeInterface() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    token = dataObject.getString("uptoken");
                    if (token == null || token.equals("")) {
                        listener.upLoadResult("服务器无响应", null);
                        return;
                    }
                    // Posting to handler moves the start of uploading onto the Looper thread that
                    // created this object.
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.upLoadResult("服务器无响应", null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.upLoadResult("服务器无响应", null);
            }
        });

    }

    /**
     * Both handlers come from the no-argument constructor and so bind to the creating thread's
     * Looper, which must exist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upLoad();
        }
    };

    /**
     * Handles one item per message at index uploader; the next message is posted only from the
     * current item's completion, so uploads never overlap.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadManager uploadManager = new UploadManager();
            if (type == 0) {
                String filePath = filePaths[uploader];
                String fileDate = String.valueOf(new Date().getTime());
                Random random = new Random();
                int s = random.nextInt(9999999);
                // The suffix is ".wav" whatever the source file's extension, e.g. "/sd/a.mp3" is
                // stored as "qlyd_<millis>_<random>.wav".
                String name = s + ".wav";
                String fileName = "qlyd_" + fileDate + "_" + name;
                // Only this path upload gets options whose cancellation signal polls isCancelled.
                uploadManager.put(filePath, fileName, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String arg0, ResponseInfo info,
                                                 JSONObject arg2) {
                                if (info.isOK()) {
                                    // index is the finished item's slot and uploader now names the
                                    // next; with 2 items the second success makes uploader 2,
                                    // equal to the length, so the array is delivered.
                                    int index = uploader++;
                                    if (qnFilePaths.length > index)
                                        qnFilePaths[index] = arg0;
                                    if (uploader >= qnFilePaths.length)
                                        listener.upLoadResult("0", qnFilePaths);
                                    else {
                                        Message msg2 = loadHandler.obtainMessage();
                                        loadHandler.sendMessage(msg2);
                                    }
                                } else {
                                    // A failed item stops the batch, and the keys gathered so far
                                    // are not reported.
                                    listener.upLoadResult("没有找到文件", null);
                                    Logger.d("info.isOK ? NO!   " + info.error);

                                }
                            }
                        },
                        new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    public void progress(String key, double percent) {
                                    }
                                }, new UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                return isCancelled;
                            }
                        }));
            } else if (type == 1) {
                byte[] uploadData = fileDatas[uploader];
                String fileDate = String.valueOf(new Date().getTime());
                Random random = new Random();
                int s = random.nextInt(9999999);
                String fileName = "qlyd_" + fileDate + "_" + s + ".wav";
                // Null options mean no cancellation signal, so isCancelled has no effect on byte
                // uploads.
                uploadManager.put(uploadData, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String realkey, ResponseInfo info,
                                         JSONObject res) {
                        if (!info.isOK()) {
                            listener.upLoadResult("没有找到文件", null);
                            return;
                        }
                        qnFilePaths[uploader++] = realkey;
                        if (uploader >= qnFilePaths.length)
                            listener.upLoadResult("0", qnFilePaths);
                        else {
                            Message msg2 = loadHandler.obtainMessage();
                            loadHandler.sendMessage(msg2);
                        }
                    }
                }, null);
            }

        }
    };

    /**
     * Read by loadHandler to choose the item and advanced by the completion callbacks; each upload
     * call sets it back to 0.
     */
    private int uploader = 0;

    private void upLoad() {
        Message msg = loadHandler.obtainMessage();
        loadHandler.sendMessage(msg);
    }

    /**
     * Tells the listener about the cancel at once rather than after the upload stops.
     */
    public void cancellUpLoad() {//取消上传
        isCancelled = true;
        listener.upLoadResult("取消上传", null);
    }


    /**
     * url is "0" on success and a message text otherwise; urls carries the keys in input order on
     * success and null on failure.
     */
    public interface QiniuUploadImgListener {
        void upLoadResult(String url, String[] urls);
    }
}
