/*
 * Shows the signed-in user's VIP grade page. It seeds the view model with any members passed in
 * the intent, then requests grade info and an HTML rules page, and renders whatever the view
 * model's uiState delivers. Three inputs style the header: the cached login user (applied at
 * once), a refreshed user from the server (saved back, then re-applied) and the grade-info JSON
 * (points, next threshold, expiry flags, progress). A payment-success bus event fetches the user
 * and grade info again, so the page updates after a purchase. Points and expiry text are kept in
 * fields so that click handlers can pass them on.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R.color
import com.cydario.commonlib.business.getVipDefIconId
import com.cydario.commonlib.business.loadVipIcon
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.dialog.GetHtmlCallback
import com.cydario.me.R
import com.cydario.me.databinding.ActivityVipGradeLayoutBinding
import com.cydario.me.model.VipMember
import com.cydario.me.ui.viewmodule.VipViewModel
import com.cydario.me.view.VipGradePop
import app.common2.HandlerPoster
import viewhelper.ViewHelper

/**
 * ARouter path that other modules use to open this screen.
 */
@Route(path = "/mine/vipGrade")
class VipGradeActivity: BaseVBActivity<ActivityVipGradeLayoutBinding,VipViewModel>()  {

    /**
     * Lazy, so the string resource is read on first use inside an observer rather than at
     * construction.
     */
    private val label by lazy { getString(R.string.itegral_value_label) }
    /**
     * Latest points value from the grade info. It stays 0.0 until that response arrives, so an
     * earlier tap on the points area passes 0.0 to the points page.
     */
    private var integral:Double  = 0.0
    /**
     * Formatted expiry date. It stays empty if the response has no vipTime, and the popup text
     * then has nothing where the date goes.
     */
    private var vipTimeContent = ""

