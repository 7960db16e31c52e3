/*
 * Holds one news entry; data-class equality compares all seven fields.
 */
package com.cydario.commonlib.uikit.model

data class NewsModel(
    var content: String,
    var cover: String,
    var id:String,
    var subtitle: String,
    var title: String,
    var types: Int,
    var createTime:Long
)
