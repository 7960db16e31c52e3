/*
 * Shows the user's friend groups in a pull-to-refresh list and either offers group creation or
 * lets the user pick groups and return them to the caller. onBindViewModel copies the "isFitter"
 * extra into the view model, attaches one of two adapters and requests the groups. createObserver
 * then feeds each uiState result into that same adapter and retitles the toolbar. The toolbar's
 * right button opens the creation screen when type is 0; otherwise it packs the selected groups'
 * ids and member ids into a result Intent. Any "UPDATE_GROUP_LIST" event-bus message triggers a
 * refresh.
 */
package com.cydario.main.ui.activity.friend.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGroupFriendBinding
import com.cydario.main.databinding.EmptyGroupLayoutBinding
import com.cydario.main.databinding.HeaderGroupFriendLayoutBinding
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.viewmodel.GroupFriendViewModel
import app.common2.HandlerPoster

class GroupFriendActivity : BaseDbActivity<GroupFriendViewModel, ActivityGroupFriendBinding>() {
    /**
     * Held so the observers can reach the refresh layout; it stays null until onBindViewModel
     * runs.
     */
    private var binding: ActivityGroupFriendBinding? = null

    /**
     * type 0--好友分组 1--选择分组
     * */
    internal val type by lazy {
        // A missing extra gives 0, so the right button then opens group creation.
        intent.getIntExtra("type",0)
    }

    /**
     * Comma-joined groupingIds to preselect, such as "3,7"; null or empty means none.
     */
    private val friendGroupId by lazy {
        intent.getStringExtra("friendGroupId")
    }

    /**
     * Used only when isFitter is true.
     */
    internal val adapter by lazy {
        GroupFriendAdapter(this@GroupFriendActivity, R.layout.item_group_friend_layout)
    }

    /**
     * Used only when isFitter is false.
     */
    private val adapterFriends by lazy {
        GroupFriendNodeAdapter(this@GroupFriendActivity)
    }

    private val emptyView by lazy {
        EmptyGroupLayoutBinding.inflate(layoutInflater)
    }

