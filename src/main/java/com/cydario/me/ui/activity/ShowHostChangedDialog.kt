/*
 * A suspending SettingActivity extension that shows a fixed message dialog labelled with
 * R.string.determine, whose buttons ChangeHostRestartDialog handles.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R

suspend fun SettingActivity.showHostChangedDialog() =
    this.showMessageDialog(
        "切换成功，需要杀死App手动重启",
        this.getString(R.string.determine),
        false,
        ChangeHostRestartDialog(),
        false
    )
