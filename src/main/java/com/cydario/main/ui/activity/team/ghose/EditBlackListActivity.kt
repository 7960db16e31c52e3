/*
 * Screen for a group's blacklist setting: it reads the group's blacklist flag on an IO coroutine,
 * mirrors it into vt.d, and shows vt.c only while vt.d is checked. Clicking vt.d sends the new
 * flag through setUpGroup. Clicking vt.c opens a two-option sheet and saves a daily or weekly
 * 00:00 cycle through setGroupHousekeep. One uiState observer handles loading, errors and
 * housekeep results.
 */
package com.cydario.main.ui.activity.team.ghose

import android.os.Bundle

import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.MainActivityBlackListGLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 编辑群黑名单管理
 */
class EditBlackListActivity:BaseTitleActivity<MainActivityBlackListGLayoutBinding,EditGroupHoseViewModel>() {

    //移除时间选项
    val listSelect by lazy { mutableListOf("每日 00:00", "每周日 00:00") }


    /**
     * Null until a getGroupHousekeep result with at least one entry arrives; the observer relies
     * on null to decide whether a default schedule must be created.
     */
    private var model: HouseKeep? = null

    private fun buildViews(list: List<HouseKeep>) {
        if (list.isNotEmpty()) {
            // Only the first entry is used; an empty list leaves model and the label unchanged.
            model = list[0]
            mViewModel.modelId = model?.id
            // Any cycle other than "week", null included, shows the daily label.
            if (model!!.cycle == "week") vt.e.text = "每周 00:00"
            else vt.e.text = "每天 00:00"
        }
    }

    override fun viewBindingContent(): MainActivityBlackListGLayoutBinding {
        return MainActivityBlackListGLayoutBinding.inflate(layoutInflater, vb.c, true)

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置群黑名单管理")
        mViewModel.type = GroupHoseSetType.GROUP_BLACKLIST_MANAGEMENT
        mViewModel.sessionId = intent.getStringExtra("account")
        mViewModel.getGroupHousekeep()


        runInLifeCycleIO {
            // A missing "account" extra becomes the string "null" here, since toString on a null
            // String? does that.
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId.toString())

            // View updates are switched back to the main thread.
            withContext(Dispatchers.Main) {
                vt.d.isChecked = mViewModel.team?.blacklist == 1

                vt.c.setKtxVisible(vt.d.isChecked)
            }
        }

        vt.d.setOnClickDelayedListener {
            vt.c.setKtxVisible(vt.d.isChecked)
            val map =
                hashMapOf("blacklist" to vt.d.isChecked.toInt().toString())
            mViewModel.setUpGroup(map)
        }

        // This runs before the coroutine above has loaded the flag, so the coroutine sets
        // visibility again afterwards.
        vt.c.setKtxVisible(vt.d.isChecked)
        vt.c.setOnClickDelayedListener {
            showSheetDialog(listSelect, object : BaseCallBack {
                    override fun callBack(any: Any) {
                        // Index 0 maps to cycle "day" and any other index maps to "week".
                        val i = any as Int
                        vt.e.text = listSelect[i]
                        if (i == 0) mViewModel.setGroupHousekeep(
                            timeSlot = "00:00", cycle = "day"
                        )
                        else mViewModel.setGroupHousekeep(timeSlot = "00:00", cycle = "week")
                    }
                }, "选择移除时间")

        }

    }


    override fun createObserver() {
        mViewModel.apply {
            uiState.observe(this@EditBlackListActivity) { ui ->
                if (ui.showProgress) showLoading()
                // After a successful setUpGroup with vt.d checked and no housekeep loaded, a
                // default daily 00:00 schedule is created.
                if (ui.setUpGroup && vt.d.isChecked && this@EditBlackListActivity.model == null) {
                    setGroupHousekeep(null, timeSlot = "00:00", cycle = "day")
                }

                ui.getGroupHousekeep?.let {
                    // Loading shown for showProgress is only dismissed here or on an error.
                    dismissLoading()
                    buildViews(it)
                }
                ui.showError?.let {
                    dismissLoading()
                    toast(it)
                }
            }
        }
    }

}
