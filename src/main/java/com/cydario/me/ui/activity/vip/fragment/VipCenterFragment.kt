/*
 * Renders the VIP center screen: the signed-in user's avatar, level, VIP state, privacy switches,
 * a two-column grid of purchasable plans and the upgrade progress read from a JSON VIP info
 * object. onViewCreated wires the views, draws the cached user at once and then asks the view
 * model for privileges, plans and VIP info. createObserver routes every uiState emission to
 * showVipView, the adapter or buildVipInfo, and reloads after a payment event. Posted runnables go
 * to one shared main handler with this fragment as token.
 */
package com.cydario.me.ui.activity.vip.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.business.getVipDefIconId
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.FragmentVipCenterLayoutBinding
import com.cydario.me.ui.viewmodule.VipViewModel
import app.common2.HandlerPoster
import java.io.Serializable

class VipCenterFragment : BaseDbFragment<VipViewModel, FragmentVipCenterLayoutBinding>() {
    /**
     * Built with the fragment itself; the same adapter instance is kept, and createObserver only
     * swaps its data list.
     */
    private val adapter = VipCenterAdapter(this, R.layout.item_vip_member_layout)


    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_center_layout
    }

    /**
     * Binding setup and the first render from the cached user come before the three view model
     * requests, so the screen is filled before any uiState result arrives.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.run {
            model = this@VipCenterFragment.mViewModel // the screen's (the binding has an mViewModel of its own)
            this@VipCenterFragment.mViewModel.user?.run {

                ivHeader.loadAvatar(
                    id, SmartUtil.dp2px(44f),
                    pendantUrl, portrait
                )
                // Draws from the cached user right away; createObserver calls showVipView again
                // when uiState carries a new user or a privacy change.
                showVipView(this)
            }

            // Colours the checkbox text from character index 6 to its end, so the first six
            // characters keep their normal colour; the lambda passed in opens the agreement page.
            agreementCheckBox.setSpanColor(
                6, agreementCheckBox.text.length,
                getKtxColor(com.cydario.commonlib.R.color.color_5e2c11),
                {
                    // The only extra is type=vipAgreement, copied into a list and then into the
                    // intent by the loop below.
                    val pairs = arrayOf<Pair<String, Any?>>("type" to "vipAgreement")
                    // If the fragment is not attached to an activity, nothing is started.
                    activity?.let { hostActivity ->
                        val list = ArrayList<Pair<String, Any?>>()
                        list.addAll(pairs)
                        val intent = Intent(hostActivity, BaseWebKitActivity::class.java)
                        // Copy each extra into the intent by its runtime type
                        for ((key, value) in list) {
                            // Branches are tried top-down and the first match wins, so a String
                            // takes the String overload before CharSequence; a null value matches
                            // no `is` check and falls to else, so it is left out.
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
                        startActivity(intent)
                    }
                }
            )
            noVipList.layoutManager = GridLayoutManager(requireContext(), 2)
            // Grid spacing of 6dp and 12dp, painted transparent.
            noVipList.addItemDecoration(
                GridItemDecoration(
                    SmartUtil.dp2px(6f),
                    SmartUtil.dp2px(12f),
                    getKtxColor(com.cydario.baselib.R.color.transparent), false
                )
            )

            noVipList.adapter = adapter

            // Read once here, so a later change to blackBtnShow does not hide openTextView.
            if (this@VipCenterFragment.mViewModel.blackBtnShow.value == View.VISIBLE) {
                openTextView.gone()
            }
        }
        // Gets the privilege RecyclerView itself, so the view model fills that list directly.
        mViewModel.loadPrivilegeData(mDatabind.privilegeRv)
        mViewModel.vipCenter()

        mViewModel.getVipInfo()

    }

    /**
     * A null user changes nothing. vipType 0 shows the non-member layout, 2 uses the nickname
     * colour scheme, and any other positive value uses the default member look.
     */
    private fun showVipView(user: User?) {
        user?.run {
            mDatabind.ids.text = "Lv.$grade"
            mDatabind.mLevelRcv.setLevelView(grade)
            // Only one of these two flags can be VISIBLE at a time; vipType 1 leaves both GONE.
            mViewModel.noVipShow.value = if (this.vipType == 0) View.VISIBLE else View.GONE
            mViewModel.svipShow.value = if (this.vipType == 2) View.VISIBLE else View.GONE
            mDatabind.ivLiangDef.setKtxVisible(beautifulNumber != 1)
            // Example: beautifulNumber 0 with vipType 0 gives zero padding; beautifulNumber 1, or
            // any vipType above 0, gives 2dp top padding.
            if (beautifulNumber != 1 && vipType == 0) {
                mDatabind.ivHead.setPadding(0, 0, 0, 0)
            } else {
                mDatabind.ivHead.setPadding(0, SmartUtil.dp2px(2f), 0, 0)
            }
            val vipShow = mViewModel.vipShow
            if (vipType > 0) {
                // Each switch is true only when its field is exactly 1; with a null setting the
                // switches keep their earlier values.
                setting?.run {
                    mViewModel.isHideAccount.value = hideIdState == 1
                    mViewModel.isHideOnline.value = hideDuration == 1
                    mViewModel.isAdFilter.value = advertisement == 1
                    mViewModel.isLookMsg.value = quietlySeeMsg == 1
                    mViewModel.isLookMsg.value = quietlySeeMsg == 1
                    mViewModel.isTeamHorn.value = groupHorn == 1
                    mViewModel.isMassMsg.value = rejectionGroupSend == 1
                    mViewModel.isMassNotRejectMsg.value = rejectedGroupSend == 1
                    mViewModel.isGiveCard.value = autoReceiveCardVoucher == 1
                }
                mViewModel.openText.value = "立即续费"
                // vipTime is shown with a full date-time pattern followed by a fixed suffix.
                mDatabind.tvLhqx.text = "${DateUtils.dateString(vipTime, "yyyy-MM-dd HH:mm:ss")}到期"
                mDatabind.tvTime.gone()
                if (vipType == 2) {
                    // A null setting counts as colour 0.
                    val nickNameType = setting?.nickNameColour ?: 0
                    // Each known colour pairs a card background with a matching progress drawable;
                    // any other value uses the bg1 set.
                    when (VipColorType.typeOfValue(nickNameType)) {
                        VipColorType.CYAN -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg2)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg2)
                        }

                        VipColorType.ORANGE -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg3)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg3)
                        }

                        VipColorType.PURPLE -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg4)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg4)
                        }

                        VipColorType.GREEN -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg5)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg5)
                        }

                        VipColorType.PINK -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg6)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg6)
                        }

                        VipColorType.RED -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg)
                        }

                        VipColorType.GOLDEN -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg8)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg8)
                        }

                        else -> {
                            mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg1)
                            mDatabind.progress.progressDrawable = getKtxDrawable(R.drawable.vip_seekbar_bg1)
                        }
                    }
                    // nickNameType is used directly as an index into values(). Values equal to or
                    // larger than the enum size use index 1 instead.
                    val colorType =
                        VipColorType.values()[if (nickNameType < VipColorType.values().size) nickNameType else 1]
                    // One colour is used for svip2, tvDueLabel and tvLhqx so the texts match the
                    // chosen scheme.
                    val color = getKtxColor(colorType.color)
                    mDatabind.svip2.setTextColor(color)
                    mDatabind.svip2.text = colorType.colorName
                    mDatabind.tvDueLabel.setTextColor(color)
                    mDatabind.tvLhqx.setTextColor(color)
                } else {
                    // This branch leaves the progress drawable as it was.
                    mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.member_bg)
                    mDatabind.tvDueLabel.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_liang))
                    mDatabind.tvLhqx.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_liang))
                }
                vipShow.value = View.VISIBLE
            } else {
                // The integral comes from the view model's cached user, not from the parameter,
                // and is "0" when that user or its integral is null.
                mDatabind.tvTime.text = String.format(
                    getString(R.string.vip_tq_label2),
                    mViewModel.user?.integral ?: "0"
                )
                mDatabind.openVip.setTextColor(
                    getKtxColor(com.cydario.commonlib.R.color.color_333333)
                )
                mDatabind.tvAccount.setTextColor(
                    getKtxColor(com.cydario.commonlib.R.color.color_999999)
                )
                mDatabind.layoutBlackMember.setBackgroundResource(R.drawable.me_member_bg_def)
                vipShow.value = View.GONE
            }
            // The account goes into the span object as "ID:<account>" while openVip shows the
            // nickname; setLiangStyle gets tvAccount plus openVip and ids as extra targets.
            val spanVo = SpanVo.obtain(this, false, false)
            spanVo.nickName = "ID:${account}"
            mDatabind.openVip.text = nickName
            mDatabind.tvAccount.setLiangStyle(
                spanVo,
                arrayOf(mDatabind.openVip,
                mDatabind.ids)
            )
        }
    }


    /**
     * The bus observer is tied to this fragment's lifecycle. The uiState fields are checked one by
     * one, so a single emission can show loading, fill plans and redraw the user.
     */
    override fun createObserver() {
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java)
            .observe(this, this@VipCenterFragment::onPaySuccess)

        mViewModel.uiState.observe(this@VipCenterFragment) {
            if (it.showProgress) {
                showLoading()
            }
            it.vipCenter?.run {
                dismissLoading()
                // The first plan becomes the selection; an empty plan list selects nothing.
                if (isNotEmpty()) mViewModel.selectMember = this[0]

                // Clearing first keeps plans from piling up over repeated emissions; the adapter
                // is then handed this same listData instance.
                mViewModel.listData.clear()
                mViewModel.listData.addAll(this)
                adapter.setNewInstance(mViewModel.listData)
            }

            if (it.modifyPrivacySetting) {
                showVipView(mViewModel.user)
            }

            // The emitted user is saved as the login user, but only vipType, vipTime and setting
            // are copied into the cached view model user, and only when that cache is not null;
            // the other cached fields stay as they were.
            it.user?.run {
                putLoginUserInfo()

                mViewModel.user?.vipType = vipType
                mViewModel.user?.vipTime = vipTime
                mViewModel.user?.setting = setting
                showVipView(this)
            }

            it.getVipInfo?.run {

                buildVipInfo(this)

            }

            it.showError?.run {
                dismissLoading()

                requireActivity().toast(this)
            }
        }
    }

    /**
     * The event payload is ignored; both user and VIP info are fetched again, and any open
     * purchase dialog held by the view model is dismissed.
     */
    private fun onPaySuccess(it: Int?) {
        mViewModel.fetchUser()
        mViewModel.getVipInfo()
        mViewModel.dialogFragment?.dismiss()
    }

    /**
     * Missing keys read as 0. vipTypeExpired 1 hides the SVIP icon and sets the VIP icon; 2 does
     * the opposite; any other value leaves both icons untouched.
     */
    private fun buildVipInfo(vipInfo: JsonObject?) {


        vipInfo?.run {
            mViewModel.vipGradeExpired = if (has("vipGradeExpired")) {
                get("vipGradeExpired").asInt
            } else {
                0
            }
            mViewModel.vipTypeExpired = if (has("vipTypeExpired")) {
                get("vipTypeExpired").asInt
            } else {
                0
            }
            if (mViewModel.vipTypeExpired == 1) {
                mDatabind.ivSvipDef.gone()
                mDatabind.ivVipDef.setImageResource(
                    getVipDefIconId(
                        mViewModel.vipTypeExpired, mViewModel.vipGradeExpired
                    )
                )
            } else if (mViewModel.vipTypeExpired == 2) {
                mDatabind.ivVipDef.gone()
                mDatabind.ivSvipDef.setImageResource(
                    getVipDefIconId(
                        mViewModel.vipTypeExpired, mViewModel.vipGradeExpired
                    )
                )
            }

            var nextIntegral = 0.0

            val integral = if (has("integral")) {
                get("integral").asDouble
            } else {
                0.0
            }


            // For an active member vipGrade is read with no has() check, so the payload must
            // contain it here; nextIntegral stays 0.0 when absent.
            if (has("vipType") && get("vipType").asInt > 0) {
                mDatabind.ivGuoqi.invisible()
                if (has("nextIntegral")) {
                    nextIntegral = get("nextIntegral").asDouble
                }
                val vipGrade = get("vipGrade").asInt
                // vipType 1 gives the VIP title; every other positive type gives SVIP.
                val vipTitle = if (get("vipType").asInt == 1) "VIP" else "SVIP"

                mViewModel.vipUpgradeExp.postValue(
                    "${NumberFormatUtils.formatNumber(integral)}/${NumberFormatUtils.formatNumber(nextIntegral)} >"
                )

                // Grade 9 or above counts as top grade. Example below it: grade 3, integral 1500,
                // nextIntegral 2000 gives remaining 500 toward grade 4.
                if (vipGrade >= 9) {
                    mViewModel.vipUpgradeText.postValue(
                        "当前${mViewModel.label}${NumberFormatUtils.formatNumber(integral)}，${vipTitle}等级已登顶 >"
                    )
                    mViewModel.vipProgress.postValue(100)
                } else {
                    val label = mViewModel.label
                    val current = NumberFormatUtils.formatNumber(integral)
                    val remaining = NumberFormatUtils.formatNumber(nextIntegral - integral)
                    mViewModel.vipUpgradeText.postValue(
                        "当前${label}${current}，距离${vipTitle}${vipGrade + 1}还需${remaining} >"
                    )
                }

                // Set at once, while the text values above are posted. Example: 1500/2000 gives
                // 75. For grade 9 or above, the posted 100 is delivered after this assignment, so
                // the bar ends at 100.
                mViewModel.vipProgress.value = ((integral / nextIntegral) * 100).toInt()

            } else if (mViewModel.vipTypeExpired > 0 && mViewModel.vipTypeExpired > 0) {
                // Expired membership: the day count compares vipTime's date with today's date,
                // both as yyyy-MM-dd strings. Without vipTime, both strings are today's date.
                mDatabind.ivGuoqi.visible()
                val time = if (has("vipTime")) {
                    get("vipTime").asLong
                } else {
                    currentTimeMillis()
                }

                val days =
                    DateUtils.getDiffDays(DateUtils.dateString(time, "yyyy-MM-dd"), DateUtils.dateString(currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")
                mDatabind.tvTime.text =
                    "已失去VIP特权${days}天，当前${mViewModel.label}为${NumberFormatUtils.formatNumber(integral)} >"
            }
        }
    }


    /**
     * All handler-based posting in this fragment uses the shared main handler.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Delegates to postDelayed with no delay, so post and postDelayed follow one path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this fragment as the token lets all of its pending callbacks be removed together
        // by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
