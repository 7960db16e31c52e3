/*
 * Lets the user pick between two app languages stored through PictureLanguageUtils. onViewCreated
 * reads the saved language code and puts the check icon on one of two rows. Each row's click moves
 * the icon, saves that row's language code and calls changeSuccess. The new language only takes
 * effect after a restart, so changeSuccess shows a dialog whose confirm button exits the app.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import com.luck.picture.lib.language.PictureLanguageUtils
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityLangSetLayoutBinding

class LanguageSetActivity: BaseTitleActivity<ActivityLangSetLayoutBinding, BaseViewModel>() {

    /**
     * Inflates the layout straight into the base activity's content container, with attachToRoot
     * set to true.
     */
    override fun viewBindingContent(): ActivityLangSetLayoutBinding {
        return ActivityLangSetLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("语言")
        // A saved code of 2 checks the first row. Any other value, including the 0 that the second
        // row writes, checks the second row.
        if(PictureLanguageUtils.getAppLanguage(this) == 2) {
            vt.firstTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.group_ico_select, 0)
            vt.secondTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            vt.secondTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.group_ico_select, 0)
            vt.firstTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        vt.secondTextView.doClick {
            vt.secondTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.group_ico_select, 0)
            vt.firstTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // The icon swap above runs before this save. The UI therefore shows the new choice
            // before the dialog appears.
            PictureLanguageUtils.setAppLanguage(this, 0, 0)
            changeSuccess()
        }

        vt.firstTextView.doClick {
            vt.firstTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, CommonR.mipmap.group_ico_select, 0)
            vt.secondTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            PictureLanguageUtils.setAppLanguage(this, 2, 0)
            changeSuccess()
        }
    }

    override fun createObserver() {
    }

    private fun changeSuccess(){
        showMessageDialog("设置成功,需要重启应用后生效。",
            getString(CommonR.string.ok), false,  object :  ICustomDialog {
                override fun cancel() {

                }

                override  fun confirm() {
                   // Exits the whole app so the saved language is applied on the next launch. The
                   // cancel callback above does nothing.
                   KtxManager.exitApp()
                }

            })

    }
}
