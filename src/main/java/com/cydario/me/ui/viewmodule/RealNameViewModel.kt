/*
 * Drives the real-name verification screen. Each request method publishes a loading state, calls
 * MineRepository inside a lifecycle coroutine, then switches to Dispatchers.Main to publish one
 * fresh UserUiModel. Only the flag or payload for that outcome is set, so each result replaces the
 * one before it. realNameAuth checks and sends model as a whole, and type keeps the value passed
 * to the latest uploadIdCard call. A response that is neither Success nor Error publishes nothing,
 * so the loading state stays.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.http.toRequestBody
import okhttp3.MultipartBody
import java.io.File
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.http.MineRepository
import com.cydario.me.model.RealNameVo

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealNameViewModel : BaseViewModel() {

    /**
     * Built on first use, so a view model that never sends a request never creates the repository.
     */
    internal val httpHelper: MineRepository by lazy { MineRepository() }

    /**
     * Observers read it through uiState. LiveData.value may only be set on the main thread, which
     * is why each result is written inside withContext(Dispatchers.Main).
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * Overwritten at the start of every uploadIdCard call, so it holds the latest upload's type
     * even if that request then fails.
     */
    var type = 0

    val model = RealNameVo()

    /**
     * Replaces the whole state, so an earlier error or success flag goes back to its default while
     * loading.
     */
    internal fun showLoading() {
        _uiState.value = RealNameViewModel.UserUiModel(showProgress = true)
    }

    /**
     * The payload fields carry returned data and the Boolean flags mark success. showError holds
     * the failed call's exception message, which can itself be null.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val uploadIdCard: JsonObject? = null,
        val getRealNameAuth: RealNameVo? = null,
        val realNameAuth: Boolean = false,
        val voucher: Boolean? = null,
        val realNameVerify: Boolean = false
    )

    fun realNameVerify(map: HashMap<String, String>) {
        showLoading()
        runInLifeCycleIO {
            val helper = httpHelper.realNameVerify(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success<*>) {
                    _uiState.value = RealNameViewModel.UserUiModel(realNameVerify = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = RealNameViewModel.UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    /**
     * 上传身份证
     */
    fun uploadIdCard(cutPath: String, type: Int) {
        showLoading()
        this.type = type
        runInLifeCycleIO {
            // the picture goes as the form field "file" under its own name
            val file = File(cutPath)
            val helper = httpHelper.uploadIdCard(MultipartBody.Part.createFormData("file", file.name, file.toRequestBody()), type)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success<*>) {
                    // The response data is cast to JsonObject before it reaches observers.
                    _uiState.value = RealNameViewModel.UserUiModel(uploadIdCard = helper.data as JsonObject)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = RealNameViewModel.UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }


    /**
     * 获取实名信息
     */
    fun getRealNameAuth() {
        showLoading()
        runInLifeCycleIO {
            val helper = httpHelper.getRealNameAuth()
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success<*>) {
                    _uiState.value =
                        RealNameViewModel.UserUiModel(getRealNameAuth = helper.data as RealNameVo)

                } else if (helper is HttpHelper.Error) {
                    _uiState.value = RealNameViewModel.UserUiModel(showError = helper.exception.message)
                }

            }
        }
    }


    /**
     * 实名认证
     */

    fun realNameAuth() {
        // The fields are checked in order: name, ID number, front image, back image. Only the
        // first empty one is toasted, and neither loading nor a request follows.
        if (model.userRealName.isEmptyBase()) {
            toast("请先填写真实姓名")
            return
        }
        if (model.idCardNumber.isEmptyBase()) {
            toast("请先填写身份证号")
            return
        }
        if (model.idCardFrontImageUrl.isEmptyBase()) {
            toast("请上传身份证正面")
            return
        }
        if (model.idCardBackImageUrl.isEmptyBase()) {
            toast("请上传身份证反面")
            return
        }
        showLoading()
        runInLifeCycleIO {
            // The whole model is serialized, so its text fields and both image URLs must be filled
            // before this call.
            val json = model.toJsonString()
            logv(json)
            val body = json.toJsonRequestBody()

            val helper = httpHelper.realNameAuth(body)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success<*>) {
                    _uiState.value =
                        RealNameViewModel.UserUiModel(realNameAuth = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value =
                        RealNameViewModel.UserUiModel(showError = helper.exception.message)
                }

            }
        }
    }


    /**
     * 获取优惠券
     */
    fun voucher(type: CouponType) {
        // The query is fixed at offset 1, limit 10 and state 99, plus the numeric type of the
        // given CouponType.
        val map = hashMapOf<String, String>()
        map["offset"] = "1"
        map["limit"] = "10"
        map["state"] = "99"
        map["type"] = type.type.toString()

        runInLifeCycle {

            // Here loading is published from inside the coroutine, after switching to Main, rather
            // than before it is launched.
            withContext(Dispatchers.Main) {
                showLoading()
            }

            val helper = httpHelper.voucher(map)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success<*>) {
                    // Only success is reported; the returned coupon data is not passed to
                    // observers.
                    _uiState.value = RealNameViewModel.UserUiModel(voucher = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = RealNameViewModel.UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }

}
