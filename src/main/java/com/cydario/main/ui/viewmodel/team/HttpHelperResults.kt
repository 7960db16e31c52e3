package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import retrofit2.HttpException

/**
 * The chained result handlers the team view models call on a repository result: onSuccess runs
 * its block with the data (and shows message when it is not empty); onExpiredToken runs when the
 * server refused the token (HTTP 401); onFailure gets every other error.
 */
internal inline fun <T> HttpHelper<T>.onSuccess(message: String, block: (T) -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Success) {
        if (message.isNotEmpty()) toast(message)
        block(data)
    }
    return this
}

internal fun HttpHelper.Error.isExpiredToken(): Boolean = (exception.cause as? HttpException)?.code() == 401

internal inline fun <T> HttpHelper<T>.onExpiredToken(block: () -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Error && isExpiredToken()) block()
    return this
}

internal inline fun <T> HttpHelper<T>.onFailure(block: (Throwable) -> Unit): HttpHelper<T> {
    if (this is HttpHelper.Error && !isExpiredToken()) block(exception)
    return this
}

/** The text to show for a failed request. */
internal val Throwable.errorMessage: String
    get() = message ?: ""
