/*
 * Shows each intro drawable as one full page. onAbsCreateViewHolder inflates item_fragment_intro
 * for every page, and IntroViewHolder loads the holder's data drawable into ivIntro through Glide,
 * with a placeholder shown while loading.
 */
package com.cyvirex.daily.module_launcher.ui.adapter

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.databinding.ItemFragmentIntroBinding
import com.selrovel.core.common.glide.GlideApp
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter
import com.selrovel.core.utils.AppContextUtils

/**
 * @Title: 引导页
 */
class IntroPagerAdapter(val list: List<Drawable>) : BaseRecyclerAdapter<Drawable>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*> {
        val view = AppContextUtils.inflate(R.layout.item_fragment_intro, parent, false)
        return IntroViewHolder(view)
    }

    inner class IntroViewHolder(itemView: View) : BaseRecyclerViewHolder<Drawable>(itemView) {

        /**
         * The binding is made once from the inflated item view, so later binds of a recycled
         * holder reuse the same views.
         */
        var binding: ItemFragmentIntroBinding = ItemFragmentIntroBinding.bind(itemView)

        override fun bindView() {
            // Only the exact large size class gets fitCenter, which shows the whole image. Every
            // other class, xlarge included, gets centerCrop, which fills the view and crops the
            // edges.
            if ((itemView.context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                GlideApp.with(itemView.context).load(data)
                        .placeholder(R.drawable.ph_logo_vertical_16_9)
                        .fitCenter()
                        .into(binding.ivIntro)
            } else {
                GlideApp.with(itemView.context).load(data)
                        .placeholder(R.drawable.ph_logo_vertical_16_9)
                        .centerCrop()
                        .into(binding.ivIntro)
            }
        }
    }
}
