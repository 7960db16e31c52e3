package com.talbefen.messaging.viewmodel

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.talbefen.messaging.R
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast

/**
 * Asks for a secret letter's password (its key). The right key closes the dialog and runs the
 * callback; a wrong one keeps it open. Cancelling a blurred letter's dialog also closes the screen
 * behind it, whose content stays covered without the key.
 */
class MessPassDialog(
    context: Context,
    val key: String,
    val blurryView: Boolean,
    val callBack: BaseCallBack
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.mess_op_input_pass_layout
    }

    override fun onCreate() {
        super.onCreate()
        val etPass = findViewById<EditText>(R.id.etPass)
        findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            if (etPass?.text?.toString() == key) {
                dismiss()
                callBack.callBack(key)
            } else {
                context.toast("密码错误")
            }
        }
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
            if (blurryView) (context as? Activity)?.finish()
        }
    }
}
