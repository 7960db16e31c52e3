package com.cydario.main.adapter.conversation

import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import badge.BadgeView
import com.bumptech.glide.DeviceUtilityHelpers
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.RecentContact
import com.loc.g2
import com.cydario.baselib.BaseApp
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.ext.getAIUserId
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.constant.loadPortrait
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.assistant.GroupHelperActivity
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.viewholder.RecentContactListener
import com.cydario.main.widget.newBadgeView
import java.util.regex.Pattern
import java.util.concurrent.CancellationException

class ChatHolder(private val view: View) : BaseViewHolder(view) {
    fun getView(): View {
        return view
    }

    @get:JvmName("badgeView")
    private val badge: BadgeView by lazy {
        val context = itemView.context
        context.newBadgeView(0, 0f, 2f).bindTarget(getView(R.id.img_head))
    }

    // 通知未读数清零
    private fun bindUnreadClick(
        callback: RecentContactListener?, recent: RecentContact,
        type: Int,
        badge: BadgeView?,
        view: View?
    ) {
        if (type == 5 && callback != null) {
            callback.onUnreadCountChange(recent.contactId, 0)
        }
    }

    private fun appendLabel(label: String, recent: RecentContact): String {
        var label = label
        val unReadCount = (recent.unReadCount + recent.secretUnReadCount).toLong()
        if (isDisturbVerity(recent) && unReadCount > 0) {
            if (unReadCount > 99) {
                label = BaseApp.appContext.getString(CommonR.string.recent_chat_unread_num, "99+") + label
            } else {
                label =
                    BaseApp.appContext.getString(CommonR.string.recent_chat_unread_num, unReadCount.toString()) + label
            }
        }
        if ("sys_add_friend" == recent.contactId) {
            label = getString(CommonR.string.recent_loc_info1)
        } else if ("sys_user_set" == recent.contactId) {
            label = getString(CommonR.string.recent_loc_info2)
        } else if ("sys_safe_set" == recent.contactId) {
            label = getString(CommonR.string.recent_loc_info3)
        } else if (TextUtils.isEmpty(label) && TextUtils.equals(recent.contactId, getAIUserId())) {
            label = getString(R.string.home_ai_info)
        } else if (TextUtils.isEmpty(label) && TextUtils.equals(recent.contactId, "team_helper")) {
            label = getString(CommonR.string.recent_sw_add_helper_msg)
        }
        return label
    }

