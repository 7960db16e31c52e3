/*
 * Shows a VIP center screen for one user: profile, level, VIP state and privacy flags come from a
 * User, and a VIP-info JsonObject becomes expiry icons, an upgrade tip and a progress value.
 * onViewCreated binds the view model and renders the cached user. It then schedules the logo
 * animations and asks the view model for privileges, the vipCenter list and VIP info. Replies
 * arrive through uiState, which createObserver routes to buildVipInfo or showVipView. A
 * payment-success bus event triggers a refetch. Posting goes through HandlerPoster.mainHandler,
 * with this fragment as the token.
 */
package com.cydario.me.ui.activity.vip.fragment

import android.content.Intent
import android.os.Bundle
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import android.os.Handler
import android.view.View
import com.google.gson.JsonObject
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.business.getVipDefIconId
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.formatToNum
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.anim.loadApngAsset
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityVipBlackCenterLayoutBinding
import com.cydario.me.ui.viewmodule.VipViewModel
import app.common2.HandlerPoster
import animation.AssetAnimationLoader
import views.setGradientLine
import com.cydario.commonlib.helper.ext.visible

class VipBlackCenterFragment : BaseDbFragment<VipViewModel, MeActivityVipBlackCenterLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.me_activity_vip_black_center_layout
    }

    override fun createObserver() {
        // The Int payload is ignored. The refetched user and VIP info come back through uiState
        // and redraw the screen, and any open purchase dialog is closed.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) {
            mViewModel.fetchUser()
            mViewModel.getVipInfo()
            mViewModel.dialogFragment?.dismiss()
        }

        // One emission can carry several fields, handled in this order: progress, list, privacy
        // flag, user, VIP info, error. Loading is dismissed only when a list or an error arrives.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            it.vipCenter?.let { list ->
                dismissLoading()
                // The first entry becomes the default selection; an empty list selects nothing.
                if (list.isNotEmpty()) mViewModel.selectMember = list[0]
                // Clearing and refilling replaces the contents of the same list object instead of
                // assigning a new one.
                mViewModel.listData.clear()
                mViewModel.listData.addAll(list)
            }
            // A privacy-setting change re-renders from the cached user, so it relies on the user
            // fields copied in below.
            if (it.modifyPrivacySetting) {
                showVipView(mViewModel.user)
            }

            it.user?.let { bean ->
                bean.putLoginUserInfo()
                // Only vipType, vipTime and setting are copied onto the cached user, so later
                // re-renders from mViewModel.user see the new VIP state while its other fields
                // stay as they were.
                mViewModel.user?.vipType = bean.vipType
                mViewModel.user?.vipTime = bean.vipTime
                mViewModel.user?.setting = bean.setting
                showVipView(bean)
            }
            it.getVipInfo?.let { data ->
                buildVipInfo(data)
            }
            it.showError?.let { msg ->
                dismissLoading()
                requireActivity().toast(msg)
            }

        }
    }

    /**
     * Missing keys default to 0, except vipGrade, which is read directly, so the object must
     * contain it whenever vipType is above zero.
     */
    private fun buildVipInfo(data: JsonObject?) {
        data?.apply {
            mViewModel.vipGradeExpired =
                if (has("vipGradeExpired")) get("vipGradeExpired").asInt else 0
            mViewModel.vipTypeExpired = if (has("vipTypeExpired")) get("vipTypeExpired").asInt else 0
            // A value of 1 hides the SVIP icon and sets the VIP icon, 2 does the reverse, and any
            // other value leaves both icons unchanged.
            if (mViewModel.vipTypeExpired == 1) {
                mDatabind.ivSvipDef.gone()
                mDatabind.ivVipDef.setImageResource(
                    getVipDefIconId(mViewModel.vipTypeExpired, mViewModel.vipGradeExpired)
                )

            } else if (mViewModel.vipTypeExpired == 2) {
                mDatabind.ivVipDef.gone()
                mDatabind.ivSvipDef.setImageResource(
                    getVipDefIconId(mViewModel.vipTypeExpired, mViewModel.vipGradeExpired)
                )
            }
            val integral = if (has("integral")) get("integral").asDouble else 0.0
            // Despite its name, this local holds the current vipType key. Zero or below means no
            // active VIP, and the earlier expired type then decides whether the lapsed text
            // appears.
            val vipTypeExpired = if (has("vipType")) get("vipType").asInt else 0
            if (vipTypeExpired <= 0) {
                if (mViewModel.vipTypeExpired > 0) {
                    if (mViewModel.vipTypeExpired > 0) {
                        // When vipTime is absent, the current time is used as both dates of the
                        // day difference.
                        val vipTime = if (has("vipTime")) get("vipTime").asLong else currentTimeMillis()
                        mDatabind.tvTime.text =
                            "已失去VIP特权${DateUtils.getDiffDays(DateUtils.dateString(vipTime, "yyyy-MM-dd"), DateUtils.dateString(currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")}天，当前${mViewModel.label}为${
                                integral.formatToNum()
                            } >"
                        mDatabind.tvTime.visible()
                    }
                }
            } else {
                val nextIntegral = if (has("nextIntegral")) {
                    get("nextIntegral").asDouble
                } else {
                    0.0
                }
                val vipGrade = get("vipGrade").asInt
                //（1=VIP   2=SVIP）
                val vipTypeString = if (get("vipType").asInt == 1) "VIP" else "SVIP"
                // postValue is applied later on the main thread, while setValue below is applied
                // at once.
                mViewModel.vipUpgradeExp.postValue("${integral.formatToNum()}/${nextIntegral.formatToNum()} >")
                // Grade 9 or above counts as the top. The 100 posted here is applied after the
                // direct setValue below, so the bar ends at 100 even if the ratio is lower.
                if (vipGrade >= 9) {
                    mDatabind.tvUpgradeTip.text = "当前${mViewModel.label}${integral.formatToNum()}，$vipTypeString" +
                            "等级已登顶 >"
                    mViewModel.vipProgress.postValue(100)
                } else {
                    // Example: integral 1200, nextIntegral 2000, vipGrade 3, vipType 1 shows the
                    // gap to VIP4 as 800, formatted by formatToNum.
                    mDatabind.tvUpgradeTip.text = "当前${mViewModel.label}${integral.formatToNum()}，距离$vipTypeString${vipGrade + 1}还需${
                        (nextIntegral - integral).formatToNum()
                    } >"
                }
                mDatabind.tvUpgradeTip.visible()

                // Integer percent: 1200 / 2000 * 100 = 60. If nextIntegral is 0, Double division
                // gives NaN (toInt 0) when integral is 0, or Infinity (toInt Int.MAX_VALUE) when
                // integral is positive.
                mViewModel.vipProgress.setValue(((integral.div(nextIntegral) * 100).toInt()))

            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        // These mark the view model as serving the black SVIP variant before any data is loaded.
        mViewModel.isSVipBlack = true
        mViewModel.blackSvipShow.setValue(View.VISIBLE)

        // The cached user is drawn right away, so the header is filled before the network replies
        // arrive.
        mViewModel.user?.apply {
            mDatabind.ivHead.loadAvatar(
                id,
                SmartUtil.dp2px(44f),
                pendantUrl,
                portrait
            )
            showVipView(this)
        }
        // The span runs from index 6 to the end of the current text, so the text must be at least
        // 6 characters long. Tapping it opens the web activity with type "vipAgreement".
        mDatabind.tvPrivacy.setSpanColor(6,
            mDatabind.tvPrivacy.text.length,
            getKtxColor(R.color.color_ddad8d), click = {
            activity?.let { activity ->
                val intent = Intent(activity, BaseWebKitActivity::class.java)
                intent.putExtra("type", "vipAgreement")
                startActivity(intent)
            }
        })
        // The logo and banner animations start 200 ms after the view is set up.
        postDelayed(Runnable {
            loadAnim()
        }, 200)

        // The requests are sent only after binding and the first render. Their results are handled
        // in createObserver.
        mViewModel.apply {
            loadPrivilegeData(mDatabind.privilegeRv)
            vipCenter()
            getVipInfo()
        }
    }

    private fun loadAnim() {
        AssetAnimationLoader(requireContext(), mDatabind.ivBlackLogo)
            .load("black_logo")
        mDatabind.ivBanner.loadApngAsset(R.raw.vip_black_guang_s, -1, object : Animatable2Compat.AnimationCallback() {})
        AssetAnimationLoader(requireContext(), mDatabind.ivBlackV9)
                .load("black_v9")
    }

    private fun showVipView(user: User?) {
        user?.apply {
            // Both the level text and the level view are driven by the same grade value.
            mDatabind.tvLevel.text = "Lv.${grade}"
            mDatabind.mLevelRcv.setLevelView(grade)

            // noVipShow is visible only for vipType 0, svipShow only for 2, and vipShow below for
            // any value above 0, so an SVIP shows both svipShow and vipShow.
            mViewModel.noVipShow.setValue(if (vipType == 0) {
                View.VISIBLE
            } else {
                View.GONE
            })
            mViewModel.svipShow.setValue(if (vipType == 2) {
                View.VISIBLE
            } else {
                View.GONE
            })



            // The 2 dp top padding is applied when the user has a special number or any VIP type.
            mDatabind.ivLiangDef.setKtxVisible(beautifulNumber != 1)
            if (beautifulNumber == 1 || vipType != 0) {
                mDatabind.llAccount.setPadding(0, SmartUtil.dp2px(2f), 0, 0)
            } else {
                mDatabind.llAccount.setPadding(0, 0, 0, 0)
            }
            mDatabind.tvGive.setGradientLine(
                getKtxColor(CommonR.color.color_black_give_start),
                getKtxColor(CommonR.color.color_black_give_end))
            // The if block runs its side effects first, and its last expression (VISIBLE or GONE)
            // becomes vipShow's value. Each flag is true only when its setting field equals 1, so
            // a null setting turns all of them off.
            mViewModel.vipShow.setValue(if (vipType > 0) {
                mViewModel.isHideAccount.setValue(setting?.hideIdState == 1)
                mViewModel.isHideOnline.setValue(setting?.hideDuration == 1)
                mViewModel.isAdFilter.setValue(setting?.advertisement == 1)
                mViewModel.isBanVoiceVideo.setValue(setting?.banVoiceVideo == 1)
                mViewModel.isLookMsg.setValue(setting?.quietlySeeMsg == 1)
                mViewModel.isLookMsg.setValue(setting?.quietlySeeMsg == 1)
                mViewModel.isTeamHorn.setValue(setting?.groupHorn == 1)
                mViewModel.isMassMsg.setValue(setting?.rejectionGroupSend == 1)
                mViewModel.isMassNotRejectMsg.setValue(setting?.rejectedGroupSend == 1)
                mViewModel.isGiveCard.setValue(setting?.autoReceiveCardVoucher == 1)
                mViewModel.openText.setValue("立即续费")
                mDatabind.tvExpireTime.text = "${DateUtils.dateString(vipTime, "yyyy-MM-dd HH:mm:ss")}到期"
                mDatabind.tvExpireTime.visible()
                mDatabind.tvTime.gone()
                val nickNameColour = setting?.nickNameColour ?: 0
                // Out-of-range colour indexes fall back to the second colour type
                val colorIndex =
                    (if (nickNameColour >= VipColorType.values().size) 1 else nickNameColour)
                val color = VipColorType.values()[colorIndex]
                mDatabind.tvNickColor.text = color.colorName
                // BLACK only makes the label visible with its existing colour. Other types
                // recolour the text but leave its visibility as the layout set it.
                if (color == VipColorType.BLACK) {
                    mDatabind.tvNickColor.visible()
                } else {
                    val ktxColor = getKtxColor(color.color)
                    mDatabind.tvNickColor.setTextColor(ktxColor)
                }
                View.VISIBLE
            } else {
                // The non-VIP text reads points from the cached view-model user, not from the user
                // being rendered, and falls back to "0".
                mDatabind.tvTime.text = String.format(getString(R.string.vip_tq_label2), mViewModel.user?.integral ?: "0")
                mDatabind.tvTime.visible()
                View.GONE
            })
            // The SpanVo carries "ID:" plus the account as its nickName for setLiangStyle, while
            // tvNickName shows the real nickname.
            val vo = SpanVo.obtain(this, false, false)
            vo.nickName = "ID:${account}"
            mDatabind.tvNickName.text = nickName

            mDatabind.tvAccount.setLiangStyle(vo, arrayOf(mDatabind.tvNickName, mDatabind.tvLevel))

        }
    }

    /**
     * The shared main-thread handler backs this fragment's posting methods.
     */
    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    /**
     * An immediate post is a postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Passing this fragment as the token tags every callback it posts, so they can be removed
     * together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(
                runnable,
                this,
                uptimeMillis
        )
    }


}
