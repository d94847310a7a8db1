/*
 * Binds a card that lists important news in a nested vertical RecyclerView, along with a subscribe
 * toggle. The constructor sets up the layout manager once, and fillData installs a fresh adapter
 * and new listeners for each QuickServiceBean. Subscribe taps are throttled and, once the user is
 * logged in, doSubscribe sends the inverse state; a 200 reply flips the bean, notifies
 * QuickServiceSubscribeManager and the adapter listener, and redraws the icon only if the holder
 * still shows that bean. Taps on the skip icon, the item or the nested list all open
 * ImportNewsActivity.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.adapter.TodayNewsAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class TodayNewsViewHolder extends RecyclerView.ViewHolder
{
    private Context context;
    private RecyclerView rv_news;
    private ImageView iv_subscribe_service;
    private ImageView iv_skip;
    private FrameLayout item_news_service_view;
    private TodayNewsAdapter adapter;
    private QuickServiceAdapter.ItemClickListener itemClickListener;

    public TodayNewsViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener)
    {
        super(itemView);
        this.context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        item_news_service_view = (FrameLayout) itemView.findViewById(R.id.item_news_service_view);
        rv_news = (RecyclerView) itemView.findViewById(R.id.rv_news);
        // The layout manager is set once per holder, while the adapter is replaced on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(layoutManager);
        iv_subscribe_service = (ImageView) itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
    }

    public void fillData(final QuickServiceBean obj)
    {
        if (obj == null)
        {
            return;
        }

        // A new adapter is built on each bind, so a recycled holder never keeps the previous
        // bean's news list.
        adapter = new TodayNewsAdapter(context, obj.getImportantNewsList());
        rv_news.setAdapter(adapter);
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag lets the reply in doSubscribe check whether this holder still shows the same
        // bean.
        iv_subscribe_service.setTag(obj);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        // The width is the screen width minus both 38dp margins. For example, a 1080px screen at
        // density 3 gives 1080 − 228 = 852px, so the card fills exactly the space between the
        // margins.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        item_news_service_view.setLayoutParams(lp);
        //订阅
        if (obj.isSubscribe())
        {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        }
        else
        {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // throttleFirst passes the first tap in each one-second window and drops the rest, which
        // keeps duplicate toggle requests from being sent.
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(Void aVoid)
            {
                // A logged-out user only sees the login dialog, and no request is sent.
                if (!CommonAppUtil.isLogin())
                {
                    CommonAppUtil.showLoginDialog(context);
                }
                else
                {
                    doSubscribe(obj);
                }
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The skip icon and the whole item both open the same activity with no extras, so
                // that activity does not depend on the bound bean.
                context.startActivity(new Intent(context, ImportNewsActivity.class));
            }
        });
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                context.startActivity(new Intent(context, ImportNewsActivity.class));
            }
        });
        // 列表的触摸事件交给整个条目处理
        rv_news.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The result of itemView is returned. When itemView consumes the event (it is
                // clickable because of its click listener), the inner list's own touch handling is
                // skipped and a tap on a news row acts as a tap on the card.
                return itemView.onTouchEvent(event);
            }
        });
    }

    /**
     * Sends one toggle request. Local state changes only on a code 200 reply, and both error
     * callbacks ignore failures.
     */
    private void doSubscribe(final QuickServiceBean obj)
    {
        JSONObject params = null;
        try
        {
            params = new JSONObject();
            params.put("token", MyApplication.getUserToken());
            // The requested state is the inverse of the current one. If the card is subscribed,
            // "0" is sent; otherwise "1".
            params.put("isSub", obj.isSubscribe() ? "0" : "1");
            params.put("cardId", obj.getCardId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The holder's context must be a BaseActivity, or this cast throws.
        new HttpManagerUtil.Builder((BaseActivity) context).setOnNextListener(new HttpOnNextListener()
        {
            @Override
            public void onNext(JSONObject result, String method)
            {
                try
                {
                    int code = result.getInt("code");
                    if (code == 200)
                    {
                        // The flip happens after the server confirms, and the listener below
                        // receives the new state.
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        //更改订阅的状态
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null)
                        {
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // If the holder was recycled to another bean, its icon is left alone,
                        // because that bean's bind already drew it.
                        if (iv_subscribe_service.getTag() == obj)
                        {
                            if (obj.isSubscribe())
                            {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            }
                            else
                            {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }
                    }
                    else
                    {
                        ToastTool.showToast(result.getString("message"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String method)
            {

            }
        }).setOnErrorListener(new HttpOnErrorListener()
        {
            @Override
            public void onError(Exception e, String method)
            {

            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(params)));
    }
}
