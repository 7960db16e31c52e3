/*
 * Wraps an EMConnectionManager so the app can log in, send chat messages and follow connection
 * state, and reconnects when the network returns. The class registers itself as the connection's
 * listener and re-posts each event to the outer listener on the main thread. The close events set
 * isInValid and notifyConnected clears it. A connectivity receiver, registered at construction and
 * unregistered by logout, calls reConnect only while isInValid is set, the network is available,
 * and at least 1000 ms have passed since mLastLoginTime.
 */
package socket.xmpp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils

import com.cydario.baselib.network.NetWorkUtils

import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import socket.db.model.ChatMessage

/**
 * 管理连接
 */
class XmppConnectionManager(val context: Context, val listener: NotifyConnectionListener) : NotifyConnectionListener {

    private val mConnection: EMConnectionManager by lazy {
        EMConnectionManager()
    }

    private var mMessageListener: XChatMessageListener? = null

    /**
     * Starts false, so a connectivity broadcast never reconnects before a first close event.
     */
    private var isInValid = false

    /**
     * Throttles reconnects started by CONNECTIVITY_ACTION. For example, if two broadcasts arrive
     * 400 ms apart after a drop, the first reconnects and stores the time, and the second is
     * skipped because 400 < 1000.
     */
    private var mLastLoginTime: Long = 0
    private var mIsNetWorkActive = true
    private val mNetWorkChangeReceiver: BroadcastReceiver

    init {
        mConnection.addConnectionListener(this)

        mNetWorkChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (TextUtils.isEmpty(action))
                    return
                // Refreshed on every broadcast with a non-empty action, before the action is
                // checked.
                mIsNetWorkActive = NetWorkUtils.isNetworkAvailable(context)
                when (action) {
                    ConnectivityManager.CONNECTIVITY_ACTION -> {
                        Logger.d("有网络连接1")
                        if (mIsNetWorkActive) {
                            if (System.currentTimeMillis() - mLastLoginTime >= 1000 && isInValid) {
                                mLastLoginTime = System.currentTimeMillis()
                                reConnect()

                            } else
                                Logger.d("有网络连接且连续回调到该广播1")
                        } else
                            Logger.d("无网络连接1")
                    }
                    else -> {
                        Logger.d("有网络连接2")
                        if (mIsNetWorkActive) {
                            if (System.currentTimeMillis() - mLastLoginTime >= 1000 && isInValid) {
                                reConnect()
                            }
                        } else
                            Logger.d("无网络连接2")
                    }
                }
            }
        }

        // From here on, the receiver stays registered until logout unregisters it.
        initNetWorkStatusReceiver()
    }

    /**
     *  初始化网络状态接收器
     */
    private fun initNetWorkStatusReceiver() {
        //先初始化NetworkActive
        mIsNetWorkActive = NetWorkUtils.isNetworkAvailable(context)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(mNetWorkChangeReceiver, filter)
    }

    /**
     * Each call creates and adds a new listener. Only the latest is kept, so logout's onDestroy
     * reaches just that one.
     */
    fun addMessageListener() {
        mMessageListener = XChatMessageListener()
        mConnection.addIncomingListener(mMessageListener!!)
    }

    fun isConnected(): Boolean {
        return mConnection.isConnected()
    }

    /**
     * Holds this object's lock, so two threads cannot run the connected check and startSocket at
     * the same time.
     */
    @Synchronized
    fun login() {
        if (mConnection.isConnected()) {
            return
        }
        mConnection.startSocket()
    }

    fun logout() {
        // All four steps share one try, so an exception skips the steps after it, and the error is
        // only printed.
        try {
            mConnection.removeConnectionListener()
            mConnection.disconnect()
            mMessageListener?.onDestroy()
            context.unregisterReceiver(mNetWorkChangeReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    override fun notifyAuthenticated() {
        // Connection callbacks are re-posted through GlobalScope onto the main thread before
        // reaching the outer listener.
        GlobalScope.launch(Dispatchers.Main) {
            listener.notifyAuthenticated()
        }
    }

    override fun notifyConnected() {
        GlobalScope.launch(Dispatchers.Main) {
            listener.notifyConnected()
            // Written inside the main-thread coroutine after the outer listener runs, so the
            // receiver sees the new value only after this coroutine has finished.
            isInValid = false
        }
    }

    override fun notifyConnecting() {
        GlobalScope.launch(Dispatchers.Main) {
            listener.notifyConnecting()
        }

    }

    override fun notifyConnectionClosed() {
        GlobalScope.launch(Dispatchers.Main) {
            listener.notifyConnectionClosed()
            // Marks the connection as lost so that the next usable connectivity broadcast can
            // trigger reConnect.
            isInValid = true
        }
    }

    override fun notifyConnectionClosedOnError(err: String) {
        GlobalScope.launch(Dispatchers.Main) {
            listener.notifyConnectionClosedOnError(err)
            isInValid = true
        }

    }

    /**
     * 重连
     */
    fun reConnect() {
        mConnection.reConnect()
    }

    fun sendMessage(chatMessage: ChatMessage) {
        mConnection.sendMessage(chatMessage)
    }

}
