package com.cydario.commonlib.helper.ext

import android.app.Activity
import android.content.Context
import com.cydario.baselib.other.startActivity as startWithExtras
import com.cydario.commonlib.config.router.startChat

/*
 * The names screens use to start an activity with extras: each starts activity [T] with the pairs
 * as extras (com.cydario.baselib.other.startActivity).
 */

inline fun <reified T : Activity> Context.launch(vararg params: Pair<String, Any?>) =
    startWithExtras<T>(*params)

inline fun <reified T : Activity> Context.startAction(vararg params: Pair<String, Any?>) =
    startWithExtras<T>(*params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startWithExtras<T>(*params)

inline fun <reified T : Activity> Context.startActivityNoParams(vararg params: Pair<String, Any?>) =
    startWithExtras<T>(*params)

/** Opens the chat with customer service (account 102). */
fun callSysService() = startChat(false, "102")
