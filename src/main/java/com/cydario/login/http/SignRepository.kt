/*
 * Thin suspend wrappers that expose login-module endpoints to callers as HttpHelper results. Every
 * method follows the same two steps inside safeApiCall from BaseRepository: it calls the matching
 * service method and passes the raw response to executeResponse. How results are unwrapped and how
 * failures are handled is therefore decided by those inherited helpers, not here. Most calls go
 * through signRepository, while getProblem and login go through getCommonService(). The class
 * keeps no state of its own, so its methods need no fixed call order.
 */
package com.cydario.login.http

import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.getCommonService
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.login.model.VerifyFriend
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SignRepository :BaseRepository(){

    // 1.获取宣传弹窗
    suspend fun getPropaganda(): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.getPropaganda()
        executeResponse(resp)
    }

    //2.登出web
    suspend fun logoutWeb(): HttpHelper<Any> = safeApiCall {
        val resp = signRepository.logoutWeb()
        executeResponse(resp)
    }

    //3.验证账户是否注册接口
    suspend fun accountExist(map: Map<String, String>): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.accountExist(map)
        executeResponse(resp)
    }

    //4.验证原设备 ID
    suspend fun oldVerify(json : RequestBody): HttpHelper<UserLogin> = safeApiCall {
        // Returns UserLogin, the same result type as register, login and friendVerify.
        val resp = signRepository.oldVerify(json)
        executeResponse(resp)
    }

    //4.验证模式
    suspend fun verifyMode(map: Map<String, String>): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.verifyMode(map)
        executeResponse(resp)
    }

    //5.用户申诉接口
    suspend fun userAppeal(json: RequestBody,token: String,userId: String): HttpHelper<Any> = safeApiCall {
        // The token and userId come from the caller and are forwarded unchanged next to the
        // request body, not read from any state in this class.
        val resp = signRepository.userAppeal(json,token,userId)
        executeResponse(resp)
    }

    //6.查看当前用户申诉接口
    suspend fun getUserAppeal(token: String,userId: String): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.getUserAppeal(token,userId)
        executeResponse(resp)
    }
    //7.更换手机号
    suspend fun replacePhone( map: Map<String, String> ): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.replacePhone(map)
        executeResponse(resp)
    }

    //8. App锁定
    suspend fun appLocking( locking : Int ): HttpHelper<Any> = safeApiCall {
        // locking is forwarded as a plain Int, and this method gives no meaning to particular
        // values.
        val resp = signRepository.appLocking(locking)
        executeResponse(resp)
    }

    //9.上传图片
    suspend fun uploadImg( part : MultipartBody.Part, type: Int,token: String,userId: String): HttpHelper<JsonObject> = safeApiCall {
        // part carries the image as one multipart section, and type, token and userId are passed
        // through to the upload call unchanged.
        val resp = signRepository.uploadImg(part, type,token,userId)
        executeResponse(resp)
    }

    // 10.获取问题列表
    suspend fun getProblem(): HttpHelper<List<SecretSecurityModel>> = safeApiCall {
        // Served by getCommonService() rather than signRepository, and it yields a list of
        // SecretSecurityModel entries.
        val resp = getCommonService().getProblem()
        executeResponse(resp)
    }
    // 12.注册
    suspend fun register(json : RequestBody) : HttpHelper<UserLogin> = safeApiCall {
        val result = signRepository.register(json)
        executeResponse(result)
    }

    // 13.气泡市场
    suspend fun bubbleMarket(hashMap: HashMap<String, String>): HttpHelper<MutableList<BobbleModel>> = safeApiCall {
        val resp = signRepository.bubbleMarket(hashMap)
        executeResponse(resp)
    }

    // 登录接口
    suspend fun login(json : RequestBody,sanLogin: String): HttpHelper<UserLogin> = safeApiCall {
        // Login also goes through getCommonService(), and sanLogin is forwarded unchanged beside
        // the JSON body.
        val result = getCommonService().login(json,sanLogin)
        executeResponse(result)
    }

    // 创建验证接口
    suspend fun friendVerify(json : RequestBody) : HttpHelper<UserLogin> = safeApiCall {
        val result = signRepository.friendVerify(json)
        executeResponse(result)
    }


    // 获取短信验证码
    suspend fun getPhoneCode(map: Map<String, String>): HttpHelper<Any> = safeApiCall {
        val resp = signRepository.getPhoneCode(map)
        executeResponse(resp)
    }

    // 根据手机验证码验证手机号
    suspend fun vidPhone(map: Map<String, String>): HttpHelper<JsonObject> = safeApiCall {
        val resp = signRepository.vidPhone(map)
        executeResponse(resp)
    }

    // 获取验证好友列表
    suspend fun getVerifyFriends(map: Map<String, String>): HttpHelper<MutableList<VerifyFriend>> = safeApiCall {
        val resp = signRepository.getVerifyFriends(map)
        executeResponse(resp)
    }
}
