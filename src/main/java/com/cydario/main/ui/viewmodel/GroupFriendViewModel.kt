/*
 * Holds the state for friend-grouping screens. Request methods run their work through
 * runInLifeCycle or runInLifeCycleIO. getFriendsGrouping shows loading on the main dispatcher,
 * asks MainRepository for the current userId's groupings, then publishes either the list or the
 * error message as a new FriendUiModel on _uiState. The groupName, mark, memberCount and listData
 * fields back a group-detail view. The click handlers open ForwardActivity or SelectGroupActivity
 * from the clicked view's context.
 */
package com.cydario.main.ui.viewmodel

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.main.http.MainRepository
import com.cydario.main.model.FriendsGroupingVo
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingVo
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.friend.SelectGroupActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupFriendViewModel : BaseViewModel() {
    /**
     * Every field has a default, so building a state with one named field resets all the others;
     * for example, FriendUiModel(showProgress = true) leaves showError and both lists null.
     */
    data class FriendUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getGrouping: List<GroupFriendModel>? = null, // 好友分组列表
        val getFriendsGrouping: List<FriendsGroupingVo>? = null,
        val newGrouping: GroupFriendModel? = null, //新建分组返回的数据
        val modifyRemarksAndGrouping: Boolean = false, // 修改备注和分组
        val delGrouping: Boolean = false, // 是否删除分组
    )

    internal val httpHelper: MainRepository by lazy { MainRepository() }

    internal val _uiState = MutableLiveData<FriendUiModel>()
    val uiState: LiveData<FriendUiModel>
        get() = _uiState

    /**
     * Sets value directly, so it must run on the main thread; getFriendsGrouping wraps it in
     * withContext(Dispatchers.Main) for that reason.
     */
    internal fun showLoading() {
        _uiState.value = FriendUiModel(showProgress = true)
    }

    var user: User? = null

    fun getGrouping(isDialog: Boolean = false) {
        runInLifeCycle { runGrouping(isDialog) }
    }

    /**删除分组*/
    fun delGrouping(hashMap: HashMap<String, String>) {
        runInLifeCycle { runDelGrouping(hashMap) }
    }

    /**修改备注、分组*/
    fun modifyRemarksAndGrouping(hashMap: HashMap<String, String>, isDialog: Boolean) {
        runInLifeCycleIO { ModifyRemarksAndGrouping(isDialog, hashMap, this@GroupFriendViewModel).invoke() }
    }

    /**新建分组*/
    fun newGrouping(hashMap: HashMap<String, String>) {
        runInLifeCycle { NewGrouping(hashMap, this@GroupFriendViewModel).invoke() }
    }

    fun getFriendsGrouping() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // userId.toString() on a null userId sends the text "null" as the userId parameter
            // instead of throwing.
            val result = this@GroupFriendViewModel.httpHelper.getFriendsGrouping(
                hashMapOf("userId" to userId.toString())
            )
            withContext(Dispatchers.Main) {
                // orEmpty turns null success data into an empty list, so getFriendsGrouping is
                // non-null after any Success, while an Error leaves it null and sets showError.
                _uiState.value = when (result) {
                    is HttpHelper.Success -> FriendUiModel(getFriendsGrouping = result.data.orEmpty())
                    is HttpHelper.Error -> FriendUiModel(showError = result.exception.message)
                }
            }
        }
    }

    val groupName by lazy {
        MutableLiveData<CharSequence>()
    }

    val mark by lazy {
        MutableLiveData<CharSequence>()
    }

    val memberCount by lazy {
        MutableLiveData<CharSequence>()
    }

    val listData by lazy {
        mutableListOf<GroupingVo>()
    }

    var userId: String? = null

    var groupIds = ""

    var isFitter = false //是否筛选状态

    /**
     * The members already in listData are sent as a comma-joined filter with type 3; memberIds 5
     * and 7 give "5,7", and a null memberId is joined as "null".
     */
    fun addMember(v: View) {
        val memberIds = ArrayList<Any?>()
        memberIds.addAll(listData.map { it.memberId })
        val context = v.context
        val intent = Intent(context, ForwardActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("filter", memberIds.joinToString(","))
        context.startActivity(intent)
    }

    fun clickSelectGroup(v: View) {
        // The cast throws ClassCastException when the view's context is not an AppCompatActivity,
        // such as a wrapped context.
        val activity = v.context as AppCompatActivity
        val intent = Intent(activity, SelectGroupActivity::class.java)
        // a null account is left out of the extras
        userId?.let { intent.putExtra("account", it) }
        intent.putExtra("groupIds", groupIds)
        // The chosen groups come back to this activity's onActivityResult under request code 99.
        activity.startActivityForResult(intent, SELECT_GROUP_REQUEST)
    }

    companion object {
        const val ADD_USER_REQUEST = 100
        const val SELECT_GROUP_REQUEST = 99
    }
}
