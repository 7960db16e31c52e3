package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.camera2.AppUtils2
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.model.CacheChatData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.common.FileCache
import com.velretia.socket.xmpp.UserManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 聊天文件（缓存管理进入）：按会话列出本账号缓存的聊天文件及大小，勾选后删除所选会话的文件。
 */
class ClearChatFileActivity : BaseActivity<BaseViewModel>() {

    private val list = ArrayList<CacheChatData>()

    val adapter = object : BaseQuickAdapter<CacheChatData, BaseViewHolder>(R.layout.item_cache_layout, list) {
        override fun convert(holder: BaseViewHolder, item: CacheChatData) {
            holder.getView<HeadImageView>(R.id.ivAvatar).loadHead(item.portrait, item.sessionId)
            holder.setText(R.id.tvName, item.nickName)
            holder.setText(R.id.tvSize, DataCleanManager.getFormatSize(item.size.toDouble()))
            val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
            cbSelect.isChecked = item.isSelect
            cbSelect.setOnClickListener { item.isSelect = cbSelect.isChecked }
        }
    }

    override fun getLayoutId() = R.layout.activity_clear_chat_file_layout

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "聊天文件"
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(this@ClearChatFileActivity)
            adapter = this@ClearChatFileActivity.adapter
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener { deleteSelected() }
        loadChats()
    }

    /** One row per chat folder under the account's cache folder, with the chat's name when it is a friend. */
    private fun loadChats() {
        runInLifeCycleIO {
            val rows = ArrayList<CacheChatData>()
            FileCache.getBaseUserFile().listFiles()?.filter { it.isDirectory }?.forEach { dir ->
                val user = UserManager.getInstance().getByFriendId(dir.name)
                rows.add(
                    CacheChatData(
                        user?.portrait ?: "",
                        user?.showName ?: dir.name,
                        AppUtils2.getDirSize(dir),
                        dir.name,
                        arrayListOf(dir.path)
                    )
                )
            }
            withContext(Dispatchers.Main) {
                list.clear()
                list.addAll(rows)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun deleteSelected() {
        val selected = list.filter { it.isSelect }
        if (selected.isEmpty()) {
            toast("请选择要删除的聊天")
            return
        }
        showMessageDialog("确定删除所选聊天的文件吗?", object : ICustomDialog {
            override fun confirm() {
                runInLifeCycleIO {
                    selected.forEach { chat -> chat.listPath.forEach { DataCleanManager.deleteDir(File(it)) } }
                    withContext(Dispatchers.Main) {
                        toast("清理成功")
                        // The cache screen re-reads its sizes on this event.
                        LiveEventBus.get("CLEAR_CACHE_SUCC", String::class.java).post("")
                    }
                    loadChats()
                }
            }

            override fun cancel() {
            }
        })
    }

    override fun createObserver() {
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
}
