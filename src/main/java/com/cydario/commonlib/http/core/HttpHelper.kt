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
    data class Error(val exception: Exception) : HttpHelper<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
