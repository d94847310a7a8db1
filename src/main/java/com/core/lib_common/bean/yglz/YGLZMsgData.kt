package com.core.lib_common.bean.yglz

/**
 * dicCode defaults to 0, which its comment counts as not published. isOpen is non-null with no
 * default, so every construction must supply it. place and auditDate default to null and stay
 * mutable.
 */
data class YGLZMsgData(
    val depName: String?,//: 影响去向
    val deptReplyList: List<DeptReply>?,//: 回复信息 不为空是已回复  为空是未回复
    val dicCode: Int? = 0,//: 留言公开状态： 0||空  表示未公示  其他表示公示
    val dicName: String?,//: 留言公开状态： 未公示||空  表示未公示  其他表示公示
    val hitCount: Int?,//: 浏览量
    val inDate: String?,//: 操作时间
    val mhId: String?,//: 信息id
    val msgContent: String?,//: 信件内容
    val msgId: String?,//: 留言id
    val msgTitle: String?,//: 留言主体
    val overDate: String?,//: 过期时间
    val pictureList: List<String>?,//: 图片
    val replyDate: String?,//: 留言回复时间
    val status: Int?,//: 留言状态码 0 待审核 1已通过  2 不通过 -1已删除  4 已回复
    val statusName: String?,//: 留言状态名称
    val videoThumbnail: String?,//: 视频文件缩略图
    val time: String?,
    val videoList: List<String>?,//: 视频
    val isOpen: Boolean,//: 是否公开（true公开  false不公开）
    val userInfo: UserInfo?,//: 用户信息
    var place: String? = null,
    var auditDate: String? = null
)
