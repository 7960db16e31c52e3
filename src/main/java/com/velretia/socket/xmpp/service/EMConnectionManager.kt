/*
 * Keeps one OkHttp WebSocket open to the IM server for the logged-in user, through a lazily
 * created singleton. A reconnect request passes through reConnectInternal, which uses
 * connectStatus as a gate and schedules prepareConnect with a growing delay. createConnect then
 * closes the old socket, and setupWebSocket opens a new one guarded by a handshake timeout. Open,
 * close and failure callbacks run through fsm on the same single-thread scheduler, and they act
 * only if their socket is still currentSocket. After opening, a heartbeat sends "ping" every 20
 * seconds and a watchdog checks pong freshness every 60 seconds. release stops all of it and
 * installs a fresh scheduler.
 */
package com.velretia.socket.xmpp.service

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velretia.socket.http.WsRequestInterceptor
import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.aesContent
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.RegularCleanupMsg
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessagePool
import com.velretia.socket.xmpp.message.MessageProcessor
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.network.MonitorMethod
import com.cydario.baselib.network.NetWorkMonitor
import com.cydario.baselib.network.NetWorkMonitorManager
import com.cydario.baselib.network.NetWorkState
import com.cydario.baselib.network.NetWorkUtils
import com.cydario.baselib.other.connectivityManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getImSockets
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putImSockets
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.HttpConfig
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Take instances from getInstance; the constructor registers the instance as a network listener,
 * builds the HTTP client and starts the watchdog.
 */
class EMConnectionManager {
    /**
     * Built lazily under lock and set to null by resetClient, so the next getClientOkHttp call
     * builds a new client.
     */
    private var clientOkHttp: OkHttpClient? = null

    /**
     * The only socket whose callbacks are acted on; every listener compares against it by
     * identity, so callbacks from replaced sockets are ignored.
     */
    @Volatile
    internal var currentSocket: WebSocket? = null

    /**
     * Reconnects if onOpen has not arrived within HANDSHAKE_TIMEOUT_MS; onOpen, onFailure and
     * release cancel it.
     */
    @Volatile
    internal var handshakeTimeout: ScheduledFuture<*>? = null
    /**
     * Candidate server URLs, filled by isAllowConnect from ConfigOptions or from the stored copy.
     */
    private var imSockets: List<String>? = null

    /**
     * Round-robin cursor into imSockets. Each pick increments it, and a successful connect steps
     * it back once so the working URL is reused. With three URLs where the first two fail, picks
     * use 0, 1 and 2 and the cursor ends at 3; success steps it to 2, and 2 % 3 picks the same URL
     * again.
     */
    @Volatile
    private var indexUrl = 0

    /**
     * Set when the heartbeat starts and on every pong; isHeartbeatTimeout measures against it.
     */
    @Volatile
    private var lastPongTime: Long = 0

    @Volatile
    internal var loginId: String? = null

    /**
     * Last reported network state, kept so that repeated identical notifications are dropped.
     */
    @Volatile
    private var mNetWorkState: NetWorkState? = null
    /**
     * Counts createConnect attempts since the last reset; reaching MAX_RECONNECT_COUNT stops
     * reconnecting with status 7.
     */
    private var reconnectAttempts = 0

    @Volatile
    private var schedulerHeartbeat: ScheduledExecutorService? = null

    @Volatile
    private var schedulerWatchdog: ScheduledExecutorService? = null

    /**
     * Starts at 5. Values 1 to 4 mark ConfigOptions.isImConnected, and checkConnectStatus treats 0
     * to 4 as healthy.
     */
    private val status = MutableLiveData(5)

    /**
     * The first network callback only records the state and does not trigger a reconnect.
     */
    @Volatile
    private var isFirst = true
    /**
     * Milliseconds before prepareConnect runs; it is doubled before each scheduled attempt, so the
     * first attempt waits 400 ms.
     */
    private var reconnectDelay = 200L
    /**
     * -1 means no attempt is in flight (this includes a healthy open socket), 0 means an attempt
     * is scheduled and 1 means it is connecting. compareAndSet from -1 admits only one attempt at
     * a time.
     */
    internal val connectStatus: AtomicInteger = AtomicInteger(-1)
    /**
     * Set by release to stop all reconnect paths; reConnect(true) and setupWebSocket clear it.
     */
    private val isManualClose = AtomicBoolean(false)
    private val lock = Any()

