/*
 * Turns scanned QR text into in-app actions, and checks still images for QR and Data Matrix codes.
 * onQrActivityResult parses a share link's query string into a map and dispatches on its type.
 * Depending on the type, it opens a profile screen, a group chat or join screen, a scan-login
 * screen, or a confirm dialog whose confirm posts an assist-login request through verifyAssist.
 * decodeQr and qrDecode run the HMS scan kit on an image in photo mode. decodeQr loads the bitmap
 * asynchronously and answers through a callback, while qrDecode reads the file synchronously and
 * returns a verdict.
 */
package com.cydario.commonlib.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.JsonObject
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.http.service
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadUrlBitmap
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel

import java.io.File
import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.alibaba.android.arouter.launcher.ARouter

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import android.provider.MediaStore

fun AppCompatActivity.onQrActivityResult(
    result: String?
) {
    "二维码扫描结果：$result".logv()
    if (result.isNullOrEmpty()) {
        return
    }
    // Only text starting with the share prefix is parsed; anything else ends at the
    // unrecognised-code toast below.
    if (result.startsWith("https://www.app-share.example")) {
        // 解析链接中的查询参数
        val params = HashMap<String, String>()
        val resultTrim = result.trim()
        // The query is the part between the first and second '?'. For "prefix?type=1&id=42" it is
        // "type=1&id=42"; with no '?' it is null and params stays empty.
        val relArr = resultTrim.split("[?]".toRegex())
        val str: String? = if (resultTrim.length <= 1 || relArr.size <= 1) {
            null
        } else {
            relArr[1]
        }
        if (null != str) {
            val pairs = str.split("[&]".toRegex())
            for (pair in pairs) {
                // Pairs without '=' are skipped. The key ends at the first '=', so "a=b=c" gives
                // key "a" and value "b=c". A repeated key keeps its last value.
                val index = pair.indexOf("=")
                if (index >= 0) {
                    val key = pair.substring(0, index)
                    val rawValue = pair.substring(index + 1)
                    val value = try {
                        // A value that fails URL decoding is kept raw rather than dropping the
                        // pair.
                        URLDecoder.decode(rawValue, "UTF-8")
                    } catch (e: Exception) {
                        rawValue
                    }

                    params[key] = value
                }
            }
        }
        val id = params["id"]
        // The types are "0" profile, "1" group invite, "2" scan login and "3" assist login; a
        // missing or other type does nothing.
        when (params["type"]) {
            "0" -> {
                startUserInfo(id.toString(), 6)
            }
            "1" -> {
                val inviteId: String? = params["userId"]
                try {
                    val expiresTime =
                        params["expiresTime"]?.toLong()
                    // expiresTime is compared with the current millisecond clock. A missing value
                    // counts as expired, so the toast shows and no group lookup happens.
                    if (expiresTime == null || expiresTime < currentTimeMillis()) {
                        toast("群二维码已过期")
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The group lookup runs on the IO dispatcher, and navigation switches back to
                // Main.
                runInLifeCycleIO {
                    val model = GroupManager.getInstance().getByGroupId(id.toString())
                    withContext(Dispatchers.Main) {
                        // A known group with a role other than -1 opens the chat directly. An
                        // unknown group, or role -1, opens the join screen with source 6, the
                        // inviter and the group id.
                        if (model != null && model.role != -1) {
                            startChat(
                                true,
                                model.id.toString()
                            )
                        } else {
                            ARouter.getInstance()
                            ARouter.getInstance().build("/main/TeamInfo")
                                .withInt(
                                    "source",
                                    6
                                )
                                .withString(
                                    "inviteId",
                                    inviteId
                                )
                                .withString("account", id.toString())
                                .navigation()
                        }
                    }
                }
            }
            "2" -> {
                val os = params["os"]
                ARouter.getInstance()
                // The login-scan screen gets type 1, the scanned id as codeId and the os value.
                ARouter.getInstance().build("/sign/LoginScan")
                    .withInt("type", 1)
                    .withString("codeId", id)
                    .withString("os", os)
                    .navigation()
            }
            "3" -> {
                val code = params["code"]
                showMessageBottomDialogCancel("您扫码的二维码为星语好友辅助登录，确定帮助好友进行辅助登录吗？该操作对您的账号无影响。","确定",object : ICustomDialog{
                    override fun confirm() {
                        // Only runs after the user confirms. The request pairs the current loginId
                        // as friendId with the scanned code and user id.
                        verifyAssist(hashMapOf(
                            "friendId" to ConfigOptions.loginId,
                            "qrCodeNumber" to code,
                            "userId" to id,
                        ).toJsonString())
                    }
                    override fun cancel() {}
                }, title = "好友辅助登录", cancelText = "我再想想")
            }
            else -> {

            }
        }
    } else {
        toast(
            "二维码无法识别"
        )
    }
}

/**
 * Returns false at once; the scan happens later, when the bitmap is ready.
 */
fun Context.decodeQr(mode: LocalMedia, callBack: BaseCallBack): Boolean {
    val availablePath = mode.availablePath
    val request = loadUrlBitmap(File(availablePath))
    request.into(object : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    HmsScanBase.DATAMATRIX_SCAN_TYPE
                )
                .setPhotoMode(true)
                .create()
            val hmsScan =
                ScanUtil.decodeWithBitmap(applicationContext, resource, options)
            // An image with no readable code reports "1" through the callback.
            if (null == hmsScan || hmsScan.isEmpty()) {
                callBack.callBack("1")
                return
            }

            // If any code has non-blank text, a toast is shown and the callback is not called. So
            // "1" is reported only when nothing usable was found.
            for (scan in hmsScan) {
                val showResult = scan.showResult
                if (!showResult.isNullOrBlank()) {
                    toast(
                        "不能设置二维码"
                    )
                    return
                }
            }
            callBack.callBack("1")
        }
    })
    return false
}

