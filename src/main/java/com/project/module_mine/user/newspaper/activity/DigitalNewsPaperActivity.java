/*
 * Runs the digital newspaper screen: a date title, a page tab that opens a page list, a contents
 * tab, a date picker and a share button, over two fragments that take turns in one container. The
 * chosen issue date is kept twice: in the year, month and date fields, and as a yyyyMMdd string
 * under the "CALENDAR" preference key. The *_save fields hold the last date a fragment reported as
 * loaded, and a no-data result restores them. Confirming a date in the picker pushes the
 * preference string through a ConcreteSubjet to the fragments registered as observers. The page
 * fragment's no-data callback can instead step the date back one day and request again.
 */
package com.project.module_mine.user.newspaper.activity;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.project.common.base.BaseActivity;
import com.project.common.observer.Obsever;
import com.project.common.observer.Subject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.BottomListSelectDialog;
import com.project.lib_bgarrefresh.BAG.util.Util;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.fragment.NewsPagerContentsFragment;
import com.project.module_mine.user.newspaper.fragment.NewsPagerFaceNewFragment;
import com.project.module_mine.view.dialog.NewsPaperImgDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * 类描述：数字报
 */
public class DigitalNewsPaperActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout nespager_rg;
    private TextView newspager_face_rb, newspager_contents_rb,
            newspager_title_text, newspager_share_btn;

    /**
     * 0 while the page fragment is showing and 1 while the contents fragment is showing; onClick
     * and the date dialog's confirm button read it to decide whether to switch fragments or open
     * the page list.
     */
    private int mTabPosition = 0;//设置当前点击的tab选项，即将被选中的

    /**
     * Index into the page fragment's page-name list; the fragment callback and the bottom list
     * dialog update it, the dialog uses it as its preselected row and sharing uses it to label the
     * page.
     */
    private int pagerPosition = 0;//分页面索引
    private boolean ok;

    private String rankNum;

    /**
     * Date being viewed; month is zero-based as Calendar returns it, so every place that shows or
     * stores it adds 1.
     */
    private int year;
    private int month;
    private int date;
    private String currentDate1;

    /**
     * Last date that a fragment loaded successfully; copied back into year/month/date when a
     * request finds no paper.
     */
    private int year_save;
    private int month_save;
    private int date_save;

    private NewsPagerFaceNewFragment faceFragment;//新版面的fragment
    private NewsPagerContentsFragment contentsFragment;

    private String seleteDate;

    /**
     * Recreated on each showFragment call, so it only holds the observers added in the latest
     * call.
     */
    private ConcreteSubjet concreteSubjet;

    /**
     * Set when a new date is confirmed; the next showFragment call re-notifies an already created
     * fragment with s and then clears it.
     */
    private boolean isChange;

    /**
     * yyyyMMdd string last read from or written to the "CALENDAR" preference; it is what observers
     * receive, and the no-data handler steps it back a day.
     */
    private String s;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_digital_news_paper);
        // Passed to both fragments and chooses the share link: "1" picks one link, any other value
        // the other.
        rankNum = getIntent().getStringExtra("rankNum");
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.common_gray);
        hideSupportActionBar();

        nespager_rg = (LinearLayout) findViewById(R.id.newspager_radio_group);
        newspager_face_rb = (TextView) findViewById(R.id.newspager_face_rb);
        newspager_contents_rb = (TextView) findViewById(R.id.newspager_contents_rb);
        newspager_title_text = (TextView) findViewById(R.id.newspager_title_text);
        newspager_share_btn = (TextView) findViewById(R.id.newspager_share_btn);

        View change_lr = findViewById(R.id.newspager_calendars_lr);
        change_lr.setOnClickListener(this);

        initDate();
        // initDate must run first so the preference is seeded with today; the month index gets 1
        // added, so index 2 with day 5 is stored as the year followed by "03" and "05".
        SharePrefUtil.saveString(this,"CALENDAR",formateDate(year, month + 1, date));
        s = SharePrefUtil.getString(this,"CALENDAR","");
        // Creates the page fragment now, so the null check below passes and its callbacks are
        // attached.
        showFragment(1);
        if (faceFragment != null) {
            faceFragment.setmPaperPageSelect(new NewsPagerFaceNewFragment.PaperPageSelect() {
                @Override
                public void onPaperPageSelected(String name, int position) {
                    // Keeps the tab label and the stored index in step with the page the fragment
                    // shows.
                    pagerPosition = position;
                    newspager_face_rb.setText(name);
                }
            });
            faceFragment.setmPaperDateResult(new NewsPagerFaceNewFragment.PaperDataResult() {
                @Override
                public void requestPaperSuccess() {
                    // A successful load makes the current date the fallback and writes it to the
                    // title and the preference.
                    year_save = year;
                    month_save = month;
                    date_save = date;
                    newspager_title_text.setText(DateUtils.formateDate2(year, month + 1,
                            date, "."));
                    SharePrefUtil.saveString(DigitalNewsPaperActivity.this,"CALENDAR",formateDate(year, month + 1, date));
                }

                @Override
                public void requestPaperNoData(boolean isHaveSubData) {
                    // With isHaveSubData true the date steps back one day and is requested again;
                    // if that day is empty too, the callback runs again, so the date keeps walking
                    // back while s is non-empty.
                    if (isHaveSubData) {
                        if (!CommonAppUtil.isEmpty(s)) {
                                String specifiedDayBefore = DateUtils.getSpecifiedDayBefore(s);
                                s = specifiedDayBefore;
                                SharePrefUtil.saveString(DigitalNewsPaperActivity.this, "CALENDAR", s);
                                try {

                                    // s is read as yyyyMMdd: characters 0 to 4 are the year, 4 to
                                    // 6 the month (less 1 to make it zero-based), the rest the
                                    // day. If parsing fails the fields stay as they were, but the
                                    // request below still uses the earlier date.
                                    Log.i("GetReturnDate", "year: " + s.substring(0, 4) + ", month: " + s.substring(4, 6) + ", date: " + s.substring(6));
                                    year = Integer.parseInt(s.substring(0, 4));
                                    month = Integer.parseInt(s.substring(4, 6)) - 1;
                                    date = Integer.parseInt(s.substring(6));
                                } catch (Exception e) {
                                }
                                faceFragment.requestDate(true, true, specifiedDayBefore);

                        }
                    } else {
                        // With no paper and no fallback search, the view returns to the last
                        // loaded date and that date is stored again.
                        year = year_save;
                        month = month_save;
                        date = date_save;
                        SharePrefUtil.saveString(DigitalNewsPaperActivity.this,"CALENDAR",formateDate(year_save, month_save + 1, date_save));
                        ToastTool.showLongToast("当天没有数字报");
                    }
                }
            });
        }

        newspager_title_text.setText(DateUtils.formateDate2(year, month + 1,
                date, "."));
        newspager_face_rb.setOnClickListener(this);
        newspager_contents_rb.setOnClickListener(this);
        newspager_share_btn.setOnClickListener(this);
    }

    private void initDate() {
        // Today's date seeds both the current and the fallback fields.
        Calendar instance = Calendar.getInstance(Locale.CANADA);
        instance.setTime(new Date());
        year = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH);
        date = instance.get(Calendar.DATE);
        year_save = year;
        month_save = month;
        date_save = date;
        currentDate1 = formateDate(year_save, month_save,
                date_save);
    }

    /**
     * Joins the year with the month and day, each padded to two digits: (year, 3, 7) gives year +
     * "03" + "07", while 12 stays "12". Callers choose whether the month is zero- or one-based.
     */
    private String formateDate(int year, int month, int date) {
        String monthStr = Integer.toString(month);
        String dateStr = Integer.toString(date);
        return year + (month < 10 ? "0" + month : monthStr)
                + (date < 10 ? "0" + date : dateStr);
    }


    /**
     * One transaction hides both fragments and then adds or shows the requested one. Fragments are
     * made lazily and kept, so later switches only hide and show.
     */
    private void showFragment(int tabIndex) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        concreteSubjet = new ConcreteSubjet();
        hideFragment(ft);
        switch (tabIndex) {
            case 1:
                if (faceFragment == null) {
                    faceFragment = NewsPagerFaceNewFragment.newInstance(rankNum);
                    concreteSubjet.addObsever(faceFragment);
                    ft.add(R.id.linear_fragment, faceFragment);
                } else {
                    ft.show(faceFragment);
                    concreteSubjet.addObsever(faceFragment);
                    // A date confirmed while this fragment was hidden, or not yet passed on,
                    // reaches it here when it is shown again.
                    if (isChange) {
                        concreteSubjet.notifyChange(s);
                        isChange = false;
                    }
                }
                break;
            case 2:
                if (contentsFragment == null) {
                    contentsFragment = NewsPagerContentsFragment.newInstance(rankNum);
                    concreteSubjet.addObsever(contentsFragment);
                    ft.add(R.id.linear_fragment, contentsFragment);
                    // Callbacks are attached only when the fragment is created. They mirror the
                    // page fragment's, except that no data never steps back a day.
                    contentsFragment.setmPaperDateResult(new NewsPagerContentsFragment.PaperDataResult() {
                        @Override
                        public void requestPaperSuccess() {
                            year_save = year;
                            month_save = month;
                            date_save = date;
                            newspager_title_text.setText(DateUtils.formateDate2(year, month + 1,
                                    date, "."));
                            SharePrefUtil.saveString(DigitalNewsPaperActivity.this,"CALENDAR",formateDate(year, month + 1, date));
                        }

                        @Override
                        public void requestPaperNoData() {
                            year = year_save;
                            month = month_save;
                            date = date_save;
                            SharePrefUtil.saveString(DigitalNewsPaperActivity.this,"CALENDAR",formateDate(year_save, month_save + 1, date_save));
                            ToastTool.showLongToast("当天没有数字报");
                        }
                    });
                } else {
                    ft.show(contentsFragment);
                    concreteSubjet.addObsever(contentsFragment);
                    if (isChange) {
                        concreteSubjet.notifyChange(s);
                        isChange = false;
                    }
                }
                break;
        }

        // Lets the switch commit even if the activity state is already saved; the transaction is
        // then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (faceFragment != null) {
            ft.hide(faceFragment);
        }
        if (contentsFragment != null) {
            ft.hide(contentsFragment);
        }
    }


    //subject

    public class ConcreteSubjet implements Subject{

        /**
         * Observers in the order added; duplicates are allowed, and a duplicate would be notified
         * twice.
         */
        ArrayList<Obsever> list = new ArrayList<>();

        @Override
        public void notifyChange(String s) {

            if (list == null){
                return;
            }

            if (list.size()>0){
                for (int i = 0;  i < list.size();i++){
                    list.get(i).update(s);
                }
            }

        }

        @Override
        public void addObsever(Obsever obsever) {
            list.add(obsever);
        }

        @Override
        public void deletObsever(Obsever obsever) {
            list.remove(obsever);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.newsPager_back) {
            finish();
        } else if (id == R.id.newspager_calendars_lr) {//选择日期
            changeDate();
        } else if (id == R.id.newspager_face_rb) {//新版面

            // Tapping the page tab from the contents tab switches back to it; tapping it while
            // already on it opens the page list.
            if (mTabPosition == 1) {
                showFragment(1);
                mTabPosition = 0;
            } else {
                showBotPagerDlg();
            }
        } else if (id == R.id.newspager_contents_rb) {//新目次
            // Only switches when the page fragment is showing; a second tap on the contents tab
            // does nothing.
            if (mTabPosition == 0) {
                showFragment(2);
                mTabPosition = 1;
            }
        } else if (id == R.id.newspager_share_btn) {//分享
            shareContent();
        }
    }



    /**
     * 选择期数
     */
    private void changeDate() {
        // The picker callback changes the fields and the preference as the user scrolls, so these
        // copies let cancel undo both.
        final int oldYear = year;
        final int oldMonth = month;
        final int oldDate = date;
        final String oldCalendar = SharePrefUtil.getString(this, "CALENDAR", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(
                R.layout.datepicker_layout, null);
        builder.setView(dialog_view);

        final TextView date_dialog = (TextView) dialog_view
                .findViewById(R.id.dialog_date);
        date_dialog.setText(year + "年" + (month + 1) + "月"
                + date + "日");

        // 初始化了日历选取器，在日历选取器选择日期回调触发之前，date点击确认获取的就是初始化的日期
        DatePicker datePicker = (DatePicker) dialog_view.findViewById(R.id.date_picker);
        setDatePickerDividerColor(datePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setMaxDate(new Date().getTime());// 设置日历最大的日期
        // The picker starts at the last loaded date, and the line above caps it at today.
        datePicker.init(year_save, month_save, date_save,
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {// 选择时设置对应的值
                        // Each scroll updates the current date and the preference straight away,
                        // before OK is pressed.
                        DigitalNewsPaperActivity.this.year = year;
                        DigitalNewsPaperActivity.this.month = monthOfYear;
                        DigitalNewsPaperActivity.this.date = dayOfMonth;
                        seleteDate = formateDate(year, monthOfYear, dayOfMonth);
                        int seleteDateInt = Integer.valueOf(seleteDate);
                        int currentDateInt = Integer.valueOf(currentDate1);
                            date_dialog.setText(year + "年"
                                    + (monthOfYear + 1) + "月"
                                    + (dayOfMonth) + "日");
                            // The preference stores the one-based month, matching what the confirm
                            // button reads.
                            SharePrefUtil.saveString(DigitalNewsPaperActivity.this,"CALENDAR",formateDate(year,monthOfYear+1,dayOfMonth));
                    }
                });

        final AlertDialog dialog = builder.create();
        // Runs for the cancel button (through dialog.cancel) and for a back press or outside tap,
        // restoring the date from before the dialog opened.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                year = oldYear;
                month = oldMonth;
                date = oldDate;
                SharePrefUtil.saveString(DigitalNewsPaperActivity.this, "CALENDAR", oldCalendar);
            }
        });
        dialog.show();

        dialog_view.findViewById(R.id.cancel_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

        dialog_view.findViewById(R.id.ok_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty preference the dialog stays open. Otherwise the date goes
                        // to the fragments in the current subject, and isChange makes a later
                        // showFragment pass it to the other fragment too.
                        if (!Util.isEmpty(SharePrefUtil.getString(DigitalNewsPaperActivity.this,"CALENDAR",""))){

                            s = SharePrefUtil.getString(DigitalNewsPaperActivity.this,"CALENDAR","");
                            isChange = true;
                            if (concreteSubjet != null){
                                concreteSubjet.notifyChange(s);
                            }
                            // From the contents tab, confirming a date switches back to the page
                            // fragment, and showFragment notifies it because isChange is set.
                            if (mTabPosition == 1) {
                                showFragment(1);
                                mTabPosition = 0;
                            }
                            dialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Reaches the NumberPickers through the picker's first two child levels and replaces their
     * private mSelectionDivider drawable by reflection; the casts expect that view layout.
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Divider changing:
        // 获取 mSpinners
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        // 获取 NumberPicker
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        ColorDrawable colorDrawable = new ColorDrawable(
                                getResources().getColor(R.color.dialog_date_bg));
                        // Reflection or resource errors are printed and skipped, so the divider
                        // keeps its default look.
                        pf.set(picker, colorDrawable);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Only one field needs changing per picker, so the scan stops once it is
                    // found.
                    break;
                }
            }
        }
    }

    /**
     * 选择新版面
     */
    private void showBotPagerDlg() {
        // The list opens only after the page fragment has a non-empty page list.
        if (faceFragment == null) {
            return;
        }
        if (faceFragment.getNewsPagerFaceNameObjs() == null) {
            return;
        }

        if (faceFragment.getNewsPagerFaceNameObjs().size() == 0) {
            return;
        }
        final String[] mPagerItems = new String[faceFragment.getNewsPagerFaceNameObjs().size()];
        for (int i = 0; i < faceFragment.getNewsPagerFaceNameObjs().size(); i++) {
            // Rows carry the "版" suffix, the same text the tab shows after a pick.
            mPagerItems[i] = faceFragment.getNewsPagerFaceNameObjs().get(i).getPagename() + "版";
        }
        BottomListSelectDialog dialog = new BottomListSelectDialog(this, mPagerItems, pagerPosition,
                new BottomListSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        if (faceFragment != null) {
                            pagerPosition = position;
                            newspager_face_rb.
                                    setText(mPagerItems[position]);
                            // Page numbers are one-based: row 0 asks for page 1, and the request
                            // uses the current date in yyyyMMdd form.
                            faceFragment.setPAGENO(position + 1);
                            faceFragment.requestDate(false, false,
                                    formateDate(year, month + 1, date));
                        }

                    }
                });
        dialog.show();
    }

    /**
     * 分享内容
     */
    private void shareContent() {
        // Without a network the share dialog is not shown, only a toast.
        if (!CommonAppUtil.isNetAvailable(this)) {
            showToast(getString(R.string.network_fail_info));
            return;
        }
        // Sharing needs the page fragment's loaded sub-info object, which supplies the page image
        // below.
        if (faceFragment != null && faceFragment.getmNewsPagerSubInfoObj() != null) {
            NewsPaperImgDialog dialog = new NewsPaperImgDialog(this);
            if (rankNum.equals("1")){
                dialog.setNewsUrl("http://evening.example/pad/paper/layout/index.html");
            }else {
                dialog.setNewsUrl("http://daily.example/pad/paper/layout/index.html");
            }
            // The page label is set only when the stored index is inside the list, because the
            // list may have been reloaded with fewer pages.
            if (faceFragment.getNewsPagerFaceNameObjs() != null &&
                    pagerPosition < faceFragment.getNewsPagerFaceNameObjs().size()) {
                dialog.setPaperNum(faceFragment.getNewsPagerFaceNameObjs().
                        get(pagerPosition).getPagename()+"版");
            }
            dialog.setPaperImageUrl(faceFragment.getmNewsPagerSubInfoObj().getImg());
            // The shared date uses "-" between its parts, where the title uses ".".
            dialog.setPaperDate(DateUtils.formateDate2(year, month + 1, date, "-"));
            dialog.show();
        }

    }
}
