/*
 * Shows the friends in one category (blacklisted, deleted, banned, or closed accounts, picked by
 * the intent's "type"), lets the user tick rows one by one or all at once, and sends the ticked
 * ids for removal. loadData asks the view model for the list. The observer passes the result to
 * buildFriends, which replaces data and calls updateSelect. updateSelect recounts the ticked rows
 * into count, joins their ids into map, syncs the footer's select-all box and redraws. The
 * footer's delete button sends map only when count is above zero, and a successful deletion
 * triggers refresh().
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.utils.TimeFormatUtils
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.User
import app.common2.HandlerPoster
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.R.color
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R.id
import com.cydario.main.R.layout
import com.cydario.main.R.string
import com.cydario.main.databinding.ListBottomDeleteLayoutBinding
import com.cydario.main.model.FriendActiveVo
import com.cydario.main.model.FriendHome
import com.cydario.main.ui.viewmodel.FriendActiveModel
import com.cydario.main.ui.viewmodel.RouteNavigator

class ClearFriendActivity : BaseRecyclerActivity<FriendActiveVo, FriendActiveModel>() {

    /**
     * Number of ticked rows as of the last updateSelect; the delete button does nothing while it
     * is 0.
     */
    private var count = 0
    /**
     * Request parameters for clearFriends; "userId" is only rewritten while count > 0, so the
     * delete button's count check is what keeps an older id list from being sent.
     */
    val map = HashMap<String, String>()
    /**
     * Created once in buildViews and cleared in onDestroy; every use in updateSelect is a safe
     * call, so it does nothing when there is no footer.
     */
    private var footer: ListBottomDeleteLayoutBinding? = null

    /**
     * Holds the activity so rows can read mViewModel.type and call back into updateSelect.
     */
    private class ClearFriendAdapter(
        private val activity: ClearFriendActivity,
        layoutResId: Int
    ) :
        BaseQuickAdapter<FriendActiveVo, BaseViewHolder>(layoutResId) {

        /**
         * The check icon always mirrors item.isSelect. A tap flips the flag, then updateSelect
         * recounts and redraws every row.
         */
        override fun convert(helper: BaseViewHolder, item: FriendActiveVo) {
            val nickName: NameStyleTextView = helper.getView(id.tvName)
            val tvId: TextView = helper.getView(id.tvId)
            val tvTime = helper.getView<TextView>(id.tvTime)
            tvId.visible()
            // Only type 3 (banned friends) appends the item's reuseDataTime as the unban time.
            tvId.text =
                if (activity.mViewModel.type == 3) "ID:${item.account}(解封时间:${item.reuseDataTime})"
                else "ID:${item.account}"
            if (item.indexTab == 1) {
                tvTime.visible()
                // An offlineTime of 0 or less shows the "online" string instead of a relative
                // time.
                tvTime.text = "·" + (if (item.offlineTime > 0) TimeFormatUtils.formatRelativeTime(item.offlineTime) else getString(string.online))
            } else {
                tvTime.gone()
            }
            // A throwaway User carrying only id and mark is enough for setLiangStyle to style the
            // name; tvId is passed along as a related view.
            val contact: Friend = User()
            contact.id = item.targetId
            contact.nickName = item.mark
            nickName.setLiangStyle(SpanVo.obtain(contact), arrayOf(tvId))
            val avatar: HeadImageView = helper.getView(id.ivAvatar)
            val mCheckBox: ImageView = helper.getView(id.mCheckBox)
            mCheckBox.visible()
            mCheckBox.setImageResource(if (item.isSelect) mipmap.common_ico_select_press else mipmap.common_ico_select_default)
            avatar.loadPortrait(item.portrait, item.targetId, item.pendantUrl)
            // The listener is set again on every bind and captures that bind's item, so a recycled
            // view always toggles the row it currently shows.
            helper.itemView.setOnClickListener {
                item.isSelect = !item.isSelect
                mCheckBox.setImageResource(if (item.isSelect) mipmap.common_ico_select_press else mipmap.common_ico_select_default)
                activity.updateSelect()
            }
        }
    }

    private fun buildFriends(friendData: FriendHome.FriendData) {
        // A null userDTO leaves the current list and selection untouched.
        friendData.userDTO?.let {
            val tempList = ArrayList<FriendActiveVo>()

            for (user in it) {
                try {
                    // The display name falls back from mark to nickName, then to "".
                    val nickName: String? = user.mark ?: user.nickName
                    val vo = FriendActiveVo(
                        user.account,
                        nickName ?: "",
                        user.portrait,
                        user.id,
                        user.reuseDataTime
                    )
                    tempList.add(vo)
                } catch (e: Exception) {
                    LogUtilBase.w(e)
                }

            }

            // The list is replaced wholesale, so the selection is recomputed against the new rows
            // only.
            data.clear()
            data.addAll(tempList)
            updateSelect()
        }

    }

    private val adapter = ClearFriendAdapter(this, layout.item_team_second)

    /**
     * Example: 3 rows, ids 7 and 9 ticked gives count 2, map["userId"] = "7,9", the box unchecked
     * and the text "全选(2)". With all 3 ticked, the box is checked and reads "取消全选(3)".
     */
    fun updateSelect() {
        val buffer = StringBuffer()
        count = 0
        data.forEach {

            if (it.isSelect) {
                count++
                buffer.append(it.targetId)
                buffer.append(",")
            }

        }

        if (count > 0) {
            // removeSuffix drops the trailing comma left by the loop.
            map["userId"] = buffer.removeSuffix(",").toString()
        }

        // Compares against the activity's size, so the box is checked only when every row is
        // ticked and at least one exists.
        if (count > 0 && count == this@ClearFriendActivity.size) {
            footer?.selectAllCheckBox?.isChecked = true
            footer?.selectAllCheckBox?.text = "取消全选($count)"
        } else {
            footer?.selectAllCheckBox?.isChecked = false
            if (count > 0) {
                footer?.selectAllCheckBox?.text = "全选($count)"
            } else {
                footer?.selectAllCheckBox?.text = "全选"
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun buildViews() {
        // Falls back to type 1 when the extra is missing; any value other than 1–3 takes the else
        // branch below.
        mViewModel.type = intent.getIntExtra("type", 1)
        val header = TextView(this)
        header.maxLines = 1
        header.ellipsize = TextUtils.TruncateAt.END
        header.gravity = Gravity.CENTER_VERTICAL
        header.setPadding(dip2px(16), 0, dip2px(16), 0)
        header.setBackgroundColor(getKtxColor(color.color_f7f7f8))
        header.setTextColor(getKtxColor(color.color_999999))
        header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setContentMargin(0, 0)
        addHeader(header, dip2px(28))

        val name: String = when (mViewModel.type) {
            1 -> {
                header.text = "已把自己加入黑名单的好友"
                "好友黑名单"
            }
            2 -> {
                header.text = "已把自己删除的好友"
                "好友已删除"
            }
            3 -> {
                header.text = "被封禁的好友"
                "好友被封禁"
            }
            else -> {
                header.text = "已注销账号的好友"
                "好友已注销"
            }
        }
        title = name
        setEnableLoadMore(false)
        setAdapter(adapter)

        // Guards against adding a second footer if buildViews runs again.
        if (footer == null) {
            val binding = ListBottomDeleteLayoutBinding.inflate(layoutInflater)
            footer = binding
            addFooter(binding.root, dip2px(50))

            binding.selectAllCheckBox.setOnClickListener {
                // The box has already toggled when the click arrives, so its new checked state is
                // copied to every row. The text set below is then overwritten by updateSelect.
                data.forEach {
                    it.isSelect = binding.selectAllCheckBox.isChecked
                }
                if (binding.selectAllCheckBox.isChecked) {
                    binding.selectAllCheckBox.text = "取消全选($size)"
                } else {
                    binding.selectAllCheckBox.text = "全选"
                }
                updateSelect()
            }
            binding.deleteTextView.doClick {
                // Nothing happens with no selection; confirming hands the whole map to
                // clearFriends, and cancelling does nothing.
                if (count > 0) {
                    showMessageDialog("您确定删除已选好友吗？", object :
                        ICustomDialog {
                        override fun confirm() {
                            mViewModel.clearFriends(map)
                        }

                        override fun cancel() {
                        }
                    })
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after destruction so late updateSelect calls skip the footer.
        footer = null
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Posting goes through postDelayed with zero delay.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Runs on the shared main handler, tagged with this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun loadData() {
        mViewModel.queryFriendsOfType()
    }

    /**
     * One state can carry several results; they are handled in order: progress, query result,
     * deletion success, error.
     */
    override fun createObserver() {
        mViewModel.getUiState().observe(this) {
            if (it.showProgress) {
                this@ClearFriendActivity.showLoading()
            }
            it.queryFriendsOfType?.apply {
                closeHeaderOrFooter()
                this@ClearFriendActivity.buildFriends(this)
            }
            if (it.delFriends) {
                this@ClearFriendActivity.dismissLoading()
                this@ClearFriendActivity.toast("清理成功")
                // After a successful deletion the count is reset and the list is reloaded through
                // refresh().
                count = 0
                this@ClearFriendActivity.setRightActionBar(null, "删除")

                refresh()
            }
            it.showError?.apply {
                closeHeaderOrFooter()
                dismissLoading()
                toast(this)
            }
        }
    }

    override fun setEmptyView() {
        addEmptyView(mipmap.no_friend_e, "暂无好友")
    }
}
