/*
 * Bottom popup that previews a group card attachment before it is given: it shows the card's
 * avatar, account, styled name and group count, and takes an optional message. Send passes the
 * typed text to callBack and closes the popup. Both Send and Cancel close through the overridden
 * dismiss, which first hides the keyboard.
 */
package com.cydario.main.ui.view

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.common.CommonUtils2
import com.velretia.socket.uikit.attachment.GroupCardAttachment
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

/**赠送名片弹框*/
class SendGroupCardDialog(
    context: Context,
    val att: GroupCardAttachment,
    val callBack: BaseCallBack
) : BottomPopupView(
    context
) {

    /**
     * The cast requires the popup to be created with an Activity context; any other Context throws
     * a ClassCastException here.
     */
    override fun dismiss() {
        AppUtils.hideInputMethod2(
            context as Activity,
            findViewById<EditText>(R.id.etContent)
        )
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_send_group_card_layout
    }

    override fun onCreate() {
        val etContent = findViewById<EditText>(R.id.etContent)
        findViewById<HeadImageView>(R.id.ivHead_send).run {
            loadHead(att.avatar, att.id)
        }

        findViewById<TextView>(R.id.tvAccount_send).let { tvAccount ->
            CommonUtils2.setConcatenatedText("ID:", att.account, tvAccount)

            findViewById<NameStyleTextView>(R.id.tvName_send).run {
                setText(att.name)
                // A missing beautifulNumber is passed as 0, and tvAccount is passed in the array
                // given to SpanTeamVo.obtain.
                setTeamLiangStyle(
                    SpanTeamVo.obtain(
                        att.id,
                        att.beautifulNumber ?: 0, 0, null, 0, arrayOf(
                            tvAccount
                        )
                    )
                )
            }

        }
        findViewById<TextView>(R.id.tvCount).run {
            text = att.groupCount.toString()

        }


        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener {
            // An empty field still triggers the callback, with an empty string.
            callBack.callBack(etContent.text.toString())
            dismiss()
        }

    }
}
