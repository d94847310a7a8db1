/*
 * Turns view requests into server calls. Each public method picks an apiServer request and pairs
 * it with a BaseObserver bound to the view, then passes both to addDisposable. Results come back
 * through ICurriView callbacks. List queries land in setArticleData, city lookups in setCityData,
 * type and status lists in their own setters, and single items in setMessageDetail. Every failure
 * from every method goes to the one showArticleError callback, so the view cannot tell from that
 * callback alone which request failed. The view and apiServer are the only shared state, and both
 * come from BasePresenter rather than being declared here.
 */
package com.peldevia.zheng.module.curri;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.StatusBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CurriPresenter extends BasePresenter<ICurriView> {
    /**
     * Loads the counties of one city code and hands the whole list wrapper to setCityData.
     * getAllCityList fills that same callback, so the view gets both kinds of city data through
     * one method and has to know which request it made.
     */
    public void getCountyListByCity(String cityCode) {

        addDisposable(apiServer.getCountyListByCity(cityCode), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<SunCityBean> bean) {
                baseView.setCityData(bean);
            }

            @Override
            public void onError(String msg) {
                // Concatenating with an empty string means the view receives the text "null"
                // rather than a null reference when msg is null. The same pattern is used in every
                // error handler in this class.
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Takes no arguments and passes the type list wrapper to setTpyeData unchanged.
     */
    public void getMessageTypeList() {
        addDisposable(apiServer.getMessageTypeList(), new BaseObserver<BaseListBean<TypeBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<TypeBean> bean) {
                baseView.setTpyeData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getApprovalStatus() {

        addDisposable(apiServer.getApprovalStatus(), new BaseObserver<BaseListBean<StatusBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<StatusBean> bean) {
                // Unlike the other list loaders, this passes only the data list inside the
                // wrapper, matching the List parameter of setStatusData.
                baseView.setStatusData(bean.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Hands the view to BasePresenter, which supplies the baseView that every callback in this
     * class reports to.
     */
    public CurriPresenter(ICurriView view) {
        super(view);
    }

    /**
     * Sends the caller-built body to getAllMessageList unchanged, so the view alone decides what
     * the request contains.
     */
    public void getArticleList(RequestBody body){
        addDisposable(apiServer.getAllMessageList(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }


    /**
     * Chooses one of thirteen admin list endpoints by messageType, 0 through 12. All of them take
     * the same body and yield the same list type, so one observer after the switch serves every
     * case.
     */
    public void getAdminPendingMessage(RequestBody body,int messageType) {
        System.out.println(">>>>>>> getAdminPendingMessage2 >>>>>>"+ body.toString()+">>>>>>"+messageType);
        // Starts as null, but every case, including default, assigns it before addDisposable runs.
        Observable<BaseListBean<YglzNewestBean>>  mObservable = null;
        switch (messageType) {

            case 0: //待審議提案
                System.out.println(">>>>>>> getAdminPendingMessage4 >>>>>>"+ body.toString()+">>>>>>"+messageType);
                mObservable = apiServer.getAdminPendingMessage(body);
                break;
           case 1: //已通過
               mObservable = apiServer.getAdminApprovedMessage(body);
               break;
            case 2: //受理
                mObservable = apiServer.getAdminAcceptMessage(body);
                break;
            case 3: //回复
                mObservable = apiServer.getAdminReplyMessage(body);
                break;
            case 4: //結案
                mObservable = apiServer.getAdminConcludeMessage(body);
                break;
            case 5: //已辦結
                mObservable = apiServer.getAdminFinishedMessage(body);
                break;
            case 6: //君辦未結
                mObservable = apiServer.getAdminUnfinishedMessage(body);
                break;
            case 7: //申請結案
                mObservable = apiServer.getAdminApplyMessage(body);
                break;
            case 8: //撤回
                mObservable = apiServer.getAdminRevokedMessage(body);
                break;
            case 9: //已忽略
                mObservable = apiServer.getAdminIgnoredMessage(body);
                break;
            case 10://事後覆議配套
                mObservable =  apiServer.getAdminAfterMessage(body);
                break;
            case 11: //原始来文
                mObservable = apiServer.getAdminOriginalMessage(body);
                break;
            case 12://分会程序議題
                mObservable =  apiServer.getAdminClassIcMessage(body);
                break;
            // Any value outside 0..12, such as -1 or 13, falls back to the same pending-list
            // request as case 0. A bad type therefore still loads a list instead of failing.
            default:  //待審議提案
                System.out.println(">>>>>>> getAdminPendingMessage3 >>>>>>"+ body.toString()+">>>>>>"+messageType);
                mObservable = apiServer.getAdminPendingMessage(body);
                break;
        }
        // The same success and error handling applies whichever endpoint the switch chose, so the
        // view cannot tell from the callback which list type arrived.
        addDisposable(mObservable, new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                System.out.println(">>>> onSuccess >>>>>");
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>> onError >>>>>");
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Non-admin counterpart of case 0 above. It takes the same body and result type and fills the
     * same setArticleData target, but calls a different endpoint.
     */
    public void getPendingMessage(RequestBody body) {
        addDisposable(apiServer.getPendingMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getUnfinishedMessage(RequestBody body) {
        addDisposable(apiServer.getUnfinishedMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getFinishedMessage(RequestBody body) {
        addDisposable(apiServer.getFinishedMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Takes no filter and returns every city through setCityData, the callback that
     * getCountyListByCity also fills.
     */
    public void getAllCityList() {
        System.out.println(">>>>>getAllCityList>>>>>");
        addDisposable(apiServer.getAllCityList(), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<SunCityBean> bean) {
                baseView.setCityData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Single-item request: it unwraps bean.data and passes only the detail object to
     * setMessageDetail.
     */
    public void getMessageInfo(RequestBody body){
        addDisposable(apiServer.getMessageInfo(body), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai>  bean) {
                baseView.setMessageDetail(bean.data);

            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });

    }
    /**
     * Same flow as getMessageInfo but against the apply-detail endpoint. Both fill the same
     * setMessageDetail callback.
     */
    public void getApplyMessageInfo(RequestBody body){
        addDisposable(apiServer.getApplyMessageInfo(body), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai>  bean) {
                baseView.setMessageDetail(bean.data);

            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });

    }

    /**
     * getReplyMessage, getApplyCloseMessage and getApplyExtensionMessage all share one shape: they
     * forward the body, show the list and report error text.
     */
    public void getReplyMessage(RequestBody body) {
        addDisposable(apiServer.getReplyMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getApplyCloseMessage(RequestBody body) {
        addDisposable(apiServer.getApplyCloseMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getApplyExtensionMessage(RequestBody body) {
        addDisposable(apiServer.getApplyExtensionMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getDepMessageQuery(RequestBody body) {
        // This is the only request in the class that passes true as the observer's second
        // argument; every other call passes false.
        addDisposable(apiServer.getDepMessageQuery(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Filtered variant of the admin lists, but it handles only types 11 and 12 separately. Every
     * other messageType, including 0 through 10, goes to filterPendingMessager. For example,
     * messageType 5 filters the pending list, whereas getAdminPendingMessage would load the
     * finished list for 5.
     */
    public void filterPendingMessager(RequestBody body,int messageType) {
        Observable<BaseListBean<YglzNewestBean>>  mObservable = null;
         switch (messageType) {

             case 11:
                 mObservable = apiServer.filterOriginalMessager(body);
                 break;
             case 12:
                 mObservable =  apiServer.filterClassIcMessage(body);

                 break;

                 // Anything other than 11 or 12, including negative or large values, lands here.
                 default:
                 mObservable = apiServer.filterPendingMessager(body);
                 break;


         }

        addDisposable(mObservable, new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getFilterDepMessageQuery(RequestBody body) {
        addDisposable(apiServer.getFilterDepMessageQuery(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void applyFilterMessager(RequestBody body) {
        addDisposable(apiServer.applyFilterMessager(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getfilterAdminAfterMessage(RequestBody body) {
        addDisposable(apiServer.getfilterAdminAfterMessage(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Like getFilterDepMessageQuery, applyFilterMessager and getfilterAdminAfterMessage, this
     * forwards the body unchanged and shows the resulting list through setArticleData.
     */
    public void filterMessager(RequestBody body) {
        addDisposable(apiServer.filterMessager(body), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> bean) {
                baseView.setArticleData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError(""+msg);
            }
        });
    }
}
