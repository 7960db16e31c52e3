/*
 * Shows a bottom sheet for a batch coupon pack received in chat, listing its coupons and letting
 * the receiver claim them all at once. The claim state lives in giveState, seeded in onCreate from
 * the message's CouponPackAttachment. The Give button calls NIMClient, whose GiveCardPackCallback
 * reports back through updateMsgState. That method stores the state, refreshes the view, may
 * resend the message and persists the attachment, keeping a Disposable that onDismiss cancels.
 */
package com.cydario.main.ui.view.give

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.thread.rxSubToUI
import com.velretia.socket.uikit.attachment.BaseCouponAttachment
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.createLoading
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isGiveCouponExpired
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.R
import io.reactivex.rxjava3.disposables.Disposable

class GivePackCouponPop(
    context: Context,
    val list: List<UserCoupon>,
    val message: IMMessage,
    val callBack: BaseCallBack,
) : BottomPopupView(context) {

    // 0 claimed, 1 not claimed yet, 2 returned / timed out, 3 expired
    internal var giveState = 1
    /**
     * Null when the message carries another attachment type; claims then send a null
     * identification, and the callback skips every state update.
     */
    internal val att by lazy { message.attachment as? CouponPackAttachment }

    private val tvUse by lazy { findViewById<TextView>(R.id.tvUse) }
    private val tvGive by lazy { findViewById<TextView>(R.id.tvGive) }
    private val tvCancel by lazy { findViewById<TextView>(R.id.tvCancel) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val bottomLayout by lazy { findViewById<View>(R.id.bottomLayout) }
    private val adapter by lazy {
        GivePackCouponAdapter(
            this,
            R.layout.item_coupon_pack_layout,
            list.toMutableList()
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_give_pack_coupon_layout
    }

    override fun onCreate() {
        giveState = att?.giveState ?: 1
        setTitle()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        val expired = isGiveCouponExpired(message.time)
        // Only incoming, unexpired messages get action buttons; outgoing or expired ones hide the
        // whole bottom bar.
        if (message.directMethod != MsgDirectionEnum.Out && !expired) {
            if (giveState != 0 && giveState != 3) {
                tvGive.setOnClickListener { giveCardPack() }
            } else {
                tvUse.visible()
                tvCancel.gone()
                tvGive.gone()
                tvGive.isEnabled = false
            }
            tvCancel.setOnClickListener { dismiss() }
            tvUse.setOnClickListener {
                if (giveState == 0) {
                    ARouter.getInstance().build("/mine/Coupon").navigation()
                    dismiss()
                }
            }
        } else {
            // Expiry turns an unclaimed pack into state 3 for display only: it is set after the
            // title and before the adapter binds, so rows show used images while the attachment
            // keeps its stored state.
            if (expired && giveState == 1) {
                giveState = 3
            }
            bottomLayout.gone()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private var mDisposable: Disposable? = null
    override fun onDismiss() {
        super.onDismiss()
        if (mDisposable?.isDisposed == false) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    private fun giveCardPack() {
        val loadingPopupView = context.createLoading(null, true)
        loadingPopupView.show()
        NIMClient.giveCardPack(att?.identification, GiveCardPackCallback(loadingPopupView, this))
    }

    private fun setTitle() {
        if (giveState == 0) {
            tvTitle.text = "已批量领取卡券(${list.size}张)"
        } else {
            tvTitle.text = "批量领取卡券(${list.size}张)"
        }
    }

    /**
     * state only decides whether a copy is sent; giveState is the claim state stored on the
     * attachment and the popup and, if it changed, in the message database.
     */
    internal fun updateMsgState(
        attachment: BaseCouponAttachment,
        state: Int,
        giveState: Int = 0
    ) {
        val oldState = attachment.giveState
        attachment.giveState = giveState
        this.giveState = giveState
        setTitle()
        adapter.notifyDataSetChanged()
        message.attachment = attachment
        // state 0 sends a copy of the updated message to the chat
        if (!message.isTeam && state == 0) {
            // The clone has its cached data and index cleared and is marked sending before
            // MsgManager extends and sends it.
            val message = (message as ChatMessage).clone()
            message.clearCache()
            message.index = null
            message.msgStatus = MsgStatusEnum.sending
            MsgManager.getInstance().addExtend(message)
            // Here message names the clone, so the original's session id is read through the
            // qualified this.
            message.chatId = this@GivePackCouponPop.message.sessionId
            MsgManager.getInstance().sendMessage(message.chatId, message)
        }
        // An unchanged state skips the caller callback, the stored-content update and the button
        // change.
        if (oldState != giveState) {
            callBack.callBack(giveState)
            // The first block rewrites the stored message content, found by session and uuid, with
            // the attachment JSON; the second then shows the Use button for a claim or hides the
            // bottom bar for any other state.
            mDisposable = rxSubToUI<Unit>({
                MsgManager.getInstance().updateMessageContent(
                    message.sessionId,
                    attachment.toJson(),
                    message.uuid
                )
            }, {
                if (this@GivePackCouponPop.giveState == 0) {
                    tvUse.visible()
                    tvCancel.gone()
                    tvGive.gone()
                    tvGive.isEnabled = false
                } else {
                    bottomLayout.gone()
                }
            })
        }
    }
}