/**
 * Returns true when the image holds no code, or when every code is blank or starts with the share
 * prefix; any other content gives false.
 */
fun qrDecode(path: String): Boolean {
    var qrUrl = true
    try {
        val options: HmsScanAnalyzerOptions = HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes(
                HmsScanBase.QRCODE_SCAN_TYPE,
                HmsScanBase.DATAMATRIX_SCAN_TYPE
            )
            .setPhotoMode(true)
            .create()

        val bitmap = MediaStore.Images.Media.getBitmap(BaseApp.appContext.contentResolver, Uri.fromFile(File(path)))
        val hmsScan =
            ScanUtil.decodeWithBitmap(BaseApp.appContext, bitmap, options)
        if (null == hmsScan || hmsScan.isEmpty()) {
            return true
        }
        for (scan in hmsScan) {
            val showResult = scan.showResult
            // The qrUrl guard makes one disallowed result final, so later results cannot flip it
            // back to true.
            qrUrl = if (qrUrl && (showResult.isNullOrBlank() || showResult.startsWith("https://www.app-share.example"))) {
                true
            } else {
                false
            }
        }
    }catch (e :Exception){
        // An exception leaves qrUrl as it was, which is true if the failure came before any result
        // was checked.
        e.printStackTrace()
    }
    return qrUrl
}


/**
 * Posts the JSON body asynchronously and reports the server's answer as toasts.
 */
fun AppCompatActivity.verifyAssist(json:String) {
    val body = json.toJsonRequestBody()
    service.verifyAssist(body)?.enqueue(object : Callback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            call.cancel()
        }
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

            when (response.code()) {
                200 -> {
                    try {
                        // A missing "code" falls into the else branch. There a missing body or
                        // "msg" throws, and the catch logs it.
                        val code = response.body()?.get("code")?.asInt
                        if (code == 0) {
                            toast("验证成功")
                        }else{
                            val msg = response.body()!!["msg"].asString
                            toast(msg)
                        }
                    } catch (e: Exception) {
                        LogUtilBase.w(e)
                    }
                }
                else -> toast(
                    "获取验证配置失败,error:${response.code()},${response.message()}"
                )
            }
            // The call is cancelled after every response, whatever the status.
            call.cancel()
        }
    })
}
