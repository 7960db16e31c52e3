/*
 * Uploads local files and content URIs to a Tencent COS bucket using temporary credentials, and
 * turns stored object keys back into display URIs. It also grabs video frames as cover images and
 * uploads the daily log after writing device statistics into it. Two pieces of state are shared:
 * mTXSecret, which buildSecret fills from the JSON that getTxTempToken returns, and the cached
 * mCosXmlService, which checkToken clears whenever the credentials are missing or expired. Every
 * upload path first calls checkToken, then builds a key with getCosPath, probes it with
 * isExistCosPath so an existing object is not uploaded again, then puts the file and reports the
 * public URL from getObjectResultUrl.
 */
package com.velretia.socket.oss

import android.net.Uri
import android.os.Process
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import com.google.gson.JsonObject
import com.velretia.socket.common.FileCache
import com.velretia.socket.log.logi
import com.velretia.socket.log.logv
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getTxTempToken
import com.velretia.socket.xmpp.service.ExecutorServiceManager
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.ci.GetSnapshotRequest
import com.tencent.cos.xml.model.`object`.HeadObjectRequest
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isContentUri
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.cosDomain
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getLocDeviceId
import com.cydario.commonlib.helper.ext.model
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import logfile.LogFileHelper
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Used as a single process-wide instance through getInstance, so every caller shares one set of
 * credentials and one client.
 */
class OssManager {

    /**
     * ANDROID is the first segment of every object key built by getParentPath, and IMAGE_SLIM is
     * the query suffix that getThumbnailUri adds to non-GIF images on cosDomain.
     */
    companion object {
        const val ANDROID = "android/"
        const val IMAGE_SLIM = "?imageSlim"


        /**
         * Double-checked locking: getInstance reads this without a lock, then reads it again
         * inside synchronized, so at most one OssManager is ever assigned.
         */
        @Volatile
        private var sInstance: OssManager? = null

        /**
         * Gives Java callers an instance() getter that returns the same object as getInstance().
         */
        @get:JvmName("instance")
        val instance: OssManager get() = getInstance()

        fun getInstance(): OssManager = sInstance ?: synchronized(this) {
            sInstance ?: OssManager().also { sInstance = it }
        }
    }


    // 腾讯COS密钥
    private val mTXSecret: TXSecret by lazy {
        // Its fields stay empty until buildSecret runs; checkToken treats a blank tempSecretId or
        // a past expiredTime as a reason to fetch new credentials.
        TXSecret()
    }

    /**
     * Created lazily by getCosXmlService and set back to null by checkToken on every refresh, so
     * the next request rebuilds it with the current region.
     */
    private var mCosXmlService: CosXmlService? = null

    // 构建请求
    private fun buildRequest(
        srcPath: String?,
        cosPath: String,
    ): PutObjectRequest {
        // The bucket is read from mTXSecret at build time, so credentials must already be loaded
        // when this runs.
        return PutObjectRequest(mTXSecret.bucket, cosPath, srcPath)
    }

    // 构建SecretTx
    private fun buildSecret(jo: JsonObject?) {
        // A null response leaves the current secret untouched.
        if (jo == null) {
            return
        }
        // Only keys present in the response overwrite a field; a missing key keeps the value from
        // the previous fetch.
        if (jo.has("bucket")) {
            mTXSecret.bucket = jo["bucket"].asString
        }
        if (jo.has("tempSecretId")) {
            mTXSecret.tempSecretId = jo["tempSecretId"].asString
        }
        if (jo.has("tmpSecretKey")) {
            mTXSecret.tmpSecretKey = jo["tmpSecretKey"].asString
        }
        if (jo.has("sessionToken")) {
            mTXSecret.sessionToken = jo["sessionToken"].asString
        }
        if (jo.has("region")) {
            mTXSecret.region = jo["region"].asString
        }
        if (jo.has("startTime")) {
            // Both times arrive in seconds and are stored in milliseconds to match
            // currentTimeMillis; for example, 1,000 seconds becomes 1,000,000 ms.
            mTXSecret.startTime = jo["startTime"].asLong * 1000
        }
        if (jo.has("expiredTime")) {
            mTXSecret.expiredTime = jo["expiredTime"].asLong * 1000
        }
    }

