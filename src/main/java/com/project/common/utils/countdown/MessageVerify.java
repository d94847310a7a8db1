package com.project.common.utils.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * The wait before an SMS code may be asked again: each second the handler gets message 1 with the
 * remaining milliseconds as text, at the end message 2.
 */
public class MessageVerify {

    private final Context context;
    private Handler handler;
    private long seconds;
    private CountDownTimer timer;

    public MessageVerify(Context context) {
        this.context = context;
    }

    public void init(Handler handler, long seconds) {
        this.handler = handler;
        this.seconds = seconds;
    }

    public void start() {
        cancel();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = handler.obtainMessage(1, String.valueOf(millisUntilFinished));
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                handler.sendEmptyMessage(2);
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
