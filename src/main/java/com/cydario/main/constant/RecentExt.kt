/*
 * Extension functions that map a recent-conversation entry to its display name, avatar and click
 * target. A fixed set of contact ids, the signed-in user's own id and any id listed among the
 * configured AI accounts each get a fixed label, icon or screen, and all other contacts fall back
 * to their stored nickname and avatar. Each function tests ids in its own order inside a when, so
 * the first matching branch wins.
 */
package com.cydario.main.constant

import android.content.Context
import android.content.Intent
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.R
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.config.router.startAIChat
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.aiConfig
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R as MainR
import com.cydario.main.ui.activity.assistant.GroupHelperActivity
import com.cydario.main.ui.activity.friend.AddFriendActivity
import com.cydario.main.ui.activity.notice.AnnouncementActivity
import com.cydario.main.ui.activity.notice.SystemNoticeActivity
import com.cydario.main.ui.activity.notice.TeamNoticeActivity2
import com.cydario.main.ui.viewmodel.RouteNavigator

/**
 * Writes the row title into tvName, adding number styling for groups and for ordinary contacts.
 */
fun RecentContact.loadNickName(tvName: NameStyleTextView){
    // Team sessions are handled before any special id is checked, so a team entry always shows its
    // stored nickname even if its contactId matches a fixed id below.
    if (sessionType == SessionTypeEnum.Team.value){
        tvName.setSearchSpanColor(fromNickname.toString(), "")
        // The title is set first so that it still shows when the group is not cached; the team
        // style is only applied when getCacheById returns a group.
        GroupManager.getInstance().getCacheById(contactId)?.apply {
            tvName.setTeamLiangStyle(SpanTeamVo.obtain(id, beautifulNumber, groupMaxCount, nicknameEmoji, nicknameColour))
        }
    }else{
        // Only the first matching branch runs, so the fixed ids take priority over the AI-account
        // and default branches.
        when {
            "team_1000" == contactId -> tvName.setSearchSpanColor("群通知", "")
            "102" == contactId -> tvName.setSearchSpanColor(getString(R.string.online_server), "")
            // A conversation whose contactId equals the current user's id gets a fixed label
            // instead of the user's own nickname.
            getUserId() == contactId -> tvName.setSearchSpanColor(getString(MainR.string.friend_list_file), "")
            "100" == contactId -> tvName.setSearchSpanColor("公告消息", "")
            "101" == contactId -> tvName.setSearchSpanColor("海鸥小助手", "")
            "103" == contactId -> tvName.setSearchSpanColor(getString(R.string.send_messaging2), "")
            "team_helper" == contactId -> tvName.setSearchSpanColor(getString(R.string.group_helper), "")
            "sys_add_friend" == contactId -> tvName.setSearchSpanColor("添加好友", "")
            "sys_user_set" == contactId -> tvName.setSearchSpanColor("个人设置", "")
            "sys_safe_set" == contactId -> tvName.setSearchSpanColor("安全设置", "")
            // The AI check runs after every fixed id, so an id that appears both in this list and
            // above keeps its fixed label.
            aiConfig?.aiAccount?.contains(contactId) == true -> tvName.setSearchSpanColor(getString(MainR.string.friend_list_ai), "")
            else -> {
                // Ordinary contacts show their nickname, and setLiangStyle then styles it from
                // this entry.
                tvName.setSearchSpanColor(fromNickname.toString(), "")
                tvName.setLiangStyle(SpanVo.obtain(this))
            }
        }
    }
}

/**
 * Picks the avatar for a row, using the same special ids as loadNickName.
 */
fun HeadImageView.loadPortrait(recent: RecentContact){
    // Unlike loadNickName, the fixed ids are tested before the session type here, so a team entry
    // with one of these ids gets the fixed icon.
    when {
        "team_1000" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_team_notice, recent.contactId)
        "102" == recent.contactId -> loadAvatar(0, com.cydario.commonlib.R.mipmap.sys_service_icon, recent.contactId)
        getUserId() == recent.contactId -> loadAvatar(0, MainR.mipmap.address_ico_, recent.contactId)
        "100" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_aoun_notice, recent.contactId)
        "101" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_notice, recent.contactId)
        "103" == recent.contactId -> loadAvatar(0, MainR.mipmap.letter_news_ico, recent.contactId)
        "team_helper" == recent.contactId -> loadAvatar(0, MainR.mipmap.main_news_ico_zhushou, recent.contactId)
        "sys_add_friend" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_add_friend, recent.contactId)
        "sys_user_set" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_user_set, recent.contactId)
        "sys_safe_set" == recent.contactId -> loadAvatar(0, MainR.mipmap.sys_safe_set, recent.contactId)
        // Group avatars load from fromAvatar without a pendant.
        SessionTypeEnum.Team.value == recent.sessionType ->
            loadAvatar(0, recent.fromAvatar, recent.contactId)
        // AI accounts get the bundled AI icon; any other contact goes to the overload that also
        // takes pendantUrl.
        aiConfig?.aiAccount?.contains(recent.contactId) == true -> loadAvatar(0, com.cydario.commonlib.R.mipmap.ai_icon, recent.contactId)
        else -> loadPortrait(recent.fromAvatar, recent.contactId, recent.pendantUrl)
    }
}


/**
 * 打开系统账号对应的页面
 */

fun Context.startSysAccount(recent: RecentContact):Boolean{

    // Returns true only when one of these ids was opened here; "102", the user's own id and all
    // other contacts fall through and return false.
    when {
        "team_1000" == recent.contactId -> {
            startActivity(Intent(this, TeamNoticeActivity2::class.java))
            return true
        }
        "100" == recent.contactId -> {
            startActivity(Intent(this, AnnouncementActivity::class.java))
            return true
        }
        "101" == recent.contactId -> {
            startActivity(Intent(this, SystemNoticeActivity::class.java))
            return true
        }
        "team_helper" == recent.contactId -> {
            startActivity(Intent(this, GroupHelperActivity::class.java))
            return true
        }
        "103" == recent.contactId -> {
            // This branch uses a route path rather than an explicit Activity intent.
            RouteNavigator.navigate("/messaging/seeMessaging")
            return true
        }
        // Checked before the three ids below, so an AI list that contains one of them opens the AI
        // chat instead.
        aiConfig?.aiAccount?.contains(recent.contactId) == true ->{
            startAIChat()
            return true
        }
        "sys_add_friend" == recent.contactId -> {
            startActivity(Intent(this, AddFriendActivity::class.java))
            return true
        }
        "sys_safe_set" == recent.contactId -> {
            RouteNavigator.navigate("/mine/securitySet")
            return true
        }
        "sys_user_set" == recent.contactId -> {
            RouteNavigator.navigate("/mine/UserInfo")
            return true
        }
    }
    // False leaves it to the caller to open the conversation some other way.
    return false
}
