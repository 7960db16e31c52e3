/*
 * A bottom popup that collects one label. Confirming with non-blank text passes that text,
 * untrimmed, to callBack.onSelectItem and then closes. Cancel closes without calling back.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.commonlib.widget.ISelectItemCallBack

class AddLabelPopup(context: Context, val callBack: ISelectItemCallBack<String>) : BottomPopupView(context) {


    override fun getImplLayoutId() = R.layout.pop_add_lable_layout

    override fun onCreate() {
        val labelEt = findViewById<ClearEditText>(R.id.etLabel)
        val cancelTv = findViewById<TextView>(R.id.tvCancel)
        val submitTv = findViewById<TextView>(R.id.tvOk)
        cancelTv.setOnClickListener {
            dismiss()
        }
        submitTv.setOnClickListener {
            val label = labelEt.text.toString()
            // Whitespace-only input counts as blank, and the popup stays open after the toast so
            // the user can retry.
            if (label.isBlank()) {
                context.toast("请填写标签")
                return@setOnClickListener
            }
            callBack.onSelectItem(label)
            dismiss()
        }
    }

}
