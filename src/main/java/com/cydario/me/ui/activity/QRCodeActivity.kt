/*
 * Shows either the current user's QR code or a group's join QR code, chosen by whether the
 * "account" intent extra is non-empty. For a group, onBindViewModel loads the TeamModel off the
 * main thread, then fills the avatar and the view model's texts on the main thread and only then
 * calls showQrCode, so the team field is already set. For a user, the same fields come from
 * mViewModel.user and the code is drawn right away. showQrCode reads the team field to pick
 * between the user link and a seven-day group link.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.widget.TextView
import android.os.Handler
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.log.logv
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.me.R
import com.cydario.me.databinding.ActivityQrcodeBinding
import com.cydario.me.ui.viewmodule.QRCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 描述: 个人二维码展示页 | 合并个人和群二维码逻辑
 */
@Route(path = "/mine/Qr")
class QRCodeActivity : BaseDbActivity<QRCodeViewModel, ActivityQrcodeBinding>() {

    //群聊时
    private var team: TeamModel? = null

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun createObserver() {
    }

    override fun getLayoutId() = R.layout.activity_qrcode
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = getString(if (team != null) R.string.team_qr else R.string.mine_qr)
        setToolBar(options)
        toolbar?.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_normal))
        // Long-click is bound with whatever account the view model holds at this moment; in group
        // mode that value is assigned later inside the coroutine.
        findViewById<TextView>(R.id.tvUserNo).setLongClick(mViewModel.account)
    }

    override fun setStatus() {
        setStatusColor(com.cydario.commonlib.R.color.color_normal, false, 0.2f)
    }

    override fun onBindViewModel(binding: ActivityQrcodeBinding) {
        binding.setViewModel(mViewModel)
        mViewModel.binding = binding
        // A non-empty extra is treated as a group id and selects group mode; a missing extra
        // becomes the empty string and selects the personal page.
        val teamId = intent.getStringExtra("account") ?: ""
        if (!teamId.isEmptyBase()) {
            this.runInLifeCycleIO {
                team = GroupManager.getInstance().getByGroupId(teamId)
                withContext(Dispatchers.Main) {
                    // If no group is found, the texts stay unset and showQrCode still runs, taking
                    // the user-link branch because team is null.
                    team?.let {
                        mViewModel.account = it.groupNo
                        binding.headImage.loadAvatar(
                                dip2px( 68),
                                it.cover,
                                it.id
                        )
                        mViewModel.nickName.value = it.name
                        mViewModel.accountText.value =
                                getString(R.string.team_accoutn, it.groupNo)
                        findViewById<TextView>(R.id.tvUserNo).setOnClickListener { _ ->
                            copyToClipboard(it.groupNo)
                            toast("复制成功")
                        }
                    }
                    showQrCode(binding, teamId)
                }
            }
        } else {
            // A null user gives an empty account instead of failing.
            val userAccount = mViewModel.user?.account ?: ""
            mViewModel.account = userAccount
            //用户个人信息
            binding.headImage.loadAvatar(
                    mViewModel.user?.id,
                    dip2px( 68),
                    mViewModel.user?.pendantUrl,
                    mViewModel.user?.portrait
            )
            mViewModel.nickName.value = mViewModel.user?.showName
            mViewModel.accountText.value =
                    getString(com.cydario.commonlib.R.string.account_format, mViewModel.user?.account)
            mViewModel.infoText.value = "使用 海鸥APP 扫描二维码，添加好友"

            findViewById<TextView>(R.id.tvUserNo).setOnClickListener {
                copyToClipboard(mViewModel.user?.account ?: "")
                toast("复制成功")
            }
        }
        // Group mode draws the code from inside the coroutine, so only the personal page draws it
        // here.
        if (teamId.isEmptyBase()) showQrCode(binding, teamId)
    }

    //布局完成后再生成二维码
    private fun showQrCode(binding: ActivityQrcodeBinding, teamId: String) {
        // The posted block runs on the main thread, which the infoText value assignment inside it
        // needs.
        binding.headImage.post {
            val uid = com.cydario.commonlib.helper.ext.getUserId()
            val link = if (team == null) {
                AppConfig.geUserQrUrl(uid)
            } else {
                // Expiry is now plus 7 × 86,400 × 1000 = 604,800,000 ms; the same timestamp is
                // shown as month and day in the hint and passed into the link.
                val overtime = currentTimeMillis() + 1000L * 86400L * 7L
                val expireStr = DateUtils.dateString(overtime, "MM月dd日")
                mViewModel.infoText.value = "使用 海鸥APP 扫描二维码，加入群聊\n7天内(${expireStr}前)有效"
                AppConfig.getTeamQrUrl(teamId, uid, overtime)
            }
            link.logv()
            // The bitmap is a 222dp square, converted to pixels for the current screen density.
            val bitMap = CommonUtils.createQRCode(
                link, dp2px(222), dp2px(222)
            )
            binding.ivQrCode.setImageBitmap(bitMap)
        }
    }
}
