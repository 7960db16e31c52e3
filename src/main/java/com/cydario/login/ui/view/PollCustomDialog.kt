/*
 * Shows a centred popup that asks the user to accept or decline a notice whose text holds two
 * bracketed agreement links that can be tapped. onCreate builds the message from a string
 * resource, makes each link open a web activity with its own code, and sets the title and button
 * labels. Each button closes the popup and then reports the choice to the supplied ICustomDialog.
 */
package com.cydario.login.ui.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.login.R

class PollCustomDialog(context: Context, val event: ICustomDialog) : CenterPopupView(context) {
    /**
     * The inflated layout must supply the message, title, button and divider ids that onCreate
     * looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_layout
    }

    override fun onCreate() {

        val tv = findViewById<TextView>(R.id.tvMessage)
        val userAgreement = getString(R.string.user_login_pool_content)

        //Create SpannableString
        val spanString = SpannableString(userAgreement)
        // Each span covers only the text between a 《 and the next 》, with the brackets left out.
        // In "Read 《A》 and 《B》", the first span runs from 6 to 7 and covers A.
        val firstIndex0 = userAgreement.indexOf("《", 0) + 1
        val firstIndex1 = userAgreement.indexOf("》", 0)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Both links open the same web activity, and only the code extra tells it which
                // agreement to load.
                val intent = Intent(context, BaseWebKitActivity::class.java)
                intent.putExtra("type", "agreement")
                intent.putExtra("code", "agreementMember")
                context.startActivity(intent)
            }
        }, firstIndex0, firstIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The search starts at the first closing bracket, so it finds the second pair; in the same
        // example it gives 14 to 15 for B. The resource must contain two such pairs, because a
        // missing bracket yields -1 and setSpan rejects that range.
        val secondIndex0 = userAgreement.indexOf("《", firstIndex1) + 1
        val secondIndex1 = userAgreement.indexOf("》", secondIndex0)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, BaseWebKitActivity::class.java)
                intent.putExtra("type", "agreement")
                intent.putExtra("code", "agreementPrivacy")
                context.startActivity(intent)
            }
        }, secondIndex0, secondIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The colour spans reuse the clickable ranges, so only the linked text takes the theme
        // colour.
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
            firstIndex0,
            firstIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
            secondIndex0,
            secondIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Assign the spanString to TextView
        tv.text = spanString;
        // The text is aligned left. The link movement method set below is what lets the
        // ClickableSpans receive taps.
        tv.gravity = Gravity.LEFT;

        // Make the TextView as hyperlink text
        tv.movementMethod = LinkMovementMethod.getInstance();


        // The title and button labels are set in code and replace whatever the layout holds.
        val tvTitle = findViewById<TextView>(R.id.easy_dialog_title_text_view)
        tvTitle.text = "用户信息保护声明";
        val tvCancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val tvConfirm = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        val line = findViewById<View>(R.id.easy_dialog_btn_divide_view)
        // The divider and negative button are made visible here, so this dialog always shows both
        // choices.
        line.visible()
        tvCancel.visible()
        tvCancel.text = "不同意"
        // Each button dismisses the popup before it notifies event, so the callback runs after the
        // dialog has begun closing.
        tvCancel.setOnClickListener {
            dismiss()
            event.cancel()
        }
        tvConfirm.text = "同意"
        tvConfirm.setOnClickListener {
            dismiss()
            event.confirm()
        }
    }
}
