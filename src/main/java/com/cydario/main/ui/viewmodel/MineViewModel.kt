/*
 * Backs a profile screen: each action builds a fresh UserUiModel and publishes it through
 * _uiState, which observers read via uiState, so every state carries only the fields of that one
 * event and all others fall back to defaults. Network calls go through the lazily created
 * MainRepository inside lifecycle-bound coroutines and switch to Dispatchers.Main before setting
 * the value. getNameEmoji is the exception and posts to emojiData directly. getUser refreshes the
 * cached user, may start getConfig, and can clear the user, while the click handlers read that
 * cached user.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.model.GlobalConfig
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.http.MainRepository
import com.cydario.main.model.EmojiName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineViewModel : BaseViewModel() {

    /**
     * One snapshot per event, so an observer sees only the flags set by the call that produced it.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val user: UserLogin? = null,
        val defBubble: Boolean = false,
        val modifyPersonalData : Boolean = false,
        val showFreezeError: String? = null,

        val getConfig:GlobalConfig? = null
    )

    /**
     * Written with .value, which must happen on the main thread; that is why each coroutine
     * switches to Dispatchers.Main first.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    internal val httpHelper:MainRepository by lazy { createMainRepository() }

    /**
     * Read once from the stored login info when the view model is created; after that, only
     * getUser replaces it.
     */
    var user: UserLogin? = loginUserInfo()

    private fun showLoading() {
        // Replaces the whole state, so a previously shown user or error is dropped until the next
        // result arrives.
        _uiState.value = UserUiModel(showProgress = true)
    }

    //点击添加标签
    fun clickAddLable(v: View) {
        ARouter.getInstance()
            .build("/mine/AddLabel").navigation()
    }


    //点击自动回复
    fun clickAutoReply(v: View) {
        // Only vipType 1 or 2 opens the auto-reply page; any other value, or a null user, shows
        // the open-VIP dialog instead.
        if (user?.vipType == 1 || user?.vipType == 2)
        {
            RouteNavigator.navigate("/main/SetAutoReply")
        }else{
            v.context.showOpenVipDialog()
        }
    }

    fun defBubble() {
        showLoading()
        runInLifeCycle {
            val result = httpHelper.setDress(hashMapOf())
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success<*>) {
                    user?.dress = null
                    // The emitted state has user = null even though the cached user is kept with
                    // its dress cleared.
                    _uiState.value = UserUiModel(defBubble = true, user = null)
                } else if (result is HttpHelper.Error){
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    val emojiData: MutableLiveData<List<EmojiName>> by lazy {
        MutableLiveData<List<EmojiName>>()
    }

    fun getNameEmoji() {
        runInLifeCycleIO {
            val result = httpHelper.getNameEmoji()
            if (result is HttpHelper.Success) {
                // Uses postValue because this runs off the main thread; an error leaves emojiData
                // unchanged, and null data posts null.
                emojiData.postValue(result.data?.toMutableList())
            }
        }
    }

    val uiState: LiveData<UserUiModel> get() = _uiState

    /*
    编辑个人信息
     */
    fun modifyPersonalData(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.modifyPersonalData(map)
            withContext(Dispatchers.Main){
                if (result is HttpHelper.Success<*>) {
                    // Emits only a flag; the cached user is not updated here.
                    _uiState.value = UserUiModel(modifyPersonalData = true)
                }else if (result is HttpHelper.Error){
                    _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }


    /**
     * 获取用户信息
     */
    fun getUser() {
        runInLifeCycleIO {
            val map = hashMapOf<String, String>()
            val result = httpHelper.getUserInfo(map)

            if (result is HttpHelper.Success<*>) {
                val data = result.data as UserLogin?
                data?.let {
                    // getConfig runs in its own coroutine and emits a separate state, so its order
                    // relative to this call's emission is not fixed.
                    if (it.cqgas == 1) getConfig()
                    // Status 1 or 2 clears the cached user, emits the status as a string, and
                    // returns early, so the login info is not saved and the block below is
                    // skipped.
                    if (it.status == 1) {
                        withContext(Dispatchers.Main) {
                            user = null
                            _uiState.value = UserUiModel(showFreezeError = "1")
                        }
                        return@runInLifeCycleIO
                    } else if (it.status == 2) {
                        withContext(Dispatchers.Main) {
                            user = null
                            _uiState.value = UserUiModel(showFreezeError = "2")
                        }
                        return@runInLifeCycleIO
                    }
                    // Saved only for other statuses; null data skips saving and falls through to
                    // emit user = null.
                    it.putLoginUserInfo()
                }
            }
            //除1，2外的其他状态
            withContext(Dispatchers.Main){
                // For example, status 0 is saved above and then emitted here as the user; an error
                // emits its message with no user.
                if (result is HttpHelper.Success<*>) {
                    user = result.data as UserLogin?
                    _uiState.value = UserUiModel(user = user)
                } else if (result is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = result.exception.message, user = null)
                }
            }
        }
    }

    private fun getConfig() {
        runInLifeCycleIO {

            // A null result emits nothing.
            val data =  getGlobalConfig()

            data?.let {
                withContext(Dispatchers.Main) {
                    _uiState.value = UserUiModel(getConfig = data)
                }
            }

        }
    }
}
