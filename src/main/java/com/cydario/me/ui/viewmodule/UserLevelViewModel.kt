/*
 * Holds the state of a user level screen and gives a bound layout its click handlers and theme
 * values. Loading goes through _uiState: showLoading posts a state with only showProgress set.
 * getExperience and getVipMultiple fetch through httpHelper, then switch to Dispatchers.Main
 * before touching LiveData. Every styling method branches on isBlackSvip when it is called, so the
 * flag must be set before a layout reads them, and a later change is not picked up until they are
 * called again.
 */
package com.cydario.me.ui.viewmodule

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.me.R
import com.cydario.me.http.MineRepository
import com.cydario.me.model.ExpDetailModel
import com.cydario.me.model.Multiple
import com.cydario.me.ui.activity.level.LeaderBoardActivity
import com.cydario.me.ui.activity.level.LevelAccelerationActivity
import com.cydario.me.ui.activity.level.RaidersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLevelViewModel : BaseViewModel() {

    /**
     * Only clickAvater reads this, and nothing here assigns it.
     */
    var user: ExpDetailModel? = null

    /**
     * 请求接口
     */
    internal val httpHelper: MineRepository by lazy(UserLevelViewModelHttpHelperClosure2)

    /**
     * ui
     */
    internal val _uiState = MutableLiveData<UserLevelUiModel>()
    /**
     * Gives observers a read-only view of the same object, so only this class can post new states.
     */
    val uiState: LiveData<UserLevelUiModel> get() = _uiState

    val accountUser: MutableLiveData<CharSequence> = MutableLiveData("")

    /**
     * 会员等级
     */
    val level: MutableLiveData<CharSequence> = MutableLiveData()

    /**
     * 会员等级
     */
    val level2: MutableLiveData<CharSequence> = MutableLiveData()

    /**
     * 会员经验值
     */
    val expUser: MutableLiveData<CharSequence> = MutableLiveData()

    /**
     * 进度
     */
    val progress: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * 会员等级显示
     */
    val show_rank: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * 当前加速倍数
     */
    val meMultiple: MutableLiveData<CharSequence> = MutableLiveData("当前加速：1.0倍")

    /**
     * 黑卡背景切换
     */
    var isBlackSvip: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 加载数据
     */
    data class UserLevelUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getExperience: ExpDetailModel? = null,
        val getVipMultiple: List<Multiple>? = null
    )

    internal fun showLoading() {
        // Builds a fresh model each time, so any experience data or multiple list from an earlier
        // state is dropped rather than merged.
        _uiState.value = UserLevelUiModel(showProgress = true)
    }

    /**
     * 点击头像
     */
    fun clickAvater(v: View) {
        val option =
            WatchImageOption()
        // The portrait is passed as it is; while user is null, the viewer gets null urls.
        option.urls = user?.portrait
        option.type = 1
        startWatchImage(option)
    }

    /**
     * 增长攻略
     */
    fun clickGrowthSstrategy(v: View) {
        // Uses the clicked view's context, so the new screen opens over whatever hosts that view.
        val context = v.context
        context.startActivity(Intent(context, RaidersActivity::class.java))
    }

    /**
     * 更多
     */
    fun clickMore(v: View) {
        val context = v.context
        context.startActivity(Intent(context, LevelAccelerationActivity::class.java))
    }

    /**
     * 去排行榜
     */
    fun clickRight(v: View) {
        val context = v.context
        context.startActivity(Intent(context, LeaderBoardActivity::class.java))
    }

    @ColorInt
    fun getColor333(): Int {
        // Comparing with true treats a null flag as false: true gives color_d3baae, while false or
        // null gives the common color_333333.
        return if (isBlackSvip.value == true) getKtxColor(R.color.color_d3baae) else getKtxColor(
            com.cydario.commonlib.R.color.color_333333)
    }

    @ColorInt
    fun getColor999(): Int {
        return if (isBlackSvip.value == true)  getKtxColor(R.color.color_878789) else getKtxColor(
            com.cydario.commonlib.R.color.color_999999)
    }

    @ColorInt
    fun getColorTheme(): Int {
        return  if (isBlackSvip.value == true) getKtxColor(R.color.color_ffbfa1) else getKtxColor(
            com.cydario.baselib.R.color.themeColor)
    }

    /**
     * 获取经验值
     */
    fun getExperience() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                // This replaces the whole state, so a list stored earlier by getVipMultiple is
                // cleared.
                startExperienceLoading()
            }
            // Only the state updates are moved to Main, because LiveData.value may only be set on
            // the main thread; the request itself runs wherever runInLifeCycle runs it.
            val response = httpHelper.getExperience()
            withContext(Dispatchers.Main) {
                applyExperienceResult(response)
            }
        }
    }

    /**
     * 获取会员加速列表
     */
    fun getVipMultiple() {
        runInLifeCycle {
            // Unlike getExperience, this posts no loading state first, so the screen shows no
            // progress while the list loads.
            val response = httpHelper.getVipMultiple()
            withContext(Dispatchers.Main) {
                // A later getExperience call clears this list.
                applyVipMultipleResult(response)
            }
        }
    }

    fun itemBg(): Drawable? {
        // This returns a resolved Drawable, while the three methods below return raw resource ids
        // that callers must resolve themselves.
        return if (isBlackSvip.value == true) getKtxDrawable(R.drawable.level_pre_drawble_b) else getKtxDrawable(
            R.drawable.level_pre_drawble)
    }

    fun itemHeiderBg(): Int {
        // Uses the same null-as-false check, so an unset flag picks the non-black resource.
        return if (isBlackSvip.value == true) R.drawable.level_no_vip_drawble_b else R.drawable.level_no_vip_drawble
    }

    fun itemLingIcon(): Int {
        return if (isBlackSvip.value == true) R.mipmap.grade_liang_b else R.mipmap.grade_liang
    }

    fun itemVipIcon(): Int {
        return if (isBlackSvip.value == true) R.mipmap.grade_member_b else R.mipmap.grade_member
    }

}
