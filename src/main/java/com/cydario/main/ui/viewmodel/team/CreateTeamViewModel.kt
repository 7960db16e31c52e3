/*
 * Drives a team-creation screen: it holds the form's state in LiveData fields, asks for storage
 * permission before opening a picture picker, and starts the join-way screen for a result. It also
 * runs three network calls through TeamRepository: fetching the group classes, creating the group
 * and uploading an image. Each call uses the same pattern inside runInLifeCycle: post a loading
 * state on the main thread, wait for the repository, then post one TeamUiModel that holds either
 * the result or only defaults. Observers of uiState tell outcomes apart by which field is
 * non-null.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.R
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.widget.dialog.SelectPicturePopup
import com.cydario.main.http.TeamRepository
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.activity.team.SelectJoinWayActivity

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateTeamViewModel : BaseViewModel() {
    var allowInvite = 0
    /**
     * Sent as an Int extra to the join-way screen along with joinWayType and allowInvite.
     */
    var verifyWay = 0
    val REQUEST_NAME = 100
    /**
     * Used as the startActivityForResult request code, so the host activity's result callback can
     * recognise the join-way reply.
     */
    val REQUEST_WAY   = 101

    internal val httpHelper:TeamRepository by lazy { TeamRepository() }
    internal val _uiState = MutableLiveData<TeamUiModel>()
    val uiState : LiveData<TeamUiModel>
        get() = _uiState

    /**
     * Sets the value directly, so it must run on the main thread; each caller wraps it in
     * withContext(Dispatchers.Main).
     */
    internal fun showLoading() {
        _uiState.value = TeamUiModel(showProgress = true)
    }

    fun clickSelectAvatar(v: View){
        // The picker popup opens only when the permission callback reports true; a refusal does
        // nothing.
        v.context.showPermissionTip(getString(R.string.external_per_dialog1),
            "存储权限", PermissionConstant.readImagePermissionArray){ result ->
            if (result) {
                XPopup.Builder(v.context)
                        .asCustom(SelectPicturePopup(v.context,null,true))
                        .show()
            }
        }
    }

    /**
     * Upper bound shown in the name counter, so teamCount starts as "0/12".
     */
    val max = 12

    fun clickSelectJoinWay(v: View){
        // Throws ClassCastException if the view's context is not itself an AppCompatActivity.
        val activity:AppCompatActivity = v.context as AppCompatActivity
        val params = arrayListOf<Pair<String, Any?>>(
            "type" to joinWayType,
            "verifyWay" to verifyWay,
            "allowInvite" to allowInvite
            )
        val intent = Intent(activity, SelectJoinWayActivity::class.java)
        // each extra goes through the putExtra overload matching its runtime type
        for ((key, value) in params) {
            // With the current params every value is an Int, so only the first branch runs; a null
            // value matches no branch and is silently skipped. String is tested before
            // CharSequence and Int before Serializable, so those values reach their specific
            // overloads.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
                else -> Unit
            }
        }
        // The reply goes to the activity's onActivityResult, not to this view model.
        activity.startActivityForResult(intent, REQUEST_WAY)
    }

    var joinWayType = 1

    val teamName: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val teamCount: MutableLiveData<CharSequence> by lazy { MutableLiveData("0/$max") }
    val joinWay: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val teamNumber: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }
    val isAnonymousChat: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val isShowClass: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    fun groupClass(){
        runInLifeCycle {
            // The loading state is posted on Main explicitly, so the block does not depend on the
            // thread runInLifeCycle starts it on.
            withContext(Dispatchers.Main){
                showLoading()
            }
            val result = httpHelper.groupClass()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = TeamUiModel(groupClass = result.data)
                } else {
                    // A failure posts an all-default model, which also clears the spinner set by
                    // showLoading.
                    _uiState.value = TeamUiModel()
                }
            }

        }
    }

    fun newGroup(map:HashMap<String,String>){
        runInLifeCycle {
            withContext(Dispatchers.Main){
                showLoading()
            }
            val result: HttpHelper<TeamModel?> = httpHelper.newGroup(map)
            if (result is HttpHelper.Success) {
                result.data?.let {
                    // The creator's role is set to 1 and the group is saved through GroupManager
                    // before the UI is told. A Success with null data saves nothing and posts
                    // createSucc = null, which looks the same as the failure model.
                    it.role = 1 ;
                    GroupManager.getInstance().saveGroupLoc(it); }
            }
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = TeamUiModel(createSucc = result.data)
                } else {
                    _uiState.value = TeamUiModel()
                }
            }

        }
    }

    fun uploadImg(cutPath:String){
        runInLifeCycle {
            withContext(Dispatchers.Main){
                showLoading()
            }
            val result = httpHelper.uploadImg(cutPath)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.value = TeamUiModel(uploadImgSuccess = result.data)
                } else {
                    _uiState.value = TeamUiModel()
                }
            }
        }
    }

    /**
     * Holds one state at a time; all defaults mean idle with no result. showError is never set in
     * this class.
     */
    data class TeamUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val uploadImgSuccess: JsonObject? = null,
            val groupClass: List<TeamClsModel> ?= null,
            val createSucc: TeamModel? = null
    )
}
