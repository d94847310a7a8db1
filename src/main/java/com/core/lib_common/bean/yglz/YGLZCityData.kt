package com.core.lib_common.bean.yglz

import java.io.Serializable

/**
 * messageList falls back to -1 when omitted, but replyList and isCheck have no default and must
 * always be passed.
 */
data class YGLZCityData(
    val regionCode: String,//: 市级区分码
    val regionName: String,//: 市级区分名
    var messageList:Int? = -1,//: 接口提供的，后台统计的市级 当前用户留言数量
    var replyList:Int?,//: 接口提供的，后台统计的市级 接口回信存在数量
    var isCheck: Boolean?
) :Serializable
