/*
 * Lists the saved accounts and lets the user remove any of them except the one currently logged
 * in. list is a mutable copy of accounts that the adapter also holds. deleteAccount edits it in
 * place, hands a fresh copy to putAccounts and asks the adapter to redraw. Each removal goes
 * through a confirm dialog, and the "完成" action just closes the screen.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.accounts
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.putAccounts
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityAccountDeleteBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import app.common2.HandlerPoster

class DeleteAccountActivity : BaseTitleActivity<ActivityAccountDeleteBinding, AccountManagerViewModel>() {
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
    /**
     * Copied lazily on first use, so later changes to accounts elsewhere do not show up while this
     * screen is open.
     */
    private val list: MutableList<Account> by lazy {
        accounts.toMutableList()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "账号管理"
        setRightActionBar(null,"完成")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.setAdapter(object :
            BaseQuickAdapter<Account, BaseViewHolder>(R.layout.me_item_account_layout, list) {
            // Rows reuse the account item layout, with its select mark hidden and the delete
            // button shown.
            override fun convert(holder: BaseViewHolder, item: Account) {
                val headImageView = holder.getView<HeadImageView>(R.id.ivAvatar)
                headImageView.loadHead(item.portrait,item.userId)
                holder.setText(R.id.tvTitle,item.nickName)
                holder.setText(R.id.tv_account,item.account)
                val ivCheck=holder.getView<ImageView>(R.id.ivSelect)
                val ivDelete=holder.getView<ImageView>(R.id.ivDelete)
                ivCheck.gone()
                ivDelete.visible()
                // Compared with the logged-in user's id; only other accounts get a click handler.
                if (item.userId!= com.cydario.commonlib.helper.ext.userId){
                    ivDelete.setOnClickListener {
                        this@DeleteAccountActivity.showMessageDialog(
                            "您确定删除该账号吗?",
                            this@DeleteAccountActivity.getString(com.cydario.main.R.string.determine),
                            true,
                            object : ICustomDialog {
                                override fun cancel() {
                                }

                                override fun confirm() {
                                    deleteAccount(item)
                                }
                            })
                    }
                    ivDelete.isEnabled=true
                    ivDelete.alpha=1f
                }else{
                    // A disabled view ignores clicks, so a listener left over from a recycled row
                    // cannot fire. The 0.4 alpha marks the button as unavailable.
                    ivDelete.isEnabled=false
                    ivDelete.alpha=0.4f
                }

            }
        })
    }

    override fun createObserver() {
    }

    /**
     * The right-hand "完成" action only closes the screen; deletions have already been saved.
     */
    override fun onRightClickListener(view: View) {
        finish()
    }

    // Inflates the content layout into the title layout's container
    override fun viewBindingContent(): ActivityAccountDeleteBinding {
        // Uses the same inflate-and-add steps as ContentShowActivity: attachToRoot is false, so
        // the returned root can be cast to LinearLayout for the binding.
        val container = vb.container
        val view = layoutInflater.inflate(R.layout.activity_account_delete, container, false)
        container.addView(view)
        val recyclerViewId = R.id.mRecyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, recyclerViewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(recyclerViewId))
        return ActivityAccountDeleteBinding(view as LinearLayout, recyclerView)
    }



    /**
     * 删除一个已经登录的账号
     * 不能删除当前处于登录状态的账号
     * @param item 账号
     */
    private fun deleteAccount(item: Account) {
        // Removes only the first entry with the same userId. If none matches, the list stays
        // unchanged but is still saved and redrawn.
        val iterator = list.iterator()
        while (iterator.hasNext()){
            val account=iterator.next()
            if (item.userId==account.userId){
                iterator.remove()
                break
            }
        }
        // putAccounts is called on a new ArrayList rather than on list itself, so the adapter's
        // list is not the object passed on.
        val accountList1=ArrayList<Account>()
        accountList1.addAll(list)
        accountList1.putAccounts()

        // Does a full refresh, since the removed position is not tracked.
        vt.mRecyclerView.adapter?.notifyDataSetChanged()
    }

}
