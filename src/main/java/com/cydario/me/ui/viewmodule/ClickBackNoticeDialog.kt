/*
 * Dialog callback bound to a view: confirming calls AppUtils.openSystemNotice with the view's
 * context, and cancelling does nothing.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.dialog.ICustomDialog

class ClickBackNoticeDialog(private val view: View) : ICustomDialog {

    override fun cancel() {
    }

    override fun confirm() {
        AppUtils.openSystemNotice(view.context)
    }
}
