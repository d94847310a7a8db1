/*
 * Gives activities a shared screen frame: an inflated parent layout holding the subclass's content
 * with two title bars stacked above it, plus helpers for the title text and the left and right
 * title buttons. Clicks on those buttons go to doLeftButtonEvent and doRightButtonEvent, which
 * subclasses override. Subclasses supply their layout by overriding setContentView(); initView
 * builds the hierarchy, and only after that can the title helpers find their views. The class also
 * sends pause and resume to Umeng analytics, opens a share popup anchored to the content view,
 * reads the stored user profile, and hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.project.common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.project.common.R;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.CustomShareBoardView;
import com.umeng.analytics.MobclickAgent;

/**
 * The title helpers look views up with findViewById, so they only work once initView has attached
 * the title bar layouts.
 */
public class BaseActivityForVersion6 extends BaseAppActivity {

    /**
     * Inflated with a fixed height taken from R.dimen.header_height_new; it is public so callers
     * can reach it directly.
     */
    public RelativeLayout moveTitle;
    RelativeLayout titleBar;
    View view, line;
    protected Toolbar toolbar;


    /**
     * Subclasses return their layout resource here; the default of -1 means there is no content
     * layout, and initView then attaches nothing.
     */
    public int setContentView() {
        return -1;
    }

