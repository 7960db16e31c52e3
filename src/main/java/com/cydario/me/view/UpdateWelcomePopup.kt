/*
 * Bottom sheet for acting on an existing welcome message. It reuses the shared picture-picker
 * layout, relabels the first two rows as delete and change, and hides the save row. Delete asks
 * the view model to remove welcomeId, change opens SelectWelcomePopup, and every action dismisses
 * the sheet.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.me.ui.viewmodule.PrivacySetViewModel

class UpdateWelcomePopup(context: Context, val welcomeId:String = "", val vm: PrivacySetViewModel? = null) : BottomPopupView(context) {

    override fun getImplLayoutId():Int{
        return R.layout.pop_select_picture_layout
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvPhoto).apply {
            setText("删除")
            setOnClickListener {
                onDeleteClick()
            }
        }

        findViewById<TextView>(R.id.tvCamrea).apply {
            setText("更改")
            setOnClickListener {
                onChangeClick()
            }
        }

        findViewById<TextView>(R.id.tvSave).gone()

        findViewById<AppCompatTextView>(R.id.tvCancel).apply {
            setOnClickListener { dismiss() }
        }
    }

    /**
     * 更改
     */
    private fun onChangeClick() {
        // The new popup is built on the same context and shown before this one is dismissed.
        XPopup.Builder(context).asCustom(SelectWelcomePopup(context)).show()
        dismiss()
    }

    private fun  onDeleteClick(){
        // With no view model, this only dismisses the sheet.
        vm?.deleteWelcome(welcomeId)
        dismiss()
    }
}
