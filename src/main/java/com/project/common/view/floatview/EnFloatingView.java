/*
 * A floating widget with an animated icon and a row of play, close and next buttons, with clicks
 * passed to the MagnetViewListener. A Handler timer hides the button row three seconds after the
 * last interaction. Each action that counts as activity removes the pending message and posts a
 * new one, so at most one collapse is queued. Tapping the icon shows a hidden row; if the row is
 * already visible, the tap navigates to the audio page instead.
 */
package com.project.common.view.floatview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.common.R;
import com.project.common.nav.Nav;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.GlobalThreadManager;

public class EnFloatingView extends FloatingMagnetView implements View.OnClickListener {

    private final AnimationDrawable floatAnim;
    private final ImageView audio_run_ani;
    private final ImageView audio_run_play;
    private final ImageView audio_run_close;
    private final ImageView audio_run_next;
    private RelativeLayout audio_but_view;
    /**
     * Set by showNextBut; the next button does nothing while this is false.
     */
    private boolean hasNext;


    /**
     * The only message it handles is AUDIO_ANI, which collapses the button row. It returns true to
     * mark every message as handled.
     */
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == AUDIO_ANI) {

                closeToShort();
            }
            return true;
        }
    };
    private static final int AUDIO_ANI = 16;
    private static final int AUDIO_ANI_DELAYED_TIME = 3000;

    /**
     * This is built during construction with the calling thread's Looper, so the view must be
     * created on a thread that has one.
     */
    private Handler myHandler = new Handler(callback);

    public EnFloatingView(Context context) {
        super(context, null);
        //  初始化参数
        View frameLayout = FrameLayout.inflate(context, R.layout.gloable_float_view, this);
        audio_but_view = frameLayout.findViewById(R.id.audio_but_view);
        audio_run_ani = frameLayout.findViewById(R.id.audio_run_ani);
        audio_run_play = frameLayout.findViewById(R.id.audio_run_play);
        audio_run_close = frameLayout.findViewById(R.id.audio_run_close);
        audio_run_next = frameLayout.findViewById(R.id.audio_run_next);

        // This must run before floatAnim is read, and the cast below fails if the resource is not
        // an AnimationDrawable.
        audio_run_ani.setImageResource(R.drawable.audio_read_news_run);

        floatAnim = (AnimationDrawable) audio_run_ani.getDrawable();

        audio_run_ani.setOnClickListener(this);
        audio_run_play.setOnClickListener(this);
        audio_run_close.setOnClickListener(this);
        audio_run_next.setOnClickListener(this);


    }


    public void setIconImage(int resId) {
        audio_run_ani.setImageResource(resId);
    }

    /**
     * The animation starts only if it is idle, and the play button then shows the pause icon. The
     * collapse timer restarts on every call.
     */
    public void startAnim() {
        if (!floatAnim.isRunning()) {
            floatAnim.start();
            audio_run_play.setImageResource(R.mipmap.audio_pause);
        }
        myHandler.removeMessages(AUDIO_ANI);
        myHandler.sendEmptyMessageDelayed(AUDIO_ANI, AUDIO_ANI_DELAYED_TIME);
    }

    public void stopAnim() {
        try {

            floatAnim.stop();
            audio_run_play.setImageResource(R.mipmap.audio_play);
        } catch (Exception e) {
            Log.e("EnFloatingView", e.getLocalizedMessage());
        }
    }

    public void showNextBut(boolean b) {
        hasNext = b;
        audio_run_next.setImageResource(b ? R.mipmap.audio_next : R.mipmap.audio_next_grey);
    }

    /**
     * Left empty without calling super, so neither this view nor its children save instance state.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {

    }

    @Override
    public void onFloatBorder(boolean isInBorder) {

    }

    @Override
    public void onFloatWillMove() {

    }


    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    public void setVisiable(boolean isVisiable) {
        setVisibility(isVisiable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {

        // Double taps are dropped. The listener is told before any pending collapse is cancelled.
        if (v.getId() == R.id.audio_run_close) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (getMagnetViewListener() != null) {
                getMagnetViewListener().onClickClose(this);
            }
            myHandler.removeMessages(AUDIO_ANI);
        } else if (v.getId() == R.id.audio_run_play) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The collapse timer restarts only when a listener is set.
            if (getMagnetViewListener() != null) {
                getMagnetViewListener().onPauseOrResume(this);
                myHandler.removeMessages(AUDIO_ANI);
                myHandler.sendEmptyMessageDelayed(AUDIO_ANI, AUDIO_ANI_DELAYED_TIME);
            }
        }

        // A separate if, because the icon is not one of the throttled buttons above.
        if (v.getId() == R.id.audio_run_ani) {
            if (audio_but_view.getVisibility() == GONE) {
                audio_but_view.setVisibility(VISIBLE);
                myHandler.removeMessages(AUDIO_ANI);
                // This is the same 3000 ms as AUDIO_ANI_DELAYED_TIME, written inline.
                myHandler.sendEmptyMessageDelayed(AUDIO_ANI, 3000);
            } else {
                Nav.with(getContext()).toPath("/audio.html");
            }
        }

        if (v.getId() == R.id.audio_run_next) {
            // This uses a different throttle from the other buttons.
            if (ClickUtils.isFastClick2()) {
                return;
            }
            if (!hasNext) {
                return;
            }
            if (getMagnetViewListener() != null) {
                getMagnetViewListener().toNext(this);
                myHandler.removeMessages(AUDIO_ANI);
                myHandler.sendEmptyMessageDelayed(AUDIO_ANI, AUDIO_ANI_DELAYED_TIME);
            }
        }

    }

    /**
     * Posted through GlobalThreadManager so that the visibility change runs on the UI thread,
     * whichever thread calls this.
     */
    public void closeToShort() {
        GlobalThreadManager.runInUiThread(new Runnable() {
            @Override
            public void run() {
                if (audio_run_play != null) {
                    audio_but_view.setVisibility(GONE);
                }
            }
        });
    }
}
