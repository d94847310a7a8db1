@file:JvmName("PlayerExt")

package com.core.lib_player.ext

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/** The media source of this link (a progressive file: mp4, mp3, ...). */
fun String.buildMediaSource(context: Context): MediaSource =
    ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context.applicationContext, "ZBPlayer"))
        .createMediaSource(MediaItem.fromUri(Uri.parse(this)))
