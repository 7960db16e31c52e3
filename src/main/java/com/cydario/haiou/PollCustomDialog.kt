/*
 * A centered popup that shows a user-information protection notice and collects agree or disagree.
 * onCreate fills the title, the message and two buttons of the shared commonlib dialog layout. The
 * message text contains two 《…》 titles, and each becomes a theme-colored link that opens
 * BaseWebKitActivity with an agreement code. The buttons get PollCustomDialogClickListener tagged
 * 0 or 1. The companion functions close the popup and then pass the choice to the ICustomDialog
 * event.
 */
package com.cydario.haiou

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.dialog.ICustomDialog

class PollCustomDialog(
    context: Context,
    val event: ICustomDialog,
) : CenterPopupView(context) {
    /**
     * Every id looked up in onCreate must exist in this shared layout, because most of those
     * lookups are force-unwrapped with !!.
     */
    override fun getImplLayoutId(): Int = com.cydario.commonlib.R.layout.dialog_custom_layout

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate() {
        val contentView = findViewById<TextView>(com.cydario.commonlib.R.id.tvMessage)
        val textString = getString(com.cydario.login.R.string.user_login_pool_content)
        val spannableString = SpannableString(textString)
        // 找到"《"和"》"的位置
        val startIndex1 = textString.indexOf("《") + 1
        val endIndex1 = textString.indexOf("》")
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(context, BaseWebKitActivity::class.java)
                intent.putExtra("type", "agreement")
                intent.putExtra("code", "agreementMember")
                context.startActivity(intent)
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 再次查找下一个"《"和"》"，跳过第一对
        val startIndex2 = textString.indexOf("《", endIndex1) + 1
        val endIndex2 = textString.indexOf("》", startIndex2)
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(context, BaseWebKitActivity::class.java)
                intent.putExtra("type", "agreement")
                intent.putExtra("code", "agreementPrivacy")
                context.startActivity(intent)
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The same ranges get a theme color so each link looks distinct from the rest of the text.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, com.cydario.baselib.R.color.themeColor
                )
            ), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, com.cydario.baselib.R.color.themeColor
                )
            ), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentView.text = spannableString
        contentView.gravity = Gravity.LEFT
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the links do nothing.
        contentView.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(com.cydario.commonlib.R.id.easy_dialog_title_text_view)!!.text = "用户信息保护声明"
        val negativeBtn = findViewById<TextView>(com.cydario.commonlib.R.id.easy_dialog_negative_btn)
        val positiveBtn = findViewById<TextView>(com.cydario.commonlib.R.id.easy_dialog_positive_btn)
        val btnDivideView = findViewById<View>(com.cydario.commonlib.R.id.easy_dialog_btn_divide_view)
        // The divider and the negative button are made visible so both buttons show: 不同意
        // (disagree) is tagged 0 and 同意 (agree) is tagged 1.
        btnDivideView!!.visible()

            negativeBtn!!.visible()
            negativeBtn.text = "不同意"
            negativeBtn.setOnClickListener(PollCustomDialogClickListener(this, 0))

        positiveBtn!!.text = "同意"
        positiveBtn.setOnClickListener(PollCustomDialogClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onCancelClick(dialog: PollCustomDialog, view: View) {
            // The popup is dismissed before the event callback runs, in both handlers.
            dialog.dismiss()
            dialog.event.cancel()
        }

        @JvmStatic
        fun onConfirmClick(dialog: PollCustomDialog, view: View) {
            dialog.dismiss()
            dialog.event.confirm()
        }
    }
}
