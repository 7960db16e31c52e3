/*
 * Shows the VIP grade reward screen: it takes a member list and expired VIP grade and type from
 * the launching intent, styles the header from the stored login user, then asks the view model for
 * reward states. Results come back through the view model's uiState. Reward states become one
 * fragment per tab, while member and user updates refresh the view model's list and the header.
 * The intent values must be copied into the view model before setVipInfo runs, because its
 * expired-VIP branch reads them from there.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.getVipDefIconId
import com.cydario.commonlib.business.loadVipIcon
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityVipGradeAwardLayoutBinding
import com.cydario.me.model.VipGradeState
import com.cydario.me.model.VipMember
import com.cydario.me.ui.fragment.VipGradeFragment
import com.cydario.me.ui.viewmodule.VipViewModel
import app.common2.HandlerPoster
import viewhelper.ViewHelper

class VipGradeAwardActivity : BaseVBActivity<ActivityVipGradeAwardLayoutBinding, VipViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.llTitleBackLayout.setOnClickListener { finish() }

        vb.rightLayout.setOnClickDelayedListener {
            startActivity(Intent(this, VipGradeActivity::class.java))
        }
        if (intent.hasExtra("model")) {
            try {
                // The cast is unchecked. If the list is empty, addAll has already run when
                // model[0] throws, so listData is filled but selectMember is not set.
                val model =
                    intent.getSerializableExtra("model") as ArrayList<VipMember>
                mViewModel.listData.addAll(model)
                mViewModel.selectMember = model[0]
            } catch (e: Exception) {
                // a missing or malformed member list is ignored
            }
        }
        // A missing extra gives 0. A 0 in either field keeps setVipInfo's expired branch from
        // running, since that branch needs both values above 0.
        mViewModel.vipGradeExpired = intent.getIntExtra("vipGradeExpired", 0);
        mViewModel.vipTypeExpired = intent.getIntExtra("vipTypeExpired", 0);
        // Styles the header at once from the stored user, before any fresh user data arrives.
        setVipInfo(loginUserInfo())
        mViewModel.gradeRewardState()
    }

    override fun createObserver() {
        // 观察者
        mViewModel.uiState.observe(this) {
            // Only the member, user and error branches below dismiss the loading dialog.
            if (it.showProgress) {
                showLoading()
            }

            // 奖励返回数据
            it.gradeRewardState?.let { stateList ->
                initTabLayout(stateList)
            }

            // Vip信息返回数据
            it.vipCenter?.let { memberList ->
                dismissLoading()
                // An empty list selects nothing.
                if (memberList.isNotEmpty()) mViewModel.selectMember = memberList[0]
                // Clearing first replaces the list seeded from the intent instead of adding to it.
                mViewModel.listData.clear()
                mViewModel.listData.addAll(memberList)
                // Runs after selectMember and listData are updated, so it sees the new first
                // member.
                mViewModel.renewalVip(vb.ivVipGrade)
            }

            // user 信息返回数据
            it.user?.let { user ->
                dismissLoading()
                // Saves the new user as the login user before restyling, so later loginUserInfo()
                // calls return it.
                user.putLoginUserInfo()
                setVipInfo(user)
            }

            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }
    }

    private fun initTabLayout(
        states: List<VipGradeState>
    ) {
        // Swiping is off, so pages change only through tab clicks.
        vb.mViewPager.isUserInputEnabled = false
        vb.mViewPager.adapter = object : FragmentStateAdapter(this@VipGradeAwardActivity) {

            // One page per reward state; an empty list shows no pages.
            override fun getItemCount(): Int {
                return states.size
            }

            override fun createFragment(position: Int): Fragment {
                return VipGradeFragment().apply {
                    arguments = Bundle().apply {
                        // Data goes in through arguments, which a FragmentStateAdapter keeps when
                        // it recreates a fragment.
                        putSerializable("types", states[position].typeVoList)
                        putInt("state", states[position].rewardState)
                    }
                }
            }
        }
        // autoRefresh true rebuilds the tabs when the adapter data changes; smoothScroll false
        // makes a tab click jump straight to its page.
        TabLayoutMediator(
            vb.mTabLayout,
            vb.mViewPager,
            true,
            false
        ) { tab, position ->
            tab.text = states[position].labelName
        }.attach()
    }

    /**
     * Does nothing for a null user. vipType 1 gets a fixed style, and vipType 2 a style chosen by
     * colour. Any other type falls to the expired branch, which acts only when both expired values
     * are above 0 and the expired type is 2. The black diamond block runs last, so its background
     * and type icon replace those set by any earlier branch.
     */
    private fun setVipInfo(user: User?) {
        user?.let {
            if (user.vipType == 1) {
                vb.ivBg.setImageResource(R.drawable.member_bg)
                vb.tvTip.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_liang))
                vb.tvVipLabel.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_liang))
                vb.ivVipGrade.loadVipIcon(
                    user.vipType,
                    user.vipGrade,
                    nameplate = user.nameplate,
                    blackDiamond = user.blackDiamond
                )
                vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip)
            } else if (user.vipType == 2) {
                // With no user setting or no nickNameColour, the default colour type is looked up.
                // A missing setting therefore still picks one of the branches in the when below.
                val color =
                    VipColorType.typeOfValue(user.setting?.nickNameColour ?: VipColorType.getDefault().type)
                val vipColor = getKtxColor(color.color)
                vb.tvTip.setTextColor(vipColor)
                vb.tvVipLabel.setTextColor(vipColor)
                vb.ivVipGrade.loadVipIcon(
                    user.vipType,
                    user.vipGrade,
                    color.type,
                    user.nameplate,
                    user.blackDiamond
                )
                // Each named colour has its own type icon and background; every other value gets
                // the same fallback pair.
                when (color) {
                    VipColorType.GREEN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_g)
                        vb.ivBg.setImageResource(R.drawable.member_bg5)
                    }
                    VipColorType.ORANGE -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_o)
                        vb.ivBg.setImageResource(R.drawable.member_bg3)
                    }
                    VipColorType.PURPLE -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_p)
                        vb.ivBg.setImageResource(R.drawable.member_bg4)
                    }
                    VipColorType.RED -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip)
                        vb.ivBg.setImageResource(R.drawable.member_bg)
                    }
                    VipColorType.CYAN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_b)
                        vb.ivBg.setImageResource(R.drawable.member_bg2)
                    }
                    VipColorType.GOLDEN -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_8)
                        vb.ivBg.setImageResource(R.drawable.member_bg8)
                    }
                    VipColorType.PINK -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_6)
                        vb.ivBg.setImageResource(R.drawable.member_bg6)
                    }
                    else -> {
                        vb.ivVipType.setImageResource(R.mipmap.member_ico_level_vip_y)
                        vb.ivBg.setImageResource(R.drawable.member_bg1)
                    }
                }
            }else if (mViewModel.vipGradeExpired > 0 && mViewModel.vipTypeExpired > 0) {
                if (mViewModel.vipTypeExpired == 2) {
                    vb.ivVipType.setImageResource(R.mipmap.member_ico_level_svip_grey)
                    // The grade icon here is the default icon for the expired type and grade, not
                    // one loaded with the user's nameplate or black diamond.
                    vb.ivVipGrade.setImageResource(
                        getVipDefIconId(mViewModel.vipTypeExpired, 
                            mViewModel.vipGradeExpired
                        )
                    )
                }
            }

            // Restyles both labels and replaces the background and type icon, but leaves the grade
            // icon set above.
            if (user.isSVipBlack) {
                ViewHelper.applyBlackDiamondStyle(vb.tvTip)
                ViewHelper.applyBlackDiamondStyle(vb.tvVipLabel)
                vb.ivBg.setImageResource(R.drawable.member_bg9)
                vb.ivVipType.setImageResource(R.mipmap.member_ico_level_svip_black)
            }
        }
    }

    override fun setStatus() {
        // Sets the status bar colour for this screen.
        setStatusColor(com.cydario.commonlib.R.color.color_303546)
    }

    override fun viewBinding(): ActivityVipGradeAwardLayoutBinding {
        return ActivityVipGradeAwardLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Hands the shared main handler to the base class instead of a handler owned by this activity.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay routes a plain post through the same path as delayed posts.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so all runnables posted here can be removed from the
        // shared handler by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
