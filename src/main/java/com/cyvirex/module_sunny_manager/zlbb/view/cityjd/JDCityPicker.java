/*
 * The choice is kept as three indexes into the parse helper's lists, with -1 meaning none, plus
 * the level the list is showing. showLevel rebuilds the rows, tab titles, colours and underline
 * from these on every change. init must run first because it creates the binding and the popup. A
 * tap on a province or city moves down a level only when that level's list is already loaded;
 * otherwise the picker stays put and reports onSelect. The caller can then load the next level and
 * call updateData. A city's districts are read from its getCityList.
 */
package com.cyvirex.module_sunny_manager.zlbb.view.cityjd;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.databinding.PopJdcitypickerBinding;
import com.cyvirex.module_sunny_manager.databinding.PopJdcitypickerItemBinding;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.CityBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.DistrictBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnCityItemClickListener;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnListSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that picks a province, a city and (with ShowType.PRO_CITY_DIS) a district, one level
 * at a time, under three tabs. The places come from {@link #getParseHelper()}; a level below is
 * loaded by the caller when {@link OnListSelectListener} reports a tap, then shown by
 * {@link #updateData()}. The choice is reported to {@link OnCityItemClickListener} when the last
 * level is tapped, or when the caller says the chosen city has no districts ({@link #noDistrict()}).
 */
public class JDCityPicker {

    /**
     * The levels are also the tab order; level decides which list showLevel fills and which index
     * a row tap sets.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;
    /**
     * The title a tab shows while its level has no choice.
     */
    private static final String CHOOSE = "请选择";

    private Context context;
    private PopupWindow popupWindow;
    private PopJdcitypickerBinding binding;
    private final ListAdapter listAdapter = new ListAdapter();
    private final CityParseHelper parseHelper = new CityParseHelper();
    /**
     * The default builder gives PRO_CITY_DIS, so districts are offered unless setConfig changes
     * it.
     */
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener onCityItemClickListener;
    private OnListSelectListener onListSelectListener;

    /**
     * -1 means nothing is chosen at that level. province() and city() turn any index outside the
     * loaded list into null.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int districtPosition = -1;
    /** The level whose items the list shows. */
    private int level = LEVEL_PROVINCE;

    public void init(Context context) {
        this.context = context;
        binding = PopJdcitypickerBinding.inflate(LayoutInflater.from(context));
        binding.cityListview.setAdapter(listAdapter);
        // Row positions equal indexes in the current level's list, and onItemTapped uses level to
        // decide which index a position sets.
        binding.cityListview.setOnItemClickListener((parent, view, position, id) -> onItemTapped(position));
        // The close button hides the popup, then reports onCancel. A dismissal by an outside touch
        // or Back does not reach onCancel.
        binding.closeImg.setOnClickListener(v -> {
            hidePop();
            if (onCityItemClickListener != null) {
                onCityItemClickListener.onCancel();
            }
        });
        binding.provinceTv.setOnClickListener(v -> showLevel(LEVEL_PROVINCE));
        // The city tab responds only once a province is chosen, and the district tab only once a
        // city is chosen.
        binding.cityTv.setOnClickListener(v -> {
            if (provincePosition >= 0) {
                showLevel(LEVEL_CITY);
            }
        });
        binding.areaTv.setOnClickListener(v -> {
            if (cityPosition >= 0) {
                showLevel(LEVEL_DISTRICT);
            }
        });
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable (here transparent)
        // let an outside touch or Back dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.onCityItemClickListener = listener;
    }

    public void setOnListSelectListener(OnListSelectListener listener) {
        this.onListSelectListener = listener;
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

    public int getDistrictPosition() {
        return districtPosition;
    }

    /** Opens the picker at the bottom of the activity, on the provinces. */
    public void showCityPicker() {
        // It returns before init, for a non-Activity context, or while the activity is finishing,
        // because showAtLocation needs the activity's live window.
        if (popupWindow == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Each opening resets the choice. Cities already loaded stay in the parse helper, so
        // reopening a province shows its cities at once.
        provincePosition = -1;
        cityPosition = -1;
        districtPosition = -1;
        showLevel(LEVEL_PROVINCE);
        View parent = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void hidePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Shows the deepest level the data now reaches for the current choice. */
    public void updateData() {
        if (binding == null) {
            return;
        }
        ProvinceBean province = province();
        CityBean city = city();
        // Districts come first when the chosen city has them (three-level mode only). Next come
        // cities when the province has them and no city is chosen. Otherwise the current level is
        // redrawn. For example, after a tap on province 3 whose cities the caller just loaded, the
        // province list is non-empty and city is null, so the city level shows.
        if (city != null && config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS && !city.getCityList().isEmpty()) {
            showLevel(LEVEL_DISTRICT);
        } else if (province != null && !province.getCityList().isEmpty() && city == null) {
            showLevel(LEVEL_CITY);
        } else {
            // This branch covers a load that came back empty: the list stays on the same level.
            showLevel(level);
        }
    }

    /** The chosen city has no districts: the choice ends with the province and the city. */
    public void noDistrict() {
        // It does nothing unless both indexes point to loaded entries; the district is reported as
        // null.
        if (province() != null && city() != null) {
            finish(province(), city(), null);
        }
    }

    private ProvinceBean province() {
        List<ProvinceBean> provinces = parseHelper.getProvinceBeanArrayList();
        // The bounds check makes a stale index after setProvinceBeanArrayList give null instead of
        // throwing.
        return provincePosition >= 0 && provincePosition < provinces.size() ? provinces.get(provincePosition) : null;
    }

    private CityBean city() {
        ProvinceBean province = province();
        if (province == null) {
            return null;
        }
        List<CityBean> cities = province.getCityList();
        return cityPosition >= 0 && cityPosition < cities.size() ? cities.get(cityPosition) : null;
    }

    private void onItemTapped(int position) {
        if (level == LEVEL_PROVINCE) {
            provincePosition = position;
            // The lower choices are cleared so an old city index is not applied to the new
            // province's list.
            cityPosition = -1;
            districtPosition = -1;
            ProvinceBean province = province();
            // a province chosen again keeps the cities already loaded for it
            if (province != null && !province.getCityList().isEmpty()) {
                showLevel(LEVEL_CITY);
            } else {
                showLevel(LEVEL_PROVINCE);
            }
            if (onListSelectListener != null) {
                // onSelect fires even when the cities are already loaded; unchosen levels are
                // passed as -1.
                onListSelectListener.onSelect(provincePosition, -1, -1);
            }
        } else if (level == LEVEL_CITY) {
            cityPosition = position;
            districtPosition = -1;
            // In two-level mode a city tap ends the choice at once, with no district and no
            // onSelect.
            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                finish(province(), city(), null);
                return;
            }
            CityBean city = city();
            if (city != null && !city.getCityList().isEmpty()) {
                showLevel(LEVEL_DISTRICT);
            } else {
                showLevel(LEVEL_CITY);
            }
            if (onListSelectListener != null) {
                // The caller loads the districts and then calls updateData, or calls noDistrict
                // when the city has none.
                onListSelectListener.onSelect(provincePosition, cityPosition, -1);
            }
        } else {
            districtPosition = position;
            CityBean city = city();
            // A position past the district list gives a null district rather than throwing.
            DistrictBean district = city != null && position < city.getCityList().size() ? city.getCityList().get(position) : null;
            finish(province(), city, district);
        }
    }

    private void finish(ProvinceBean province, CityBean city, DistrictBean district) {
        // The picker hides before reporting. The indexes are not reset, so the position getters
        // still answer inside onSelected.
        hidePop();
        if (onCityItemClickListener != null) {
            onCityItemClickListener.onSelected(province, city, district);
        }
    }

    private void showLevel(int newLevel) {
        // level is set first so the list and the highlighted tab agree. A level whose parent is
        // not chosen, for example LEVEL_CITY with a null province, gets an empty list.
        level = newLevel;
        ProvinceBean province = province();
        CityBean city = city();
        List<String> names = new ArrayList<>();
        int selected = -1;
        if (level == LEVEL_PROVINCE) {
            for (ProvinceBean p : parseHelper.getProvinceBeanArrayList()) {
                names.add(p.getName());
            }
            selected = provincePosition;
        } else if (level == LEVEL_CITY && province != null) {
            for (CityBean c : province.getCityList()) {
                names.add(c.getName());
            }
            selected = cityPosition;
        } else if (level == LEVEL_DISTRICT && city != null) {
            for (DistrictBean d : city.getCityList()) {
                names.add(d.getName());
            }
            selected = districtPosition;
        }
        // The selected index highlights its row; -1 highlights none.
        listAdapter.set(names, selected);

        binding.provinceTv.setText(province != null ? province.getName() : CHOOSE);
        binding.cityTv.setVisibility(province != null ? View.VISIBLE : View.GONE);
        binding.cityTv.setText(city != null ? city.getName() : CHOOSE);
        // The district tab appears only after a city is chosen in three-level mode. Its title
        // always stays the placeholder, because tapping a district closes the picker.
        boolean districts = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS && city != null;
        binding.areaTv.setVisibility(districts ? View.VISIBLE : View.GONE);
        binding.areaTv.setText(CHOOSE);
        TextView tab = level == LEVEL_PROVINCE ? binding.provinceTv : level == LEVEL_CITY ? binding.cityTv : binding.areaTv;
        int active = context.getResources().getColor(R.color.sunny_picker_tab_selected);
        int idle = context.getResources().getColor(R.color.sunny_picker_tab);
        binding.provinceTv.setTextColor(tab == binding.provinceTv ? active : idle);
        binding.cityTv.setTextColor(tab == binding.cityTv ? active : idle);
        binding.areaTv.setTextColor(tab == binding.areaTv ? active : idle);
        // the line slides under the current tab once the tabs are laid out
        tab.post(() -> {
            binding.selectedLine.setTranslationX(tab.getLeft());
            ViewGroup.LayoutParams params = binding.selectedLine.getLayoutParams();
            // Before layout the width is 0, so the underline keeps its old width. The check also
            // skips a new layout pass when the width is unchanged.
            if (tab.getWidth() > 0 && params.width != tab.getWidth()) {
                params.width = tab.getWidth();
                binding.selectedLine.setLayoutParams(params);
            }
        });
    }

    private class ListAdapter extends BaseAdapter {
        private List<String> names = new ArrayList<>();
        private int selected = -1;

        void set(List<String> names, int selected) {
            // showLevel builds a fresh list for each call, so the adapter can keep the reference
            // it is given.
            this.names = names;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public String getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            PopJdcitypickerItemBinding item = convertView == null
                    ? PopJdcitypickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : PopJdcitypickerItemBinding.bind(convertView);
            item.name.setText(getItem(position));
            // The chosen row gets the selected colour and the check mark; every other row gets the
            // idle colour with the mark hidden.
            boolean isSelected = position == selected;
            item.name.setTextColor(parent.getResources().getColor(isSelected ? R.color.sunny_picker_tab_selected : R.color.sunny_picker_tab));
            item.selectImg.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            return item.getRoot();
        }
    }
}