    // 检查Token
    private fun checkToken(callBack: ((JsonObject?) -> Unit)? = null) {
        // Credentials count as valid only with a non-blank id and an expiry still in the future;
        // in that case the callback gets null, which tells it to keep the current secret.
        if (!mTXSecret.tempSecretId.isEmptyBase() && mTXSecret.expiredTime > currentTimeMillis()) {
            callBack?.invoke(null)
        } else {
            // The old client is dropped so it is not reused with credentials or a region that are
            // about to be replaced.
            mCosXmlService = null
            // Without a callback, the token is fetched on the caller's own thread and applied here
            // before returning.
            if (callBack == null) {
                val jsonObject = getTxTempToken()
                if (jsonObject != null) {
                    buildSecret(jsonObject)
                }
                return
            }
            // With a callback, the fetch runs on the executor and the raw JSON, which may be null,
            // is handed over unapplied; the callback must call buildSecret itself, as push and
            // pushTransfer do.
            ExecutorServiceManager.getInstance().executorNormal {
                callBack.invoke(getTxTempToken())
            }
        }
    }

    /**
     * Example: type NONE with path "/sdcard/a/pic.png" and no code gives
     * "android/album/<userId>/pic.png". With a non-blank code and any type except LOG, the file
     * part becomes "<userId>_<md5(code)>.png". The same code therefore always maps to the same
     * key, which is what lets the existence check skip a repeat upload.
     */
    private fun getCosPath(type: OssType, path: String, code: String?): String {
        val parentPath = getParentPath(type)
        val name = getName(path)
        val fileStr: String
        if (code != null && code.isNotBlank() && type != OssType.LOG) {
            // The extension comes from the resolved display name, or from the raw path when no
            // name could be resolved.
            val extensionName = getExtensionName(name ?: path)
            fileStr = "${userId}_${MD5Base.md5(code)}.${extensionName}"
        } else {
            fileStr = getFileName(name ?: path, type)
        }
        return parentPath + fileStr
    }

    /**
     * A content URI is resolved to the provider's display name, which can be null; any other
     * string is returned whole, directories included.
     */
    private fun getName(mLocalFilePath: String): String? {
        var fileName: String? = null
        if (mLocalFilePath.isContentUri()) {
            DocumentFile.fromSingleUri(BaseApp.appContext, mLocalFilePath.toUri())?.let {
                fileName = it.name
            }
        } else {
            fileName = mLocalFilePath
        }
        return fileName
    }

    /**
     * NONE files go into a per-user album folder; every other type puts its value string after the
     * "android/" prefix.
     */
    private fun getParentPath(type: OssType): String {
        val name = if (type == OssType.NONE) {
            "album/${userId}/"
        } else {
            type.value
        }
        return ANDROID + name
    }

    /**
     * LOG and NONE keep the last path segment unchanged.
     */
    private fun getFileName(path: String, type: OssType): String {
        return if (type == OssType.LOG || type == OssType.NONE) {
            val lastIndexOf = path.lastIndexOf("/")
            path.substring(lastIndexOf + 1)
        } else {
            // Other types hash the path without its extension, so "/x/y.mp4" becomes
            // "<userId>_<md5("/x/y")>.mp4".
            val extension = getExtensionName(path)
            var name = path.removeSuffix(".${extension}")
            // For a path such as ".mp4" the remainder is blank and the current millis is hashed
            // instead, so that key differs on every call.
            if (name.isBlank()) {
                name = System.currentTimeMillis().toString()
            }
            "${userId}_${MD5Base.md5(name)}.${extension}"
        }
    }

