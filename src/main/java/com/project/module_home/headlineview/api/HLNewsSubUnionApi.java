/*
 * Wraps home-headline backend requests as RxJava 1 Observables. Each method returns an Observable
 * whose OnSubscribe runs on every subscription. It builds a JSON request body, registers callbacks
 * on an HttpManagerUtil.Builder bound to the given activity, and executes a call from NewsService
 * or News2Service. Some methods pass the raw response JSONObject through; others parse it with
 * GsonTools into a News card tagged with a numeric content type. Failure handling differs per
 * method: some signal onError, while others emit an empty News or empty JSONObject and complete.
 * The only shared state is the lazily created singleton.
 */
package com.project.module_home.headlineview.api;

import android.text.TextUtils;
import android.util.Log;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.News;
import com.project.common.obj.QuickServiceBean;
import com.project.common.obj.RecommendSubscribe;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class HLNewsSubUnionApi {
    /**
     * Created on the first getInstance call; the class keeps no other fields, so the instance
     * carries no per-request state.
     */
    private static HLNewsSubUnionApi instance;

    public static HLNewsSubUnionApi getInstance() {
        if (instance == null) {
            instance = new HLNewsSubUnionApi();
        }
        return instance;
    }

    //头条号
    public Observable<News> getSubscribeList(final RxAppCompatActivity activity) {
        // Requests recommended subscriptions and, on every path, emits one News with content type
        // 3006 and then completes. This holds for success, a reported failure, or a response
        // missing fields; only whether and how the subscription list is filled varies.
        return Observable.create(new Observable.OnSubscribe<News>() {
            @Override
            public void call(final Subscriber<? super News> subscriber) {
                JSONObject jsonObject = new JSONObject();
                // With constant keys and string values, put does not throw here; the catch exists
                // only because JSONObject.put declares JSONException.
                try {
                    String token = MyApplication.getUserToken();
                    jsonObject.put("token", token);
                    // Fixed paging values are sent as strings: -1 for both last_scorce and
                    // last_id, and 5 for pagesize. The keys go to the server exactly as spelled.
                    jsonObject.put("last_scorce", "-1");
                    jsonObject.put("last_id", "-1");
                    jsonObject.put("pagesize", "5");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // The callbacks below are the only place the subscriber is driven, so each one
                // must end with onCompleted or onError itself, or the Observable never terminates.
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String des) {
                                // The card is built before parsing so that both the success path
                                // and the catch can emit it; when rc is not "0" it carries an
                                // empty list.
                                News news = new News();
                                news.setConenttype(String.valueOf(3006));

                                List<RecommendSubscribe> list =
                                        new ArrayList<RecommendSubscribe>();
                                try {
                                    // getString throws JSONException when rc or data is absent,
                                    // which skips setSubscribeObjects and jumps to the catch.
                                    String rc = object.getString("rc");
                                    String data = object.getString("data");
                                    Logger.i("newslist-sublist -- " + data);
                                    // Example: rc "0" with data holding a two-element JSON array
                                    // yields a two-item list; rc "1" leaves the empty ArrayList,
                                    // which is still set on the card.
                                    if (TextUtils.equals(rc, "0")) {
                                        list = GsonTools.changeGsonToList(
                                                data, RecommendSubscribe.class);
                                    }
                                    news.setSubscribeObjects(list);
                                    subscriber.onNext(news);
                                    subscriber.onCompleted();
                                } catch (JSONException e) {
                                    // A missing field still emits the bare 3006 card, then shows
                                    // the server's des text if the response has one; a missing des
                                    // is only printed.
                                    subscriber.onNext(news);
                                    subscriber.onCompleted();
                                    try {
                                        ToastTool.showToast(object.getString("des"));
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                // A failure reported through the next-listener also ends with a
                                // bare 3006 card plus a network-unavailable toast, never an Rx
                                // error.
                                News news = new News();
                                news.setConenttype(String.valueOf(3006));
                                subscriber.onNext(news);
                                subscriber.onCompleted();
                                ToastTool.showToast("网络连接不可用");
                            }

                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                // Same outcome as the next-listener's onError, with the stack
                                // trace printed as well.
                                News news = new News();
                                news.setConenttype(String.valueOf(3006));
                                subscriber.onNext(news);
                                subscriber.onCompleted();
                                e.printStackTrace();
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createService(NewsService.class)
                                .getRecommandSubscribeList(HttpUtil.getRequestBody(jsonObject)));
            }
        });
    }

    /**
     * 头条页面获取头条预览接口
     */
    public Observable<JSONObject> getTop3News(final RxAppCompatActivity activity, final int pageNum, final int cityId) {
        // Passes the raw response through unchanged and turns both kinds of failure into onError,
        // so subscribers must supply an error handler.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject jsonobject = new JSONObject();
                try {
                    String token = MyApplication.getUserToken();
                    jsonobject.put("token", token);
                    // pageSize is sent as the string "7", while pageNo and cityId are sent as JSON
                    // numbers; channelId is fixed.
                    jsonobject.put("pageSize", "7");
                    jsonobject.put("pageNo", pageNum);
                    jsonobject.put("channelId", "1471");
                    jsonobject.put("cityId", cityId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String msg) {
                                subscriber.onNext(object);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                // onError is terminal under the Rx contract, so no onCompleted
                                // follows it.
                                subscriber.onError(e);
                                Log.e("hehe", "结果1：" + e.toString());
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String des) {
                                subscriber.onError(e);
                                Log.e("hehe", "结果1：" + e.toString());
                            }
                        })
                        .create().excute(HttpManagerUtil
                        .createMSService(News2Service.class).getHeadLineNewsListV8(HttpUtil.getRequestBody(jsonobject)));
            }
        });
    }

    /*
     推荐频道主力新闻荐读
     */
    public Observable<JSONObject> getMSNewsTopList(final RxAppCompatActivity activity, final int flag, final int pageNum, final int cityId) {
        // Calls the same getHeadLineNewsListV8 endpoint as getTop3News, but with a page size of 20
        // and channelId "1". Errors propagate as onError and each also shows a network-unavailable
        // toast.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject jsonobject = new JSONObject();
                try {
                    String token = MyApplication.getUserToken();
                    jsonobject.put("token", token);
                    // pageNo and cityId come from the caller; the other values are constants sent
                    // as strings.
                    jsonobject.put("pageSize", "20");
                    jsonobject.put("pageNo", pageNum);
                    jsonobject.put("channelId", "1");
                    jsonobject.put("cityId", cityId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String msg) {
                                subscriber.onNext(object);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String des) {
                                // Logs under the "hehe" tag before toasting; the subscriber has
                                // already been terminated by onError.
                                subscriber.onError(e);
                                Log.e("hehe", "结果1：" + e.toString());
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .create().excute(HttpManagerUtil
                        .createMSService(News2Service.class).getHeadLineNewsListV8(HttpUtil.getRequestBody(jsonobject)));
            }
        });
    }

    // 获取首页banner
    public Observable<JSONObject> getNewBannerList(final RxAppCompatActivity activity, final int cityId, final String innerId) {
        // Never signals an error: either failure path emits an empty JSONObject and completes.
        // Downstream code therefore receives a JSONObject without fields in place of a banner
        // response.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject jsonobject = new JSONObject();
                try {
                    String token = MyApplication.getUserToken();
                    jsonobject.put("token", token);
                    jsonobject.put("channelId", "");
                    jsonobject.put("cityId", cityId);
                    // position is sent as the fixed string "03", with cityId sent as a number.
                    jsonobject.put("position", "03");
                    // TextUtils.isEmpty treats null and "" alike, so innerId is added only when it
                    // has at least one character; otherwise the key is omitted entirely.
                    if (!TextUtils.isEmpty(innerId)) {
                        jsonobject.put("innerId", innerId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String msg) {
                                subscriber.onNext(object);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                // A new JSONObject stands in for the response, so callers reading
                                // keys from it must handle their absence.
                                JSONObject jsonObject = new JSONObject();
                                subscriber.onNext(jsonObject);
                                subscriber.onCompleted();
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String des) {
                                Log.e("hehe", "结果2：" + e.toString());
                                JSONObject jsonObject = new JSONObject();
                                subscriber.onNext(jsonObject);
                                subscriber.onCompleted();
                            }
                        })
                        .create().excute(HttpManagerUtil
                        .createMSService(News2Service.class).getNewBannerListNew(HttpUtil.getRequestBody(jsonobject)));
            }
        });
    }

    public Observable<News> requestServiceList(final RxAppCompatActivity activity) {
        // Sends only reqType, with no token, and always emits one News with content type 3000. On
        // success the raw response is also cached in shared preferences under quick_service_list.
        return Observable.create(new Observable.OnSubscribe<News>() {
            @Override
            public void call(final Subscriber<? super News> subscriber) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("reqType", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String msg) {
                                Log.i("headlineSubscribeList", object.toString());
                                // The response is saved before any code check, so a non-200 or
                                // malformed response also replaces the cached copy.
                                SharePrefUtil.saveString(activity, "quick_service_list", object.toString());

                                News news = new News();
                                // The card is typed 3000 here, unlike the 3006 cards built by
                                // getSubscribeList and requestZlhData.
                                news.setConenttype(String.valueOf(3000));

                                List<QuickServiceBean> quickServiceBeanList =
                                        new ArrayList<QuickServiceBean>();
                                try {
                                    String code = object.getString("code");
                                    String data = object.getString("data");
                                    // The code is read as a string; org.json's getString coerces a
                                    // numeric 200 to "200", so both forms match.
                                    if (TextUtils.equals(code, "200")) {
                                        quickServiceBeanList = GsonTools.changeGsonToList(
                                                data, QuickServiceBean.class);
                                    }
                                    // This line is skipped when getString throws, leaving the
                                    // quick-service list unset on the card.
                                    news.setQuickServiceObjects(quickServiceBeanList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The emit sits after the try, so success, a non-200 code, and a
                                // missing field all produce exactly one card.
                                subscriber.onNext(news);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                // Both failure paths emit a bare 3000 card and complete; neither
                                // shows a toast.
                                News news = new News();
                                news.setConenttype(String.valueOf(3000));
                                subscriber.onNext(news);
                                subscriber.onCompleted();
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                Log.e("hehe", "结果3：" + e.toString());
                                News news = new News();
                                news.setConenttype(String.valueOf(3000));
                                subscriber.onNext(news);
                                subscriber.onCompleted();
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class)
                                .getServiceCardList(HttpUtil.getRequestBody(jsonObject)));
            }
        });
    }

    /**
     * 获取头条媒体记者列表
     */
    public Observable<JSONObject> getJournalistInHeadLine(final RxAppCompatActivity activity) {
        // Registers only a next-listener, with no HttpOnErrorListener. Failures reported through
        // it propagate as onError along with a network-unavailable toast.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject jsonobject = new JSONObject();
                try {
                    String token = MyApplication.getUserToken();
                    // The user token is the only request field.
                    jsonobject.put("token", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject object, String msg) {
                                subscriber.onNext(object);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Exception e, String des) {
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .create().excute(HttpManagerUtil
                        .createService(NewsService.class).getJournalistInHeadline(HttpUtil.getRequestBody(jsonobject)));
            }
        });
    }

    public Observable<JSONObject> requestYGLZData(final RxAppCompatActivity activity, final int cityId) {
        // Requests one item (pageno "1", pagesize "1", endid "0") from a fixed channel for the
        // given city. Both failure paths emit an empty JSONObject and complete.
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject jsonobject = new JSONObject();
                try {
                    // The keys here are lowercase (channelid, pageno, pagesize) and channelid is
                    // numeric, unlike the camel-case string fields used elsewhere; they are sent
                    // exactly as written.
                    jsonobject.put("channelid", 1460);
                    jsonobject.put("cityId", cityId);
                    jsonobject.put("pageno", "1");
                    jsonobject.put("pagesize", "1");
                    jsonobject.put("endid", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is the only method that also gives the builder an explicit URL,
                // channel_contentlist.do, alongside the getNewsList call passed to excute.
                new HttpManagerUtil.Builder(activity).setUrl("channel_contentlist.do").setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        subscriber.onNext(object);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Exception e, String des) {
                        JSONObject jsonObject = new JSONObject();
                        subscriber.onNext(jsonObject);
                        subscriber.onCompleted();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        JSONObject jsonObject = new JSONObject();
                        subscriber.onNext(jsonObject);
                        subscriber.onCompleted();
                    }
                }).create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class)
                                .getNewsList(HttpUtil.getRequestBody(jsonobject)));
            }
        });
    }

    /**
     * 请求找领航V8
     */
    public Observable<News> requestZlhData(final RxAppCompatActivity activity) {
        // Requests a ranking list from the same getRecommandSubscribeList endpoint as
        // getSubscribeList, using flag, type and paging fields instead of a token. It emits one
        // News with content type 3006 on success or on a parse failure, and registers no
        // HttpOnErrorListener.
        return Observable.create(new Observable.OnSubscribe<News>() {
            @Override

            public void call(final Subscriber<? super News> subscriber) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // flag is sent as the string "5", while type, pageNo and pageSize are numbers:
                    // page 1 of size 3.
                    jsonObject.put("flag", "5");
                    jsonObject.put("type", 3);
                    jsonObject.put("pageNo", 1);
                    jsonObject.put("pageSize", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        News news = new News();
                        news.setConenttype(String.valueOf(3006));
                        List<SubscribeRankingObj> subscribeRankingObjs = new ArrayList<SubscribeRankingObj>();
                        try {
                            // getInt coerces a string "200" as well as the number 200; a missing
                            // or non-numeric code throws JSONException and goes to the catch.
                            int code = object.getInt("code");
                            // Reading data here throws before the code check if the field is
                            // absent, which also routes to the catch.
                            Logger.i("newslist-sublist -- " + object.getString("data"));
                            if (code == 200) {
                                subscribeRankingObjs = GsonTools.changeGsonToList(GsonTools.removeServerInfoForMS(object, "monthRankLis"), SubscribeRankingObj.class);
                            }
                            // The card is emitted whether or not the code was 200.
                            subscriber.onNext(news);
                            subscriber.onCompleted();
                        } catch (JSONException e) {
                            // A missing field still emits the 3006 card and completes.
                            subscriber.onNext(news);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        // The failure card has no content type set, unlike the 3006 card from the
                        // success path.
                        News news = new News();
                        subscriber.onNext(news);
                        subscriber.onCompleted();
                    }
                }).create().excute(HttpManagerUtil
                        .createService(NewsService.class).getRecommandSubscribeList(HttpUtil.getRequestBody(jsonObject)));

            }
        });
    }

    /**
     * 获取首页精彩活动和推荐直播
     */
    public Observable<News> requestNewsList(final RxAppCompatActivity activity) {
        // Fetches three items of column 14 in channel 1 and emits one News with content type 3004.
        // Any exception while unwrapping or parsing is swallowed, so the card is emitted even when
        // its hot-news list is unset.
        return Observable.create(new Observable.OnSubscribe<News>() {
            @Override
            public void call(final Subscriber<? super News> subscriber) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // columnId and channelId go as strings, while pageNo and pageSize go as
                    // numbers.
                    jsonObject.put("columnId", "14");
                    jsonObject.put("pageNo", 1);
                    jsonObject.put("pageSize", 3);
                    jsonObject.put("channelId", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        News news = new News();
                        news.setConenttype(String.valueOf(3004));
                        try {
                            List<News> list = new ArrayList<News>();
                            // The empty list created above is replaced by the parse result; if
                            // removeBeanInfo or parsing throws, setHotNewsList is never reached.
                            list = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(object), News.class);
                            news.setHotNewsList(list);
                        } catch (Exception e) {
                        }
                        // The emit sits outside the try, so exactly one card is sent whether
                        // parsing succeeded or not.
                        subscriber.onNext(news);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        // The failure card carries no content type, so callers must tell it apart
                        // from the 3004 success card by that field.
                        News news = new News();
                        subscriber.onNext(news);
                        subscriber.onCompleted();
                    }
                }).create().excute(HttpManagerUtil
                        .createMSService(News2Service.class).getColumnNews(HttpUtil.getRequestBody(jsonObject)));

            }
        });
    }
}
