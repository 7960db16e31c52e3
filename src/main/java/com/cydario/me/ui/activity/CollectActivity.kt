/*
 * Shows the user's saved chat messages in a paged, filterable list. A pull-to-refresh or load-more
 * from the refresh layout calls getData, which puts the page and type into the shared request map
 * and calls mViewModel.getCollection. The uiState observer then appends the returned page to
 * listData and redraws the adapter. Tabs choose the message type and start a fresh load, and the
 * search box filters the loaded rows locally. A long press opens SelectCollect for the row, and
 * when the activity is opened with "isChat" a tap opens ForwardDialog for the message.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.commonlib.uikit.attachment.VideoAttachment
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.me.R
import com.cydario.me.model.CollectModel
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import com.cydario.me.view.ForwardDialog
import com.cydario.me.view.SelectCollect

import com.common.utils.time.TimeUtils

import socket.db.model.ChatMessage

@Route(path = "/mine/Collect")
class CollectActivity : BaseActivity<UserInfoViewModel>(), OnRefreshLoadMoreListener {


    /**
     * Page counter sent as "offset", so the server gets a page number (1, 2, 3…) and not an item
     * offset; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private var pageIndex = 1

    /**消息类型，-1为全部*/
    private var type = -1

    /**
     * Tab labels in display order; a tab's position minus one becomes type, so "全部" at position 0
     * gives -1 and the last label at position 5 gives 4.
     */
    private val array: ArrayList<String> = arrayListOf("全部", "文本", "图片", "语音", "视频", "文件")

    /**
     * One request map reused for every call; "limit" 20 must stay in step with the size check in
     * createObserver that ends paging.
     */
    private val map: HashMap<String, String> = hashMapOf("offset" to pageIndex.toString(), "limit" to "20")

    /**
     * Accumulates every loaded page and is the source for the search filter; the adapter also
     * shows this exact list whenever the search box is empty.
     */
    private val listData: MutableList<CollectModel> = mutableListOf()

    /**
     * Current search text, used both to filter rows and to highlight matches in convert.
     */
    private var words: String = ""

    /**
     * Writes the page and type into the map before each request; "type" is removed when all types
     * are selected, so a value left over from an earlier tab is not sent.
     */
    private fun getData() {
        map["offset"] = pageIndex.toString()
        if (type != -1) {
            map["type"] = type.toString()
        } else if (map.containsKey("type")) {
            map.remove("type")
        }
        mViewModel.getCollection(map)
    }

    private val adapter =
        object : BaseQuickAdapter<CollectModel, BaseViewHolder>(R.layout.item_collect_layout, listData) {
            override fun convert(holder: BaseViewHolder, item: CollectModel) {
                try {
                    // Each row's message is stored as a JSON string in extend and is parsed again
                    // on every bind.
                    val message = Gson().fromJson<ChatMessage>(
                            item.extend,
                            ChatMessage::class.java
                    )
                    holder.getView<TextView>(R.id.tvContent)?.setSearchSpanColor(
                            message?.showContent.toString(),
                            words
                    )
                    val sb = StringBuffer()
                    //是否是群聊
                    if (message?.messageType == SessionTypeEnum.Team.value) {
                        // Group messages get the collection name as a prefix, giving text like
                        // "name|nick  time"; other messages show only the sender nick and the
                        // time.
                        sb.append(item.name).append("|")
                    }
                    sb.append(message?.fromNick).append("  ").append(
                            TimeUtils.format(item.createTime)
                    )
                    holder.getView<TextView>(R.id.tvName)?.setSearchSpanColor(sb.toString(), words)
                    val imageView: HeadImageView = holder.getView(R.id.ivImage)
                    // Image, video and file rows show the thumbnail view, loaded from the
                    // attachment URL, the video cover URL or a local file icon; all other types
                    // hide it. The casts fail if the attachment type does not match item.type.
                    when (item.type) {
                        //图片消息
                        MsgTypeEnum.image.type -> {
                            imageView.visible()
                            ZMImageLoader.Builder().apply {
                                target = imageView
                                url = (message?.attachment as ImageAttachment).url
                            }.build()
                        }
                        MsgTypeEnum.video.type -> {
                            imageView.visible()
                            ZMImageLoader.Builder().apply {
                                target = imageView
                                url = (message?.attachment as VideoAttachment).coverUrl
                            }.build()
                        }
                        MsgTypeEnum.file.type -> {
                            imageView.visible()
                            ZMImageLoader.Builder().apply {
                                target = imageView
                                url = R.mipmap.file_unlon
                            }.build()
                        }
                        else -> imageView.gone()
                    }
                } catch (e: java.lang.Exception) {
                    // A parse or cast failure is only logged, so the row keeps whatever was bound
                    // before the failing step.
                    e.printStackTrace()
                }
            }

        }

    /**
     * Handles every view model update: progress, loaded pages, delete results and errors.
     */
    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            // 读页面Loading相关消息
            if (it.showProgress) {
                showLoading()
            }
            it.getCollection?.let {
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                // A page with fewer than 20 items, for example 13, is taken as the last page, so
                // load-more is turned off.
                if (it.size < 20) {
                    findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
                // Pages are appended; replacing the list on refresh depends on onRefresh clearing
                // it before the request.
                listData.addAll(it)
                //设置列表数据
                adapter.notifyDataSetChanged()
            }
            // After a delete, a full refresh reloads from page 1 so the removed item disappears.
            if (it.delCollection) {
                dismissLoading()
                toast("删除成功")
                //删除成功重新刷新数据
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).autoRefresh()
            }
            // Closes any open refresh or load-more so the layout does not stay in its loading
            // state after a failed request.
            it.showError?.let { msg ->
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                dismissLoading()
                toast(msg)
            }
        }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collect_layout
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // getData writes offset from pageIndex again, so the increment here is what moves to the
        // next page.
        map["offset"] = (++pageIndex).toString()
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page and clearing the rows before the request means the first page
        // replaces the old contents.
        pageIndex = 1
        //清空数据
        listData.clear()
        //开始查询
        getData()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = getString(R.string.mine_collect)
        })
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setOnRefreshLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(this@CollectActivity)
            adapter = this@CollectActivity.adapter

        }
        //长按处理逻辑
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.data[position]
            // The popup receives the view model so it can request actions such as delete, whose
            // result arrives through the observer above.
            XPopup.Builder(this@CollectActivity).asCustom(SelectCollect(this@CollectActivity, mViewModel, item)).show()
            true
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            if (intent.getBooleanExtra("isChat", false)) {
                // Forwarding is only offered when the caller passed "isChat"; the "account" and
                // "isTeam" extras name the chat that receives the message.
                val item = this@CollectActivity.adapter.data[position]
                val message = Gson().fromJson<ChatMessage>(
                        item.extend,
                        ChatMessage::class.java
                )
                XPopup.Builder(this@CollectActivity)
                        .maxWidth((screenWidth * 0.7).toInt())
                        .asCustom(
                                ForwardDialog(
                                        this@CollectActivity, message,
                                        intent.getStringExtra("account") ?: "",
                                        intent.getBooleanExtra("isTeam", false)
                                )
                        ).show()
            }
        }
        // Tabs are added in the same order as array so that tab positions match the type mapping
        // in onTabSelected.
        array.forEach {
            findViewById<TabLayout>(R.id.mTabLayout).run {
                addTab(newTab().apply {
                    text = it
                })
            }
        }
        findViewById<ClearEditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                words = s.toString()
                // An empty query restores the full listData, and any other query builds a new list
                // of matches from the rows loaded so far, without a server request.
                if (words.isEmptyBase()) {
                    adapter.setNewInstance(listData)
                } else {
                    val mutableList = mutableListOf<CollectModel>()
                    // A row matches when the collection name, the message's shown content or the
                    // sender nick contains the query.
                    listData.forEach { collect ->
                        val message = Gson().fromJson<ChatMessage>(
                                collect.extend,
                                ChatMessage::class.java
                        )
                        //搜索名称，内容，发送人名称
                        if (collect.name?.contains(words) == true || message.showContent.contains(words) || message.fromNick.contains(words)) {
                            mutableList.add(collect)
                        }
                    }
                    adapter.setNewInstance(mutableList)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        findViewById<TabLayout>(R.id.mTabLayout).addOnTabSelectedListener(object
            : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Converts the tab position to the message type, where position 0 gives -1,
                // meaning all types.
                type = tab.position - 1

                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Triggers onRefresh for the first load, because the tab listener is registered only after
        // the tabs already exist.
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).autoRefresh()

    }


}
