/*
 * Builds and shows popup dialogs with the XPopup library. It has one centered confirm/cancel popup
 * class and a set of Context extension functions. Each function configures an XPopup.Builder,
 * wraps either CustomDialog, BottomTipDialog or AddGroupTipDialog, and shows it. Button taps
 * dismiss the popup first and then report to an optional ICustomDialog through confirm() or
 * cancel(). showMessageDialog routes to the bottom-sheet form whenever a cancel button is
 * requested and uses the centered CustomDialog only when it is not; every VIP helper navigates to
 * "/mine/Vip" on confirm.
 */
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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.getDayNum
import com.cydario.main.ui.viewmodel.RouteNavigator

/**
 * Centered popup that shows message with an OK button and, when isCancel is true, a cancel button.
 * okText and isCancel are read only in onCreate, so assigning them after the popup has been
 * created changes nothing on screen.
 */
@SuppressLint("ViewConstructor")
class CustomDialog(
    context: Context, val message: CharSequence, val event: ICustomDialog? = null,
    var okText: String = getString(R.string.ok),
    var isCancel: Boolean = true
) :
    CenterPopupView(context) {
    /**
     * The layout must contain tvMessage and the three easy_dialog_* ids, because onCreate looks
     * them up and uses them without null checks.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_custom_layout

    override fun onCreate() {
        // The agreement title is checked before the growth-rules title, so a message containing
        // both gets a link only on the agreement. Only the first occurrence is linked. For
        // example, "请阅读《用户协议》" gives index 3 and end 3 + 6 = 9.
        findViewById<TextView>(R.id.tvMessage).let {
            it.text = message
            if (message.contains("《用户协议》")) {
                val str = "《用户协议》"
                val index = message.indexOf(str, 0)
                // The click opens BaseWebKitActivity with the string extras type and code, through
                // the private startActivity helper below.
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
            // Only when the OK text is exactly "去授权" is the message left-aligned and vertically
            // centered; otherwise the layout's own gravity stays.
            if (okText == "去授权") it.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        val tvCancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val tvOK = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        val viewLine = findViewById<View>(R.id.easy_dialog_btn_divide_view)
        // With a cancel button, the divider is visible only outside night mode. Without one, only
        // the divider is hidden, and the cancel button keeps whatever visibility the layout gives
        // it.
        if (isCancel) {
            viewLine.setKtxVisible(!AppUtils2.isNightMode(context))
            tvCancel.visible()
            // Dismiss runs before the callback. When event is null, a tap only closes the popup.
            tvCancel.setOnClickListener {
                this.dismiss()
                event?.cancel()
            }
        } else {
            viewLine.gone()
        }
        tvOK.text = okText
        // The OK text turns red only when it equals the localized delete string.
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
        // The first matching branch wins, so a String uses the String overload rather than the
        // CharSequence one. A null value or an unlisted type falls to else and adds no extra.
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

/**
 * Bottom tip promoting two-way message recall. Back closes it, but a touch outside does not.
 * Confirm opens the VIP page and cancel does nothing beyond the popup's own dismissal.
 */
fun Context.showVipWithdraw(){
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .autoDismiss(true)
        .autoOpenSoftInput(false)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(false)
        .asCustom(
            BottomTipDialog(
                this,
                "聊天记录一键双向撤，同时删除你和对方设备上的所有聊天记录，撤回数据多次覆盖删除，不可恢复。",
                object : ICustomDialog {
                    override fun confirm() {
                        RouteNavigator.navigate("/mine/Vip")
                    }

                    override fun cancel() {
                    }
                }, "开通VIP", "双向撤回消息"
                , true, "取消"
            )
        )
        .show()

}

fun Context.showOpenVipDialog(type:Int=1):BasePopupView{
    // Type 2 and type 3 pick the two svip tips. Any other value, including the default 1, picks
    // the plain VIP tip.
    val vipMsg = getString(when(type){
        2 -> R.string.svip_privilege_tip
        3 -> R.string.svip_black_privilege_tip
        else -> R.string.vip_privilege_tip
    })
    return showOpenVipDialog(vipMsg)
}
/**
 * Both back and outside touch are disabled, so only the dialog's own button closes it. Unlike the
 * other builders here, isDestroyOnDismiss is not set.
 */
fun Context.showFreezeDialog(msg: CharSequence, mICustomDialog: ICustomDialog) {
    XPopup.Builder(this)
        .autoDismiss(true)
        .autoOpenSoftInput(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(
            BottomTipDialog(
                this,
                msg,
                mICustomDialog, getString(com.luck.picture.lib.R.string.ps_know)
                , getString(R.string.base_dialog_msg_title)
                , false
            )
        )
        .show()
}
/**
 * Passes isCancel = true, so this always ends in showMessageBottomDialog with the default title
 * and back-dismiss allowed.
 */
fun Context.showMessageDialog(msg: CharSequence, event: ICustomDialog?): BasePopupView {
    return showMessageDialog(msg, getString(R.string.ok), true, event)
}
/**
 * 显示普通弹框
 *
 * @param msg  弹框主体消息
 * @param event true 确定 ,false 取消
 * @param okText 确定按钮文本
 * @param isCancel 是否显示
 * @param isBack 点击空白处是否能够取消
 */
fun Context.showMessageDialog(
    msg: CharSequence,
    okText:String,
    isCancel: Boolean,
    event: ICustomDialog?,
    isBack:Boolean=true,
): BasePopupView {
    // When isCancel is true, the bottom sheet is used and isBack is forwarded. When it is false,
    // the centered CustomDialog is capped at 70% of screen width, e.g. 1080 px gives 756, and it
    // is built with isCancel false, so it shows no cancel button.
    return if (isCancel) {
        showMessageBottomDialog(msg, okText, event,isBack)
    } else {
        XPopup.Builder(this)
            .maxWidth((getScreenWidth() * 0.7).toInt()) //最大宽度为屏幕宽度的 70%
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(isBack)
            .dismissOnTouchOutside(false)
            .asCustom(
                CustomDialog(
                    this,
                    msg,
                    event
                    ,okText,isCancel
                )
            ).show()
    }
}
/**
 * A null title falls back to the same default title that the parameter defaults to, so passing
 * null and omitting the argument give the same result.
 */
fun Context.showMessageBottomDialog(
    msg: CharSequence,
    okText: String,
    event: ICustomDialog?,
    isBack: Boolean=true,
    title: String?=getString(R.string.base_dialog_msg_title)
): BasePopupView {
    return XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .autoDismiss(true)
        .autoOpenSoftInput(false)
        .hasStatusBar(true) //是否包含状态栏
        .enableDrag(true) //是否启用拖动，默认true
        .dismissOnBackPressed(isBack)
        .dismissOnTouchOutside(false)
        .asCustom(
            BottomTipDialog(
                this,
                msg,
                event, okText
                , title ?: getString(R.string.base_dialog_msg_title)
            )
        )
        .show()
}
/**
 * Same builder setup as showMessageBottomDialog, additionally forwarding isCancel and cancelText
 * to BottomTipDialog.
 */
fun Context.showMessageBottomDialogCancel(
    msg: CharSequence,
    okText: String,
    event: ICustomDialog?,
    isBack: Boolean=true,
    isCancel: Boolean=true,
    title: String?=getString(R.string.base_dialog_msg_title),
    cancelText: String?=null
): BasePopupView {
    return XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .autoDismiss(true)
        .autoOpenSoftInput(false)
        .hasStatusBar(true) //是否包含状态栏
        .enableDrag(true) //是否启用拖动，默认true
        .dismissOnBackPressed(isBack)
        .dismissOnTouchOutside(false)
        .asCustom(
            BottomTipDialog(
                this,
                msg,
                event, okText
                , title ?: getString(R.string.base_dialog_msg_title)
                ,isCancel,cancelText
            )
        )
        .show()
}

/**
 * Calls showMessageDialog with isCancel true, so this is the bottom-sheet form. Confirm navigates
 * to "/mine/Vip", and cancel has no extra action.
 */
fun Context.showOpenVipDialog(msg:String,okText:String=getString(R.string.go_activate)):BasePopupView{
    return showMessageDialog(msg, okText, true, object : ICustomDialog {
        override fun confirm() {
            RouteNavigator.navigate("/mine/Vip")
        }

        override fun cancel() {
        }
    })
}
fun Context.showNewUserDialog():BasePopupView{
    // Fills the reg_time_mod format string with the value of getDayNum before showing it as a VIP
    // prompt.
    return showOpenVipDialog(getString(R.string.reg_time_mod).format(getDayNum()),getString(R.string.go_activate))
}
/**
 * Back and outside touch are both disabled, so the popup closes only through the controls inside
 * AddGroupTipDialog.
 */
fun Context.showAddGroupDialog(){
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .autoDismiss(true)
        .autoOpenSoftInput(false)
        .hasStatusBar(true) //是否包含状态栏
        .enableDrag(true) //是否启用拖动，默认true
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(
            AddGroupTipDialog(
                this
            )
        )
        .show()
}
