/*
 * Acts as a callback that launches forwardMessages through runInLifeCycleIO, passing the payload
 * and context along unchanged.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack

internal class SendMessageCallBack(
    private val viewModel: GroupListViewModel,
    private val mContext: Context,
) : BaseCallBack {

    override fun callBack(messages: Any) {
        viewModel.runInLifeCycleIO { viewModel.forwardMessages(messages, mContext) }
    }
}
