/*
 * Provides a base for repositories that turn Retrofit calls into HttpHelper results. safeApiCall
 * runs a call inside a Session context element that holds the login token current at call time. It
 * maps thrown exceptions to HttpHelper.Error and switches host on timeouts and SSL failures.
 * executeResponse maps a Resp by its code to Success or Error, runs the caller's success or error
 * block, and forwards codes other than 0, 1 and 1014 to the global error hook;
 * executeOtherResponse decides by nullness alone. toErrorHook compares the Session token with the
 * current login token, so an answer to a call started under an earlier login does not reach the
 * hook.
 */
package com.cydario.commonlib.http

import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.core.HttpHelper

import java.io.IOException

import sdk.SdkState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import retrofit2.HttpException

open class BaseRepository {
    companion object {
        /** 体验次数已用完 */
        const val CODE_EXP_NUM_EXPIRED = com.velretia.socket.http.Codes.CODE_EXP_NUM_EXPIRED
    }

    /** The session a call was made in: its answer acts for that session only, not for one begun since (a late 401). */
    private class Session(val token: String) : AbstractCoroutineContextElement(Session) {
        /**
         * Key doubles as the element's context key, so coroutineContext[Session] finds the token
         * that safeApiCall installed.
         */
        companion object Key : CoroutineContext.Key<Session>
    }

    /** Hands an error answer to the global hook while the session its call was made in is current. */
    private fun CoroutineScope.toErrorHook(code: Int, msg: String?) {
        // Without a Session, for example when executeResponse runs outside safeApiCall, the token
        // defaults to the current one and the hook fires. With a Session, a logout or new login
        // between the call and its answer changes loginToken and suppresses the hook. Nothing
        // happens if mMsgHttpErrorEvent is null.
        if ((coroutineContext[Session]?.token ?: ConfigOptions.loginToken) == ConfigOptions.loginToken) ConfigOptions.mMsgHttpErrorEvent?.onCodeThrowable(code, msg)
    }

    /** Logs out and opens the login page, telling it why ([code]). */
    fun startLogin(code: Int) = com.cydario.commonlib.config.router.startLogin(code)


    /**
     * 返回结果都执行此处
     */
    suspend fun <T : Any?> executeOtherResponse(
        response: T?,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        // coroutineScope gives the blocks a scope that inherits the caller's context, including
        // any Session. It also waits for any children the blocks launch before returning.
        return coroutineScope {
            if (response == null) {
                errorBlock?.invoke(this)
                // A null response runs only errorBlock and yields an Error carrying the localized
                // service-exception text.
                HttpHelper.Error(IOException(getString(com.cydario.commonlib.R.string.base_sevices_exception)))
            } else {
                successBlock?.invoke(this)
                HttpHelper.Success(response)
            }
        }
    }

    suspend fun <T : Any?> executeResponse(
        response: com.cydario.commonlib.http.core.Resp<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): HttpHelper<T> {
        return coroutineScope {
            // Code 0 is success and code 1 puts the server msg in the Error. Code 1014 uses "1014"
            // as its message. Every other code goes to the error hook and yields an Error with an
            // empty message.
            when (response.code) {
                0 -> {
                    successBlock?.invoke(this)
                    // response.data may be null even on success; it is wrapped as it is.
                    HttpHelper.Success(response.data)
                }
                1 -> {
                    loge("error=${response.code},msg=${response.msg},sysTime=${response.sysTime}")
                    errorBlock?.invoke(this)
                    HttpHelper.Error(IOException(response.msg))
                }
                1014 -> {
                    errorBlock?.invoke(this)
                    loge("error=1014,${response.msg}")
                    // Unlike code 1, the message here is the code itself, and this code is never
                    // sent to the error hook.
                    HttpHelper.Error(IOException("1014"))
                }
                1017 -> {
                    loge("error=${response.code},${response.msg},新设备登录需要验证旧设备")
                    // The hook is called before errorBlock, both here and in the general branch.
                    toErrorHook(response.code, response.msg)
                    errorBlock?.invoke(this)
                    HttpHelper.Error(IOException(""))
                }
                else -> {
                    loge("error=${response.code},${response.msg}")
                    toErrorHook(response.code, response.msg)
                    errorBlock?.invoke(this)
                    HttpHelper.Error(IOException(""))
                }
            }
        }
    }

    /**
     * 执行请求并统一捕获异常，转换为 HttpHelper.Error
     *
     * @param call : 实际的请求
     * @return HttpHelper<T>
     */
    suspend fun <T : Any?> safeApiCall(
        call: suspend () -> HttpHelper<T>
    ): HttpHelper<T> {
        return try {
            // Session captures loginToken before the call suspends. An executeResponse run inside
            // call reads it back in toErrorHook.
            withContext(Session(ConfigOptions.loginToken)) { call() }
        } catch (e: java.net.ConnectException) {
            // Unlike the timeout and SSL cases, a refused connection keeps the current host and
            // reports the localized network-error text with the cause.
            LogUtilBase.w("BaseRepository", e)
            HttpHelper.Error(
                IOException(
                    getString(com.cydario.commonlib.R.string.base_net_err_exception),
                    e
                )
            )
        } catch (e: java.net.SocketTimeoutException) {
            // Socket timeouts, TimeoutException and SSL errors each switch host through
            // HttpConfig.changeHost, then return an Error with an empty message.
            HttpConfig.changeHost()
            LogUtilBase.w("BaseRepository", e)
            HttpHelper.Error(IOException(""))
        } catch (e: java.util.concurrent.TimeoutException) {
            HttpConfig.changeHost()
            LogUtilBase.w("BaseRepository", e)
            HttpHelper.Error(IOException(""))
        } catch (e: javax.net.ssl.SSLException) {
            HttpConfig.changeHost()
            LogUtilBase.w("BaseRepository", e)
            HttpHelper.Error(IOException(""))
        } catch (e: HttpException) {
            LogUtilBase.w("BaseRepository", e)
            SdkState.logError(e.message(), e)
            // Only HTTP 555 has its error body read for a message; every other status gives an
            // empty message.
            if (e.code() == 555) {
                // 从 errorBody 解析出 msg
                try {
                    // The error body is parsed with appGson. A missing error body or a null result
                    // gives an empty message, and any parse failure is caught by the inner catch.
                    val resp = appGson.fromJson<com.cydario.commonlib.http.core.Resp<T>>(
                        e.response()?.errorBody()?.charStream(),
                        object :
                            TypeToken<com.cydario.commonlib.http.core.Resp<T>>() {}.rawType
                    )
                    if (resp != null) {
                        HttpHelper.Error(IOException(resp.msg, e))
                    } else {
                        HttpHelper.Error(IOException(""))
                    }
                } catch (e: Exception) {
                    HttpHelper.Error(IOException(""))
                }
            } else {
                HttpHelper.Error(IOException(""))
            }
        } catch (e: Exception) {
            // Any other exception is logged and returned as an Error with an empty message rather
            // than rethrown.
            LogUtilBase.w("BaseRepository", e)
            HttpHelper.Error(IOException(""))
        }
    }
}
