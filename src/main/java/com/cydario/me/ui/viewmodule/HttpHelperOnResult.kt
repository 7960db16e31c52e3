package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

/**
 * The result blocks the points and lottery view model reads its answers through: `onSuccess { data }` runs on a
 * success, `.onError { message }` on an error; each returns the answer, so the two chain.
 */
inline fun <T> HttpHelper<T>.onSuccess(block: (T) -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Success) block(data)
    return this
}

inline fun <T> HttpHelper<T>.onError(block: (String?) -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Error) block(exception.message)
    return this
}
