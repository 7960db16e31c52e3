/*
 * The about screen: onViewCreated fills the version rows, wires each row to opening an agreement
 * page in BaseWebKitActivity, a settings screen, the website or an update check, and builds a
 * footer whose two bracketed titles are clickable and theme-tinted. Long presses on tvItem3 and
 * tvItem5 go to AboutLongClickListener instances. The companion helpers and copyWebsite copy the
 * website row's text to the clipboard. Posting runnables goes through the shared main handler.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.ext.androidVersionSelf
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.update.clickCheckUpdate
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAboutLayoutBinding
import com.cydario.me.ui.activity.setting.InfoAndAuthActivity
import com.cydario.me.ui.activity.setting.UserInfoMenuActivity
import app.common2.HandlerPoster
import org.jetbrains.anko.startActivity

/**
 * @description   APP 关于
 */
@Route(path = "/mine/About")
class AboutActivity: BaseTitleActivity<ActivityAboutLayoutBinding, BaseViewModel>() {
    /**
     * Inflates with attachToParent true, so the screen's layout is added straight into the base
     * title activity's container.
     */
    override fun viewBindingContent() = ActivityAboutLayoutBinding.inflate(layoutInflater, vb.container, true)

    override fun createObserver() {

    }

    /**
     * postAtTime below posts through this shared main-thread handler.
     */
    override fun getHandler() = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.about_me))
        // The same version name feeds both rows: a formatted string here, and a "v" prefix below,
        // so "1.2.3" shows as "v1.2.3".
        vt.tvItem4.text = getString(R.string.version_text, AppUtils.getVersionName(this@AboutActivity))
        vt.tvVersion.text = "v".append(AppUtils.getVersionName(this@AboutActivity))
        vt.tvItem1.setOnClickDelayedListener {
            agreementPrivacy()
        }
        vt.tvItem2.setOnClickDelayedListener {
            agreementMember()
        }
        vt.tvItem6.setOnClickDelayedListener {
            thirdParty()
        }
        vt.tvUpdate.setOnClickListener {
            checkUpdate()
        }
        vt.tvItem3.setOnClickDelayedListener {
            AppUtils.openWebLink(this@AboutActivity, "http://www.company.example/")
        }

        // The second argument is 1 for tvItem3 and 0 for tvItem5.
        vt.tvItem3.setOnLongClickListener(AboutLongClickListener(this, 1))

        vt.tvItemUser.setOnClickDelayedListener {
            startActivity<UserInfoMenuActivity>()
        }
        vt.tvItemAuth.setOnClickDelayedListener {
            startActivity<InfoAndAuthActivity>()
        }

        vt.tvItem5.setOnLongClickListener(AboutLongClickListener(this, 0))

        val netPrivacyDesc =
            "《隐私政策》 《用户协议》\n客服电话：400 000 0000\nAPP备案号：蜀ICP备00000000号-1"
        val appNumberContent =  BaseR.color.themeColor

        val spannable = SpannableString(netPrivacyDesc)
        // The first 《 is at index 0 and the first 》 at 5, so the span covers [0, 6), exactly the
        // first bracketed title including both brackets.
        val priPolicyStart = netPrivacyDesc.indexOf("《", 0)
        val priPolicyEnd = netPrivacyDesc.indexOf("》", 0) + 1
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                agreementPrivacy()
            }
        }, priPolicyStart, priPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Searching from 6 skips the first title: the next 《 is at 7 and its 》 at 12, giving the
        // range [7, 13) for the second title.
        val complaintStart = netPrivacyDesc.indexOf("《", priPolicyEnd)
        val complaintEnd = netPrivacyDesc.indexOf("》", complaintStart) + 1
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                agreementMember()
            }
        }, complaintStart, complaintEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Each range gets its own ForegroundColorSpan instance, because passing a span object that
        // is already attached to setSpan again would move it rather than add a second copy.
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AboutActivity,
                    appNumberContent
                )
            ), priPolicyStart, priPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AboutActivity,
                    appNumberContent
                )
            ), complaintStart, complaintEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        vt.tvAppInfo1.text = spannable
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so
        // both titles would stay inert.
        vt.tvAppInfo1.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Plain posts go through postDelayed with zero delay, so they take the same path as delayed
     * posts.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    /**
     * Each runnable is tagged with this activity as its token on the main handler.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) = getHandler().postAtTime(runnable, this, uptimeMillis)

    /**
     * 隐私条例
     */
    private fun agreementPrivacy() {
        // All three agreement openers pass type "agreement" and differ only in the code value.
        startActivity<BaseWebKitActivity>(
            "type" to "agreement",
            "code" to "agreementPrivacy"
        )
    }

    /**
     * 用户条例
     */
    private fun agreementMember() {
        startActivity<BaseWebKitActivity>(
            "type" to "agreement",
            "code" to "agreementMember"
        )
    }

    /**
     * 第三方信息使用公共清单
     */
    private fun thirdParty() {
        startActivity<BaseWebKitActivity>(
            "type" to "agreement",
            "code" to "thirdparty"
        )
    }

    /**
     * 检查更新
     */
    private fun checkUpdate(){
        // The loading indicator stays up until clickCheckUpdate invokes its callback, which
        // dismisses it.
        showLoading()
        clickCheckUpdate(androidVersionSelf){
            dismissLoading()
        }
    }

    /**
     * Both helpers ignore the view and return copyWebsite's result, so either row's long press
     * copies the website row's text.
     */
    companion object {
        /** Long press on the website row: copies the website address. */
        @JvmStatic
        fun copyTextOnLongClick(activity: AboutActivity, view: View): Boolean = activity.copyWebsite()

        /** Long press on row 5: copies the website address too (the row shows none of its own). */
        @JvmStatic
        fun copyTextOnLongClickAlt(activity: AboutActivity, view: View): Boolean = activity.copyWebsite()
    }

    /**
     * Copies whatever text tvItem3 currently shows, then toasts. Returning true marks the long
     * press as consumed.
     */
    private fun copyWebsite(): Boolean {
        copyToClipboard(this, vt.tvItem3.text.toString())
        toast(getString(CommonR.string.copy_succ))
        return true
    }
}
