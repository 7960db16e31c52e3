package com.cydario.commonlib.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.camera2.AppUtils2
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import java.io.Serializable

/**
 * The constructor takes data arguments, so this view is built in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class CustomDialog(
    context: Context, val message: CharSequence, val event: ICustomDialog? = null,
    var okText: String = getString(R.string.ok),
    var isCancel: Boolean = true
) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_custom_layout

    override fun onCreate() {
        findViewById<TextView>(R.id.tvMessage).let {
            it.text = message
            // Only one link is styled: if both titles appear, the agreement title wins and the
            // other stays plain text.
            if (message.contains("《用户协议》")) {
                val str = "《用户协议》"
                // The contains check guarantees index is non-negative; only the first occurrence
                // is made clickable.
                val index = message.indexOf(str, 0)
                it.setSpanColor(start = index, end = index + str.length, click = {
                    context.startActivity(
                        "type" to "agreement", "code" to "agreementMember",
                        clazz = BaseWebKitActivity::class.java,
                    )
                })
            } else if (message.contains("《会员成长等级规则》")) {
                val str = "《会员成长等级规则》"
                val index = message.indexOf(str, 0)
                it.setSpanColor(start = index, end = index + str.length, click = {
                    context.startActivity(
                        "type" to "vipGrade",
                        clazz = BaseWebKitActivity::class.java,
                    )
                })
            }
            // Left alignment is keyed to this exact button text, so a changed label loses it.
            if (okText == "去授权") it.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        val tvCancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val tvOK = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        val viewLine = findViewById<View>(R.id.easy_dialog_btn_divide_view)
        if (isCancel) {
            // The divider is hidden in night mode even while the cancel button shows.
            viewLine.setKtxVisible(!AppUtils2.isNightMode(context))
            tvCancel.visible()
            tvCancel.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // closing.
                this.dismiss()
                event?.cancel()
            }
        } else {
            viewLine.gone()
        }
        tvOK.text = okText
        // Red text applies only when okText equals the localized delete string.
        if (okText == getString(R.string.delete)) tvOK.setTextColor(getKtxColor(R.color.color_ff3333))
        tvOK.setOnClickListener {
            this.dismiss()
            event?.confirm()
        }
    }
}

/**
 * Starts [clazz] with every pair put into the intent as an extra of the matching type.
 */
private fun Context.startActivity(vararg pairs: Pair<String, Any?>, clazz: Class<*>) {
    val intent = Intent(this, clazz)
    for ((first, second) in pairs) {
        // Branches are tried in order and the first match wins, so a String goes in as a String
        // extra rather than as CharSequence or Serializable; null and unlisted types are skipped
        // without error.
        when (second) {
            is Int -> intent.putExtra(first, second)
            is Byte -> intent.putExtra(first, second)
            is Char -> intent.putExtra(first, second)
            is Short -> intent.putExtra(first, second)
            is Boolean -> intent.putExtra(first, second)
            is Long -> intent.putExtra(first, second)
            is Float -> intent.putExtra(first, second)
            is Double -> intent.putExtra(first, second)
            is String -> intent.putExtra(first, second)
            is CharSequence -> intent.putExtra(first, second)
            is Serializable -> intent.putExtra(first, second)
            is Parcelable -> intent.putExtra(first, second)
            is Array<*> -> intent.putExtra(first, second as Serializable)
            is ArrayList<*> -> intent.putExtra(first, second as Serializable)
            is BooleanArray -> intent.putExtra(first, second)
            is ByteArray -> intent.putExtra(first, second)
            is ShortArray -> intent.putExtra(first, second)
            is CharArray -> intent.putExtra(first, second)
            is IntArray -> intent.putExtra(first, second)
            is LongArray -> intent.putExtra(first, second)
            is FloatArray -> intent.putExtra(first, second)
            is DoubleArray -> intent.putExtra(first, second)
            is Bundle -> intent.putExtra(first, second)
            is Intent -> intent.putExtra(first, second as Parcelable)
            else -> Unit
        }
    }
    startActivity(intent)
}
