/*
 * Handles IM login and logout for the chat layer. startChatService picks which account to log in:
 * the given user, a stored Account checked through tokenInvalid, or the current stored session. It
 * then checks that account's lock state and passes it to init, which caches the account, switches
 * scope, creates the database and, on the main thread, starts the socket service, session timer,
 * push and home screen. logout clears that state in a fixed order, and on a switch it runs just
 * before init, so the old account's caches, connection and timer are gone first.
 */
package com.velretia.socket.xmpp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.col.util.w0_2
import com.velretia.socket.log.logw
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.http.getTopAndDisturbGroup
import com.velretia.socket.xmpp.http.logoutApi
import com.velretia.socket.xmpp.http.tokenInvalid
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.velretia.socket.xmpp.service.WebSocketService
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.bugly.crashreport.CrashReport
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startMainHome
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.helper.UnzipUtility
import com.cydario.commonlib.helper.ext.accounts
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.putAccounts
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.saveAccount
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.HttpRetrofitClient
import com.cydario.commonlib.push.registerPush
import com.cydario.commonlib.push.unRegisterPush
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.txrtc.TRTCManager
import com.alibaba.android.arouter.launcher.ARouter
import sdkstate.SdkState
import session.SessionTimer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Timer

/**
 * 登录管理
 */
object LoginManager {

    /** 账号冻结 */
    private const val USER_LOCK_ONE = 1

    /** 账号已注销 */
    private const val USER_LOCK_TWO = 2

    /**
     * 修改皮肤
     */
    private fun changeSkin(user: UserLogin) {
        // An empty dress posts false on the "update_skin_succ" bus instead of installing, so
        // listeners still get a result when no skin is set.
        if (user.dress.isEmptyBase()) {
            // 为空
            "update_skin_succ".postBus(false)
        } else {
            // 下载皮肤
            UnzipUtility.installSkin(user.dress.toString(), false)
        }

    }

