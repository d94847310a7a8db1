/*
 * Shows one message's detail (title, content, type and status badges, a picture and video grid,
 * department replies with star ratings, and comments) and lets the user post comments and rate
 * replies. initView reads the ids from the intent and wires the comment dialog and load-more, and
 * initRequestData then shows the loading view, subscribes to the view model's live data and calls
 * loadData. The detail response flows into renderDetail, which builds every adapter, while later
 * comment pages go through renderComments according to pageNum. A successful post resets pageNum
 * to 1 and reloads the whole detail. Posting while logged out parks the text in pendingComment,
 * opens login, and onActivityResult sends it once the view model reports the login.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.SerializableSparseBooleanArray
import com.core.base.multitype.MultiTypeAdapter
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.yglz.Comment
import com.core.lib_common.bean.yglz.DeptReply
import com.core.lib_common.bean.yglz.PicData
import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.lib_common.callback.RecycleViewClickCallback
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.ui.widget.CommentWindowDialog
import com.core.lib_common.utils.HtmlTagUtil
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.vertical.VFullscreenActivity
import com.core.utils.MyImageGetter
import com.core.utils.SPHelper
import com.core.utils.StateLayoutEnum
import com.core.utils.ToastUtils
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgDetailBinding
import com.cyvirex.daily.module_home.databinding.LayoutYglzGovReplyDetailBinding
import com.cyvirex.daily.module_home.databinding.LayoutYglzPicsBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.YglzClickMoreHolder
import com.cyvirex.daily.module_home.ui.adapter.holder.YglzCommentHolder
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.NewsTopBarViewHolder
import com.selrovel.core.common.glide.GlideApp

class YglzMsgDetailActivity : BaseUIActivity<ActivityYglzMsgDetailBinding, YGLZViewModel>(),
    LoadViewHolder.OnRetryListener {
    /**
     * Board id from the intent extra, empty when the extra is absent; sent with msgId on every
     * detail and publish request.
     */
    private var mhId: String = ""
    private var msgId: String = ""
    /**
     * Comment page last requested: load-more increments it before requesting, renderComments
     * replaces the list only when it is 1 and appends otherwise, and onCommentPosted resets it to
     * 1.
     */
    private var pageNum: Int = 1
    /**
     * Comment typed while logged out, held until login completes; it is cleared before sending so
     * that a repeated login emission cannot post it twice.
     */
    private var pendingComment: String? = null
    /**
     * Selects getMyMsgDetail instead of getMessageDetail in loadData.
     */
    var isMyMessage: Boolean = false

    /**
     * Assigned only in renderDetail when the detail has a non-empty comment list; renderComments
     * relies on it having been assigned.
     */
    private lateinit var commentAdapter: MultiTypeAdapter

    private var govReplyAdapter: MultiTypeAdapter? = null

    /**
     * Wraps the loading view; it shows loading and failure states, and its retry action reaches
     * onRetry.
     */
    var loadViewHolder: LoadViewHolder? = null

    var firstLoad = true

    /**
     * Last rendered detail; YglzReplyHolder reads its oneselfMessage to decide whether replies can
     * be rated.
     */
    var detailData: YGLZMsgDetailData? = null

    override fun ActivityYglzMsgDetailBinding.initView() {
        // Pull-to-refresh stays off; only load-more is used, and renderDetail and renderComments
        // switch it off and on.
        mBinding.refresh.setEnableRefresh(false)

        intent.extras?.getString(EXTRA_MHID)?.let { mhId = it }
        intent.extras?.getString(EXTRA_MSGID)?.let { msgId = it }
        // getBoolean yields false when the key is missing, so a missing extra leaves isMyMessage
        // false.
        intent.extras?.getBoolean(EXTRA_IS_MY)?.let { isMyMessage = it }

        tvSubmitComment.setOnClickListener {

        }

        etInputComment.setOnClickListener {
            // The dialog hands back the typed text; a logged-in user with an account posts at
            // once, anyone else is sent to login with REQUEST_LOGIN while the text waits in
            // pendingComment.
            CommentWindowDialog.newInstance(false).setCommentContentCallback { str ->
                if (UserBiz.get().isLoginUser && UserBiz.get().account != null) {
                    sendComment(str)
                } else {
                    pendingComment = str
                    Nav.with(this@YglzMsgDetailActivity).toPath("/login/LoginActivity", REQUEST_LOGIN)
                }
            }.show(supportFragmentManager, "CommentWindowDialog")
        }

        // Each load-more requests the next page, and the answer arrives through
        // commentListLiveData.
        mBinding.refresh.setOnLoadMoreListener {
            ++pageNum
            mViewModel.getAllComment(pageNum, 0, msgId)
        }
    }

    override fun initRequestData() {
        // The loading holder is built and shown only on the first call, so later calls reuse it.
        if (firstLoad) {
            loadViewHolder = LoadViewHolder(mBinding.loading, mBinding.loading.parent as ViewGroup)
            loadViewHolder?.loadingType = LoadViewHolder.LOADING_TYPE.NORMAL
            loadViewHolder?.onRetryListener = this
            loadViewHolder?.showLoading()
            firstLoad = false
        }

        // Null emissions are ignored on every stream; a detail goes to renderDetail, a comment
        // page goes to renderComments, and a publish result goes to onCommentPosted.
        mViewModel.msgDetailLiveData.observe(this) {
            it?.let { renderDetail(it) }
        }

        mViewModel.commentListLiveData.observe(this) {
            it?.let { renderComments(it) }
        }
        mViewModel.anyLiveData.observe(this) {
            it?.let {
                showScoreToast(it)
            }
        }
        mViewModel.resultLiveData.observe(this) {
            it?.let { onCommentPosted(it) }
        }

        loadData()
    }

    /**
     * Rejects null, empty or over-long text with a toast before publishing; for example 251
     * characters stop here while 250 pass, and length counts UTF-16 units.
     */
    private fun sendComment(str: String?) {
        if (str.isNullOrEmpty()) {
            ToastUtils.showToast("评论内容不能为空")
            return
        }
        if (str.length > 250) {
            ToastUtils.showToast("请限制字数在250个以内")
            return
        }
        mViewModel.publishComment(mhId, msgId, str)
    }

    /**
     * Stops the load-more spinner and re-enables load-more; page 1 replaces the items, and any
     * later page is appended to the existing list, which must be mutable for the cast to work.
     */
    private fun renderComments(comments: List<Comment>) {
        mBinding.refresh.finishLoadMore()
        comments?.let {
            mBinding.refresh.setEnableLoadMore(true)
            if (pageNum == 1) {
                commentAdapter.items = it.toMutableList()
            } else {
                (commentAdapter.items as MutableList<Any>).addAll(comments)
            }
            commentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null detail shows the failure view; otherwise every section is filled and the loading view
     * is dismissed at the end.
     */
    private fun renderDetail(data: YGLZMsgDetailData?) {
        if (data != null) {
            detailData = data
            mBinding.run {
                // Tags are stripped so the title and content show as plain text.
                val title = HtmlTagUtil.delHTMLTag(data.msgTitle)
                tvTitle.text = title
                val content = HtmlTagUtil.delHTMLTag(data.msgContent)
                tvContent.text = content
                // With an id, the line reads the id, two spaces, then inDate; without one it reads
                // inDate alone.
                if (!data.msgId.isNullOrEmpty()) {
                    tvTime.text = "${data.msgId}  ${data.inDate}"
                } else {
                    tvTime.text = data.inDate
                }
                // An empty department name leaves the layout's existing text in place.
                if (!TextUtils.isEmpty(data.depName)) {
                    tvCurrentGov.text = data.depName
                }
                // The category code maps to complaint, thank-you letter, suggestion, help request
                // or consultation; any unknown code is labelled as a complaint.
                tvType.text = when (data.dicCode) {
                    1001 -> "投诉"
                    1045 -> "感谢信"
                    1003 -> "建议"
                    1004 -> "求助"
                    1002 -> "咨询"
                    else -> "投诉"
                }
                // Complaints get red text on translucent red, and every other type gets blue on
                // translucent blue.
                if (data.dicCode == 1001) {
                    tvType.setTextColor(ContextCompat.getColor(this@YglzMsgDetailActivity, R.color._dc151d))
                    tvType.setBackgroundColor(Color.parseColor("#26f11a1a"))
                } else {
                    tvType.setTextColor(Color.parseColor("#1561DC"))
                    tvType.setBackgroundColor(Color.parseColor("#261a92f1"))
                }
                tvStatus.text = data.statusName
                // Status colours are green for transferred, grey for ignored, and red for any
                // other status name.
                if (data.statusName == "已核转") {
                    tvStatus.setTextColor(Color.parseColor("#0FA33A"))
                    tvStatus.setBackgroundResource(R.drawable.bg_stoke_0fa33a)
                } else if (data.statusName == "忽略") {
                    tvStatus.setTextColor(Color.parseColor("#ff808080"))
                    tvStatus.setBackgroundResource(R.drawable.bg_stoke_808080)
                } else {
                    tvStatus.setTextColor(Color.parseColor("#ffDC151D"))
                    tvStatus.setBackgroundResource(R.drawable.bg_stoke_dc151d)
                }

                //九宫格图片展示
                val pictureList = data.pictureList
                val videoList = data.videoList
                // Pictures are added before videos, so with two pictures and one video on the
                // three-column grid the video fills the third cell; with neither, the grid is left
                // untouched.
                if (!pictureList.isNullOrEmpty() || !videoList.isNullOrEmpty()) {
                    val picDataList = mutableListOf<PicData>()
                    data.pictureList?.forEach {
                        picDataList.add(PicData(it, false))
                    }
                    data.videoList?.forEach {
                        picDataList.add(PicData(it, true))
                    }
                    val adapter = MultiTypeAdapter()
                    adapter.register(PicData::class.java, YglzListPicsHolder())
                    adapter.items = picDataList.toMutableList()
                    adapter.notifyDataSetChanged()
                    val layoutManager = GridLayoutManager(this@YglzMsgDetailActivity, 3)
                    rvPics.layoutManager = layoutManager
                    rvPics.adapter = adapter
                }


                // The reply list is shown only when there are replies, and its adapter is kept in
                // govReplyAdapter.
                if (!data.deptReplyList.isNullOrEmpty()) {
                    mBinding.rvGovReply.visibility = View.VISIBLE
                    val replyAdapter = MultiTypeAdapter()
                    replyAdapter.register(DeptReply::class.java, YglzReplyHolder())
                    rvGovReply.adapter = replyAdapter
                    govReplyAdapter = replyAdapter
                    replyAdapter.items = data.deptReplyList!!.toMutableList()
                } else {
                    mBinding.rvGovReply.visibility = View.GONE
                }
                // A null count is shown as 0.
                val count = data.commentCount ?: 0
                tvComment.text = "评论（${count}）"
                // The comment list ends with a "view more" string item rendered by
                // YglzClickMoreHolder; tapping it requests page pageNum, which is 1 unless
                // load-more has already run, so the reply replaces these items and renderComments
                // re-enables load-more.
                if (!data.commentList.isNullOrEmpty()) {
                    commentAdapter = MultiTypeAdapter()
                    commentAdapter.register(Comment::class.java, YglzCommentHolder())
                    commentAdapter.register(
                        String::class.java,
                        YglzClickMoreHolder(object : RecycleViewClickCallback {
                            override fun onClick(id: Int, position: Int) {
                                mViewModel?.getAllComment(pageNum, 0, msgId)
                            }
                        })
                    )
                    val toMutableList = ArrayList<Any>()
                    toMutableList.addAll(data.commentList!!)
                    toMutableList.add("点击查看更多评论")
                    commentAdapter.items = toMutableList
                    commentAdapter.notifyDataSetChanged()
                    // Load-more stays off until the "view more" item has fetched the first page.
                    mBinding.refresh.setEnableLoadMore(false)
                    rvComment.adapter = commentAdapter
                }
                loadViewHolder?.finishLoad()
            }
        } else {
            loadViewHolder?.showFailed(0)
        }
    }

    /**
     * Grid cell that loads the thumbnail with a placeholder and overlays a video icon on video
     * items.
     */
    inner class YglzListPicsHolder :
        ViewHolderInflater<PicData, YglzListPicsHolder.MViewHolder>() {

        override fun onBindViewHolder(holder: MViewHolder, item: PicData) {
            GlideApp.with(holder.binding.album).load(item.url)
                .placeholder(R.drawable.ph_logo_square).centerCrop().into(holder.binding.album)
            holder.binding.videoIcon.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            holder.binding.root.run {
                // Tapping a picture opens the image browser with the picture URLs only, and
                // tapping a video opens the fullscreen player with its URL.
                setOnClickListener {
                    if (!item.isVideo) {
                        val bundle = Bundle()
                        val adapter = mBinding.rvPics.adapter as MultiTypeAdapter
                        val mdata = (adapter.items as List<PicData>).toMutableList()
                        // Videos are dropped so the browser list holds pictures only.
                        mdata.removeAll { localMedia -> localMedia.isVideo }

                        // Every picture index is flagged false.
                        var imageSrcs = SerializableSparseBooleanArray()
                        for (i in 0 until mdata.size) {
                            imageSrcs.put(i, false)
                        }

                        if (mdata.size > 0) {
                            bundle.putStringArray(
                                "image_urls",
                                mdata.map { it.url }.toTypedArray()
                            )
                        }
                        // Because pictures come before videos in the grid, a picture's adapter
                        // position equals its index in the picture-only list; for example, the
                        // third cell opens URL index 2.
                        bundle.putInt("image_index", holder.absoluteAdapterPosition)
                        bundle.putSerializable("image_srcs", imageSrcs)
                        Nav.with(this@YglzMsgDetailActivity).setExtras(bundle)
                            .toPath("/detail/ImageBrowseActivity")
                    } else {
                        VFullscreenActivity.startActivity(this@YglzMsgDetailActivity, "", item.url)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MViewHolder {
            val itemView =
                inflater.inflate(R.layout.layout_yglz_pics, parent, false)
            return MViewHolder(itemView)
        }

        inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: LayoutYglzPicsBinding = LayoutYglzPicsBinding.bind(itemView)
        }
    }

    /**
     * Called for every non-null emission of anyLiveData.
     */
    private fun showScoreToast(any: Any?) {
        ToastUtils.showToast("评分成功")
    }

    /**
     * Clears two stored preference entries and reloads the detail from page 1, so renderDetail
     * rebuilds the comment list including the new comment.
     */
    private fun onCommentPosted(str: String) {
        SPHelper.put("comment_tag", "")
        SPHelper.put("comment_lately_editing", "")
        pageNum = 1
        loadData()
    }

    /**
     * An error state shows the failure view with a code, and its retry action reruns loadData.
     */
    override fun setDataState(state: StateLayoutEnum) {
        super.setDataState(state)
        if (state == StateLayoutEnum.ERROR) {
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {
        }
    }

    override fun onCreateTopBar(parent: ViewGroup?): View {
        return NewsTopBarViewHolder(parent, this, "留言详情")
            .view
    }


    /**
     * The same two ids feed both requests, and both answers arrive on msgDetailLiveData.
     */
    private fun loadData() {
        if (isMyMessage) {
            mViewModel.getMyMsgDetail(mhId, msgId)
        } else {
            mViewModel.getMessageDetail(mhId, msgId)
        }
    }

    /**
     * Only a login result that returns OK with the user now logged in continues: it observes
     * loginLiveData and then calls doLogin with the account id and session, and on emission the
     * parked comment is sent once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN) {
            if (UserBiz.get().isLoginUser) {
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.loginLiveData.observe(this) {
                        it?.let {
                            val comment = pendingComment
                            pendingComment = null
                            if (comment != null) sendComment(comment)
                        }
                    }
                    mViewModel.doLogin(UserBiz.get().accountID, UserBiz.get().sessionId)
                }
            }
        }
    }

    /**
     * Reply row showing the department, time, HTML content and a star bar that may be editable.
     */
    inner class YglzReplyHolder :
        ViewHolderInflater<DeptReply, YglzReplyHolder.MViewHolder>() {

        /**
         * Every bind first resets the rating views to hidden, zero and read-only, because holders
         * are recycled, and then reveals them according to ownership and rating.
         */
        override fun onBindViewHolder(holder: MViewHolder, item: DeptReply) {
            holder.binding.starbar.setImageResIds(
                R.mipmap.ic_yglz_star_filled,
                R.mipmap.ic_yglz_star_empty
            )
            holder.binding.clGovReply.visibility = View.VISIBLE
            holder.binding.tvGovName.text = "${item.replyDeptName}  回复："
            holder.binding.tvReplyTime.text = item.inDate
            holder.binding.tvScoreConfirm.visibility = View.GONE
            holder.binding.tvReadyStar.visibility = View.GONE
            holder.binding.starbar.visibility = View.GONE
            holder.binding.starbar.selectNumber = 0
            holder.binding.starbar.isIndicator = true
            // The reply content is parsed as HTML, with MyImageGetter loading any embedded images
            // into the text view.
            item.replyContent?.let {
                val spanned = Html.fromHtml(
                    it, Html.FROM_HTML_MODE_LEGACY,
                    MyImageGetter(this@YglzMsgDetailActivity, holder.binding.tvReplyContent), null
                )
                holder.binding.tvReplyContent.text = spanned
            }

            // On the user's own message an unrated reply gets an editable bar and a confirm
            // button, and a rated one shows its stars; rating texts from one to five stars map to
            // 1 to 5, and any other text maps to 0.
            if (detailData?.oneselfMessage == 1) {
                holder.binding.starbar.visibility = View.VISIBLE
                if (item.netizenRating == null) {//未评分
                    holder.binding.tvScoreConfirm.visibility = View.VISIBLE
                    holder.binding.starbar.isIndicator = false
                } else {
                    holder.binding.starbar.selectNumber = when (item.netizenRating) {
                        "一星" -> 1
                        "二星" -> 2
                        "三星" -> 3
                        "四星" -> 4
                        "五星" -> 5
                        else -> 0
                    }
                }
            } else {//他人留言
                // On someone else's message nobody can rate: an unrated reply shows tvReadyStar in
                // place of the bar, and a rated one shows read-only stars.
                holder.binding.tvScoreConfirm.visibility = View.GONE
                if (item.netizenRating == null) {
                    holder.binding.starbar.visibility = View.GONE
                    holder.binding.tvReadyStar.visibility = View.VISIBLE
                } else {
                    holder.binding.starbar.visibility = View.VISIBLE
                    holder.binding.starbar.selectNumber = when (item.netizenRating) {
                        "一星" -> 1
                        "二星" -> 2
                        "三星" -> 3
                        "四星" -> 4
                        "五星" -> 5
                        else -> 0
                    }
                }
            }
            // Confirm with 0 stars only shows a toast; otherwise the star count maps to a score
            // code (for example 3 stars become 1008) sent with the reply's mhId, and the bar locks
            // and the button hides without waiting for the response.
            holder.binding.tvScoreConfirm.setOnClickListener {
                if (holder.binding.starbar.selectNumber == 0) {
                    ToastUtils.showToast("请选择星级")
                } else {
                    var userTaskScore = when (holder.binding.starbar.selectNumber) {
                        5 -> 1010//五星
                        4 -> 1011//四星
                        3 -> 1008//三星
                        2 -> 1012//两星
                        1 -> 1013//一星
                        else -> 1010
                    }
                    mViewModel.addUserScore(item.mhId, userTaskScore)
                    holder.binding.starbar.isIndicator = true
                    holder.binding.tvScoreConfirm.visibility = View.GONE

                }
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MViewHolder {
            val itemView =
                inflater.inflate(R.layout.layout_yglz_gov_reply_detail, parent, false)
            return MViewHolder(itemView)
        }

        inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val binding: LayoutYglzGovReplyDetailBinding =
                LayoutYglzGovReplyDetailBinding.bind(itemView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Intent extra keys callers must use to pass the ids and the ownership flag, plus the request
     * code that matches the login result in onActivityResult.
     */
    companion object {
        const val EXTRA_MHID = "intent_mhid"
        const val EXTRA_MSGID = "intent_msgid"
        const val EXTRA_IS_MY = "intent_is_my"
        private const val REQUEST_LOGIN = 112
    }

    /**
     * Retry from the failure view repeats the detail request.
     */
    override fun onRetry() {
        loadData()
    }
}
