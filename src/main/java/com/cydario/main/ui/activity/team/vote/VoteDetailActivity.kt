/*
 * Shows the detail screen for one vote. It reads the group, the vote id and the initiator's
 * nickname and avatar from the intent, asks VoteViewModel for the vote detail, and redraws
 * whenever uiState changes. Each attachment it receives is stored in pullInfo and handed to
 * VoteAdapter. Which bottom controls appear depends on whether the vote is closed (state 1),
 * whether the logged-in user is the initiator, and whether an option result already exists. Voting
 * goes through the adapter and then reloads the detail, while re-sending the card and ending the
 * vote each need a confirmation dialog before calling the view model.
 */
package com.cydario.main.ui.activity.team.vote

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.logw
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityVoteDetailLayoutBinding
import com.cydario.main.model.VoteItem
import com.cydario.main.ui.viewmodel.VoteViewModel

class VoteDetailActivity: BaseTitleActivity<ActivityVoteDetailLayoutBinding,VoteViewModel>() {
    /**
     * Extras are read lazily from the intent, and a missing string extra becomes an empty string.
     */
    internal val groupId by lazy { intent.getStringExtra("account") ?: "" }
    private val id by lazy { intent.getStringExtra("id") ?:"" }
    private val name by lazy { intent.getStringExtra("nick_name") ?:"" }
    private val avatar by lazy { intent.getStringExtra("avatar") ?:"" }
    /**
     * Only the value 1 masks the initiator's name through toProtect; a missing extra defaults to
     * 0.
     */
    private val protect by lazy { intent.getIntExtra("protect",0)}
    /**
     * Stays null until the first detail arrives, so tapping the re-send tip does nothing before
     * then.
     */
    private var pullInfo:VoteAttachment? = null

    /**
     * The adapter is first touched in onViewCreated, before any detail has loaded, so it is built
     * with a null pullInfo; createObserver assigns the real attachment later.
     */
    private val adapter by lazy { VoteAdapter(pullInfo,groupId) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("投票")
        // The adapter's vote call reads msgId from here, so it has to be set before the vote
        // button can be clicked.
        mViewModel.msgId = intent.getStringExtra("msgId")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter
        vt.ivAvatar.loadAvatar(avatar, isCircular = true)
        vt.tvName.text =  "${name.toProtect(protect == 1)} 发起投票"
        // Fetches the detail for the first time; the result comes back through the uiState
        // observer in createObserver.
        mViewModel.getVoteDetail(id,groupId)
        vt.tvVote.doClick {
            AppUtils.hideInputMethod(this)
            // After the adapter reports a vote, the detail is fetched again so the counts and
            // button visibility are refreshed.
            adapter.vote(mViewModel.msgId.toString(),object : BaseCallBack{
                override fun callBack(value: Any) {
                    mViewModel.getVoteDetail(id,groupId)
                }
            })
        }
        // Asks for confirmation, then sends the current attachment back to the group as a new
        // card.
        vt.tvTipVote.doClick {
            //转发
            pullInfo?.let { bean->
                this.showMessageDialog("是否再次发送投票卡片到群聊？ ",object :ICustomDialog{
                    override fun cancel() {

                    }

                    override fun confirm() {
                        mViewModel.sendVoteCard(groupId,bean)
                    }
                })
            }
        }
    }

