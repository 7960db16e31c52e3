/*
 * Dialog whose confirm, chosen by isThem, calls the view model's defBubble or the fragment's
 * changeNightMode; cancel does nothing.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.widget.dialog.ICustomDialog

class ThemeOrNightDialog(
    private val isThem: Boolean,
    private val fragment: MineFragment
) : ICustomDialog {

    override fun confirm() {
        if (isThem) {
            fragment.mViewModel.defBubble()
        } else {
            fragment.changeNightMode()
        }
    }

    override fun cancel() {
    }
}
