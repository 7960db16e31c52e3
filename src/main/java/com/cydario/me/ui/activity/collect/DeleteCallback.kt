/*
 * Handles the result of the delete-collection request. On failure it toasts the server's message;
 * on success it toasts a confirmation and refreshes the owning fragment.
 */
package com.cydario.me.ui.activity.collect

import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.logger.toast

class DeleteCallback(private val fragment: CollectFragment) : RequestCallback<Boolean> {
    override fun onFailed(error: Int, msg: String) {
        toast(msg)
    }

    override fun onSuccess(s: Boolean) {
        toast("删除成功")
        fragment.refresh()
    }
}
