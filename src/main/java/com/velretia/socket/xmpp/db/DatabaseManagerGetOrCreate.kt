/*
 * Shows a toast telling the user that a data error was found and asking them to restart the app.
 */
package com.velretia.socket.xmpp.db

import com.cydario.commonlib.helper.logger.toast

/**
 * 显示数据异常Toast
 */
internal fun showDataErrorToast() {
    toast("检测到数据出现异常，请重启应用")
}
