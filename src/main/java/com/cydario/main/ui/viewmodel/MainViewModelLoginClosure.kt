/*
 * Logs in as a suspend coroutine body: after a main-thread step, it adds device and account fields
 * to the caller's map, posts them as JSON through the model's HTTP helper, and passes the result
 * to a second main-thread step.
 */
package com.cydario.main.ui.viewmodel

import android.os.Build
import com.google.gson.Gson
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.sys.AppUtils
import com.orhanobut.logger.Logger
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import socket.db.model.Account

class MainViewModelLoginClosure(
        val model: MainViewModel,
        val map: HashMap<String, Any>,
        val account: Account
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This step finishes before any field is written or the request is sent.
        withContext(Dispatchers.Main, MainViewModelLoginClosure1x1(this))
        map["deviceNo"] = AppUtils.getUniqueId(BaseApp.appContext)
        map["deviceName"] = Build.MODEL
        map["account"] = account.account
        map["password"] = account.password
        val json = Gson().toJson(map)
        // The password is masked before the request is logged
        Logger.d(Gson().toJson(HashMap(map).apply { this["password"] = "***" }))
        val request = RequestBody.create(
                MediaType.parse("application/json"), json
        )
        val result = model.getHttpHelper().login(request)
        withContext(Dispatchers.Main, MainViewModelLoginClosure1x2(this, result))
    }
}