    override fun viewBindingContent(): ActivityVoteDetailLayoutBinding {
        // Inflates the content into the base title layout's container and attaches it there.
        return ActivityVoteDetailLayoutBinding.inflate(layoutInflater,vb.contentContainer,true)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this){
            if(it.showProgress){
                showLoading()
            }
            // A pollEnd state closes the screen instead of redrawing it.
            if(it.pollEnd){
                dismissLoading()
                finish()
            }
            it.getPollInfo?.let {  bean ->
                dismissLoading()
                pullInfo  = bean
                // The adapter holds its own reference, so it must be updated together with
                // pullInfo.
                adapter.pullInfo = bean
                // State 1 means the vote is closed: the result line replaces the bottom bar.
                if(bean.state == 1){
                    vt.bottomLayout.gone()
                    vt.voteResult.visible()
                    val result = bean.getMaxScore()
                    val tip = if(result.isEmptyBase()) "无人参与投票"
                    else "投票结果：最高票数为“${result}”"
                    // The colour span runs from index 11 to length - 1. For a result "A", the tip
                    // is 13 characters long, so indices 11 to 12 cover the result that follows the
                    // opening quote.
                    vt.voteResult.text = if(result.isEmptyBase()) tip else tip.getSpanColor(11,tip.length -1)
                }else{
                    // The initiator gets the bottom bar, a right-hand title action and the re-send
                    // tip. Their vote button shows only when mainJoin is 0 and no option result
                    // exists yet.
                    if(bean.userId == ConfigOptions.loginId){
                        vt.bottomLayout.visible()
                        setTitleOrRight("投票","结束投票")
                        vt.tvTipVote.visible()
                        if(bean.mainJoin == 0){
                            if(bean.optionResult.isNullOrEmpty()){
                                vt.tvVote.visible()
                            }else{
                                vt.tvVote.gone()
                            }
                        }else{
                            vt.tvVote.gone()
                        }
                    }else{
                        // Other members see the bottom bar and vote button only until they have an
                        // option result.
                        if(!bean.optionResult.isNullOrEmpty()){
                            vt.bottomLayout.gone()
                            vt.tvVote.gone()
                        }else{
                            vt.bottomLayout.visible()
                            vt.tvVote.visible()
                        }
                    }
                }
                vt.tvAnonymous.setKtxVisible(bean.anonymous == 1)
                // Everything from the option list down to the status badge is refreshed only when
                // optionTitle is non-empty.
                if(!bean.optionTitle.isEmptyBase()){
                    val inner = bean.optionTitle!!
                    // Parses the titles as a JSON string list with Gson. If that fails, it logs a
                    // warning and retries with fastjson, and if both fail the list ends up empty.
                    val titles = try {
                        appGson.fromJson<List<String>>(inner,object :TypeToken<List<String>>(){}.type)
                    } catch (e: Exception) {
                        try {
                            "转换失败".logw("json")
                            JSON.parseArray(inner,String::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    adapter.setNewInstance(titles.orEmpty().map { VoteItem(it) }.toMutableList())
                    // Shows the end time in yyyy/MM/dd HH:mm format, then the participant count
                    // and the label VoteEnum gives for lookPermission.
                    vt.tvTime.text = "${DateUtils.dateString(bean.endTime,"yyyy/MM/dd HH:mm")}截止·${bean.joinSum}人参与 " +
                            " ${VoteEnum.typeOfValue(bean.lookPermission).value}"
                    vt.tvContent.text = bean.title
                    if (bean.choice == 1){
                        vt.tvSelectType.text = "多选"
                    }
                    // A choice value of 1 means multiple choice with the green style; any other
                    // value is shown as single choice.
                    if(bean.choice == 1){
                        vt.tvSelectType.text = "多选"
                        vt.tvSelectType.setTextColor(Color.parseColor("#1FB31A"))
                        vt.tvSelectType.setBackgroundResource(R.drawable.shape_vote_bg2)
                    }else{
                        vt.tvSelectType.text = "单选"
                        vt.tvSelectType.setTextColor(ContextCompat.getColor(this,com.cydario.baselib.R.color.themeColor))
                        vt.tvSelectType.setBackgroundResource(R.drawable.shape_vote_bg)
                    }
                    // The status badge follows the same rule as above: state 1 is closed, and any
                    // other state is in progress.
                    if(bean.state == 1){
                        vt.tvStatus.text = "已截止"
                        vt.tvStatus.setTextColor(ContextCompat.getColor(this,com.cydario.commonlib.R.color.color_999999))
                        vt.tvStatus.setBackgroundResource(R.drawable.shape_vote_bg3)
                    }else{
                        vt.tvStatus.text = "进行中"
                        vt.tvStatus.setTextColor(ContextCompat.getColor(this,com.cydario.baselib.R.color.themeColor))
                        vt.tvStatus.setBackgroundResource(R.drawable.shape_vote_bg)
                    }
                }
            }
            // Errors dismiss the loading indicator and show the message as a toast.
            it.showError?.let { message ->
                dismissLoading()
                toast(message)
            }
        }
    }

    /**
     * Ending the vote is offered only to the initiator while the vote is open. A closed vote
     * returns without showing the dialog, and confirming calls endPoll for this vote and group.
     */
    override fun onRightClickListener(view: View) {
        if(pullInfo?.userId == ConfigOptions.loginId){
            if(pullInfo?.state == 1){
                return
            }
            this.showMessageDialog("您确定要结束本次投票吗？",object :ICustomDialog{
                override fun cancel() {

                }

                override fun confirm() {
                    mViewModel.endPoll(id,groupId)
                }
            })
        }
    }

}
