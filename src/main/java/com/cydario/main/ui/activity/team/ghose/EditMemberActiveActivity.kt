/*
 * Edits one group housekeeping setting for member activity statistics. A switch enables or
 * disables it, and a sheet dialog picks a threshold from two parallel string arrays. Each change
 * goes through EditGroupHoseViewModel as a map, with the held entry's id attached when one is
 * loaded. A successful set makes the uiState observer reload the list, and buildViews takes the
 * last entry as the new model, shows its content and checks the switch. The session id and type
 * are set on the view model before the first load at the end of onViewCreated.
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
import com.cydario.main.databinding.ActivityEditMemberActiveLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel

class EditMemberActiveActivity :
    BaseTitleActivity<ActivityEditMemberActiveLayoutBinding, EditGroupHoseViewModel>() {
    /**
     * Last housekeeping entry loaded for this group. It is null until a non-empty list arrives,
     * and it is cleared when the switch turns the setting off.
     */
    private var model: HouseKeep? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.group_house_title8))
        mViewModel.sessionId = intent.getStringExtra("account")
        mViewModel.type = GroupHoseSetType.ACTIVE_STATISTICS
        vt.mSwitch.setOnClickDelayedListener {
            // The layout's visibility follows the switch state as read after the click.
            vt.layoutSelectType.setKtxVisible(vt.mSwitch.isChecked)
            if (vt.mSwitch.isChecked){
                // "50" is sent only when no setting is held. Otherwise the stored content is
                // sent again unchanged.
                val mKep = hashMapOf("content" to (model?.content ?: "50"))
                // The id goes with the request only when an entry is held; otherwise only the
                // content is sent.
                model?.let {
                    mKep["id"] = it.id
                }
                mViewModel.setGroupHousekeep(mKep)
            }else{
                mViewModel.delGroupHousekeep(hashMapOf("id" to "${model?.id}"))
                // Cleared so that the next enable neither reuses the deleted id nor resends its
                // content.
                model = null
            }
        }
        val verifyArr = getKtxStringArray(R.array.statistics_array)
        // Parallel to verifyArr: one index picks both the label shown and the value sent, so the
        // two arrays must match in order and length.
        val verifyArrNum = getKtxStringArray(R.array.statistics_array_num)
        // Default label, kept until buildViews shows a loaded value.
        vt.tvSelectType.text = verifyArr[1]
        vt.tvSelectType.setOnClickDelayedListener {
            this.showSheetDialog(verifyArr.toMutableList(),object : BaseCallBack {
                override fun callBack(a: Any) {
                    val selectIndex  = a as Int
                    val selectStr = verifyArr[selectIndex]
                    vt.tvSelectType.text = selectStr
                    // Sends the numeric entry rather than the label. For example, index 2 shows
                    // verifyArr[2] but sends verifyArrNum[2].
                    val mKep = hashMapOf("content" to verifyArrNum[selectIndex])
                    model?.let {
                        mKep["id"] = it.id
                    }
                    mViewModel.setGroupHousekeep(mKep)
                }
            },getString(R.string.group_house_statistics_set))
        }
        // Called last so the listeners and the default label exist before the first result is
        // handled.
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
            // After a successful set the list is fetched again, so model and the views reflect
            // what was stored.
            if (model.setGroupHousekeep){
                viewModel.getGroupHousekeep()
                dismissLoading()
            }
        }
    }

    private fun buildViews(data:List<HouseKeep>){
        // An empty list changes nothing, so the switch and the default label keep their earlier
        // state.
        if (data.isNotEmpty()){
            model =  data.last()
            // Falls back to "50", the same value the enable path sends when no entry is held.
            val value = model?.content ?: "50"
            vt.tvSelectType.text = getString(R.string.group_house_statistics_value,value)
            vt.layoutSelectType.visible()
            vt.mSwitch.isChecked = true
        }
    }

    override fun viewBindingContent(): ActivityEditMemberActiveLayoutBinding {
        return ActivityEditMemberActiveLayoutBinding.inflate(layoutInflater, vb.container, true)
    }
}
