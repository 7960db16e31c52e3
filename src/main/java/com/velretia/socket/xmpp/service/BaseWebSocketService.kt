/*
 * Base chat socket service built on LifecycleService: it holds a partial wake lock, goes to the
 * foreground on every start command and is restarted sticky. It watches the app's foreground state
 * and starts its WebServiceObserver while the app is in the background, stopping it when the app
 * returns to the foreground.
 */
package com.velretia.socket.xmpp.service

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.notify.startForeground
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver

open class BaseWebSocketService : LifecycleService() {

    //保持CPU运转，屏幕和键盘灯有可能是关闭的
    private var wakeLock: PowerManager.WakeLock? = null
    private val observer: WebServiceObserver by lazy { WebServiceObserver(this) }

    override fun onCreate() {
        super.onCreate()
        val mgr = getSystemService(Context.POWER_SERVICE)
        wakeLock = (mgr as? PowerManager)?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HMWebSocketService::lock")
        // The lock times out after 600000 ms, ten minutes, after which the CPU may sleep again.
        wakeLock?.acquire(600000L)
        KtxAppLifeObserver.observe(lifeObserver)
        lifecycle.addObserver(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        loge("-------聊天服务已关闭-------")
        lifecycle.removeObserver(observer)
        KtxAppLifeObserver.removeObserve(lifeObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForeground()

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    private val lifeObserver = Observer<Boolean> { isForeground ->
        if (isForeground) {
            logw("-----应用进入前台--------")
            observer.stop()
        } else {
            logw("-----应用进入后台--------")
            observer.start()
        }
    }


}