    /**
     * 从缓存的账号列表中删除当前账号
     */
    fun deleteAccountCache() {
        // The cached list is copied before editing, then the whole list is written back, even when
        // nothing matched.
        val list = accounts.toMutableList()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val account = iterator.next()
            // Only the first entry whose userId equals the current userId is removed, because of
            // the break; duplicates after it stay.
            if (userId == account.userId) {
                iterator.remove()
                break
            }
        }
        // The list is copied into an ArrayList before putAccounts is called on it.
        val accountList = ArrayList<Account>()
        accountList.addAll(list)
        accountList.putAccounts()
    }

    /**
     * 初始化IM
     */
    suspend fun init(
        context: Context,
        user: UserLogin,
    ) {

        // Everything before the withContext block runs on the caller's dispatcher, which is IO
        // when called from startChatService.
        logw("---Prepare to initialize IM---", "Init")

        // 缓存账号
        saveAccount(user)
        // 缓存登录的用户信息
        user.putLoginUserInfo()
        // 切换到当前账号
        AccountScopeManager.switchToScope(user.id)
        // 获取置顶和免打扰 群数据
        getTopAndDisturbGroup()
        // The scope is switched to user.id before the group fetch and database creation that
        // follow it.
        DatabaseManager.getInstance().createDatabase()

        // Inside apply, id refers to user.id.
        user.apply {
            withContext(Dispatchers.Main) {
                // 开启服务
                WebSocketService.start(context.applicationContext)
                // 皮肤
                changeSkin(this@apply)

                // 设置用户ID
                if (SdkState.bugly) {
                    CrashReport.setUserId(SdkState.appContext, id)
                }
                val sessionTimer = SessionTimer.getInstance()
                // A null timer means none is running, as after logout(true), so a new one is
                // started at a fixed 5000 ms rate with no delay. Otherwise the running timer is
                // kept, and its sessionId is reset and needUpdate set.
                if (sessionTimer.timer == null) {
                    // 每 5 秒触发一次检测
                    sessionTimer.timer = Timer()
                    sessionTimer.timer?.scheduleAtFixedRate(w0_2(sessionTimer, 1), 0L, 5000L)
                } else {
                    sessionTimer.sessionId = ""
                    sessionTimer.needUpdate = true
                }

                // 注册推送
                context.applicationContext.registerPush()

                // startMainHome comes last, after the service, timer and push are set up.
                HealthTimer.reset()

                // 跳转首页
                startMainHome()
            }
        }
    }


    /**
     * 退出
     */
    fun logout(isChangeAccount: Boolean = false) {
        //判断是否登录
        if (ConfigOptions.loginToken.isEmptyBase()) return
        // Any exception stops the remaining steps and is only logged, so a throw from endCall, for
        // example, skips resetRetrofit, release and clearUser.
        try {
            logw("log out of the old account ${ConfigOptions.loginId}", "Init")
            //退出登录 (not on a switch: the new account's login has already put its session in place
            // (switchAccountSuccess), and the server call would end that one)
            if (!isChangeAccount) logoutApi()
            //重要，否则切换账号有脏数据
            RecentChatUpdate.mGroupTopAndDisturb = null
            MessageProcessor.clearCache()
            UserManager.getInstance().clearCache()
            GroupManager.getInstance().removeAllCache()
            // The current session is set to the "Empty" marker so no chat stays selected across
            // accounts.
            ConfigOptions.currentSessionId = "Empty"

            //清除各种缓存
            TRTCManager.getInstance().endCall()
            HttpRetrofitClient.resetRetrofit()
            EMConnectionManager.getInstance().release()
            //清除用户信息
            clearUser()

            // The session timer is stopped only on a switch, so the following init creates a fresh
            // one. A plain logout leaves it running, and the next init resets it instead.
            if (isChangeAccount) {
                // 停止任务
                val sessionTimer = SessionTimer.getInstance()
                val timer = sessionTimer.timer
                if (timer != null) {
                    timer.cancel()
                    sessionTimer.timer = null
                }
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }

    }

    /**
     * 开始聊天服务
     */
    fun startChatService(
        context: Context,
        model: Account? = null,
        user: UserLogin? = null,
        isLaunch: Boolean = false,
    ) {

        // The popup is held in a Ref so the coroutine can reach it. It stays null unless model is
        // given, and the nullable casts then skip every dismiss.
        val load: Ref.ObjectRef<BasePopupView> = Ref.ObjectRef()

        if (model != null) {
            load.element = (context.createLoading().apply { show() })
        }

        // 当前用户
        val loginId = ConfigOptions.loginId

        // && binds tighter than ||. With model null, loginId "a" and user.id "b", update is true;
        // with user.id "a", or an empty loginId, it is false.
        val update =
            model != null || !loginId.isEmptyBase() && user != null && user.id != loginId

        (context as? AppCompatActivity)?.runInLifeCycleIO {
            if (model != null) {
                // The old loginId is captured here because logout and init later change the stored
                // login.
                val userId = loginId
                withContext(Dispatchers.Main) {
                    // 注销旧账号的推送
                    (context as AppCompatActivity).applicationContext.unRegisterPush(userId)
                }
            }

            // login is assigned in each branch that does not return, so it is set before the lock
            // checks.
            val login: UserLogin
            // There are three paths. If not updating, the passed user is used as is. If updating
            // outside launch, an added account comes logged in (user), and a stored one (model)
            // goes on with the session it kept (saveAccount keeps its token). If updating at
            // launch, the loading view is dismissed and the method stops without init.
            if (!update) {
                // 后台登录 (at start no user is given: the stored session, as the server still knows it)
                login = user ?: tokenInvalid(Account(loginId, "", "", "", ConfigOptions.loginToken)) ?: return@runInLifeCycleIO
            } else if (!isLaunch) {
                //切换账号
                val data = user ?: tokenInvalid(model!!)

                // No user means the stored session has ended: that is shown and init never runs.
                if (data?.id == null) {
                    // The dismiss and the toast go to the main thread because this block runs on
                    // IO.
                    withContext(Dispatchers.Main) {
                        (load.element as LoadingPopupView?)?.dismiss()
                        toast("该账号登录已失效，请重新登录")
                    }
                    return@runInLifeCycleIO
                }
                login = data
            } else {
                // 隐藏登录状态
                (load.element as LoadingPopupView?)?.let { d ->
                    withContext(Dispatchers.Main) { d.dismiss() }
                }
                return@runInLifeCycleIO
            }

            login.apply {
                // The local copy of userLock is compared twice below; a value other than 1 or 2
                // falls through to login.
                val userLock = userLock
                // 冻结
                if (userLock == USER_LOCK_ONE) {
                    withContext(Dispatchers.Main) {
                        (load.element as LoadingPopupView?)?.dismiss()
                        // isLaunch can only be true here when update is false, because the
                        // launch-with-update branch has already returned, so the stored user is
                        // cleared only for a launch session.
                        if (isLaunch) {
                            clearUser()
                        }
                        // The freeze screen receives the lock details, id, account and token of
                        // the account being logged in.
                        ARouter.getInstance().build("/sign/accountFreeze")
                            .withParcelable(
                                "model",
                                userLockDTO
                            )
                            .withString("id", id)
                            .withString("account", account)
                            .withString("token", token)
                            .navigation()
                    }
                    return@runInLifeCycleIO
                }
                // 注销
                if (userLock == USER_LOCK_TWO) {
                    // A cancelled account shows a toast and stops, without opening any screen.
                    withContext(Dispatchers.Main) {
                        // 隐藏登录状态
                        (load.element as LoadingPopupView?)?.dismiss()
                        toast("账号已注销")
                        if (isLaunch) {
                            clearUser()
                        }
                    }
                    return@runInLifeCycleIO
                }

                (load.element as LoadingPopupView?)?.let { d ->
                    withContext(Dispatchers.Main) { d.dismiss() }
                }
                // A switch ends the old account's session on this phone first (as switchAccountSuccess does)
                if (update) logout(true)
                // init is called with the chosen UserLogin as this. It runs inside the same IO
                // coroutine and switches to Main for its UI steps.
                LoginManager.init(
                    context,
                    this
                )
            }
        }

    }

}
