/*
 * Shows the saved accounts, marks the one whose userId matches the signed-in user, and lets the
 * user switch to or delete any other account. Tapping a row asks for confirmation and then calls
 * the view model's login. createObserver watches the resulting uiState and, once a user arrives,
 * records the switch and closes the screen. Long-pressing asks for confirmation and then deletes
 * the account from the lazily loaded list, saves the list and refreshes the rows. The screen also
 * closes when a change_user_info_succ event is posted.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.getAccounts
import com.cydario.commonlib.helper.ext.putAccounts
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.switchAccountSuccess
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.SecuritySetViewModel

import com.velretia.socket.xmpp.db.model.User

class ChangeAccountActivity : BaseActivity<SecuritySetViewModel>() {

    override fun getLayoutId() = R.layout.activity_change_account

    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val tvAdd by lazy { findViewById<TextView>(R.id.tvAdd) }

    /**
     * Loaded once, on first use, and then shared with deleteAccount; account changes saved
     * elsewhere are not read again while this activity lives.
     */
    private val list by lazy {
       getAccounts()
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "切换账号"
        })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets its own copy of the list, so deleting an account passes the updated
        // list back to it.
        mRecyclerView.adapter = object : BaseQuickAdapter<Account, BaseViewHolder>(R.layout.me_item_account_layout,
            list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Account) {
                holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(item.portrait)
                holder.setText(R.id.tvTitle, item.nickName)
                holder.setText(R.id.tv_account, item.account)
                // The check mark shows only on the row whose userId equals the current user id,
                // which is read again at every bind.
                holder.getView<ImageView>(R.id.ivSelect).setKtxVisible(item.userId == com.cydario.commonlib.helper.ext.getUserId())
                holder.itemView.setOnClickListener {
                    // Tapping the account already in use does nothing and shows no dialog.
                    if (item.userId == com.cydario.commonlib.helper.ext.getUserId()) return@setOnClickListener

                    showMessageDialog("您确定切换到该账号吗?","确定",true, object :
                        ICustomDialog{
                        override fun confirm() {
                            mViewModel.login(item)
                        }

                        override fun cancel() {

                        }
                    })
                }

                holder.itemView.setOnLongClickListener {
                    // Returning true marks the long press as consumed, even for the current
                    // account, so the ordinary click does not also fire.
                    if (item.userId == com.cydario.commonlib.helper.ext.getUserId()) return@setOnLongClickListener true

                    showMessageDialog("您确定删除该账号吗?","确定",true, object :
                        ICustomDialog{
                        override fun confirm() {
                           deleteAccount(item)
                        }

                        override fun cancel() {

                        }
                    })
                    true
                }
            }
        }

        tvAdd.setOnClickListener {

            // Opens the login screen so another account can be added; the type value is passed on
            // as it stands.
            ARouter.getInstance().build("/sign/Login")
                    .withInt("type", 101)
                    .navigation()
        }
    }

    /**
     * Finds the account by userId, not by object identity; for example, with accounts A, B and C,
     * deleting B leaves A and C, which are then saved and shown.
     */
    fun deleteAccount(account: Account){
        val iterator = list.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (account.userId == next.userId){
                // Needs the list from getAccounts to support removal; only the first match is
                // removed.
                iterator.remove()
                break
            }
        }
        // Saves even when no account matched, which writes back the unchanged list.
        list.putAccounts()
        // If the adapter is not a BaseQuickAdapter, the saved list changes but the rows shown do
        // not.
        @Suppress("UNCHECKED_CAST")
        (mRecyclerView.adapter as? BaseQuickAdapter<Account, BaseViewHolder>)?.setList(list)
    }

    override fun createObserver() {
        LiveEventBus.get("change_user_info_succ", User::class.java).observe(this, Observer {
            finish()
        })

        mViewModel.uiState.observe(this, Observer {
            // A state may carry both progress and a user; the loading shown here is then dismissed
            // at once below.
            if (it.showProgress){
                showLoading()
            }
            it.user?.let { user ->
                dismissLoading()
                // The switch is recorded before the toast and before finish closes the screen.
                switchAccountSuccess(this,user)
                toast("登录成功")
                finish()
            }
            // the switch refused (the account's session has ended): shown, and the list stays
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        })
    }
}
