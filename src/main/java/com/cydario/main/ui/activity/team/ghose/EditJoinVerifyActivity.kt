/*
 * Edits one group housekeeping setting for join verification. A switch turns the setting on or
 * off, and a sheet dialog picks a time value; both send maps to EditGroupHoseViewModel. After a
 * successful set, the uiState observer reloads the list, and buildViews fills the views from it.
 * Once an entry is loaded, the model field supplies its id to every later set or delete, and
 * turning the switch off clears it. The session id and type are given to the view model before the
 * first load at the end of onViewCreated.
 */
package com.cydario.main.ui.activity.team.ghose

import android.os.Bundle
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityEditJoinVerifyLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel

class EditJoinVerifyActivity :
    BaseTitleActivity<ActivityEditJoinVerifyLayoutBinding, EditGroupHoseViewModel>() {
    /**
     * Last housekeeping entry loaded for this group. It stays null until a non-empty list arrives,
     * and it becomes null again after the switch turns the setting off.
     */
    private var model: HouseKeep? = null
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.group_house_title9))
        mViewModel.sessionId = intent.getStringExtra("account")
        mViewModel.type = GroupHoseSetType.JOIN_GROUP_VERIFICATION
        vt.mSwitch.setOnClickDelayedListener {
            vt.layoutSelectType.setKtxVisible(vt.mSwitch.isChecked)
            if (vt.mSwitch.isChecked){
                // With no held entry the time falls back to 10; with one, its stored time is sent
                // back unchanged.
                val mKep = hashMapOf("prohibitSpeakTime" to "${model?.prohibitSpeakTime?:10}")
                // The id is added only when an entry is held, so a set without one carries just
                // the time.
                model?.let {
                    mKep["id"] = it.id
                }
                mViewModel.setGroupHousekeep(mKep)
            }else{
                mViewModel.delGroupHousekeep(hashMapOf("id" to "${model?.id}"))
                // Cleared so that the next enable sends no stale id.
                model = null
            }
        }
        val verifyArr = getKtxStringArray(R.array.verify_time_array)
        // Shown until a loaded entry replaces it in buildViews.
        vt.tvSelectType.text = verifyArr[1]
        vt.tvSelectType.setOnClickDelayedListener {
            this.showSheetDialog(verifyArr.toMutableList(),object : BaseCallBack {
                override fun callBack(a: Any) {
                    // The callback argument is cast to Int and used as an index into the same
                    // array the sheet displays.
                    val selectStr = verifyArr[a as Int]
                    vt.tvSelectType.text = selectStr
                    // The suffix is stripped so only the number text is sent; an entry such as
                    // "5分钟" sends "5".
                    val mKep = hashMapOf("prohibitSpeakTime" to selectStr.removeSuffix("分钟"))
                    model?.let {
                        mKep["id"] = it.id
                    }
                    mViewModel.setGroupHousekeep(mKep)
                }
            },getString(R.string.group_house_verify_set))
        }
        // Called last so the listeners and defaults are in place before any result arrives.
        mViewModel.getGroupHousekeep()
    }

    override fun createObserver() {
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { model ->
            model.getGroupHousekeep?.let {
                dismissLoading()
                buildViews(it)
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
            // A successful set triggers a fresh load, whose result then passes through buildViews
            // and refreshes model.
            if (model.setGroupHousekeep){
                viewModel.getGroupHousekeep()
                dismissLoading()
            }
        }
    }
    private fun buildViews(data:List<HouseKeep>){
        // An empty list leaves model, the switch and the default text as they were.
        if (data.isNotEmpty()){
            // When several entries are returned, only the last one is used.
            model =  data.last()
            val value = model?.prohibitSpeakTime?:10
            vt.tvSelectType.text = getString(R.string.group_house_verify_value,"$value")
            vt.layoutSelectType.visible()
            vt.mSwitch.isChecked = true
        }
    }

    override fun viewBindingContent(): ActivityEditJoinVerifyLayoutBinding {
        return ActivityEditJoinVerifyLayoutBinding.inflate(layoutInflater, vb.container, true)
    }
}
