/*
 * Holds one chat session's cached file paths and total size, plus a selection flag.
 */
package com.cydario.me.model

import java.util.ArrayList

/**
 * isSelect defaults to false, so new entries start unselected.
 */
data class CacheChatData(
    var portrait: String,
    var nickName: String,
    var size: Long,
    var sessionId: String,
    var listPath: ArrayList<String>,
    var isSelect: Boolean = false
)
