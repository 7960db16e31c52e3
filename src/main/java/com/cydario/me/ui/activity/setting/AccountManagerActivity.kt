/*
 * Shows the stored accounts in a list and lets the user switch to another one. onResume refills
 * the shared list from getAccounts and refreshes the adapter built in onViewCreated, which marks
 * the account whose userId matches the one read at creation. Picking another account asks for
 * confirmation, then either opens the login route when its token is empty or starts the chat
 * service with that account.
 */
package com.cydario.me.ui.activity.setting

import android.content.Intent
import org.jetbrains.anko.startActivity
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.LoginManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getAccounts
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R as MainR
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAccountManagerBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description 账号管理
 */
@Route(path = "/mine/AccountMeanger")
class AccountManagerActivity :
    BaseDbActivity<AccountManagerViewModel, ActivityAccountManagerBinding>() {

    /**
     * The adapter holds this list by reference, so onResume replaces its contents in place rather
     * than building a new adapter.
     */
    private val list: MutableList<Account> = mutableListOf()

    private var accountModel: Account? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manager
    }

    /**
     * A value of 1 in the user's setting.online gives the invisible label; any other value,
     * including a null user or setting, gives the online label.
     */
    override fun initData() {
        if (mViewModel.user?.setting?.online == 1) {
            mViewModel.onlineText.value = "隐身"
        } else {
            mViewModel.onlineText.value = "在线"
        }
    }

    override fun onBindViewModel(binding: ActivityAccountManagerBinding) {
        binding.viewModel = mViewModel
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * An immediate post is sent as a zero delay, so both kinds of post take the same delayed
     * route.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Passes this activity as the message token on the shared main handler, so callbacks queued
     * here can be removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {

    }

    override fun onNavigateRightClicked() {
        startActivity<DeleteAccountActivity>()
    }

    /**
     * initData reads only mViewModel.user, so the user is reloaded first and the status label is
     * then worked out again from it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mViewModel.user = loginUserInfo()
        initData()
    }

    /**
     * Reloads the accounts each time the screen becomes visible, so accounts added or removed
     * while away show up on return.
     */
    override fun onResume() {
        super.onResume()
        list.clear()
        list.addAll(getAccounts().toMutableList())
        db.mRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "账号管理"
            rightString = "管理"
        })
        if (isRoundAvatar()) {
            db.addText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.add_account_icon_r,
                0,
                0,
                0
            )
        }
        db.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Read once here. The check mark and the click guard both compare against this value, so
        // it stays as it was when the screen was created.
        val tmpUserId = com.cydario.commonlib.helper.ext.getUserId()
        db.mRecyclerView.adapter =
            object : BaseQuickAdapter<Account, BaseViewHolder>(
                R.layout.me_item_account_layout,
                list
            ) {
                override fun convert(holder: BaseViewHolder, item: Account) {
                    holder.getView<HeadImageView>(R.id.ivAvatar)
                        .loadHead(item.portrait, item.userId)
                    holder.setText(R.id.tvTitle, item.nickName)
                    holder.setText(R.id.tv_account, item.account)
                    holder.getView<ImageView>(R.id.ivSelect).setKtxVisible(item.userId == tmpUserId)
                    holder.itemView.setOnClickListener {
                        // the current account is already active
                        if (item.userId == tmpUserId) return@setOnClickListener
                        val confirmText = this@AccountManagerActivity.getString(MainR.string.determine)
                        this@AccountManagerActivity.showMessageBottomDialog(
                            "您确定退出当前账号并切换到该账号吗?", confirmText,
                            object : ICustomDialog {
                                override fun cancel() {
                                }

                                // With no stored token, the login route is opened with a type
                                // extra instead of starting the chat service with this account.
                                override fun confirm() {
                                    accountModel = item
                                    if (item.token.isEmptyBase()) {
                                        ARouter.getInstance().build("/sign/Login")
                                            .withInt("type", 1030102).navigation()
                                    } else {
                                        LoginManager.startChatService(this@AccountManagerActivity, item)
                                    }
                                }

                            }, true
                        )
                    }

                }

            }

    }

}
