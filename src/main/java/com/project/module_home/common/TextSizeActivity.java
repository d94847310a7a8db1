/*
 * Lets the user choose one of four reading text sizes (16, 18, 20 or 22 sp) on a seek bar,
 * previews the size live, and stores the choice. onCreate reads the saved level (1–4) from
 * "txt_font_size", positions both seek bars and calls reSetText to raise the matching label.
 * seekbar2 takes the drag. Each change is mirrored onto seekbar1, slides the labels through
 * textMove and previews the size through sizeChange. On release the progress snaps to 0, 33, 66 or
 * 99, and reSetText saves the level and posts event 18625 with it.
 */
package com.project.module_home.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.eventObj.EventCenter;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.R;
import com.project.module_home.view.MySeeakBar;

import de.greenrobot.event.EventBus;

public class TextSizeActivity extends BottomAnimBaseActivity implements View.OnClickListener {
    private RelativeLayout rl_text1;
    private RelativeLayout rl_text2;
    private RelativeLayout rl_text3;
    private RelativeLayout rl_text4;
    private TextView tv_content;
    /**
     * seekbar1 has click and drag disabled and only mirrors seekbar2; after each change both hold
     * the same progress.
     */
    private MySeeakBar seekbar1, seekbar2;
    private ImageButton back;
    /**
     * Latest progress from seekbar2, read by the release handler and by sizeChange.
     */
    private int currentProgress;
    /**
     * Size level 1 to 4. initSeekBarPosition and reSetText use their own parameter of this name
     * rather than the field.
     */
    private int state = 1;
    private int lastProgress = 20;
    private float lastDistance1 = 0;
    private float lastDistance2 = 0;
    private float lastDistance3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_size);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Falls back to level 1 when nothing has been saved.
        state = SharePrefUtil.getInt(this, "txt_font_size", 1);
        // initView must run first, because the next two calls use the seek bars and labels it
        // looks up. reSetText here also re-saves the level and posts the event each time the
        // screen opens.
        initView();
        initSeekBarPosition(state);
        reSetText(state);
    }

    private void initSeekBarPosition(int state) {

        // Maps a level to one of four stops 33 apart on the 0–99 range; any other value falls back
        // to the first stop.
        switch (state) {
            case 1:
                seekbar1.setProgress(0);
                seekbar2.setProgress(0);
                break;
            case 2:
                seekbar1.setProgress(33);
                seekbar2.setProgress(33);
                break;
            case 3:
                seekbar1.setProgress(66);
                seekbar2.setProgress(66);
                break;
            case 4:
                seekbar1.setProgress(99);
                seekbar2.setProgress(99);
                break;
            default:
                seekbar1.setProgress(0);
                seekbar2.setProgress(0);
                break;
        }

    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        rl_text1 = (RelativeLayout) findViewById(R.id.rl_text1);
        rl_text2 = (RelativeLayout) findViewById(R.id.rl_text2);
        rl_text3 = (RelativeLayout) findViewById(R.id.rl_text3);
        rl_text4 = (RelativeLayout) findViewById(R.id.rl_text4);
        // 初始化小于号位置
        rl_text1.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));

        // 从左到右0 ---99（长度100）
        seekbar1 = (MySeeakBar) findViewById(R.id.seekbar1);
        seekbar1.banClick(true);
        seekbar1.banDrag(true);
        seekbar1.setProgress(0);

        seekbar2 = (MySeeakBar) findViewById(R.id.seekbar2);
        seekbar2.banClick(true);
        seekbar2.setProgress(0);
        seekbar2.setOnBanSeekBarChangeListener(new MySeeakBar.OnBanSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 同步两个seekbar的位置，移动小于号
                currentProgress = progress;
                // Keeps the display bar in step with the one being dragged.
                seekbar1.setProgress(currentProgress);

                textMove(progress);
                sizeChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Thresholds 16, 49 and 78 split the range into four bands, each snapped to its
                // stop. For example, a release at 50 goes to 66 and level 3, at 49 to 33 and level
                // 2, and at 80 to 99 and level 4.
                if (currentProgress <= 16) {
                    seekbar1.setProgress(0);
                    seekbar2.setProgress(0);
                    reSetText(1);
                } else if (currentProgress > 16 && currentProgress <= 49) {
                    seekbar1.setProgress(33);
                    seekbar2.setProgress(33);
                    reSetText(2);
                } else if (currentProgress > 49 && currentProgress <= 78) {
                    seekbar1.setProgress(66);
                    seekbar2.setProgress(66);
                    reSetText(3);
                } else {
                    seekbar1.setProgress(99);
                    seekbar2.setProgress(99);
                    reSetText(4);
                }

            }

        });
        back = (ImageButton) findViewById(R.id.btn_back);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same path as the on-screen back button, which calls finish; super still runs
            // afterwards.
            back.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    // 移动小于号，从靠近左边开始移动
    private void textMove(int progress) {
        // Each 33-wide segment moves one pair of adjacent labels. The left label descends from
        // -33·dp_1 to 0 and the right one rises from 0 to -33·dp_1. For example, progress 10 puts
        // rl_text1 at -23·dp_1 and rl_text2 at -10·dp_1. Labels outside the current pair keep
        // earlier offsets until reSetText zeroes them.
        if (progress <= 33) {
            lastDistance1 = progress * getResources().getDimension(R.dimen.dp_1);
            // 两点间连线移动到最高点-连线斜率*(现有的progress-最顶端）除以斜率
            rl_text1.setTranslationY(-((33 - progress) * getResources().getDimension(R.dimen.dp_1)));
            // 第一个文字平动距离=当前所在位置点
            rl_text2.setTranslationY(-lastDistance1);

        } else if (progress > 33 && progress <= 66) {
            lastDistance2 = (progress - 33) * getResources().getDimension(R.dimen.dp_1);
            rl_text2.setTranslationY(-((66 - progress) * getResources().getDimension(R.dimen.dp_1)));
            rl_text3.setTranslationY(-lastDistance2);
        } else if (progress > 33 && progress <= 99) {
            lastDistance3 = (progress - 66) * getResources().getDimension(R.dimen.dp_1);
            rl_text3.setTranslationY(-((99 - progress) * getResources().getDimension(R.dimen.dp_1)));
            rl_text4.setTranslationY(-lastDistance3);
        }

        lastProgress = progress;
    }

    private void sizeChange(int progress) {
        // Reads currentProgress, which onProgressChanged sets to the same value just before the
        // call. The bands match the release thresholds, so the preview equals the size kept on
        // release.
        if (currentProgress <= 16) {
            tv_content.setTextSize(16);
        } else if (currentProgress > 16 && currentProgress <= 49) {
            tv_content.setTextSize(18);
        } else if (currentProgress > 49 && currentProgress <= 78) {
            tv_content.setTextSize(20);
        } else {
            tv_content.setTextSize(22);
        }
    }

    private void reSetText(int state) {
        // Zeroes all four labels first so that only the chosen level's label ends up raised by
        // dp_33, clearing offsets left by textMove.
        rl_text1.setTranslationY(0);
        rl_text2.setTranslationY(0);
        rl_text3.setTranslationY(0);
        rl_text4.setTranslationY(0);

        switch (state) {
            case 1:
                rl_text1.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));
                tv_content.setTextSize(16);
                break;
            case 2:
                rl_text2.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));
                tv_content.setTextSize(18);
                break;
            case 3:
                rl_text3.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));
                tv_content.setTextSize(20);
                break;
            case 4:
                rl_text4.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));
                tv_content.setTextSize(22);
                break;
            default:
                rl_text1.setTranslationY(-(getResources().getDimension(R.dimen.dp_33)));
                tv_content.setTextSize(16);
                break;

        }

        // 字体大小改变，通知新闻修改字体大小
        SharePrefUtil.saveInt(this, "txt_font_size", state);
        // Saving comes before the post, so any subscriber that reads "txt_font_size" on this event
        // sees the new level, which the event also carries with code 18625.
        EventBus.getDefault().post(new EventCenter<Object>(18625, state));
    }

}
