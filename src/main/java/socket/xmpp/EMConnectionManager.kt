/*
 * Keeps one WebSocket chat connection for the logged-in user and sends chat messages over it.
 * Construction starts a WebSocketThread that opens the socket. notifyConnected starts a ping every
 * 15 seconds, and a failed connect leads to reConnect, which retries after one second.
 * connectStatus is the state shared by the thread, IO coroutines and main-looper callbacks.
 * sendMessage uploads attachments first when needed, transmits the message and stores it through
 * ChatMessageDao and RecentContactDao, while dispatchResponse hands incoming text to a single
 * listener.
 */
package socket.xmpp

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.UploadCallBack
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.imUrl
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.attachment.FileAttachment
import com.cydario.commonlib.uikit.attachment.LocationAttachment
import com.cydario.commonlib.uikit.attachment.VideoAttachment

import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.LogUtils

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455

import java.net.URI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.model.ChatMessage

class EMConnectionManager {
    /**
     * The user id is appended only at connect time in setupWebSocket, so each attempt uses the
     * current userId.
     */
    private val connectUrl = "wss://" + imUrl + "/ws?userId="
    private var webSocketThread: WebSocketThread? = null
    internal var closeTime: Long = 0
    /**
     * Connection state: 2 at start and after disconnect, 0 while setupWebSocket is connecting, 1
     * after notifyConnected, 3 after a failed connect. run only connects from 2, reConnect ignores
     * 0, and isConnected needs 1.
     */
    internal var connectStatus: Int = 2
    internal var client: WebSocketClient? = null
    internal var mConnectListener: NotifyConnectionListener? = null
    private var mChatMessageListener: XChatMessageListener? = null
    private var mToast: Toast? = null
    /**
     * Posts to the main looper, so the heartbeat, the timeout checks and the offline toast run on
     * the main thread whatever thread calls in.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Thirty seconds in milliseconds, a multiple of the one-second steps that startOutTime counts
     * down.
     */
    internal val outTime = 1000 * 30L

    init {
        startSocket()
    }

    /**
     * After this isConnected can return true, and the first ping starts the 15-second heartbeat
     * chain.
     */
    internal fun notifyConnected() {
        mConnectListener?.notifyConnected()
        connectStatus = 1
        closeTime = 0
        //开始发送心跳
        sendPing()
    }

    private fun sendHeartbeat() {
        // Removing any pending heartRun first keeps at most one heartbeat queued, even if sendPing
        // is reached twice.
        try {
            mHandler.removeCallbacks(heartRun)
        } catch (e: Exception) {
        }
        mHandler.postDelayed(heartRun, 1000 * 15)
    }

    private val heartRun: Runnable = Runnable { sendPing() }

    /**
     * Pings only while connected and only then schedules the next run, so the chain stops by
     * itself once the link drops; a ping that throws is logged but still reschedules.
     */
    private fun sendPing() {
        if (isConnected()) {
            Logger.d("---------------发送ping--------------------")
            try {
                client?.sendPing()
            } catch (e: Exception) {
                LogUtils.e(e.message, e)
            }
            sendHeartbeat()
        }
    }

    private fun setupWebSocket() {
        try {
            // With no user id there is nothing to connect as, so the attempt is dropped without
            // changing connectStatus.
            if (userId.isEmptyBase()) {
                return
            }
            mConnectListener?.notifyConnecting()
            // An old client that is still open is closed before a new one replaces it, so only one
            // socket stays live.
            if (null != client && !client!!.isClosed) {
                // 先关闭还没关闭的链接
                client!!.close()
                client = null
            }
            connectStatus = 0
            Logger.d("------------正在连接IM:$connectUrl$userId------------")
            client = EMConnectionManagerSetupWebSocketClosure(
                this, URI.create(connectUrl + userId),
                Draft_6455()

            )

            // Blocks the calling thread until the handshake ends; in this class it is reached from
            // WebSocketThread or an IO coroutine.
            client!!.connectBlocking()
        } catch (e: Exception) {
            // Status 3 must be set before reConnect, because reConnect returns early while the
            // status is still 0.
            connectStatus = 3
            //关闭了
            reConnect()
            mConnectListener?.notifyConnectionClosedOnError(e.message + "")
            Logger.d("-----------IM连接异常，请检查服务器------------")
            LogUtils.e(e.message, e)

        }

    }

    /**
     * Cancels the previous toast first so repeated calls show one tip, built from a custom layout
     * placed 60 dp above the bottom.
     */
    private fun showReconectTip() {
        if (mToast != null) {
            mToast?.cancel()
            mToast = null
        }
        mToast = Toast(BaseApp.appContext)
        val view = LayoutInflater.from(BaseApp.appContext).inflate(R.layout.common_toast_layout, null)
        view.findViewById<TextView>(R.id.tvMsg).text = getString(R.string.base_net_chat_reconnet)
        mToast?.view = view
        mToast?.duration = Toast.LENGTH_SHORT
        mToast?.setGravity(Gravity.BOTTOM, 0, dip2px(60))
        mToast?.show()
    }

