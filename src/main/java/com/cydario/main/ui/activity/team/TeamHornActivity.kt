/*
 * Lists a team's horn messages from the local message store, twenty at a time, and lets the user
 * copy them or release a new horn, while managers may also delete single entries or clear them
 * all. The team id comes from the intent and is shared with the ViewModel, whose uiState opens the
 * horn editor or shows an error sheet. Store and network work runs through runInLifeCycleIO, and
 * each list or UI change is switched back to Dispatchers.Main.
 */
package com.cydario.main.ui.activity.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.emptyMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.SessionHelper
import com.cydario.main.databinding.MainTeamHornLayoutBinding
import com.cydario.main.ui.viewmodel.team.TeamTornViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群喇叭消息列表
 */
class TeamHornActivity : BaseRecyclerActivity<ChatMessage,TeamTornViewModel>() {
    /**
     * May be null, and every use calls toString(), so a missing "account" extra reaches the
     * managers as the text "null".
     */
    internal val teamId: String?  by lazy { intent.getStringExtra("account") }
    /**
     * Defaults to false. It decides both the "清空" action and the "删除" option in the long-press
     * sheet.
     */
    private val isManager: Boolean by  lazy { intent.getBooleanExtra("isManager", false) }
    /**
     * Inflated with no parent and built only once, on first access in buildViews.
     */
    private val footer:  MainTeamHornLayoutBinding by lazy {
        MainTeamHornLayoutBinding.bind(layoutInflater.inflate(R.layout.main_team_horn_layout, null, false))
    }


    /**
     * Sends a withdrawDoubleTeam message to the team with the given ids as its body. It then asks
     * the server, on IO, to empty that message for the current user.
     */
    internal fun revokeMessage(ids: String) {
        MsgManager.instance.createMessage(
            teamId.toString(),
            SessionTypeEnum.Team,
            MsgTypeEnum.withdrawDoubleTeam
        ).apply {
            message = ids
            MsgManager.instance.sendMessage(teamId.toString(), this)
        }
        runInLifeCycleIO{
            emptyMessage(
                hashMapOf(
                    "chatId" to teamId.toString(),
                    "userId" to com.cydario.commonlib.helper.ext.getUserId().toString(),
                    "messageId" to ids
                )
            )
        }
    }


     /**
      * When canOpen is false the confirm label is empty. Both callbacks do nothing, so the sheet
      * only informs; createObserver always passes false.
      */
     fun checkReleaseDialog(content: String, canOpen: Boolean) {
        showMessageBottomDialog(content, if (canOpen) "立即开通" else "",
            object : ICustomDialog { override fun confirm() {}
                override fun cancel() {} }
        )
    }
    /**
     * Looks up the team and the current member off the main thread. It then hands both records to
     * checkReleaseHorn on the main thread.
     */
    private fun releaseHorn() {
        runInLifeCycleIO(){
            val teamInfo = GroupManager.instance.getByGroupId(teamId.toString())
            val member = GroupManager.instance.getByMemberId(teamId.toString(), com.cydario.commonlib.helper.ext.getUserId().toString())
            withContext(Dispatchers.Main) { checkReleaseHorn(this@TeamHornActivity, teamInfo, member) }
        }

    }



