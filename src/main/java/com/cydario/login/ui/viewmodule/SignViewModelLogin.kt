/*
 * Fills the caller's login map in place with invite, device and per-type credential fields, then
 * calls the login endpoint and hands its result to loginFinish, so keys the caller already set may
 * be overwritten.
 */
package com.cydario.login.ui.viewmodule

import app.common.CommonUtils2
import com.velretia.socket.utils.MD5Base
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.getInviteCod
import com.cydario.commonlib.helper.ext.getModel
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.addPhoneParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignViewModel.loginBody(map: HashMap<String, String>, sanLogin: String) {
    // Loading is shown on the main dispatcher, while the rest of the body stays on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) { showLoading() }
    val inviteCod = getInviteCod()
    val signType = signType.value
    if (!inviteCod.isBlank()) {
        map.put("invitationCode", inviteCod)
    }
    if (signType == 3 && type.value == 1) {
        map.put(
            "newEquipmentVerify",
            "1"
        )
    }
    map.put(
        "from_channel",
        AppUtils.getFromChannel()
    )
    map.put(
        "deviceNo",
        AppUtils.getUniqueId(BaseApp.appContext)
    )
    map.put(
        "deviceVersion",
        AppUtils.getAndroidVersion()
    )
    map.put("deviceName", getModel())
    // When isClickExperienceCcardLogin is set, no account fields are added and only the shared
    // fields are sent.
    if (!isClickExperienceCcardLogin) {
        when (type.value) {
            1 -> {
                // Phone and area code are added only if the caller did not supply codeId, and
                // spaces are stripped from the number first.
                if (!map.containsKey("codeId")) {
                    map.addPhoneParam(
                        account.value.toString().replace(" ", ""),
                        areaCode.value.toString()
                    )
                }
            }

            2 -> {
                map.put(
                    "mailbox",
                    account.value.toString()
                )
            }

            4 -> {
            }

            else -> {
                map.put(
                    "account",
                    account.value.toString()
                )
                // For any type other than 1, 2 or 4, the password is sent as an MD5 hash and never
                // in plain text.
                map.put(
                    "password",
                    MD5Base.md5(password.value.toString())
                )
            }
        }
    }
    return loginFinish(
        httpHelper.login(
            CommonUtils2.toJsonRequestBody(
                map, "SIGN", 0, null
            ), sanLogin
        )
    )
}
