/*
 * Backs a general-settings screen. Click handlers open other settings activities or dialogs.
 * Setting changes and background-image uploads report progress through one LiveData of
 * UserUiModel. Each emitted state is a new UserUiModel, so only the field set at emission differs
 * from its defaults. Observers read uiState, while showLoading and uploadImg write _uiState.
 */
package com.cydario.me.ui.viewmodule

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin
import com.velretia.socket.oss.OnPushStateListener
import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.widget.dialog.showBackgroundDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.http.MineRepository
import com.cydario.me.ui.activity.CacheManagerActivity
import com.cydario.me.ui.activity.SetMsgTopActivity
import com.cydario.me.ui.activity.aty.ClearMessageActivity
import com.cydario.me.ui.activity.setting.SetFontSizeActivity
import com.cydario.me.view.SettingAvaterDialog

class GeneralSetViewModel : BaseViewModel() {
    internal val httpHelper: MineRepository by lazy(GeneralSetViewModelHttpHelper)
    val user: UserLogin? by lazy(GeneralSetViewModelUser)
    /**
     * Holds the latest screen state; every write replaces the whole model instead of merging
     * fields.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()   //修改用户设置    在UserUiModeld中可以定义(不需要用到的不用写)

    //修改用户设置 （界面、 数据）
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val clearMsgSuccess: Boolean = false,
        val uploadImgSuccess: String? = null,
        val modifyCurrencySetting: Boolean = false
    )

    /** Opens screen [T] from the clicked view's context. */
    private inline fun <reified T : Activity> openNewActivity(v: View) {
        // Starts T with the clicked view's own context; reified lets T::class.java resolve at each
        // call site.
        v.context.startActivity(Intent(v.context, T::class.java))
    }

    fun clickClearMsg(v: View) {
        openNewActivity<ClearMessageActivity>(v)
    }

    fun clickItem(v: View) {
        // Shows two fixed options in a bottom sheet, and the dialog passes the chosen value to
        // callBack.
        v.context.showSheetDialog(mutableListOf(
            "\u65b0\u589e\u6309\u94ae\u53d1\u9001",
            "\u952e\u76d8\u53f3\u4e0b\u89d2\u53d1\u9001"
        ), object : BaseCallBack {
            override fun callBack(value: Any) {

            }
        })

    }

    fun clickItem1(v: View) {

    }

    fun clickItem2(v: View) {
        openNewActivity<SetFontSizeActivity>(v)

    }

    fun clickItem3(v: View) {
        // The reset runs only when the dialog invokes this callback.
        v.context.showBackgroundDialog(object : BaseCallBack {
            override fun callBack(value: Any) {
                resetChatBackground()
            }
        })
    }

    fun clickItem4(v: View) {
        openNewActivity<CacheManagerActivity>(v)
    }

    //重置聊天背景
    fun resetChatBackground() {
        // Updates the local user setting first, then sends the same change through
        // modifyCurrencySetting under the backgroundImg key.
        user?.setSettingAttribute(GeneralSetResetChatBackground)
        modifyCurrencySetting(hashMapOf("backgroundImg" to " "))
    }


    fun clickItem5(v: View) {
        v.context
        // popup options for the avatar dialog
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = false
        info.e = null
        info.f = null
        info.g = null
        info.k = false
        info.l = true
        info.m = null
        info.n = true
        info.q = true
        info.r = true
        info.s = true
        info.t = false
        info.u = false
        info.v = false
        info.w = -1
        info.x = false
        // popupInfo is assigned before show() so the options are in place when the dialog
        // displays.
        SettingAvaterDialog(v.context, this).apply {
            popupInfo = info
        }.show()
    }

    fun clickItem6(v: View) {
        openNewActivity<SetMsgTopActivity>(v)
    }

    //修改用户设置 （界面、 数据）
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    //修改个人偏好设置  （对外获取数据）
    fun modifyCurrencySetting(map: HashMap<String, String>, isDialog: Boolean = true) {
        // Runs inside runInLifeCycle and forwards to the overload that takes the dialog flag
        // first; isDialog defaults to true.
        runInLifeCycle { modifyCurrencySetting(isDialog, map) }
    }

    //是否显示菊花
    internal fun showLoading() {
        // Uses the value setter, which must run on the main thread; the new model also clears any
        // earlier error or result.
        _uiState.value = UserUiModel(showProgress = true)
    }

    //上传图片
    fun uploadImg(cutPath: String) {
        // Loading is emitted before the transfer starts, so observers see progress first.
        showLoading()
         OssManager.instance.pushTransfer(cutPath, onPushStateListener = object : OnPushStateListener {
            override fun onFailure(error: String) {
                // postValue is valid from any thread, unlike the value setter used in showLoading;
                // showProgress falls back to false here.
                _uiState.postValue(UserUiModel(showError = error))
            }

            override fun onSuccess(result: String) {
                // The uploaded result string is carried in uploadImgSuccess, and showProgress
                // returns to false.
                _uiState.postValue(UserUiModel(uploadImgSuccess = result))
            }
        }, type = OssType.BACKGROUND)
    }
}
