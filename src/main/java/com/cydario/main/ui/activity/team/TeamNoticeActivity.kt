/*
 * Shows a paged list of group notifications and lets the user agree to or refuse join requests.
 * onViewCreated wires up the refresh layout and adapter, clears an unread count and requests the
 * first page. onRefresh and onLoadMore change offset, copy it into the shared request map and call
 * getGroupNotice again. createObserver appends each returned page to listData, which the adapter
 * reads directly, and after an agree or refuse succeeds it triggers autoRefresh so the list
 * restarts from page one. Every path that changes offset also rewrites map["offset"], which keeps
 * the two in step.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.velretia.socket.model.TeamNoticeModel
import com.cydario.main.ui.view.TeamNoticeDialog
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.orhanobut.logger.Logger
import socket.db.dao.RecentContactDao

class TeamNoticeActivity: BaseActivity<TeamManagerViewModel>(),OnRefreshLoadMoreListener {
    private val mSmartRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!! }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView)!! }
    /**
     * This is a one-based page number rather than a row offset: load-more adds 1 and refresh
     * resets it to 1.
     */
    private var offset = 1
    private val listData = arrayListOf<TeamNoticeModel>()
    /**
     * The adapter is built on listData itself, so the list is changed by mutating listData and
     * then calling notifyDataSetChanged.
     */
    private val adapter =
        object :
            BaseQuickAdapter<TeamNoticeModel, BaseViewHolder>(R.layout.item_team_notice, listData) {
            override fun convert(holder: BaseViewHolder, item: TeamNoticeModel) {
                val tv_statue = holder.getView<TextView>(R.id.tvStatue)
                val tv_source = holder.getView<TextView>(R.id.tvSoure)
                val tv_name = holder.getView<TextView>(R.id.tvName)
                val tv_name_label = holder.getView<TextView>(R.id.tvApply)
                val im_head = holder.getView<HeadImageView>(R.id.ivAvatar)
                val opLayout = holder.getView<LinearLayout>(R.id.layoutOp)

                // Both views are hidden on every bind because holders are reused. Only type 2
                // shows them again, so other types never keep a label or buttons left over from a
                // previous item.
                tv_name_label.gone()
                opLayout.gone()
                // The type picks the texts and the avatar. Most types load the group cover, type 2
                // loads the applicant's portrait and type 4 loads the operator's portrait.
                when (item.type) {
                    0 -> {
                        tv_name?.text = "邀请你进群"
                        tv_statue?.text = "邀请你进群"
                        tv_source?.text = "邀请人：${item.operatorName ?: ""}"
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                    1 -> {
                        tv_name?.text = "${item.name}"
                        tv_statue?.text = "已将你移除群"
                        tv_source?.text = "处理人：${item.operatorName ?: ""}"
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                    2 -> {
                        tv_name?.text = "${item.applyName}"
                        tv_statue?.text = "申请加入 ${item.name}"
                        // Source 6 and source 7 each get their own label, and any other value
                        // falls back to the search label.
                        tv_source?.text = if (item.source == 6) "来源:群二维码" else if (item.source == 7) "来源:群名片" else "来源:查找群"
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.applyPortrait
                        }.build()
                        // The agree and refuse buttons appear only while state is 0. State 1 shows
                        // the agreed label and state 2 shows the refused label instead.
                        opLayout.setKtxVisible( item.state==0)
                        if (item.state == 1) {
                            tv_name_label.visible()
                            tv_name_label.text = "已同意"
                        } else if (item.state == 2) {
                            tv_name_label.visible()
                            tv_name_label.text = "已拒绝"
                        } else {
                            // Listeners are attached only for pending requests. Both send the item
                            // id under "ids", with "type" set to "2" for refuse and "1" for agree.
                            holder.getView<TextView>(R.id.tvRefuse).setOnClickListener {
                                mViewModel.operationGroupNotice(hashMapOf("ids" to item.id,"type" to "2"))
                            }
                            holder.getView<TextView>(R.id.tvAgree).setOnClickListener {
                                mViewModel.operationGroupNotice(hashMapOf("ids" to item.id,"type" to "1"))
                            }
                        }
                    }
                    3 -> {
                        tv_name?.text = "${item.name}"
                        tv_statue?.text = "${item.operatorName ?: ""} 将群主转让给你"
                        tv_source?.text = ""
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                    4 -> {
                        tv_name?.text = "${item.operatorName ?: ""}"
                        tv_statue?.text = "退出 ${item.name}"
                        tv_source?.text = ""
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.operatorPortrait
                        }.build()
                    }
                    5 -> {
                        tv_name?.text = "${item.name}"
                        tv_statue?.text = "已解散"
                        tv_source?.text = ""
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                    6 -> {
                        tv_name?.text = "${item.name}"
                        tv_statue?.text = "将你设置为管理员"
                        tv_source?.text = "处理人：${item.operatorName ?: ""}"
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                    7 -> {
                        tv_name?.text = "${item.name}"
                        tv_statue?.text = "将你解除管理员"
                        tv_source?.text = "处理人：${item.operatorName ?: ""}"
                        ZMImageLoader.Builder().apply {
                            target = im_head
                            url = item.cover
                        }.build()
                    }
                }


            }

        }

    /**
     * The map is built once, when offset is 1, and the same instance is reused for every request.
     * Its limit of 20 must match the page-size check in createObserver.
     */
    private val map = hashMapOf("offset" to offset.toString(), "limit" to "20")
    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            it.getGroupNotice?.let {
                mSmartRefreshLayout.closeHeaderOrFooter()
                // A short page means the server has nothing further. For example, 7 rows end
                // load-more, while exactly 20 leave it enabled.
                if(it.size<20){
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                it.forEach {item->
                    if(item.type==0|| item.type==2){
                        listData.add(item)
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // autoRefresh leads to onRefresh, which clears the list and reloads from page 1, so
            // the handled request shows its new state.
            if(it.operationGroupNotice){
                toast("操作成功")
                mSmartRefreshLayout.autoRefresh()
            }
            it.showError?.let {msg->
                if (mSmartRefreshLayout.isLoading && offset > 1) {
                    offset -= 1
                    map["offset"] = offset.toString()
                }
                mSmartRefreshLayout.closeHeaderOrFooter()
                Logger.d(msg)
                toast(msg)
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_team_notice

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is sent; the error path in createObserver undoes
        // this if the request fails.
        offset+=1
        map["offset"] = offset.toString()
        mViewModel.getGroupNotice(map)
    }

    override fun onNavigateRightClicked() {
        val popupView = TeamNoticeDialog(this,mViewModel)

        XPopup.Builder(this).apply {
            // The popup is placed at the bottom before the dialog is shown.
            this.popupPosition(PopupPosition.Bottom)
        }.asCustom(popupView)
        popupView.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        offset =1
        // The list is cleared before the request, so the new first page replaces the old rows
        // instead of being appended to them.
        listData.clear()
        adapter.notifyDataSetChanged()
        map["offset"] = offset.toString()
        mViewModel.getGroupNotice(map)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString="群通知"
        options.rightId  = R.mipmap.nav_ico_more
        setToolBar(options)
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this@TeamNoticeActivity)
        mRecyclerView.layoutManager = LinearLayoutManager(this@TeamNoticeActivity)
        mRecyclerView.adapter = adapter
        //清空
        RecentContactDao.getInstance().clearUserMessageUnRead("team_1000")
        // The unread count for the fixed recent-contact key is cleared first. The first page is
        // then requested directly with map, whose offset is still 1, without going through
        // onRefresh.
        mViewModel.getGroupNotice(map)
    }
}
