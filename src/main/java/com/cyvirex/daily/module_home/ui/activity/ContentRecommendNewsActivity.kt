/*
 * Shows the articles of one recommendation widget one at a time, with previous/next paging,
 * sharing, tag and channel navigation, and a jump to the current item's detail page. handleIntent
 * picks the data source: either an id that the view model loads and publishes through articleData,
 * or a serialized ArticleBean passed in the extras. The id path ends in onArticleLoaded and the
 * extras path goes straight to bindArticles, which fixes articleList and position. Every later
 * redraw goes through bindCurrentArticle and updateNavButtons for the item at position. Handlers
 * that read articleList check isInitialized first, because it stays unset until data arrives.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.torvavel.news.analytics.Analytics
import com.common.util.ClickTrackerUtils
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.bean.bizcore.UmengShareBean
import com.core.lib_common.bean.player.ArticleWrapperBean
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA
import com.core.lib_common.utils.Format
import com.core.lib_common.utils.TypeFaceUtils
import com.core.lib_common.utils.UmengShareUtils
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ModuleNewsActivityRecommendNewsBinding
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.ContentRecommendNewsViewModel
import com.cyvirex.daily.module_news.utils.NewsJumpUtils
import com.selrovel.core.common.glide.GlideApp
import com.selrovel.core.utils.AppContextUtils
import com.selrovel.core.utils.DateUtils

/**
 * The binding and view model types given to BaseUIActivity are the ones reached through mBinding
 * and mViewModel everywhere below.
 */
class ContentRecommendNewsActivity : BaseUIActivity<ModuleNewsActivityRecommendNewsBinding, ContentRecommendNewsViewModel>() {
    /**
     * Outer article holding recommend_widget; the widget's title, tag, id and bg_color drive the
     * header, theme and analytics, while the pages come from recommend_widget.articles.
     */
    private var article: ArticleBean? = null
    /**
     * Start index read from the "jumpId" extra; bindArticles uses it as the first position when it
     * is nonzero and uses 0 otherwise.
     */
    private var jumpId = 0
    /**
     * Assigned only in bindArticles; reading it earlier throws, which is why click handlers test
     * isInitialized.
     */
    private lateinit var articleList: List<ArticleBean>
    /**
     * Index into articleList of the item on screen; showPrevious and showNext clamp it into
     * 0..size-1.
     */
    private var position = 0
    /**
     * Base width of rlTextWrapper, captured once in initRequestData, so adjustTagWidth measures
     * against the layout width rather than a width it widened for an earlier tag.
     */
    private var textWrapperWidth = 0

    /**
     * tag过长的话，重新设置tag宽度
     * @param tag
     */
    private fun adjustTagWidth(tag: String) {
        // measureText gives the tag's pixel width with the tag view's paint; a tag more than 80 px
        // narrower than the base restores the base width, e.g. base 300 and text 150 gives 300.
        val textLength = mBinding.tvRecommendTag.paint.measureText(tag)
        if (textLength < textWrapperWidth - 80) {
            mBinding.rlTextWrapper.layoutParams.width = textWrapperWidth
            mBinding.rlTextWrapper.requestLayout()
        } else {
            // For long tags the width becomes textWrapperWidth + (textLength - textWrapperWidth +
            // 80). With textWrapperWidth 300 and textLength 400 that is 300 + 180 = 480 px.
            mBinding.rlTextWrapper.layoutParams.width = textWrapperWidth + (textLength - textWrapperWidth + 80).toInt()
            mBinding.rlTextWrapper.requestLayout()
        }
    }

    /**
     * The share bean takes its title from the widget, and its image and summary from the first
     * list item; the outer article's url is the target link.
     */
    private fun share(view: View) {
        //屏蔽连点
        if (ClickTrackerUtils.isDoubleClick()) return
        // takeUnless plus orEmpty turns both null and empty values into "", so the bean never
        // receives null image or summary text.
        val imgUri = article?.recommend_widget?.articles?.get(0)?.wechat_pic_url.takeUnless { it.isNullOrEmpty() }.orEmpty()
        val textContent = article?.recommend_widget?.articles?.get(0)?.summary.takeUnless { it.isNullOrEmpty() }.orEmpty()
        // When article.url is null, the let yields null and startShare receives null instead of a
        // bean.
        UmengShareUtils.getInstance().startShare(
            article?.url?.let {
                var title = ""
                if (!TextUtils.isEmpty(article?.recommend_widget?.title)) {
                    title = article?.recommend_widget?.title.toString()
                }
                // If the widget has no title, the first list item's doc_title is used instead.
                if (TextUtils.isEmpty(title)) {
                    title = article?.recommend_widget?.articles?.get(0)?.doc_title.toString()
                }
                UmengShareBean.getInstance().setSingle(false)
                    .setNewsCard(false)
                    .setImgUri(imgUri)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                    .setTitle(title)
                    .setTextContent(textContent)
                    .setTargetUrl(it)
            }, this::onShareMediaSelected)
    }

