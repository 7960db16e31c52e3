/*
 * Provides a TextView that, when isClickLink is true, turns account numbers and web addresses in
 * its text into coloured, clickable spans. setText picks a base colour from isReceivedMessage, and
 * from the login user's bubble font colour for the user's own messages. It then rebuilds the text
 * through getSpanColor. getSpanColor runs the account matcher and then the link matcher on one
 * SpannableStringBuilder. A non-blank tag can override the colour of each match. When isClickLink
 * is false, the text is set unchanged.
 */
package com.cydario.main.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.XPopup
import com.cydario.baselib.R
import com.cydario.baselib.help.AifbdDoubleClickHelper
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.update.downloadApk
import com.cydario.main.ui.view.SreachUserDialog
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class LinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //是否属于接收的消息
    var isReceivedMessage = true
    /**
     * This must be true for setText to add any spans. When it is false, text passes straight to
     * the superclass.
     */
    var isClickLink = true //是否是可点击的textview  链接账号和网址
    private fun CharSequence.matchAccount(
        spanUser: SpannableStringBuilder,
        @ColorInt color: Int = R.color.themeColor.getKtxColor()
    ) {
        // 把消息中的账号变色，并可以点击跳转到用户详情
        val pattern = Pattern.compile("\\d{5,}")
        val matcher = pattern.matcher(this)
        var start: Int
        var end: Int
        while (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
            val accountId = matcher.group()
            if (end - start > 15) continue
            spanUser.setSpan(
                WeakReference(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The user search dialog opens only when
                        // AifbdDoubleClickHelper.isOnDoubleClick is false.
                        if (!AifbdDoubleClickHelper.isOnDoubleClick) {
                            XPopup.Builder(context).asCustom(SreachUserDialog(context,accountId)).show()
                        }
                    }
                }).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A non-blank tag that is not equal to the view's id must contain "#" to be parsed as
            // the colour. Otherwise no colour span is added. A null or blank tag, or one equal to
            // id, gets the passed colour.
            if (tag != null && tag.toString().isNotBlank()) {
                if (tag != id) {
                    if (tag.toString().contains("#")) spanUser.setSpan(
                        WeakReference(ForegroundColorSpan(
                            Color.parseColor(
                                tag.toString()
                            )
                        )).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else spanUser.setSpan(
                    WeakReference(ForegroundColorSpan(color)).get(),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else spanUser.setSpan(
                WeakReference(ForegroundColorSpan(color)).get(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 匹配网址超链接
     */
    private fun CharSequence.matchWebLink(
        spanUser: SpannableStringBuilder,
        @ColorInt color: Int
    ) {
        // A match needs one of the listed prefixes followed by URL characters. The dot after "www"
        // is unescaped, so it matches any character. The regex does not cover spaces and most
        // punctuation, so a match ends at the first such character.
        val pattern = Pattern.compile("(http://|https://|ftp://|www.)([a-zA-Z0-9./#$%&_+=~!]+)")
        val matcher = pattern.matcher(this)
        var start: Int
        var end: Int
        while (matcher.find()) {
            start = matcher.start()
            end = matcher.end()
            val url = matcher.group()
            spanUser.setSpan(WeakReference(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only links ending in "apk" and containing "haiou" in the user's own messages
                    // ask for confirmation. All other links, including other apk links, go to
                    // AppUtils.openWebLink.
                    if (url.endsWith("apk")) {
                        if (!isReceivedMessage && url.contains("haiou")) {
                            //弹框提示下载
                            context.showMessageDialog("您确定下载并安装这个apk吗？", object : ICustomDialog {
                                override fun cancel() {
                                }

                                // The cast requires the view's context to be an AppCompatActivity.
                                override fun confirm() {
                                    (context as AppCompatActivity).downloadApk(url)
                                }
                            })
                            return
                        }
                    }
                    AppUtils.openWebLink(context, url)

                }
            }).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (tag != null && tag.toString().isNotBlank()) {
                if (tag != id) {
                    // A tag without a valid colour string makes Color.parseColor throw.
                    // getSpanColor catches that, so the spans set before the failure stay in
                    // place.
                    if (tag.toString().contains("#")) spanUser.setSpan(
                        WeakReference(ForegroundColorSpan(
                            Color.parseColor(
                                tag.toString()
                            )
                        )).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else spanUser.setSpan(
                    WeakReference(ForegroundColorSpan(color)).get(),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else spanUser.setSpan(
                WeakReference(ForegroundColorSpan(color)).get(),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 给文本中的账号和网址设置颜色和点击事件
     */

    fun CharSequence.getSpanColor(
        @ColorInt color: Int
    ): SpannableStringBuilder {
        // Accounts are matched before links, so digits inside a URL get both an account span and a
        // link span.
        val spanUser = SpannableStringBuilder(this)
        try {
            matchAccount(spanUser, color)
            matchWebLink(spanUser, color)
        } catch (e: Exception) {
        }
        return spanUser
    }

    override fun setText(text: CharSequence, type: BufferType) {
        if (isClickLink) {
            //接收的消息使用主题色，自己的消息使用白色
            var color = if (isReceivedMessage) R.color.themeColor.getKtxColor() else R.color.white.getKtxColor()
            // Custom font colours are only considered when the tag is neither the view's id nor
            // "secretChat".
            if (tag != id && tag!="secretChat") {
                try {
                    val loginUser = loginUserInfo()
                    // The user's own message uses fontColor only when both bubbleUrl and fontColor
                    // are non-blank. An unparseable value is caught and leaves the default white.
                    if (!isReceivedMessage) {
                        //自己的消息设置了气泡样式时，使用设置的字体颜色
                        if (loginUser?.bubbleUrl?.isNotBlank() == true && loginUser?.fontColor?.isNotBlank() == true) {
                            color = Color.parseColor(loginUser?.fontColor)
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            super.setText(text.getSpanColor(color), type)
        } else {
            super.setText(text, type)
        }
    }
}
