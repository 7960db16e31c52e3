/*
 * Fetches and deletes friend data through MainRepository and publishes each outcome as one
 * FriendActiveUiModel through a single LiveData. Each request method runs in a lifecycle-scoped
 * coroutine, awaits the repository call, then switches to Dispatchers.Main before assigning
 * _uiState, because LiveData.value may only be set on the main thread. Every emission replaces the
 * whole state, so observers see one populated field at a time. clearFriends also updates the local
 * group or user store after the server confirms the delete.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.http.MainRepository
import com.cydario.main.model.FriendHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取好友动态

 */
class FriendActiveModel : BaseChatSetViewModel() {

    internal val httpHelper by lazy {
        return@lazy MainRepository()
    }

    /**
     * Sent as a string by queryFriendsOfType, so the default 1 becomes {"type": "1"}; set it
     * before calling that method.
     */
    var type = 1


    internal val _uiState = MutableLiveData<FriendActiveUiModel>()


    /**
     * All fields default to false or null, so observers must check which single field a given
     * emission carries.
     */
    data class FriendActiveUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,

        val showGroupMemberError:String?=null,
        val delFriends: Boolean = false,
        val queryFriends: FriendHome? = null,
        val queryFriendsOfType: FriendHome.FriendData?=null,
        val getFriendsActive: JsonObject? = null
    )

    /**
     * 显示数据加载中的view
     */
    internal fun showLoading() {
        _uiState.value = FriendActiveUiModel(showProgress = true)
    }

    /**
     * Mutates the caller's map by adding "id" with the current user id, or "" if there is none. It
     * reads "userId" as the friend to remove; if that key is missing, toString() yields the text
     * "null".
     */
    fun clearFriends(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            map["id"] = getUserId().orEmpty()
            val json = map.toJsonString()
            logi(json)
            val body = json.toJsonRequestBody()
            val result = httpHelper.clearFriends(body)
            // Local stores change only on success, and this happens on the IO coroutine before the
            // UI state is emitted.
            if (result is HttpHelper.Success){
                // A non-empty sessionId from the base class routes the removal to that group's
                // member list instead of UserManager.
                if (!sessionId.isEmptyBase()){
                    GroupManager.getInstance().deleteMemberId(sessionId.toString(), map["userId"].toString())
                }else{
                    UserManager.getInstance().deleteByFriendAndRecentId(map["userId"].toString())
                }
            }

            withContext(Dispatchers.Main) {
                // Only Success and Error are handled; any other result type emits no state.
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = FriendActiveUiModel(delFriends = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = FriendActiveUiModel(showError = result.exception.message)
                    }
                }
            }
        }

    }


    /**
     * With the default empty map, the request carries no query parameters.
     */
    fun getFriendsActive(map: HashMap<String, String> = HashMap()) {
        runInLifeCycle {
            val result = httpHelper.getFriendsActive(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = FriendActiveUiModel(getFriendsActive = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = FriendActiveUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }
    fun getUiState(): LiveData<FriendActiveUiModel> {
        return _uiState
    }




    fun queryFriendsOfType() {
        runInLifeCycle {
            val param =hashMapOf("type" to type.toString()  )

            val result = httpHelper.queryFriendsOfType(param)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = FriendActiveUiModel(queryFriendsOfType = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = FriendActiveUiModel(showError = result.exception.message)
                    }
                }
            }
        }




    }







}
