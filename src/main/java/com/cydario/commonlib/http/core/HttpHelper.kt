package com.cydario.commonlib.http.core

/**
 * @Description: 请求结果结构体封装
 */
sealed class HttpHelper<out T> {
    /**
     * Error is typed HttpHelper<Nothing>, so with out T it can be returned as HttpHelper of any
     * type.
     */
    data class Success<out T>(val data: T) : HttpHelper<T>()
    data class Error(val exception: Exception) : HttpHelper<Nothing>() {
        /** The error's text, under the names the view models read it by. */
        val msg: String? get() = exception.message
        val error: String? get() = exception.message
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
