/*
 * On confirm, sends the held id string to the delete-collection request, and DeleteCallback
 * reports the result and refreshes the fragment. Cancel does nothing.
 */
package com.cydario.me.ui.activity.collect

import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.dialog.ICustomDialog

class DeleteSelectDialog(private val ids: String, private val fragment: CollectFragment) : ICustomDialog {
    override fun confirm() {
        val map = HashMap<String, String>()
        map["ids"] = ids
        NIMClient.delCollection(map, DeleteCallback(fragment))
    }

    override fun cancel() {

    }
}
