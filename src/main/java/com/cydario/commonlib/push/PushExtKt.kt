/*
 * Starts, registers and unregisters whichever vendor push SDK the device matches. Each function
 * runs a when over the same labels, so only the first passing e_2.j check acts. initPush
 * configures the client; registerPush turns push on and binds the user id as an alias where
 * supported, then creates the notification channel even when no label matches; unRegisterPush
 * pauses push, deletes the Honor token or removes the alias. Registration ids and aliases from
 * every SDK go to the same putPushId.
 */
@file:JvmName("PushExtKt")

package com.cydario.commonlib.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.e_2
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.ConfigOptions
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.util.VivoPushException
import com.xiaomi.mipush.sdk.o
import com.xiaomi.mipush.sdk.r_2
import com.xiaomi.mipush.sdk.z_2
import com.xiaomi.push.af
import com.xiaomi.push.av
import com.xiaomi.push.ee
import com.xiaomi.push.gl
import com.xiaomi.push.m_2
import com.xiaomi.push.s_2
import com.xiaomi.push.service.ah
import com.xiaomi.push.service.module.PushChannelRegion
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.putPushId
import com.cydario.commonlib.helper.sys.AppUtils
import logging.Logger2
import push.PushInitTask

fun Context.initPush() {
    // Only the first passing check runs, so a device passing the EMUI check never reaches the
    // MAGIC branch; both of those branches test Honor support before init.
    when {
        e_2.j("EMUI") -> {//华为 或者 荣耀
            if (HonorPushClient.getInstance()
                    .checkSupportHonorPush(this)
            ) {//华为设备 放在华为或荣耀分支里
                "-------------注册荣耀推送".logv()
                HonorPushClient.getInstance().init(this, true)
            } else {
                // Without Honor support the HMS client is set to initialise on its own; no token
                // is read or saved here.
                HmsMessaging.getInstance(this).isAutoInitEnabled = true
            }
        }
        e_2.j("MAGIC") -> {//荣耀
            if (HonorPushClient.getInstance()
                    .checkSupportHonorPush(this)
            ) {
                "-------------注册荣耀推送2".logv()
                HonorPushClient.getInstance().init(this, true)
            }
        }
        e_2.j("VIVO") -> {//VIVO
            try {
                //同意隐私政策
                val mConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
                PushClient.getInstance(this).initialize(mConfig)
            } catch (e: VivoPushException) {
                e.printStackTrace()
            }
        }
        e_2.j("MIUI") -> {//小米
            // App id and key are read through AppUtils.getMeteData; applicationContext, or this
            // when it is null, is stored before the later calls read it back, so keep this order.
            val appId = AppUtils.getMeteData(this, "xiaomi_app_id")
            val appKey = AppUtils.getMeteData(this, "xiaomi_app_key")
            //小米推送初始化，区域为中国
            val config = r_2()
            config.a = PushChannelRegion.China
            o.f(appId, "appID")
            o.f(appKey, "appToken")
            o.a = applicationContext ?: this
            val appContext = o.a
            s_2.a(appContext)
            // The network receiver is registered only when the preceding check is false; any
            // Throwable during registration is logged through Logger2 and setup continues.
            if (!NetworkStatusReceiver.a()) {
                val receiverContext = o.a
                try {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addCategory("android.intent.category.DEFAULT")
                    m_2.a(receiverContext.applicationContext, NetworkStatusReceiver(null), filter, 2)
                } catch (e: Throwable) {
                    Logger2.log("dynamic register network status receiver failed:$e")
                }
                av.a(o.a)
            }
            val manager = z_2.a(o.a)
            manager.b = config
            ah.a(manager.a).a(gl.AggregatePushSwitch.a(), true)
            af.a(appContext).a(PushInitTask(appId, appKey, null, null, 1))
        }
        e_2.j("OPPO") -> {//OPPO
            if (HeytapPushManager.isSupportPush(this)) {
                HeytapPushManager.init(this, true)
                HeytapPushManager.register(
                    this,
                    AppUtils.getMeteData(this, "oppo_app_key"),
                    AppUtils.getMeteData(this, "oppo_app_secret"),
                    object : ICallBackResultService {
                        override fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {
                            // Only a zero response code with a non-null id is saved; failures are
                            // logged in onError, and the other callbacks are no-ops.
                            if (responseCode == 0) {
                                if (registerID != null) {
                                    putPushId(registerID)
                                    "-------------oppo推送注册成功：$registerID".logv()
                                }
                            }
                        }

                        override fun onUnRegister(p0: Int, p1: String?, p2: String?) {

                        }

                        override fun onError(code: Int, message: String?, p2: String?, p3: String?) {
                            "-------------oppo推送注册失败：$code,$message".loge()
                        }

                        override fun onSetPushTime(p0: Int, p1: String?) {

                        }

                        override fun onGetPushStatus(p0: Int, p1: Int) {

                        }

                        override fun onGetNotificationStatus(p0: Int, p1: Int) {

                        }

                    })
            }
        }
    }
}