    override fun onNavigateRightClicked() {
        if(type == 0){
            addGroup()
        }else{
            // Both branches build the same result and differ only in which adapter's data they
            // read.
            if(mViewModel.isFitter){
                val intent = Intent()
                // Collects the memberId of every member of every selected group; a member found in
                // two groups is added twice.
                val guids = ArrayList<Any?>()
                adapter.data.filter {
                    it.isSelect == true
                }.forEach {
                    guids.addAll(it.grouping.map {
                        it.memberId
                    })
                }
                // A toast and staying open happen only when nothing was preselected and nothing is
                // selected; if groups were preselected and all are now unselected, RESULT_OK is
                // returned with no extras.
                if(friendGroupId.isEmptyBase() && guids.isEmpty()){
                    toast("请选择分组")
                    return
                }
                if(guids.isNotEmpty()){
                    // Two selected groups 3 and 7 with members [a,b] and [c] give friendGroupId
                    // "3,7" and ids "a,b,c".
                    intent.putExtra("friendGroupId",adapter.data.filter {
                        it.isSelect == true
                    }.joinToString(",") {
                        it.groupingId
                    })
                    intent.putExtra("ids",guids.joinToString(","))
                }
                setResult(Activity.RESULT_OK,intent)
                finish()
            }else{
                val intent = Intent()
                val guids = ArrayList<Any?>()
                // Items that are not GroupFriendModel become null, and the isSelect check then
                // drops them.
                adapterFriends.data.map {
                    it as? GroupFriendModel
                }.filter {
                    it?.isSelect == true
                }.forEach {
                    guids.addAll(it?.grouping?.map {
                        it.memberId
                    }?: listOf())
                }
                if(friendGroupId.isEmptyBase() && guids.isEmpty()){
                    toast("请选择分组")
                    return
                }
                if(guids.isNotEmpty()){
                    intent.putExtra("friendGroupId",adapterFriends.data.map {
                        it as? GroupFriendModel
                    }.filter {
                        it?.isSelect == true
                    }.joinToString(",") {
                        // A null groupingId becomes an empty entry in the joined text.
                        it?.groupingId?:""
                    })
                    intent.putExtra("ids",guids.joinToString(","))
                }
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }

    /**
     * Passes isFitter on so the creation screen knows which list it adds to.
     */
    private fun addGroup(){
        val intent = Intent(this@GroupFriendActivity, AddGroupFriendActivity::class.java)
        intent.putExtra("isFitter",mViewModel.isFitter)
        startActivity(intent)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_group_friend

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun onBindViewModel(binding: ActivityGroupFriendBinding) {
        this.binding = binding
        binding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.getGrouping()
        }
        // This must be set before the adapter branch below and before any uiState result arrives,
        // because both read it.
        mViewModel.isFitter = intent.getBooleanExtra("isFitter",false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        val manager = LinearLayoutManager(this@GroupFriendActivity)
        binding.recyclerView.layoutManager = manager
        emptyView.tvAdd.setOnClickListener {
            addGroup()
        }
        if(mViewModel.isFitter){
            binding.recyclerView.adapter = adapter
            db.recyclerView.setPadding(0,0,0,0)
            emptyView.tvContent.text = "暂未创建群发分组"
            val headerBinding = HeaderGroupFriendLayoutBinding.inflate(layoutInflater)
            headerBinding.addLayout.doClick {
                addGroup()
            }
            adapter.addHeaderView(headerBinding.root)
            // Returning true consumes the long press so no plain click follows.
            adapter.setOnItemLongClickListener { _, _, position ->
                showMessageDialog("您确定删除该分组吗？",getString(R.string.determine),true, GroupingDeleteDialog(this@GroupFriendActivity, position))
                true
            }
            adapter.setEmptyView(emptyView.root)
        }else{
            binding.recyclerView.adapter = adapterFriends
            adapterFriends.setEmptyView(emptyView.root)
        }
        // The first load; later loads come from pull-to-refresh through the listener above.
        mViewModel.getGrouping(true)
    }


    override fun createObserver() {
        // The payload is ignored; any message starts autoRefresh, which fires the refresh listener
        // and so calls getGrouping.
        LiveEventBus.get("UPDATE_GROUP_LIST", String::class.java).observe(this) {
            binding?.smartRefreshLayout?.autoRefresh()
        }
        mViewModel.run {
            uiState.observe(this@GroupFriendActivity){
                // A non-null list means a load finished; it is shown in whichever adapter was
                // attached in onBindViewModel.
                it.getGrouping?.let {
                    dismissLoading()
                    binding?.smartRefreshLayout?.closeHeaderOrFooter()
                    if(mViewModel.isFitter){
                        if(!friendGroupId.isEmptyBase()){
                            it.forEach {
                                // A group is preselected when its groupingId is one of the ids in
                                // the friendGroupId text passed in, which may hold several ids
                                // joined by commas.
                                it.isSelect = friendGroupId.toString().split(",").contains(it.groupingId)
                            }
                        }
                        // The list is copied so that the adapter holds its own list.
                        adapter.setNewInstance(ArrayList(it))
                    }else{
                        adapterFriends.setList(it)
                    }
                    // The right button gets a label only when at least one group exists.
                    updateTitle(it.isNotEmpty())
                }
                if(it.delGrouping){
                    dismissLoading()
                    toast("删除成功")
                    // Reloads the list so that the deleted group disappears.
                    binding?.smartRefreshLayout?.autoRefresh()
                }
                it.showError?.let {
                    dismissLoading()
                    binding?.smartRefreshLayout?.closeHeaderOrFooter()
                    toast(it)
                }
            }
        }
    }


    /**
     * The title depends on isFitter, and the right label depends on type: create when type is 0,
     * "确定" otherwise, and blank when the list is empty.
     */
    private fun updateTitle(isHasRight: Boolean){
        setToolBar(ToolBarOptions().apply {
            titleString = (if(mViewModel.isFitter){
                getString(R.string.set_friend_group_mass)
            }else{
                getString(R.string.friend_list_group)
            })
            if(isHasRight){
                if(type == 0){
                    rightString = getString(R.string.create)
                }else{
                    rightString = "确定"
                }
            }else{
                rightString = ""
            }
        })
    }

}
