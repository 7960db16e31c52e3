/*
 * Sends a privacy-setting change for the logged-in user and, on success, copies the sent values
 * into the cached user's settings, writes them back as JSON into userSettings and persists the
 * user. The key the map carries picks which fields are copied; on failure the error is shown on
 * the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.lifecycle.KtxManager
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun modifyPrivacySetting(map: HashMap<String, String>, viewModel: AccountManagerViewModel){
    // userId is always overwritten with the current login id, whatever the caller put in the map.
    map["userId"] = ConfigOptions.loginId
    when(val result = viewModel.httpHelper.modifyPrivacySetting(map)){
        is HttpHelper.Success -> {
            val settings = viewModel.user?.setting
            // Only the first matching branch runs, so a map with both appLockPassword and
            // autoCancel updates only the app lock fields.
            when {
                map.containsKey("appLockPassword") -> {
                    if (map.containsKey("appLock")) {
                        // The value must be an integer string, because toInt throws on anything
                        // else.
                        settings?.appLock = map["appLock"].toString().toInt()
                        if(settings?.appLock == 1) {
                            "设置成功".toast()
                        }
                    }
                    if (map.containsKey("appLockPassword")) {
                        settings?.appLockPassword = map["appLockPassword"]
                    }
                    // If the user exists but has no setting object, settings is null and
                    // userSettings is set to null here.
                    viewModel.user?.userSettings = settings?.toJsonString()
                    viewModel.user?.updateUserInfo()
                    KtxManager.finishCurrentActivity()
                }
                map.containsKey("cancelPasswordSwitch") -> {
                    settings?.cancelPasswordSwitch = map["cancelPasswordSwitch"].toString().toInt()
                    if (map.containsKey("cancelPassword")) {
                        settings?.cancelPassword = map["cancelPassword"]
                    }
                    viewModel.user?.userSettings = settings?.toJsonString()
                    viewModel.user?.updateUserInfo()
                    // The toast and closing the screen happen only when the switch is 1 and a
                    // password was sent.
                    if (settings?.cancelPasswordSwitch == 1 && map.containsKey("cancelPassword")) {
                        "设置成功".toast()
                        KtxManager.finishCurrentActivity()
                    }
                }
                map.containsKey("autoCancel") -> {
                    settings?.apply {
                        autoCancel = map["autoCancel"].toString().toInt()
                    }
                    if (map.containsKey("passwordFaultTimes")) {
                        settings?.apply {
                            passwordFaultTimes = map["passwordFaultTimes"].toString().toInt()
                        }
                    }
                    viewModel.user?.userSettings = settings?.toJsonString()
                    viewModel.user?.updateUserInfo()
                }
                else -> {
                    // Other keys change no setting fields, but the user is still persisted.
                    viewModel.user?.updateUserInfo()
                }
            }
        }
        else -> {
            // Only the error path switches to the main thread; the success path runs on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                showModifyPrivacySettingError(result)
            }
        }
    }
}