    /**
     * A single thread, so fsm blocks, delayed connects and handshake timeouts run one at a time in
     * submission order. release replaces it because a shut-down executor rejects new tasks.
     */
    @Volatile
    private var scheduler: ScheduledExecutorService = newConnectScheduler()

    init {
        //开启监听
        val netWorkMonitorManager = NetWorkMonitorManager.getInstance()
        // Initialise the shared monitor only once; this throws if no application context exists
        // yet.
        if (netWorkMonitorManager.context == null) {
            val application = BaseApp.appContext
                ?: throw NullPointerException("application can not be null")
            netWorkMonitorManager.context = application

            try {
                val connectivityManager = application.applicationContext
                    .connectivityManager
                connectivityManager?.registerDefaultNetworkCallback(netWorkMonitorManager.helper)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Registers the first declared method whose only parameter is a NetWorkState, to be called
        // reflectively. It listens to GPRS, WIFI and NONE unless its NetWorkMonitor annotation
        // gives a filter.
        var selectedMonitorMethod: MonitorMethod? = null
        for (method in EMConnectionManager::class.java.declaredMethods) {
            if (method.parameterCount != 1 || method.parameterTypes.size != 1 || method.parameterTypes[0].name != NetWorkState::class.java.name) {
                continue
            }

            val monitorMethod = method.getAnnotation(NetWorkMonitor::class.java)
            val monitorMethod1 = MonitorMethod()
            monitorMethod1.states = arrayOf(NetWorkState.GPRS, NetWorkState.WIFI, NetWorkState.NONE)
            if (monitorMethod != null) {
                monitorMethod1.states = monitorMethod.monitorFilter
            }
            monitorMethod1.method = method
            monitorMethod1.target = this
            selectedMonitorMethod = monitorMethod1
            break
        }
        // The listener map is created on first use and keyed by this instance.
        if (netWorkMonitorManager.listeners == null) {
            netWorkMonitorManager.listeners = HashMap<Any?, Any?>()
        }
        if (selectedMonitorMethod != null) {
            netWorkMonitorManager.listeners!!.put(this, selectedMonitorMethod)
        }

        getClientOkHttp()
        startWatchdog()
    }

    /**
     * Sends close code 1000; exceptions are swallowed because the socket may already be gone.
     */
    internal fun close(webSocket: WebSocket) {
        try {
            webSocket.close(1000, "Normal closure")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The finally block always clears currentSocket, posts the status and runs the listener, even
     * if closing throws.
     */
    private fun closeAll(status: Int = 5, listener: (() -> Unit)? = null) {
        stopHeartbeat()
        try {
            val socket = currentSocket
            if (socket == null) {
                logw("---UnConnection---", TAG)
            } else {
                close(socket)
                logw("---IM closing---", TAG)
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        } finally {
            currentSocket = null
            postStatus(status)
            listener?.invoke()
        }
    }

    /**
     * Runs on the scheduler through prepareConnect and posts status 0. When offline it drops the
     * attempt without retrying; otherwise it counts the attempt and opens a socket.
     */
    private fun createConnect() {
        closeAll(0) {
            if (!isNetworked()) {
                connectStatus.set(-1)
                loge("-----create network connection exception, unable to connect to IM------", TAG)
            } else {
                logw("-----start reconnection ------", TAG)
                ++reconnectAttempts
                val reconnectSettings =
                    "-----Reconnecting(count=$reconnectAttempts,reconnectDelay=$reconnectDelay)------"
                logw(reconnectSettings, TAG)
                setupWebSocket()
            }
        }
    }

    /**
     * Acks are never sent for the user's own messages. The pooled ack carries the sessionId as
     * chatId only for read receipts and "0" otherwise, is sent encrypted, and then goes back to
     * the pool.
     */
    fun sendAck(chatMessage: ChatMessage) {
        if (chatMessage.userId == getUserId()) {
            return
        }
        if (!chatMessage.isTeam) {
            logw("回执Uuid = ${chatMessage.uuid}")
        }
        MessagePool.getInstance()
            .apply {
                obtainAck(chatMessage).apply {
                    messageType = SessionTypeEnum.ACK.value
                    chatId = if (msgStatus == MsgStatusEnum.read) {
                        sessionId
                    } else {
                        "0"
                    }
                    userId = ConfigOptions.loginId
                    socketSend(this.toJson(true))
                    recycle(this)
                }
            }
    }

    /**
     * Both submitting and running the block are wrapped in runCatching, so a shut-down scheduler
     * or a failing block is silently skipped.
     */
    private fun fsm(block: () -> Unit) {
        runCatching {
            scheduler.execute {
                runCatching {
                    block()
                }
            }
        }
    }

    /**
     * A read timeout of 0 disables it for the long-lived socket, and pingInterval adds
     * protocol-level ping frames on top of the text heartbeat.
     */
    private fun getClientOkHttp(): OkHttpClient {
        return synchronized(lock) {
            clientOkHttp ?: run {
                val logger = HttpLoggingInterceptor { logOkHttp(it) }
                OkHttpClient.Builder()
                    .addInterceptor(WsRequestInterceptor())
                    .addNetworkInterceptor(logger)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(0, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .pingInterval(20, TimeUnit.SECONDS)
                    .build()
                    .also { clientOkHttp = it }
            }
        }
    }

    /**
     * A configured newImUrl always takes precedence over the round-robin list; otherwise this
     * returns null when no URLs are known.
     */
    private fun getConnectUrl(userId: String): String? =
        if (!HttpConfig.newImUrl.isEmptyBase()) {
            HttpConfig.newImUrl.toString() + "?userId=" + userId
        } else {
            imSockets.let {
                if (null == it || it.isEmpty()) {
                    loge("------Unable to create IM connection url is null-------",
                        TAG)
                    null
                } else {
                    it[indexUrl++ % it.size] + "?userId=" + userId
                }
            }
        }

    /**
     * Posts status 3 before fetching the messages missed while offline.
     */
    private fun getOfflineMsg(userId: String) {
        postStatus(3)
        com.velretia.socket.xmpp.http.getOfflineMsg(userId)
    }

    /**
     * The userId is captured for each socket, so a socket opened for a previous user is rejected
     * after a switch.
     */
    private fun getWebSocketListener(userId: String): WebSocketListener {
        return object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                fsm {
                    logw("-----IM closed code=$code,reason=$reason------", TAG)
                    // Only the current socket triggers a reconnect, so closing the old socket in
                    // createConnect does not start another cycle.
                    if (currentSocket === webSocket) {
                        connectStatus.set(-1)
                        reConnectInternal(false)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                fsm {
                    loge("-----IM connection failure:${t.message},code=${response?.code}------", TAG)
                    if (currentSocket === webSocket) {
                        // Cancelled here so the timeout does not start a second reconnect for the
                        // same failure.
                        handshakeTimeout?.cancel(false)
                        handshakeTimeout = null
                        connectStatus.set(-1)
                        reConnectInternal(false)
                    }
                }
            }


            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                if (text.isEmpty()) {
                    return
                }
                // Drops messages after release (loginId is null) or from a socket opened for
                // another user.
                if (loginId == null || userId != loginId) {
                    return
                }
                if (currentSocket !== webSocket) {
                    return
                }
                if (DatabaseManager.getInstance().isClosing) {
                    loge("------$text\n消息未到达,数据库正在关闭-----")
                    return
                }
                // A case-insensitive "pong" only refreshes lastPongTime and never reaches the
                // parser.
                if (text.length == 4 && TextUtils.equals("pong", text.lowercase(Locale.getDefault()))) {
                    lastPongTime = System.currentTimeMillis()
                    return
                }
                // Parsed asynchronously, outside the scheduler, so message handling does not delay
                // connection control.
                MessageProcessor.parseMessageAsync(userId, text)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                fsm {
                    // Ignore sockets that were replaced or belong to another user
                    if (currentSocket !== webSocket || userId != loginId) {
                        close(webSocket)
                        return@fsm
                    }
                    // Cancelled before heartbeat start so the timeout cannot tear down a working
                    // socket.
                    handshakeTimeout?.cancel(false)
                    handshakeTimeout = null
                    logw("-----IM connected code=${response.code}------", TAG)
                    startHeartbeat(webSocket)
                    notifyConnected()
                }
            }
        }
    }

    /**
     * Doubling past the cap is undone by halving, so from 200 the delays run 400, 800, 1600, 3200,
     * 6400, and then stay at 6400 because 12800 is halved back.
     */
    private fun increaseReconnectDelay() {
        reconnectDelay *= 2L
        if (reconnectDelay > MAX_RECONNECT_DELAY) {
            reconnectDelay /= 2
        }
    }

    /**
     * Requires a login id and an API URL and fills missing account config from the user info.
     * Freshly configured URLs are persisted; otherwise the stored ones are loaded. Returns true
     * only when URLs exist.
     */
    private fun isAllowConnect(): Boolean {
        val configOptions = ConfigOptions
        loginId = configOptions.loginId
        if (loginId.isEmptyBase()) {
            logw("-----IM Not logged in------", TAG)
            return false
        } else if (configOptions.apiUrl.isEmptyBase()) {
            return false
        } else {
            if (configOptions.account.isEmptyBase()) {
                configOptions.initConfigOptions(loginUserInfo())
            }
            imSockets = configOptions.imSockets
            if (null != imSockets && !imSockets!!.isEmpty()) {
                putImSockets(imSockets)
            } else {
                imSockets = getImSockets()
            }
            return if (!loginId.isEmptyBase()) {
                if (imSockets.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else {
                false
            }
        }
    }

    /**
     * Whole seconds are compared, so 40,999 ms is not a timeout and 41,000 ms is, which is roughly
     * two missed 20-second pings.
     */
    private fun isHeartbeatTimeout(): Boolean {
        val diff = System.currentTimeMillis() - lastPongTime
        return diff / 1000 > 40
    }

    private fun isNetworked(): Boolean {
        val application = BaseApp.appContext
        return NetWorkUtils.isNetworkAvailable(application)
    }

    private fun newConnectScheduler(): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Runs on the scheduler. A timeout for a socket that has since been replaced is ignored;
     * otherwise closeAll posts status 5 and a reconnect follows.
     */
    private fun onHandshakeTimeout(client: WebSocket) {
        if (client !== currentSocket) {
            logw("---stale handshake timeout ignored socket=${
                System.identityHashCode(client)
            }---", TAG)
            return
        }
        logw("---Connection waiting timed out, preparing to reconnect---", TAG)
        closeAll()
        handshakeTimeout = null
        connectStatus.set(-1)
        reConnectInternal(false)
    }

    /**
     * The gates run in order: manual close, a duplicate login call, the single-attempt CAS,
     * network, permission, then the attempt limit. Every early exit returns connectStatus to -1 so
     * later calls are not blocked.
     */
    internal fun reConnectInternal(isLogin: Boolean) {
        // A login call clears a previous release, restarts the backoff and restarts the watchdog
        // if release shut it down.
        if (isLogin) {
            isManualClose.set(false)
            resetReconnectDelay()
            startWatchdog()
        }
        if (isManualClose.get()) {
            logw("-----isManualClose=" + isManualClose.get() + ", skip reconnect------", TAG)
            connectStatus.set(-1)
            return
        }
        // A socket that exists with no attempt in flight and with fresh pongs is treated as
        // connected.
        if (isLogin && currentSocket != null && connectStatus.get() == -1 && !isHeartbeatTimeout()) {
            logw("-----IM already connected, ignore duplicate reConnect(true)------", TAG)
            return
        }
        if (!connectStatus.compareAndSet(-1, 0)) {
            logw("-----IM repeated connection------", TAG)
            return
        }
        stopHeartbeat()
        if (!isNetworked()) {
            logw("-----IM Network closed ------", TAG)
            postStatus(7)
            connectStatus.set(-1)
            return
        }
        if (!isAllowConnect()) {
            logw("-----IM does not allow reconnection ------", TAG)
            connectStatus.set(-1)
            return
        }
        if (reconnectAttempts >= MAX_RECONNECT_COUNT) {
            logw("----- The maximum number of reconnection attempts has been reached------", TAG)
            closeAll(7)
            connectStatus.set(-1)
            return
        }
        increaseReconnectDelay()
        // prepareConnect goes through the same scheduler, so the delayed attempt is serialised
        // with the callbacks.
        scheduler.schedule({
            prepareConnect(this@EMConnectionManager)
        }, reconnectDelay, TimeUnit.MILLISECONDS)
    }

    private fun resetReconnectDelay() {
        reconnectDelay = 200L
        reconnectAttempts = 0
    }

    /**
     * Runs on the scheduler from onOpen. It frees the gate, resets backoff, and then starts the
     * per-account work in order: database check, scope switch, flushing, cleanup, offline time
     * reset and offline fetch.
     */
    internal fun notifyConnected() {
        if (indexUrl > 0) {
            indexUrl--
        }
        connectStatus.set(-1)
        resetReconnectDelay()
        loginId?.let {
            DatabaseManager.getInstance().checkDatabase()
            // 切换到当前用户的账号 Scope
            AccountScopeManager.switchToScope(it)
            MessageBatchProcessor.startAutoFlush()
            RegularCleanupMsg.start()
            RecentManager.getInstance().resetOfflineTime()
            getOfflineMsg(it)
        }
    }

    /**
     * Evicts pooled connections and kills the dispatcher so that after a network change no old
     * connection is reused; the client is nulled even if shutdown fails.
     */
    private fun resetClient() {
        synchronized(lock) {
            runCatching {
                clientOkHttp?.connectionPool?.evictAll()
                clientOkHttp?.dispatcher?.executorService?.shutdownNow()
            }.onFailure {
                LogUtilBase.w(it)
            }.also {
                clientOkHttp = null
            }
        }
    }

    /**
     * Returns false when OkHttp refuses to queue the frame, which the heartbeat treats as a dead
     * socket.
     */
    private fun sendPing(webSocket: WebSocket): Boolean = webSocket.send("ping")

    /**
     * Runs on the scheduler. currentSocket is assigned before onOpen's fsm block can run, so the
     * identity check in onOpen sees the new socket.
     */
    private fun setupWebSocket() {
        if (isManualClose.get()) {
            connectStatus.set(-1)
            return
        }
        try {
            // Falls back to the stored user id when loginId is null; an empty result aborts the
            // attempt.
            val currentUserId = loginId ?: getUserId() ?: ""
            if (currentUserId.isEmptyBase()) {
                loge("------Unable to create IM connection without user login-------", TAG)
                connectStatus.set(-1)
                return
            }
            val url = getConnectUrl(currentUserId)
            if (url == null) {
                connectStatus.set(-1)
                return
            }

            val request = Request.Builder()
                .url(url)
                .build()
            isManualClose.set(false)
            val listener = getWebSocketListener(currentUserId)
            val ws = getClientOkHttp().newWebSocket(request, listener)
            "------connecting userId=$currentUserId,socket=${System.identityHashCode(ws)},$url-------".also {
                logw(it, TAG)
            }
            currentSocket = ws
            // Any earlier timeout is cancelled so that only the newest socket is timed.
            handshakeTimeout?.cancel(false)
            handshakeTimeout = scheduler.schedule(
                { handshakeTimeoutCallback(this@EMConnectionManager, ws) },
                HANDSHAKE_TIMEOUT_MS,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            e.message.toString().also({
                loge("-----Link creation exception:$it------", TAG)
            })
            connectStatus.set(-1)
            // The retry is queued rather than called directly, so it runs after this attempt has
            // unwound.
            fsm {
                reConnectInternal(false)
            }
            LogUtilBase.w(e)
        }
    }

    /**
     * Content is encrypted with aesContent; without a socket nothing is sent.
     */
    private fun socketSend(content: String) {
        currentSocket?.send(content.aesContent())
    }

    /**
     * A no-op while a live watchdog exists. The first check comes after 60 s, and each later one
     * 60 s after the previous finishes.
     */
    private fun startWatchdog() {
        if (schedulerWatchdog != null && !schedulerWatchdog!!.isShutdown) {
            return
        } else {
            schedulerWatchdog = Executors.newSingleThreadScheduledExecutor { newDaemonThread(it) }.also {
                it.scheduleWithFixedDelay({
                    checkConnectSafely(this@EMConnectionManager)
                }, 60L, 60, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * lastPongTime is reset so the first check cannot time out; an initial delay of 0 sends a ping
     * at once. Each heartbeat is bound to one socket.
     */
    internal fun startHeartbeat(webSocket: WebSocket) {
        stopHeartbeat()
        logw("heartbeat start", TAG)
        lastPongTime = System.currentTimeMillis()
        schedulerHeartbeat = Executors.newSingleThreadScheduledExecutor()
        schedulerHeartbeat?.scheduleWithFixedDelay({
            sendHeartbeat(this@EMConnectionManager, webSocket)
        }, 0L, HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
    }

    internal fun stopHeartbeat() {
        if (schedulerHeartbeat != null) {
            try {
                schedulerHeartbeat?.shutdownNow()
            } finally {
                schedulerHeartbeat = null
            }
            loge("heartbeat stop", TAG)
        }
    }

    /**
     * Acts only when no attempt is in flight and pongs are stale, restarting backoff before
     * reconnecting.
     */
    fun checkConnect() {
        fsm {
            if (connectStatus.get() == -1 && isHeartbeatTimeout()) {
                loge("--------checkConnect timeOut---------- ", TAG)
                resetReconnectDelay()
                reConnectInternal(false)
            }
        }
    }

    /**
     * Status 0 to 4 counts as healthy; any other value, including null, triggers a reconnect and
     * returns false.
     */
    fun checkConnectStatus(): Boolean =
        when (getStatus()) {
            in 0..<5 -> true
            else -> reConnect().let { false }
        }

    /**
     * Reads the LiveData value, which postValue updates only once the main thread processes it, so
     * it may lag a just-posted status.
     */
    fun getStatus(): Int? {
        return status.value
    }

    fun isManualUnConnect(): Boolean = isManualClose.get()

    fun observeStatus(owner: LifecycleOwner, observer: Observer<Int>) {
        status.observe(owner, observer)
    }

    /**
     * Called reflectively by NetWorkMonitorManager. NONE only posts status 7. Other states, after
     * the first one, rebuild the client and reconnect, but only when the connection is idle and
     * not manually closed.
     */
    @NetWorkMonitor
    fun onNetWorkStateChange(networkState: NetWorkState) {
        if (mNetWorkState === networkState) {
            return
        }
        mNetWorkState = networkState
        if (NetWorkState.NONE == networkState) {
            loge("----network close---", TAG)
            postStatus(7)
        } else if (!isFirst) {
            logw("----Changes in the network---", TAG)
            fsm {
                if (!isManualClose.get() && connectStatus.get() == -1) {
                    resetReconnectDelay()
                    resetClient()
                    reConnectInternal(false)
                } else {
                    loge("----manualClose or reconnecting---", TAG)
                }
            }
        }
        if (isFirst) {
            isFirst = false
        }
    }

    /**
     * isImConnected is set true only for statuses 1 to 4; release resets it to false.
     */
    fun postStatus(status: Int) {
        if (status.toLong() in 1 until 5) {
            ConfigOptions.isImConnected = true
        }
        this.status.postValue(status)
    }

    /**
     * Asynchronous; the gates run on the scheduler.
     */
    fun reConnect(isLogin: Boolean = false) {
        fsm { reConnectInternal(isLogin) }
    }

    /**
     * Marks the manual close first so that pending callbacks and scheduled connects bail out. The
     * connect scheduler is replaced last so that a later reConnect(true) can run again.
     */
    @Throws(InterruptedException::class)
    fun release() {
        isManualClose.set(true)
        handshakeTimeout?.cancel(false)
        handshakeTimeout = null
        currentSocket?.let {
            close(it)
        }
        currentSocket = null
        resetReconnectDelay()
        closeAll()
        resetClient()
        connectStatus.set(-1)
        MessageBatchProcessor.stopAutoFlush()
        RegularCleanupMsg.stop()
        // 清理账号 Scope 资源
        AccountScopeManager.clear()
        MessageProcessor.drainParseQueue()
        schedulerWatchdog?.shutdownNow()
        MessageProcessor.clearCache()
        ExecutorServiceManager.getInstance().shutdown()
        indexUrl = 0
        loginId = null
        ConfigOptions.isImConnected = false
        MessageBatchProcessor.savePrefs()
        scheduler.shutdownNow()
        scheduler = newConnectScheduler()
        logw("IM缓存已清除", "Init")
    }

    companion object {
        const val LOG_CMD = "^-up-log-ad$"
        /**
         * Seconds between text pings.
         */
        private const val HEARTBEAT_INTERVAL = 20L
        private const val TAG = "Connect"
        private const val MAX_RECONNECT_COUNT = 10
        /**
         * The doubling in increaseReconnectDelay is halved back whenever it exceeds this cap in
         * milliseconds.
         */
        private const val MAX_RECONNECT_DELAY = 10_000L
        private const val HANDSHAKE_TIMEOUT_MS = 15_000L

        @Volatile
        private var sInstance: EMConnectionManager? = null

        @get:JvmName("instance")
        val instance: EMConnectionManager get() = getInstance()

        /**
         * Double-checked locking on the volatile sInstance creates at most one instance.
         */
        fun getInstance(): EMConnectionManager {
            return sInstance ?: run {
                synchronized(this) {
                    sInstance ?: EMConnectionManager().also {
                        sInstance = it
                    }
                }
            }
        }

        /**
         * Exceptions are swallowed because one escaping a fixed-delay task would cancel all later
         * watchdog runs.
         */
        private fun checkConnectSafely(manager: EMConnectionManager) {
            runCatching {
                manager.checkConnect()
            }
        }

        private fun handshakeTimeoutCallback(manager: EMConnectionManager, socket: WebSocket) {
            manager.onHandshakeTimeout(socket)
        }

        /**
         * Runs after the backoff delay; a release that happened during the wait leaves the state
         * idle instead of connecting.
         */
        private fun prepareConnect(manager: EMConnectionManager) {
            "-----IM Preparing to connect------".also {
                logw(it, TAG)
            }
            if (!manager.isManualClose.get()) {
                manager.connectStatus.set(1)
                manager.createConnect()
            } else {
                manager.connectStatus.set(-1)
                logw("-----isManualClose=" + manager.isManualClose.get() + "------", TAG)
            }
        }

        /**
         * A daemon thread, so the watchdog does not keep the process alive.
         */
        private fun newDaemonThread(runnable: Runnable): Thread {
            return Thread(runnable, "im-connect-watchdog").apply {
                isDaemon = true
            }
        }

        private fun logOkHttp(message: String) {
            Platform.get().log(message, Platform.WARN, null)
        }

        /**
         * Runs on the heartbeat thread. A stale pong or a refused ping requests a reconnect
         * through the normal gates. After release or logout the heartbeat stops itself.
         */
        private fun sendHeartbeat(manager: EMConnectionManager, webSocket: WebSocket) {
            if (!manager.isManualClose.get() && manager.loginId != null) {
                val isTimeOut = manager.isHeartbeatTimeout()
                if (isTimeOut || !manager.sendPing(webSocket)) {
                    ("isTimeOut = $isTimeOut " + "send ping fail").also {
                        loge(it, TAG)
                    }
                    manager.reConnect()
                }
            } else {
                val isManualClose = manager.isManualClose
                val loginId = manager.loginId
                "isManualClose=$isManualClose,loginId=$loginId,The heartbeat sending condition has not been met, preparing to stop heartbeat".also {
                    loge(it, TAG)
                }
                manager.stopHeartbeat()
            }
        }
    }
}
