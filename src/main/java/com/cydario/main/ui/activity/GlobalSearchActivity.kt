/*
 * Searches locally stored users, teams and recent conversations for a typed word and collects the
 * matches into three lists, with shortcuts to open a chat or a full result list. A search starts
 * only from the keyboard's search action with non-empty text. search() shows loading and launches
 * a closure on the IO dispatcher, holding this activity. Each get method refills its buffer from
 * DAO data, then switches to the main dispatcher through another closure. The field word is shared
 * state read by the filters and passed on to the follow-up screens.
 */
package com.cydario.main.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.utils.TimeUtils
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.startActivityNoParams
import com.cydario.commonlib.helper.ext.userId
import com.cydario.main.R
import com.cydario.main.constant.SearchType
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.activity.p2p.P2PMessageActivity
import com.cydario.main.ui.activity.team.TeamMessageActivity
import kotlinx.android.synthetic.main.activity_global_search.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import socket.db.dao.ChatMessageDao
import socket.db.dao.MemberDao
import socket.db.dao.RecentContactDao
import socket.db.dao.TeamDao
import socket.db.dao.UserDao
import socket.db.model.ChatMessage
import socket.db.model.Member
import socket.db.model.RecentContact
import socket.db.model.TeamModel
import socket.db.model.User

class GlobalSearchActivity : BaseActivity<BaseViewModel>() {

    /**
     * Holds the last submitted query, not the live text, because typing alone never updates it.
     */
    internal var word = ""

    /**
     * Result buffers that the get methods clear and refill; they are also sent as list_data to
     * GlobalSearchMoreActivity.
     */
    internal val userData = arrayListOf<User>()
    internal val teamData = arrayListOf<TeamModel>()
    internal val chatData = arrayListOf<RecentContact>()

    override fun getLayoutId(): Int {
        return R.layout.activity_global_search
    }

    override fun createObserver() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        tvCancel.setOnClickListener {
            finish()
        }
        //文本框
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                word = etSearch.text.toString()
                // An empty query hides the results instead of searching; either way the search
                // action is consumed by returning true.
                if (word.isEmptyBase()) {
                    mNestedScrollView.gone()
                } else {
                    search()
                }
                return@OnEditorActionListener true
            }
            false
        })
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text only hides the results; typing new text does not start a
                // search.
                if (s.toString().isEmptyBase()){
                    mNestedScrollView.gone()
                }
            }
        })
        //初始化组件
        mRecyclerViewUser.layoutManager = LinearLayoutManager(this)
        mRecyclerViewTeam.layoutManager = LinearLayoutManager(this)
        mRecyclerViewRe.layoutManager = LinearLayoutManager(this)
        //页面的点击事件
        tvNetwordFind.setOnClickDelayedListener {
            startActivityNoParams<SearchFriendActivity>("searchType" to SearchType.NONE,"word" to word)
        }
        lookMoreUser.setOnClickDelayedListener {
            // The type values 0, 1 and 2 are paired with the user, team and chat buffers.
            startActivityNoParams<GlobalSearchMoreActivity>("type" to 0,"list_data" to userData,"word" to word)
        }
        lookMoreTeam.setOnClickDelayedListener {
            startActivityNoParams<GlobalSearchMoreActivity>("type" to 1,"list_data" to teamData,"word" to word)
        }
        lookMoreLable.setOnClickDelayedListener {
            startActivityNoParams<GlobalSearchMoreActivity>("type" to 2,"list_data" to chatData,"word" to word)
        }
    }

    /**
     * 开始搜索
     */
    private fun search(){
        // Loading is shown before the background work is launched.
        showLoading()
        GlobalScope.launch(Dispatchers.IO, block = GlobalSearchActivitySearchClosure(this))
    }

    /**
     * 启动一个聊天
     */
    internal fun startChat(contactId:String,sessionType: String, name :String ) {
        // Any session type other than the P2P value opens the team screen.
        if (sessionType == SessionTypeEnum.P2P.value) {
            P2PMessageActivity.start(
                this@GlobalSearchActivity, contactId,name
            )
        }else {
            TeamMessageActivity.start(
                this@GlobalSearchActivity, contactId,name
            )
        }
    }

    suspend fun getUser(){
        userData.clear()
        val list: MutableList<User> = UserDao.getInstance().getUserAll()
        list.forEach {
            // Skips the signed-in user and matches either name by case-sensitive substring: with
            // word "an", showName "Dan" matches but "DAN" does not.
            if (it.id != userId && (it.showName.contains(word)|| it.account.contains(word))){
                userData.add(it)
            }
        }
        // Hands back to the main thread with a closure holding this activity.
        withContext(Dispatchers.Main, GlobalSearchActivityGetUserClosure3(this))
    }


    suspend fun getTeam(){
        teamData.clear()
        val teamAll: MutableList<TeamModel> = TeamDao.getInstance().teamAll
        teamAll.forEach {
            // A team that matches by name is added without any member scan, so this loop does not
            // set its includeText.
            if (it.name.contains(word)) {
                teamData.add(it)
            }else{
                val singleMembers = MemberDao.getInstance().getSingleMembers(it.id)
                val stringBuffer = StringBuffer()
                singleMembers.forEach {member: Member ->
                    if (member.mark.contains(word)) {
                        // a team is listed once even when several members match
                        if (!teamData.contains(it)) teamData.add(it)
                        // Each matching mark is followed by two spaces: marks "Ann" and "Jan" for
                        // word "an" give "Ann  Jan  ". A team with no matching member still gets
                        // an empty includeText.
                        stringBuffer.append("${member.mark}  ")
                    }
                }
                it.includeText = stringBuffer.toString()
            }
        }
        withContext(Dispatchers.Main, GlobalSearchActivityGetTeamClosure3(this))
    }


    suspend fun getChat(){
        chatData.clear()
        val recentContactAll: MutableList<RecentContact> = RecentContactDao.getInstance().recentContactAll
        recentContactAll.forEach {
            // Contacts with these three ids are left out of the message search.
            if (it.contactId != "team_1000" && it.contactId!= "100" && it.contactId!= "101" ){
                // Loads this contact's messages for the signed-in user, with TimeUtils.startTime()
                // and Int.MAX_VALUE as the last two arguments.
                val singleChatMessages = ChatMessageDao.getInstance().getSingleChatMessages(userId, it.contactId, TimeUtils.startTime(), Int.MAX_VALUE)
                val list = arrayListOf<ChatMessage>()
                singleChatMessages.forEach { item ->
                    if (item.showContent.contains(word)){
                        list.add(item)
                    }
                }
                // Three matches produce a count summary starting with "3". A single match shows
                // that message's text. With no match, the contact is not added.
                if (list.size > 1){
                    it.searchContent = "${list.size}条相关聊天记录"
                    chatData.add(it)
                }else if (list.size == 1){
                    it.searchContent = list[0].showContent
                    chatData.add(it)
                }
            }
        }
        // As in the other get methods, the filled buffer is handed to the main thread afterwards.
        withContext(Dispatchers.Main, GlobalSearchActivityGetChatClosure3(this))
    }
}
