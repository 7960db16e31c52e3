package com.velretia.socket.xmpp.http

import com.google.gson.JsonObject
import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.model.DnsModel
import com.velretia.socket.model.GlobalConfig
import com.velretia.socket.model.GroupTopAndDisturb
import com.velretia.socket.model.OfflineMsg
import com.velretia.socket.model.ReportByRecord
import com.velretia.socket.model.UserLogin
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.velretia.socket.xmpp.service.EMHandlerMessage
import com.talbefen.nativecore.SecretBridge
import com.cydario.commonlib.helper.ext.putDnsUrls
import com.cydario.commonlib.helper.ext.putUserConfig
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.ApiClient
import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.HttpRetrofitClient
import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.http.service.CommonService
import crypto.ContactIdSet
import java.io.File
import java.util.Arrays
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.decodeBase64
import retrofit2.Call
import retrofit2.awaitResponse

/*
 * 网络请求：IM 与各页面共用的接口调用。回答为 {code, msg, data}，code 0 为成功。
 */

/** HTTPDNS：返回 api/im/oss 三个地址 */
const val HTTP_DNS_PATH = "sys/httpDns"

/** 不带登录头（token、role）的接口 */
val dnsUrl: List<String> = listOf(HTTP_DNS_PATH)

fun getService(): ApiClient = HttpRetrofitClient.getService(ApiClient::class.java)

val service: ApiClient
    @JvmName("serviceOf") get() = getService()

private val commonService: CommonService
    get() = HttpRetrofitClient.getService(CommonService::class.java)

/** 字符串按原样，其它对象转成 JSON */
fun Any?.toJsonRequestBody(): RequestBody =
    (if (this is String) this else toJsonString()).toRequestBody("application/json; charset=utf-8".toMediaType())

/** 文件作上传的文件体 */
fun File.toRequestBody(): RequestBody = asRequestBody("multipart/form-data".toMediaType())

/** 表单之外的参数表按 JSON 发 */
fun Map<*, *>.toRequestBody(): RequestBody = toJsonRequestBody()

/** 执行请求，code 0 时返回 data（没有 data 时为空对象），否则返回 null */
private fun Call<JsonObject>.data(hook: Boolean = true): com.google.gson.JsonElement? {
    val session = ConfigOptions.loginToken // an answer acts for the session its call was made in, not one begun since
    return try {
        val response = execute()
        val body = response.body()
        val code = body?.get("code")?.asInt ?: response.code()
        if (response.isSuccessful && code == 0) {
            body?.get("data") ?: JsonObject()
        } else {
            val msg = body?.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: response.message()
            logw("${request().url.encodedPath} code=$code msg=$msg", "http")
            if (hook && session == ConfigOptions.loginToken) ConfigOptions.mMsgHttpErrorEvent?.onCodeThrowable(code, msg)
            null
        }
    } catch (e: Exception) {
        LogUtilBase.w(e)
        null
    }
}

private suspend fun Call<JsonObject>.awaitData(hook: Boolean = true): com.google.gson.JsonElement? = withContext(Dispatchers.IO) { data(hook) }

/** code 与 msg，失败时 code 非 0 */
private suspend fun Call<JsonObject>.awaitCode(): Pair<Int, String?> = try {
    val response = awaitResponse()
    val body = response.body()
    (body?.get("code")?.asInt ?: response.code()) to body?.get("msg")?.takeIf { !it.isJsonNull }?.asString
} catch (e: Exception) {
    if (e is CancellationException) throw e
    LogUtilBase.w(e)
    -1 to e.message
}

// ----------------------------- 配置 -----------------------------

/**
 * sys/config：data 为加密的配置（或 JSON 明文），存下后交给 ConfigOptions
 */
