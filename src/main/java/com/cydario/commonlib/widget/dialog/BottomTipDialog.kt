/*
 * A bottom confirmation popup with a title, a message and up to two buttons, each of which calls
 * the optional ICustomDialog hook and then dismisses. Labels are applied in onCreate from the
 * constructor values, with fixed fallbacks. A user-agreement marker in the message becomes a
 * tappable span that opens the agreement web page.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.webview.BaseWebKitActivity

class BottomTipDialog(
    context: Context,
    val message: CharSequence,
    val event: ICustomDialog? = null,
    var okText: String = getString(R.string.ok),
    var title: String = getString(R.string.base_dialog_msg_title),
    var isCancel: Boolean = true,
    var cancelText: String? = null
) : BottomPopupView(context) {


    override fun getImplLayoutId() = R.layout.dialog_custom_bottom_layout

    override fun onCreate() {
        val gxTv = findViewById<TextView>(R.id.tvMessage)
        gxTv.text = message
        val close: TextView = findViewById<TextView>(R.id.tvCancel)
        val ok: TextView = findViewById<TextView>(R.id.tvOk)
        val titleTv = findViewById<TextView>(R.id.tvTitle)

        if (message.contains("《用户协议》")) {
            val startIndex = message.indexOf("《用户协议》")
            // The end adds 6, the marker's length, so the span covers exactly the first
            // occurrence: a marker at index 10 spans 10 to 16.
            gxTv.setSpanColor(startIndex, startIndex + 6, click = {
                // open the member agreement page
                val intent = Intent(context, BaseWebKitActivity::class.java)
                intent.putExtra("type", "agreement")
                intent.putExtra("code", "agreementMember")
                context.startActivity(intent)
            })
        }

        if (cancelText.isNullOrBlank().not()) {
            close.text = cancelText
        }

        close.setKtxVisible(isCancel)
        if (okText.isNullOrBlank().not()) {
            // This runs after cancelText is applied, so it replaces any custom cancel label when
            // the ok text mentions opening or the message holds the agreement marker.
            if (okText.contains("开通") || message.contains("《用户协议》")) {
                close.text = "我知道了"
            }
            ok.text = okText
        } else {
            // With blank ok text the ok button is hidden and the cancel label is fixed.
            ok.gone()
            close.text = "我知道了"
        }
        titleTv.text = title
        ok.setOnClickListener {
            event?.confirm()
            dismiss()
        }
        close.setOnClickListener {
            event?.cancel()
            dismiss()
        }
    }


}
