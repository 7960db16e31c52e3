/*
 * Maps a cancel code to a call action: 1 ends the whole group call, any other code exits it. The
 * data passed in must be an Int.
 */
package com.cydario.commonlib.uikit.txrtc

import com.cydario.commonlib.constant.BaseCallBack

class CancelCallCallback : BaseCallBack {
    override fun callBack(data: Any) {
        val type = data as Int
        // 取消呼叫
        if (type == 1) {
            TRTCManager.getInstance().endGroupCall()
        } else {
            TRTCManager.getInstance().exitGroupCall()
        }
    }
}