suspend fun getGlobalConfig(): GlobalConfig? {
    val data = getService().getConfig().awaitData() ?: return null
    return try {
        val text = if (data.isJsonPrimitive) data.asString else data.toString()
        val json = if (text.trimStart().startsWith("{")) text else SecretBridge.decryptConfigString(text, "YOUR_CONFIG_KEY".toByteArray())
        putUserConfig(if (text.trimStart().startsWith("{")) SecretBridge.encryptConfigBase64(text, "YOUR_CONFIG_KEY".toByteArray()) else text)
        val config = appGson.fromJson(json, GlobalConfig::class.java)
        ConfigOptions.initAppConfig(config)
        config
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogUtilBase.w(e)
        null
    }
}

/**
 * HTTPDNS：取到的地址存下，之后的请求与 IM 连接都用它们
 */
fun getHttpDns() {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val request = okhttp3.Request.Builder().url(ConfigOptions.getBaseUrl() + HTTP_DNS_PATH).build()
        try {
            HttpRetrofitClient.okHttpClient.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: return@launch
                val data = appGson.fromJson(body, JsonObject::class.java)?.get("data") ?: return@launch
                val dns = appGson.fromJson(data, DnsModel::class.java) ?: return@launch
                putDnsUrls(dns.api_url, dns.im_url, dns.oss_url)
                HttpConfig.newImUrl = dns.im_url
                HttpConfig.newOssUrl = dns.oss_url
            }
        } catch (e: Exception) {
            logw("httpDns: ${e.message}", "http")
        }
    }
}

/** 当前版本信息（阻塞，在子线程读） */
val versionInfo: JsonObject?
    get() = getService().getEdition(mapOf("type" to 1)).data()?.takeIf { it.isJsonObject }?.asJsonObject

suspend fun getVersionInfo(): JsonObject? = withContext(Dispatchers.IO) { versionInfo }

/** COS 临时密钥（阻塞） */
fun getTxTempToken(): JsonObject? = getService().getTXSecret().data()?.takeIf { it.isJsonObject }?.asJsonObject

/**
 * 接口返回体的解密：AES/CBC，密钥为 config 的 aesKeyAndroid 前 16 字节
 */
fun encryptHttpBody(body: String, key: String): String {
    return try {
        val keyBytes = key.toByteArray(Charsets.UTF_8).let { if (it.size == 16) it else Arrays.copyOf(it, 16) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ContactIdSet.iv))
        String(cipher.doFinal(body.trim().decodeBase64()!!.toByteArray()), Charsets.UTF_8)
    } catch (e: Exception) {
        LogUtilBase.w(e)
        body
    }
}

// ----------------------------- 设备注册 -----------------------------

fun getChallenge(callBack: (String?, String?) -> Unit) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val data = getService().challenge(HashMap<String, Any>().toJsonRequestBody()).awaitData()
        val challenge = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("challenge")?.asString
        callBack(challenge, if (challenge == null) "获取challenge失败" else null)
    }
}

fun startRegisterDevice(challenge: String, publicKey: String, attestationChain: List<String>, callBack: (Int, String?) -> Unit) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val body = hashMapOf("challenge" to challenge, "publicKey" to publicKey, "attestationChain" to attestationChain, "platform" to "android")
        val (code, msg) = getService().registerDevice(body.toJsonRequestBody()).awaitCode()
        callBack(if (code == 0) 0 else 1, msg)
    }
}

// ----------------------------- 账号 -----------------------------

/** 账号密码登录（切换账号时） */
suspend fun getLoginUserData(body: HashMap<Any?, Any?>): Resp<UserLogin?> = try {
    @Suppress("UNCHECKED_CAST")
    commonService.login(body.toJsonRequestBody()) as Resp<UserLogin?>
} catch (e: Exception) {
    if (e is CancellationException) throw e
    LogUtilBase.w(e)
    Resp(-1, e.message ?: "", null, 0L)
}

/** 用缓存的账号 token 换当前用户；token 失效时返回 null (only the current session's end goes to the error hook) */
suspend fun tokenInvalid(model: com.cydario.commonlib.uikit.model.Account): UserLogin? {
    val data = getService().tokenInvalid(model.userId, model.token, model.userId).awaitData(model.token == ConfigOptions.loginToken) ?: return null
    return try {
        appGson.fromJson(data, UserLogin::class.java)
    } catch (e: Exception) {
        LogUtilBase.w(e)
        null
    }
}

