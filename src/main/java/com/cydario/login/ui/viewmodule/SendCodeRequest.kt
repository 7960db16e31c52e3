/*
 * Requests a phone verification code: the loading indicator and result handling run on the main
 * thread, and the network call runs on the caller's dispatcher.
 */
package com.cydario.login.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignViewModel.sendCodeRequest() {
    withContext(Dispatchers.Main) {
        sendCodeLoading()
    }
    // Spaces are stripped, so "138 0013" is sent as "1380013".
    val map = hashMapOf(
        "phone" to view.account.value.toString().replace(" ", "")
    )
    // Branch order matters: type 3 overrides signType, so type 3 with signType 2 still yields "5".
    val type: String = when {
        view.type.value == 3 -> {
            "5"
        }
        view.oldAccount.value?.isNotBlank() == true && view.signType.value == 2 -> {
            "4"
        }
        else -> {
            when (view.signType.value) {
                1 -> {
                    "2"
                }
                2 -> {
                    "3"
                }
                else -> {
                    "1"
                }
            }
        }
    }
    map["type"] = type
    val result = httpHelper.getPhoneCode(map)
    withContext(Dispatchers.Main) {
        sendCodeResult(result)
    }
}
