/*
 * Carries the dialog's request: operationType is required, and every other field defaults to null.
 */
package com.cydario.commonlib.widget.code.widget

data class ImageCodeVo(
    var operationType: Int,
    var type: Int? =null,
    var phone: String? = null,
    val phonePrefix: String? = null,
    var groupId : String? = null,
    var cardId : String? = null,
    var msgId: String? = null
)