/**
 * 退出登录，不等待结果. The session's token is taken now and the call runs on a dispatcher of its
 * own: LoginManager.logout clears the session and cancels the client's calls (resetRetrofit) right
 * after this, which ended the call before it reached the server.
 */
fun logoutApi() {
    val request = getService().logout().request().newBuilder().header("token", ConfigOptions.loginToken).build()
    HttpRetrofitClient.okHttpClient.newBuilder().dispatcher(okhttp3.Dispatcher()).build().newCall(request)
        .enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {}
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) = response.close()
        })
}

/** 账号在别处登录（IM 收到 402） */
fun applyLogoutTip() {
    ConfigOptions.mMsgHttpErrorEvent?.onCodeThrowable(402, ConfigOptions.LOGIN_OUT_MSG)
}

/** 当前登录用户，拉到后更新本地 */
suspend fun getUser(): UserLogin? {
    val data = getService().getUser(mapOf("id" to ConfigOptions.getLoginId())).awaitData() ?: return null
    return try {
        appGson.fromJson(data, UserLogin::class.java)?.also { it.updateUserInfo() }
    } catch (e: Exception) {
        LogUtilBase.w(e)
        null
    }
}

/**
 * 用户资料；isSave 且是好友时存进本地，失败时再试 retry 次
 */
suspend fun getUser(userId: String, isSave: Boolean = true, retry: Int = 0): User? {
    repeat(retry + 1) {
        val data = getService().getUser(mapOf("id" to userId)).awaitData()
        if (data != null) {
            val user = appGson.fromJson(data, User::class.java) ?: return null
            if (isSave && user.whetherFriends == 1) UserManager.instance.saveFriendLoc(user)
            return user
        }
    }
    return null
}

/** 改个人资料（type 3 为个人背景，其它为动态背景），回调 code（0 成功） */
fun modifyPersonal(map: HashMap<String, String>, type: Int, callBack: (Int) -> Unit) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val call = if (type == 3) getService().modifyPersonalForm(map) else getService().modifyTrendsForm(map)
        callBack(call.awaitCode().first)
    }
}

/** 上传图片，返回地址（失败为空串） */
suspend fun uploadFile(path: String): String {
    val file = File(path)
    val part = MultipartBody.Part.createFormData("file", file.name, file.toRequestBody())
    val call = HttpRetrofitClient.getService(com.cydario.commonlib.http.ApiService::class.java).upload(part) ?: return ""
    return call.awaitData()?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")?.asString ?: ""
}

/** 加好友（source 为来源） */
fun addFriend(userId: String, content: String, isValidation: Boolean, source: Int) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val body = hashMapOf("friendId" to userId, "content" to content, "source" to source, "validation" to if (isValidation) 1 else 0)
        val (code, msg) = getService().addFriend(body.toJsonRequestBody()).awaitCode()
        withContext(Dispatchers.Main) {
            toast(if (code == 0) (if (isValidation) "已发送好友申请" else "添加成功") else msg ?: "添加失败")
        }
    }
}

/** 举报 */
fun addReport(map: Map<String, Any?>) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val (code, msg) = getService().addReport(map.toJsonRequestBody()).awaitCode()
        withContext(Dispatchers.Main) { toast(if (code == 0) "举报成功" else msg ?: "举报失败") }
    }
}

/** 最近一个月被举报的记录 */
fun getReportByTime(callBack: (List<ReportByRecord>?) -> Unit) {
    val scope = AccountScopeManager.currentScope ?: kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
    scope.launch {
        val data = getService().reportByTime().awaitData()
        callBack(data?.let { appGson.fromJson<List<ReportByRecord>>(it, ReportByRecordListType().type) })
    }
}