    private fun bind(recent: RecentContact, callback: RecentContactListener?, isCheck: Boolean) {
        try {
            getView<HeadImageView>(R.id.img_head).loadPortrait(recent)
            getView<ImageView>(R.id.ivDisturb).visibility =
                if (isDisturbVerity(recent)) View.VISIBLE else View.GONE
            getView<ImageView>(R.id.ivCall).visibility =
                if (isCall(recent)) View.VISIBLE else View.GONE
            updateBackground(recent, isCheck)
            updateNickLabel(recent)
            updateMsgLabel(recent)
            updateNewIndicator(recent)
            getBadge().listener { type: Int, badge: BadgeView?, view: View? ->
                bindUnreadClick(
                    callback,
                    recent,
                    type,
                    badge,
                    view
                )
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
    }

    private fun descOfMsg(recent: RecentContact): String {
        return recent.lastMsg
    }

    private fun getBadge(): BadgeView {
        return badge
    }

    private fun getContent(recent: RecentContact): String {
        var content = ""
        if (recent.sessionType == SessionTypeEnum.Team.value) {
            content = getTeamContent(recent)
        } else if (!TextUtils.isEmpty(recent.draft)) {
            content = "[草稿] " + recent.draft
            content = appendLabel(content, recent)
        } else {
            content = descOfMsg(recent)
            content = appendLabel(content, recent)
        }
        return content
    }

    //群聊
    private fun getTeamContent(recent: RecentContact): String {
        var content = ""
        if ("103" == recent.contactId) {
            content = "好友密信都在这里哦"
            return content
        }
        if (!TextUtils.isEmpty(recent.draft)) {
            content = "[草稿] " + recent.draft
        } else {
            val stringBuffer = StringBuffer()
            val isProtect =
                if (recent.protect == 1 && !TeamRole.isManager(recent.role)) true else false
            if (!recent.sendName.isEmptyBase()) stringBuffer.append(
                recent.sendName!!.toProtect(
                    isProtect,
                    "***"
                ) + ":"
            )
            if (isProtect && MsgTypeEnum.isNoticeMsg(recent.msgType)) {
                val temSpilt = descOfMsg(recent).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (temSpilt.size >= 2) {
                    for (i in temSpilt.indices) {
                        if (i % 2 == 0) {
                            if (temSpilt[i].isNotEmpty()) stringBuffer.append(
                                temSpilt[i].substring(
                                    0,
                                    1
                                ) + "***"
                            )
                        }
                    }
                }
            } else {
                stringBuffer.append(descOfMsg(recent))
            }
            content = stringBuffer.toString()
            content = appendLabel(content, recent)
            // 处理群里有人@我的消息
            if (!TextUtils.isEmpty(recent.contactId) && recent.contactId != getUserId() && recent.aitSelf != 0) {
                content = "[有人@你] $content"
            }
        }
        return content
    }

    private fun isCall(recent: RecentContact): Boolean {
        return recent.callStatus >= 1 && recent.sessionType == SessionTypeEnum.Team.value
    }

    private fun isDisturbVerity(recent: RecentContact): Boolean {
        return recent.chatDisturb >= 1
    }

    // 整条背景
    private fun updateBackground(recent: RecentContact, isCheck: Boolean) {
        val checkBox = getView<CheckBox>(R.id.mCheckBox)
        if (isCheck) {
            checkBox.visible()
            checkBox.isChecked = recent.isSelect
            return
        } else {
            recent.isSelect = false
            checkBox.isChecked = false
            checkBox.gone()
        }
        when (view.context) {
            is MainActivity -> {
                SkinStyle.setHomeItemSkin(this)
                SkinStyle.setHomeItemTopSkin(this, recent.top)
            }

            is GroupHelperActivity -> {
                val rootView = getView<View>(R.id.content)
                if (recent.top) rootView.setBackgroundColor(getKtxColor(R.color.color_f8f8f8)) else rootView.setBackgroundColor(
                    getKtxColor(BaseR.color.white))
            }
        }
    }

    private fun updateMsgLabel(recent: RecentContact) {
        val content = getContent(recent)
        var view = getView<TextView>(R.id.tv_message)
        if (content.isEmptyBase()) {
            view.gone()
        } else {
            view.visible()
            val builder = TextInputHelper.buildSpannable(itemView.context, content, 0.45f, -0x1, false)
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(builder)) {
                val pattern = Pattern.compile("(\\[有人@你\\])")
                val matcher = pattern.matcher(content)
                while (matcher.find()) {
                    val start = matcher.start()
                    if (start == 0) {
                        val end = matcher.end()
                        builder.setSpan(
                            ForegroundColorSpan(Color.RED),
                            start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(builder)) {
                val pattern = Pattern.compile("(\\[草稿\\])")
                val matcher = pattern.matcher(content)
                while (matcher.find()) {
                    val start = matcher.start()
                    if (start == 0) {
                        val end = matcher.end()
                        builder.setSpan(
                            ForegroundColorSpan(Color.RED),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            if (view is EditText) {
                view.setText(builder)
            } else {
                view.text = builder
            }
            // 根据MsgStatusEnum，设置发送失败的图标
            if (MsgStatusEnum.typeOfValue(recent.msgStatus) == MsgStatusEnum.fail && "team_helper" != recent.contactId) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.nim_g_ic_failed_small,
                    0, 0, 0
                )
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        view = getView<TextView>(R.id.tv_date_time)
        if (recent.time <= 10) {
            view.text = ""
        } else {
            view.text = DeviceUtilityHelpers.formatShortTimestamp(recent.time)
        }
    }

    // 未读红点
    private fun updateNewIndicator(recent: RecentContact) {
        val badge = getBadge()
        val unReadCount = (recent.unReadCount + recent.secretUnReadCount).toLong()
        if (unReadCount <= 0) {
            getBadge().setBadgeNumber(0)
        } else {
            if (isDisturbVerity(recent)) {
                badge.setGravityOffset(6f, 8f)
                    .setBadgePadding(4f, true)
                    .setBadgeNumber(-1)
            } else {
                badge
                    .setGravityOffset(0f, 2f)
                    .setBadgeNumber(unReadCount.toInt())
            }
        }
    }

    //昵称名
    private fun updateNickLabel(recent: RecentContact) {
        val friend: Friend?
        val nickName: String? = when {
            "team_1000" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name6)
            }

            "102" == recent.contactId -> {
                getString(CommonR.string.online_server)
            }

            getUserId() == recent.contactId -> {
                getString(com.cydario.main.R.string.friend_list_file)
            }

            "100" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name5)
            }

            TextUtils.equals(getAIUserId(), recent.contactId) -> {
                getString(com.cydario.main.R.string.friend_list_ai)
            }

            "101" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name4)
            }

            "103" == recent.contactId -> {
                getString(CommonR.string.send_messaging2)
            }

            "team_helper" == recent.contactId -> {
                getString(CommonR.string.group_helper)
            }

            "sys_add_friend" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name1)
            }

            "sys_user_set" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name2)
            }

