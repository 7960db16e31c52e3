/*
 * Shows a bottom sheet of messages the user marked important, loaded from the collection endpoint,
 * with an edit mode for removing several at once and a swipe menu for forwarding, replying to or
 * deleting one item. onCreate wires the header buttons, builds the list and calls getAitMsg, which
 * refills the data list the adapter displays. The isEdit flag and each message's check flag are
 * shared with the adapter, and updateDelete turns them into the title text and the state of the
 * delete button. After a successful removal, deleteMsg reloads the list with getAitMsg and then
 * leaves edit mode.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.model.createReplyEvent
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.business.activity.BaseActivity
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.friend.ForwardActivity
import java.io.Serializable

/**
 * 描述:重要列表
 */
class ImportantPopup(context: Context, val sessionId: String? = null) : BottomPopupView(context) {
    internal val tvTime by lazy { findViewById<TextView>(R.id.tvTime) }
    internal val tvClear by lazy { findViewById<TextView>(R.id.tvClear) }
    private val tvDelete by lazy { findViewById<TextView>(R.id.tvDelete) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    /**
     * Handed to the adapter in initRecyclerView and refilled in place by getAitMsg before each
     * notifyDataSetChanged.
     */
    private val data = ArrayList<ChatMessage>()
    private val deleteLayout by lazy { findViewById<FrameLayout>(R.id.deleteLayout) }
    internal val adapter = ImportantPopupAdapter(this, context, R.layout.item_ait_self_layout)
    /**
     * Toggled by tvClear; when it goes false, updateDelete clears every check flag.
     */
    internal var isEdit = false

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_ait_self_layout
    }

