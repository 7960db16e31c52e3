/*
 * Top-level helpers that open app screens by building an ARouter request for a path from
 * RoutertPath, attaching extras under fixed keys and navigating. startMainHome and startLoginHome
 * go through RouteNavigator instead. startLogin ties logout to the session token it reads when
 * called, so a login that happens in the meantime is neither logged out nor sent back to the login
 * page. startUserInfo and startChat check their input first: they return, or do nothing, for an
 * empty user id or for a few reserved chat ids. The extra keys set here must match the keys each
 * target screen reads.
 */
package com.cydario.commonlib.config.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.log.logw
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.thread.rxSubToUI
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.LoginManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.AIUserId
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.push.unRegisterPush
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.main.ui.viewmodel.RouteNavigator
import java.lang.ref.SoftReference

/**
 * 登录页面
 */
fun startLogin(code: Int = -1, msg: String? = null) {
    val session = ConfigOptions.loginToken // the session this ends: not one a login began before it runs
    SoftReference(
            rxSubToUI({
                logw("logout code= $code,msg=$msg", "Init")
                // Logout and push unregistration run only while the token still equals the
                // captured one. If a newer login has replaced it, that session is left alone.
                if (session == ConfigOptions.loginToken) {
                    BaseApp.appContext.unRegisterPush(ConfigOptions.loginId)
                    LoginManager.logout()
                }
            }, {
                // Navigation is skipped only when a token exists and differs from the captured
                // one. For example, captured A and current B returns here, while a current token
                // that is empty or still A goes on to the login page.
                if (!ConfigOptions.loginToken.isEmptyBase() && ConfigOptions.loginToken != session) return@rxSubToUI
                KtxManager.finishAllActivity()
                ARouter
                        .getInstance()
                        .build(RoutertPath.Sign.PAGER_LOGIN)
                        .withString("content", msg)
                        .withInt("type", code)
                        .navigation()
            })

    )
}


fun startUserInfo(userId: String, source: Int? = null, groupId: String? = null,
                  isSqt: Boolean? = null, formUserId: String? = null,
                  ids: String? = null, mark: String? = null, state: Int? = null,
                  isAddFriend: Boolean? = null) {
    // When isEmptyBase reports the id as empty, the failure is logged and no profile page opens.
    if (userId.isEmptyBase()) {
        logw("进入个人资料失败 id不能为空")
        return
    }
    // When source is null, "type" falls back to 1. userId is always sent as "account". A member
    // opened from a group (a group id and no join request) opens the member card, which reads the
    // group as "teamId".
    ARouter
            .getInstance()
            .build(if (groupId != null && isAddFriend == null) RoutertPath.Main.PAGER_MEMBER_INFO else RoutertPath.Main.PAGER_FRIEND_INFO)
            .let {
                // groupId goes under two keys. Every other extra below is added only when
                // non-null, and the let block hands the same builder back to the chain.
                if (groupId != null) {
                    it.withString("groupId", groupId)
                    it.withString("teamId", groupId)
                }
                if (isSqt != null) {
                    it.withBoolean("isSqt", isSqt)
                }
                if (formUserId != null) {
                    it.withString("formUserId", formUserId)
                }
                if (ids != null) {
                    it.withString("ids", ids)
                }
                if (mark != null) {
                    it.withString("mark", mark)
                }
                if (state != null) {
                    it.withInt("state", state)
                }
                if (isAddFriend != null) {
                    it.withBoolean("isAddFriend", isAddFriend)
                }
                it
            }
            .withInt("type", source ?: 1)
            .withString("account", userId)
            .navigation()


}


fun startChangePwd(type: Int, account: String? = null) {
    ARouter
            .getInstance()
            .build(RoutertPath.Mine.PAGER_CHANGE_PWD)
            .withInt("type", type)
            .withString("account", account)
            .navigation()
}

fun startAuth(account: String? = null, phone: String? = null) {
    ARouter.getInstance().build(RoutertPath.Mine.PAGER_AUTHENTICATION)
            .withString("phone", phone)
            .withString("account", account)
            .navigation()

}

fun startAuthPhone(type: Int, phone: String? = null, account: String? = null, inputType: Int = 0) {
    ARouter.getInstance().build(RoutertPath.Mine.PAGER_VERIF_PHONE)
            .withInt("type", type)
            .withInt("inputType", inputType)
            .withString("phone", phone)
            .withString("account", account).navigation()

}


/**
 * A call to startAuthPhone() with no arguments resolves to this overload, because the other one
 * requires type. It opens the dialog route with msg as "content".
 */
fun startAuthPhone(msg: String? = null) {
    ARouter.getInstance().build(RoutertPath.Main.PAGER_AUTH_PHONE_DIALOG)
            .withString("content", msg)
            .navigation()

}

/**
 * The route opens for a result on this activity, so the selection comes back to its
 * onActivityResult under requestCode, which is 10000 unless given.
 */
fun AppCompatActivity.startSelectAreaCode(requestCode: Int = 10000) {

    ARouter
            .getInstance()
            .build(RoutertPath.Sign.PAGER_SELECT_AREA_CODE)
            .navigation(this, requestCode)
}


fun startWatchImage(option: WatchImageOption) {
    ARouter
            .getInstance()
            .build(RoutertPath.Main.PAGER_WATCH_IMAGE)
            .withParcelable("model", option)
            .navigation()
}


fun startAIChat() {
    // Without an AI user id the function returns and nothing opens. Otherwise it opens a
    // one-to-one chat titled with the fixed name.
    val aiUserId = AIUserId ?: return
    startChat(
            contactId = aiUserId,
            isTeam = false,
            name = "AI助手"
    )
}


fun startMainHome() {
    RouteNavigator.navigateTo(RoutertPath.Main.PAGER_MAIN)
}

fun startLoginHome() {
    RouteNavigator.navigateTo(RoutertPath.Sign.PAGER_ACCOUNT)
}

fun startChat(isTeam: Boolean, contactId: String, isSmallWindows: Boolean = false, searchUUid: String? = null,
              searchStartTime: Long = 0, replyMsg: ReplyEvent? = null, isFromNearby: Boolean = false, name: String? = null) {
    // These ids are never opened as a chat page
    when (contactId) {
        "team_1000",
        "100" -> {
        }
        "101" -> {

        }
        else -> {
            // For example, isTeam = true and name = null send sessionType
            // SessionTypeEnum.Team.value and chatName "". FLAG_ACTIVITY_CLEAR_TOP finishes the
            // activities above an existing chat instance in the task instead of stacking a second
            // one.
            ARouter
                    .getInstance()
                    .build(RoutertPath.Main.PAGER_CHAT)
                    .withString("chatId", contactId)
                    .withString("chatName", name ?: "")
                    .withString("sessionType", if (isTeam) SessionTypeEnum.Team.value else  SessionTypeEnum.P2P.value)
                    .withBoolean("isFromNearby", isFromNearby)
                    .withBoolean("isSmallWindows", isSmallWindows)
                    .withString("searchUUid", searchUUid)
                    .withLong("searchStartTime", searchStartTime)
                    .withParcelable("replyMsg", replyMsg)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
        }
    }

}
