/*
 * Request callback for exiting a group call; success and failure are both ignored.
 */
package com.cydario.commonlib.uikit.txrtc

import com.velretia.socket.http.RequestCallback

class ExitGroupCallCallback:RequestCallback<String>{
    override fun onSuccess(result: String) {

    }

    override fun onFailed(error: Int, msg: String) {

    }
}