    @Override
    public void initView(Bundle save) {
        // Sets the status bar to light mode before any views are inflated.
        StatusBarUtil.StatusBarLightMode(this);

        RelativeLayout rel_parent = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_parent_for_6, null);
        moveTitle = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.title_bar_for_6_move_title, null);
        titleBar = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.title_bar_for_6, null);
        // The parent becomes the window content first, and its children are added after, so they
        // appear as soon as they are attached.
        setContentView(rel_parent);
        int LayoutId = setContentView();
        // With no layout id, the content and both title bars stay unattached and view stays null,
        // so shareNews shows no popup.
        if (LayoutId != -1) {
            view = LayoutInflater.from(this).inflate(LayoutId, null);
            // Children are added in drawing order: content first, then moveTitle, then titleBar,
            // so both bars are drawn over the top of the content.
            rel_parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rel_parent.addView(moveTitle, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.header_height_new)));
            rel_parent.addView(titleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        // The custom title bar replaces the support action bar, which is hidden when one exists.
        hideSupportActionBar();

    }

    public void hideSupportActionBar() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().hide();
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置标题栏
     *
     * @param text R.string.
     */


    @Override
    public void setTitle(int text) {
        // -1 leaves the current title unchanged; any other value is used as a string resource id.
        if (text != -1)
            ((TextView) findViewById(R.id.title)).setText(text);

    }

    /**
     * * 设置标题栏
     *
     * @param title title
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    /**
     * * 隐藏标题栏
     */
    public void hideTitleBar() {
        if (titleBar != null)
            titleBar.setVisibility(View.GONE);
    }

    /**
     * * 显示标题栏
     */
    public void showTitleBar() {
        if (titleBar != null)
            titleBar.setVisibility(View.VISIBLE);
    }


    public void setBack() {
        ImageButton back = (ImageButton) findViewById(R.id.left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                doLeftButtonEvent();
            }
        });
    }


    /**
     * bg is a drawable id; -1 keeps the current icon and removes the button's background instead.
     * Returns the button so callers can adjust it further.
     */
    public ImageButton setBack(int bg) {
        ImageButton back = (ImageButton) findViewById(R.id.left);
        back.setVisibility(View.VISIBLE);
        if (bg != -1)
            back.setImageResource(bg);
        else {
            back.setBackgroundDrawable(null);
        }
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                doLeftButtonEvent();
            }
        });
        return back;
    }


    /**
     * The default left action closes the activity; override it to change what the back button
     * does.
     */
    protected void doLeftButtonEvent() {
        finish();
    }

    /**
     * Empty by default, so right buttons do nothing until a subclass overrides this.
     */
    protected void doRightButtonEvent() {
    }

    /**
     * 设置右边  按钮
     *
     * @param bg
     * @return
     */
    public ImageButton setRight(int bg) {
        ImageButton right = (ImageButton) findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        if (bg != -1)
            right.setImageResource(bg);
        else {
            right.setBackgroundDrawable(null);
        }
        right.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                doRightButtonEvent();
            }
        });
        return right;
    }

    /**
     * 设置标题栏右边按钮
     *
     * @param text R.string.
     */
    public Button setRightText(int text) {
        // Both setRightText overloads use the same R.id.right2 view, and both send clicks to
        // doRightButtonEvent.
        Button rightBtn = (Button) findViewById(R.id.right2);
        // -1 hides the button, and no click listener is set in that case.
        if (text == -1) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(getString(text));
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doRightButtonEvent();
                }
            });
        }
        return rightBtn;
    }

    /**
     * 设置标题栏右边按钮
     *
     * @param text
     */
    public TextView setRightText(String text) {
        TextView rightBtn = (TextView) findViewById(R.id.right2);
        // An empty text hides the view; calls on a null text throw at equals.
        if (text.equals("")) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(text);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doRightButtonEvent();
                }
            });
        }
        return rightBtn;
    }

    /**
     * 分享新闻
     *
     * @param title   title
     * @param content content
     * @param img     img
     */
    public void shareNews(String title, String content, String img, int type) {
        // Nothing is shown when title or content equals the empty string; content is passed twice
        // to setShareContent.
        if (!"".equals(title) && !"".equals(content)) {
            CustomShareBoardView popView = new CustomShareBoardView(this);
            popView.setFocusable(true);
            // A type of 3 leaves the popup's own type unchanged; any other value is passed to
            // setType.
            if (type != 3) {
                popView.setType(type);
            }
            popView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The popup is anchored to the bottom of the content view, so it is only shown after
            // initView has inflated a layout.
            if (view != null)
                popView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popView.setShareContent(title, content, content, img);
        }
    }

    /**
     * 分享新闻
     *
     * @param title   title
     * @param content content
     * @param img     img
     */
    public void shareNews(String title, String content, String img) {
        if (!"".equals(title) && !"".equals(content)) {
            CustomShareBoardView popView = new CustomShareBoardView(this);
            popView.setFocusable(true);
            popView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (view != null) {
                popView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
            popView.setShareContent(title, content, content, img);
        }
    }


    /**
     * 分享新闻
     *
     * @param url
     * @return
     */
    public String getShareUrl(String url) {
        // Adds the stored mobile as a query parameter; for example, url "u" and mobile "m" give
        // "u?mobile=m".
        String mobile = MyApplication.getUserMobile();
        Logger.d("share_url = " + url + "?mobile=" + mobile);
        return url + "?mobile=" + mobile;
    }


    /**
     * Parses the JSON stored under "user_info"; when nothing is stored it returns a new, empty
     * UserInfo rather than null.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        String s = SharePrefUtil.getString(this, "user_info", "");
        if (!CommonAppUtil.isEmpty(s)) {
            userInfo = GsonTools.changeGsonToBean(s, UserInfo.class);
        }
        return userInfo;
    }


    /**
     * 判断摸个view是否在坐标点击位置上
     *
     * @param v
     * @param ev
     * @return true/false
     */
    public boolean isClickEt(View v, MotionEvent ev) {
        // Returns true only when v is an EditText and the touch lies strictly outside its window
        // bounds; for any non-EditText, or null, it returns false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // The window coordinates are compared with ev.getX()/getY(), which are relative to the
            // receiving view; for the activity's full-window dispatch these match the window
            // coordinates.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
                    .getY() < bottom));
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText the keyboard is hidden, and the event is then
        // dispatched normally through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isClickEt(view, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }


    public void finish(boolean bCallAll) {
        super.finish();
    }


}
