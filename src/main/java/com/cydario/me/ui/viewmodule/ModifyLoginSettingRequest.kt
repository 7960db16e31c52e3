/*
 * Sends one login-setting change for the current user, then mirrors the outcome into the view
 * model's cached user and live data on the main thread. The caller's map is changed in place with
 * identity fields before it goes to the repository. On success, type "1" only reports a device
 * deletion; otherwise the first matching setting key in a fixed order updates the cache and its
 * switches, the three sub-verification keys are then applied on their own, and a modify-done state
 * is emitted. On error, a type "0" request flips the matching switch back and the error message is
 * emitted.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.model
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun modifyLoginSettingRequest(
    map: HashMap<String, String>,
    viewModel: LoginSetViewModel
) {
    // A missing user id is sent as an empty string rather than leaving the key out.
    map["userId"] = userId.orEmpty()
    // A caller-supplied deviceNo is kept, and deviceName is then left as given, so device-name
    // filling only happens with the local id.
    if (!map.containsKey("deviceNo")) {
        map["deviceNo"] = AppUtils.getUniqueId(BaseApp.appContext)
        map["deviceName"] = model
    }
    // Switching to Main is needed because LiveData.value may only be set on the main thread.
    viewModel.httpHelper.modifyLoginSetting(map).let { data ->
        withContext(Dispatchers.Main) {
            if (data is HttpHelper.Success) {
                when {
                    // Type "1" deletes the named devices; no setting is copied locally.
                    map["type"] == "1" -> {
                        // Emits a fresh UserUiModel, so any earlier state fields are dropped.
                        viewModel._uiState.value = LoginSetViewModel.UserUiModel(deleteDevice = true)
                    }
                    else -> {
                        if (map.containsKey("pwdLogin")) {
                            // Setting values must be integer strings; a non-numeric value makes
                            // toInt throw. A null user skips the cache write but not the live-data
                            // updates below.
                            viewModel.user?.loginSettings?.pwdLogin = map["pwdLogin"]!!.toInt()
                        } else if (map.containsKey("phoneVerify")) {
                            viewModel.user?.loginSettings?.phoneVerify =
                                map["phoneVerify"]!!.toInt()
                            viewModel.isPhoneVerify.value =
                                viewModel.user?.loginSettings?.phoneVerify == 1
                            // The new-device phone check is shown only while phone verification is
                            // off: phoneVerify 0 with equipmentCode 1 gives VISIBLE, phoneVerify 1
                            // gives GONE.
                            viewModel.isNewEquipmentPhoneVerifyShow.value =
                                if (viewModel.user?.loginSettings?.phoneVerify != 1
                                    && viewModel.user?.loginSettings?.equipmentCode == 1
                                ) View.VISIBLE
                                else View.GONE
                        } else if (map.containsKey("problemRetrieve")) {
                            viewModel.user?.loginSettings?.problemRetrieve =
                                map["problemRetrieve"]!!.toInt()
                            viewModel.isSecurityPwd.value =
                                viewModel.user?.loginSettings?.problemRetrieve  == 1
                        } else if (map.containsKey("equipmentCode")) {
                            // One equipmentCode value is copied to all three sub-verifications, so
                            // "1" turns them all on and "0" turns them all off.
                            val code = map["equipmentCode"]!!.toInt()
                            viewModel.user?.loginSettings?.equipmentCode = code
                            viewModel.user?.loginSettings?.newEquipmentPhoneVerify = code
                            viewModel.user?.loginSettings?.oldVerify = code
                            viewModel.user?.loginSettings?.friendAssistanceVerify = code
                            viewModel.isNewEquipmentPhoneVerify.value = code == 1
                            viewModel.isOldVerify.value = code == 1
                            viewModel.isFriendAssistanceVerify.value = code == 1
                            viewModel.isNewEuqLogin.value = code == 1
                            viewModel.isNewEuqLoginShow.value =
                                if (code == 1) View.VISIBLE else View.GONE
                            // Uses the new code instead of the cached equipmentCode; with a null
                            // user, phoneVerify reads as not 1, so code 1 shows VISIBLE.
                            viewModel.isNewEquipmentPhoneVerifyShow.value =
                                if (viewModel.user?.loginSettings?.phoneVerify != 1
                                    && code == 1
                                ) View.VISIBLE
                                else View.GONE
                        } else if (map.containsKey("pcAndWebLogin")) {
                            viewModel.user?.loginSettings?.pcAndWebLogin =
                                map["pcAndWebLogin"]!!.toInt()
                        }else if (map.containsKey("problemRetrieve")) {
                            viewModel.user?.loginSettings?.problemRetrieve =
                                map["problemRetrieve"]!!.toInt()
                        }
                        // These run after the chain above, so an explicit value here overrides
                        // what the equipmentCode branch wrote to the cache.
                        if (map.containsKey("newEquipmentPhoneVerify")) {
                            viewModel.user?.loginSettings?.newEquipmentPhoneVerify =
                                map["newEquipmentPhoneVerify"]!!.toInt()
                        }
                        if (map.containsKey("oldVerify")) {
                            viewModel.user?.loginSettings?.oldVerify = map["oldVerify"]!!.toInt()
                        }
                        if (map.containsKey("friendAssistanceVerify")) {
                            viewModel.user?.loginSettings?.friendAssistanceVerify =
                                map["friendAssistanceVerify"]!!.toInt()
                        }
                        // Emitted for every successful non-"1" request, even when no known key
                        // matched.
                        viewModel._uiState.value = LoginSetViewModel.UserUiModel(modifyLoginSetting = true)
                    }
                }
            } else if (data is HttpHelper.Error) {
                // Roll the toggled switch back when the change could not be applied
                if (map["type"] == "0") {
                    // Only these four switches are rolled back: a failed attempt to set "1" turns
                    // the switch off, and any other value turns it back on.
                    if (map.containsKey("pwdLogin")) {
                        viewModel.isPwdLogin.value = map["pwdLogin"] != "1"
                    } else if (map.containsKey("oldVerify")) {
                        viewModel.isOldVerify.value =  map["oldVerify"] != "1"
                    } else if (map.containsKey("equipmentCode")) {
                        viewModel.isNewEuqLogin.value =  map["equipmentCode"] != "1"
                    } else if (map.containsKey("pcAndWebLogin")) {
                        viewModel.isPCLogin.value =  map["pcAndWebLogin"] != "1"
                    }
                }
                // The message may be null when the exception carries none.
                viewModel._uiState.value = LoginSetViewModel.UserUiModel(showError = data.exception.message)
            }
        }
    }
}
