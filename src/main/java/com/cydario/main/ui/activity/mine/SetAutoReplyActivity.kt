/*
 * Edits the auto reply setting: an on/off switch, a time range picked either from a row of preset
 * slots or from a custom start/end dialog, and a list of up to ten reply texts. The activity loads
 * the setting through the view model in initData, and createObserver routes time changes and UI
 * state back into the views. Reply texts are added or edited on a separate text screen whose
 * result comes back through onActivityResult and is handed to the view model. Saving runs the
 * checks in onRightClickListener, and a successful save closes the screen.
 */
package com.cydario.main.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.databinding.MainActivitySetAutoReplyBinding
import com.cydario.main.model.AutoReply
import com.cydario.main.ui.view.SelectAutoTimeDialog
import com.cydario.main.ui.viewmodel.AutoReplyViewModel

@Route(path = "/main/SetAutoReply")
class SetAutoReplyActivity : BaseTitleActivity<MainActivitySetAutoReplyBinding, AutoReplyViewModel>() {

    /**
     * Set when a time value changes or the switch is tapped, so the back button can ask whether to
     * save. Loading the stored setting writes the time labels directly, so it does not set this
     * flag.
     */
    internal var isChange = false
    private val adapter by lazy {
        AutoReplyContentAdapter(this, R.layout.main_item_auto_reply_content, mViewModel.replyContentData)
    }

    /**
     * With unsaved edits, confirming the dialog runs the same save path as the title's right
     * button, including its checks. Cancelling leaves without saving.
     */
    override fun onLeftClickListener(view: View) {
        if (isChange) {
            showMessageDialog("是否保存修改?", "保存", true, object : ICustomDialog {
                override fun confirm() {
                    onRightClickListener(view)
                }

                override fun cancel() {
                    onBackPressed()
                }
            })
        } else {
            super.onLeftClickListener(view)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("自动回复设置")
        setRightActionBar(null, "确定")
        vt.mRecyclerViewTime.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Each preset time slot gets one sixth of the screen width minus 32dp of padding. For
        // example, if dp2px(32) gives 96 on a 1080-pixel screen, each slot is 164 pixels wide.
        val wi = (getScreenWidth() - dp2px(32)) / 6
        vt.mRecyclerViewTime.adapter = TimeAdapter(wi, this, R.layout.main_item_auto_reply_time, mViewModel.times)
        vt.mRecyclerView.adapter = adapter
        vt.tvAddReply.setOnClickDelayedListener {
            // Clearing the selection here is the only thing in this activity that marks the
            // returning text as a new item rather than an edit.
            mViewModel.selectContentVo = null
            // The cap of ten is checked here, before navigation, so the text screen is never
            // opened once the list is full.
            if (mViewModel.replyContentData.size >= 10) {
                toast("最多设置10条回复内容")
                return@setOnClickDelayedListener
            }
            ARouter.getInstance()
            ARouter.getInstance().build("/mine/setText")
                .withInt("type", 7)
                .navigation(this@SetAutoReplyActivity, 111)
        }
        vt.tvStartTime.setOnClickDelayedListener {
            // Both time labels go through checkTime with type 1, so a confirmation is shown only
            // while a preset slot is selected. Otherwise the listener's confirm runs at once.
            checkTime(1, SelectTimeFirstDialogListener(this@SetAutoReplyActivity))
        }
        vt.tvEndTime.setOnClickDelayedListener {
            checkTime(1, SelectTimeSecondDialogListener(this@SetAutoReplyActivity))
        }
        vt.mSwitch.setOnClickListener { onSwitchClicked(this, it) }
    }

    /**
     * Type 0 asks before discarding a custom start time, and type 1 asks before discarding a
     * selected preset slot. Any other case skips the dialog and calls confirm directly.
     */
    fun checkTime(type: Int, callBack: ICustomDialog) {
        if (type == 0 && !vt.tvStartTime.text.isNullOrBlank()) {
            showMessageDialog("是否删除当前状态的自定义时间？", getString(R.string.determine), true, callBack)
        } else if (type == 1 && mViewModel.selectIndex >= 0) {
            showMessageDialog("是否删除当前状态的固定时间？", getString(R.string.determine), true, callBack)
        } else {
            callBack.confirm()
        }
    }

    override fun initData() {
        mViewModel.getAutoReplySetting()
    }

    /**
     * Opening the custom time dialog first clears the preset slot selection and redraws the slot
     * row, so no slot still looks chosen.
     */
    fun selectTime() {
        mViewModel.selectIndex = -1
        vt.mRecyclerViewTime.adapter?.notifyDataSetChanged()
        // popup options for the time picker dialog
        val build = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = false
            e = null
            f = null
            g = null
            k = false
            l = true
            m = null
            n = true
            q = true
            r = true
            s = true
            t = false
            u = false
            v = false
            w = -1
            x = false
        }
        val view: BasePopupView = SelectAutoTimeDialog(this, mViewModel)
        view.popupInfo = build
        view.show()
    }

