/*
 * Runs the phone verification "next" step: it shows loading on the main thread, adds phone and
 * area code to the request map, picks one of two repository calls by vaildType, then hands the
 * result back on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.http.addPhoneParam
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun clickViladNext(map: HashMap<String, String>, viewModel: AccountManagerViewModel){
    withContext(Dispatchers.Main) {
        viewModel.clickViladNextLoading()
    }
    map.addPhoneParam(viewModel.account.value.toString().trim(), viewModel.areaCode.value.toString())
    // Types 4 and 2 call vidPhone, adding account when accountTemp is set; any other type calls
    // verificationPhone with the login token.
    val result = if (viewModel.vaildType.value == 4 || viewModel.vaildType.value == 2) {
        viewModel.accountTemp?.let { map["account"] = it }
        viewModel.httpHelper.vidPhone(map)
    } else{
        viewModel.httpHelper.verificationPhone(map, ConfigOptions.loginToken)
    }
    withContext(Dispatchers.Main) {
        viewModel.clickViladNextResult(result)
    }
}
