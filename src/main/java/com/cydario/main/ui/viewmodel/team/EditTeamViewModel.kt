/*
 * Backs a team-editing screen. Click handlers for avatar, nickname, address, signature, labels and
 * name colour either ask for a permission or open another screen, but only when no team is loaded
 * or its role is not 3. Edited values collect in map, and setUpGroup adds the current user and
 * team id before sending it through httpHelper in a background coroutine. Results of loading,
 * saving, uploading and fetching reach the screen as EditTeamUiModel values on uiState. Label
 * editing uses two adapters: lableAdapter over the picked labels, and the one from getLableAdapter
 * over the team's saved label string.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.adapter.LableAdapter
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission
import com.cydario.main.http.TeamRepository
import com.cydario.main.ui.activity.team.SetTeamLableActivity
import com.cydario.main.ui.activity.team.SetTeamNameColorActivity
import com.cydario.main.model.TeamClsModel
import com.cydario.commonlib.uikit.enums.TeamColorType
import com.cydario.main.ui.view.EditTeamView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.velretia.socket.xmpp.db.model.TeamModel

class EditTeamViewModel : BaseViewModel() {

    /**
     * Request codes passed with navigation so a returned result can be matched to its screen. Both
     * text screens share INPUT_CONTENT_CODE and differ only in the "type" extra: 2 from
     * clickNickName, 3 from clickSign.
     */
    companion object {
        const val INPUT_CONTENT_CODE = 100
        const val LOCATION_CODE = 101
    }

    var team: TeamModel? = null
    val view = EditTeamView()
    /**
     * Request body for setUpGroup. Keys put here, such as label, sit alongside userId and id,
     * which setUpGroup rewrites on every call.
     */
    val map = HashMap<String, String>()
    internal val httpHelper: TeamRepository by lazy(EditTeamViewModelHttpHelperClosure2)

    internal val _uiState = MutableLiveData<EditTeamUiModel>()

    val name = MutableLiveData<CharSequence>("")
    val address = MutableLiveData<CharSequence>("")
    val teamInfo = MutableLiveData<CharSequence>("")
    /**
     * Starts as View.GONE, so the add-label layout is hidden by default.
     */
    val isAddLayout = MutableLiveData<Int>(View.GONE)
    val isAnonymousChat by lazy(AnonymousChatLiveDataFactory)
    val isShowColor by lazy(ShowColorVisibilityFactory)
    val isShowClass by lazy(ShowClassVisibilityFactory)
    val isShowManager by lazy(ShowManagerVisibilityFactory)

    /** Labels picked from the preset grids, labels typed in, and every preset label. */
    val selectData by lazy(SelectDataFactory)
    val customData by lazy(CustomDataFactory)
    val labelData = ArrayList<String>()

    /** The picked labels as the label screen lists them. */
    @get:JvmName("getPickedLableAdapter")
    val lableAdapter by lazy { LableAdapter(selectData) }

    /** The name colour picked on the colour screens. */
    var vipSelectColor: TeamColorType? = null

    /**
     * Replaces the whole state with one where only showProgress is set, so any earlier error or
     * result field reads as its default. It assigns value, so it must be called on the main
     * thread.
     */
    internal fun showLoading() {
        _uiState.value = EditTeamUiModel(showProgress = true)
    }

    fun clickAvater(v: View) {
        // Role 3 may not edit the team
        if (team == null || team?.role != 3) {
            // The view's context is cast to AppCompatActivity for the permission helper; a view
            // hosted in any other context makes this cast throw ClassCastException.
            val mZMPermission: ZMPermission = ZMPermission(v.context as AppCompatActivity)
            val request =
                mZMPermission.request(*PermissionConstant.Group.CAMERA)
            request.subscribe(EditTeamViewModelClickAvaterClosure(v))
        }
    }

    fun clickNickName(v: View) {
        if (team == null || team?.role != 3) {
            ARouter.getInstance().build("/mine/setText")
                .withInt("type", 2)
                .navigation(
                    v.context as AppCompatActivity,
                    INPUT_CONTENT_CODE
                )
        }
    }

    fun clickAddres(v: View) {
        // Same role rule as clickAvater, written as an early return: a loaded team with role 3
        // stops here.
        if (team != null && team?.role == 3) {
            return
        }
        val mZMPermission: ZMPermission = ZMPermission(v.context as AppCompatActivity)
        val request =
            mZMPermission.request(*PermissionConstant.Group.LOCATION)
        request.subscribe(EditTeamViewModelClickAddresClosure(v))
    }

    fun clickSign(v: View) {
        if (team != null && team?.role == 3) {
            return
        }
        ARouter.getInstance().build("/mine/setText")
            .withInt("type", 3)
            .navigation(v.context as AppCompatActivity, INPUT_CONTENT_CODE)
    }

    fun clickLable(v: View) {
        if (team == null || team?.role != 3) {
            val context = v.context
            val intent = Intent(
                context,
                SetTeamLableActivity::class.java
            )
            // With no team loaded, the label screen opens without an "account" extra.
            team?.id?.let { intent.putExtra("account", it) }
            context.startActivity(intent)
        }
    }

    /** Opens the name colour screen for this team, under the same role rule as the others. */
    fun clickNickNameColor(v: View) {
        if (team == null || team?.role != 3) {
            val context = v.context
            val intent = Intent(context, SetTeamNameColorActivity::class.java)
            team?.id?.let { intent.putExtra("account", it) }
            context.startActivity(intent)
        }
    }

    /** Loads the group classifications (find/groupClassify); they come back as groupClass. */
    fun groupClass() {
        // Runs on Main, so the result can be applied straight to LiveData once the repository call
        // returns.
        viewModelScope.launch(Dispatchers.Main) {
            applyGroupClassResult(httpHelper.groupClass())
        }
    }

    /**
     * The label screen's save: the labels picked there (the preset ones, then the typed ones) become
     * the group's labels (the typed list's blank add slot left out). Nothing picked is refused.
     */
    fun clickAddLable(v: View) {
        // Preset picks come first, then typed ones. For example, selectData [A, B] and customData
        // [C, " "] give [A, B, C], joined as "A,B,C". Duplicates are kept.
        val picked = (selectData + customData).filter { it.isNotBlank() }
        if (picked.isEmpty()) {
            toast("请填写标签")
            return
        }
        // The local team and the request body get the same joined string before the save is sent.
        team?.label = picked.joinToString(",")
        map["label"] = picked.joinToString(",")
        setUpGroup()
    }

    /**
     * Builds a fresh list from the team's comma-separated label on each call and reuses one
     * adapter, swapping in the new data. A team must be set. For example, label " A,B " trims to
     * "A,B" and splits to [A, B]; the pieces themselves are not trimmed, so "A, B" gives "A" and "
     * B".
     */
    fun getLableAdapter(): LableAdapter {
        var list = ArrayList<String>()
        if (!team!!.label?.trim().isEmptyBase()
        ) {
            list.addAll(
                team!!.label!!.trim().split(",")
            )
        }
        if (adapterLable == null) {
            adapterLable =
                LableAdapter(list)
        } else {
            adapterLable!!.setNewInstance(list)
        }
        return adapterLable!!
    }

    /**
     * Adapter cached by getLableAdapter, created on its first call.
     */
    private var adapterLable: LableAdapter? = null

    val uiState: LiveData<EditTeamUiModel>
        get() = _uiState

    fun setUpGroup() {
        // A null team turns the id template into the text "null".
        map["userId"] = "${getUserId()}"
        map["id"] = "${team?.id}"
        // The request runs on Dispatchers.Default inside the closure, which is handed this view
        // model.
        viewModelScope.launch(Dispatchers.Default, block = EditTeamViewModelSetUpGroupClosure(this))
    }

    fun uploadImg(cutPath: String) {
        // cutPath and this view model go to the closure, which runs on Dispatchers.Default rather
        // than the main thread.
        viewModelScope.launch(Dispatchers.Default, block = EditTeamViewModelUploadImgClosure(this, cutPath))
    }

    fun getTeamInfo_2() {
        // Fetches team info the same way, on Dispatchers.Default through a closure given this view
        // model.
        viewModelScope.launch(Dispatchers.Default, block = EditTeamViewModelGetTeamInfoClosure(this))
    }

    /**
     * One snapshot of screen state. Each outcome has its own field, and a field left at its
     * default means that outcome is absent from this snapshot.
     */
    data class EditTeamUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showGroupMemberError: String? = null,
        val setUpGroup: Boolean = false,
        val uploadImgSuccess: JsonObject? = null,
        val getTeamInfo: JsonObject? = null,
        val emptyMessage: Boolean = false,
        val groupClass: List<TeamClsModel>? = null
    )
}
