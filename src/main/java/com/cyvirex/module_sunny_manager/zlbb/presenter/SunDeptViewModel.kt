/*
 * Backs a department and news screen by loading data from several sources and passing each result
 * to the SunDeptView given at construction. Two ChannelListTask loads fill the news list and the
 * banner, and each passes an empty DataArticleList on error or cancel, so the view always gets a
 * callback. Department names are downloaded on a raw background thread, posted through a Handler,
 * and parsed into SunDeptBean items. City, county, collection and message data come from YGLZRepo
 * flows collected in viewModelScope.
 */
package com.cyvirex.module_sunny_manager.zlbb.presenter

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.common.util.JsonUtils
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.network.repo.YGLZRepo
import com.core.lib_common.task.articlelist.ChannelListTask
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.zlbb.bean.SunDeptBean
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunDeptView
import com.selrovel.core.load.LoadCallback
import java.io.InputStreamReader
import java.io.Reader
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class SunDeptViewModel(view: SunDeptView) : BaseRepoViewModel<YGLZRepo>() {
    /**
     * Every callback and flow result in this class is delivered to this view.
     */
    var mView = view

    var banner_chnnel:String? = ChannelCache.channel_zlbb_banner
    var lzgz_chnnel:String? = ChannelCache.channel_zlbb_lzgz
    var pageNum: Int = 1
    private val pageSize: Int = 10
    var mType: Int = 1
    var datas: MutableList<YGLZMsgData> = ArrayList()

    fun loadData() {
        // Resets paging to the first page before the news channel is requested again.
        pageNum = 1
        val task = ChannelListTask(
            object : LoadCallback<DataArticleList> {
                override fun onSuccess(data: DataArticleList) {
                    mView.loadNewsBack(data)
                }

                override fun onError(errMsg: String?, errCode: Int) {
                    // Error and cancel both pass an empty list, so the view can finish its load
                    // state without a null check.
                    mView.loadNewsBack(DataArticleList())
                }

                override fun onCancel() {
                    mView.loadNewsBack(DataArticleList())
                }
            })
        task.exe(lzgz_chnnel, null, null)
    }
    fun loadDept(){
        // Parses the downloaded JSON list of department names on the handler's thread
        val mhandler = Handler { msg ->
            var cityList  = ArrayList<SunDeptBean>()
            // The cast holds because the download thread below only ever posts a String, even on
            // failure.
            val handleString = msg.obj as String

            if (!TextUtils.isEmpty(handleString)) {
                try {
                    // Expects a JSON array of strings. For example, ["A","B"] yields two
                    // SunDeptBean items, and a parse exception is swallowed.
                    val list = JsonUtils.changeGsonToList(
                        handleString,
                        String::class.java
                    )
                    for (i in list){
                        cityList.add(SunDeptBean(i))
                    }
                } catch (e: Exception) {
                }
            }
            // Runs even after a failed download or parse, so the view receives an empty list
            // rather than nothing.
            mView.setDeptData(cityList)
            // Returning true marks the message as handled.
            true
        }

        // Downloads the department list off the calling thread; an empty string signals failure
        Thread {
            var dataString = "";
            try {
                val buffer = CharArray(1024);
                val out = StringBuilder();
                val inputStream = URL("https://portal.example/H5/css/dep_list.json").openStream()
                InputStreamReader(inputStream, StandardCharsets.UTF_8).use { `in`: Reader ->
                    var read: Int;
                    // Reads in 1024-char chunks until read returns -1. A 2500-char body arrives as
                    // 1024, 1024 and 452.
                    read = `in`.read(buffer, 0, buffer.size)
                    while (read > 0) {
                        out.append(buffer, 0, read)
                        read = `in`.read(buffer, 0, buffer.size)
                    }
                }
                dataString = out.toString()
            }catch (e:Exception){
                // Any network or read failure leaves an empty string, which the handler turns into
                // an empty department list.
                dataString = "";
            }
            val msg = mhandler.obtainMessage()
            msg.what = 1
            msg.obj = dataString
            mhandler.sendMessage(msg)
        }.start()
    }

    fun requestNewsTopListData() {
        val task = ChannelListTask(
            object : LoadCallback<DataArticleList> {
                override fun onSuccess(data: DataArticleList) {
                    mView.setBannerData(data)
                }

                override fun onError(errMsg: String?, errCode: Int) {
                    mView.setBannerData(DataArticleList())

                }

                override fun onCancel() {
                    mView.setBannerData(DataArticleList())
                }
            })
        task.exe(banner_chnnel, null, null)
    }


    override fun getRepo(): YGLZRepo {
        // A new repository is built on each call.
        return YGLZRepo()
    }

    fun getAllCityList() {
        viewModelScope.launch {
            // Null emissions are skipped, so the view is not called for them.
            mRepo.getAllCity().collect {
                if (it != null) {
                    mView.setCityData(it)
                }
            }
        }
    }

    fun getCountyListByCity(cityCode: String) {
        viewModelScope.launch {
            mRepo.getAllDistricts(cityCode).collect {
                if (it != null) {
                    mView.setCountyData(it)
                }
            }
        }
    }


    fun getDataCollect() {
        viewModelScope.launch {
            mRepo.getDataCollect().collect {
                if (it != null) {
                    mView.setCollectionData(it)
                }
            }
        }
    }

    fun getMessageCollect(cityCode: String) {
        viewModelScope.launch {
            mRepo.getAllMessageCollect(cityCode).collect {
                if (it != null) {
                    mView.setMessageCollect(it)
                }
            }
        }
    }
}
