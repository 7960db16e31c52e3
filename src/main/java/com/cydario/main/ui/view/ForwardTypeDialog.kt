/*
 * Bottom-sheet popup with two forwarding choices and a cancel view. The two choice handlers ask
 * the optional MessageListPanelEx to forward the selected messages either merged or one by one.
 * Every handler then dismisses the sheet.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.main.R
import com.cydario.main.widget.MessageListPanelEx

class ForwardTypeDialog(context: Context, val viewModel: MessageListPanelEx?) :
    BottomPopupView(context) {

    public override fun getImplLayoutId(): Int =
        R.layout.pop_forward_type_layout

    public override fun onCreate() {
        val tvItem1 = findViewById<TextView>(R.id.tvItem1)
        val tvItem2 = findViewById<TextView>(R.id.tvItem2)

        // Each listener gets this dialog and an index. Here 0 and 1 go to the two item views and 2
        // goes to cancel.
        tvItem1.setOnClickListener(ForwardTypeDialogClickListener(this, 0))
        tvItem2.setOnClickListener(ForwardTypeDialogClickListener(this, 1))
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener(ForwardTypeDialogClickListener(this, 2))
    }

    /**
     * If viewModel is null, nothing is forwarded, but the sheet still closes.
     */
    fun onMergeForwardClick(view: View) {
        viewModel?.doForwardMessageMerge()
        dismiss()
    }

    fun onForwardClick(view: View) {
        viewModel?.doForwardMessage()
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }
}
