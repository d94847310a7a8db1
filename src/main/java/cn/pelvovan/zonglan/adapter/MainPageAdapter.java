/*
 * Backs a ViewPager with a fixed list of BasePage objects, using each page's content view itself
 * as the page key. instantiateItem detaches the view from any earlier parent before adding it, and
 * destroyItem removes it again. isViewFromObject matches by identity, which works because
 * instantiateItem returns that same view.
 */
package cn.pelvovan.zonglan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.project.common.base.BasePage;

import java.util.ArrayList;

/*主页ViewPager adapter*/
public class MainPageAdapter extends PagerAdapter {
    Context mContext;
    private ArrayList<BasePage> pageList;

    public MainPageAdapter(Context context, ArrayList<BasePage> list) {
        mContext = context;
        pageList = list;
    }


    @Override
    public int getCount() {
        return pageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 如果该View有父组件。首先将该View的父组件移除。
        ViewGroup parent = (ViewGroup) pageList.get(position).getContentView().getParent();
        // A view can keep its old parent when the pager rebuilds a page, and addView throws
        // IllegalStateException for a child that already has a parent.
        if (parent != null) {
            parent.removeView(pageList.get(position).getContentView());
        }
        container.addView(pageList.get(position).getContentView(), 0);//添加页卡
        return pageList.get(position).getContentView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageList.get(position).getContentView());//删除页卡
    }


    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }
}
