/*
 * Drives a message-board screen. Each public request method launches a coroutine in viewModelScope
 * and calls the matching YGLZRepo flow. Emitted values go to a collector object, and every
 * collector is built with this view model; failures go through catch to an error handler, and some
 * of those handlers also get the view model. List and detail loads post LOADING to the inherited
 * stateViewLD first. Image uploads compress the file on the IO dispatcher before sending, and only
 * getAllMessage keeps its Job.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.base.bean.BaseData
import com.core.lib_common.bean.yglz.CollectionData
import com.core.lib_common.bean.yglz.Comment
import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZLoginData
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.lib_common.bean.yglz.YGLZMsgTypeData
import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.core.lib_common.network.repo.YGLZRepo
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository type comes from the generic argument, and the instance comes from getRepo below;
 * requests reach it through the inherited mRepo.
 */
class YGLZViewModel : BaseRepoViewModel<YGLZRepo>() {
    companion object {
        const val TAB_NEWEST = "最新回复"
        const val TAB_MINE = "我的留言"
    }

    /**
     * Mutable list that starts with the two tab constants, newest replies first and own messages
     * second.
     */
    val tabTitles = mutableListOf(TAB_NEWEST, TAB_MINE)

    //登录token
    val tokenLiveData = MutableLiveData<YGLZTokenData>()

    //登录结果
    val loginLiveData = MutableLiveData<YGLZLoginData>()

    val baseDataLiveData = MutableLiveData<BaseData>()

    //留言消息列表
    val msgListLiveData = MutableLiveData<List<YGLZMsgData>>()

    //留言消息详情
    val msgDetailLiveData = MutableLiveData<YGLZMsgDetailData>()

    //留言消息类型
    val msgTypeLiveData = MutableLiveData<MutableList<YGLZMsgTypeData>>()

    //城市列表
    val cityLiveData = MutableLiveData<List<YGLZCityData>>()

    //区县列表
    val districtLiveData = MutableLiveData<List<YGLZCityData>>()

    //数据统计
    val collectionLiveData = MutableLiveData<CollectionData>()

    val titleLiveData = MutableLiveData<String>()

    val resultLiveData = MutableLiveData<String>()

    //评论列表
    val commentListLiveData = MutableLiveData<List<Comment>>()

    val anyLiveData = MutableLiveData<Any>()

    /**
     * Both callbacks stay null until a caller assigns them; no method in this class reads or sets
     * them.
     */
    var messageCallback: ImageUploadCallback? = null
    var messageObserver: VideoUploadCallback? = null
    /**
     * Only getAllMessage writes this field, and each call replaces the stored reference with the
     * newest job.
     */
    var msgJob: Job? = null

    /**
     * Builds a new YGLZRepo each time it is called, with no caching here.
     */
    override fun getRepo(): YGLZRepo = YGLZRepo()

    //登录
    fun doLogin(accountId: String?, sessionId: String?) {
        viewModelScope.launch {
            // On failure loginLiveData gets no value, so observers cannot tell a failure from a
            // pending request.
            mRepo.doLogin(accountId, sessionId).catch {
                // Here `this` is the flow collector, not the view model, so this handler is given
                // no view model reference.
                handleLoginError(this, it)
            }.collect(LoginCollector(this@YGLZViewModel))
        }
    }

    /**
     * 留言
     * fileIdStr            文件id，多个文件用逗号分隔
     */
    fun leaveMsg(msgType: Int, msgTitle: String, msgContent: String, isOpen: Boolean
                 , phoneIsOpen: Boolean, cityCode: String, countyCode: String, place: String,
                 fileIdStr: String? = null
    ) {
        viewModelScope.launch {
            // The outcome ("success" or "error") is posted to titleLiveData.
            mRepo.leaveMsg(msgType, msgTitle, msgContent, isOpen, phoneIsOpen, cityCode, countyCode, place, fileIdStr).catch {
                LeaveMsgErrorHandler(this@YGLZViewModel)(this, it)
            }.collect(LeaveMsgCollector(this@YGLZViewModel))
        }
    }

    //获取数据统计
    fun getCollectionData() {
        viewModelScope.launch {
            mRepo.getDataCollect().catch {
                handleCollectionDataError(this, it)
            }.collect(CollectionDataCollector(this@YGLZViewModel))
        }
    }

    //获取所有留言列表，返回的任务保存在msgJob
    fun getAllMessage(
            pageNum: Int = 1,
            pageSize: Int = 5,
            msgType: Int? = null,
            keywords: String? = null,
            cityCode: String? = null,
            countyCode: String? = null,
    ) {
        // The job is stored before the coroutine body runs, so msgJob refers to this request as
        // soon as the method returns.
        msgJob = viewModelScope.launch {
            // LOADING is posted inside the coroutine here, while the detail methods below post it
            // before launching.
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            mRepo.getAllMessageList(pageNum, pageSize, msgType, keywords, cityCode, countyCode).catch {
                handleMessageListError(this@YGLZViewModel, this, it)
            }.collect(MessageListCollector(this@YGLZViewModel))
        }
    }

