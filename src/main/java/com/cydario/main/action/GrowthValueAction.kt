/*
 * Opens a GiveGrowthValueDialog for the container's account as an XPopup custom popup when this
 * panel item is tapped; this class overrides no result handling.
 */
package com.cydario.main.action

import android.content.Context
import com.lxj.xpopup.XPopup
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.view.give.GiveGrowthValueDialog

class GrowthValueAction : BaseAction(
    R.mipmap.chat_ico_add_growth_value, R.string.input_panel_growth_value
) {
    override fun getIndex(): Int = 6

    override fun onClick(context: Context, container: Container) {
        val view = GiveGrowthValueDialog(context, container.account)
        XPopup.Builder(context).asCustom(view).show()
    }
}