/** 支付未完成的原因 */
fun uploadPayFail(map: HashMap<String, String>) {
    getService().uploadPayFail(map.toJsonRequestBody()).enqueue(object : retrofit2.Callback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {}
    })
}

// ----------------------------- 群 -----------------------------

/** 群资料；isSave 时存进本地，失败时再试 retry 次 */
suspend fun getGroup(groupId: String, isSave: Boolean = true, retry: Int = 0): TeamModel? {
    repeat(retry + 1) {
        val data = getService().getGroup(mapOf("groupId" to groupId)).awaitData()
        if (data != null) {
            val team = appGson.fromJson(data, TeamModel::class.java) ?: return null
            if (isSave) GroupManager.instance.saveGroups(listOf(appGson.fromJson(data, Group::class.java)))
            return team
        }
    }
    return null
}

/** 投票详情 */
suspend fun getGroupVoteInfo(groupId: String, voteId: String): VoteAttachment? {
    val data = getService().groupVoteInfo(mapOf("groupId" to groupId, "id" to voteId)).awaitData() ?: return null
    return appGson.fromJson(data, VoteAttachment::class.java)
}

/** 投票：成功返回最新的投票，失败返回错误信息 */
suspend fun groupVote(map: HashMap<String, Any>): Any? {
    val call = getService().groupVote(map.toJsonRequestBody())
    return try {
        val response = call.awaitResponse()
        val body = response.body()
        if (body?.get("code")?.asInt == 0) appGson.fromJson(body.get("data"), VoteAttachment::class.java)
        else body?.get("msg")?.asString ?: response.message()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.message
    }
}

/** 清空会话的消息（服务端） */
suspend fun emptyMessage(map: HashMap<String, String>): Boolean = getService().emptyMessage(map).awaitCode().first == 0

/**
 * 登录后：服务端的群置顶、免打扰、群助手列表，记下并更新会话
 */
suspend fun getTopAndDisturbGroup() {
    val data = getService().topAndDisturbGroup().awaitData() ?: return
    val model = appGson.fromJson(data, GroupTopAndDisturb::class.java) ?: return
    RecentChatUpdate.mGroupTopAndDisturb = model
    try {
        applyTopAndDisturb(model, model.groupTops?.toList().orEmpty(), model.groupChatDisturbs?.toList().orEmpty(), model.groupHelpers?.toList().orEmpty())
    } catch (e: Exception) {
        // no database before the first connect; the lists apply to contacts made later
        logw("applyTopAndDisturb: ${e.message}", "http")
    }
}

// ----------------------------- 离线消息 -----------------------------

/**
 * 连接后拉离线消息（每个会话一条 OfflineMsg），交给 EMHandlerMessage
 */
fun getOfflineMsg(userId: String) {
    val scope = AccountScopeManager.currentScope ?: return
    scope.launch {
        val data = getService().offlineMsgNum().awaitData()
        if (data == null) {
            EMConnectionManager.getInstance().postStatus(5)
            return@launch
        }
        val list: List<OfflineMsg> = appGson.fromJson(data, OfflineMsgListType().type) ?: emptyList()
        loge("OffMsg----${list.size} conversations", "offlineMsg")
        batchOfflineMsgs(list, userId)
        EMConnectionManager.getInstance().postStatus(4)
    }
}

/**
 * 一个会话 startTime 与 endTime 之间的消息（进入会话或点 @ 时补拉）
 */
suspend fun getChatOfflineMsg(chatId: String, isTeam: Boolean, startTime: Long, endTime: Long): Long? {
    val map = hashMapOf("chatId" to chatId, "startTime" to startTime.toString(), "endTime" to endTime.toString(),
        "messageType" to if (isTeam) "group" else "chat")
    val data = getService().syncRecentlyMsg(map).awaitData() ?: return null
    val list: List<ChatMessage> = appGson.fromJson(data, com.velretia.socket.xmpp.message.ChatMessageListTypeToken().type) ?: return null
    return EMHandlerMessage.doChatBatch(list)
}
