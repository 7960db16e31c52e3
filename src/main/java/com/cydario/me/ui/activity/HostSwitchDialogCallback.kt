package com.cydario.me.ui.activity

import com.cydario.commonlib.helper.ext.getHostType
import com.cydario.commonlib.helper.ext.putHostType
import com.cydario.commonlib.widget.dialog.ICustomDialog
import kotlin.system.exitProcess

class HostSwitchDialogCallback(val action: SettingActivityOnViewCreatedClosure7) : ICustomDialog {


    /**
     * The stored host type flips between 1 and 2; any other stored value becomes 1. Logout then
     * process exit so nothing keeps using the old host.
     */
    override fun confirm() {
        // Toggle between the two host types, then quit so the app is restarted manually
        if(getHostType() == 1){
            putHostType(2)
        }else{
            putHostType(1)
        }
        action.activity.logout()
        // Kills the process immediately; nothing after this line runs.
        exitProcess(0)
    }


    override fun cancel() {
    }
}