    public override fun onCreate() {
        tvTitle.text = "重要的事"
        tvClear.text = ""
        tvClear.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.zy_im_right_icon, 0
        )
        findViewById<View>(R.id.ivClose).doClick { dismiss() }
        // Hidden until getAitMsg returns at least one message, so edit mode cannot be entered on
        // an empty list.
        tvClear.gone()
        tvTime.gone()
        tvClear.doClick {
            // The adapter is notified after updateDelete so that each row redraws for the new
            // mode.
            isEdit = !isEdit
            updateDelete()
            adapter.notifyDataSetChanged()
        }
        tvDelete.doClick {
            showDeleteDialog {
                // Called with no ids, so it removes every checked message.
                deleteMsg()
            }
        }
        initRecyclerView()
        getAitMsg()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<SwipeRecyclerView>(R.id.mRecyclerView)
        recyclerView.initPopRecyclerView(adapter)
        recyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            val item = adapter.getItem(adapterPosition)
            // Placeholder texts for deleted or recalled messages block both reply and forward; for
            // example, an item whose text is "[语音]" can be replied to but not forwarded.
            val canReply = item.message != "消息已删除" && item.message != "消息已撤回"
            val canForward = item.message != "[盖楼消息]" && item.message != "[语音]" && canReply
            // 菜单位置 0:转发 1:回复 2:删除
            when (menuBridge.position) {
                0 -> if (canForward) {
                    val params = arrayOf<Pair<String, Any?>>(
                        "model" to arrayListOf(item),
                        "massType" to SendType.FORWARD
                    )
                    val intent = Intent(context, ForwardActivity::class.java)
                    // The when takes the first matching branch, so the ArrayList and the enum
                    // value both go through the Serializable branch.
                    for ((key, value) in params) {
                        when (value) {
                            is Int -> intent.putExtra(key, value)
                            is Byte -> intent.putExtra(key, value)
                            is Char -> intent.putExtra(key, value)
                            is Short -> intent.putExtra(key, value)
                            is Boolean -> intent.putExtra(key, value)
                            is Long -> intent.putExtra(key, value)
                            is Float -> intent.putExtra(key, value)
                            is Double -> intent.putExtra(key, value)
                            is String -> intent.putExtra(key, value)
                            is CharSequence -> intent.putExtra(key, value)
                            is Serializable -> intent.putExtra(key, value)
                            is Parcelable -> intent.putExtra(key, value)
                            is Array<*> -> intent.putExtra(key, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                            is BooleanArray -> intent.putExtra(key, value)
                            is ByteArray -> intent.putExtra(key, value)
                            is ShortArray -> intent.putExtra(key, value)
                            is CharArray -> intent.putExtra(key, value)
                            is IntArray -> intent.putExtra(key, value)
                            is LongArray -> intent.putExtra(key, value)
                            is FloatArray -> intent.putExtra(key, value)
                            is DoubleArray -> intent.putExtra(key, value)
                            is Bundle -> intent.putExtra(key, value)
                            is Intent -> intent.putExtra(key, value as Parcelable)
                            else -> Unit
                        }
                    }
                    // Forwarding leaves the popup open, while replying dismisses it through
                    // startChatAct.
                    context.startActivity(intent)
                } else {
                    toast("该消息无法转发")
                }

                1 -> if (canReply) {
                    startChatAct(item.isTeam, item, item.createReplyEvent())
                } else {
                    toast("该消息无法回复")
                }

                2 -> showDeleteDialog {
                    // fromUserId holds the collection record id set in getAitMsg, so only this
                    // entry is removed.
                    deleteMsg(item.fromUserId)
                }
            }
        }
        recyclerView.setAdapter(adapter)
        adapter.addEmptyView(
            context = context,
            icon = mipmap.zhongyao_empty,
            content = "长按消息标记为重要的事\n即可在这里快速便捷的查看"
        )
        adapter.setNewInstance(data)
    }

    internal fun getAitMsg() {
        // Sends one request for up to 1000 entries, so any entries beyond that are not listed.
        val map = hashMapOf(
            "offset" to "1", "limit" to "1000", "collectionType" to "1"
        )
        // When sessionId is null or empty, the request is sent without a chatId.
        if (!sessionId.isEmptyBase()) {
            map["chatId"] = sessionId!!
        }
        NIMClient.getCollection(map, object : RequestCallback<List<CollectModel>> {
            override fun onFailed(error: Int, msg: String) {
                (context as? BaseActivity<*>)?.dismissLoading()
                toast(msg)
            }

            override fun onSuccess(t: List<CollectModel>) {
                (context as? BaseActivity<*>)?.dismissLoading()
                // Cleared first so that reloading after a delete does not duplicate rows.
                data.clear()
                t.forEach {
                    it.getExtendMsg()?.let { msg ->
                        msg.fromUserId = it.id.toString()
                        data.add(msg)
                    }
                }
                if (data.isNotEmpty()) {
                    tvClear.visible()
                } else {
                    tvClear.gone()
                }
                // Posts the raw response list, including any entries that were skipped above.
                LiveEventBus.get<Any>("UPDATE_IMPORTANT_ITEM").post(t)
                adapter.notifyDataSetChanged()
            }
        })
    }


    internal fun deleteMsg(ids: String? = null) {
        (context as? BaseActivity<*>)?.showLoading()
        // An explicit id wins. Otherwise the checked record ids are joined with commas; for
        // example, checked ids 12 and 15 give "12,15". If nothing is checked, an empty string is
        // sent.
        val idsStr =
            ids ?: data.filter {
                it.fromUserId != null && it.check == true
            }.joinToString(separator = ",") { it.fromUserId ?: "" }
        NIMClient.delCollection(
            hashMapOf("ids" to idsStr),
            object : RequestCallback<Boolean> {
                override fun onFailed(error: Int, msg: String) {
                    (context as? BaseActivity<*>)?.dismissLoading()
                    toast(msg)
                }

                // The loading indicator is not dismissed here; the callbacks of the reload started
                // by getAitMsg dismiss it. Edit mode is reset at once, before that reload returns.
                override fun onSuccess(t: Boolean) {
                    getAitMsg()
                    isEdit = false
                    updateDelete()
                }

            })
    }


    /**
     * Shows or hides the delete bar from isEdit and counts the checked messages; for example,
     * three checked gives the title "已选3条". needDel is computed before any reset of the check
     * flags.
     */
    internal fun updateDelete() {
        deleteLayout.setKtxVisible(isEdit)
        val needDel = data.filter {
            it.check == true
        }
        if (isEdit) {
            if (needDel.isEmpty()) {
                tvTitle.text = "重要的事"
            } else {
                tvTitle.text = "已选${needDel.size}条"
            }
            tvClear.text = "取消"
            tvClear.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            tvTitle.text = "重要的事"
            tvClear.text = ""
            tvClear.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.zy_im_right_icon, 0
            )
            // Leaving edit mode unchecks everything, so the next edit session starts with nothing
            // selected.
            data.forEach {
                it.check = false
            }
        }
        // The delete button is disabled when nothing is selected and dimmed to half opacity in
        // that state.
        tvDelete.isEnabled = needDel.isNotEmpty()
        if (tvDelete.isEnabled) {
            tvDelete.alpha = 1f
        } else {
            tvDelete.alpha = 0.5f
        }


    }

    /**
     * The action runs only on confirm; cancel does nothing.
     */
    private fun showDeleteDialog(function: () -> Unit) {
        context.showMessageDialog(
            "从重要的事列表移除消息，不影响原消息内容。", "确定删除",
            true, object : ICustomDialog {
                override fun confirm() {
                        function.invoke()
                }

                override fun cancel() {}

            })

    }


    /**
     * 跳转Chat界面
     */
    internal fun startChatAct(isGroup: Boolean, msg: ChatMessage, replyMsg: ReplyEvent? = null) {
        // Opens the chat positioned at this message, with the search start time set 1000 below the
        // message's createTime, and passes along the reply event when one is given.
        startChat(
            isGroup, msg.sessionId,
            searchUUid = msg.id,
            searchStartTime = msg.createTime - 1000, replyMsg = replyMsg
        )
        // Closes the popup after starting navigation.
        dismiss()
    }

}