    override fun buildViews() {
        setTitle(R.string.group_horn)
        if (isManager) {
            setRightActionBar(null, "清空")
        }
        // Must be set before any observer reads viewModel.teamId, since createObserver passes it
        // to the editor.
        mViewModel.teamId = teamId
        // Pull-to-refresh is off, so the list only grows through loadData paging.
        setEnableRefresh(false)

        setAdapter(object : BaseQuickAdapter<ChatMessage,BaseViewHolder>(R.layout.mian_item_team_horn_layout) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                val tvName: NameStyleTextView = holder.getView(R.id.tvName)
                val tvTime: TextView = holder.getView(R.id.tvTime)
                val tvContent: TextView = holder.getView(R.id.tvContent)
                val ivHeader: HeadImageView = holder.getView(R.id.ivHeader)
                    ivHeader.setOnClickListener { SessionHelper.startMemberInfo(this@TeamHornActivity, item) }
                    ivHeader.loadPortrait( item.fromHeader, item.fromAccount, item.pendantUrl)
                    tvTime.text = TimeFormatUtils.formatRelativeTime(item.time)
                    tvContent.text = item.message

                tvName.setLiangStyle(SpanVo.obtain(item))
            }
        })
        // The release footer is 60dp high.
        addFooter(footer.root, 60.dip2px())
        footer.tvRelease.doClick { releaseHorn() }
        // The options list is rebuilt on each press. The sheet's index maps back into it: 0 is
        // "复制", and 1 is "删除" only for managers.
        setOnItemLongClick {
            val item = getPositionItem(it)
            val stringArray =
                mutableListOf("复制")
            if (isManager) {
                stringArray.add("删除")
            }

            showSheetDialog(stringArray, object : BaseCallBack { override fun callBack(stringSheetResult: Any) {
                val result = stringArray[stringSheetResult as Int]
                if (result.equals("复制", ignoreCase = true)) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The text is trimmed. A null message gives null clip text.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, item.message?.trim()))
                } else if (result.equals("删除", ignoreCase = true)
                ) {
                    // Deletes from the local store first. Only then, on main, does it show the
                    // toast and remove the row at the pressed position.
                    runInLifeCycleIO {
                        MsgManager.instance.deleteMessage(item, teamId.toString())
                        withContext(Dispatchers.Main) {
                            this@TeamHornActivity.toast("删除成功")
                            this@TeamHornActivity.remove(it)
                        }
                    }
                }
            } })
        }
        // The first page loads here with an offset of zero, because data is still empty.
        loadData()
    }

    override fun createObserver() {
        val viewModel = mViewModel
        // One emission can both open the editor and show the error sheet, since the two checks are
        // independent.
        viewModel.uiState.observe(this) { model ->
            if (model.groupHorn) {
                startActivity(
                    Intent(
                        this,
                        EditTeamTornActivity::class.java
                    ).putExtra("account", viewModel.teamId)
                )
            }
            val showError = model.showError
            if (!showError.isNullOrBlank()) {
                checkReleaseDialog(showError, false)
            }
        }
    }

    override fun loadData() {
        runInLifeCycleIO  {
            // Uses the current item count as the offset. For example, after 20 rows are shown, the
            // next call asks for 20 more starting at 20.
            val list: List<ChatMessage> = MsgManager.instance.getChatMessageType(
                teamId.toString(),
                MsgTypeEnum.groupHorn.type, 20, data.size
            )
            withContext(Dispatchers.Main ) {
                submitLoadedList(this@TeamHornActivity, list)
            }
        }
    }

    override fun onRightClickListener(view: View) {
        // Clears the server copy first with no messageId, then deletes every local groupHorn
        // message. The adapter is cleared on main only after both succeed.
        showMessageDialog("确定要清空所有的群喇叭消息吗?", object : ICustomDialog {
            override fun cancel() {}

            override fun confirm() {
                runInLifeCycleIO {
                    emptyMessage(
                        hashMapOf(
                            "chatId" to teamId.toString(),
                            "userId" to com.cydario.commonlib.helper.ext.getUserId().toString()
                        )
                    )
                    MsgManager.instance.deleteMessageChatType( teamId.toString(), MsgTypeEnum.groupHorn.type)
                    withContext(Dispatchers.Main) { clearData() }
                }

            }
        })
    }


    /**
     * Runnables from this screen run on the shared main-thread handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        // Delegates to postDelayed with no delay, so it uses the same path as delayed posts.
        return postDelayed(runnable, 0)
    }

    override fun  postAtTime(runnable: Runnable, l: Long): Boolean {
        // Passes the activity as the token, so these runnables are grouped under this screen.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }

    override fun setEmptyView() {
        // Shown when the horn list has no items.
        addEmptyView(R.mipmap.kong_yhq, "暂无群喇叭消息")
    }

}
