/*
 * Shows the stored chat messages for contact id "100" as a list and opens a detail screen for a
 * tapped announcement. On creation it clears that contact's unread count, sets the toolbar title,
 * attaches AnnouncementAdapter and loads the messages from ChatMessageDao. A tap passes the
 * message's AnnouncementModel to AnnouncementDetailActivity as a Serializable extra under "model",
 * and that screen reads it back under the same key.
 */
package com.cydario.main.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import common.util.TimeUtils
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.uikit.attachment.AnnouncementModel
import com.cydario.main.R
import kotlinx.android.synthetic.main.activity_announcement.*
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import java.io.Serializable

class AnnouncementActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int{
        return R.layout.activity_announcement
    }

    override fun createObserver(): Unit {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        RecentContactDao.getInstance().clearUserMessageUnRead("100")
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.setTitleString("公告消息")
        setToolBar(toolBarOptions)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        // Int.MAX_VALUE as the count fetches every stored message up to the current time; the
        // "100" id must match the one cleared above.
        val messages =
            ChatMessageDao.getInstance().getSingleChatMessages(getUserId(),
                "100", TimeUtils.getCurrentTime(), Int.MAX_VALUE)
        adapter.setNewInstance(messages)

        adapter.setOnItemClickListener { adapter, view, position ->
            val message = this.adapter.data[position]
            var model = message.attachment
            // Taps on messages whose attachment is not an AnnouncementModel do nothing.
            if( model is AnnouncementModel){
                val intent = Intent(this, AnnouncementDetailActivity::class.java)
                intent.putExtra("model", model as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * Created with the activity, so the adapter exists before onViewCreated wires it in.
     */
    private val adapter = AnnouncementAdapter(R.layout.item_announcement)

}
