package com.cydario.main.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.main.R
import com.cydario.main.constant.SearchType
import com.cydario.main.http.MainRepository
import com.cydario.main.model.StrangeModel
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.view.FindFitDialog

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import socket.db.model.TeamModel

class FindViewModel : BaseViewModel() {

    /**
     * Shared request parameters; "limit" is sent as the string "20", so each request asks for a
     * page of twenty items.
     */
    val map = hashMapOf(
        "limit" to "20"
    )

    var tabIndex: Int = 0

    internal val httpHelper: MainRepository by lazy(FindViewModelHttpHelperClosure2)

    /**
     * Every state emitted is a fresh FindUiModel, so fields not set for that emission fall back to
     * their defaults instead of carrying over from the previous state.
     */
    internal val _uiState: MutableLiveData<FindUiModel> = MutableLiveData()

    data class FindUiModel(
        val showProgress: Boolean = false,

        val showError: String? = null,

        val strangeFriends: List<StrangeModel>? = null,

        val groupClass: List<TeamClsModel>? = null,

        val modifyPersonalData: Boolean = false,

        val rankingOp: Boolean = false,

        val circleGroup: List<TeamModel>? = null
    )

    val uiState: LiveData<FindUiModel>
        get() = _uiState

    internal fun showLoading() {
        // Replaces the whole state, which clears any list or error shown before; setting value
        // directly requires the main thread.
        _uiState.value = FindUiModel(showProgress = true)
    }

    val rightIcon = MutableLiveData<Drawable>(R.mipmap.base_nav_ico_more.getKtxDrawable())

    /**
     * The action depends on tabIndex: 0 opens the leaderboard popup, 1 opens the filter dialog
     * from the bottom, and any other tab does nothing.
     */
    fun rigthClick(v: View) {
        when(tabIndex) {
            0 -> {
                XPopup.Builder(v.context)
                    .asCustom(LeaderBoardPopup(v.context, this))
                    .show()
            }
            1 -> {
                (KtxManager.currentActivity ?: v.context).run {
                    XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(FindFitDialog(this, this@FindViewModel))
                        .show()
                }

            }
            else -> return
        }
    }

    /**
     * 好友
     *
     */
    fun strangeFriends(isDialog: Boolean = false) {
        // The request runs on Dispatchers.Default, so the closure must switch to the main thread
        // before setting _uiState.value.
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelStrangeFriendsClosure(this, isDialog))
    }

    fun clickSearch(v: View) {
        val context: Context = v.context
        val pairs: Array<Pair<String, Any?>> = arrayOf("searchType" to SearchType.NONE)
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(context, SearchFriendActivity::class.java)
        // Each pair is put into the intent with the putExtra overload matching its value type
        for ((first, second) in list) {
            // Order matters: String is tested before CharSequence and Serializable, since it
            // matches all three and would otherwise go through a broader overload.
            when (second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Serializable -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        context.startActivity(intent)
    }

    /**
     * 小组分类
     *
     */
    fun groupClass() {
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelGroupClassClosure(this))
    }

    fun modifyPersonalData(map: HashMap<String, String>, isDialog: Boolean = true) {
        // Unlike the other requests, the caller supplies the parameter map here, and a dialog is
        // shown by default.
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelModifyPersonalDataClosure(this, isDialog, map))
    }

    /**
     * 好友排行榜
     *
     */
    fun rankingOp() {
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelRankingOpClosure(this))
    }

    /**
     * 小组
     *
     */
    fun circleGroup() {
        viewModelScope.launch(Dispatchers.Default, block = FindViewModelCircleGroupClosure(this))
    }

    val hint= MutableLiveData<CharSequence>("搜索")
    val showRightIcon= MutableLiveData(View.VISIBLE)
    val showSearchIcon= MutableLiveData(View.GONE)
    val showTeamCls= MutableLiveData(View.GONE)
    val showRankTab= MutableLiveData(View.VISIBLE)
    val showRefreshLayout= MutableLiveData(View.GONE)

}
