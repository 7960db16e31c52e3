/*
 * Shows the chat messages in one conversation that match a search word, with the conversation and
 * word taken from intent extras. On creation it loads the matches on a lifecycle-bound IO
 * coroutine and, for team sessions, reads the group's protect flag. It then switches to the main
 * thread to fill a header row and a list. Tapping the header opens the conversation, and tapping a
 * list item opens it at that message's id and time.
 */
package com.cydario.main.ui.activity.search

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.main.R
import com.cydario.main.databinding.ActivityChatRecordSearchLayoutBinding
import com.cydario.main.ui.activity.search.adapter.GlobalChatRecordAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRecordActivity : BaseTitleActivity<ActivityChatRecordSearchLayoutBinding, BaseViewModel>(), HandlerPoster {

    override fun createObserver() {}

    /**
     * Compared with the Team session value to decide whether the group protect flag is looked up.
     */
    private val chatType by lazy {
        intent.getStringExtra("type")
    }

    private suspend fun loadChat(): List<ChatMessage> {
        // The string template turns a missing extra into the text "null" rather than passing null
        // on.
        val word = "${intent.getStringExtra("word")}"
        val id = "${intent.getStringExtra("id")}"
        return MsgManager.getInstance().getChatMessageContent(id, word)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Without a session id there is nothing to query, so the screen closes before any loading
        // starts.
        if (!intent.hasExtra("id")) {
            finish()
            return
        }
        val name = intent.getStringExtra("name")
        setTitle(name ?: "搜索详情")
        runInLifeCycleIO {
            val list = loadChat()
            // With no matches the screen keeps only its title.
            if (list.isEmpty()) return@runInLifeCycleIO
            // The first match supplies the header's avatar and the target of the header tap.
            val chatMessage = list[0]
            val privateChat = chatType == SessionTypeEnum.Team.value
            val isProtect = if (privateChat) {
                // A group that is not found, or a protect value other than 1, gives false.
                GroupManager.getInstance().getByGroupId(chatMessage.sessionId)?.protect == 1
            } else false
            // Views may only be touched on the main thread, so every binding update is made inside
            // this block.
            withContext(Dispatchers.Main) {
                val binding = vt
                binding.tvCount.text = String.format(getString(R.string.count_chat_record), "${list.size}")
                binding.tvName.text = name
                binding.chatItem.setOnClickListener { startChatAct(chatMessage) }
                binding.ivHeader.setAvatar(SmartUtil.dp2px(44f), chatMessage.fromHeader, chatMessage.fromAccount)
                binding.mRecyclerView.layoutManager = LinearLayoutManager(this@ChatRecordActivity)
                val adapter = GlobalChatRecordAdapter(
                    list.toMutableList(),
                    intent.getStringExtra("word"),
                    isProtect
                )
                binding.mRecyclerView.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position)
                    startChat(
                        item.isTeam,
                        item.sessionId,
                        searchUUid = item.id,
                        searchStartTime = item.createTime
                    )
                }
            }
        }
    }

    fun startChatAct(item: ChatMessage) {
        // The conversation title is the team name, or the sender's nickname when there is no team
        // name.
        startChat(item.sessionType == SessionTypeEnum.Team, item.sessionId, name = item.fromTeamName ?: item.fromNick)
    }

    override fun viewBindingContent(): ActivityChatRecordSearchLayoutBinding =
        ActivityChatRecordSearchLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
}
