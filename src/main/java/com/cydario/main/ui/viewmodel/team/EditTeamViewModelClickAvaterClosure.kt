/*
 * When agreed, shows a SelectPicturePopup on the view's context through an XPopup builder; a false
 * answer shows nothing.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.widget.dialog.SelectPicturePopup

class EditTeamViewModelClickAvaterClosure(
    private val view: View
) : (Boolean) -> Unit {

    override fun invoke(agreed: Boolean) {
        if (agreed) {
            val builder = XPopup.Builder(view.context)
            val popup: BasePopupView = SelectPicturePopup(view.context, null)
            // The builder is given the popup before show is called on it.
            builder.asCustom(popup)
            popup.show()
        }
    }
}
