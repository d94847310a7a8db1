/*
 * Creates and binds the comment rows of a board message from Comment objects: picture loaded
 * through GlideApp, name, comment text and date. These rows have no tap handling.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.bean.yglz.Comment
import com.cyvirex.daily.module_home.R
import com.selrovel.core.common.glide.GlideApp

/**
 * A comment on a message of the board: the commentor's picture and name, the text and the date.
 */
class YglzCommentHolder : ViewHolderInflater<Comment, YglzCommentHolder.MViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MViewHolder {
        return MViewHolder(inflater.inflate(R.layout.item_yglz_comment, parent, false))
    }

    override fun onBindViewHolder(holder: MViewHolder, item: Comment) {
        // The small logo placeholder shows while the picture loads.
        GlideApp.with(holder.ivHead).load(item.headImg).placeholder(R.drawable.ph_logo_small).into(holder.ivHead)
        // Falls back to the account only when commentor is null; an empty commentor is shown as it
        // is.
        holder.tvCommentor.text = item.commentor ?: item.account
        holder.tvComment.text = item.comment
        holder.tvTime.text = item.inDate
    }

    class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivHead: ImageView = itemView.findViewById<ImageView>(R.id.iv_head)!!
        val tvCommentor: TextView = itemView.findViewById<TextView>(R.id.tv_commentor)!!
        val tvComment: TextView = itemView.findViewById<TextView>(R.id.tv_comment)!!
        val tvTime: TextView = itemView.findViewById<TextView>(R.id.tv_time)!!
    }
}
