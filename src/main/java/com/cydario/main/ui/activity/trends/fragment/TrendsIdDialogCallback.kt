/*
 * On confirm, sends the TrendsModel's id back under "trendsId" as an OK result and closes the
 * fragment's host activity. requireActivity throws if the fragment is detached, and cancel does
 * nothing.
 */
package com.cydario.main.ui.activity.trends.fragment

import android.app.Activity
import android.content.Intent
import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.widget.dialog.ICustomDialog

/**
 * 确认后把动态id作为结果返回并关闭页面
 *
 */

class TrendsIdDialogCallback(private val model: TrendsModel, private val _fragment: TrendsFragment): ICustomDialog {
    override fun confirm() {
        //拿到trendsId
        val i = Intent().apply { putExtra("trendsId", model.id) }
        _fragment.requireActivity().apply {
            setResult(Activity.RESULT_OK, i);finish()
        }
    }

    override fun cancel() {}
}
