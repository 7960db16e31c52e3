/*
 * Dialog callback whose confirm launches TeamSettingModelExitTeamConfirmClosure1x1, passed this
 * callback, on the model's scope with the Default dispatcher; cancel does nothing.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.viewModelScope
import com.cydario.commonlib.widget.dialog.ICustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamSettingModelExitTeamClosure (val model:TeamSettingModel): ICustomDialog {

    override fun confirm() {
        model.viewModelScope.launch(Dispatchers.Default, block = TeamSettingModelExitTeamConfirmClosure1x1(this))
    }

    override fun cancel() {}
}
