/*
 * Lists the users who chose one vote option. The intent supplies the vote id, group account,
 * option title and protect flag. buildViews sets up a count header and a list without paging, then
 * requests the voters from VoteViewModel once. The uiState observer shows loading, fills the
 * header and the list, or shows an error toast.
 */
package com.cydario.main.ui.activity.team.vote

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.VoteViewModel

class LookVoteUserActivity : BaseRecyclerActivity<User, VoteViewModel>() {
    private val protect by lazy {
        // A value of 1 makes names pass through toProtect with true. Any other value, including a
        // missing extra read as 0, passes false.
        intent.getIntExtra("protect", 0)
    }
    private val groupId by lazy { intent.getStringExtra("account") ?: "" }
    private val id by lazy { intent.getStringExtra("id") ?: "" }
    private val tip by lazy { TextView(this) }
    private val optionTitle by lazy { intent.getStringExtra("title") ?: "" }

    private val adapter =
        object : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_vote_user_layout) {
            override fun convert(holder: BaseViewHolder, item: User) {
                holder.getView<ImageView>(R.id.ivAvatar)
                    .loadAvatar(item.portrait, isCircular = true)
                holder.setText(R.id.tvName, item.nickName.toProtect(protect == 1))
                holder.setText(R.id.tvId, "ID:${item.account}")
            }
        }


    override fun buildViews() {
        setTitle("查看选项详情")
        tip.apply {
            gravity = Gravity.CENTER_VERTICAL
            textSize = 12f
            setPadding(dip2px(16), 0, 0, 0)
            setTextColor(getKtxColor(CommonR.color.color_999999))
            setBackgroundColor(getKtxColor(CommonR.color.color_normal))

        }
        setContentMargin(dip2px(16), 0)
        addHeader(tip, dip2px(28))
        setAdapter(adapter)
        // Paging and refresh are off, so the pollUser call at the end of buildViews is the only
        // load, and loadData stays empty.
        setEnableLoadMore(false)
        setEnableRefresh(false)
        mViewModel.pollUser(id, groupId, optionTitle)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.showProgress) {
                showLoading()
            }
            // The three checks are independent, so a state carrying both a user list and an error
            // would fill the list and then show the toast.
            if (it.pollUser != null) {
                dismissLoading()
                // For 3 users, the header shows 3 followed by the fixed text.
                tip.text = "${it.pollUser!!.size}人选择该选项"
                submitList(it.pollUser!!)
            }
            if (it.showError != null) {
                dismissLoading()
                toast(it.showError!!)
            }
        }
    }

    override fun loadData() {
    }

}