    /**
     * Every tracked message still sending is marked failed in memory, reported to listeners and
     * updated in the database; the messages remain in the list.
     */
    internal fun updateSendMsgStatus() {
        //把发送中的消息状态更新为失败
        if (null != mChatMessageListener && null != mChatMessageListener?.listChatMsg)
            for (msg in mChatMessageListener!!.listChatMsg!!) {
                if (msg.messageState == MsgStatusEnum.sending.status) {//发送中的，变成失败
                    msg.messageState = MsgStatusEnum.fail.status
                    ListenerManager.instance.notifyMessageSendStateChange(
                        msg.sessionId,
                        msg.uuid,
                        msg.messageState
                    )
                    ChatMessageDao.getInstance()
                        .updateMessageState(userId, msg.sessionId, msg.uuid, msg.messageState)
                }
            }
    }

    /**
     * Only File and Location attachments give a local path to upload; any other attachment returns
     * without sending, and a null path throws.
     */
    private fun upload(message: ChatMessage) {
        val att = message.attachment
        var path: String?
        when (att) {
            is FileAttachment -> path = att.path
            is LocationAttachment -> path = att.path
            else -> return
        }
        if (path == null)
            throw NullPointerException()
        message.upload(path, object : UploadCallBack {
            override fun callBack(code: Int, url: String?) {
                if (code == 0) {
                    // Branches are tested in order, so VideoAttachment is checked before
                    // FileAttachment. Video keeps its uploading status until the cover upload
                    // ends; location and file are set to sending and passed back to sendMessage,
                    // which then transmits them.
                    when (att) {
                        is VideoAttachment -> {
                            val att = message.attachment as VideoAttachment
                            att.url = url
                            message.attachment = att
                            uploadCover(message, path!!)
                        }
                        is LocationAttachment -> {
                            val att = message.attachment as LocationAttachment
                            att.mapUrl = url
                            message.msgStatus = MsgStatusEnum.sending
                            message.attachment = att
                            sendMessage(message)
                        }
                        is FileAttachment -> {
                            val att = message.attachment as FileAttachment
                            att.url = url
                            message.msgStatus = MsgStatusEnum.sending
                            message.attachment = att
                            sendMessage(message)
                        }
                    }
                } else {
                    // A failed upload goes through sendMessage with fail status, which reports the
                    // failure and stores the message.
                    message.msgStatus = MsgStatusEnum.fail
                    sendMessage(message)
                }
            }
        })
    }

    /**
     * Uploads the cover derived from the video's local path, then always calls sendMessage: with
     * sending status on success, with fail on error.
     */
    private fun uploadCover(message: ChatMessage, path: String) {
        message.upload(
            message.getCoverPath(path),
            object : UploadCallBack {
                override fun callBack(code: Int, url: String?) {
                    if (code == 0) {
                        val att = message.attachment as VideoAttachment
                        att.coverUrl = url
                        message.msgStatus = MsgStatusEnum.sending
                        message.attachment = att
                    } else {
                        message.msgStatus = MsgStatusEnum.fail
                    }
                    sendMessage(message)
                }
            }
        )
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun addConnectionListener(connectionListener: NotifyConnectionListener) {
        mConnectListener = connectionListener
    }

    /**
     * Only one incoming listener is kept; its listChatMsg is also where sent messages are tracked.
     */
    fun addIncomingListener(messageListener: XChatMessageListener) {
        mChatMessageListener = messageListener
    }

    fun disconnect() {
        if (null != webSocketThread) {
            webSocketThread!!.disconnect()
            Logger.d("Socket disconnect success")
        } else {
            Logger.d("SocketThread = null")
        }
    }

    /**
     * Parses one frame into a ChatMessage with a new Gson and hands it to the incoming listener;
     * text that fails to parse is logged and dropped.
     */
    suspend fun dispatchResponse(textResponse: String) {
        try {
            val message = Gson().fromJson(textResponse, ChatMessage::class.java)
            mChatMessageListener?.onReceiveMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("收到消息解析失败：$textResponse")
        }
    }

    /**
     * Needs both an open socket and status 1 from notifyConnected, so an open socket alone does
     * not count.
     */
    fun isConnected(): Boolean {
        return if (client != null) {
            client!!.isOpen && connectStatus == 1
        } else {
            false
        }
    }

    /**
     * A logged-out user gets the thread disconnected instead. While a connect is in progress
     * (status 0) nothing happens; otherwise an IO coroutine waits one second and connects again
     * unless notifyConnected ran meanwhile.
     */
    fun reConnect() {
        if (!isLogin()) {
            webSocketThread?.disconnect()
            return
        }
        if (connectStatus == 0) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            if(connectStatus==1){
                return@launch
            }
            setupWebSocket()
            Logger.d("正在重连...")
        }
    }

    fun removeConnectionListener() {
        mConnectListener = null
    }