    /**
     * Returns the text after the last dot, but only when the dot is not the final character:
     * "a.tar.gz" gives "gz", while "a." and "abc" give "".
     */
    private fun getExtensionName(filename: String?): String {
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            if (dot > -1 && dot < filename.length - 1) {
                return filename.substring(dot + 1)
            }
        }
        return ""
    }

    /**
     * 创建COS 客户端类。
     */
    private fun getCosXmlService(): CosXmlService {
        // The client is built once per credential period: region from mTXSecret, 30-second socket
        // and connection timeouts, HTTPS, and a MySessionCredentialProvider that wraps the shared
        // mTXSecret object.
        if (mCosXmlService == null) {
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(mTXSecret.region)
                .setSocketTimeout(30000)
                .setConnectionTimeout(30000)
                .isHttps(true)
                .builder()
            mCosXmlService = CosXmlService(
                BaseApp.appContext,
                serviceConfig, MySessionCredentialProvider(mTXSecret)
            )
        }
        return mCosXmlService!!
    }

    /**
     * A synchronous HEAD request on the caller's thread. It returns true only for HTTP 200; any
     * exception is swallowed and treated as absent, so the caller goes on to upload.
     */
    private fun isExistCosPath(cosPath: String): Boolean {
        try {
            val headObjectRequest = HeadObjectRequest(mTXSecret.bucket, cosPath)
            val cosXmlResult = getCosXmlService().headObject(headObjectRequest)
            logv("----上传文件已存在${cosXmlResult.httpCode}----")
            if (cosXmlResult.httpCode == 200) {
                return true
            }
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * Joins cosDomain and the key with one slash, with no encoding.
     */
    fun getObjectResultUrl(cosPath: String): String {
        return "$cosDomain/$cosPath"
    }

    /**
     * Acts only on a VideoAttachment that has a url. On success it sets coverUrl and assigns the
     * attachment back to the message; it does not save the message.
     */
    fun buildVideoCover(chatMessage: ChatMessage) {
        val attachment = chatMessage.attachment as? VideoAttachment ?: return
        if (attachment.url == null) {
            return
        }
        val cover = buildVideoCover(chatMessage.sessionId, attachment.url, attachment.width, attachment.height)
        if (cover != null) {
            attachment.coverUrl = cover
            chatMessage.attachment = attachment
        }
    }

    /**
     * Makes sure credentials are loaded synchronously, then asks COS for a jpg frame of the stored
     * video and saves it in this chat's picture cache folder.
     */
    fun buildVideoCover(chatId: String, url: String?, width: Double, height: Double): String? {
        if (url == null) {
            return null
        }
        val domin = cosDomain
        try {
            checkToken()
            val localFileAbs = FileCache.getPictureFile(chatId).path
            var name = getExtensionName(url)
            // The url without its extension is hashed, so the same video url always produces the
            // same local jpg name.
            name = url.removeSuffix(".${name}")
            if (name.isBlank()) {
                name = System.currentTimeMillis().toString()
            }
            val mSessionName = "${userId}_${MD5Base.md5(name)}.jpg"
            var mCosPath = domin + "/"
            // When the url contains "cosDomain/", that prefix is removed to get the object key;
            // otherwise the url itself is used as the key.
            val cosKey = if (url.contains(mCosPath)) {
                url.removePrefix(mCosPath)
            } else {
                url
            }
            val getRequest = GetSnapshotRequest(
                mTXSecret.bucket, cosKey, localFileAbs,
                mSessionName, 1f
            )
            // A width or height of zero or less falls back to 80 dp by 160 dp, converted to
            // pixels.
            getRequest.setWidth(if (width > 0) width.toInt() else dip2px(80))
            getRequest.setHeight(if (height > 0) height.toInt() else dip2px(160))
            getRequest.setFormat("jpg")
            getRequest.setRotate("auto")
            getRequest.setMode("exactframe")
            val result1 = getCosXmlService().getSnapshot(getRequest)
            if (result1 != null) {
                val file = File(localFileAbs, mSessionName)
                // If no local file was written but the result carries an accessUrl, that URL is
                // returned with its host swapped for cosDomain; otherwise the local file path is
                // returned.
                return if (!file.exists() && !result1.accessUrl.isEmptyBase()) {
                    getVideoResultUrl(result1.accessUrl)
                } else {
                    file.path
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and null is returned, so the single-message overload leaves
            // the attachment unchanged.
            LogUtilBase.w(e)
        }
        return null
    }

    /**
     * 获取缩略图
     */
    fun getThumbnailUri(uri: Uri): Uri {
        val str = uri.toString()
        // Local file URIs are returned unchanged.
        if (str.startsWith("file")) {
            return uri
        }
        // Other URIs are normalized through conversionUri first. Any existing ?imageSlim is
        // removed and then added back only for non-GIF URLs on cosDomain, so the suffix never
        // appears twice. Example: "a/b.png" becomes "<cosDomain>/a/b.png?imageSlim", while "x.gif"
        // gets no suffix.
        var originUrl = conversionUri(str).toString()
        var cosUrl = originUrl.removeSuffix(IMAGE_SLIM)
        val suffix = getExtensionName(cosUrl)
        val isGif = suffix.lowercase(Locale.getDefault()) == "gif"
        val domin = cosDomain
        val resultUri = if (!isGif && cosUrl.contains(domin)) {
            (cosUrl + IMAGE_SLIM).toUri()
        } else {
            cosUrl.toUri()
        }
        return resultUri
    }

    /**
     * 预热，后台提前加载权限验证
     */
    @Volatile
    private var warming = false

    /**
     * Returns at once when a client exists and the credentials are valid. Otherwise it refreshes
     * the token and builds the client in the background, so a later upload does not have to. The
     * flag is cleared in finally, even when warm-up fails.
     */
    fun preWarm() {
        if (mCosXmlService != null
            && !mTXSecret.tempSecretId.isEmptyBase()
            && mTXSecret.expiredTime > currentTimeMillis()
        ) {
            return
        }
        if (warming) {
            return
        }
        warming = true
        ExecutorServiceManager.getInstance().executorNormal {
            try {
                checkToken()
                getCosXmlService()
            } catch (e: Exception) {
                LogUtilBase.w(e)
            } finally {
                warming = false
            }
        }
    }

    /**
     * 上传任意类型到OSS 服务器
     *
     * @param srcPath 必须为本地文件绝对路径
     * @param type    文件类型（视频、图片、语音 等）
     * @param code    唯一表示：用于生成Cos Path 路径
     * @param onPushStateListener 推送状态
     */
    fun push(
        type: OssType, srcPath: String,
        code: String? = null,
        onPushStateListener: OnPushStateListener? = null,
    ) {
        // The callback runs on the caller's thread when the credentials are still valid and on the
        // executor thread after a fetch. A non-null jo means fresh credentials, and they are
        // applied before the key is built.
        checkToken { jo ->
            jo?.let {
                buildSecret(jo)
            }
            try {
                val mCosPath = getCosPath(type, srcPath, code)
                // LOG uploads skip the existence check, so a log file with the same name is
                // uploaded again to the same key.
                if (type != OssType.LOG && isExistCosPath(mCosPath)) {
                    onPushStateListener?.onSuccess(getObjectResultUrl(mCosPath))
                    return@checkToken
                }
                val request = buildRequest(srcPath, mCosPath)
                // The listener reports the URL built from the key, not any URL taken from the
                // result.
                getCosXmlService().putObjectAsync(
                    request,
                    object : CosXmlResultListener {
                        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                            onPushStateListener?.onSuccess(getObjectResultUrl(mCosPath))
                        }

                        override fun onFail(
                            request: CosXmlRequest?,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                        ) {
                            // The client error message takes precedence, then the service error
                            // message, then a fixed text.
                            onPushStateListener?.onFailure(
                                clientException?.message ?: serviceException?.message ?: "SDK上传异常"
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                // Exceptions thrown before the async put starts go to the listener the same way as
                // SDK failures.
                LogUtilBase.w(e)
                onPushStateListener?.onFailure(e.message ?: "SDK上传异常")
            }
        }
    }

    /**
     * Runs on the IO dispatcher and refreshes credentials once, then uploads each path with
     * pushSync without rechecking. Failed items come back as "", so the result keeps the input's
     * size and order. The callback runs after a 1.5-second delay, on the IO context.
     */
    suspend fun pushBatch(
        type: OssType,
        list: List<String>,
        callBack: ((List<String>) -> Unit)? = null,
    ) {
        withContext(Dispatchers.IO) {
            checkToken()
            val urls = mutableListOf<String>()
            list.forEach {
                val url = pushSync(type, it, null, false)
                logi("url=$url")
                urls.add(url)
            }
            delay(1500)
            callBack?.invoke(urls)
        }
    }

    /**
     * Runs on an executor thread. No token check is made here and each upload passes isCheckToken
     * false, so credentials must already be current, for example through preWarm.
     */
    fun pushBatchASync(
        type: OssType,
        list: List<String>,
        callBack: ((List<String>) -> Unit)? = null,
    ) {
        ExecutorServiceManager.getInstance().executorNormal {
            runBlocking {
                val array: MutableList<String> = mutableListOf()
                list.forEach {
                    array.add(pushSync(type, it, null, false))
                }
                callBack?.invoke(array)
            }
        }
    }

    /**
     * Blocks until done and returns the public URL, or "" on any failure.
     */
    fun pushSync(
        type: OssType, path: String, code: String? = null, isCheckToken: Boolean = true
    ): String {
        if (isCheckToken) {
            checkToken()
        }
        try {
            val mCosPath = getCosPath(type, path, code)
            // NONE uploads skip the existence check and are always put.
            if (type != OssType.NONE && isExistCosPath(mCosPath)) {
                return getObjectResultUrl(mCosPath)
            }
            val request = buildRequest(path, mCosPath)
            // The put blocks the caller, and any non-null result counts as success.
            val result = getCosXmlService().putObject(request)
            if (result != null) {
                return getObjectResultUrl(mCosPath)
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
        return ""
    }

    fun pushTransfer(
        srcPath: String,
        code: String? = null,
        onPushStateListener: OnPushStateListener? = null,
        type: OssType = OssType.CHAT
    ) {
        // Same flow as push, but it uses a TransferManager created per call with the default
        // config. Unlike push, the existence check here applies to every type, LOG included.
        checkToken { jo ->
            jo?.let {
                buildSecret(jo)
            }
            try {
                val transferConfig = TransferConfig.Builder().build()
                val transferManager = TransferManager(getCosXmlService(), transferConfig)
                val mCosPath = getCosPath(type, srcPath, code)
                if (isExistCosPath(mCosPath)) {
                    onPushStateListener?.onSuccess(getObjectResultUrl(mCosPath))
                    return@checkToken
                }
                // A content URI is passed as a Uri, so the provider's stream is uploaded without a
                // file path; anything else is uploaded by path.
                val uploadTask = if (srcPath.isContentUri()) {
                    transferManager.upload(
                        mTXSecret.bucket, mCosPath,
                        srcPath.toUri(), null
                    )
                } else {
                    transferManager.upload(mTXSecret.bucket, mCosPath, srcPath, null)
                }
                uploadTask.setCosXmlResultListener(
                    object : CosXmlResultListener {
                        override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                            onPushStateListener?.onSuccess(getObjectResultUrl(mCosPath))
                        }

                        override fun onFail(
                            request: CosXmlRequest?,
                            clientException: CosXmlClientException?,
                            serviceException: CosXmlServiceException?
                        ) {
                            onPushStateListener?.onFailure(
                                clientException?.message ?: serviceException?.message ?: "SDK上传异常"
                            )
                        }
                    }
                )
            } catch (e: Exception) {
                LogUtilBase.w(e)
                onPushStateListener?.onFailure(e.message ?: "SDK上传异常")
            }
        }
    }

    /**
     * 先写入设备信息，再上传对应时间的日志文件；文件不存在时回调 2
     */
    suspend fun uploadLog(logTime: String?, call: ((Int) -> Unit)? = null) {
        saveDeviceInfo()
        val file = LogFileHelper.getLogFile(logTime)
        if (file.exists()) {
            push(OssType.LOG, file.path, null, object : OnPushStateListener {
                override fun onSuccess(url: String) {
                    call?.invoke(1)
                }

                override fun onFailure(msg: String) {
                    call?.invoke(0)
                }
            })
        } else {
            call?.invoke(2)
        }
    }

    // 收集设备、内存、磁盘、CPU 及会话等信息并写入日志
    private suspend fun saveDeviceInfo() {
        // Memory figures are whole MB from integer division; for example, 3,000,000 bytes divided
        // by 1,048,576 gives 2.
        val buffer = StringBuffer()
        buffer.append("设备名称：${model}\n")
        buffer.append("设备号：${BaseApp.appContext.getLocDeviceId()}\n")
        buffer.append("版本号：${AppUtils.getVersionName(BaseApp.appContext)}\n")
        buffer.append("包名：${BaseApp.appContext.packageName}\n")
        val runtime = Runtime.getRuntime()
        val usedBytes = runtime.totalMemory() - runtime.freeMemory()
        val mb = 1048576L
        val usedMemory = usedBytes / mb
        val maxMemory = runtime.maxMemory() / mb
        val totalMemory = runtime.totalMemory() / mb
        buffer.append("已使用内存: $usedMemory MB\n")
        buffer.append("可用内存总量: $totalMemory MB\n")
        buffer.append("设备最大内存量: $maxMemory MB\n")
        val sdCardSize = AppUtils.getSDCardSize()
        buffer.append("磁盘总大小: ${sdCardSize.first}\n")
        buffer.append("可用磁盘大小: ${sdCardSize.second}\n")
        buffer.append("线程核心数: ${Runtime.getRuntime().availableProcessors()}")
        // 间隔 360ms 两次读取进程 CPU 时间计算使用率
        var cpuUsage: Float
        try {
            // Fields 13 to 16 of the whitespace-split stat line are the process's user, system and
            // waited-for children's user and system CPU times, in clock ticks.
            val statFile = RandomAccessFile("/proc/${Process.myPid()}/stat", "r")
            val before = statFile.readLine().split("\\s+".toRegex())
            val utime = before[13].toLong()
            val stime = before[14].toLong()
            val cutime = before[15].toLong()
            val cstime = before[16].toLong()
            try {
                Thread.sleep(360L)
            } catch (ignore: Exception) {
            }
            statFile.seek(0L)
            val line = statFile.readLine()
            statFile.close()
            val after = line.split("\\s+".toRegex())
            // The change in total ticks over the wait is divided by 3.6E7 and scaled by 100.
            cpuUsage = (after[13].toLong() + after[14].toLong() + after[15].toLong() + after[16].toLong()
                    - (utime + stime + cutime + cstime)) / 3.6E7f * 100.0f
        } catch (e: IOException) {
            e.printStackTrace()
            cpuUsage = 0.0f
        }
        // Going through the Double's string avoids float binary digits. The value is truncated
        // toward zero to two places and formatted with grouping, so 12.349 becomes "12.34".
        val usage = BigDecimal(cpuUsage.toDouble().toString())
        val formatted = DecimalFormat("#,##0.00")
            .format(usage.divide(BigDecimal("1"), 2, RoundingMode.DOWN).toDouble())
        buffer.append("\n当前进程CPU使用率: ${formatted}%")
        buffer.append("\n当前设备是否是低端设备: ${AppUtils.isLowEndDevice()}")
        buffer.append("\n是否开VPN: ${AppUtils.isVPN(BaseApp.appContext)}")
        buffer.append("\n当前数据库大小: ${DatabaseManager.getInstance().getDataBaseSize()}GB")
        buffer.append("\n当前会话数: ${RecentManager.getInstance().getAllRecentContacts().size}")
        buffer.append("\n当前好友数: ${UserManager.getInstance().getContactIds().size}")
        buffer.append("\n当前群数: ${GroupManager.getInstance().getAllGroups().size}")
        // Flushed right after writing, so the text is out of the buffer before uploadLog looks up
        // the log file.
        LogFileHelper.getInstance().write(buffer.toString())
        LogFileHelper.getInstance().flush()
    }

    /**
     * 根据String 获取Uri
     */
    fun conversionUri(cosUrl: String): Uri {
        var domin = cosDomain
        var url = cosUrl
        // Relative keys get cosDomain in front, with a slash only when missing: "img/a.png" and
        // "/img/a.png" both become "<cosDomain>/img/a.png".
        if (!url.startsWith("http")) {
            url = if (url.startsWith("/")) {
                domin + url
            } else {
                "$domin/$url"
            }
        } else {
            if (!url.contains(domin)) {
                url = "^https?://[^/]+".toRegex().replace(url, domin)
            }
        }
        return url.toUri()
    }

    /**
     * 根据Any 获取Uri
     */
    fun conversionAvatarUri(any: Any, placeholderImage: Int?): Uri {
        // An Int is treated as a drawable resource id in this package.
        if (any is Int) {
            return "android.resource://${BaseApp.appContext.packageName}/$any".toUri()
        }
        val url = any.toString()
        if (placeholderImage != null) {
            val domin = cosDomain
            // A url equal to the bare domain, without its trailing slash, has no key, so the
            // placeholder resource is shown instead.
            if (domin.removeSuffix("/") == url) {
                return "android.resource://${BaseApp.appContext.packageName}/$placeholderImage".toUri()
            }
        }
        // An existing local file is shown directly; anything else is resolved against cosDomain
        // and then given the thumbnail suffix rule.
        var file = File(url)
        return if (file.exists()) {
            file.toUri()
        } else {
            getThumbnailUri(conversionUri(url))
        }
    }

    // 将访问地址中的域名替换为 cosDomain
    private fun getVideoResultUrl(url: String): String {
        // Keeps everything from the first slash after "://" onward, the path and query, and
        // appends it to cosDomain after a slash.
        val ht = "://"
        val host = url.substring(url.indexOf("/", url.indexOf(ht) + ht.length))
        return "$cosDomain/$host"
    }
}
