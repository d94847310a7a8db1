/*
 * Lists the options of one question, labelled A to H by position, and marks as answers the options
 * whose letter appears in the answer string. Each option string is HTML: one that contains an img
 * tag is shown in a WebView, any other as styled text. getView first resets each row to the
 * unmarked look and then applies the marks, because rows are recycled. setAnswer swaps the answer
 * string, and the new marks appear on the next bind.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvirex.module_sunny_manager.R;

import java.util.List;

public class TestChoiceAdapter extends BaseAdapter {
    private List<String> datas;
    private Context context;
    private Handler handler;
    private String answer;
    private int checked = -1;
    /**
     * answer must be non-null, since getView calls contains on it for every row.
     */
    public TestChoiceAdapter(Context context, List<String> data, Handler handler, String answer) {
        this.context = context;
        this.datas = data;
        this.handler = handler;
        this.answer = answer;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_select_dispatch_unit_list_item, null);
            holder = new ViewHolder();
            holder.selectDispatchUnitCheck = (ImageView) convertView.findViewById(R.id.select_dispatch_unit_check);
            holder.selectDispatchUnitNum = (TextView) convertView.findViewById(R.id.select_dispatch_unit_num);
            holder.selectDispatchUnitName = (TextView) convertView.findViewById(R.id.select_dispatch_unit_name);
            holder.webView = (WebView) convertView.findViewById(R.id.webview);
            holder.selectDispatchUnitLayout = convertView.findViewById(R.id.select_dispatch_unit_layout);
            holder.choice_view = convertView.findViewById(R.id.choice_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置选项序号和内容
        holder.selectDispatchUnitNum.setText(toStr(position));
        holder.selectDispatchUnitName.setText(datas.get(position));
        // Replaces the plain text set just above. The image getter returns null, so images are
        // dropped and only the HTML's text is shown.
        holder.selectDispatchUnitName.setText(Html.fromHtml(datas.get(position), new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {

                return null;
            }
        }, null));
        // 支持javascript
        WebSettings settings = holder.webView.getSettings();
        // The WebView settings are applied again on every bind, recycled rows included.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(false);
        // Returning true consumes every touch, so the WebView itself never handles taps, scrolling
        // or zoom.
        holder.webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 25 sets an initial scale of 25 percent.
        holder.webView.setInitialScale(25);
        settings.setLoadWithOverviewMode(true);
        // The option's HTML is loaded even when the WebView is hidden below.
        holder.webView.loadData(datas.get(position), "text/html", "UTF-8");
        // INVISIBLE keeps the text view's space in the row, while GONE on the WebView frees its
        // space.
        if (datas.get(position).contains("<img")) {
            holder.webView.setVisibility(View.VISIBLE);
            holder.selectDispatchUnitName.setVisibility(View.INVISIBLE);
        } else {
            holder.webView.setVisibility(View.GONE);
            holder.selectDispatchUnitName.setVisibility(View.VISIBLE);
        }
        // Resets the colors, check mark and marker first; without this, a recycled row would keep
        // the marks of the option it showed before.
        holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.gray_content));
        holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.gray_content));
        holder.selectDispatchUnitCheck.setVisibility(View.GONE);
        holder.choice_view.setVisibility(View.GONE);
        System.out.println(">>answer>>>"+answer);
        // Each block ties one letter to one position, so answer "AC" marks rows 0 and 2. A letter
        // counts anywhere in the string, so order and separators do not matter, and rows from
        // position 8 on are never marked.
        if (answer.contains("A") && 0 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("B") && 1 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("C") && 2 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("D") && 3 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("E") && 4 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("F") && 5 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("G") && 6 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }
        if (answer.contains("H") && 7 == position) {
            holder.selectDispatchUnitNum.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.selectDispatchUnitCheck.setVisibility(View.VISIBLE);
            holder.choice_view.setVisibility(View.VISIBLE);
        }




        return convertView;
    }

    /**
     * No redraw is requested here, so visible rows keep their old marks until they are bound
     * again.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    class ViewHolder {

        TextView selectDispatchUnitNum;
        ImageView selectDispatchUnitCheck;
        TextView selectDispatchUnitName;
        WebView webView;
        View selectDispatchUnitLayout;
        View choice_view;
    }

    /**
     * Maps 0 to "A、" through 7 to "H、"; any other number, negatives included, gives "".
     */
    public String toStr(int num) {
        String str="";
        switch (num){
            case 0:
                str = "A、";
                break;
            case 1:
                str = "B、";
                break;
            case 2:
                str = "C、";
                break;
            case 3:
                str = "D、";
                break;
            case 4:
                str = "E、";
                break;
            case 5:
                str = "F、";
                break;
            case 6:
                str = "G、";
                break;
            case 7:
                str = "H、";
                break;
        }
        return str;
    }
  }
