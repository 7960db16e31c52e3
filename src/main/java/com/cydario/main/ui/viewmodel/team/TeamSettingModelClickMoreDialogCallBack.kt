/*
 * Dialog listener that calls the model's reportAvatar on confirm; cancel does nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.widget.dialog.ICustomDialog

class TeamSettingModelClickMoreDialogCallBack(private val model: TeamSettingModel) : ICustomDialog {

    override fun confirm() {
        model.reportAvatar()
    }

    override fun cancel() {
    }
}