    /**
     * When connected: failed messages are only reported, uploading ones go to upload and come back
     * here, sending ones are tracked and sent as JSON, and other ACK-session messages are sent as
     * plain text; undef and clearMsg are never transmitted. Afterwards the message is stored
     * unless it is a withdraw or input-status message.
     */
    fun sendMessage(chatMessage: ChatMessage) {
        if (isConnected()) {
            if (chatMessage.msgStatus == MsgStatusEnum.fail) {
                ListenerManager.instance.notifyMessageSendStateChange(
                    chatMessage.sessionId,
                    chatMessage.uuid,
                    MsgStatusEnum.fail.status
                )
            } else if (chatMessage.msgStatus == MsgStatusEnum.uploading) {
                upload(chatMessage)
            } else if ((chatMessage.msgType != MsgTypeEnum.undef &&
                        chatMessage.msgType != MsgTypeEnum.clearMsg)
            ) {
                if (chatMessage.msgStatus == MsgStatusEnum.sending) {
                    // Tracking lets updateSendMsgStatus mark it failed if it is still sending
                    // later.
                    mChatMessageListener?.listChatMsg?.add(chatMessage)
                    val toJSONString = chatMessage.cloneMessage().toString()
                    client?.send(toJSONString)
                    Logger.d("发送消息：$toJSONString")
                } else if (chatMessage.sessionType == SessionTypeEnum.ACK) {
                    client?.send(chatMessage.toString())
                }

            }
            //撤回和输入状态消息不入库
            if (chatMessage.msgType == MsgTypeEnum.withdrawDouble
                || chatMessage.msgType == MsgTypeEnum.withdrawDoubleTeam || chatMessage.msgType == MsgTypeEnum.inputStatus
            ) {
                return
            }
            // ACK-session messages are not saved; the stored message with the same uuid is marked
            // read instead.
            if (chatMessage.sessionType != SessionTypeEnum.ACK) {
                ChatMessageDao.getInstance()
                    .saveNewSingleChatMessage(userId, chatMessage.sessionId, chatMessage)
                //更新本地最近联系人
                RecentContactDao.getInstance().updateRecentContact(chatMessage, true)
            } else {
                //将此条消息标为已读
                ChatMessageDao.getInstance()
                    .updateMessageState(
                        userId,
                        chatMessage.sessionId,
                        chatMessage.uuid,
                        MsgStatusEnum.read.status
                    )
            }
        } else {
            // Offline, every message except withdraw and input status is marked failed and
            // reported; only non-ACK ones are stored and trigger a toast.
            if (chatMessage.msgType != MsgTypeEnum.withdrawDouble
                && chatMessage.msgType != MsgTypeEnum.withdrawDoubleTeam&&chatMessage.msgType != MsgTypeEnum.inputStatus
            ) {
                chatMessage.msgStatus = MsgStatusEnum.fail
                ListenerManager.instance.notifyMessageSendStateChange(
                    chatMessage.sessionId,
                    chatMessage.uuid,
                    MsgStatusEnum.fail.status
                )
                if (chatMessage.sessionType != SessionTypeEnum.ACK) {
                    ChatMessageDao.getInstance()
                        .saveNewSingleChatMessage(userId, chatMessage.sessionId, chatMessage)
                    //更新本地最近联系人
                    RecentContactDao.getInstance().updateRecentContact(chatMessage, true)
                    // Posted through the main-looper handler so the toast is shown on the main
                    // thread.
                    mHandler.post {
                        BaseApp.appContext.toast(getString(R.string.base_net_fail_exception))
                    }
                }
            }
        }
    }

    /**
     * Each call starts a fresh thread, which only connects while the status is 2.
     */
    fun startSocket() {
        webSocketThread = WebSocketThread()
        webSocketThread!!.start()
    }

    inner class WebSocketThread : Thread() {


        /**
         * Waits for any earlier client to close before opening a new connection.
         */
        override fun run() {
            Logger.d("run: ")
            if (connectStatus == 2) {
                client?.closeBlocking()
                setupWebSocket()
            }
        }

        /**
         * Status 2 lets a later startSocket connect again, and clearing webSocketThread makes the
         * outer disconnect only log afterwards; exceptions from close are ignored.
         */
        fun disconnect() {
            try {
                connectStatus = 2
                mHandler.removeCallbacks(heartRun)
                webSocketThread = null
                client?.close()
                client = null
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Checks once per second and stops as soon as isConnected is true. Example: time 30000 leads
     * to calls with 30000, 29000 … 0, so notifyConnectionClosed fires about 31 seconds after the
     * first call if the link never comes up.
     */
    internal fun startOutTime(time: Long) { //连接超时定时器
        mHandler.postDelayed({
            if (isConnected()) {
                return@postDelayed
            }
            if (time <= 0) {
                mConnectListener?.notifyConnectionClosed()
            } else {
                startOutTime(time - 1000)
            }
        }, 1000)
    }
}