            "sys_safe_set" == recent.contactId -> {
                getString(CommonR.string.recent_loc_name3)
            }

            else -> {
                null
            }
        }
        if (labelWidth == null) {
            labelWidth = screenWidth - dip2px(200)
        }
        val name = getView<NameStyleTextView>(R.id.tv_nickname)
        if (labelWidth!! > 0) {
            name.setMaxWidth(labelWidth!!)
        }
        val textView = name.getTextView()
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (SessionTypeEnum.P2P.value == recent.sessionType) {
            if (!TextUtils.equals(recent.contactId, ConfigOptions.loginId)) {
                val spanVo = SpanVo.obtain(recent)
                if (nickName != null) {
                    spanVo.nickName = nickName
                } else if (recent.fromNickname != null) {
                    friend = loginUserInfo()
                    if (friend != null && !g2.B(
                            recent.contactId,
                            friend.id
                        )
                    ) {
                        spanVo.nickName = "" + recent.fromNickname
                    }
                }
                name.setLiangStyle(spanVo, null)
            } else {
                name.setTextColor(name.getDefaultColor())
                name.goneIcon()
                name.setText(nickName)
                val skin = ConfigOptions.skin
                val textView1 = name.getTextView()
                if (textView1 != null) {
                    if (skin != null) {
                        SkinStyle.setCompoundDrawablesRight(
                            textView1,
                            CommonR.mipmap.official,
                            skin.mainTextColor
                        )
                    } else {
                        textView1.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            CommonR.mipmap.official,
                            0
                        )
                    }
                }
            }
        } else {
            name.setText(if (nickName == null) recent.getFromNick() else nickName)
            if (name.getTextView() != null) {
                name.setTeamLiangStyle(
                    SpanTeamVo.obtain(
                        recent.contactId,
                        recent.beautifulNumber,
                        recent.groupMaxCount,
                        recent.nicknameEmoji,
                        recent.nickNameColour,
                        null
                    )
                )
            }
        }
    }

     fun refresh(
        recent: RecentContact,
        callback: RecentContactListener? = null,
        isCheck: Boolean = false
    ) {
        bind(recent, callback, isCheck)
    }

     fun refreshPayloads(recent: RecentContact, payloads: List<String>?) {
        payloads ?: return
        for (payload in payloads) {
            if (payload == "PAYLOAD_UNREAD") {
                updateMsgLabel(recent)
                updateNewIndicator(recent)
            }

            if (payload == "PAYLOAD_TOP") {
                SkinStyle.setHomeItemTopSkin(this, recent.top)
            }

            if (payload == "PAYLOAD_CHAT_DISTURB") {
                updateNewIndicator(recent)
                getView<ImageView>(R.id.ivDisturb).visibility =
                    if (isDisturbVerity(recent)) View.VISIBLE else View.GONE
            }

            if (payload == "PAYLOAD_CALL_STATUS") {
                getView<ImageView>(R.id.ivCall).visibility =
                    if (isCall(recent)) View.VISIBLE else View.GONE
            }

            if (payload == "PAYLOAD_NAME_STYLE") {
                updateNickLabel(recent)
            }

            if (payload == "PAYLOAD_AVATAR") {
                getView<HeadImageView>(R.id.img_head).loadPortrait(recent)
            }

        }
    }

    companion object {
        var labelWidth: Int? = null
    }

}
