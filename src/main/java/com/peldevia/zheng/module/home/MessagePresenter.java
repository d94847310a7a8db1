/*
 * Sends each message-related request from inherited apiServer through addDisposable, paired with a
 * BaseObserver whose callbacks report back to the inherited baseView. Each public method starts
 * one asynchronous call from its argument, and the observer decides which view method runs when
 * the result arrives. In most methods the success path calls a view callback, and the error path
 * calls showArticleError with the message. The methods share no state in this class, so they can
 * be called in any order; their results reach the view in whatever order the calls complete.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.SetBean;
import com.peldevia.zheng.bean.TypeBean;

import okhttp3.RequestBody;

public class MessagePresenter extends BasePresenter<IMessageView> {
    public MessagePresenter(IMessageView view) {
        super(view);
    }

    /**
     * getMessageDetail and getMyMessageDetail differ only in the endpoint they call. Both pass the
     * whole BaseBean wrapper to setArticleData, so unpacking data and any status fields is left to
     * the view.
     */
    public void getMessageDetail(RequestBody map) {
        addDisposable(apiServer.getMessageDetail(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" turns a null message into the text "null". The view
                // therefore always receives a non-null string, for example "null" rather than
                // null.
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setArticleData(bean);
            }
        });
    }

    public void getMyMessageDetail(RequestBody map) {
        addDisposable(apiServer.getMyMessageDetail(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setArticleData(bean);
            }
        });
    }

    public void getEditLock(RequestBody map) {
        // Unlike the detail fetches, this passes false to BaseObserver. On success the returned
        // bean is ignored, and the view is told only through getEditLock with an empty string.
        addDisposable(apiServer.getEdit_Lock(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.getEditLock("");
            }
        });
    }

    public void getEditUnlock(RequestBody map) {
        // Both callbacks only print to standard output and never reach baseView, so the view
        // learns nothing about how an unlock request turned out.
        addDisposable(apiServer.getEdit_Unlock(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
            }

            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
            }
        });
    }

    /**
     * Unlike the other methods, this takes a message id string instead of a RequestBody and hands
     * it straight to apiServer. Success carries no data to the view.
     */
    public void messageAcceptance(String msgId) {
        addDisposable(apiServer.messageAcceptance(msgId), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showMessageAcceptance();
            }
        });
    }

    /**
     * This is the only method that reports success through showMessageAcceptance2, so the view can
     * handle this change apart from the other actions.
     */
    public void setMessageIsOpen(RequestBody map) {
        addDisposable(apiServer.setMessageIsOpen(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showMessageAcceptance2();
            }
        });
    }

    /**
     * setRevokeIgnore, AuditReject and updateMessageType report success through the same
     * showMessageAcceptance as messageAcceptance. The view cannot tell from the callback alone
     * which of these actions finished, and it has to track that itself.
     */
    public void setRevokeIgnore(RequestBody map) {
        addDisposable(apiServer.setRevokeIgnore(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showMessageAcceptance();
            }
        });
    }

    public void AuditReject(RequestBody map) {
        addDisposable(apiServer.AuditReject(map), new BaseObserver<BaseBean<MessageDetailBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError("" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<MessageDetailBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.showMessageAcceptance();
            }
        });
    }

    /**
     * This call is typed with the MessageDetai bean rather than MessageDetailBean. Success calls
     * isOpen without passing any response data.
     */
    public void setMessagePhoneIsOpen(RequestBody map) {
        addDisposable(apiServer.setMessagePhoneIsOpen(map), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai> bean) {
                baseView.isOpen();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError("" + errorMsg);
            }
        });
    }

    /**
     * Unlike the article fetches, this passes bean.data, not the wrapper. If the response has no
     * data, setMessageDetail receives null.
     */
    public void getMessageInfo(RequestBody map) {
        addDisposable(apiServer.getMessageInfo(map), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai> bean) {
                baseView.setMessageDetail(bean.data);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError("" + errorMsg);
            }
        });
    }

    /**
     * The same as getMessageInfo except for the endpoint, so both feed the same setMessageDetail
     * callback.
     */
    public void getApplyMessageInfo(RequestBody map) {
        addDisposable(apiServer.getApplyMessageInfo(map), new BaseObserver<BaseBean<MessageDetai>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<MessageDetai> bean) {
                baseView.setMessageDetail(bean.data);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError("" + errorMsg);
            }
        });
    }

    public void updateMessageType(RequestBody map) {
        addDisposable(apiServer.updateMessageType(map), new BaseObserver<BaseBean<SetBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SetBean> bean) {
                baseView.showMessageAcceptance();
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError("" + errorMsg);
            }
        });
    }

    /**
     * Takes no request body. The list wrapper is handed whole to setTpyeData, which leaves the
     * empty-list and error-status checks to the view.
     */
    public void getMessageTypeList() {
        addDisposable(apiServer.getMessageTypeList(), new BaseObserver<BaseListBean<TypeBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<TypeBean> bean) {
                baseView.setTpyeData(bean);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError("" + errorMsg);
            }
        });
    }
}
