/*
 * Shows the options of a group poll as list rows and collects the user's choices before a vote is
 * sent. Each row's look comes from the shared pullInfo poll data. Whether the poll has ended
 * (state 1), whether the user has already voted (optionResult non-empty) and lookPermission decide
 * whether a row shows a checkbox, a highlighted "[已选]" label or a vote count. Row taps change the
 * isSelect flags of the items in data, and vote() later reads those same flags, checks them
 * against minChoice and maxChoice, and posts the chosen option contents. isChat picks between two
 * row layouts and, when true, drops the link to the voter list.
 */
package com.cydario.main.ui.activity.team.vote

import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.VoteItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

class VoteAdapter(
    var pullInfo: VoteAttachment?,
    var groupId: String? = null,
    var protect: Int = 0,
    val isChat:Boolean = false
) :BaseQuickAdapter<VoteItem, BaseViewHolder>(if(isChat)R.layout.item_vote_detail_layout2 else R.layout.item_vote_detail_layout) {

    /**
     * Finds the score by matching the option's content against optionTitle in pollScore. With
     * duplicate titles the first match wins, and a missing pollScore or no match gives 0.
     */
    private fun showVoteNum(item: VoteItem):Int{
        val find = pullInfo?.pollScore?.filter {
            it.optionTitle == item.content
        }
        if (!find.isNullOrEmpty()) {
            return find[0].score
        }
        return 0
    }

    /**
     *  投票
     */
    fun vote( msgId: String,callBack: BaseCallBack? = null){
        // Only ticked rows count, and their content strings, not their positions, are what is
        // sent.
        val select = data.filter {
            it.isSelect
        }
        if(select.isEmpty()){
            "请选择选项".toast()
            return
        }
        // A missing limit defaults to 1, so without pullInfo exactly one option must be chosen.
        // Example: minChoice 2, maxChoice 3 and one selected item shows "至少选择2项" and returns.
        val minChoice = pullInfo?.minChoice ?: 1
        val maxChoice = pullInfo?.maxChoice ?: 1

        if(minChoice > select.size) {
            "至少选择${minChoice}项".toast()
            return
        }

        if(maxChoice < select.size){
            "最多选择${maxChoice}项".toast()
            return
        }

        // The loading dialog is created only after every check passes, so the early returns above
        // never leave it on screen.
        val dialog = context.createLoading()
        dialog.show()

        val selectStr = arrayListOf<String>()

        for (item in select){
            selectStr.add(item.content)
        }

        // Kotlin's toString on a null groupId or id yields the text "null" rather than an absent
        // value.
        val params = hashMapOf<String, Any>(
            "groupId" to groupId.toString(),
            "id" to  pullInfo?.id.toString(),
            "userId" to ConfigOptions.loginId.toString(),
            "optionResult" to  selectStr
        )
        (context as? AppCompatActivity)?.runInLifeCycleIO {
            // Posts the vote; the stored vote message is updated and the caller told, and the
            // loading dialog closed (with the refusal shown when it failed).
            sendGroupVote(params, msgId, callBack ?: object : BaseCallBack { override fun callBack(a: Any) {} }, dialog)
        }
    }

    /**
     * Every view is first reset (count hidden, name in the default colour, checkbox hidden)
     * because holders are reused and would otherwise keep another row's state.
     */
    override fun convert(holder: BaseViewHolder, item: VoteItem) {
        val checkBox = holder.getView<CheckBox>(R.id.mCheckBox)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvVoteNum = holder.getView<TextView>(R.id.tvVoteNum)
        tvVoteNum.gone()
        val optionResult = pullInfo?.optionResult
        tvName.setTextColor(getKtxColor(CommonR.color.color_333333))
        checkBox.gone()
        // An ended poll shows plain option names with no checkbox.
        if(pullInfo?.state == 1){//投票结束 不可以操作
            tvName.text = item.content
        }else{ // 进行中的投票
            if (!optionResult.isNullOrEmpty()){//已经投过票了 高亮
                if(optionResult.contains(item.content)){
                    tvName.text = "[已选]${item.content}"
                    tvName.setTextColor(getKtxColor(BaseR.color.themeColor))
                }else{
                    tvName.text = item.content
                }
            }else{//显示单选复选框
                tvName.text = item.content
                //mainJoin 为 1 时 发起人本人不显示复选框
                val setCheckBox = if(pullInfo?.mainJoin == 1) {
                    pullInfo?.userId != ConfigOptions.loginId
                } else true
                // When mainJoin is 1, the poll's creator (pullInfo.userId equal to the login id)
                // gets no checkbox. In every other case the checkbox is shown and mirrors
                // item.isSelect.
                checkBox.setKtxVisible(setCheckBox)
                checkBox.isChecked = item.isSelect
            }
        }

        //state 0:投票中 1:投票结束
        val ownerIsLook = pullInfo?.lookPermission == VoteEnum.OWNER.type && (pullInfo?.userId == ConfigOptions.loginId)
        // The count is shown when the owner views an owner-only poll, when the poll has ended, or
        // when results are visible after voting and this user has voted.
        val voteEndAll = pullInfo?.state == 1 && pullInfo?.lookPermission == VoteEnum.END.type
        val lookAfterVote = pullInfo?.lookPermission == VoteEnum.AFTER.type && !optionResult.isNullOrEmpty()
        if (ownerIsLook || voteEndAll || lookAfterVote ||pullInfo?.state ==1) {
         tvVoteNum.visible()
            // Options the user picked keep the theme colour, and the others are grey in chat and
            // dark elsewhere.
            tvVoteNum.setTextColor(
                if (optionResult?.contains(item.content) == true)
                    getKtxColor(BaseR.color.themeColor)
                else if (isChat){
                    getKtxColor(CommonR.color.color_999999)
                }else{
                    getKtxColor(CommonR.color.color_333333)
                }
            )

            tvVoteNum.text ="票数:${showVoteNum(item)}"

            if (!isChat) {//聊天界面 不需要跳转 查看投票结果
                // Anonymous polls get no arrow icon, and no voter-list link is set for them here.
                if (pullInfo?.anonymous == 1) {//匿名
                    tvVoteNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    tvVoteNum.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        CommonR.mipmap.right_ico_more, 0
                    )
                    //跳转 投票人员
                    tvVoteNum.doClick {
                        // Passes the adapter's groupId, falling back to the poll's own groupId,
                        // together with the poll id, the option text and protect.
                        context.startActivity<LookVoteUserActivity>(
                            "account" to (groupId ?: pullInfo?.groupId),
                            "id" to pullInfo?.id,
                            "title" to item.content,
                            "protect" to protect
                        )
                    }
                }
            }
        }else{
            tvVoteNum.setTextColor(getKtxColor(CommonR.color.color_333333))
        }

        // Taps are ignored once the poll has ended or whenever optionResult is non-null.
        holder.itemView.setOnClickListener {
            if(pullInfo?.state == 1) return@setOnClickListener
            if (pullInfo?.optionResult == null){
                // When choice is 1, several options may be picked, and the checkbox is updated
                // directly without a rebind.
                if(pullInfo?.choice == 1){
                    // Tapping an option that is already selected unselects it.
                    if(item.isSelect){
                        item.isSelect = false
                        checkBox.isChecked = false
                    }else{
                        // A new selection is allowed only while fewer than maxChoice options are
                        // ticked, and a missing maxChoice counts as 0. Example: with maxChoice 2
                        // and two options ticked, a tap on a third option is ignored.
                        val numMax = pullInfo?.maxChoice ?: 0
                        val numSelect = data.filter { it.isSelect }
                        if(numMax > numSelect.size){
                            item.isSelect = !item.isSelect
                            checkBox.isChecked = item.isSelect
                        }
                    }
                }else{
                    // Single choice: every option is cleared, the tapped one is selected, and a
                    // full refresh redraws all checkboxes.
                    data.forEach { it.isSelect = false }
                    item.isSelect = true
                    this.notifyDataSetChanged()
                }
            }
        }
    }


}
