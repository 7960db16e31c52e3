/*
 * Holds one activity notice about a dynamic: the acting user, content, media, type codes and
 * createTime; only dynamicContent may be null.
 */
package com.cydario.main.model

data class TrendsNoticeModel(
    var activeUserAvatar: String,
    var activeUserName: String,
    var dynamicContent: String?,
    var dynamicId: String,
    var delFlag: Int,
    var dynamicImg: String,
    var dynamicType: Int,
    var interactionType: Int,
    var mark: String,
    var videos: String,
    var createTime: Long
)
