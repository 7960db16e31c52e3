/*
 * Shows a verified user's name and ID number and lets them unbind or rebind, which needs a voucher
 * card. The record comes either from the intent or from the view model's getRealNameAuth, and both
 * paths end in setIdCard. Picking unbind or rebind in a sheet sets clickType and asks the view
 * model for a voucher. The observer then opens the coupon list for that type or offers a way to
 * get the card. Because request and result share clickType, it must be set before voucher is
 * called.
 */
package com.cydario.me.ui.activity.setting.security

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.cydario.baselib.other.hideIdCard
import com.cydario.baselib.other.hideStr
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.enums.CouponType.CHANGE_BIND
import com.cydario.commonlib.uikit.enums.CouponType.UNBIND
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.ui.activity.notice.NoticeIntentHelper
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.databinding.ActivityRealNameFinishLayoutBinding
import com.cydario.me.model.RealNameVo
import com.cydario.me.ui.activity.aty.LotteryWelfareActivity
import com.cydario.me.ui.viewmodule.RealNameViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Desc: 实名认证完成界面
 */
class RealNameFinishActivity : BaseTitleActivity<ActivityRealNameFinishLayoutBinding, RealNameViewModel>() {
    /**
     * Remembers which action the pending voucher request was for; the observer reads it when the
     * result arrives.
     */
    private var clickType: CouponType = UNBIND

    override fun viewBindingContent(): ActivityRealNameFinishLayoutBinding =
        ActivityRealNameFinishLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // With a "model" extra the verified data arrives in the intent, so the login user is
        // marked verified and stored, and no fetch is made; without it the record is requested
        // from the view model.
        if (intent.hasExtra("model")) {
            loginUserInfo()?.apply {
                realName = 1
                updateUserInfo()
            }

            // From API 33 the record is read through NoticeIntentHelper; older versions cast the
            // serializable extra, giving null when it is not a RealNameVo.
            val realName = if (Build.VERSION.SDK_INT >= 33) {
                NoticeIntentHelper.getRealNameVo(intent)
            } else {
                intent.getSerializableExtra("model") as? RealNameVo
            } as RealNameVo?
            realName?.apply {
                setIdCard(this)
            }
        } else {
            mViewModel.getRealNameAuth()
        }

        vt.tvUnBind.doClick {
            // unBind maps sheet result 1 (换绑) to CHANGE_BIND and any other index to UNBIND.
            showSheetDialog(mutableListOf("解绑实名认证", "换绑实名认证"), object : BaseCallBack {
                override fun callBack(a: Any) {
                    // A result that is not an Int becomes null, so no voucher request is made.
                    this@RealNameFinishActivity.unBind((a as? Int))
                }
            })
        }

    }

    private fun setIdCard(realNameVo: RealNameVo) {
        // Falls back to userName when userRealName is null; if both are null the view text is
        // cleared.
        vt.tvName.text = (realNameVo.userRealName ?: realNameVo.userName)?.hideStr()
        vt.tvIdCard.text = realNameVo.idCardNumber?.hideIdCard()
    }

    /**
     * Example: type 1 gives CHANGE_BIND, while 0 or any other number gives UNBIND; only a null
     * type skips the request.
     */
    private fun unBind(type: Int?) {
        if (type != null) {
            clickType = when (type) {
                1 -> CHANGE_BIND

                else -> {
                    UNBIND
                }
            }
            mViewModel.voucher(clickType)
        }
    }

    override fun createObserver() {
        // Each state field is checked on its own, so one state carrying several non-null fields
        // runs every matching branch.
        mViewModel.uiState.observe(this) {
            // Only shows the loader; each result branch below dismisses it.
            if (it.showProgress)
                showLoading()

            it.voucher?.apply {
                dismissLoading()
                // True means a card is available, so the coupon list opens filtered by clickType;
                // false explains how to obtain one.
                if (this)
                    ARouter.getInstance().build("/mine/couponList").withSerializable("type", clickType).navigation()
                else {
                    showMessageDialog(
                        when (clickType) {
                            CHANGE_BIND -> "您当前暂无换绑卡，需通过鸥币抽奖次数兑换获得该卡券。"
                            else -> "您当前暂无解绑卡，需通过鸥币抽奖次数兑换或福利中心做任务获得该卡券。"
                        },
                        if (clickType == CHANGE_BIND) "获取换绑卡" else "获取解绑卡",
                        true,
                        object : ICustomDialog {
                            override fun confirm() {
                                // Rebinding cards come from the lottery screen opened with type 1;
                                // unbinding cards lead to the sign-in centre route.
                                if (clickType == CHANGE_BIND) {
                                    val intent = Intent(this@RealNameFinishActivity, LotteryWelfareActivity::class.java)
                                    intent.putExtra("type", 1)
                                    this@RealNameFinishActivity.startActivity(intent)
                                } else {
                                    RouteNavigator.navigate("/main/SignCenter")
                                }
                            }

                            override fun cancel() {
                            }
                        }
                    )
                }
            }

            it.getRealNameAuth?.apply {
                dismissLoading()
                setIdCard(this)
            }
            // Errors hide the loader and show the message as a toast.
            it.showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }
}
