/*
 * Asks for confirmation and, on confirm, runs DataCleanManager.clearAllCache through
 * runInLifeCycleIO, then shows a success toast. Cancel does nothing.
 */
package com.cydario.me.ui.activity.aty

import com.cydario.commonlib.helper.logger.toast

import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearMessageConfirmDialog(private val activity: ClearMessageActivity):ICustomDialog {
    override fun cancel() {
    }

    override fun confirm() {
      activity.runInLifeCycleIO {
          DataCleanManager.clearAllCache(activity)
          // The toast touches the UI, so it switches to the main dispatcher only after the clear
          // has finished.
          withContext(Dispatchers.Main) {
              activity.toast("清理成功")
          }
      }
    }
}
