/*
 * Uploads a batch of local files or byte arrays to Qiniu storage one at a time and reports the
 * storage keys through a listener. A public upload method stores the batch and resets the index,
 * then getQinuToken asks the app server for an upload token. A valid token posts to handler, which
 * posts to loadHandler, and each loadHandler message uploads the item at index uploader. Each
 * successful completion records its key and either posts the next message or delivers the whole
 * key array. Any failure reports a message with a null array and ends the chain.
 */
package com.project.common.utils.image;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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

public class QinuUtil2 {


    public static final String QiniuUrl="https://files.example/";

    /**
     * Must be called before any upload or cancel call, because every result path calls the
     * listener without a null check.
     */
    public void setUploadImgListener(QiniuUploadImgListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input is reported to the listener at once and no token is requested; otherwise
     * the cancel flag is cleared so an earlier cancel does not stop this batch.
     */
    public void uploadVideo(String[] filePaths)
    {
        if(filePaths==null||filePaths.length==0) {
            this.listener.upLoadResult("没有找到文件", null);
            return;
        }
        this.filePaths=filePaths;
        isCancelled=false;
        // The length of this array is what the completion handlers compare uploader against to
        // decide that the batch is finished.
        qnFilePaths=new String[filePaths.length];
        type=0;
        uploader=0;
        getQinuToken();
    }

    /**
     * Null or empty input returns without calling the listener at all.
     */
    public void uploadImg(byte[][] fileDatas) {
        if(fileDatas==null||fileDatas.length==0)
            return;
        this.fileDatas=fileDatas;
        qnFilePaths=new String[fileDatas.length];
        type=1;
        uploader=0;
        getQinuToken();
    }

    /**
     * Read from "data.uptoken" in the server reply and reused for every item of the batch.
     */
    private String token;
    private QiniuUploadImgListener listener;
    private volatile boolean isCancelled=false;
    private byte[][] fileDatas;
    private String[] filePaths;
    private String[] qnFilePaths;
    private int type;//0: upload from file paths, 1: upload from byte data


    /**
     * A reply without data or uptoken throws JSONException, and that, an empty token and a network
     * error all give the same "服务器无响应" result; only a non-empty token starts the uploads.
     */
    private void getQinuToken() {
        NetworkConnect.GetInstance().postNetwork(URLUtil.getInstance().getQINU_TOKEN_V8(), new NetworkConnect.NetworkResoponeInterface() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONObject dataObject=jsonObject.getJSONObject("data");
                    token = dataObject.getString("uptoken");
                    if (token==null||token.equals("")){
                        listener.upLoadResult("服务器无响应",null);
                        return;
                    }
                    // Starting through handler runs the first upload on the Looper thread that
                    // built this object rather than inside the network callback.
                    Message msg=handler.obtainMessage();
                    handler.sendMessage(msg);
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

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so this
     * object must be created on a thread that has one.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upLoad();
        }
    };

    /**
     * One message uploads one item, and the next message is sent only from the previous item's
     * completion, which keeps uploads strictly sequential.
     */
    private Handler loadHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadManager uploadManager=new UploadManager();
            if (type==0)
            {
                String filePath=filePaths[uploader];
                // Key is "qlyd_" + epoch millis + "_" + a random number from 0 to 9999998 + the
                // path's extension, e.g. "qlyd_<millis>_4821.jpg" for "/sd/a.jpg".
                String fileDate = String.valueOf(new Date().getTime());
                Random random = new Random();
                int s = random.nextInt(9999999);
                String name=s+getUrlExt(filePath);
                String fileName = "qlyd_" + fileDate + "_" + name;
                // The options passed here carry a cancellation signal that reads isCancelled, so
                // cancellUpLoad can stop a path upload in progress.
                uploadManager.put(filePath, fileName, token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String arg0, ResponseInfo info,
                                                 JSONObject arg2) {
                                if (info.isOK()) {
                                    // Post-increment: index is the slot of the item just finished
                                    // and uploader moves to the next; with 3 items, the third
                                    // success leaves uploader at 3 and the array is delivered.
                                    int index=uploader++;
                                    if (qnFilePaths.length>index)
                                    qnFilePaths[index]=arg0;
                                    if(uploader>=qnFilePaths.length)
                                        listener.upLoadResult("0",qnFilePaths);
                                    else {
                                        Message msg2=loadHandler.obtainMessage();
                                        loadHandler.sendMessage(msg2);
                                    }
                                } else {
                                    // A failed item ends the batch: later items are never
                                    // attempted and keys already collected are not reported.
                                    listener.upLoadResult("没有找到文件",null);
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
            }else if (type==1){
                byte[] uploadData=fileDatas[uploader];
                String fileDate = String.valueOf(new Date().getTime());
                Random random = new Random();
                int s = random.nextInt(9999999);
                // Byte data has no path to take an extension from, so the suffix is fixed.
                String fileName = "qlyd_" + fileDate + "_" + s+".mp4";
                // Options are null here, so byte uploads carry no cancellation signal and
                // isCancelled does not affect them.
                uploadManager.put(uploadData, fileName, token,new UpCompletionHandler() {
                    @Override
                    public void complete(String realkey, ResponseInfo info,
                                         JSONObject res) {
                        if (!info.isOK()) {
                            listener.upLoadResult("没有找到文件",null);
                            return;
                        }
                        qnFilePaths[uploader++]=realkey;
                        if(uploader>=qnFilePaths.length)
                            listener.upLoadResult("0",qnFilePaths);
                        else {
                            Message msg2=loadHandler.obtainMessage();
                            loadHandler.sendMessage(msg2);
                        }
                    }
                }, null);
            }

        }
    };

    /**
     * Shared between the message handler, which reads it to pick the item, and the completion
     * callbacks, which advance it; each upload call resets it to 0.
     */
    private int uploader=0;

    private void upLoad(){
        Message msg=loadHandler.obtainMessage();
        loadHandler.sendMessage(msg);
    }

    /**
     * Reports the cancel to the listener immediately, without waiting for an upload to stop.
     */
    public void cancellUpLoad() {//取消上传
        isCancelled=true;
        listener.upLoadResult("取消上传", null);
    }

    /**
     * Returns the suffix from the last dot, including the dot, e.g. "/a/b.jpg" gives ".jpg". Null
     * or empty input gives "", and no dot in the file name or a dot only at index 0 gives ".mp4".
     */
    private static String getUrlExt(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        int i = path.lastIndexOf(".");
        if (i > 0 && i > path.lastIndexOf("/")) {
            return path.substring(i);
        }
        return ".mp4";
    }

    /**
     * url is "0" on success and a message text otherwise; urls holds the storage keys in input
     * order on success and is null on any failure.
     */
    public interface QiniuUploadImgListener {
        void upLoadResult(String url, String[] urls);
    }
}
