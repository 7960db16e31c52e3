/*
 * Shows the signed-in user's profile tab: a header (avatar, nickname, ID badge, level, nickname
 * emoji), a menu list and a day/night toggle. The view model's user comes from the login-user
 * observer, or from loginUserInfo as a fallback, and initViews redraws the header and rebuilds the
 * menu from it. onResume asks for a fresh user through getUser, which HealthTimer can suppress.
 * Menu rows are (icon resource, label) pairs held in items; MineItemAdapter draws them and
 * onItemClick routes by the icon. Toggling night mode stores the new mode in shared preferences,
 * updates the toggle label and then reloads the app.
 */
package com.cydario.main.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.reLoadApp
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.constant.RoutePath
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.messagingSwitch
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.dialog.CustomDialog
import com.cydario.commonlib.widget.dialog.showFreezeDialog
import com.cydario.commonlib.widget.update.checkUpdateInfo
import com.cydario.main.R
import com.cydario.main.databinding.FragmentMineBinding
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.view.ShowEmojiPopup
import com.cydario.main.ui.viewmodel.MineViewModel
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cydario.commonlib.widget.dialog.ICustomDialog
import app.camera2.AppUtils2 as AppUtils

class MineFragment : BaseDbFragment<MineViewModel, FragmentMineBinding>
    (), OnItemClickListener {
    /**
     * Each entry pairs an icon resource with a label. The icon id is also the key onItemClick
     * matches on, so each icon should appear only once.
     */
    private val items: ArrayList<Pair<Int, String>> = arrayListOf()
    /**
     * Built lazily on first use. It gets the fragment so that each row can read the fragment's
     * context for skinning.
     */
    private val adapter by lazy {
        MineItemAdapter(this, R.layout.item_mine_layout, items)
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initData() {

    }

    /**
     * Each time the tab comes back the user is fetched again (getUser stores it; the login-user
     * observer redraws the header).
     */
    override fun onResume() {
        super.onResume()
        getUser()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        // This refetch calls the view model directly, so it is not gated by HealthTimer the way
        // getUser is.
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java).observe(this) {
            mViewModel.getUser()
        }
        // If no emoji data is loaded yet, tapping only requests it, and the emojiData observer in
        // createObserver opens the popup when the data arrives. Otherwise the popup opens at once.
        mDatabind.ivMeEmoji.doClick {
            val list = mViewModel.emojiData.value
            if (list.isNullOrEmpty()) {
                mViewModel.getNameEmoji()
            } else {
                showEmojiName()
            }
        }
        initViews()
        mDatabind.ivAvatar.setOnClickDelayedListener {//头像
            ARouter.getInstance().build("/mine/UserInfo").withString("otherId", userId).navigation()
        }
        mDatabind.ivMore.setOnClickDelayedListener {//设置
            ARouter.getInstance().build("/mine/MoreConffig").withString("user", userId).navigation()
        }
        // The object returned by navigation() is cast to DialogFragment and shown on this
        // fragment's child manager under the tag "INVITE_DIALOG".
        mDatabind.ivShare.setOnClickDelayedListener {//分享好友
            ARouter.getInstance().build("/me/invite").withString("content", getString(com.cydario.commonlib.R.string.not_user_info))
                    .navigation()
                    .let { it as DialogFragment }
                    .apply { show(this@MineFragment.childFragmentManager, "INVITE_DIALOG") }
        }

        mDatabind.ivQr.setOnClickDelayedListener {//二维码
            ARouter.getInstance().build(RoutePath.QR_CODE_PROFILE).navigation()
        }
        // Returning true claims every touch on the level row. Its items never see taps, and the
        // list gets no drag input of its own.
        mDatabind.rvLevel.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // the level row keeps its touches to itself
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
        })

        mDatabind.tvMode.setOnClickDelayedListener {//切换 白天 黑夜
            // isModeTip is true when the user has no dress or the device is already in night mode.
            // In that case, confirming flips night mode. Otherwise (a dressed user in day mode),
            // confirming opens the skin center with skinType 0 and skinPosition 6.
            val isModeTip = mViewModel.user?.dress.isEmptyBase() || AppUtils.isNightMode(requireContext())
            val tipStr = if (isModeTip) getString(R.string.mine_mode_tip) else getString(R.string.mine_mode_them_tip)
            XPopup.Builder(requireContext())
                    .maxWidth((screenWidth * 0.7).toInt())
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(CustomDialog(requireContext(), tipStr, object : ICustomDialog {
                        override fun confirm() {
                        if (isModeTip)
                            changeNightMode()
                        else ARouter.getInstance().build(RoutePath.SKIN_CENTER).withInt("skinType", 0)
                                .withInt("skinPosition", 6)
                                .navigation()
                        }

                        override fun cancel() {}
                    }, getString(R.string.determine), true))
                    .show()
        }
        // Makes the toggle label and icon match the current mode when the view is created.
        setNightMode()

    }

    override fun createObserver() {
        // Rebuilds the menu because initItems drops the member, grade and mall rows while
        // teenModeSwitch is 1.
        LiveEventBus.get("OTHER_TEEN_OPEN_EVENT", Int::class.java).observe(this) {
            initItems()
        }
        // Every login-user emission replaces the view model's user and redraws the whole header
        // and menu.
        UserManager.getInstance().observeLoginUser(this) { login ->
            mViewModel.user = login
            initViews()
        }
        "update_skin_succ".observeBus(this) {
            // A successful skin update while in night mode flips the app to day mode, which also
            // reloads it. Any other result reloads the user from loginUserInfo and reapplies the
            // skin.
            if (it.content == true && AppUtils.isNightMode(requireContext())) {
                changeNightMode()
            } else {
                mViewModel.user = loginUserInfo()
                setSkin()
            }
        }
        mViewModel.emojiData.observe(this) {
            showEmojiName()
        }
        mViewModel.apply {
            // The flags are checked independently, so a single emission can show loading, flip the
            // mode, check for updates and show errors together.
            uiState.observe(this@MineFragment) { model ->
                if (model.showProgress) {
                    showLoading()
                }
                if (model.defBubble) {
                    // The stored skin is cleared before the mode flip because changeNightMode ends
                    // by reloading the app.
                    ConfigOptions.clearSkin()
                    changeNightMode()
                }
                if (model.getConfig != null) {
                    requireActivity().checkUpdateInfo()
                }
                model.showFreezeError?.let {
                    requireContext().showFreezeDialog(it, object : ICustomDialog {
                        override fun confirm() {
                        // Confirming the freeze dialog retries the fetch, still subject to the
                        // HealthTimer check.
                        getUser()
                        }

                        override fun cancel() {}
                    })
                }
                model.showError?.let {
                    toast(it)
                }
            }
        }
    }

    /**
     * Runs from onViewCreated and again on every login-user emission. Each run reattaches the
     * layout manager and adapter and rebuilds the menu. If the current user has no id, it falls
     * back to loginUserInfo.
     */
    private fun initViews() {
        mDatabind.rvMine.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rvMine.adapter = adapter
        adapter.setOnItemClickListener(this)
        initItems()
        if (mViewModel.user?.id.isNullOrBlank()) {
            mViewModel.user = loginUserInfo()
        }
        // Badge choice: vipType 2 uses the badge of the colour type from setting.nickNameColour,
        // or the default type when the setting or colour is null. vipType 1 or beautifulNumber 1
        // uses my_ico_id. Any other user gets my_ico_id_def.
        mViewModel.user?.let { user ->
            if (user.vipType == 2) {
                val vipColorType = user.setting.let {
                    VipColorType.typeOfValue(it?.nickNameColour
                            ?: VipColorType.getDefault().type)
                }
                mDatabind.ivId.setImageResource(vipColorType.idDrawable)
            } else if (user.beautifulNumber == 1 || user.vipType == 1) {
                mDatabind.ivId.setImageResource(com.cydario.commonlib.R.mipmap.my_ico_id)
            } else {
                mDatabind.ivId.setImageResource(com.cydario.commonlib.R.mipmap.my_ico_id_def)
            }
            mDatabind.ivAvatar.loadAvatar(user.id, SmartUtil.dp2px(60F), user.pendantUrl, user.portrait)
            mDatabind.tvNickname.setText(user.nick)
            // Only a userId equal to the literal "102" gets the official mark drawn after the
            // nickname.
            if ("102" == userId) {
                mDatabind.tvNickname.getTextView()?.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.cydario.commonlib.R.mipmap.official, 0)
            }
            mDatabind.tvAccountMe.tag = userId
            // Any exception here is swallowed. The level text, level row and name style can then
            // stay stale, but setSkin still runs.
            try {
                mDatabind.tvLevel.text = "Lv." + user.grade
                mDatabind.rvLevel?.setLevelView(user.grade)
                updateNameStyle()
            } catch (e: Exception) {
            }
        }
        // Runs even when there is no user, so the skin is applied in every case.
        setSkin()
    }

    /**
     * Builds the span style from the user, then replaces its nickName with the account text, so
     * tvAccountMe shows the account. The level and nickname views are passed along with it. The
     * emoji icon is hidden when nicknameEmoji is empty.
     */
    private fun updateNameStyle() {
        mViewModel.user?.let { user ->
            val spanVo = SpanVo.obtain(user, false, false)
            spanVo.nickName = user?.account.toString()
            mDatabind.tvAccountMe.setLiangStyle(spanVo, arrayOf(mDatabind.tvLevel, mDatabind.tvNickname))
            if (user.nicknameEmoji.isEmptyBase()) {
                mDatabind.ivMeEmoji.gone()
            } else {
                mDatabind.ivMeEmoji.visible()
                mDatabind.ivMeEmoji.loadIcon(user.nicknameEmoji.toString())
            }
        }
    }

    /**
     * Clears items in place and refills them in a fixed order, then notifies the adapter. For
     * example, with teen mode on and messaging off, only three rows remain: collect, settings and
     * assistant.
     */
    private fun initItems() = items.run {
        clear()
        if (ConfigOptions.teenModeSwitch != 1) {
            add(R.mipmap.my_ico_member to getString(R.string.mine_fun_item2))
            add(R.mipmap.my_ico_grade to getString(R.string.mine_fun_item3))
            add(R.mipmap.my_ico_mall to getString(R.string.mine_fun_item4))
        }
        if (messagingSwitch) {
            add(R.mipmap.add_ico_messaging to getString(R.string.mine_fun_item5))
        }
        add(R.mipmap.my_ico_collect to getString(R.string.mine_fun_item6))
        add(R.mipmap.my_ico_set to getString(R.string.mine_fun_item7))
        add(R.mipmap.my_ico_assistant to getString(R.string.mine_fun_item8))
        adapter.notifyDataSetChanged()
    }

    /**
     * Flips the mode based on the current state, for example night becomes MODE_NIGHT_NO. It
     * stores the new mode under "night_mode_state_sp", updates the toggle, then reloads the app
     * through reLoadApp(1).
     */
    internal fun changeNightMode() {
        if (AppUtils.isNightMode(requireContext())) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            requireContext().getSharedPreferences("night_mode_state_sp", Context.MODE_PRIVATE).edit()
                    .putInt("night_mode_state_sp", AppCompatDelegate.MODE_NIGHT_NO).apply()
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            requireContext().getSharedPreferences("night_mode_state_sp", Context.MODE_PRIVATE).edit()
                    .putInt("night_mode_state_sp", AppCompatDelegate.MODE_NIGHT_YES).apply()
        }
        setNightMode()
        requireContext().reLoadApp(1)
    }

    /**
     * Only changes the toggle's text and icon to reflect the current mode. It does not change the
     * mode itself.
     */
    private fun setNightMode() {
        if (AppUtils.isNightMode(requireContext())) {
            mDatabind.tvMode.text = getString(R.string.mine_mode_s)
            mDatabind.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_ico_night, 0, 0, 0)
        } else {
            mDatabind.tvMode.text = getString(R.string.mine_mode_d)
            mDatabind.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.my_ico_daytime, 0, 0, 0)
        }
    }

    /**
     * Routes by the clicked row's icon id, not by its position or label. Icons with no branch do
     * nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = when (items[position].first) {
        R.mipmap.my_ico_member -> RouteNavigator.navigate("/mine/Vip")
        R.mipmap.my_ico_grade -> RouteNavigator.navigate("/mine/LevelDetail")
        R.mipmap.my_ico_mall -> RouteNavigator.navigate("/mine/Coupon")
        R.mipmap.add_ico_messaging -> RouteNavigator.navigate("/messaging/seeMessaging")
        R.mipmap.my_ico_collect -> RouteNavigator.navigate("/mine/Collect")
        R.mipmap.my_ico_set -> RouteNavigator.navigate("/mine/Setting")
        R.mipmap.my_ico_assistant -> RouteNavigator.navigate("/mine/Helper")
        R.mipmap.my_web -> RouteNavigator.navigate("/mine/WEB")
        R.mipmap.my_ico_safe -> RouteNavigator.navigate("/mine/Safe")
        else -> {
        }
    }


    /**
     * Fetches only while HealthTimer.isLimitation() is false. Otherwise the call is skipped
     * without any notice.
     */
    fun getUser() {
        if (!HealthTimer.isLimitation()) {
            mViewModel.getUser()
        }
    }

    /**
     * Anchors the popup below the nickname with no shadow and without taking focus. The popup gets
     * the view model so it can read the emoji data.
     */
    private fun showEmojiName() {
        XPopup.Builder(requireContext()).atView(mDatabind.tvNickname).hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom).isRequestFocus(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asCustom(ShowEmojiPopup(requireContext(), mViewModel))
                .show()
    }

    private fun setSkin() {
        SkinStyle.setMainMineSkin(requireContext(), mDatabind)
    }

}
