/*
 * Runs the home screen header: nickname, emoji and avatar, connection and online-status text, the
 * web-login label, a background-notice banner, and the tab bar managed by HomeTabUtil.
 * onViewCreated builds the header and tabs, lazyLoadData initialises the view model and draws the
 * logged-in user, and createObserver wires every update source. Bus events, connection callbacks,
 * login-user changes, LiveData and flows collected only while resumed all feed a few render
 * methods: initViews, setWebLoginTxt, updateNetState, setSkin and homeTab.initTabLayout.
 * mViewModel.mUser is state shared by these paths: initViews and the user flow write it, and
 * setWebLoginTxt and updateNetState read it.
 */
package com.cydario.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.velretia.socket.log.logw
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.network.NetWorkUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isAutoStartTip
import com.cydario.commonlib.helper.ext.isNewUser
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.notification
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.visibleOrGone
import com.cydario.commonlib.helper.ext.webLoginType
import com.cydario.commonlib.helper.ext.webSwitch
import com.cydario.commonlib.helper.isIgnoringBatteryOptimizations
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.main.R
import com.cydario.main.databinding.FragmentHomeBinding
import com.cydario.main.model.GuidePageVo
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.viewmodel.main.HomeViewModel
import com.cydario.main.utils.startGuidePage
import com.cydario.main.widget.HomeTabUtil
import app.common2.HandlerPoster
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseDbFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Starts true so the first onResume checks battery optimisation. It is reset to false after
     * that check and set back to true when the notice banner is tapped, so returning from that
     * screen checks again.
     */
    private var isCheckBattery = true

    override fun getLayoutId() = R.layout.fragment_home

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Posting goes through postDelayed with zero delay, so both entry points share one scheduling
     * path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Uses the main handler's token overload with this fragment as the token, so every
        // runnable posted here can be removed together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Created on first use, which is initHeader during onViewCreated; it reads
     * mDatabind.headerLayout, so it must not be touched before the binding exists.
     */
    internal val homeTab by lazy {
        HomeTabUtil(this, mDatabind.headerLayout, mViewModel)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        logw("onViewCreated==${this}")
        mDatabind.viewModel = mViewModel
        logw("onViewCreated==mViewModel${mViewModel}")
        initHeader()
    }

    override fun lazyLoadData() {
        mViewModel.init()
        initViews(loginUserInfo())
        setSkin()
    }

    override fun onResume() {
        super.onResume()
        if (isCheckBattery) {
            isCheckBattery = false
            // Deferred to the main handler, so by the time it runs the fragment may be detached or
            // its activity finishing. The guard skips the check in that case, and any other thrown
            // error except cancellation is only logged.
            post {
                runCatching {
                    if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                        checkLocNotice(requireContext().isIgnoringBatteryOptimizations())
                    }
                }.exceptionOrNull()?.let {
                    if (it !is CancellationException) {
                        LogUtilBase.w(it)
                    }
                }
            }

        }
    }

    override fun touchEvent(ev: MotionEvent) {
        super.touchEvent(ev)
        // Touches are forwarded to the chat tab only while this fragment is attached and shown.
        if (isAdded && isVisible) {
            homeTab.chatFragment.touchEvent(ev)
        }
    }

    /**
     * isSetting is true when the app already ignores battery optimisations. The banner shows only
     * when that is false, isAutoStartTip() is false and isNewUser() is true; otherwise it is
     * hidden.
     */
    private fun checkLocNotice(isSetting: Boolean) {
        if (!isSetting && !isAutoStartTip() && isNewUser()) {
            mDatabind.headerLayout.apply {
                backNotice.visible()
                backNotice.doClick {
                    // Makes the next onResume run the check again after the user returns from the
                    // notice screen.
                    isCheckBattery = true
                    ARouter.getInstance().build("/mine/locNotice").navigation()
                }
                ivCloseNotice.doClick {
                    // Hides the banner for now only; no flag changes, so a later check can show it
                    // again.
                    backNotice.gone()
                }
            }
        } else {
            mDatabind.headerLayout.backNotice.gone()
        }
    }

    private fun setWebLoginTxt(webStatus: Int) {
        // Hidden first, so every path that does not reach the show branch leaves the label hidden.
        mDatabind.headerLayout.tvWebStatus.setVisibility(View.GONE)
        // Compares against the stored user's state before callers overwrite it. With webSwitch on,
        // a stored state of 0 and an incoming 1 shows the label. A repeated 1 leaves it hidden.
        if (mViewModel.mUser?.webState != webStatus) {
            if (webSwitch && webStatus == 1) {
                mDatabind.headerLayout.tvWebStatus.setVisibility(View.VISIBLE)
                // The text is webLoginType followed by home_pc_status1, then home_pc_status2 when
                // notification is on, or home_pc_status3 when it is off.
                mDatabind.headerLayout.tvWebStatus.text = webLoginType.append(getString(R.string.home_pc_status1)).apply {
                    if (notification) {
                        append(getString(R.string.home_pc_status2))
                    } else {
                        append(getString(R.string.home_pc_status3))
                    }
                }
            }
        }
    }

    private fun initViews(user: UserLogin?) {
        // A null user leaves every view as it was.
        user?.let {
            mDatabind.tvNickName.setText(it.nickName)
            if (it.nicknameEmoji.isEmptyBase()) {
                mDatabind.ivMeEmoji.gone()
            } else {
                mDatabind.ivMeEmoji.visible()
                mDatabind.ivMeEmoji.loadIcon(it.nicknameEmoji.toString())
            }
            mDatabind.ivMeHead.setRadius(8)
            // The avatar size is 34dp converted to pixels for the current screen density.
            mDatabind.ivMeHead.loadAvatar(it.id, dip2px(34), it.pendantUrl, it.portrait)
            // Runs before mUser is replaced, so the web status is compared with the previous
            // user's value.
            setWebLoginTxt(it.webState)
            mViewModel.mUser = it
            // Falls back to 0 when the user has no setting or no online value.
            mViewModel.onLineSetting.value = it.setting?.online ?: 0
        }
    }

    override fun createObserver() {

        LiveEventBus.get<Boolean>("CHANGE_LOC_NOTICE_SETTING")
            .observe(this, Observer {
                // The event value is passed through as isSetting.
                checkLocNotice(it)
            })
        LiveEventBus.get("WEB_STATUS_EVENT", Int::class.java)
            .observe(this, Observer {
                //更新pc端登录状态
                setWebLoginTxt(it)
                //更新自己的webstatus
                mViewModel.mUser?.let { u ->
                    u.webState = it
                    // The label is updated first, while mUser still holds the old state. Only then
                    // is the new state stored and saved, so the change check in setWebLoginTxt
                    // sees the transition.
                    u.updateUserInfo()
                }
            })

        LiveEventBus.get("UPDATE_MESSAGE_TOP_SHOW", Boolean::class.java)
            .observe(this, Observer {
                // Rebuilds the tabs whenever this event fires; the Boolean payload is not read.
                homeTab.initTabLayout()
            })

        "update_skin_succ".observeBus(this) {
            homeTab.initTabLayout()
            setSkin()
        }

        // Connection status codes go straight to updateNetState, which maps them to header and
        // status text.
        EMConnectionManager.getInstance().observeStatus(this) { status ->
            updateNetState(status)
        }

        // 监听登陆信息，更新该页面
        UserManager.getInstance().observeLoginUser(this) { user ->
            initViews(user)
        }

        mViewModel.unReadCustomGrouping.observe(this) {
            // Any count above zero turns the custom-grouping unread mark on, and zero turns it
            // off.
            homeTab.setCustomGroupingUnRead(it > 0)
        }

        observeCollect()
    }

    private fun observeCollect() {
        // Each of the four collectors waits 100 ms, then collects only while the view is RESUMED.
        // repeatOnLifecycle cancels collection when the view drops below that state and starts it
        // again on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                withContext(Dispatchers.Main.immediate) {
                    mViewModel.refresh.collect {
                        homeTab.initTabLayout()
                        setSkin()
                        // On a refresh signal the tabs, skin and user header are redrawn, in that
                        // order, from the stored login user.
                        initViews(loginUserInfo())
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                withContext(Dispatchers.Main.immediate) {
                    mViewModel.isOnline.collect {
                        if (it) {
                            // true shows home_online_status6 with the offline icon, and false
                            // shows status7 with the online icon. This is the same pairing
                            // updateNetState uses for setting.online == 1 and for other values.
                            mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status6)
                            mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.main_set_ico_offline,
                                0,
                                0,
                                0
                            )
                        } else {
                            mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status7)
                            mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                                R.mipmap.main_set_ico_online,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                withContext(Dispatchers.Main.immediate) {
                    mViewModel.isError.collect {
                        // Writes the same tvStatus view that updateNetState uses, so whichever
                        // runs last decides its text and visibility.
                        mDatabind.headerLayout.tvStatus.setText(R.string.chat_fragment_title_error)
                        mDatabind.headerLayout.tvStatus.visibleOrGone(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                withContext(Dispatchers.Main.immediate) {
                    mViewModel.user.collect { user ->
                        user?.let {
                            // Null users are ignored. As in initViews, the web label is checked
                            // before mUser is replaced.
                            setWebLoginTxt(user.webState)
                            mViewModel.mUser = user
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化头部数据
     */
    private fun initHeader() {
        homeTab.initTabLayout()
        mDatabind.headerLayout.ivSearch.setOnClickListener {
            mViewModel.search(it)
        }
        mDatabind.headerLayout.tvStatus.setOnClickListener {
            //重连
            mViewModel.clickReConnect(it)
        }
        mDatabind.headerLayout.tvWebStatus.setOnClickListener {
            //点击展示详情
            mViewModel.clickWebStatus(it)
        }
        // Called with the default status -1, which takes the fallback branch of the status switch.
        updateNetState()
    }

    private fun updateNetState(status: Int = -1) {
        // Prefers the view model's user and falls back to the stored login user. When both are
        // null, setting is null and every online == 1 test fails.
        val user = mViewModel.mUser ?: loginUserInfo()
        val setting = user?.setting
        // The status banner is hidden only when a network is available and status is below 5. For
        // example, status 3 online hides it, while status 5 or 7, or no network, shows
        // home_status1.
        if (NetWorkUtils.isNetworkAvailable(requireContext().applicationContext) && status < 5) {
            mDatabind.headerLayout.tvStatus.gone()
        } else {
            mDatabind.headerLayout.tvStatus.text = getString(R.string.home_status1)
            mDatabind.headerLayout.tvStatus.visible()
        }
        if (!NetWorkUtils.isNetworkAvailable(requireContext().applicationContext)) {
            mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status1)
            mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.main_set_ico_offline,
                0,
                0,
                0
            )
        }

        // Hidden before the switch, so only status 0 leaves the connecting text visible.
        mDatabind.tvConnecting.gone()
        //具体的链接状态
        when (status) {
            3 -> {
                if (setting?.online == 1) {
                    mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status2)
                    mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.main_set_ico_offline,
                        0,
                        0,
                        0
                    )

                } else {
                    mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status3)
                    mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.main_set_ico_online,
                        0,
                        0,
                        0
                    )
                }
            }

            // Both codes use the same offline text and icon, whatever the user's online setting.
            5, 7 -> {
                mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status1)
                mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.main_set_ico_offline,
                    0,
                    0,
                    0
                )
            }

            0 -> {
                mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status4)
                mDatabind.tvConnecting.visible()
                mDatabind.tvConnecting.text = getString(R.string.home_online_status5)
                mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.main_set_ico_offline,
                    0,
                    0,
                    0
                )
            }

            else -> {
                // Covers -1 and every code not listed above; the text and icon depend only on the
                // user's online setting.
                if (setting?.online == 1) {
                    mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status6)
                    mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.main_set_ico_offline,
                        0,
                        0,
                        0
                    )

                } else {
                    mDatabind.tvOnlineStatus.text = getString(R.string.home_online_status7)
                    mDatabind.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.main_set_ico_online,
                        0,
                        0,
                        0
                    )
                }
            }
        }

    }

    private fun setSkin() {
        // Applies the skin to the main layout and to the included header.
        SkinStyle.setMainHomeSkin(requireContext(), mDatabind)
        SkinStyle.setHomeHeaderSkin(requireContext(), mDatabind.headerLayout)
    }

    /**
     * 展示新手引导
     */
    private fun showNewGuide() {
        val datas = ArrayList<GuidePageVo>()
        // The first guide page is anchored to guideAnchor; the second page has no anchor view.
        datas.add(GuidePageVo(mDatabind.guideAnchor, R.layout.view_guide_simple1, 0))
        datas.add(GuidePageVo(null, R.layout.view_guide_simple3, 0))
        startGuidePage(this, 0, datas, object : OnGuideChangedListener {
            override fun onShowed(controller: Controller?) {}

            override fun onRemoved(controller: Controller?) {
                val activity = requireActivity()
                // When the guide is removed, AddFriendActivity opens with isGuide set. It is
                // started from the host activity with request code 222, so the result is delivered
                // to that activity, not to this fragment.
                val intent = Intent(activity, AddFriendActivity::class.java)
                intent.putExtra("isGuide", true)
                activity.startActivityForResult(intent, 222)
                controller?.a()
            }
        })


    }


}