    /**
     * Menu index 0 is edit and index 1 is delete. Delete is offered only when more than one item
     * exists, so the last remaining reply can never be removed.
     */
    fun showSelectOpMuen(item: AutoReply.AutoReplyContentVo) {
        val menus = mutableListOf("编辑")
        if (adapter.data.size > 1)
            menus.add("删除")
        showSheetDialog(menus, object : BaseCallBack {
            override fun callBack(a: Any) {
                if (a as Int == 1) {
                    mViewModel.delReplyContent(item.id)
                } else {
                    mViewModel.selectContentVo = item
                    ARouter.getInstance()
                    ARouter.getInstance().build("/mine/setText")
                        .withInt("type", 7)
                        .withString("content", item.content)
                        .navigation(this@SetAutoReplyActivity, 111)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 111 is used for both adding and editing. A missing content extra becomes an
        // empty string before it reaches the view model.
        if (resultCode == RESULT_OK && requestCode == 111) {
            val content = data?.getStringExtra("content") ?: ""
            mViewModel.addReplyContent(content)
        }
    }

    override fun createObserver() {
        mViewModel.timeStart.observe(this) {
            isChange = true
            // The stored "yyyy-MM-dd HH:mm" value is reformatted for display. A null result clears
            // the label, and the selected state follows whether the label has text.
            vt.tvStartTime.text = DateUtils.formatTime(it, "yyyy-MM-dd HH:mm", "MM/dd HH:mm开始") ?: ""
            vt.tvStartTime.isSelected = !vt.tvStartTime.text.isNullOrBlank()
        }
        mViewModel.timeEnd.observe(this) {
            isChange = true
            vt.tvEndTime.text = DateUtils.formatTime(it, "yyyy-MM-dd HH:mm", "MM/dd HH:mm结束") ?: ""
            vt.tvEndTime.isSelected = !vt.tvStartTime.text.isNullOrBlank()
        }
        mViewModel.uiState.observe(this) { onUiStateChanged(this, it) }
    }

    override fun onRightClickListener(view: View) {
        // When the switch is off, the setting is saved with no checks.
        if (vt.mSwitch.isChecked) {
            val et = mViewModel.timeEnd.value
            val st = mViewModel.timeStart.value
            // A time is missing only if the custom start or end is blank and no valid preset index
            // is selected. Even then it passes when the loaded setting already has a non-blank
            // beginTime. For example, with selectIndex -1 and no custom times, saving is blocked
            // unless the loaded setting has a beginTime.
            if ((et.isNullOrBlank() || st.isNullOrBlank()) && (mViewModel.selectIndex < 0 || mViewModel.selectIndex >= mViewModel.times.size)) {
                if (mViewModel.mAutoReply == null) {
                    toast("请选择时间")
                    return
                } else if (mViewModel.mAutoReply?.beginTime.isNullOrBlank()) {
                    toast("请选择时间")
                    return
                }
            }
            if (mViewModel.selectContentVo == null) {
                toast("请选择自动回复内容")
                return
            }
        }
        mViewModel.setAutoreplySetting(vt.mSwitch.isChecked)
    }

    companion object {
        @JvmStatic
        fun onUiStateChanged(activity: SetAutoReplyActivity, model: AutoReplyViewModel.AutoReplyUiModel) {
            model.getAutoReplySetting?.let {
                activity.mViewModel.mAutoReply = it
                // A setting with no beginTime starts with the first preset slot selected.
                if (it.beginTime == null) {
                    activity.mViewModel.selectIndex = 0
                    activity.vt.mRecyclerViewTime.adapter?.notifyDataSetChanged()
                }
                // Switch state, visibility and time labels are written only on a non-update load.
                // The reply list below is refreshed on every load.
                if (!model.isUpdate) {
                    activity.vt.mSwitch.isChecked = it.openFlag == 1
                    activity.vt.contentLayout.setKtxVisible(activity.vt.mSwitch.isChecked)
                    activity.vt.tvStartTime.text = DateUtils.formatTime(it.beginTime.orEmpty(), "yyyy-MM-dd HH:mm", "MM/dd HH:mm开始")?:""
                    activity.vt.tvStartTime.isSelected = !activity.vt.tvStartTime.text.isNullOrBlank()
                    activity.vt.tvEndTime.text = DateUtils.formatTime(it.endTime.orEmpty(), "yyyy-MM-dd HH:mm", "MM/dd HH:mm结束")?: ""
                    activity.vt.tvEndTime.isSelected = !activity.vt.tvStartTime.text.isNullOrBlank()
                }
                activity.updateListContent(it.contentVos)
            }
            if (model.setAutoreplySetting) {
                activity.toast("设置成功")
                activity.finish()
            }
            // After a reply text is added, the whole setting is fetched again so the list shows
            // the saved items.
            if (model.aadReplyContent) {
                activity.mViewModel.getAutoReplySetting(true)
            }
            model.showError?.let {
                activity.toast(it)
            }
        }

        /**
         * The view argument is unused, and visibility follows the switch's checked state after the
         * tap.
         */
        @JvmStatic
        fun onSwitchClicked(activity: SetAutoReplyActivity, view: View) {
            activity.isChange = true
            activity.vt.contentLayout.setKtxVisible(activity.vt.mSwitch.isChecked)
        }
    }

    /**
     * A null list leaves the adapter empty. An existing selection is kept. Otherwise the last item
     * with useFlag 1 is chosen, because forEach overwrites the choice on each match; with flags 0,
     * 1, 1 the third item wins. If nothing is flagged, the first item is chosen.
     */
    private fun updateListContent(contentVos: List<AutoReply.AutoReplyContentVo>?) {
        mViewModel.replyContentData.clear()
        contentVos?.let { logs ->
            if (mViewModel.selectContentVo == null)
                logs.forEach {
                    if (it.useFlag == 1) {
                        mViewModel.selectContentVo = it
                    }
                }
            if (mViewModel.selectContentVo == null && logs.isNotEmpty()) {
                mViewModel.selectContentVo = logs[0]
            }
            mViewModel.replyContentData.addAll(logs)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * The activity is passed as the token, so its pending callbacks can be removed together by
     * that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    override fun getLayoutId(): Int = R.layout.main_activity_set_auto_reply

    /**
     * The content view is inflated into the base activity's content container and attached to it
     * at once.
     */
    override fun viewBindingContent(): MainActivitySetAutoReplyBinding =
        MainActivitySetAutoReplyBinding.inflate(layoutInflater, vb.contentContainer, true)
}
