/*
 * Shows a full-width list of strings anchored at the bottom and reports which row the user taps.
 * The constructor stores the items, listener and highlighted position, then builds the list
 * through StringAdapter, which colours the row at that position red and every other row black. A
 * tap calls the listener with the row index and then closes the dialog. When the list is built, it
 * is also scrolled to the highlighted position.
 */
package com.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.project.common.R;
import com.project.common.utils.ScreenUtils;

public class BottomListSelectDialog extends Dialog {
    private Context mContext;
    private String[] mItems;
    private OnSelectListener mListener;
    /**
     * Index of the row drawn in the highlight colour and scrolled to on open; it is not range
     * checked, and a value matching no row highlights nothing.
     */
    private int pagerPosition;

    public BottomListSelectDialog(@NonNull Context context, String[] item, int position, OnSelectListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_bottom_list_select);
        mContext = context;
        mItems = item;
        mListener = listener;
        pagerPosition = position;
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Only the width is set, to the screen width; the height stays as the layout gives it, and
        // gravity pins the window to the bottom edge.
        params.width = ScreenUtils.getScreenWidth();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        win.setAttributes(params);
        win.setWindowAnimations(R.style.pop_window_bottom_anim);
        ListView lvSelection = findViewById(R.id.dlg_bottom_selector_list_view);
        StringAdapter adapter = new StringAdapter(mContext, mItems);
        lvSelection.setAdapter(adapter);
        lvSelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The listener gets the row index in mItems, and the dialog closes even when
                    // no listener was given.
                    mListener.onSelect(position);
                }
                dismiss();
            }
        });
        lvSelection.setSelection(pagerPosition);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private class StringAdapter extends BaseAdapter {
        String[] mArr;
        Context mContext;

        StringAdapter(Context context, String[] arr) {
            mContext = context;
            mArr = arr;
        }

        @Override
        public int getCount() {
            // A null array gives an empty list instead of failing.
            return mArr == null ? 0 : mArr.length;
        }

        @Override
        public String getItem(int position) {
            return mArr == null ? null : mArr[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Row views are recycled: a new view is inflated and its holder stored as the tag only
            // when none is passed in; otherwise the stored holder is reused.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.dlg_bottom_list_select_item, null);
                holder.item_pager_text = view.findViewById(R.id.item_pager_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Text and colour are both set on every call, because a recycled row still carries the
            // values of the row it last showed. A null item clears the text, and a non-null one is
            // trimmed.
            if (getItem(position) != null) holder.item_pager_text.setText(getItem(position).trim());
            else holder.item_pager_text.setText("");
            if (position == pagerPosition) {
                holder.item_pager_text.setTextColor(mContext.getResources().getColor(R.color.red_text));
            } else
                holder.item_pager_text.setTextColor(mContext.getResources().getColor(R.color.common_black));
            return view;
        }
    }

    private static class ViewHolder {
        TextView item_pager_text;
    }

    private static class ResIdAdapter extends BaseAdapter {
        private int[] mIds;
        private Context mContext;

        ResIdAdapter(Context context, int[] ids) {
            mContext = context;
            mIds = ids;
        }

        @Override
        public int getCount() {
            return mIds == null ? 0 : mIds.length;
        }

        @Override
        public String getItem(int position) {
            return mIds == null ? null : mContext.getString(mIds[position]);
        }

        @Override
        public long getItemId(int position) {
            return mIds == null ? 0 : mIds[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dlg_bottom_selector_item, null);
            }

            ((TextView) convertView).setText(getItem(position));
            return convertView;
        }
    }
}
