/*
 * Collects a real name and an ID card number and sends them to RealNameViewModel.realNameVerify.
 * In verify mode the request goes out at once; in unbind mode it goes out after a confirmation
 * dialog and also carries a voucher id. The intent extras "type" and "id" are read once and decide
 * both the request built on click and what happens when the view model reports success. The click
 * handler only sends requests, while createObserver turns uiState into loading, error toasts and
 * the follow-up navigation.
 */
package com.cydario.me.ui.activity.setting.security

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityUnbindRealLayoutBinding
import com.cydario.me.ui.viewmodule.RealNameViewModel

//解绑实名认证
class UnBindRealNameActivity : BaseTitleActivity<ActivityUnbindRealLayoutBinding, RealNameViewModel>() {

    /**
     * Read lazily from the intent extra "id"; it is null when the extra is absent.
     */
    private val couponId: String? by lazy { intent.getStringExtra("id") }

    /**
     * Any value other than 1 takes the unbind path with the dialog, since the click handler tests
     * only for 1.
     */
    private val type by lazy { intent.getIntExtra("type", 0) } // 0 解绑  1验证

    override fun viewBindingContent(): ActivityUnbindRealLayoutBinding {
        // The true flag attaches the inflated content to vb.container, so it sits inside the base
        // title layout.
        return ActivityUnbindRealLayoutBinding.inflate(layoutInflater, vb.container, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("解绑实名认证")
        vt.tvCommit.doClick {
            val name = vt.etName.text.toString()
            // An empty field stops the click with a toast before any request. The name is checked
            // first, so if both fields are empty only the name prompt shows.
            if (name.isEmptyBase()) {
                toast("请填写真实姓名")
                return@doClick
            }

            val person = vt.etCard.text.toString()
            if (person.isEmptyBase()) {
                toast("请填写身份证号")
                return@doClick
            }

            if (type == 1) {
                mViewModel.realNameVerify(
                    hashMapOf(
                        "idCardNumber" to person,
                        "userRealName" to name
                    )
                )
            } else {
                showMessageDialog("确定使用‘解绑卡’解绑当前帐号的实名认证吗？", object : ICustomDialog {
                    // Cancelling does nothing; only confirm sends the request.
                    override fun cancel() {
                    }

                    override fun confirm() {
                        mViewModel.realNameVerify(
                            hashMapOf(
                                "idCardNumber" to person,
                                "userRealName" to name,
                                "cardVoucherId" to couponId.toString()
                            )
                        )
                    }
                })
            }


        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { state ->
            if (state.showProgress)
                // Loading is shown here and dismissed only when a success or error state arrives.
                showLoading()

            if (state.realNameVerify) {
                dismissLoading()

                // Only the unbind flow clears the realName flag, in memory and stored, and posts
                // LIANG_EXCHENG_SUCC with an empty payload, so listeners react to the event, not
                // its value.
                if (type == 0) {
                    toast("解绑成功")
                    LiveEventBus.get<String>("LIANG_EXCHENG_SUCC")
                        .post("")
                    loginUserInfo()?.apply { realName = 0 }?.updateUserInfo()
                }

                // After success in either mode, RealNameAuthActivity opens and this screen
                // finishes. Only verify mode forwards the voucher id, and only when it is present.
                if (type == 0) {
                    startActivity(Intent(this, RealNameAuthActivity::class.java))
                } else {
                    startActivity(Intent(this, RealNameAuthActivity::class.java).also {
                        couponId?.let { id -> it.putExtra("id", id) }
                    })
                }

                finish()
            }

            // An error clears the loading indicator and shows the message text, leaving the
            // entered fields in place for another try.
            state.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }
}
