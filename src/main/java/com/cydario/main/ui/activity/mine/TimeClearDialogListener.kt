/*
 * Confirm makes the tapped row the selected option and clears both custom time values through
 * postValue, so observers see the change later on the main thread. It then redraws all cells so
 * only the new one stays selected.
 */
package com.cydario.main.ui.activity.mine

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.widget.dialog.ICustomDialog

class TimeClearDialogListener constructor(val activity: SetAutoReplyActivity,val holder: BaseViewHolder,val adapter: TimeAdapter): ICustomDialog {
    //取消
    override fun cancel() {

    }

    //确定
    override fun confirm() {
        activity.mViewModel.selectIndex=holder.layoutPosition
        activity.mViewModel.timeStart.postValue("")
        activity.mViewModel.timeEnd.postValue("")
        adapter.notifyDataSetChanged()
    }
}
