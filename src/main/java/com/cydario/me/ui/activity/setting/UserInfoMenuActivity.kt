/*
 * Shows a grouped, collapsible list of personal-information categories, where each row loads its
 * collection details from the view model on demand. On the first tap, a row with no details asks
 * the view model for period 1. The observer then marks the returned object expanded and redraws
 * the list. Once details exist, taps only toggle the row locally, and the time chooser re-requests
 * details for the period the user picks. Runnables are posted to a shared main-thread handler,
 * with this activity as the token.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.UserLogin
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityUserInfoMenuLayoutBinding
import com.cydario.me.ui.viewmodule.UserMenuViewModel

class UserInfoMenuActivity : BaseTitleActivity<ActivityUserInfoMenuLayoutBinding, UserMenuViewModel>() {
    /**
     * Rows appear in the order they are added below. A non-blank title is drawn as a section
     * header above that row, so only the first row of each group carries one. This list must be
     * declared before the adapter property, because initializers run in declaration order and the
     * adapter captures it.
     */
    private val data = ArrayList<MenuData>()
    val times = mutableListOf("最近1年", "最近3个月", "最近1个月", "最近7天")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("个人信息收集清单")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)

        data.add(MenuData(name = "头像", title = "用户基本信息", type = 1))
        data.add(MenuData(name = "昵称", type = 2))
        data.add(MenuData(name = "性别", type = 3))
        data.add(MenuData(name = "生日", type = 4))
        data.add(MenuData(name = "地区", type = 5))
        data.add(MenuData(name = "个人标签", type = 6))
        data.add(MenuData(name = "个性签名", type = 7))
        data.add(MenuData(name = "手机号", type = 8))
        data.add(MenuData(name = "登录过的设备", title = "设备属性信息", type = 9))
        data.add(MenuData(name = "位置", title = "用户使用过程信息", type = 10))
        data.add(MenuData(name = "图片和视频", type = 11))
        vt.mRecyclerView.adapter = adapter
        // Its result arrives through the collectDate branch of the observer below.
        mViewModel.collectDate()
    }

    override fun createObserver() {
        // The branches are independent, so one state can both show the loading indicator and carry
        // a result. Loading is dismissed only when a collect result or an error arrives.
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            uiModel.collect?.let {
                it.isExp = true
                // The whole list is redrawn because nothing here says which position changed.
                adapter.notifyDataSetChanged()
                dismissLoading()
            }
            uiModel.collectDate?.let {
                vt.tvTime.text = "您可以查阅" + it + "起开始示例应用对您的个人信息收集情况。"
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    private val adapter = object : BaseQuickAdapter<UserInfoMenuActivity.MenuData, BaseViewHolder>(
        R.layout.me_item_info_menu_layout, data
    ) {
        // Rows are recycled, so each branch that hides or shows a view, or sets an arrow, must
        // also handle the opposite case. The click listeners are rebound on every bind so they
        // capture the current item.
        override fun convert(holder: BaseViewHolder, item: UserInfoMenuActivity.MenuData) {
            val contentLayout = holder.getView<LinearLayout>(R.id.contentLayout)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvValue1 = holder.getView<TextView>(R.id.tvValue1)
            val ivAvatar = holder.getView<HioImageView>(R.id.ivAvatar)
            val tvValue2 = holder.getView<TextView>(R.id.tvValue2)
            val tvValue3 = holder.getView<TextView>(R.id.tvValue3)
            val tvValue4 = holder.getView<TextView>(R.id.tvValue4)
            val tvSelectTime = holder.getView<TextView>(R.id.tvSelectTime)
            if (item.title.isNullOrBlank())
                tvTitle.gone()
            else {
                tvTitle.visible()
                tvTitle.text = item.title
            }
            tvName.text = item.name
            item.model?.let { contentData ->
                if (item.type == 1) {
                    tvValue1.gone()
                    if (!user?.auditPortrait.isNullOrBlank()) {
                        ivAvatar.load(user?.auditPortrait)
                    } else {
                        ivAvatar.load(user?.portrait)
                    }
                } else {
                    tvValue1.visible()
                    tvValue1.text = contentData.content
                }
                tvValue2.text = contentData.objective
                tvValue3.text = contentData.scene
                tvValue4.text = contentData.count.toString()
            }
            if (item.isExp) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.me_menu_up_icon,
                    0
                )
                contentLayout.visible()
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.me_menu_dwon_icon,
                    0
                )
                contentLayout.gone()
            }
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // No details loaded yet, so request the default period of 1 and let the observer
                // expand the row.
                if (item.model == null) {
                    mViewModel.collect(1, item)
                } else {
                    // Toggling updates this holder's views directly without notifying the adapter,
                    // so the new isExp value is what the next bind restores.
                    item.isExp = !item.isExp
                    if (item.isExp) {
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.me_menu_up_icon,
                            0
                        )
                        contentLayout.visible()
                    } else {
                        tvName.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.me_menu_dwon_icon,
                            0
                        )
                        contentLayout.gone()
                    }
                }
            }
            tvSelectTime.setOnClickListener {
                showSheetDialog(times, object : BaseCallBack {
                    override fun callBack(arg: Any) {
                        // Sheet position 0..3 maps to period value 4..1
                        val count = 4 - arg.toString().toInt()
                        // For example, choosing the first option (position 0) requests period 4,
                        // and choosing the last option (position 3) requests period 1.
                        mViewModel.collect(count, item)
                    }
                })
            }
        }
    }

    /**
     * Resolved on first access, which is the first bind of the avatar row, and reused after that.
     */
    private val user: UserLogin? by lazy { loginUserInfo() }

    /**
     * isExp and model are mutated in place by the click handlers and the observer, so the
     * adapter's list is the only copy of row state.
     */
    data class MenuData(
        var name: String,
        var type: Int,
        var title: String? = null,
        var isExp: Boolean = false,
        var model: ContentData? = null
    )

    data class ContentData(
        var content: String,
        var objective: String,
        var scene: String,
        var count: Int,
        var timeTime: Int = 1,
        var type: Int = -1
    )

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    /**
     * A zero delay funnels post through the same delayed-posting path as every other post.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) =
        HandlerPoster.mainHandler.postAtTime(runnable, this@UserInfoMenuActivity, uptimeMillis)

    override fun viewBindingContent(): ActivityUserInfoMenuLayoutBinding {
        val container: ViewGroup = vb.contentContainer
        // Inflating with attachToRoot set to false and then adding the view by hand keeps the
        // container's layout params. The binding is built from the inflated view itself, not from
        // the container.
        val view = layoutInflater.inflate(R.layout.activity_user_info_menu_layout, container, false)
        container.addView(view)
        return ActivityUserInfoMenuLayoutBinding.bind(view)
    }
}
