/*
 * Shows a full-screen popup that plays the opening animation for a blessing bag chat message and
 * lets the user claim it. onCreate fills the header from the ChatMessage and its
 * BlessingBagAttachment, then startAnim drops the bag in and chains into the looping glow and
 * pulse. A tap on the open button fetches the bag info and writes the server state back into the
 * message through updateMessage and updateMessageDb. If the bag can be claimed, the bag flips and
 * openBlessing calls the server, and startDetail then shows the amount, shows the "gone" panel or
 * launches BlessingBagDetailActivity. Animators are held in animatorList and animatorSet so
 * dismiss can cancel them before it runs funx once.
 */
package com.cydario.main.ui.activity.blessing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.helper.logger.toast
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * message must carry a BlessingBagAttachment, because onCreate casts to it without a check; funx
 * is run by dismiss and then cleared, so it fires at most once.
 */
class BelBagAnimDialog(
    context: Context,
    val message: ChatMessage,
    val isProtect: Boolean,
    var funx:(()->Unit)? = null
) : FullScreenPopupView(context) {

    /**
     * Each view is looked up on first access after the layout is inflated; the !! throws if the id
     * is absent from pop_bel_bag_anim_layout.
     */
    private val animLayout by lazy { findViewById<FrameLayout>(R.id.animLayout)!! }
    private val openAnimLayout by lazy { findViewById<FrameLayout>(R.id.openAnimLayout)!! }
    private val noGiveLayout by lazy { findViewById<FrameLayout>(R.id.noGiveLayout)!! }
    private val ivGuang by lazy { findViewById<ImageView>(R.id.ivGuang)!! }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.ivOpen)!! }
    private val tvMoney by lazy { findViewById<TextView>(R.id.tvMoney)!! }
    private val tvOk by lazy { findViewById<ImageView>(R.id.tvOk)!! }
    private val ivTopBg by lazy { findViewById<ImageView>(R.id.ivTopBg)!! }
    private val tvDeyTime by lazy { findViewById<TextView>(R.id.tvDeyTime)!! }
    private val tvDetail by lazy { findViewById<TextView>(R.id.tvDetail)!! }
    private val ivOpenBg by lazy { findViewById<ImageView>(R.id.ivOpenBg)!! }
    private val ivAvatar by lazy { findViewById<HeadImageView>(R.id.ivAvatar)!! }
    private val tvNickname by lazy { findViewById<TextView>(R.id.tvNickname)!! }
    private val tvContent by lazy { findViewById<TextView>(R.id.tvContent)!! }
    private val tvWay by lazy { findViewById<TextView>(R.id.tvWay)!! }

    /**
     * Holds animators weakly; an entry whose animator has been collected returns null from get()
     * and is skipped by the type checks in dismiss.
     */
    private val animatorList = ArrayList<WeakReference<Any>>()
    /**
     * Strong reference to the endless pulse on ivOpen, so dismiss can still cancel it.
     */
    internal var animatorSet: AnimatorSet? = null
    /**
     * Becomes true only after openBlessing succeeds; a later tap on ivOpen then skips the flip and
     * goes straight to startDetail.
     */
    internal var isOpen = false


    // Opens the detail page with the given extras and closes the dialog
    private fun openDetail(vararg pairs: Pair<String, Any?>) {
        // The first matching branch wins, so a String never reaches the CharSequence branch; a
        // null value or a type that matches no branch is left out of the intent.
        val intent = Intent(context, BlessingBagDetailActivity::class.java)
        pairs.forEach { (key, value) ->
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
            }
        }
        context.startActivity(intent)
        // Leaves the popup once the activity is started, which also cancels the animations and
        // runs funx.
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bel_bag_anim_layout
    }

    override fun onCreate() {
        super.onCreate()
        tvOk.setOnClickListener { dismiss() }
        // The detail link and the detail text both open the detail page with only the message id,
        // without the fetched info.
        tvDeyTime.setOnClickListener {
            openDetail(
                "msgId" to message.uuid
            )
        }
        tvDetail.setOnClickListener { openDetail("msgId" to message.uuid) }
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        ivGuang.layoutParams.apply {
            // Makes the glow wider than the screen by 300dp; e.g. a 1080px screen at density 3
            // gives 1080 + 900 = 1980px.
            width = screenWidth + dp2px(300)
        }
        // Only the sender of the bag sees the link to the claim details.
        if (message.fromAccount == ConfigOptions.loginId) {
            tvDeyTime.visible()
            tvDeyTime.text = "查看领取详情>"
        }
        val attachment = message.attachment as BlessingBagAttachment
        val isOlderThanHours = TimeFormatUtils.isOlderThanHours(12, message.time)
        ivAvatar.loadHead(message.fromHeader, message.fromAccount)
        tvNickname.text = message.fromNick.toProtect(isProtect)
        val giveState = attachment.giveState
        // A null or 1 state counts as still claimable, and only then can the age check hide the
        // open button.
        if (giveState == null || giveState == 1) {
            if (isOlderThanHours) {
                // The date shown is the message time plus 86,400,000 ms, formatted month-day; e.g.
                // a message sent on 03-10 shows 03-11.
                tvContent.text = "该福袋已于${DateUtils.dateString(message.time + 24 * 60 * 60 * 1000, "MM-dd")}过期"
                ivOpenBg.gone()
                ivOpen.gone()
            }

        }
        // sendType 1 swaps in the VIP header image.
        if (attachment.sendType == 1) {
            ivTopBg.setImageResource(R.mipmap.tc_give_top_vip)
        }

        // gear defaults to 1 for the SVIP rule and to 5 for the level rule; e.g. claimLimit 3 with
        // a null gear shows level 5, and any other claimLimit shows no text.
        tvWay.text = when (attachment.claimLimit) {
            1 -> "仅允许VIP及以上成员领取"
            2 -> "(仅允许SVIP(${(attachment.gear ?: 1)})及以上成员领取)"
            3 -> "(仅允许等级(${(attachment.gear ?: 5)}级)及以上成员领取)"
            else -> ""
        }


        ivOpen.setOnClickDelayedListener {
            // Taps do nothing unless the stored state is null or 1, matching the availability check above.
            if (attachment.giveState != null && attachment.giveState != 1) {
                return@setOnClickDelayedListener
            }
            // The loading dialog is dismissed on both the failure path and the success path.
            val dialog = context.createLoading()
            dialog.show()
            // A null blessingBagId is sent as an empty string.
            NIMClient.getBlessingInfo(hashMapOf("id" to (attachment.blessingBagId ?: ""), "msgId" to message.uuid), object : RequestCallback<BlessingInfo> {
              override fun onFailed(error: Int, msg: String) {
                dialog.dismiss()
                context.toast(msg)
              }
              override fun onSuccess(it: BlessingInfo) {
                // Runs before the branch below, so the stored state follows the server even when
                // nothing animates.
                updateMessage(it)
                if (!isOpen) {
                    val blessingBag = it.blessingBag
                    // The flip runs only when the bag is still available or this user already
                    // received a value; its end triggers openBlessing. Otherwise only the loading
                    // dialog closes.
                    if (blessingBag?.state == 1 || it.openValue > 0) {
                        rotateAnimHorizon()
                    }
                } else {
                    startDetail(it)
                }
                dialog.dismiss()
              }
            })
        }
        startAnim()
    }

    /**
     * Reached only from the end of the flip in rotateAnimHorizon; this cast is a safe cast, so a
     * different attachment type sends an empty id.
     */
    private fun openBlessing() {
        val loading = context.createLoading()
        loading.show()
        val attachment = message.attachment as? BlessingBagAttachment
        NIMClient.openBlessing(
            hashMapOf("id" to (attachment?.blessingBagId ?: ""), "msgId" to message.uuid)
        , object : RequestCallback<BlessingInfo> {
            override fun onFailed(error: Int, msg: String) {
                loading.dismiss()
                context.toast(msg)
            }
            override fun onSuccess(info: BlessingInfo) {
            loading.dismiss()
            // Set before startDetail, so any tap that follows takes the direct path in the ivOpen
            // listener.
            isOpen = true
            startDetail(info)
            }
        })
    }

    internal fun rotateAnimHorizon() {
        // Keyframes 1, 0, 1, 0, 1 over 300ms give two flips, each segment taking 300 / 4 = 75ms.
        val animator = ObjectAnimator.ofFloat(noGiveLayout, "scaleX", 1f, 0f, 1f,0f, 1f)
        animator.duration = 300 //animate duration in ms
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Android also calls onAnimationEnd after cancel(), so cancelling this animator
                // still reaches openBlessing; the same holds for the chained start in startAnim.
                openBlessing()
            }
        })
        animator.start()
        animatorList.add(WeakReference(animator))
    }
    private fun startAnim() {
        // Slides the closed bag down from 300dp above its place to its resting position.
        val animator = ObjectAnimator.ofFloat(noGiveLayout, "translationY", -1f * dp2px(300), 0f)
        animator.duration = 300// animate duration in ms
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // The looping glow and pulse start only once the drop-in finishes.
                startBigBagAnim()
            }
        })
        animator.start()
        animatorList.add(WeakReference(animator))
        // The glow grows from nothing to full size alongside the drop.
        val ax = ObjectAnimator.ofFloat(ivGuang, "scaleX", 0F, 1F)
        val ay = ObjectAnimator.ofFloat(ivGuang, "scaleY", 0F, 1F)
        AnimatorSet().apply {
            duration = 300
            play(ax).with(ay)
            start()
        }
        animatorList.add(WeakReference(animator))
    }

    private fun startBigBagAnim() {
        // One full turn every 600ms, repeated until cancelled.
        val animator = ObjectAnimator.ofFloat(ivGuang, "rotation", 0f, 360f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 600
        animator.start()
        animatorList.add(WeakReference(animator))

        // The open button grows to 1.2 times its size and back, once every 1800ms, without end.
        val animatorScaleX = ObjectAnimator.ofFloat(ivOpen, "scaleX", 1f, 1.2f, 1f)
        val animatorScaleY = ObjectAnimator.ofFloat(ivOpen, "scaleY", 1f, 1.2f, 1f)

        animatorScaleX.repeatCount = ObjectAnimator.INFINITE // 无限重复
        animatorScaleY.repeatCount = ObjectAnimator.INFINITE

        // Kept in the field rather than in animatorList; dismiss cancels both.
        animatorSet = AnimatorSet().apply {
            duration = 1800
            play(animatorScaleX).with(animatorScaleY) // 确保同时变大变小
        }

        animatorSet?.start()
    }

    internal fun startDetail(info: BlessingInfo?) {
        // A null info does nothing. A positive openValue shows the formatted amount; state 2 shows
        // the "gone" panel; any other case opens the detail page with the info and message id.
        info?.apply {
            if (openValue > 0) {
                tvMoney.text = NumberFormatUtils.formatAmount(info.openValue)
                startGiveSuccAnim()
            } else {
                if (info.blessingBag?.state == 2) {
                    startGiveOverAnim(2)
                    return
                }
                openDetail(
                    "info" to info, "msgId" to message.uuid
                )
            }
        }
    }

    /**
     * giveState 3 shows the expired text and any other value the "all claimed" text, in 48dp type
     * on the ended header, then the same slide-in as a win.
     */
    internal fun startGiveOverAnim(giveState: Int) {
        tvDeyTime.gone()
        tvMoney.text = if (giveState == 3) "已过期" else "已抢完"
        ivTopBg.setImageResource(R.mipmap.tx_gived_end)
        tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48f)
        startGiveSuccAnim()
    }

    private fun startGiveSuccAnim() {
        // Swaps the closed bag for the result layout and slides it up from 200dp below over
        // 1500ms.
        tvDeyTime.gone()
        noGiveLayout.gone()
        animLayout.visible()
        val animator = ObjectAnimator.ofFloat(openAnimLayout, "translationY", 1f * dp2px(200), 0f)
        animator.duration = 1500
        animator.start()
        animatorList.add(WeakReference(animator))
    }

    /**
     * Maps the server result onto the stored state: the bag state, 2 when it is missing, or 4 when
     * openValue is positive. E.g. stored 1, server 2, openValue 0 stores 2; stored 4 with
     * openValue 5 gives 4 again, so nothing is written.
     */
    internal fun updateMessage(info: BlessingInfo) {
        try {
            val attachment = message.attachment as BlessingBagAttachment
            // Nothing is written when the stored state already matches the server's and this user
            // has received nothing (a received value stores 4 below).
            if (attachment.giveState != null && attachment.giveState == info.blessingBag?.state && info.openValue <= 0) return

            // Enables the popup under the same condition that triggers the flip in the ivOpen
            // listener.
            isEnabled = info.blessingBag?.state == 1 || info.openValue > 0
            var state = info.blessingBag?.state ?: 2
            if (info.openValue > 0) {
                state = 4
            }
            // Writes only on a real change, so the database and the message-state listeners are
            // not touched when the state is unchanged.
            if (attachment.giveState == null || state != attachment.giveState) {
                attachment.giveState = state
                updateMessageDb(attachment)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the message successful, saves the attachment JSON by session and uuid, and notifies
     * listeners in a lifecycle IO coroutine only when the context is an AppCompatActivity.
     */
    internal fun updateMessageDb(attachment: BlessingBagAttachment) {
        message.attachment = attachment
        message.messageState = MsgStatusEnum.success.status
        MsgManager.instance.updateMessageContent(
            message.sessionId, attachment.toJson(), message.uuid
        )
        (context as? AppCompatActivity)?.apply {
            runInLifeCycleIO {
                MsgManager.instance.notifyMessageStateChange(message)
            }
        }

    }
    override fun dismiss() {
        // Cancels the tracked animators before the popup is torn down; a failure during cancelling
        // is swallowed.
        try {
            animatorList.forEach {
                val animator = it.get()
                if (animator is AnimatorSet) {
                    animator.cancel()
                }
                if (animator is ObjectAnimator) animator.cancel()
            }
            animatorSet?.cancel()
            animatorSet = null
        } catch (e: Exception) {

        }finally {
            // In finally, so funx runs even if a cancel throws; clearing it keeps a second dismiss
            // from calling it again.
            funx?.invoke()
            funx = null
        }
        super.dismiss()

    }

}