    /**
     * Each field of a uiState emission is handled on its own, so one emission can end loading,
     * restyle the header and show an error together.
     */
    override fun createObserver() {
        // After a payment, user and grade info are fetched again and the view model's dialog is
        // closed. The new data comes back through the uiState observer below.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) {
            mViewModel.fetchUser()
            mViewModel.getVipInfo()
            mViewModel.dialogFragment?.dismiss()
        }
        mViewModel.uiState.observe(this@VipGradeActivity) { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            // The list replaces listData rather than being appended, so a repeated response does
            // not duplicate members. The first entry becomes the selection, and the grade image
            // view is then handed to renewalVip.
            uiModel.vipCenter?.let {
                dismissLoading()
                if (it.isNotEmpty()) mViewModel.selectMember = it[0]
                mViewModel.listData.clear()
                mViewModel.listData.addAll(it)

                vb.ivVipGrade.let { img ->
                    mViewModel.renewalVip(img)
                }
            }
            // The refreshed user is stored as the login user, so later loginUserInfo() calls read
            // it. The inner apply keeps `this` as the User for setVipInfo.
            uiModel.user?.apply {
                apply {
                    putLoginUserInfo()
                    setVipInfo(this)
                }
            }
            // Missing numeric keys fall back to 0. The expiry flags are written to the view model
            // because setVipInfo reads them from there.
            uiModel.getVipInfo?.let {
                val nextIntegral = if (it.has("nextIntegral")) it["nextIntegral"].asDouble else 0.0
                integral = if (it.has("integral")) it["integral"].asDouble else 0.0
                mViewModel.vipGradeExpired = if (it.has("vipGradeExpired")) it["vipGradeExpired"].asInt else 0
                mViewModel.vipTypeExpired = if (it.has("vipTypeExpired")) it["vipTypeExpired"].asInt else 0
                val vipGrade = it["vipGrade"].asInt

                if (it.has("vipTime")){
                    vipTimeContent  = DateUtils.dateString( it["vipTime"].asLong )
                    vb.tvTime.text = vipTimeContent + "到期"
                }

                // Active membership. Example: integral 600, nextIntegral 1000, vipGrade 3, vipType
                // 2 gives the label "SVIP4" with 400 still needed, and the progress bar shows
                // (600/1000*100).toInt() = 60. Grade 9 or higher shows the top-level text and a
                // full bar.
                if (it.has("vipType") && it["vipType"].asInt > 0){
                    vb.vipActivation.gone()
                    vb. ivHelp.visible()
                    vb.ivGuoqi.invisible()
                    // vipType 1 is labelled VIP; every other positive vipType is labelled SVIP.
                    val name = if (it["vipType"].asInt == 1) "VIP" else "SVIP"
                    if (vipGrade >= 9) {
                        vb.tvIntegral.text = "当前${label}${NumberFormatUtils.formatNumber(integral)}，${name}等级已登顶 >"
                        vb.mProgressBar.setProgress(100)
                    } else {
                        vb.tvIntegral.text = "当前${label}${NumberFormatUtils.formatNumber(integral)}，距离${name}${vipGrade+1}还需${NumberFormatUtils.formatNumber(nextIntegral-integral)} >"
                        vb.mProgressBar.setProgress((integral/nextIntegral*100).toInt())
                    }
                }else if (mViewModel.vipTypeExpired > 0) {
                    vb.ivGuoqi.visible()
                    vb.tvIntegral.text = "当前${label}为${NumberFormatUtils.formatNumber(integral)} >"
                    if (mViewModel.vipTypeExpired == 2) {
                        vb. ivHelp.visible()
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_svip_grey)
                        vb.ivVipGrade.setImageResource(getVipDefIconId(mViewModel.vipTypeExpired, mViewModel.vipGradeExpired))
                    } else if (mViewModel.vipTypeExpired == 1) {
                        vb. ivHelp.visible()
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_grey)
                        vb.ivVipGrade.setImageResource(getVipDefIconId(mViewModel.vipTypeExpired, mViewModel.vipGradeExpired))
                    }
                }else{
                    vb. tvIntegral.text = "当前${label}为${NumberFormatUtils.formatNumber(integral)} >"
                }
            }
            // Errors end the loading state and surface the message as a toast.
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    /**
     * Styles the header from a user. vipType 1 uses one fixed style. vipType 2 takes its colour
     * from the user's nickname colour setting, or the VipColorType default if that is null.
     * Otherwise, both expiry flags must be positive for the expired icons to apply. The
     * black-diamond block runs last for any vipType, so its style overrides colours set earlier.
     */
    private fun setVipInfo(user: User?) {
        user?.run {
            if (vipType == 1) {
                vb.ivHelp.visible()
                vb.vipActivation.gone()
                vb.mProgressBar.visible()
                vb.ivBg.setImageResource(R.drawable.member_bg)
                vb.tvTime.setTextColor(getKtxColor(color.color_liang))
                vb.tvIntegral.setTextColor(getKtxColor(color.color_liang))
                vb.ivVipGrade.loadVipIcon(vipType,vipGrade, nameplate = nameplate ,blackDiamond=blackDiamond)
                vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip)
                vb.ivHelp.setColorFilter(getKtxColor(color.color_liang), PorterDuff.Mode.SRC_IN)
                vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg))
            } else if (vipType == 2) {
                vb.ivHelp.visible()
                vb.vipActivation.gone()
                // A null setting or colour falls back to the default type's value before the enum
                // lookup.
                val type = VipColorType.typeOfValue(  setting?.nickNameColour?: VipColorType.getDefault().type)
                vb.mProgressBar.visible()
                vb.tvTime.setTextColor(getKtxColor(type.color))
                vb.tvIntegral.setTextColor(getKtxColor(type.color))
                vb.ivVipGrade.loadVipIcon(vipType,vipGrade,type.type,nameplate,blackDiamond )
                vb.ivHelp.setColorFilter(getKtxColor(type.color), PorterDuff.Mode.SRC_IN)
                // Each colour chooses a matching set of type icon, background and progress
                // drawable. Colours not listed use the else set.
                when (type) {
                    VipColorType.RED -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip)
                        vb.ivBg.setImageResource(R.drawable.member_bg)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg))
                    }
                    VipColorType.ORANGE -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_o)
                        vb.ivBg.setImageResource(R.drawable.member_bg3)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg3))
                    }
                    VipColorType.GREEN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_g)
                        vb.ivBg.setImageResource(R.drawable.member_bg5)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg5))
                    }
                    VipColorType.PURPLE -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_p)
                        vb.ivBg.setImageResource(R.drawable.member_bg4)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg4))
                    }
                    VipColorType.CYAN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_b)
                        vb.ivBg.setImageResource(R.drawable.member_bg2)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg2))
                    }
                    VipColorType.PINK -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_6)
                        vb.ivBg.setImageResource(R.drawable.member_bg6)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg6))
                    }
                    VipColorType.GOLDEN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_8)
                        vb.ivBg.setImageResource(R.drawable.member_bg8)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg8))
                    }
                    else -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_y)
                        vb.ivBg.setImageResource(R.drawable.member_bg1)
                        vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_seekbar_bg1))
                    }
                }

            }else if (mViewModel.vipGradeExpired > 0 && mViewModel.vipTypeExpired > 0) {
                vb. ivHelp.visible()
                // Only an expired type of 2 changes icons here; an expired type of 1 leaves the
                // header untouched.
                if (mViewModel.vipTypeExpired == 2) {
                    vb.ivVipType.setImageResource(R.mipmap.member_ico_level_svip_grey)
                    vb.ivVipGrade.setImageResource(getVipDefIconId(mViewModel.vipTypeExpired, mViewModel.vipGradeExpired))
                }
            }

            // Placed after the type branches, so the black-diamond text style, tint, bar,
            // background and icon override what they set.
            if (isSVipBlack) {
                ViewHelper.applyBlackDiamondStyle(vb.tvTime)
                ViewHelper.applyBlackDiamondStyle(vb.tvIntegral)
                vb.ivHelp.setColorFilter(getKtxColor(color.color_black_give_end),
                    PorterDuff.Mode.SRC_IN)
                vb.mProgressBar.setProgressDrawable(getKtxDrawable(R.drawable.vip_black_seekbar_bg))
                vb.ivBg.setImageResource(R.drawable.member_bg9)
                vb.ivVipType.setImageResource(R.mipmap.member_ico_level_svip_black)
            }
        }
    }

    override fun viewBinding(): ActivityVipGradeLayoutBinding {
        return ActivityVipGradeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Posting goes through the shared main-thread handler from HandlerPoster.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Each runnable is tagged with this activity as its token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun setStatus() {
        setStatusColor(color.color_303546)
    }

    /**
     * The WebView is destroyed before super.onDestroy() while the binding is still in use.
     */
    override fun onDestroy() {
        vb.webView.destroy()
        super.onDestroy()
    }

    override  fun onViewCreated(savedInstanceState: Bundle?) {
        vb.llTitleBackLayout.setOnClickListener {
            finish()
        }
        // Members passed in let the activation tap go straight to renewalVip without a vipCenter
        // request. A failed cast, or an empty list failing at members[0], is caught, leaving no
        // selection.
        if (intent.hasExtra("model")) {
            try {
                val members = intent.getSerializableExtra("model") as ArrayList<VipMember>
                mViewModel.listData.addAll(members)
                mViewModel.selectMember = members[0]
            } catch (e: Exception) {

            }

        }
        // The title button and the points area both open the points page with the current integral
        // value.
        vb.tvTitleRight.setOnClickListener {
            startActivity(Intent(this, VipGradeIntegralActivity::class.java).putExtra("integral", integral))
        }

        mViewModel.getVipInfo()
        getHtml()
        vb.integralLayout.setOnClickDelayedListener {
            startActivity(Intent(this, VipGradeIntegralActivity::class.java).putExtra("integral", integral))
        }
        // With no members loaded, vipCenter is requested instead. Its response, handled in the
        // observer, fills listData and then calls renewalVip.
        vb.tvActivation.setOnClickDelayedListener {
                if (mViewModel.listData.isNotEmpty()) {
                    mViewModel.renewalVip(vb.tvActivation)
                } else {
                    mViewModel.vipCenter()
                }
        }
        // The popup text embeds vipTimeContent followed by the expiry rules, so it reflects
        // whatever date the last grade-info response set.
        vb.timeLayout.setOnClickDelayedListener {
            val pop = VipGradePop(this,"您的会员身份将于${vipTimeContent}" +
            "到期，届时您的尊贵会员等级铭牌将会消失，请您及时续费。具体规则如下：\n" +
            "LV1-LV9会员：过期后用户可在35天限期内可续费，续费后保留原等级权益；若35天内仍未续费、失去会员等级标识（如VIP1-VIP9标识）、从第35天起，每天扣除10成长值，直至续费或成长值归零。若扣除后成长值低于当前会员等级要求，用户会员等级将根据剩余成长值重新判定(可能降级)。\n" +
            "\n" +
            "黑钻会员：若有限期（35天）后仍未续费将失去黑钻会员标识；从第35天起每天扣除10成长值。若连续未续费累计满35天将扣除1张年会资格卡。续费后立即恢复会员权益，停止扣除成长值，但已扣的成长值和资格卡不返还。若年会资格卡被扣除，用户需重新获取资格卡才能再次升级为LV10黑钻贵族。")
                .apply {
                    // popup settings, width limited to 80% of the screen
                    popupInfo = PopupInfo().apply {
                        a = true
                        b = true
                        c = true
                        d = false
                        e = null
                        f = null
                        g = null
                        k = false
                        l = true
                        m = null
                        n = true
                        q = true
                        r = true
                        s = true
                        t = false
                        u = false
                        v = false
                        w = -1
                        x = false
                        h = (getScreenWidth()*0.8).toInt()
                        v = true
                        b = false
                    }
                }
            pop.show()
        }

        // Expiry flags from the intent are read before setVipInfo below uses them. A later
        // grade-info response overwrites them in the observer.
        mViewModel.vipGradeExpired = intent.getIntExtra("vipGradeExpired", 0)
        mViewModel.vipTypeExpired = intent.getIntExtra("vipTypeExpired", 0)
        // The cached user styles the header at once, before any network result arrives.
        loginUserInfo()?.apply {
            setVipInfo(this)
        }

    }

    /**
     * Makes the WebView transparent so the page background shows behind the loaded HTML. The
     * content is requested with dictType "vipGrade", and GetHtmlCallback is given the WebView to
     * fill.
     */
    private fun getHtml() {
        vb.webView.setBackgroundColor(Color.TRANSPARENT)
        vb.webView.background.alpha = 0

        val params = hashMapOf("dictType" to "vipGrade")
        NIMClient.getHtml(params, GetHtmlCallback(vb.webView))
    }

}
