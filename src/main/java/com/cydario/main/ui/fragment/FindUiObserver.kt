/*
 * Applies one FindUiModel emission to FindFragment. Every non-null field triggers its own UI
 * change, so one model can enter the square, rebuild the entry list and show or hide the ban tip
 * together.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.ui.activity.find.ManagerFindActivity
import com.cydario.main.ui.activity.team.chat.SquareMessageActivity
import com.cydario.main.ui.viewmodel.main.FindViewModel

class FindUiObserver(private val fragment: FindFragment) :
    (FindViewModel.FindUiModel) -> Unit {

    override fun invoke(uiModel: FindViewModel.FindUiModel) {
        uiModel.enterSquare?.run {
            fragment.dismissLoading()
            SquareMessageActivity.start(fragment.requireContext(), "0000", this.toString())
        }

        uiModel.findSettings?.run {
            val serviceItems = ManagerFindActivity.getItems(fragment.requireContext())
            // Each setting's position is matched to the service item with the same index. The item
            // stores the value and is removed unless the value is 1. For example, [1, 0] keeps
            // index 0 and drops index 1.
            forEachIndexed { index, item ->
                for (serviceItem in serviceItems) {
                    if (index == serviceItem.index) {
                        serviceItem.switch = item
                        if (item != 1) {
                            serviceItems.remove(serviceItem)
                        }
                        // Breaking right after remove leaves the loop before its iterator advances
                        // again, so the list can be changed inside it.
                        break
                    }
                }
            }

            // Clears and refills the list in place, so the adapter's list sees the new contents.
            fragment.list.clear()
            fragment.list.addAll(serviceItems)
            fragment.adapter.notifyDataSetChanged()
        }

        uiModel.getBanUser?.run {
            fragment.vb.findTip.visible()
            fragment.vb.tvBanUser.text = this
            fragment.vb.btnAction.setOnClickListener {
                fragment.vb.findTip.gone()
            }
        }

        // Only the presence of showError1 matters here; its value is ignored.
        uiModel.showError1?.run {
            fragment.vb.findTip.gone()
        }

    }

}
