package com.project.common.view.cityjd;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.project.common.R;
import com.project.common.view.cityjd.bean.CityBean;
import com.project.common.view.cityjd.bean.DistrictBean;
import com.project.common.view.cityjd.bean.ProvinceBean;
import com.project.common.view.cityjd.interfaces.OnCityItemClickListener;
import com.project.common.view.cityjd.interfaces.OnListSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom picker of two or three levels in tabs (province, city, district): tapping an entry
 * picks it and opens the next level, tapping a tab goes back to that level; the last level ends
 * the pick. The levels below the first are filled by the caller when told through
 * OnListSelectListener, followed by updateData().
 */
public class JDCityPicker {
    private static final int LEVEL_PROVINCE = 0, LEVEL_CITY = 1, LEVEL_DISTRICT = 2;

    private Activity activity;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private final CityParseHelper parseHelper = new CityParseHelper();
    private OnCityItemClickListener itemClickListener;
    private OnListSelectListener listSelectListener;

    private Dialog dialog;
    private TextView[] tabs;
    private ListView listView;
    private int level = LEVEL_PROVINCE;
    private int provincePosition = -1, cityPosition = -1, districtPosition = -1;

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnListSelectListener(OnListSelectListener listener) {
        this.listSelectListener = listener;
    }

    public CityParseHelper getParseHelper() {
        return parseHelper;
    }

    public int getProvincePosition() {
        return provincePosition;
    }

    public int getCityPosition() {
        return cityPosition;
    }

    public void showCityPicker() {
        if (activity == null || activity.isFinishing()) return;
        if (dialog == null) build();
        provincePosition = cityPosition = districtPosition = -1;
        showLevel(LEVEL_PROVINCE);
        dialog.show();
    }

    /** Shows again the level on screen, now with the entries the caller has filled in. */
    public void updateData() {
        if (dialog != null) showLevel(level);
    }

    private boolean threeLevels() {
        return config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
    }

    private ProvinceBean province() {
        List<ProvinceBean> list = parseHelper.getProvinceBeanArrayList();
        return provincePosition >= 0 && provincePosition < list.size() ? list.get(provincePosition) : null;
    }

    private CityBean city() {
        ProvinceBean p = province();
        return p != null && p.getCityList() != null && cityPosition >= 0 && cityPosition < p.getCityList().size()
                ? p.getCityList().get(cityPosition) : null;
    }

    private List<?> entries(int lvl) {
        if (lvl == LEVEL_PROVINCE) return parseHelper.getProvinceBeanArrayList();
        if (lvl == LEVEL_CITY) return province() == null || province().getCityList() == null
                ? new ArrayList<>() : province().getCityList();
        return city() == null || city().getCityList() == null ? new ArrayList<>() : city().getCityList();
    }

    private void showLevel(int lvl) {
        level = lvl;
        ProvinceBean p = province();
        CityBean c = city();
        tabs[LEVEL_PROVINCE].setText(p != null ? p.getName() : "请选择");
        tabs[LEVEL_CITY].setVisibility(p != null ? View.VISIBLE : View.GONE);
        tabs[LEVEL_CITY].setText(c != null ? c.getName() : "请选择");
        tabs[LEVEL_DISTRICT].setVisibility(threeLevels() && c != null ? View.VISIBLE : View.GONE);
        tabs[LEVEL_DISTRICT].setText("请选择");
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == lvl ? Color.parseColor("#E8373C") : Color.parseColor("#333333"));
        }
        listView.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, new ArrayList<Object>(entries(lvl))) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setOnClickListener(v -> onItem(position));
                return row;
            }
        });
    }

    private void onItem(int position) {
        if (level == LEVEL_PROVINCE) {
            provincePosition = position;
            cityPosition = districtPosition = -1;
            showLevel(LEVEL_CITY);
            if (listSelectListener != null) listSelectListener.onSelect(provincePosition, -1, -1);
        } else if (level == LEVEL_CITY && threeLevels()) {
            cityPosition = position;
            districtPosition = -1;
            showLevel(LEVEL_DISTRICT);
            if (listSelectListener != null) listSelectListener.onSelect(provincePosition, cityPosition, -1);
        } else {
            DistrictBean district = null;
            if (level == LEVEL_CITY) {
                cityPosition = position;
            } else {
                districtPosition = position;
                district = city().getCityList().get(position);
            }
            ProvinceBean p = province();
            CityBean c = city();
            dialog.dismiss();
            if (itemClickListener != null) itemClickListener.onSelected(p, c, district);
        }
    }

    private void build() {
        int pad = dp(14);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout head = new LinearLayout(activity);
        head.setGravity(Gravity.CENTER_VERTICAL);
        tabs = new TextView[3];
        for (int i = 0; i < tabs.length; i++) {
            final int lvl = i;
            tabs[i] = new TextView(activity);
            tabs[i].setPadding(pad, pad, pad, pad);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(lvl);
                }
            });
            head.addView(tabs[i]);
        }
        View space = new View(activity);
        head.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setPadding(pad, pad, pad, pad);
        close.setTextColor(Color.parseColor("#666666"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        head.addView(close);
        root.addView(head);

        listView = new ListView(activity);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        dialog = new Dialog(activity, R.style.dialog_custom);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(d -> {
            if (itemClickListener != null) itemClickListener.onCancel();
        });
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(params);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.getResources().getDisplayMetrics());
    }
}