/**
 * 注册推送
 */
fun Context.registerPush() {
    // The user id is used as the alias and is read once before any branch.
    // Qualified: inside a Context extension a bare getUserId() is Context.getUserId().
    val pushId = com.cydario.commonlib.helper.ext.getUserId() ?: ""

    // A null user id becomes an empty string; the MIUI branch skips aliasing for it, while the
    // VIVO branch binds it as given.
    when {
        e_2.j("VIVO") -> {//VIVO
            // The alias is bound inside the turnOnPush callback, so it always follows the turn-on
            // result, whatever state that reports.
            PushClient.getInstance(applicationContext).turnOnPush { state ->//注册
                "-------------VIVO推送注册完成state=$state".logv()

                //绑定别名
                PushClient.getInstance(applicationContext).bindAlias(pushId) { state ->
                    when (state) {
                        // These three states are only logged; any other state saves the alias as
                        // the push id, for example state 0 passes pushId to putPushId.
                        30001, 30002, 30003 -> {
                            "-------------VIVO设置别名状态state=$state".logv()
                        }
                        else -> {
                            "-------------注册VIVO推送别名${pushId}".logv()
                            putPushId(pushId)
                        }
                    }

                }
            }
        }
        e_2.j("MIUI") -> {//小米
            o.x(this, 23, 59)
            if (!TextUtils.isEmpty(pushId)) {
                //设置别名
                o.y(this, ee.COMMAND_SET_ALIAS.a_6, pushId)
            }
        }
        e_2.j("OPPO") -> {//OPPO
            if (HeytapPushManager.isSupportPush(this)) {
                // resumePush undoes the pausePush issued by unRegisterPush.
                HeytapPushManager.resumePush()
            }
        }
    }
    //创建消息通道
    setNotification(this)
}

//创建消息通道
private fun setNotification(appContext: Context) {
    // Builds one high-importance channel with a fixed id, naming and describing it with the
    // message_channel_name string.
    val name: CharSequence = appContext.getString(R.string.message_channel_name)
    val importance = NotificationManager.IMPORTANCE_HIGH
    val mChannel = NotificationChannel(
        "HAIOU_PUSH_CHANNEL_ID", name,
        importance
    )
    val description = name.toString()
    mChannel.description = description
    try {
        // Sound and vibration apply only when the channel is first created; the platform keeps
        // them for an existing channel id, so later ConfigOptions changes do not reach it.
        val config = ConfigOptions
        if (config.ring) {
            val uri = Uri.parse(
                "android.resource://" +
                        appContext.packageName + "/" + config.msgVoice
            )
            mChannel.setSound(uri, null)
        }
        mChannel.enableVibration(config.vibrator)
        val mNotificationManager = appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.createNotificationChannel(mChannel)
    } catch (e: Exception) {
        // Any exception is printed and swallowed, so a failure before createNotificationChannel
        // leaves no channel and registerPush still completes.
        e.printStackTrace()
    }
}

/**
 * 推送取消注册
 */
fun Context.unRegisterPush(userId: String) {
    // Because the Honor check is part of the first condition, an EMUI device without Honor support
    // moves on to the MIUI, VIVO and OPPO checks.
    when {
        e_2.j("EMUI") && HonorPushClient.getInstance()
            .checkSupportHonorPush(this) -> {//华为设备 放在华为或荣耀分支里
            HonorPushClient.getInstance()
                .deletePushToken(object : HonorPushCallback<Void?> {
                    override fun onSuccess(v: Void?) {

                    }

                    override fun onFailure(errorCode: Int, errorString: String) {

                    }

                })
        }
        e_2.j("MIUI") -> {//小米
            // Alias removal goes through deleteAlias, which repeats the device check itself.
            o.x(this, 0, 0)
            deleteAlias(userId)

        }
        e_2.j("VIVO") -> {//VIVO
            deleteAlias(userId)
        }
        e_2.j("OPPO") -> {//OPPO
            // pausePush here is reversed by resumePush in registerPush.
            if (HeytapPushManager.isSupportPush(this)) {
                HeytapPushManager.pausePush()
            }
        }
    }
}

//删除别名
fun deleteAlias(alias: String) {
    // Uses BaseApp.appContext, so no caller context is needed; devices other than VIVO and MIUI
    // are left unchanged.
    when {
        e_2.j("VIVO") -> {//VIVO
            PushClient.getInstance(BaseApp.appContext)
                .unBindAlias(alias) {
                    "-------------删除VIVO推送别名${it}".logv()
                }
        }
        e_2.j("MIUI") -> {//小米
            o.y(
                BaseApp.appContext,
                ee.COMMAND_UNSET_ALIAS.a_6,
                alias
            )
        }
    }
}
