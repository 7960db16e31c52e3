/*
 * Powers a global search screen: each loader reads the query from word, searches chats, groups or
 * users, and posts the results into its own LiveData list. Each loader asks for 3 results as a
 * preview, or up to 1000 when isMore is true. loadChat and loadUser are suspend functions the
 * caller must run in a coroutine, while loadTeam starts its own IO work; startChat opens a chosen
 * result.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

class GlobalSearchViewModel : BaseViewModel() {

    val word: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val userData: MutableLiveData<MutableList<User>> by lazy {
        // Starts as an empty list, so observers get a list before the first search.
        MutableLiveData<MutableList<User>>().apply { value = arrayListOf() }
    }

    val teamData: MutableLiveData<MutableList<Group>> by lazy {
        MutableLiveData<MutableList<Group>>().apply { value = arrayListOf() }
    }

    val chatData: MutableLiveData<MutableList<RecentContact>> by lazy {
        MutableLiveData<MutableList<RecentContact>>().apply { value = arrayListOf() }
    }


    /**
     * 加载最近消息 聊天记录
     */
    suspend fun loadChat(isMore: Boolean = false) {
        // If word holds no value, this string template makes the query the text "null".
        val word = "${word.value}"
        val chatData = arrayListOf<RecentContact>()
        val distinctContacts = MsgManager.getInstance().getRecentDistinctContactIds(word, if (isMore) 1000 else 3)
        // Sessions with no recent contact are skipped, so fewer results than the limit can appear.
        distinctContacts.forEach { msg ->
            RecentManager.getInstance().getRecentContact(msg.sessionId)?.let { recentContact ->
                val content = MsgManager.getInstance().countChatMessageContent(recentContact.contactId, word)
                // The count is capped for display: 42 shows "42", while 99 or 150 shows "99+".
                recentContact.searchContent = String.format(R.string.count_chat_record.getString(),if (content >= 99) "99+" else content.toString())
                chatData.add(recentContact)
            }
        }
        // postValue swaps in the whole new list and can be called from a background thread.
        this.chatData.postValue(chatData)
    }

    /**
     * 加载组织
     */
    fun loadTeam(isMore: Boolean = false) {
        this.runInLifeCycleIO {
            val word = "${word.value}"
            val teamData = GroupManager.getInstance().searchGroupsLimit(word,if (isMore) 1000 else 3).toMutableList()
            this.teamData.postValue(teamData)
        }
    }

    /**
     * 加载用户
     */
    suspend fun loadUser(isMore: Boolean = false) {
        val word = "${word.value}"
        // The logged-in user is filtered out after the limit, so a preview can show only 2 users.
        val filter = UserManager.getInstance().searchLinkUser(word, if (isMore) 1000 else 3)
                .filter { it.id != ConfigOptions.loginId }
                .toMutableList()
        userData.postValue(filter)
    }

    fun startChat(context: Context, contactId: String, sessionType: String, name: String) {
        if (contactId.isEmptyBase()) return
        // Only ids longer than 3 characters, or exactly "102", open a chat; a Team session type
        // opens it as a group chat.
        if (contactId.length > 3 || contactId == "102")startChat(sessionType == SessionTypeEnum.Team.value,contactId)
    }









}