    //获取最新回复列表
    fun getNewestMsgList(pageNum: Int = 1, pageSize: Int = 5) {
        viewModelScope.launch {
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            mRepo.getNewestMsgList(pageNum, pageSize).catch {
                NewestMsgListErrorHandler(this@YGLZViewModel)(this, it)
            }.collect(NewestMsgListCollector(this@YGLZViewModel))
        }
    }

    //获取我的留言列表
    fun getMyMsgList(pageNum: Int = 1, pageSize: Int = 5) {
        viewModelScope.launch {
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            mRepo.getMyMsgList(pageNum, pageSize).catch {
                MsgListErrorHandler(this@YGLZViewModel)(this, it)
            }.collect(MsgListCollector(this@YGLZViewModel))
        }
    }

    //筛选出已办结的留言
    fun filterFinishedMessages(mutableList: MutableList<YGLZMsgData>?): MutableList<YGLZMsgData> =
            mutableList?.filter { it.statusName == "已办结" }?.toMutableList() ?: mutableListOf()

    //获取留言详情
    fun getMessageDetail(mhId: String, msgId: String) {
        // Posted from the calling thread before launch, so the loading state is queued even if the
        // coroutine starts later.
        stateViewLD.postValue(StateLayoutEnum.LOADING)
        viewModelScope.launch {
            mRepo.getMessageDetail(mhId, msgId).catch {
                handleMessageDetailError(this@YGLZViewModel, this, it)
            }.collect(MessageDetailCollector(this@YGLZViewModel))
        }
    }

    //获取我的留言详情
    fun getMyMsgDetail(mhId: String?, msgId: String?) {
        stateViewLD.postValue(StateLayoutEnum.LOADING)
        viewModelScope.launch {
            mRepo.getMyMsgDetail(mhId, msgId).catch {
                MsgDetailErrorHandler(this@YGLZViewModel)(this, it)
            }.collect(MsgDetailCollector(this@YGLZViewModel))
        }
    }

    //发表评论
    fun publishComment(mhId: String, msgId: String, comment: String) {
        viewModelScope.launch {
            // The outcome reaches resultLiveData; the comment list is not reloaded here.
            mRepo.publishComment(mhId, msgId, comment).catch {
                // This handler is built with no arguments, so on failure it does not get this view
                // model.
                PublishCommentErrorHandler()(this, it)
            }.collect(PublishCommentCollector(this@YGLZViewModel))
        }
    }

    //对办事结果评价
    fun addUserScore(mhid: String?, stid: Int) {
        viewModelScope.launch {
            mRepo.addUserScore(mhid, stid).catch {
                handleScoreError(this, it)
            }.collect(ScoreMessageCollector(this@YGLZViewModel, "评分成功"))
        }
    }

    //获取所有城市
    fun getAllCity() {
        viewModelScope.launch {
            mRepo.getAllCity().catch {
                handleCityListError(this, it)
            }.collect(CityListCollector(this@YGLZViewModel))
        }
    }

    //获取所有区县
    fun getAllDistricts(cityCode: String) {
        // cityCode is passed through as it is, and districts are fetched for that one city.
        viewModelScope.launch {
            mRepo.getAllDistricts(cityCode).catch {
                handleDistrictListError(this, it)
            }.collect(DistrictListCollector(this@YGLZViewModel))
        }
    }

    //加载评论列表
    fun getAllComment(pageNum: Int, pageSize: Int = 5, msgId: String) {
        // pageNum has no default and must be given, while pageSize defaults to 5 as in the other
        // paged calls.
        viewModelScope.launch {
            mRepo.getAllComment(pageNum, pageSize, msgId).catch {
                handleCommentListError(this, it)
            }.collect(CommentListCollector(this@YGLZViewModel))
        }
    }

    //单张图片上传，先压缩再上传
    fun uploadSingleImage(entity: YglzUploadEntity) {
        viewModelScope.launch {
            // Runs on the IO dispatcher through compressBitmap and then resumes here before the
            // upload starts.
            val path = compressBitmap(entity)
            //压缩后生成了新文件，记录为临时路径
            if (path != entity.path) {
                entity.tempPath = path
            }
            // The compressed path is uploaded and handed to the callback, so callers must match
            // results by that path rather than entity.path.
            mRepo.uploadImage(path).catch {
                SingleImageUploadErrorHandler(path, this@YGLZViewModel)(this, it)
            }.collect(SingleImageUploadCollector(this@YGLZViewModel, path))
        }
    }

    //单条视频上传
    fun uploadSingleVideo(path: String) {
        viewModelScope.launch {
            // The same path string goes to the repository, to the error handler and to the
            // collector, and no compression step is applied.
            mRepo.uploadVideo(path).catch {
                SingleVideoUploadErrorHandler(path, this@YGLZViewModel)(this, it)
            }.collect(SingleVideoUploadCollector(this@YGLZViewModel, path))
        }
    }

    /**压缩照片*/
    private suspend fun compressBitmap(entity: YglzUploadEntity): String {
        // A null result from compressYglzBitmap falls back to the entity's own path, so this never
        // returns null, and the caller gets the original path when no compressed file is produced.
        return withContext(Dispatchers.IO) {
            compressYglzBitmap(entity) ?: entity.path
        }
    }

}