    /**
     * Whichever channel is picked, this only passes the outer article's url to copyLink, matching
     * the COPY_LINK media type set on the bean.
     */
    private fun onShareMediaSelected(event: View, channel: CUSTOM_SHARE_MEDIA) {
        UmengShareUtils.copyLink(article?.url)
    }

    /**
     * Source priority: a non-empty "id" extra triggers a load; otherwise a "data" extra is bound
     * directly; otherwise loadData runs with whatever id the view model already holds.
     */
    private fun handleIntent(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle != null) {
            jumpId = bundle.getInt("jumpId", 0)
            // getString with a "" default means a missing key reads as empty and falls through to
            // the "data" branch.
            mViewModel.id = bundle.getString("id", "").toString()
            if (!TextUtils.isEmpty(mViewModel.id)) {
                mViewModel.loadData()
            } else {
                if (bundle.getSerializable("data") != null) {
                    article = bundle.getSerializable("data") as ArticleBean
                    bindArticles(article?.recommend_widget?.articles)
                } else {
                    mViewModel.loadData()
                }
            }
        } else {
            // Without extras, the id comes from the "id" query parameter of the intent's data URI,
            // and only when the view model has no id yet; with no such parameter nothing is
            // loaded.
            if (TextUtils.isEmpty(mViewModel.id)) {
                val uri = Uri.parse(intent?.data.toString())
                uri.getQueryParameter("id")?.let {
                    mViewModel.id = it
                    mViewModel.loadData()
                }
            }
        }
    }

    /**
     * A null bean and a bean without recommend_widget both leave the load panel showing "加载失败",
     * the exact text onLoadingRetryClick tests before reloading.
     */
    private fun onArticleLoaded(bean: ArticleWrapperBean?) {
        if (bean != null) {
            article = bean.article
            if (article?.recommend_widget != null) {
                mBinding.rlLoad.visibility = View.GONE
                bindArticles(article?.recommend_widget?.articles)
            } else {
                mBinding.rlLoad.visibility = View.VISIBLE
                mBinding.tvLoading.text = "加载失败"
            }
        } else {
            mBinding.tvLoading.text = "加载失败"
            mBinding.rlLoad.visibility = View.VISIBLE
        }
    }

    private fun onPrevClick(view: View) {
        // A list of one item never pages, so the buttons do nothing then.
        if (this::articleList.isInitialized && articleList.size > 1) {
            showPrevious()
        }
    }

    private fun onNextClick(view: View) {
        if (this::articleList.isInitialized && articleList.size > 1) {
            showNext()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onLoadingRetryClick(view: View) {
        // Retry only runs from the failure text; switching to "加载中..." first means taps made while
        // a reload is pending are ignored.
        if (mBinding.tvLoading.text == "加载失败") {
            mBinding.tvLoading.text = "加载中..."
            mViewModel.loadData()
        }
    }

    private fun onShareClick(view: View) {
        if (this::articleList.isInitialized) {
            // position is checked against the list size before sharing.
            if (position < articleList.size) {
                share(view)
            }
        }
    }

    private fun onContentClick(view: View) {
        openDetail()
    }

    private fun onImageClick(view: View) {
        openDetail()
    }

    private fun onTagClick(view: View) {
        // The tag-click event is reported on every tap, even when the list is unset or too short
        // to navigate.
        Analytics.create(
            this,
            "800012",
            "列表页",
            false
        ).setEventName("点击稿件标题下频道名称").setChannelId(article?.channel_id).setClassShortName(article?.channel_name)
            .setRecommendContentId(article?.recommend_widget?.id)
            .setRecommendContentName(article?.recommend_widget?.title).build().report()
        if (this::articleList.isInitialized) {
            // Navigation needs more than one item; the whole outer article goes along under the
            // "data" key, the same key handleIntent reads.
            if (articleList.size > 1) {
                val bundle = Bundle()
                bundle.putSerializable("data", article)
                Nav.with(this).setExtras(bundle).toPath("/page/tag_share_url.html")
            }
        }
    }

    private fun onGoDetailClick(view: View) {
        openDetail()
    }

    private fun onChannelClick(view: View) {
        if (this::articleList.isInitialized) {
            val bundle = Bundle()
            // Channel name and id come from the current list item, while setClassId below uses the
            // outer article's channel_id.
            bundle.putString("channel_name", articleList[position].source_channel_name)
            bundle.putString("channel_id", articleList[position].source_channel_id)
            Nav.with(this).setExtras(bundle).toPath("/news/ChannelListActivity")
            Analytics.AnalyticsBuilder(
                AppContextUtils.getContext(),
                "800012",
                "RelatedContentClick",
                false
            )
                .setEventName("点击稿件标题下频道名称")
                .setRecommendContentName(articleList[position].doc_title)
                .setRecommendContentIdText(articleList[position].id)
                .setClassId(article?.channel_id)
                .setClassShortName(articleList[position].source_channel_name)
                .setPageType("列表页")
                .setGroupNameTag("所属频道")
                .build().report()
        }
    }

    private fun bindArticles(lists: List<ArticleBean>?) {
        // The load panel is hidden even when lists is null; in that case articleList stays unset
        // and nothing else is drawn.
        mBinding.rlLoad.visibility = View.GONE
        lists?.let {
            articleList = it
            position = 0
            // jumpId is used as given, so the item at that index shows first and the nav buttons
            // reflect it.
            if (jumpId != 0) {
                position = jumpId
            }
            refreshView()
        }
    }

    private fun refreshView() {
        //更新文章
        bindCurrentArticle()
        updateNavButtons()
    }

    private fun showPrevious() {
        // The event is reported before moving, so its ids describe the item being left; at index 0
        // nothing is reported and position drops to -1, then clamps back to 0.
        if (position != 0) {
            Analytics.create(
                this,
                "800051",
                "列表页",
                false
            ).setEventName("点击上一篇").setRecommendContentId(article?.recommend_widget?.id)
                .setRecommendContentName(article?.recommend_widget?.title)
                .setObjectId(articleList[position].mlf_id)
                .setSelfObjectId(articleList[position].id)
                .setObjectName(articleList[position].doc_title)
                .setLinkUrl(articleList[position].url)
                .setObjectType("C01")
                .build().report()
        }
        // After the clamp the current item is redrawn even when the index did not change.
        position--
        if (position < 0) {
            position = 0
        }
        //更新文章
        bindCurrentArticle()
        updateNavButtons()
    }

    private fun showNext() {
        // At the last index no event is reported; position becomes size and clamps back to size-1,
        // e.g. size 3 goes 2 to 3 and back to 2.
        if (position != articleList.size - 1) {
            Analytics.create(
                this,
                "800051",
                "列表页",
                false
            ).setEventName("点击下一篇").setRecommendContentId(article?.recommend_widget?.id)
                .setRecommendContentName(article?.recommend_widget?.title)
                .setObjectId(articleList[position].mlf_id)
                .setSelfObjectId(articleList[position].id)
                .setObjectName(articleList[position].doc_title)
                .setLinkUrl(articleList[position].url)
                .setObjectType("C01")
                .build().report()
        }
        position++
        if (position >= articleList.size) {
            position = articleList.size - 1
        }
        //更新文章
        bindCurrentArticle()
        updateNavButtons()
    }

    /**
     * 设置图文
     */
    private fun showImageLayout(articleBean: ArticleBean) {
        // Each show*Layout method leaves exactly one of the four panels visible.
        mBinding.flImage.root.visibility = View.VISIBLE
        mBinding.flLive.root.visibility = View.GONE
        mBinding.flSpecial.root.visibility = View.GONE
        mBinding.flVideo.root.visibility = View.GONE
    }

    private fun hideAllLayouts(articleBean: ArticleBean) {
        mBinding.flImage.root.visibility = View.GONE
        mBinding.flLive.root.visibility = View.GONE
        mBinding.flSpecial.root.visibility = View.GONE
        mBinding.flVideo.root.visibility = View.GONE
    }

    /**
     * 设置直播
     */
    private fun showLiveLayout(articleBean: ArticleBean) {
        mBinding.flLive.root.visibility = View.VISIBLE
        mBinding.flSpecial.root.visibility = View.GONE
        mBinding.flVideo.root.visibility = View.GONE
        mBinding.flImage.root.visibility = View.GONE
        // All three live-state rows are hidden first, so a live_status outside 0..2 shows none of
        // them.
        mBinding.flLive.llLiveStateEnd.visibility = View.GONE
        mBinding.flLive.llLiveStatePreview.visibility = View.GONE
        mBinding.flLive.llLiving.visibility = View.GONE
        //直播状态: 0:结束，1:正在直播，2:预告
        when (articleBean.live_status) {
            0 -> {
                mBinding.flLive.llLiveStateEnd.visibility = View.VISIBLE
                mBinding.flLive.llLiveStatePreview.visibility = View.GONE
                mBinding.flLive.llLiving.visibility = View.GONE
                // The count label is only written when non-empty; otherwise it keeps whatever text
                // it already had.
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    mBinding.flLive.tvFinPreviewProple.text = articleBean.read_count_general
                }
            }
            1 -> {
                mBinding.flLive.llLiving.visibility = View.VISIBLE
                mBinding.flLive.llLiveStatePreview.visibility = View.GONE
                mBinding.flLive.llLiveStateEnd.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.read_count_general)) {
                    mBinding.flLive.tvLivingPeople.text = articleBean.read_count_general
                }
            }
            2 -> {
                mBinding.flLive.llLiveStatePreview.visibility = View.VISIBLE
                mBinding.flLive.llLiveStateEnd.visibility = View.GONE
                mBinding.flLive.llLiving.visibility = View.GONE
                if (!TextUtils.isEmpty(articleBean.live_notice)) {
                    mBinding.flLive.tvPreviewProple.text = articleBean.live_notice
                }
            }
        }
    }

    /**
     * 设置专题
     */
    private fun showSpecialLayout(articleBean: ArticleBean) {
        mBinding.flSpecial.root.visibility = View.VISIBLE
        mBinding.flVideo.root.visibility = View.GONE
        mBinding.flImage.root.visibility = View.GONE
        mBinding.flLive.root.visibility = View.GONE
        // Only the first picture is used; it goes into mBinding.iv and replaces the image
        // bindCurrentArticle loaded there just before.
        if (articleBean.web_subject_list_pics.isNotEmpty()) {
            GlideApp.with(mBinding.iv)
                .load(articleBean.web_subject_list_pics[0])
                .placeholder(R.drawable.ph_logo_big)
                .error(R.drawable.ph_logo_big)
                .centerCrop()
                .into(mBinding.iv)
        }
    }


    /**
     * 视频布局
     */
    private fun showVideoLayout(articleBean: ArticleBean) {
        mBinding.flVideo.root.visibility = View.VISIBLE
        mBinding.flImage.root.visibility = View.GONE
        mBinding.flSpecial.root.visibility = View.GONE
        mBinding.flLive.root.visibility = View.GONE
        // video_duration is multiplied by 1000L, e.g. 90 becomes 90000; the Long factor also keeps
        // large values from overflowing Int.
        mBinding.flVideo.tvDuration.text =
            Format.duration(articleBean.video_duration * 1000L)
        TypeFaceUtils.changeNumberFont(mBinding.flVideo.tvDuration)
    }

    /**
     * 更新底部导航按钮状态
     */
    private fun updateNavButtons() {
        // The front button is styled off at the first index and the next button at the last; with
        // one item both are styled off.
        if (position == 0) {
            mBinding.tvFront.setTextColor(Color.parseColor("#ff818181"))
            mBinding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            mBinding.tvFront.setTextColor(Color.parseColor("#C02516"))
            mBinding.tvFront.setBackgroundResource(R.drawable.module_news_recomend_next)
        }
        if (position == articleList.size - 1) {
            mBinding.tvNext.setTextColor(Color.parseColor("#ff818181"))
            mBinding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_preview)
        } else {
            mBinding.tvNext.setTextColor(Color.parseColor("#C02516"))
            mBinding.tvNext.setBackgroundResource(R.drawable.module_news_recomend_next)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCurrentArticle() {
        // The theme is reapplied from the widget's bg_color on every redraw, not once at load.
        article?.recommend_widget?.let { applyTheme(it.bg_color) }
        val listBean = articleList[position]
        // Items with list_style 1 never load their own firstPic; only the other styles do.
        if (listBean.list_style == 1) {
            GlideApp.with(this).load("")
                .placeholder(R.drawable.ph_logo_big)
                .error(R.drawable.ph_logo_big).centerCrop().into(mBinding.iv)
        } else {
            GlideApp.with(this).load(listBean.firstPic)
                .placeholder(R.drawable.ph_logo_big)
                .error(R.drawable.ph_logo_big).centerCrop().into(mBinding.iv)
        }
        val tag = article?.recommend_widget?.tag
        if (TextUtils.isEmpty(tag)) {
            // INVISIBLE rather than GONE keeps the tag area's space in the layout.
            mBinding.rlTextWrapper.visibility = View.INVISIBLE
        } else {
            mBinding.rlTextWrapper.visibility = View.VISIBLE
            mBinding.tvRecommendTag.text = tag
            // The !! cannot fail here, because isEmpty returned false, so tag is non-null.
            adjustTagWidth(tag!!)
        }
        val title = article?.recommend_widget?.title
        if (TextUtils.isEmpty(title)) {
            // With no title, padding and divider are removed so the header area collapses.
            mBinding.tvRecommendTitle.setPadding(0, 0, 0, 0)
            mBinding.tvRecommendTitle.text = ""
            mBinding.viewDivider.visibility = View.GONE
        } else {
            mBinding.tvRecommendTitle.setPadding(
                AppContextUtils.dp2px(15f),
                AppContextUtils.dp2px(30f),
                AppContextUtils.dp2px(15f),
                AppContextUtils.dp2px(15f)
            )
            mBinding.tvRecommendTitle.text = title
            mBinding.viewDivider.visibility = View.VISIBLE
        }
        mBinding.tvContent.text = listBean.list_title
        // Builds the byline as source, a space, then the reporter for native live or the author
        // otherwise, e.g. source "A" and author "B" give "A B"; if both are empty, tvOther is
        // hidden.
        val buffer = StringBuffer()
        if (listBean.isNative_live) {
            buffer.append(if (TextUtils.isEmpty(listBean.source)) "" else listBean.source + " ")
            if (listBean.native_live_info != null) {
                buffer.append(if (TextUtils.isEmpty(listBean.native_live_info.reporter)) "" else listBean.native_live_info.reporter)
            }
        } else {
            buffer.append(if (TextUtils.isEmpty(listBean.source)) "" else listBean.source + " ")
            buffer.append(if (TextUtils.isEmpty(listBean.author)) "" else listBean.author)
        }
        if (TextUtils.isEmpty(buffer.toString())) {
            mBinding.tvOther.visibility = View.GONE
        } else {
            mBinding.tvOther.visibility = View.VISIBLE
            mBinding.tvOther.text = buffer.toString()
        }
        mBinding.tvTime.text =
            DateUtils.format(listBean.published_at, "yyyy-M-d HH:mm")
        // Channel and read count are hidden first, so values from a previous item never linger.
        mBinding.tvChannel.visibility = View.GONE
        if (!TextUtils.isEmpty(listBean.source_channel_name)) {
            mBinding.tvChannel.visibility = View.VISIBLE
            mBinding.tvChannel.text = listBean.source_channel_name
        }
        mBinding.tvReadNumber.visibility = View.GONE
        // Read counts are not shown for doc_type 5 or native live items.
        if (listBean.doc_type != 5 && !listBean.isNative_live && !TextUtils.isEmpty(listBean.read_count_general)) {
            mBinding.tvReadNumber.visibility = View.VISIBLE
            mBinding.tvReadNumber.text = listBean.read_count_general
            TypeFaceUtils.changeNumberFont(mBinding.tvReadNumber)
        }
        // All panels are hidden before the when, so a doc_type without a branch shows no media
        // panel.
        hideAllLayouts(articleList[position])
        when (articleList[position].doc_type) {
            //图文
            4 -> showImageLayout(articleList[position])
            //专题
            5 -> showSpecialLayout(articleList[position])
            //直播
            8 -> showLiveLayout(articleList[position])
            //视频
            9, 11 -> showVideoLayout(articleList[position])
            else -> hideAllLayouts(articleList[position])
        }
    }

    /**
     * Extension on the binding; every handler below receives the clicked View through a method
     * reference.
     */
    override fun ModuleNewsActivityRecommendNewsBinding.initView() {
        mBinding.tvFront.setOnClickListener(this@ContentRecommendNewsActivity::onPrevClick)
        mBinding.tvNext.setOnClickListener(this@ContentRecommendNewsActivity::onNextClick)
        mBinding.ivBack.setOnClickListener(this@ContentRecommendNewsActivity::onBackClick)
        mBinding.tvLoading.setOnClickListener(this@ContentRecommendNewsActivity::onLoadingRetryClick)
        mBinding.ivShare.setOnClickListener(this@ContentRecommendNewsActivity::onShareClick)
        mBinding.tvContent.setOnClickListener(this@ContentRecommendNewsActivity::onContentClick)
        mBinding.iv.setOnClickListener(this@ContentRecommendNewsActivity::onImageClick)
        mBinding.rlTextWrapper.setOnClickListener(this@ContentRecommendNewsActivity::onTagClick)
        mBinding.tvGoDetail.setOnClickListener(this@ContentRecommendNewsActivity::onGoDetailClick)
        mBinding.tvChannel.setOnClickListener(this@ContentRecommendNewsActivity::onChannelClick)
    }

    /**
     * Selection flags are cleared first so leaving theme 1 undoes its selected state; unknown
     * values, including 0, keep R.color._cd3f3f.
     */
    fun applyTheme(theme: Int) {
        var color: Int = R.color._cd3f3f
        mBinding.viewTopBg.isSelected = false
        mBinding.ivBack.isSelected = false
        mBinding.ivShare.isSelected = false

        when (theme) {
            1 -> {
                color = R.color._ffffff
                mBinding.viewTopBg.isSelected = true
                mBinding.ivBack.isSelected = true
                mBinding.ivShare.isSelected = true
            }
            2 -> color = R.color._BFC3C5
            3 -> color = R.color._51A1D6
            4 -> color = R.color._58A192
        }
        // The same resolved color tints both the background and the tag text.
        mBinding.llBg.setBackgroundColor(AppContextUtils.getApp().resources.getColor(color))
        mBinding.tvRecommendTag.setTextColor(AppContextUtils.getApp().resources.getColor(color))
        // The default tag background is set first, and theme 1 then replaces it with the gray
        // variant and black tag text.
        mBinding.ivTextBg.background = AppContextUtils.getApp().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today)
        if (theme == 1) {
            mBinding.ivTextBg.background = AppContextUtils.getApp().resources.getDrawable(R.mipmap.module_news_zjnews_app_news_today_gray)
            mBinding.tvRecommendTag.setTextColor(AppContextUtils.getApp().resources.getColor(R.color._000000))
        }
    }

    override fun isShowTopBar(): Boolean = false

    override fun initRequestData() {
        //右侧tag的宽度
        textWrapperWidth = mBinding.rlTextWrapper.layoutParams.width
        handleIntent(intent)
        // LiveData sends the latest value once the activity is active, so a load started inside
        // handleIntent still reaches onArticleLoaded.
        mViewModel.articleData.observe(this) {
            onArticleLoaded(it)
        }
    }

    /**
     * The click is reported first; then video types 9 and 11 that return true from
     * shouldJumpToVerticalPage open the vertical full-screen player with the whole list, and any
     * other item goes through NewsJumpUtils.
     */
    private fun openDetail() {
        if (this::articleList.isInitialized) {
            val recommend_content_id: Long? = article?.recommend_widget?.id
            val recommend_content_name: String? = article?.recommend_widget?.title
            Analytics.create(this, "800050", "列表页", false).setEventName("点击查看详情")
                .setRecommendContentId(recommend_content_id).setRecommendContentName(recommend_content_name)
                .setObjectId(articleList[position].mlf_id)
                .setSelfObjectId(articleList[position].id)
                .setObjectName(articleList[position].doc_title)
                .setLinkUrl(articleList[position].url).setObjectType("C01").build().report()
            val currentArticle = articleList[position]
            if ((currentArticle.doc_type == 9 || currentArticle.doc_type == 11)
                && currentArticle.shouldJumpToVerticalPage()) {
                LocalVerticalFullScreenActivity.startActivity(this, currentArticle, articleList)
            } else {
                NewsJumpUtils.jumpToDetail(this, articleList[position])
            }
        }
    }
}
