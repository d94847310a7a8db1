/*
 * Gathers the data for a screen of summary figures, three article channels and a paged message
 * list, and passes it to a SunPoliticsView. loadData wraps five sources as Flowables: two
 * repository flows collected in viewModelScope and three ChannelListTask callbacks. On failure
 * each source emits an empty placeholder and then completes, and loadData zips the five together.
 * The page counter pageNum is shared by loadData, changeTypeData, loadMore and the single-list
 * fetchers, and mType chooses between the newest list and the full list. doLogin stores a returned
 * access token through SPHelper.
 */
package com.cyvirex.module_sunny_manager.zlbb.presenter

import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.network.repo.YGLZRepo
import com.core.lib_common.task.articlelist.ChannelListTask
import com.core.utils.SPHelper
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunPoliticsView
import com.selrovel.core.load.LoadCallback

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SunPoliticsViewModel(var mView: SunPoliticsView) : BaseRepoViewModel<YGLZRepo>() {

    /**
     * Channel ids read from ChannelCache; the banner, lzgz and zldc channels feed the banner, yggz
     * and rmbd lists of mCollectBean in loadData.
     */
    var banner_chnnel = ChannelCache.channel_zlbb_banner
    var lzgz_chnnel = ChannelCache.channel_zlbb_lzgz
    var zldc_chnnel = ChannelCache.channel_zlbb_zldc

    /**
     * One-based page counter; loadMore increments it and rollBackPage steps it back after a failed
     * request.
     */
    var pageNum = 1
    private val pageSize = 10

    var mType = 1  //1 最新, 2 全部
    var mCollectBean = YglzCollectBean()
    var datas: List<YGLZMsgData> = ArrayList()

    override fun getRepo(): YGLZRepo {
        return YGLZRepo()
    }


    /**
     * Resets pageNum to 1 and copies the repository result field by field into a new bean;
     * depNumber is turned into a string by concatenation.
     */
    private fun getDataCollect(): Flowable<YglzCollectBean> {
        pageNum = 1
        return Flowable.create({subscriber->
            viewModelScope.launch {
                // Emitting an empty bean on error keeps the zip in loadData from waiting forever
                // on this source.
                mRepo.getDataCollect().catch {
                    subscriber.onNext(YglzCollectBean())
                    subscriber.onComplete()
                }.collect {
                    // A null result emits an empty bean, so the zip still gets its item from this
                    // source on that load.
                    if (it != null) {
                        val bean = YglzCollectBean()
                        bean.thisYearFund = it.thisYearFund
                        bean.depNumber = "" + it.depNumber
                        bean.thisYearProblem = it.thisYearProblem
                        bean.totalFund = it.totalFund
                        bean.totalProblem = it.totalProblem
                        subscriber.onNext(bean)
                    } else {
                        subscriber.onNext(YglzCollectBean())
                    }
                    subscriber.onComplete()
                }
            }

        }, BackpressureStrategy.BUFFER)

    }

    /**
     * A null result completes without any item, so the zip in loadData completes without combining
     * and the view gets the previous mCollectBean and datas.
     */
    private fun getNewestMessageList(): Flowable<List<YGLZMsgData>> {
       return Flowable.create({subscriber->
            viewModelScope.launch {
                mRepo.getNewestMsgList(pageNum, pageSize).catch {
                    subscriber.onNext(ArrayList())
                    subscriber.onComplete()
                }.collect {
                    if (it != null) subscriber.onNext(it)
                    subscriber.onComplete()
                }
            }

        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Switching type restarts at page 1 and refetches only the message list, not the summary or
     * the channels.
     */
    fun changeTypeData(type: Int) {
        mType = type;
        pageNum = 1;
        if (type == 1) {
            getNewestList()
        } else {
            getAllMessageList()
        }
    }

    /**
     * Uses the same fixed extra arguments as getAllMessageList, but reads pageNum when the
     * coroutine runs instead of capturing it first.
     */
    fun getAllList(): Flowable<List<YGLZMsgData>> {
        return Flowable.create({subscriber->

            viewModelScope.launch {
                mRepo.getAllMessageList(pageNum, pageSize, null, "", "", "").catch {
                    subscriber.onNext(java.util.ArrayList())
                    subscriber.onComplete()
                }
                    .collect {

                        if (it != null) subscriber.onNext(it)
                        subscriber.onComplete()
                    }
            }

        }, BackpressureStrategy.BUFFER)
    }

    /**
     * pageNum is reset before the sources are built, because the list fetchers read it.
     */
    fun loadData() {
        pageNum = 1
        val dataCollect = getDataCollect()
        val messageList = if (mType == 1) getNewestMessageList() else getAllList()
        // The combiner returns a lambda rather than a value, so the assignments to mCollectBean
        // run only when the subscriber calls it on the main thread.
        Flowable.zip(dataCollect, messageList, requestNewsTopListData(), loadYggzData(), loadNewsData()) { collect: YglzCollectBean, newestList: List<YGLZMsgData>, banner: DataArticleList, yggz: DataArticleList, rmbd: DataArticleList ->
            // 返回一个函数，在订阅回调中才更新数据
            {
                // mCollectBean is replaced by the freshly fetched bean, and then each article list
                // is set, with a null list becoming an empty one.
                mCollectBean = collect
                if (banner.focus_list != null) {
                    mCollectBean.banner = banner.focus_list
                } else {
                    mCollectBean.banner = ArrayList()
                }
                if (yggz.article_list != null) {
                    mCollectBean.yggz = yggz.article_list
                } else {
                    mCollectBean.yggz = java.util.ArrayList()
                }
                if (rmbd.article_list != null) {
                    mCollectBean.rmbd = rmbd.article_list
                } else {
                    mCollectBean.rmbd = java.util.ArrayList()
                }
                newestList
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ function ->
                // 这里 返回数据
                if (function != null) {
                    datas = function()
                }
            }, { e1 ->
                "call------------------>error" + e1.localizedMessage
                // On error the view gets whatever mCollectBean and datas held before, which after
                // a failed first load are the initial empty bean and list.
                mView.setNewestData(mCollectBean, datas)
            }, {
                // Completion follows the single zipped item, so the view is updated once per load,
                // after datas is set.
                mView.setNewestData(mCollectBean, datas)
            })
    }


    /**
     * The page is incremented before the fetch; if the fetch fails, rollBackPage undoes the
     * increment.
     */
    fun loadMore() {
        pageNum++
        if (mType == 1) {
            getNewestList()
        } else {
            getAllMessageList()
        }
    }
    /**
     * Each of the three channel loaders turns onError and onCancel into an empty DataArticleList,
     * so the zip always gets one item from it.
     */
    fun loadNewsData(): Flowable<DataArticleList> {
        return Flowable.create({subscriber->
            ChannelListTask(object : LoadCallback<DataArticleList> {
                override fun onSuccess(data: DataArticleList) {
                    subscriber.onNext(data)
                    subscriber.onComplete()
                }

                override fun onError(errMsg: String?, errCode: Int) {
                    subscriber.onNext(DataArticleList())
                    subscriber.onComplete()
                }

                override fun onCancel() {
                    subscriber.onNext(DataArticleList())
                    subscriber.onComplete()
                }
            }).exe(zldc_chnnel, null, null)
        }, BackpressureStrategy.BUFFER)
    }



    fun loadYggzData(): Flowable<DataArticleList> {
        return Flowable.create({subscriber->
            ChannelListTask(object : LoadCallback<DataArticleList> {
            override fun onSuccess(data: DataArticleList) {
                subscriber.onNext(data)
                subscriber.onComplete()
            }

            override fun onError(errMsg: String?, errCode: Int) {
                subscriber.onNext(DataArticleList())
                subscriber.onComplete()
            }

            override fun onCancel() {
                subscriber.onNext(DataArticleList())
                subscriber.onComplete()
            }
        })
            .exe(lzgz_chnnel, null, null) }, BackpressureStrategy.BUFFER)
    }

    fun requestNewsTopListData(): Flowable<DataArticleList> {
        return Flowable.create({subscriber->
            ChannelListTask(object : LoadCallback<DataArticleList> {
            override fun onSuccess(data: DataArticleList) {
                subscriber.onNext(data)
                subscriber.onComplete()
            }

            override fun onError(errMsg: String?, errCode: Int) {
                subscriber.onNext(DataArticleList())
                subscriber.onComplete()
            }

            override fun onCancel() {
                subscriber.onNext(DataArticleList())
                subscriber.onComplete()
            }
        })
            .exe(banner_chnnel, null, null)}, BackpressureStrategy.BUFFER)
    }

    /**
     * Errors are swallowed, and the token is stored only when it is non-null and non-empty.
     */
    fun doLogin(accountId: String?, sessionId: String?) {
        viewModelScope.launch {
            mRepo.doLogin(accountId, sessionId)
                .catch { }
                .collect {

                    if (it != null) {
                        if (it.accessToken != null && it.accessToken.length > 0) {
                            SPHelper.put(
                                "key_yglz_token",
                                it.accessToken
                            ) //存储数据
                        }
                    }

                }
        }

    }

    fun getAllMessageList() {
        // The page is captured before launching, so the view and the rollback use the page that
        // was requested even if pageNum changes meanwhile.
        val page = pageNum
        viewModelScope.launch {
            // On error the page counter steps back, so the next load asks for the same page.
            mRepo.getAllMessageList(page, pageSize, null, "", "", "").catch { rollBackPage(page) }
                .collect {
                    mView.setAllReplyData(it, page)
                }
        }

    }

    fun getNewestList() {
        val page = pageNum
        viewModelScope.launch {
            mRepo.getNewestMsgList(page, pageSize).catch { rollBackPage(page) }.collect {
                mView.setNewestData(it, page)
            }
        }
    }

    /**
     * Only the latest request rolls back: with pageNum 3 and page 3 failing, pageNum becomes 2. If
     * a later loadMore has already moved pageNum to 4, or the page is 1, it is left unchanged.
     */
    private fun rollBackPage(page: Int) {
        if (page > 1 && pageNum == page) pageNum = page - 1
    }

    fun detachView() {
    }


}
