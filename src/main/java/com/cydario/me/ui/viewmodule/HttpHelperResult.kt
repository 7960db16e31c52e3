package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

/**
 * The result blocks the profile view model reads its answers through: `result { success }` runs
 * on a success with its data, `.error { errorMsg }` on an error with its message; each returns the
 * answer, so the two chain.
 */
class HttpSuccessScope<T>(val success: T)

class HttpErrorScope(val errorMsg: String?)

inline fun <T> HttpHelper<T>.result(block: HttpSuccessScope<T>.() -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Success) HttpSuccessScope(data).block()
    return this
}

inline fun <T> HttpHelper<T>.error(block: HttpErrorScope.() -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Error) HttpErrorScope(exception.message).block()
    return this
}
