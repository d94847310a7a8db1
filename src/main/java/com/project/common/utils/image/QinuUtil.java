/*
 * Uploads a batch of images, given as file paths or byte arrays, one after another to remote
 * storage and reports the stored keys through QiniuUploadImgListener. uploadImg stores the batch
 * and resets the counters, and getQinuToken then fetches an upload token from the server. handler
 * and upLoad post a message to loadHandler, and each successful completion stores a key and posts
 * again until every item is done. All progress lives in instance fields, so one instance handles
 * one batch at a time. A listener must be set first, because the result paths call it without a
 * null check.
 */
package com.project.common.utils.image;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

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

public class QinuUtil {

    /**
     * Set by getQinuToken and used for every item in the batch; it is not fetched again between
     * items.
     */
    private String token;
    public static final String QiniuUrl = "https://media.example/";
    /**
     * Volatile because cancellUpLoad writes it while the upload library's cancellation callbacks
     * read it, possibly from another thread.
     */
    private volatile boolean isCancelled = false;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * object, so that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upLoad();
        }
    };

    /**
     * Each message uploads the item at index uploader; its completion posts the next message,
     * which makes the batch strictly sequential.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadManager uploadManager = new UploadManager();

            if (type == 0) {
                String filePath = filePaths[uploader];
                String time = String.valueOf(new Date().getTime());
                int ran = new Random().nextInt(9999999);
                // Keys combine the current milliseconds with a random number below 9999999 and
                // always end in .jpg, whatever the data's actual format.
                final String key = "qlyd_" + time + "_" + ran + ".jpg";

                uploadManager.put(filePath, key, token,new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject
                                    response) {

                                Log.e("~~~~~~~~~~", "complete: "+response );
                                // A failed item reports an error with null and stops the chain, so
                                // keys collected so far are not delivered.
                                if (!info.isOK()) {
                                    listener.upLoadResult("没有找到文件",null);
                                    Logger.d("info.isOK ? NO!   " + info.error);
                                    return;
                                }
                                // next is the index before incrementing; uploader advances only on
                                // success, so it counts stored items.
                                int next = uploader++;
                                if(qnFilePaths.length>next) {
                                    qnFilePaths[next] = key;
                                }
                                // Once the count reaches the batch length, the listener gets "0"
                                // together with the keys the completion handler received.
                                if (uploader >= qnFilePaths.length) {
                                    listener.upLoadResult("0",qnFilePaths);
                                } else {
                                    Message message = loadHandler.obtainMessage();
                                    loadHandler.sendMessage(message);
                                }
                            }
                        }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelled;
                    }
                }));
            } else if (type == 1) {
                byte[] data = fileDatas[uploader];
                String time = String.valueOf(new Date().getTime());
                int ran = new Random().nextInt(9999999);
                final String key2 = "qlyd_" + time + "_" + ran + ".jpg";
                uploadManager.put(data, key2, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A failed upload ends the chain, as in the file path branch.
                        if (!info.isOK()) {
                            listener.upLoadResult("没有找到文件",null);
                            Logger.d("info.isOK ? NO!   " + info.error);
                            return;
                        }
                        qnFilePaths[uploader++] = key;
                        if (uploader >= qnFilePaths.length) {
                            listener.upLoadResult("0",qnFilePaths);
                        } else {
                            Message message = loadHandler.obtainMessage();
                            loadHandler.sendMessage(message);
                        }
                    }
                }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelled;
                    }
                }));
            }
        }
    };

    /**
     * result is "0" with the array of keys on success, or a message text with null otherwise.
     */
    public static interface QiniuUploadImgListener {
        /**
         * 上传结果
         * @param result
         */
        void upLoadResult(String result,String[] urls);
    }


    private QiniuUploadImgListener listener;

    public void setUploadImgListener(QiniuUploadImgListener listener) {
        this.listener = listener;
    }

    private String[] filePaths;
    private byte[][] fileDatas;
    private String[] qnFilePaths;
    private int type;// ==0 String[]类型，==1 byte[][]类型

    /*
     * img是String的数组  上传之后的结果通过 upLoadResult 回调返回
     */
    public void uploadImg(String[] imgs) {
        // An empty or null path array is reported at once, whereas the byte-array overload below
        // returns without notifying the listener.
        if(imgs == null || imgs.length == 0){
            listener.upLoadResult("没有找到文件",null);
            return;
        }
        filePaths = imgs;
        qnFilePaths = new String[imgs.length];
        type = 0;
        // Resetting uploader and isCancelled lets the same instance run another batch after an
        // earlier one finished or was cancelled.
        uploader = 0;
        isCancelled = false;
        getQinuToken();
    }

    /*
     *  img是byte数组的数组，上传之后的结果通过 upLoadResult 回调返回
     */
    public void uploadImg(byte[][] imgs) {
        if(imgs == null || imgs.length == 0)
            return;
        fileDatas = imgs;
        qnFilePaths = new String[imgs.length];
        type = 1;
        uploader = 0;
        isCancelled = false;
        getQinuToken();
    }

    /**
     * Index of the next item to upload and, after a success, of the next free slot in qnFilePaths.
     */
    private int uploader = 0;

    private void getQinuToken() {

        // The token request is asynchronous, and its response is read at the JSON path
        // data.uptoken.
        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getQINU_TOKEN_V8(), new NetworkConnect.NetworkResoponeInterface() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    token = response.getJSONObject("data").getString("uptoken");

                    // An empty token is reported to the listener. A missing "data" or "uptoken"
                    // field throws JSONException, which is reported to the listener too.
                    if (token == null || token.equals("")) {
                        listener.upLoadResult("服务器无响应",null);
                    } else {
                        // Posting to handler, rather than calling upLoad directly, starts the
                        // chain on handler's thread.
                        Message message = handler.obtainMessage();
                        handler.sendMessage(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.upLoadResult("服务器无响应",null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.upLoadResult("服务器无响应",null);
            }
        });


    }

    private void upLoad() {
        // Posts the first loadHandler message; later messages come from the completion callbacks.
        Message message = loadHandler.obtainMessage();
        loadHandler.sendMessage(message);
    }

    /**
     * Both upload types pass isCancelled through UpCancellationSignal. The flag is cleared when a
     * new upload starts on this instance.
     */
    public void cancellUpLoad() {
        // The listener is notified immediately, without waiting for the current item to stop.
        isCancelled = true;
        listener.upLoadResult("取消上传",null);
    }
}
