/*
 * Shows a centered popup for the coupon, coin or growth-value attachment of a chat message and
 * lets the user claim it or, for VIP coupons, use it. onCreate fills the icon and texts from the
 * attachment type, and updateViewState then sets the button from giveState, expiry and message
 * direction. A tap goes to give (one-to-one), getImageCaptcha (group) or use. Their results pass
 * through applyGiveResult or use's callback into updateMsgState, which writes the new state onto
 * the attachment, sends a cloned copy for one-to-one claims, saves the attachment JSON and reports
 * to callBack. The giveState field and the attachment's giveState are kept equal by
 * updateMsgState, and mDisposable holds the pending save until onDismiss disposes it.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velretia.socket.http.RequestCallback
import com.velretia.socket.thread.rxSubToUI
import com.velretia.socket.uikit.attachment.BaseCouponAttachment
import com.velretia.socket.uikit.attachment.CionRedPacketAttachment
import com.velretia.socket.uikit.attachment.CouponAttachment
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isGiveCouponExpired
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.R

import io.reactivex.rxjava3.disposables.Disposable

/**
 * message must carry the attachment being shown; isMemberSelfMute blocks claiming; callBack
 * receives each new giveState, but only when it differs from the attachment's previous one.
 */
class GiveCouponPop(
    context: Context,
    val message: IMMessage,
    val isMemberSelfMute: Boolean,
    val callBack: BaseCallBack
) : CenterPopupView(context) {


    /**
     * These lazy lookups find their views only on first access, so they must not be read before
     * the layout is inflated, that is before onCreate.
     */
    private val ivIcon by lazy { findViewById<ImageView>(R.id.ivIcon) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }
    private val tvCardName by lazy { findViewById<TextView>(R.id.tvCardName) }
    private val tvGive by lazy { findViewById<TextView>(R.id.tvGive) }

    /**
     * Values as the code treats them: 1 allows claiming, 0 shows claimed, 2 shows returned, 3
     * shows used; onCreate overwrites it from the attachment.
     */
    private var giveState: Int = 1
    /**
     * Computed once from the message time, so the flag does not change while the popup stays open,
     * even if the limit passes meanwhile.
     */
    private val isExpired: Boolean by lazy {
        isGiveCouponExpired(message.time)
    }
    /**
     * Null when the attachment is not a BaseCouponAttachment, in which case onCreate closes the
     * popup before touching any other view.
     */
    internal val att: BaseCouponAttachment? by lazy {
        message.attachment as? BaseCouponAttachment
    }
    /**
     * Only the latest save subscription is kept; each updateMsgState call replaces it.
     */
    private var mDisposable: Disposable? = null

    override fun getImplLayoutId(): Int = R.layout.pop_give_coupon_layout

    override fun onCreate() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Nothing below may run without an attachment, since every branch reads its fields.
        if (att == null) {
            dismiss()
            return
        }
        // A missing state on the attachment is treated as 1, so such coupons start out claimable.
        giveState = att?.giveState ?: 1
        // Only CouponAttachment and CionRedPacketAttachment are handled; any other subclass keeps
        // the name, status and icon from the layout.
        when (att) {
            is CouponAttachment -> {
                (att as CouponAttachment).apply {
                    // Branches are tried top to bottom, so a type equal to an earlier constant
                    // wins over the isVip test; an unmatched type leaves the layout's texts and
                    // icon.
                    when {
                        type == CouponType.EXP.type -> {
                            // The name is built from parValue through
                            // NumberFormatUtils.formatNumber, and mark is ignored here and in the
                            // ONLY branch, while the other branches prefer mark over the fixed
                            // name.
                            tvCardName.text = "${NumberFormatUtils.formatNumber(parValue)}经验值券"
                            tvStatus.text = "此券可增加等级经验值"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg)
                        }

                        type == CouponType.LIANG_USER.type -> {
                            tvCardName.text = mark ?: "靓号券"
                            tvStatus.text = "此券可换取靓号"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg2)
                        }

                        type == CouponType.LIANG_SERVICE.type -> {
                            tvCardName.text = mark ?: "靓号服务券"
                            tvStatus.text = "此券可换取靓号服务"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg4)
                        }

                        CouponType.isVip(type) -> {
                            tvCardName.text = mark ?: "会员券"
                            tvStatus.text = "此券可换取会员"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg5)
                        }

                        type == CouponType.DISCOUNT.type -> {
                            tvCardName.text = mark ?: "折扣券"
                            tvStatus.text = "此券可享受折扣"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg7)
                        }

                        type == CouponType.LIANG_GROUP.type -> {
                            tvCardName.text = mark ?: "群靓号券"
                            tvStatus.text = "此券可兑换群靓号"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg8)
                        }

                        type == CouponType.LIANG_GROUP_SERVICE.type -> {
                            tvCardName.text = mark ?: "群靓号服务券"
                            tvStatus.text = "此券可兑换群靓号服务"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg9)
                        }

                        type == CouponType.ONLY.type -> {
                            tvCardName.text = "唯名卡"
                            tvStatus.text = "此券可兑换唯一昵称"
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg10)

                        }

                        type == CouponType.GROUP_HOUSE.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg11)
                            tvCardName.text = mark ?: "群管家券"
                            tvStatus.text = "此券可兑换群管家权限"
                        }

                        type == CouponType.EXPOSURE.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg12)
                            tvCardName.text = mark ?: "个人曝光卡"
                            tvStatus.text = "此券可增加账号曝光度"
                        }

                        type == CouponType.GROUP_ACTIVE.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg13)
                            tvCardName.text = mark ?: "群活跃点卡"
                            tvStatus.text = "此券可增加群活跃点"
                        }

                        type == CouponType.GROUP_RECOMMEND.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg14)
                            tvCardName.text = mark ?: CouponType.GROUP_RECOMMEND.value
                            tvStatus.text = "此券可增加群曝光度"
                        }

                        type == CouponType.GROUP_EXPANSION.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg15)
                            tvCardName.text = mark ?: CouponType.GROUP_EXPANSION.value
                            tvStatus.text = "此券可增加群容量"
                        }

                        type == CouponType.LEVEL.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg16)
                            tvCardName.text = mark ?: CouponType.LEVEL.value
                            tvStatus.text = "此券可增加等级"
                        }

                        type == CouponType.GOODS.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_cost_bg)
                            tvCardName.text = mark ?: "话费券"
                            tvStatus.text = "此券可兑换话费"
                        }

                        type == CouponType.CHANGE_BIND.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg17)
                            tvCardName.text = mark ?: CouponType.CHANGE_BIND.value
                            tvStatus.text = "此券可修改手机号/实名"
                        }

                        type == CouponType.UNBIND.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg18)
                            tvCardName.text = mark ?: CouponType.UNBIND.value
                            tvStatus.text = "此券可解绑实名认证"
                        }

                        type == CouponType.TASK.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg19)
                            tvCardName.text = mark ?: CouponType.TASK.value
                            tvStatus.text = "此券可自动完成任务"
                        }

                        type == CouponType.DYNAMIC_EXPOSURE.type -> {
                            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg20)
                            tvCardName.text = mark ?: CouponType.DYNAMIC_EXPOSURE.value
                            tvStatus.text = "此券可提升动态曝光度"
                        }
                    }
                }
            }

            is CionRedPacketAttachment -> {
                (att as CionRedPacketAttachment).apply {
                    // A vipGrowthValue message also changes the popup title; every other message
                    // type is shown as a coin amount built from coinNum.
                    if (message.msgType == MsgTypeEnum.vipGrowthValue) {
                        tvCardName.text = "${NumberFormatUtils.formatNumber(coinNum)}会员成长值"
                        ivIcon.setImageResource(R.drawable.main_select_coupon_chat_interg)
                        tvStatus.text = "此券可增加成长值，不可转赠"
                        findViewById<TextView>(R.id.tvTitle).text = "会员成长值"
                    } else {
                        tvCardName.text = "${NumberFormatUtils.formatNumber(coinNum)}鸥币"
                        ivIcon.setImageResource(R.drawable.main_select_coupon_chat_coin)
                        tvStatus.text = "此券可增加鸥币"
                    }
                }

            }
        }
        // Must come after giveState was copied from the attachment, since every branch there
        // depends on it.
        updateViewState()
        // Claiming needs isGive and no expiry, then is refused for a muted member; group messages
        // go through giveGroup with the session id. Otherwise a usable VIP coupon asks for
        // confirmation first, and any other tap only closes the popup.
        tvGive.setOnClickListener {
            if (isGive() && !isExpired) {
                if (isMemberSelfMute) {
                    toast("您已被禁言,无法领取")
                    return@setOnClickListener
                }
                if (message.isTeam) {
                    getImageCaptcha()
                } else {
                    give()
                }
            } else {
                if (isUse()) {
                    context.showMessageDialog("您确定使用该卡券吗？", object : ICustomDialog {
                        override fun confirm() {
                        use()
                        }
                        override fun cancel() {}
                    })
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * True for an incoming message or any group message while the state is 1; an outgoing
     * one-to-one message is never claimable, even at state 1.
     */
    private fun isGive(): Boolean {
        return ((message.directMethod == MsgDirectionEnum.In || message.isTeam) && giveState == 1)
    }

    /**
     * Only an incoming, claimed (0) VIP coupon can be used, and then only if the logged-in user's
     * autoReceiveCardVoucher is not 1. A missing user or setting counts as usable. Example:
     * autoReceiveCardVoucher 1 gives false, so updateViewState falls through to the claimed text.
     */
    private fun isUse(): Boolean {
        val isGive = (message.directMethod == MsgDirectionEnum.In && giveState == 0)
        val isUse = isGive && att is CouponAttachment && CouponType.isVip((att as CouponAttachment).type)
        if (isUse) {
            loginUserInfo().let {
                if (it == null) {
                    return true
                }
                if (it.setting == null) {
                    return true
                }
                return it.setting?.autoReceiveCardVoucher != 1
            }
        }
        return false
    }

    /**
     * Does nothing without an attachment; msgType must be non-null here, and a null coupon id is
     * sent as an empty string.
     */
    private fun give() {
        att?.let {
            GiveCouponManager.give(
                context = context,
                msgType = message.msgType!!,
                id = it.id ?: "",
                msgId = message.uuid
            ) { code, msg ->
                applyGiveResult(code, msg)
            }
        }
    }

    /**
     * Group claim: passes the coupon id (empty if null), the message uuid and the session id, and
     * turns a null result message into an empty string for applyGiveResult.
     */
    private fun getImageCaptcha() {
        GiveCouponManager.giveGroup(
            context,
            att?.id ?: "", message.uuid, message.sessionId
        ) { code, msg ->
            applyGiveResult(code, msg ?: "")
        }
    }

    /**
     * On code 0 a non-empty msg replaces the attachment id before marking it claimed. Failures are
     * sorted by text in msg, group checks first. Example: a group "手速慢了" reply still stores state
     * 0 through the default giveState but sends no copy, while a reply containing "过期" stores 2
     * (returned). Any other text falls to showTipDialog.
     */
    private fun applyGiveResult(code: Int, msg: String) {
        if (code == 0) {
            if (!msg.isEmptyBase()) {
                att?.id = msg
            }
            updateMsgState(att, 0)
        } else {
            if (message.isTeam && msg.contains("抢完了")) {
                context.toast("已被领取")
                updateMsgState(att, 0)
                dismiss()
            } else if (message.isTeam && msg.contains("手速慢了")) {
                updateMsgState(att, 1)
            } else if (msg.contains("退回") || msg.contains("超时") || msg.contains("过期")) {
                updateMsgState(att, 1, 2)
            } else {
                showTipDialog()
            }
        }
    }


    /**
     * state only decides whether a one-to-one message copy is sent (0 sends it), while giveState
     * is the value stored. Example: use() passes (1, 3), so no copy is sent, the state moves to 3,
     * callBack gets 3 and the save runs.
     */
    private fun updateMsgState(attachment: BaseCouponAttachment?, state: Int, giveState: Int = 0) {
        val oldType = attachment?.giveState
        attachment?.giveState = giveState

        this.giveState = giveState
        message.attachment = attachment
        //群优惠券的领取状态改变本地显示状态
        if (!message.isTeam) {
            if (state == 0) {
                // For one-to-one messages the message must be a ChatMessage. The clone has its
                // cache, index and status reset to sending, so it goes out as a new outgoing
                // message rather than an edit of the old one.
                val giveCouponTip = (message as ChatMessage).clone()
                giveCouponTip.clearCache()
                giveCouponTip.index = null
                giveCouponTip.msgStatus = MsgStatusEnum.sending
                MsgManager.getInstance().addExtend(giveCouponTip)
                giveCouponTip.chatId = message.sessionId
                MsgManager.getInstance().sendMessage(message.sessionId, giveCouponTip)
            }
        }
        // The copy above has already been sent by now; an unchanged state only skips the callback
        // and the save, while a null previous state counts as changed.
        if (oldType != null && oldType == giveState) {
            return
        }
        callBack.callBack(giveState)
        // Saves the attachment JSON under the message uuid, then closes the popup unless it shows
        // a VIP coupon, which instead redraws so the use or used button can appear. A non-coupon
        // attachment passes -1 to isVip.
        mDisposable = rxSubToUI({
            MsgManager.getInstance()
                .updateMessageContent(message.sessionId, attachment?.toJson() ?: "", message.uuid)
        }) {
            if (!CouponType.isVip((att as? CouponAttachment)?.type ?: -1)) {
                dismiss()
            } else {
                updateViewState()
            }
        }


    }

    /**
     * Order sets priority: used, then returned or expired, then usable, then claimed, then
     * claimable, else the button is hidden. Example: an expired message with state 0 shows the
     * returned text, not claimed. Only the used and usable branches make the button visible again.
     */
    private fun updateViewState() {
        when {
            (giveState == 3) -> {
                tvGive.text = "该卡券已使用"
                tvCardName.isEnabled = false
                tvStatus.isEnabled = false
                ivIcon.isEnabled = false
                tvGive.isEnabled = false
                tvGive.visible()
            }

            (giveState == 2 || isExpired) -> {
                tvGive.text = "已原路退回"
                tvCardName.isEnabled = false
                tvStatus.isEnabled = false
                ivIcon.isEnabled = false
                tvGive.isEnabled = false
            }

            isUse() -> {
                tvGive.visible()
                tvGive.text = "立即使用"
                tvCardName.isEnabled = true
                tvStatus.isEnabled = true
                ivIcon.isEnabled = true
            }

            giveState == 0 -> {
                tvGive.text = "已领取"
                tvCardName.isEnabled = false
                tvStatus.isEnabled = false
                ivIcon.isEnabled = false
                tvGive.isEnabled = false
            }

            isGive() -> {
                tvCardName.isEnabled = true
                tvStatus.isEnabled = true
                ivIcon.isEnabled = true
                tvGive.text = R.string.give_coupon_btn.getString()
            }

            else -> {
                tvCardName.isEnabled = true
                tvStatus.isEnabled = true
                ivIcon.isEnabled = true
                tvGive.gone()
            }
        }
    }

    /**
     * Sends the coupon id as text; only code 0 leads to the update, and only when the context is
     * an AppCompatActivity, since the update runs in that activity's lifecycle IO scope.
     */
    internal fun use() {

        val mMap = hashMapOf(
            "id" to "${att?.id}"
        )
        GiveCouponManager.use(context, mMap) { code: Int ->
            if (code == 0) {
                (context as? AppCompatActivity)?.let {
                    it.runInLifeCycleIO {
                        updateMsgState(att, 1, 3)
                    }
                }
            }
        }

    }

    /**
     * Disposing stops a pending save from calling dismiss or updateViewState after the popup is
     * gone; a subscription that has already finished is kept as is.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable?.dispose()
                mDisposable = null
            }
        }
    }

    // Marks the coupon as returned when the server reports state 1 and the message is older than 12 hours
    private fun showTipDialog() {
        // Only a CouponAttachment is checked, and a failed request changes nothing, so in those
        // cases the popup stays as it was.
        val attachment = message.attachment
        if (attachment is CouponAttachment) {
            val mMap = hashMapOf(
                "id" to "${attachment.id}"
            )
            NIMClient.getVoucherState(mMap, object : RequestCallback<Int> {
                override fun onFailed(error: Int, msg: String) {
                }

                override fun onSuccess(state: Int) {
                    // Both conditions are needed; a state-1 reply for a message newer than 12
                    // hours leaves the coupon state unchanged.
                    val isOlder = TimeFormatUtils.isOlderThanHours(12, message.time)
                    if (state == 1 && isOlder) {
                        updateMsgState(attachment, 1, 2)
                    }
                }

            })
        }
    }


}
