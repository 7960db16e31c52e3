/*
 * Builds a full-screen popup for the logged-in user that shows a profile summary, an
 * online/stealth switch, a horizontal account switcher and an app-update banner. onCreate binds
 * every view once and fills the profile and account parts only when login info is present; the
 * header, state and update click listeners are attached either way. Update state comes in through
 * UpdateManager callbacks that redraw the banner and start or stop an icon bounce, which is held
 * in the shared bounce field. The companion functions carry out the actions (navigation, avatar
 * style, online setting), and OnlinePopupAccountAdapter calls back into changeAccount.
 */
package com.cydario.main.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.LoginManager
import com.lxj.xpopup.impl.FullScreenPopupView
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.setAvatarStyle
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.ext.accounts
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.update.IUpdateVersion
import com.cydario.commonlib.widget.update.UpdateManager
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.main.HomeViewModel
import com.cydario.commonlib.R as CommonR
import app.common.CommonUtils2
import listener.IndexedClickListener
import com.alibaba.android.arouter.launcher.ARouter

class OnlinePopup(context: Context, val viewModel: HomeViewModel) :
    FullScreenPopupView(context) {
    /**
     * The popup base class inflates this layout, so each findViewById call in onCreate depends on
     * the ids being in it.
     */
    override fun getImplLayoutId() = R.layout.pop_online_layout

    override fun onCreate() {
        super.onCreate()
        val login = loginUserInfo()
        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        val mRadioGroup: RadioGroup = findViewById(R.id.mRadioGroup)
        // Accounts scroll sideways; the adapter is set further down, and only when login info
        // exists.
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val tvOnline: TextView = findViewById(R.id.tvOnline)
        val tvNickname: TextView = findViewById(R.id.tvNickname)
        val tvAccount: NameStyleTextView = findViewById(R.id.tv_account_me)
        val ivMeEmoji: ImageView = findViewById(R.id.ivMeEmoji)
        val tvLevel: TextView = findViewById(R.id.tvLevel)
        val mLevelRcv: RecyclerView = findViewById(R.id.mLevelRcv)
        val mLabelsView: LabelsView = findViewById(R.id.mLabelsView)
        val userInfoLayout: LinearLayout = findViewById(R.id.userInfoLayout)
        findViewById<View>(R.id.space).setOnClickListener(OnlinePopupClickListener(this, 5))
        val tvHeader1: LinearLayout = findViewById(R.id.tvHeader1)
        val tvHeader2: LinearLayout = findViewById(R.id.tvHeader2)

        val ivHeader1: HioImageView = findViewById(R.id.ivHeader1)
        val ivHeader2: HioImageView = findViewById(R.id.ivHeader2)

        // ivHeader1 is loaded with 6dp corners and ivHeader2 as a circle, and the two header
        // backgrounds swap with the current avatar style, so the two choices look different.
        if (isRoundAvatar()) {
            tvHeader1.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_8)
            tvHeader2.setBackgroundResource(R.drawable.main_online_sel_drawable_8)
        } else {
            tvHeader1.setBackgroundResource(R.drawable.main_online_sel_drawable_8)
            tvHeader2.setBackgroundResource(CommonR.drawable.common_grad_bg_drawable_8)
        }

        userInfoLayout.setOnClickListener(IndexedClickListener(9))
        findViewById<LinearLayout>(R.id.tvGoStyle).setOnClickListener(OnlinePopupClickListener(this, 2))
        findViewById<LinearLayout>(R.id.tvProfile).setOnClickListener(OnlinePopupClickListener(this, 3))
        findViewById<LinearLayout>(R.id.tvAutoReply).setOnClickListener(OnlinePopupClickListener(this,4))

        // With no login info this whole block is skipped: no radio button is checked, the account
        // list gets no adapter and the labels keep their layout default.
        if (login != null) {
            if (login.nicknameEmoji.isEmptyBase()) {
                ivMeEmoji.gone()
            } else {
                ivMeEmoji.visible()
                ivMeEmoji.loadIcon(login.nicknameEmoji.toString())
            }
            ivHeader1.loadAvatar(login.portrait, dp2px(context, 6))

            ivHeader2.loadAvatar(login.portrait, isCircular = true)

            // Only online == 1 counts as stealth; 0, any other value, or a null setting shows the
            // online label and checks tvState1.
            if (login.setting?.online == 1) {
                tvOnline.text = "隐身"
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.set_ico_stealth32,
                    0,
                    0,
                    0
                )
                mRadioGroup.check(R.id.tvState2)
            } else {
                mRadioGroup.check(R.id.tvState1)
                tvOnline.text = "在线"
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.set_ico_online32, 0, 0, 0)
            }
            tvNickname.text = login.nickName
            // For grade 12 this gives "Lv.12".
            tvLevel.text = "Lv.".append("${login.grade}")
            // The nickname in the span object is replaced by the formatted account number, so
            // setLiangStyle styles the account text, and tvLevel and tvNickname are passed to it
            // as the views it styles along with it.
            val vo = SpanVo.obtain(login, true, false).also {
                it.nickName = String.format(getString(CommonR.string.app_name_num2), login.account)
            }
            tvAccount.setLiangStyle(vo, arrayOf<View>(tvLevel, tvNickname))
            mLevelRcv.setLevelView(login.grade)
            // Navigation happens on ACTION_DOWN, but returning false leaves the touch with the
            // RecyclerView, so the list still scrolls and a single gesture triggers one
            // navigation.
            mLevelRcv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_DOWN) RouteNavigator.navigate("/mine/LevelDetail")
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })


            // Labels are comma-separated; the trailing comma is removed first so no empty label
            // appears ("a,b,c," becomes [a, b, c]), and at most five are shown, so seven labels
            // show the first five.
            if (!login.label.isBlank()) {
                val labels = login.label.removeSuffix(",").split(",")
                if (labels.isNotEmpty()) {
                    val finalLabels =
                        if (labels.size > 5) labels.subList(0, 5) else labels
                    mLabelsView.setIsClick(false)
                    mLabelsView.setLabels(finalLabels)
                    mLabelsView.visible()
                    mLabelsView.setOnClickListener(IndexedClickListener(10))
                } else mLabelsView.gone()
            } else mLabelsView.gone()

            // The stored accounts are shown in reverse order, and the blank entry always ends up
            // last.
            val list = accounts.reversed().toMutableList()
            // the trailing blank entry is shown as the "add account" item
            list.add(Account("", "", "", "", ""))
            val adapter = OnlinePopupAccountAdapter(list, this, R.layout.item_account_layout)
            mRecyclerView.adapter = adapter
            // With more than five entries the list jumps to the end, for example position 6 of 7,
            // so the add entry is visible.
            if (list.size > 5) mRecyclerView.scrollToPosition(list.size - 1)
        }

        // Header listeners are attached whether or not login info exists.
        tvHeader1.setOnClickListener(
            OnlinePopupClickListener(
                this,
                1
            )
        )

        tvHeader2.setOnClickListener(
            OnlinePopupClickListener(
                this,
                0
            )
        )

        // Both state buttons get listeners even when login is null; they receive the shared
        // tvOnline so its label follows the chosen state.
        findViewById<TextView>(R.id.tvState1).setOnClickListener(
            OnlinePopupUserClickListener(
                login,
                tvOnline,
                this,
                0
            )
        )
        findViewById<TextView>(R.id.tvState2).setOnClickListener(
            OnlinePopupUserClickListener(
                login,
                tvOnline,
                this,
                1
            )
        )
        // Run last, so the banner views it touches are already in place.
        checkUpdate()
    }

    /**
     * Each callback resets the banner's visibility, background, icon, size and text, so the most
     * recent state reported by UpdateManager decides what is shown; the icon bounces only while
     * downloading.
     */
    private fun checkUpdate() {
        val updateLayout = findViewById<LinearLayout>(R.id.updateLayout)
        updateLayout.setOnClickListener(IndexedClickListener(11))

        UpdateManager.getInstance().checkUpdate(object : IUpdateVersion {
            override fun newVersion(version: String, size: String) {
                stopBounce()
                updateLayout.visible()
                updateLayout.setBackgroundResource(R.mipmap.update_version1)
                findViewById<ImageView>(R.id.ivVersionIcon).setImageResource(R.mipmap.update_new_version)
                findViewById<TextView>(R.id.tvSize).text = "${size}MB"
                // The wording is decided when the callback fires: install if the APK is already
                // ready, otherwise download.
                findViewById<TextView>(R.id.tvContent).text =
                    if (UpdateManager.getInstance().isApkReady()) {
                        "新版本已就绪，点击安装"
                    } else {
                        "发现一个新版本，点击下载"
                    }
            }

            override fun updateProgress(progress: Float, size: String) {
                startBounce()
                updateLayout.visible()
                updateLayout.setBackgroundResource(R.mipmap.update_version2)
                findViewById<ImageView>(R.id.ivVersionIcon).setImageResource(R.mipmap.update_download_version)
                findViewById<TextView>(R.id.tvSize).text = "${size}MB"
                // progress is treated as a fraction and truncated, so 0.456 shows as 45.
                CommonUtils2.setFormattedText(
                    "下载中...",
                    (progress * 100).toInt(),
                    "%，点击暂停",
                    findViewById(R.id.tvContent)
                )
            }

            override fun pause(progress: Float, size: String) {
                stopBounce()
                updateLayout.visible()
                updateLayout.setBackgroundResource(R.mipmap.update_version3)
                findViewById<ImageView>(R.id.ivVersionIcon).setImageResource(R.mipmap.update_new_version_pass)
                findViewById<TextView>(R.id.tvSize).text = "${size}MB"
                CommonUtils2.setFormattedText(
                    "已暂停",
                    (progress * 100).toInt(),
                    "%，点击继续",
                    findViewById(R.id.tvContent)
                )
            }
        })
    }

    /**
     * The running bounce animator, or null when none is running; startBounce and stopBounce both
     * depend on it.
     */
    private var bounce: ObjectAnimator? = null

    private fun startBounce() {
        // Repeated progress callbacks reach here often; the guard keeps a second infinite animator
        // from being stacked on the icon.
        if (bounce != null) return

        val ivVersionIcon: ImageView = findViewById(R.id.ivVersionIcon)
        // Moves the icon 4dp down and back (400ms each way, reversed forever), so one full bob
        // takes 800ms.
        val animator = ObjectAnimator.ofFloat(ivVersionIcon, "translationY", 0f, dip2px(4) * 1f)
        animator.duration = 400
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
        bounce = animator
    }

    /**
     * Cancels the animator if there is one and clears the field, so a later startBounce creates a
     * new one.
     */
    private fun stopBounce() {
        bounce?.cancel()
        bounce = null
    }

    /**
     * The animator repeats forever, so it is stopped when the popup closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        stopBounce()
    }


    /**
     * These functions keep no state; the popup, login info and target views all come in as
     * parameters.
     */
    companion object {
        @JvmStatic fun openUserInfo(view: View) {
            RouteNavigator.navigate("/mine/UserInfo")
        }

        @JvmStatic fun openAddLabel(view: View) {
            RouteNavigator.navigate("/mine/AddLabel")
        }

        /**
         * The popup is dismissed before the avatar style changes.
         */
        @JvmStatic fun applySquareAvatar(popup: OnlinePopup, view: View) {
            popup.dismiss()
            popup.context.setAvatarStyle(false)
        }

        @JvmStatic fun applyRoundAvatar(popup: OnlinePopup, view: View) {
            popup.dismiss()
            popup.context.setAvatarStyle(true)
        }

        @JvmStatic fun dismissPopup(popup: OnlinePopup, view: View) {
            popup.dismiss()
        }

        /**
         * Updates the local setting, the label and the view model with 0; when loginInfo is null
         * only the local update is skipped, and null is still passed to modifyOnlineSetting.
         */
        @JvmStatic fun setOnlineStatus(
            loginInfo: UserLogin?,
            tvState: TextView,
            popup: OnlinePopup,
            view: View
        ) {
            loginInfo?.setSettingAttribute {
                it?.online = 0
            }
            tvState.text = "在线"
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.set_ico_online32, 0, 0, 0)
            popup.viewModel.modifyOnlineSetting(loginInfo, 0)
        }

        /**
         * Mirrors setOnlineStatus with the value 1 and the stealth label and icon.
         */
        @JvmStatic fun setStealthMode(
            loginInfo: UserLogin?,
            tvState: TextView,
            popup: OnlinePopup,
            view: View
        ) {
            loginInfo?.setSettingAttribute {
                it?.online = 1
            }
            tvState.text = "隐身"
            tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.set_ico_stealth32, 0, 0, 0)
            popup.viewModel.modifyOnlineSetting(loginInfo, 1)
        }

        /**
         * Navigates first, then closes the popup.
         */
        @JvmStatic fun openAutoReply(popup: OnlinePopup, view: View) {
            ARouter.getInstance()
            ARouter.getInstance().build("/main/SetAutoReply").navigation()
            popup.dismiss()
        }

        @JvmStatic fun openDressUp(popup: OnlinePopup, view: View) {
            ARouter.getInstance()
            ARouter.getInstance().build("/mine/DressUp").navigation()
            popup.dismiss()
        }

        @JvmStatic fun openProfile(popup: OnlinePopup, view: View) {
            ARouter.getInstance()
            ARouter.getInstance().build("/mine/UserInfo").navigation()
            popup.dismiss()
        }

        /**
         * UpdateManager decides what the click does (download, pause or install), and reports back
         * through the callbacks registered in checkUpdate.
         */
        @JvmStatic fun triggerUpdateClick(view: View) {
            UpdateManager.getInstance().onUpdateClick()
        }
    }

    /**
     * Called by the account adapter when a different stored account is tapped; starts the chat
     * service for that account.
     */
    internal fun changeAccount(item: Account) {
        LoginManager.startChatService(context, item)
    }
}
