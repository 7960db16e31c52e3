/*
 * Shows how much each membership kind speeds up level growth, as two lists of bars scaled by a
 * multiplier. onViewCreated asks the view model for the multipliers. The result comes back through
 * uiState to handleUiState, which passes the list to buildView. buildView splits the entries,
 * sorts them with compareByVipLevel and gives each list a MyAdapter. The adapter's type decides
 * which rows count as the logged-in user's own and are drawn in the theme color.
 */
package com.cydario.me.ui.activity.level

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLevelAccalerationLayoutBinding
import com.cydario.me.model.Multiple
import com.cydario.me.ui.viewmodule.UserLevelViewModel
import app.common2.HandlerPoster

/**
 * 等级加速
 */
class LevelAccelerationActivity :
    BaseTitleActivity<ActivityLevelAccalerationLayoutBinding, UserLevelViewModel>() {

    /**
     * Widest a bar may grow: screen width less 130dp, worked out once on first use.
     */
    private val max by lazy { getScreenWidth() - dp2px(130) }
    /**
     * Login user read once on first use and then reused by every row bind.
     */
    private val user by lazy { loginUserInfo() }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("等级加速")
        vt.mSvipRv.layoutManager =LinearLayoutManager(this)
        vt.mVipRv.layoutManager =LinearLayoutManager(this)
        // Layout managers are set first, because the data arrives later through the uiState
        // observer, which calls buildView to attach the adapters.
        mViewModel.getVipMultiple()
    }

    /**
     * Type 1 entries feed only the acceleration list. Type 2 entries feed only the level list,
     * except the grade 99 one, which is held back until the loop ends.
     */
    private fun buildView(list: List<Multiple>) {
        val levelList = ArrayList<Multiple>()
        val accelerationList = ArrayList<Multiple>()
        var black: Multiple? = null
        list.forEach {
            when (it.vipType) {
                1 -> accelerationList.add(it)
                2 -> {
                    if (it.vipGrade == 99) {
                        // Each grade 99 entry replaces the one before, so only the last is kept.
                        black = it
                    } else {
                        levelList.add(it)
                    }
                }
                else -> {
                    // Types 0 and 3 go into both lists. Any other type goes into
                    // levelList.
                    if (it.vipType == 0 || it.vipType == 3) {
                        accelerationList.add(it)
                    }
                    levelList.add(it)
                }
            }
        }
        // Appended before sorting; compareByVipLevel keeps it behind any entry compared against
        // it.
        black?.apply { levelList.add(this) }
        sort(levelList)
        sort(accelerationList)
        // The level list binds with adapter type 2 and the acceleration list with type 1; that
        // type is matched against the user's vipType to pick the highlighted row.
        vt.mSvipRv.adapter = MyAdapter(2, levelList)
        vt.mVipRv.adapter = MyAdapter(1, accelerationList)
    }

    private fun sort(list: MutableList<Multiple>) {
        list.sortWith(Comparator { top, bottom -> compareByVipLevel(top, bottom) })
    }

    /**
     * Casts the cached login user to User so its fields can be read; each field falls back to 0
     * when the user is null.
     */
    private val user_ get() = user as User?

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        // Goes through postDelayed with no delay.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the shared main handler with the activity as the token, so its callbacks can be
        // found by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    inner class MyAdapter(
        val type: Int,
        list: MutableList<Multiple>
    ) :
        BaseQuickAdapter<Multiple, BaseViewHolder>(R.layout.item_vip_acc_layout, list) {
        override fun convert(holder: BaseViewHolder, item: Multiple) {
            val view = holder.getView<View>(R.id.view)
            val tvType = holder.getView<TextView>(R.id.tvType)
            val tvMult = holder.getView<TextView>(R.id.tvMult)
            val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
            tvMult.text = "${item.multiple}倍"
            val lay = view.layoutParams
            val d = dp2px(90).toDouble()
            // Width is multiple times 90dp, capped at max. At 3 px per dp, 90dp is 270 px, so
            // multiple 1.5 gives 405 px. On a 1080 px screen max is 1080 - 390 = 690 px, so
            // multiple 3 (810 px) is cut to 690.
            val progress = (item.multiple * d).toInt()
            lay.width = if (progress > max) max else progress
            view.layoutParams = lay
            val user = user_
            val vipType = user?.vipType ?: 0
            val vipGrade = user?.vipGrade ?: 0
            val blackDiamond = (user?.blackDiamond ?: 0) >= 1
            val beautifulNumber = user?.beautifulNumber ?: 0
            // A row is the user's own in four cases. Item type -2 when the user's type is below 1.
            // Item type 3 when the user has beautifulNumber 1, no black diamond and type 0 or the
            // adapter's type. An item of the adapter's type with the user's exact type and grade,
            // without black diamond. Item type 4 when blackDiamond is at least 1.
            if ((-2 == item.vipType && vipType < 1 || (!blackDiamond && (1 == beautifulNumber) && (3 == item.vipType) && (vipType == 0 || vipType == type)) || (!blackDiamond && vipType == type && item.vipType == type && vipGrade == item.vipGrade) || (item.vipType == 4 && blackDiamond))) {
                tvType.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                tvMult.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                val background = view.background
                // Tints the row's current background drawable in place.
                background.setTint(getKtxColor(com.cydario.baselib.R.color.themeColor))
                view.background = background
                // The own row shows the user's portrait, read fresh here rather than from the
                // cached user.
                ivHeader.loadAvatar(loginUserInfo()?.portrait, isCircular = true)
            } else {
                if (2 == item.vipType || 1 == item.vipType || 4 == item.vipType) {
                    ivHeader.setImageResource(R.mipmap.grade_member)
                } else if (-1 == item.vipType) {
                    ivHeader.setImageResource(R.mipmap.grade_liang)
                } else {
                    ivHeader.setImageResource(R.drawable.level_no_vip_drawble)
                }
                // Holders are recycled, so a row that was highlighted before gets its background,
                // text colors and icon reset here.
                view.background = getKtxDrawable(R.drawable.level_pre_drawble)
                tvType.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                tvMult.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
            }
            tvType.text = when (item.vipType) {
                // Grade is appended only when positive, so type 1 with grade 3 reads VIP3 and
                // grade 0 reads VIP.
                1 -> if (item.vipGrade > 0) "VIP".plus(item.vipGrade) else "VIP"
                2 -> if (item.vipGrade > 0) "SVIP".plus(item.vipGrade) else "SVIP"
                3 -> "靓号"
                4 -> "黑  钻"
                else -> "普通"
            }
        }
    }

    override fun viewBindingContent(): ActivityLevelAccalerationLayoutBinding {
        // Inflates into the base class content layout and attaches it there.
        return ActivityLevelAccalerationLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    companion object {
        private fun handleUiState(
            activity: LevelAccelerationActivity,
            model: UserLevelViewModel.UserLevelUiModel
        ) {
            // All three fields are checked on each update, so one update can both show data and
            // report an error.
            if (model.showProgress) {
                activity.showLoading()
            }
            model.getVipMultiple?.apply {
                activity.dismissLoading()
                activity.buildView(this)
            }
            model.showError?.apply {
                activity.dismissLoading()
                // An error closes the screen and shows the message as a toast.
                activity.finish()
                activity.toast(this)
            }
        }

        /**
         * Starts from -1, which puts top first. That holds whenever bottom is the type 2 grade 99
         * entry. It also holds when top is type 0 or 3 and the pair is not one 0 and one 3. A 0
         * and 3 pair is ordered by type, so 0 comes before 3. Any other top is ordered by grade
         * alone, without comparing types: grade 2 against grade 5 gives 2 - 5 = -3, so grade 2
         * goes first.
         */
        private fun compareByVipLevel(top: Multiple, bottom: Multiple): Int {
            var result = -1
            if (!(bottom.vipType == 2 && bottom.vipGrade == 99)) {
                if ((top.vipType == 0 && bottom.vipType == 3) || (bottom.vipType == 0 && top.vipType == 3)) {
                    result = top.vipType - bottom.vipType
                } else if (top.vipType != 0 && top.vipType != 3) {
                    // members of the same kind are ordered by grade
                    result = top.vipGrade - bottom.vipGrade
                }
            }
            return result
        }
    }
}
