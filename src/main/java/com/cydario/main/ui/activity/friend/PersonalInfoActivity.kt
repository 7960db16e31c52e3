/*
 * Shows one user's profile, with actions that depend on whether the viewer is that user, a friend,
 * blocked or a stranger. onBindViewModel reads the account id from the launching intent and loads
 * any stored copy of the user before binding. onViewCreated then reads that id and user, so it
 * relies on onBindViewModel having run first. buildViews redraws the header, labels and action
 * rows from a User. It runs on the stored copy at once, and the view model is asked to fetch the
 * user again on start and after friend-change events.
 */
package com.cydario.main.ui.activity.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.activity.LookBigImageActivity
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.main.R
import com.cydario.main.databinding.ActivityFriendVerifcationBinding
import com.cydario.main.ui.viewmodel.AddFriendViewModel
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@Route(path = "/main/FriendInfo")
class PersonalInfoActivity : BaseDbActivity<AddFriendViewModel, ActivityFriendVerifcationBinding>() {
    /**
     * Kept so buildViews can rebind later; it stays null until onBindViewModel, and the safe calls
     * skip binding updates before then.
     */
    private var binding: ActivityFriendVerifcationBinding? = null

    companion object {
        /**
         * The "account" and "type" extras set here are what onBindViewModel and onViewCreated read
         * back.
         */
        fun start(context: Context, userId: String, type: Int) {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            intent.putExtra("account", userId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_friend_verifcation

    override fun createObserver() {
        // The observer is tied to this activity's lifecycle, so state updates stop once it is
        // destroyed.
        mViewModel.uiState.observe(this, PersonalInfoActivityCreateObserverInlinedApplyLambda1(mViewModel, this))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        /**
         * 设置导航栏
         */
        val toolbarOptions = ToolBarOptions().apply {
            titleString = ""
            // The more icon is set only when the profile is someone else's.
            if (mViewModel.userId != com.cydario.commonlib.helper.ext.getUserId())
                rightId = R.mipmap.nav_ico_more
        }
        setToolBar(toolbarOptions)

        // Falls back to 0 when the launcher passed no "type" extra.
        mViewModel.addMode = intent.getIntExtra("type", 0)

        // Draws a stored profile at once; the second argument below is true only when nothing was
        // stored.
        mViewModel.user?.let { buildViews(it) }
        mViewModel.getUser(mViewModel.userId, mViewModel.user == null)

        // The account is captured once here, so it is an empty string if no stored user existed at
        // this point.
        findViewById<TextView>(R.id.tvId).setLongClick(mViewModel.user?.account ?: "")
        findViewById<HeadImageView>(R.id.ivAvatar).setOnClickDelayedListener {
            val intent = Intent(this, LookBigImageActivity::class.java)
            // Always a one-entry list; an unloaded user gives an empty path.
            intent.putExtra("list", arrayListOf(mViewModel.user?.portrait ?: ""))
            startActivity(intent)
        }

        LiveEventBus.get("delete_friend_succ", Boolean::class.java).observe(this) {
            // Refetches only when the event carries true.
            if (it) mViewModel.getUser(mViewModel.userId)
        }
        LiveEventBus.get("UPDATE_FRIEND_INFO", String::class.java)
            .observe(this) { mViewModel.getUser(mViewModel.userId) }
    }

    override fun onBindViewModel(binding: ActivityFriendVerifcationBinding) {
        mViewModel.userId = intent.getStringExtra("account").toString()
        // runBlocking holds the calling thread until the local lookup returns, so the first bind
        // sees the stored user, or null if there is none.
        mViewModel.user = runBlocking(Dispatchers.IO) { UserManager.instance.getByFriendId(mViewModel.userId) }
        binding.setViewModel(this.mViewModel)
        binding.setUser(mViewModel.user)
        this.binding = binding
    }

    /**
     * 构建视图
     */
    internal fun buildViews(user: User) {
        binding?.infoLayout?.visible()
        // The profile as loaded (a friend's is stored locally by the load itself).
        val dbUser = user
        binding?.setUser(dbUser)
        mViewModel.user = dbUser
        findViewById<TextView>(R.id.tvLevel).text = "Lv." + mViewModel.user?.grade
        findViewById<RecyclerView>(R.id.mLevelRcv).setLevelView(mViewModel.user?.grade ?: 0)
        // On one's own profile every action row is hidden, whatever the relationship field says.
        if (mViewModel.userId == com.cydario.commonlib.helper.ext.getUserId()) {
            mViewModel.isBlackList.value = View.GONE
            mViewModel.isShowAddFriend.value = View.GONE
            mViewModel.isSendMessage.value = View.GONE
            mViewModel.isFriendView.value = View.GONE
        } else {
            val value = dbUser.whetherFriends//1是好友，2拉黑，3非好友
            // Any code other than 1, 2 or 3 leaves the visibility values as they already were.
            if (value == 1) {
                mViewModel.isBlackList.value = View.GONE
                mViewModel.isShowAddFriend.value = View.GONE
                mViewModel.isSendMessage.value = View.VISIBLE
                mViewModel.isFriendView.value = View.VISIBLE
                // source indexes the add_way array directly; a value outside its range throws
                // rather than falling back.
                mViewModel.friendSource.value =
                    getKtxStringArray(R.array.add_way)[dbUser.source]
            } else if (value == 2) {
                mViewModel.isShowAddFriend.value = View.GONE
                mViewModel.isSendMessage.value = View.GONE
                mViewModel.isFriendView.value = View.GONE
                mViewModel.isBlackList.value = View.VISIBLE
            } else if (value == 3) {
                mViewModel.isBlackList.value = View.GONE
                mViewModel.isShowAddFriend.value = View.VISIBLE
                mViewModel.isSendMessage.value = View.VISIBLE
                mViewModel.isFriendView.value = View.GONE
                //需要判断是否需要验证
                val settings = dbUser.setting
                // This only ever sets the flag to true; nothing here clears it when a later load
                // shows no validation is needed.
                if (settings != null && settings.addValidation == 1) {
                    mViewModel.isVerifLayout.value = true
                }
            }
        }

        val labelStr = dbUser.label
        if (labelStr.isNullOrBlank()) {
            findViewById<LabelsView>(R.id.mLabelsView).gone()
        } else {
            // A trailing comma is dropped before splitting, so "a,b," gives ["a", "b"] rather than
            // a third empty label.
            val list = labelStr.removeSuffix(",").split(",")
            val labelsView = findViewById<LabelsView>(R.id.mLabelsView)
            labelsView.setLabelsEnabled(true)
            labelsView.setLabels(list)
            labelsView.visible()
        }
        findViewById<CheckBox>(R.id.tvSex).let {
            // Only sex 1 counts as male; every other value, including 0, gets the checkbox
            // unchecked and the female icon below.
            it.isChecked = (dbUser.sex == 1)
            it.visible()
        }
        if (dbUser.sex == 1) {
            findViewById<CheckBox>(R.id.tvSex).setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ico_male,
                0,
                0,
                0
            );
        } else {
            findViewById<CheckBox>(R.id.tvSex).setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ico_female,
                0,
                0,
                0
            );
        }
        // Shows the age after a dot, e.g. age 25 gives "·25".
        findViewById<CheckBox>(R.id.tvSex).text = "·" + dbUser.age
        findViewById<HeadImageView>(R.id.ivAvatar).loadAvatar(dbUser.id, com.cydario.commonlib.helper.dip2px(64), dbUser.pendantUrl, dbUser.portrait)
        // The nickname line appears only when an alias exists, because tvName then holds the
        // alias-based display name.
        if (dbUser.alias != null)
            findViewById<TextView>(R.id.tvNickname).let {
                it.visible()
                it.text = "昵称：" + dbUser.nickName
            }
        else
            findViewById<TextView>(R.id.tvNickname).gone()
        findViewById<TextView>(R.id.tvId).text =
            getString(R.string.app_name_num2, dbUser.account.toString())
        findViewById<TextView>(R.id.tvSign).text =
            (dbUser.autograph ?: getString(R.string.not_user_info)).toString()
        findViewById<TextView>(R.id.tvName)?.text = dbUser.showName.toString()
        // Only account "102" gets the official badge drawn to the right of the name.
        if (dbUser.account == "102") {
            findViewById<TextView>(R.id.tvName)?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.official,
                0
            )
        }
    }

    // 跳转到详细资料
    override fun onNavigateRightClicked() {
        // Does nothing until a user has been loaded; the settings screen receives the internal id,
        // not the account.
        val user = mViewModel.user ?: return
        val intent = Intent(this, ProfileSettingActivity::class.java).apply {
            putExtra("id", user.id)
        }
        startActivity(intent)
    }
}
