/*
 * Lets the user pick recent chats to receive a forwarded payload. Intent extras set the view
 * model's mode, limit and exclusions, and the list of recent chats is loaded off the main thread.
 * Search words from the view model narrow the list, and row clicks add or remove entries in the
 * view model's selectData. The activity's full list, listData, backs the main adapter. The same
 * selectData list backs the horizontal strip of chosen avatars, so both lists and the row
 * checkboxes show one shared selection.
 */
package com.cydario.main.ui.activity.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.databinding.ActiivtyForwardBinding
import com.cydario.main.ui.viewmodel.ForwardViewModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/main/Forward")
class ForwardActivity : BaseDbActivity<ForwardViewModel, ActiivtyForwardBinding>() {
    /**
     * Holds every loaded contact, even while a search shows only a subset. It must be declared
     * before adapter, because property initializers run top to bottom and adapter takes this list
     * in its constructor.
     */
    private val listData: MutableList<RecentContact> = mutableListOf()
    private val comp = Comparator<RecentContact> { recent1, recent2 -> compareRecent(recent1, recent2) }

    override fun getLayoutId(): Int = R.layout.actiivty_forward

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        // Each change to the search words rebuilds the adapter contents from listData.
        mViewModel.words.observe(this) { filterContacts(this, it) }
    }

    override fun onBindViewModel(binding: ActiivtyForwardBinding) {
        binding.viewModel = mViewModel
        if (this.intent.hasExtra("model")) {
            // A missing or null 'model' extra leaves an empty list, so later code never sees null.
            mViewModel.chatMsg = intent.getParcelableArrayListExtra("model") ?: ArrayList()
        }
        mViewModel.isCollection = intent.getBooleanExtra("collection", false)
        mViewModel.msgType = intent.getIntExtra("type", 0)
        if (this.intent.hasExtra("filter")) {
            mViewModel.filter = intent.getStringExtra("filter")
        }
        if (mViewModel.msgType == 2 || mViewModel.msgType == 3) {
            mViewModel.max = UIKitImpl.groupingMaxCount
        }
        if (mViewModel.filter != null) {
            // Each comma-separated entry in filter uses up one slot. For example, with max 9 and
            // filter "a,b,c", max becomes 6.
            mViewModel.max = mViewModel.max - mViewModel.filter!!.split(",").size
        }
        if (this.intent.hasExtra("massType")) {
            // The cast throws if the extra is not a SendType.
            mViewModel.massType = intent.getSerializableExtra("massType") as SendType
        }

        // Types 2 and 3 get the same title and button text; any other type keeps the layout's
        // defaults.
        if (mViewModel.msgType == 1) {
            db.titleText.text = "赠送福利券"
        } else if (mViewModel.msgType == 2) {
            db.titleText.text = "消息列表"
            db.sendButton.text = "完成"
        } else if (mViewModel.msgType == 3) {
            db.titleText.text = "消息列表"
            db.sendButton.text = "完成"
        }
        binding.etLayout.setOnClickListener { onSearchLabelClick(binding, this, it) }

        val rootView = LayoutInflater.from(this).inflate(R.layout.header_forward_layout, null)
        rootView.findViewById<View>(R.id.tvSelectFriend)
            .setOnClickDelayedListener { mViewModel.selectFriend(binding.recyclerView) }
        // Type 3 removes the group entry from the header and also passes P2P to the chat query
        // below.
        if (mViewModel.msgType == 3) {
            rootView.findViewById<View>(R.id.tvSelectGroup).gone()
        } else {
            rootView.findViewById<View>(R.id.tvSelectGroup)
                .setOnClickDelayedListener { mViewModel.selectGroup(binding.recyclerView) }
        }
        // The header is added before the adapter is attached, so it shows from the first layout.
        adapter.addHeaderView(rootView)

        val linearLayoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)

        val linearLayoutManager1 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectRecyclerView.setLayoutManager(linearLayoutManager1)
        binding.selectRecyclerView.setAdapter(mSelectAdapter)
        // The strip adapter takes the view model's own selectData list, so later adds and removes
        // only need a notify.
        mSelectAdapter.setNewInstance(mViewModel.selectData)

        runInLifeCycleIO {
            var listAll: List<RecentContact> = RecentManager.getInstance()
                .getAllChatsExcludeNos(if (mViewModel.msgType == 3) SessionTypeEnum.P2P else null)
            // The check is a substring test on the raw filter string, not a match against its
            // split entries.
            if (!mViewModel.filter.isEmptyBase()) {
                listAll = listAll.filter {
                    !mViewModel.filter!!.contains(it.contactId)
                }
            }
            // Sorts in place, before the list is handed to the main thread.
            sortRecentContacts(listAll)
            // listData is the adapter's list and the search filters it, so it is filled on Main.
            withContext(Dispatchers.Main) {
                listData.addAll(listAll)
                adapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * Property initializers run at construction, so this adapter exists before onBindViewModel
     * uses it.
     */
    private val mSelectAdapter =
        object : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_select_iamge) {
            override fun convert(holder: BaseViewHolder, item: RecentContact) {
                // Each chosen contact is shown only as a 36dp avatar.
                holder.getView<HeadImageView>(R.id.mHeadImageView)
                    ?.loadAvatar(this@ForwardActivity.dp2px(36), item.fromAvatar, item.contactId)
            }
        }

    internal val adapter = object :
        BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_friend_laayout, listData) {
        override fun convert(helper: BaseViewHolder, item: RecentContact) {
            val mCheckBox = helper.getView<CheckBox>(R.id.mCheckBox)
            val tv_name = helper.getView<NameStyleTextView>(R.id.tv_name)
            val avatar = helper.getView<HeadImageView>(R.id.iv_avatar)
            var fromNickname = ""
            val view = helper.getView<View>(R.id.tv_online)
            // Rows are recycled, so the online marker is hidden and the checkbox shown on every
            // bind.
            view.gone()
            mCheckBox.visible()
            // A contact whose id is the logged-in user gets a fixed icon and a fixed nickname
            // instead of its own data.
            if (item.contactId == ConfigOptions.loginId) {
                avatar.loadAvatar(0, R.mipmap.address_ico_, "")
                fromNickname = "文件助手"
            } else {
                avatar.loadAvatar(item.contactId, 0, item.pendantUrl, item.fromAvatar)
                fromNickname = "${item.fromNickname}"
            }
            if (item.sessionType == SessionTypeEnum.Team.value) {
                tv_name.setText(fromNickname)
                tv_name.setTeamLiangStyle(SpanTeamVo.obtain(item))
            } else {
                // For that self row, the name style is built from a bare User carrying only the
                // id.
                var vo = if (item.contactId == ConfigOptions.loginId) {
                    val user: Friend = User()
                    user.id = "" + item.contactId
                    SpanVo.obtain(user)
                } else {
                    SpanVo.obtain(item)
                }
                vo.nickName = if (fromNickname.isEmptyBase()) "" else fromNickname
                tv_name.setLiangStyle(vo)
            }
            // Highlights the current search words inside the rendered name.
            tv_name.getTextView()?.text?.let {
                tv_name.setSearchSpanColor(it, "${mViewModel.words.value}")
            }
            // In type 1 the check comes from membership in selectData; in other types it comes
            // from the item's own isSelect flag.
            mCheckBox.isChecked = if (mViewModel.msgType == 1) mViewModel.selectData.contains(item) else item.isSelect
            // The listener is rebound on each bind so that it captures the item and checkbox of
            // this row.
            helper.itemView.setOnClickListener { onItemCheckClick(this@ForwardActivity, item, mCheckBox, this, it) }
        }


    }

    /**
     * Swaps the label for the edit field, makes the field focusable and opens the keyboard on it.
     */
    private fun onSearchLabelClick(binding: ActiivtyForwardBinding, activity: ForwardActivity, v: View) {
        binding.tvSearchLabel.gone()
        binding.etSearch.visible()
        binding.etSearch.isFocusable = true
        binding.etSearch.isFocusableInTouchMode = true
        AppUtils.showSoftInput(activity, binding.etSearch)
    }

    private fun sortRecentContacts(list: List<RecentContact>) {
        // Returns early on an empty list; a non-empty list is sorted in place with comp.
        if (list.isEmpty()) {
            return
        }
        Collections.sort(list, comp)
    }

    companion object {
        private fun filterContacts(activity: ForwardActivity, s: CharSequence) {
            val keyword = s.toString()
            // An empty keyword puts the listData instance itself back into the adapter, which
            // restores the full list.
            if (keyword.isEmptyBase()) {
                activity.adapter.setNewInstance(
                    activity.listData
                )
            } else {
                val result: MutableList<RecentContact> = arrayListOf()
                for (contact in activity.listData) {
                    // Matching is a case-sensitive substring test on the nickname or the account;
                    // a null nickname or account never matches.
                    if (contact.fromNickname?.contains(keyword) == true || (contact.account ?: "").contains(keyword)) {
                        result.add(contact)
                    }
                }
                activity.adapter.setNewInstance(
                    result
                )
            }
        }

        // Pinned contacts come first; within each group the most recent one comes first
        private fun compareRecent(
            recent1: RecentContact,
            recent2: RecentContact,
        ): Int {
            // For example, two pinned contacts with topTime 200 and 100 give l = 100, which
            // returns -1, so the 200 one sorts first. Only the sign of the difference is used.
            var top = recent1.top
            val top1 = recent2.top
            if (top && top1) {
                val l = recent1.topTime - recent2.topTime
                return if (l == 0L) {
                    0
                } else {
                    if (l > 0) {
                        -1
                    } else {
                        1
                    }
                }
            }
            // Exactly one of the two is pinned, so the pinned one sorts first.
            if (top1 xor top) {
                return if (top) {
                    -1
                } else {
                    1
                }
            }
            // Neither contact is pinned, so the later time sorts first, in the same way as topTime
            // above.
            val l = recent1.time - recent2.time
            return if (l == 0L) {
                0
            } else {
                if (l > 0) {
                    -1
                } else {
                    1
                }
            }
        }


        private fun onItemCheckClick(
            activity: ForwardActivity,
            item: RecentContact,
            mCheckBox: CheckBox,
            adapter: BaseQuickAdapter<RecentContact, BaseViewHolder>,
            v: View
        ) {
            // Type 1 is single-select: the tapped item replaces whatever was chosen before.
            // Neither the checkbox nor isSelect is touched here, because the redraw reads
            // selectData.
            if (activity.mViewModel.msgType == 1) {
                activity.mViewModel.selectData.clear()
                activity.mViewModel.selectData.add(item)
            } else {
                // Other types toggle: the checkbox and the item's isSelect flag flip together.
                mCheckBox.isChecked = !mCheckBox.isChecked
                item.isSelect = mCheckBox.isChecked
                // The limit is checked before the add. For example, with max 6 and six already
                // chosen, a seventh check shows the dialog and is undone.
                if (item.isSelect && activity.mViewModel.selectData.size >= activity.mViewModel.max) {
                    //超出限制时进行提示
                    val title = activity.getString(R.string.select_forward_max, UIKitImpl.forwardMaxCount)
                    val nagative = activity.getString(R.string.mine_konw)
                    activity.showMessageDialog(title, nagative, false, null)
                    item.isSelect = false
                    mCheckBox.isChecked = false
                    return
                }
                // The contains checks keep selectData free of duplicates.
                if (item.isSelect && !activity.mViewModel.selectData.contains(item)) {
                    activity.mViewModel.selectData.add(item)
                } else if (!item.isSelect && activity.mViewModel.selectData.contains(item)) {
                    activity.mViewModel.selectData.remove(item)
                }

                // Five or more chosen avatars cap the strip at 220dp; below five, the strip wraps
                // its content.
                if (activity.mViewModel.selectData.size >= 5) {
                    val layoutParams = activity.db.selectRecyclerView.layoutParams
                    layoutParams.width = activity.dp2px(220)
                    activity.db.selectRecyclerView.layoutParams = layoutParams
                } else {
                    val layoutParams = activity.db.selectRecyclerView.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    activity.db.selectRecyclerView.layoutParams = layoutParams

                }

                activity.mSelectAdapter.notifyDataSetChanged()
            }
            // The strip shows only while something is selected, in every mode.
            activity.db.selectRecyclerView.setKtxVisible(activity.mViewModel.selectData.size > 0)
            // Posting this defers the full redraw until after the click handling. In single-select
            // mode, the redraw also unchecks the row that was chosen before.
            v.post { adapter.notifyDataSetChanged() }

        }

     }

}
