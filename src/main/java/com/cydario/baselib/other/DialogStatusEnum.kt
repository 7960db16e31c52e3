/*
 * Two values for a loading dialog's state: shown or dismissed.
 */
package com.cydario.baselib.other

enum class DialogStatusEnum {
    LOADING_SHOW, LOADING_DISMISS
}
