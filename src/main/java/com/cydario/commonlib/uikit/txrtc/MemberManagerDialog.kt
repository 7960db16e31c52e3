/*
 * A bottom popup listing the call's group members with role badges and mic state; for managers it
 * also offers mute-all, invite, and per-member options. onCreate binds the adapter to the member
 * list from TRTCManager, wires the click handlers and fetches the group-wide mute state. That
 * state is kept in voiceFlagAll and shown on the mute-all button by updateFlag. Muting and
 * per-member actions change listData in place, refresh the adapter and report the change to
 * callBack.
 */
package com.cydario.commonlib.uikit.txrtc

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.groupViceMax
import com.cydario.commonlib.helper.ext.groupViceUserType
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.GroupVoiceMember
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class MemberManagerDialog(context: Context, val isManager: Boolean, val callBack: BaseCallBack) :
    BottomPopupView(context) {
    /**
     * muteAll sets voiceFlag on these items and member removal deletes from this list, so the
     * adapter redraws straight from it.
     */
    private val listData by lazy { TRTCManager.getInstance().getGroupMembers() }
    /**
     * True while the group-wide mute is on. It is loaded from the server in getVoiceStatusByGroup
     * and flipped only after voicePermission succeeds.
     */
    private var voiceFlagAll = false
    override fun getImplLayoutId() = R.layout.dialog_member_call_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MemberManagerDialog.context)
            adapter = this@MemberManagerDialog.adapter
        }
        // adapter is a property set up at construction, so it already exists when the popup calls
        // onCreate.
        adapter.setNewInstance(listData)
        findViewById<TextView>(R.id.tvAllMute).setOnClickListener(MemberManagerDialogClickListener(this, 0))
        findViewById<TextView>(R.id.tvInvite).setOnClickListener(MemberManagerDialogClickListener(this, 1))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(MemberManagerDialogClickListener(this, 2))
        // Non-managers never see the mute-all and invite controls.
        findViewById<View>(R.id.managerLayout).setKtxVisible(this.isManager)
        this.adapter.setOnItemClickListener { adapter, view, position -> onMemberItemClick(adapter, view, position) }
        // This runs after the views are bound, so updateFlag can set the mute-all label once the
        // reply arrives.
        getVoiceStatusByGroup()
    }

    private val adapter =
        object : BaseQuickAdapter<GroupVoiceMember, BaseViewHolder>(R.layout.item_call_member_layout) {
            override fun convert(holder: BaseViewHolder, item: GroupVoiceMember) {
                holder.getView<HeadImageView>(R.id.ivHeader)
                    .loadAvatar(this@MemberManagerDialog.dp2px(40), item.portrait, item.userId)
                holder.setText(R.id.tvName, item.nickName)
                val ivRole = holder.getView<ImageView>(R.id.ivRole)
                // Rows are recycled, so the else branch must hide the badge or a previous owner's
                // or manager's icon would stay.
                when {
                    item.memberRole == TeamRole.Owner.role -> {
                        ivRole.visible()
                        ivRole.setImageResource(R.drawable.nim_qunzhu)
                    }
                    item.memberRole == TeamRole.ManagerSuper.role -> {
                        ivRole.visible()
                        ivRole.setImageResource(R.drawable.nim_super_guanliyuan)
                    }
                    item.memberRole == TeamRole.Manager.role -> {
                        ivRole.visible()
                        ivRole.setImageResource(R.drawable.nim_guanliyuan)
                    }
                    else -> ivRole.gone()
                }
                val ivVoice = holder.getView<ImageView>(R.id.ivVoice)
                val isManager = TeamRole.isManager(item.memberRole)
                // A voiceFlag of 1 shows the on icon. A voiceFlag of 2 shows the muted icon only
                // for non-managers. A manager with voiceFlag 2, and every other value, shows the
                // off icon.
                when {
                    item.voiceFlag == 1 -> {
                        ivVoice.setImageResource(R.mipmap.item_voice_on_icon)
                    }
                    item.voiceFlag == 2 && !isManager -> {
                        ivVoice.setImageResource(R.mipmap.group_voice_jy2)
                    }
                    else -> {
                        ivVoice.setImageResource(R.mipmap.item_voice_off_icon)
                    }
                }
            }
        }

    /**
     * Lazy so the lookup happens after the layout is inflated.
     */
    private val tvAllMute by lazy { findViewById<TextView>(R.id.tvAllMute) }

    //获取全体指定禁言状态
    private fun getVoiceStatusByGroup() {
        val params = java.util.HashMap<String, String>()
        // With no chatId, an empty groupId is sent.
        params["groupId"] = TRTCManager.getInstance().chatId ?: ""
        NIMClient.getVoiceStatusByGroup(params, object : RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?) {
                data?.apply {
                    // The flag is overwritten only when the key is present, otherwise the old
                    // value stays. A failed request leaves both the flag and the label unchanged.
                    if (data.has("allVoicePermission")) {
                        voiceFlagAll = data["allVoicePermission"].asInt == 1
                    }
                }
                updateFlag()
            }

            override fun onFailed(code: Int, errMsg: String) {
            }

        })
    }

    private fun invite() {
        val option = MemberOption().apply {
            type = SelectMemberType.SELECT_MEMBER
            // Caps the selection at the remaining slots. For example, if groupViceMax is 9 and
            // there are 4 members, up to 5 can be picked.
            max = groupViceMax - listData.size
            sessionId = TRTCManager.getInstance().chatId
            vipType = groupViceUserType
            title = context.getString(R.string.toast_select_team_member)
        }
        val filter = ArrayList<String>()
        // Current members are filtered out so they cannot be picked again.
        filter.addAll(listData.map { it.userId })
        option.filter = filter
        // The result goes to the activity under request code 1223. The cast throws if context is
        // not an AppCompatActivity.
        ARouter.getInstance().build("/main/TeamMember").withSerializable("model", option)
            .navigation(context as AppCompatActivity, 1223)
        dismiss()
    }

    private fun muteAll() {
        // The toggled value is stored only on success, so a failed request keeps the old state.
        val newVoiceFlagAll = !voiceFlagAll
        val hashMap = hashMapOf<String, String>()
        hashMap["channelName"] = TRTCManager.getInstance().getRoomIdStr()
        // Every listed member id is joined with commas, managers included.
        hashMap["targetId"] = listData.joinToString(",") { it.userId }
        hashMap["groupId"] = TRTCManager.getInstance().chatId ?: ""
        hashMap["allFlag"] = "1"
        // With allFlag "1", type "2" turns the group mute on and "0" lifts it.
        hashMap["type"] = if (newVoiceFlagAll) "2" else "0"
        NIMClient.voicePermission(hashMap, object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                voiceFlagAll = newVoiceFlagAll
                updateFlag()
                listData.forEach {
                    // Managers keep their own voiceFlag, which matches the adapter never showing
                    // the muted icon for them.
                    if (!TeamRole.isManager(it.memberRole)) {
                        it.voiceFlag = if (newVoiceFlagAll) 2 else 0
                    }
                }
                callBack.callBack("2")
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int, errMsg: String) {
            }

        })
    }

    fun onMuteAllClick(view: View) {
        // Only turning the mute on asks for confirmation; lifting it runs at once.
        if (!voiceFlagAll) {
            context.showMessageDialog("所有以及新加入的成员将被静音", "全体静音", true, object : ICustomDialog {
                override fun cancel() {
                }

                override fun confirm() {
                    muteAll()
                }
            })
        } else {
            muteAll()
        }
    }

    fun onInviteClick(view: View) {
        invite()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onMemberItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val member = listData[position]
        // Options open only when a manager taps a non-manager who is not the logged-in user.
        if (isManager && !TeamRole.isManager(member.memberRole) && member.userId != ConfigOptions.loginId) {
            XPopup.Builder(context).asCustom(ManagerOptionDialog(context, member, object : BaseCallBack {
                override fun callBack(a: Any) {
                    // A GroupVoiceMember in the callback means that member was removed; any value
                    // is still passed on to this dialog's callBack.
                    if (a is GroupVoiceMember) {
                        listData.remove(a)
                    }
                    this@MemberManagerDialog.adapter.notifyDataSetChanged()
                    callBack.callBack(a)
                }
            })).show()
        }
    }

    private fun updateFlag() {
        // Each branch sets the text colour as a side effect and returns the label.
        tvAllMute.text = if (voiceFlagAll) {
            tvAllMute.setTextColor(R.color.color_ff3333.getKtxColor())
            "解除全体静音"
        } else {
            tvAllMute.setTextColor(R.color.color_333333.getKtxColor())
            "全体静音"
        }
    }

    /**
     * Fetches the mute state again and redraws the rows from listData.
     */
    fun updateList() {
        getVoiceStatusByGroup()
        adapter.notifyDataSetChanged()
    }
}
