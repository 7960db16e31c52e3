/*
 * Shows a blessing bag carried by an IM message as a full-screen popup and lets the user open it.
 * onCreate sizes the card, picks cover images, colours and texts from the BlessingBagAttachment,
 * and wires the open button. A tap asks for a password when bagType is 2, then flips the open
 * button for 400 ms. Only after that does it call the server. On success it syncs the bag state
 * into the message, splits the card apart for 700 ms, and then opens the detail screen and
 * dismisses itself.
 */
package com.cydario.main.ui.view.give

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.help.getScreenWidth
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.ui.activity.blessing.BlessingBagDetailActivity
import com.cydario.main.widget.FlipAnimation
import java.io.Serializable

/**
 * Popup for one message: msg supplies the attachment, sender and uuid; isProtect is passed to
 * toProtect for the sender's nickname; callBack receives the synced give state from updateMessage.
 */
class GiveBlessingBagPop(
    context: Context,
    val msg: IMMessage,
    val isProtect: Boolean,
    val callBack: BaseCallBack
) : FullScreenPopupView(context) {


    /**
     * Sends the open request for this bag and, on success, starts the split animation on the three
     * given views; pwd is present only for password bags.
     */
    private fun openBlessing(
        viewTop: View,
        viewBottom: View,
        contentLayout: View,
        pwd: String? = null
    ) {
        // The loading dialog is dismissed in both callbacks, so every answer from the server
        // closes it.
        val loadingDialog = context.createLoading()
        loadingDialog.show()
        val attachment = msg.attachment as? BlessingBagAttachment
        val blessingBagId = attachment?.blessingBagId
        // A missing bag id is sent as an empty "id" rather than left out.
        val map = hashMapOf<String, String>("id" to (blessingBagId ?: ""), "msgId" to msg.uuid.toString())
        pwd?.let {
            // The password itself is never sent; the code passes it through MD5Base.md5 and sends
            // the result as receiveCode.
            map["receiveCode"] = MD5Base.md5(it)
        }
        NIMClient.openBlessing(map, object : RequestCallback<BlessingInfo> {

            override fun onSuccess(data: BlessingInfo) {
                data?.also {
                    loadingDialog.dismiss()
                    // The message state is synced before the animation starts, so it is already
                    // saved when the detail screen opens.
                    updateMessage(it)
                    // Clears any Y rotation left on the content layout before it is shown and
                    // scaled.
                    contentLayout.rotationY = 0f
                    contentLayout.visible()
                    startOpen(it, viewTop, viewBottom, contentLayout)
                }
            }

            override fun onFailed(code: Int, msg: String) {
                loadingDialog.dismiss()
                // Inside this callback msg is the server's error text, which shadows the IMMessage
                // field of the same name.
                if (attachment != null && code == 1 && (msg.contains("被领完") || msg.contains("领过"))) {
                    // Only the server's answer that the bag is used up or already claimed marks it
                    // as state 2, stores that in the message, and shows the "snatched out" text.
                    // Any other failure shows its message and leaves the bag to be opened again.
                    attachment.giveState = 2
                    updateMessageDb(attachment)
                    // giveState was just set to 2, so this shows the snatched-out text, hides the
                    // open button and shows the detail link, because the state is above 1.
                    setFinishView(attachment.giveState ?: 1)
                } else {
                    context.toast(msg)
                }
            }

        })
    }

    /***
     * 翻转动画显示红包内容。
     */
    internal fun rotateAnimHorizon(
        ivOpen: View, viewTop: View, viewBottom: View,
        contentLayout: View, pwd: String? = null
    ) {
        // The flip pivots on the centre of the open button, using its size as already laid out.
        val centerX = ivOpen.width / 2.0f
        val centerY = ivOpen.height / 2.0f
        val rotationAnim = FlipAnimation(centerX, centerY)
        rotationAnim.duration = 400
        rotationAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The request is sent only when the flip ends, so opening always takes at least
                // 400 ms before the network call.
                openBlessing(viewTop, viewBottom, contentLayout, pwd)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        ivOpen.startAnimation(rotationAnim)
    }

    /**
     * 设置福袋状态
     */
    internal fun setFinishView(state: Int, expiresTime: Long? = null) {
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val ivOpen = findViewById<ImageView>(R.id.ivOpen)
        // State 3 shows the expiry date as MM-dd from expiresTime, where null becomes 0. Every
        // other state shows the snatched-out text.
        tvContent.text =
            if (state == 3) "该福袋已于${DateUtils.dateString(expiresTime ?: 0L, "MM-dd")}过期" else "来晚一步，抢完啦～"
        ivOpen.gone()
        // The detail link appears when the viewer is the sender or the state is above 1. Otherwise
        // it is made invisible, which keeps its layout space.
        showLookDetail(if (msg.fromAccount == ConfigOptions.loginId || state > 1) true else false)
    }

    private fun showLookDetail(isShow: Boolean) {
        val tvLookDetail = findViewById<TextView>(R.id.tvLookDetail)
        if (isShow) {
            tvLookDetail.visible()
            // Passes null, so the detail screen gets only msgId and no "info" extra.
            tvLookDetail.setOnClickListener { startDetail(null) }
        } else {
            tvLookDetail.invisible()
        }
    }

    /***
     * 跳转红包详情。
     */
    private fun startDetail(info: BlessingInfo?) {
        // Each value goes into the intent under the branch of its runtime type; null matches no
        // type and falls to else, so it is left out.
        val params = arrayListOf<Pair<String, Any?>>("info" to info, "msgId" to msg.uuid)
        val intent = Intent(context, BlessingBagDetailActivity::class.java)
        // 按值的实际类型放入 extra，null 值不放
        for ((key, value) in params) {
            // Branches are checked in order and the first match wins, so a String never reaches
            // CharSequence, and a value that is both Serializable and Parcelable is stored as
            // Serializable.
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
                else -> Unit
            }
        }
        context.startActivity(intent)
        // The popup closes as soon as the detail screen is started.
        dismiss()
    }

    /**
     * 开红包动画
     */
    fun startOpen(model: BlessingInfo, viewTop: View, viewBottom: View, contentLayout: View) {
        val ivClose = findViewById<View>(R.id.ivClose)
        // The close button is hidden for the whole split so the popup cannot be dismissed
        // mid-animation.
        ivClose.gone()

        // The top half slides up by twice its height: a 300 px top ends at -600 px, while the
        // bottom half moves down by the same rule.
        val moveTop =
            ObjectAnimator.ofFloat(viewTop, "translationY", 0f, -viewTop.height * 2f)
        val moveBottom =
            ObjectAnimator.ofFloat(viewBottom, "translationY", 0f, viewBottom.height * 2f)
        val scaleXa = ObjectAnimator.ofFloat(viewTop, "ScaleX", 1f, 2f)
        val scaleYa = ObjectAnimator.ofFloat(viewTop, "ScaleY", 1f, 2f)
        val scaleXaBottom = ObjectAnimator.ofFloat(viewBottom, "ScaleX", 1f, 2f)
        val scaleYaBottom = ObjectAnimator.ofFloat(viewBottom, "ScaleY", 1f, 2f)

        // The content layout only grows to double size; it does not move.
        val scaleXaCoutent = ObjectAnimator.ofFloat(contentLayout, "ScaleX", 1f, 2f)
        val scaleYaContent = ObjectAnimator.ofFloat(contentLayout, "ScaleY", 1f, 2f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            moveTop, moveBottom,
            scaleXa, scaleYa,
            scaleXaBottom, scaleYaBottom,
            scaleXaCoutent, scaleYaContent
        )
        // All eight animators share this 700 ms and start together.
        animatorSet.duration = 700
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The detail screen receives the server's BlessingInfo only once the split has
                // finished.
                startDetail(model)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Merges the server's answer into the attachment, saves it when it changed and reports the
     * result through callBack.
     */
    internal fun updateMessage(info: BlessingInfo) {
        try {
            // If the attachment is not a BlessingBagAttachment, the cast throws, the catch
            // swallows it, and nothing is updated.
            val attachment = msg.attachment as BlessingBagAttachment
            // Nothing changes when the stored state already equals the server state and this user
            // has received nothing. In that case isEnabled is left as is and callBack is not called.
            if (attachment.giveState != null && attachment.giveState == info.blessingBag?.state && info.openValue <= 0) {
                return
            }
            // The popup stays enabled while the server state is 1 or this user has received
            // something; a null server state counts as 0 here.
            isEnabled = (info.blessingBag?.state ?: 0) == 1 || info.openValue > 0
            // A null server state becomes 1, and any positive openValue overrides it with 4. For
            // example, server state 2 with openValue 5 gives 4.
            var state = info.blessingBag?.state ?: 1
            if (info.openValue > 0) {
                state = 4
            }
            // The database is written only when the state really changed.
            if (attachment.giveState != state) {
                attachment.giveState = state
                updateMessageDb(attachment)
            }
            // giveState was set to a non-null state above, so callBack always fires once the early
            // return is passed.
            attachment.giveState?.let { callBack.callBack(it) }

        } catch (e: Exception) {

        }
    }

    internal fun updateMessageDb(attachment: BlessingBagAttachment) {
        // Stores the attachment's JSON back into the message found by its session id and uuid.
        MsgManager.getInstance().updateMessageContent(msg.sessionId, attachment.toJson(), msg.uuid)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_give_blessing_bag_layout
    }

    override fun onCreate() {
        super.onCreate()
        val ivHeader = findViewById<HeadImageView>(R.id.ivHeader)
        val tvNickname = findViewById<TextView>(R.id.tvNickname)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val tvWay = findViewById<TextView>(R.id.tvWay)//领取方式
        val ivOpen = findViewById<ImageView>(R.id.ivOpen)
        val viewTop = findViewById<FrameLayout>(R.id.viewTop)
        val viewBottom = findViewById<LinearLayout>(R.id.viewBottom)
        val contentLayout = findViewById<FrameLayout>(R.id.contentLayout)

        val ivCoverBg = findViewById<HioImageView>(R.id.ivCoverBg)
        val ivCoverBottomBg = findViewById<ImageView>(R.id.ivCoverBottomBg)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        val attachment = msg.attachment as BlessingBagAttachment
        // The card is the screen width minus 100 dp, and its height is width / 0.69. For example,
        // 980 px wide gives 1420 px tall.
        val contentWidth = getScreenWidth() - dp2px(100)
        //设置容器的宽高
        val layoutParams = contentLayout.layoutParams
        layoutParams.width = contentWidth
        layoutParams.height = (contentWidth / 0.69f).toInt()
        contentLayout.layoutParams = layoutParams

        val width = contentWidth
        //封面自适应
        val ratio = if (attachment.bagType == 2) 0.82 else 0.88
        val coverBgHeight = (width / ratio).toInt()
        val coverParams = ivCoverBg.layoutParams
        coverParams.width = width
        coverParams.height = coverBgHeight + dip2px(11)
        ivCoverBg.layoutParams = coverParams

        // A null giveState counts as 1, the open state, and shows the bag's mark text. Any other
        // value goes to the finished view with the stored expiry time.
        when (attachment.giveState ?: 1) {
            1 -> { //已开始
                tvContent.text = attachment.mark
            }
            else -> { //已经过期、已被抢完
                setFinishView(attachment.giveState ?: 1, attachment.expiresTime)

            }
        }
        //发送者自己，进来显示查看详情
        showLookDetail(if (msg.fromAccount == ConfigOptions.loginId) true else false)
        //福袋封面图
        val coverUrl = attachment.coverUrl
        // A cover URL wins; without one, password bags use the password cover and open images, and
        // other bags use the default cover.
        if (!coverUrl.isEmptyBase()) {
            ivCoverBg.loadNormal(coverUrl, null)
        } else {
            if (attachment.bagType == 2) {
                ivCoverBg.setBackgroundResource(R.mipmap.blessing_bag_pwd)
                ivOpen.setBackgroundResource(R.mipmap.blessing_bag_open_pwd)
            } else {
                ivCoverBg.setBackgroundResource(R.mipmap.blessing_bag_def)
            }
        }
        when {
            // bagType 2 is checked first, so password bags ignore bottomUrl and color and always
            // use the password colour set.
            attachment.bagType == 2 -> {//口令福袋
                ivOpen.setBackgroundResource(R.mipmap.blessing_bag_open_pwd)
                ivCoverBottomBg.setImageResource(R.mipmap.blessing_bag_bottom_pwd)
                //口令字体样式
                val pwdColor = getKtxColor(R.color.bag_pwd_color)
                tvNickname.setTextColor(pwdColor)
                tvContent.setTextColor(pwdColor)
                tvWay.setTextColor(pwdColor)
                findViewById<TextView>(R.id.tvLookDetail).setTextColor(getKtxColor(com.cydario.baselib.R.color.white))
            }
            !attachment.bottomUrl.isEmptyBase() -> {//福袋封面底部背景图
                ivOpen.setBackgroundResource(R.mipmap.blessing_bag_open)
                ivCoverBottomBg.loadNormal(attachment.bottomUrl, null)
                // 文字颜色
                if (!attachment.color.isEmptyBase() && attachment.color!!.contains("#")) {
                    val color = Color.parseColor(attachment.color)
                    tvContent.setTextColor(color)
                }
            }
            else -> {
                tvContent.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ee4646))
                ivOpen.setBackgroundResource(R.mipmap.blessing_bag_open)
                ivCoverBottomBg.setBackgroundResource(R.mipmap.blessing_bag_bottom)
            }

        }
        val fromAccount = msg.fromAccount
        val fromHeader = msg.fromHeader
        ivHeader.loadAvatar(dp2px(24), fromHeader, fromAccount)
        val nickname = msg.fromNick.toProtect(isProtect)
        // Names longer than 8 characters are cut to their first 8 and followed by "...". A
        // 10-character name therefore loses its last two characters.
        if (nickname.length > 8) {
            tvNickname.setText(nickname.substring(0, 8).append("...发的福袋"))
        } else {
            tvNickname.setText(nickname.append("发的福袋"))
        }
        // claimLimit 1 needs VIP, 2 needs SVIP at gear (default 1), and 3 needs the level gear
        // (default 5). Any other value shows no restriction text.
        tvWay.text = when (attachment.claimLimit) {
            1 -> "仅允许VIP及以上成员领取"
            2 -> "(仅允许SVIP(${attachment.gear ?: 1})及以上成员领取)"
            3 -> "(仅允许等级(${attachment.gear ?: 5}级)及以上成员领取)"
            else -> {
                ""
            }
        }

        // Taps do nothing unless isOpenBag() allows it. Password bags first show
        // InputBagPasswordPop and start the flip with the entered password.
        ivOpen.setOnClickListener {
            if (attachment.isOpenBag()) {
                if (attachment.bagType == 2) {//口令福袋
                    XPopup.Builder(context)
                        .asCustom(InputBagPasswordPop(context, false) { pwd ->
                            //执行拆红包
                            rotateAnimHorizon(ivOpen, viewTop, viewBottom, contentLayout, pwd)
                        })
                        .show()
                } else {
                    rotateAnimHorizon(ivOpen, viewTop, viewBottom, contentLayout)
                }
            }
        }
    }

}
