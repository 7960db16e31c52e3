/*
 * Wraps calls on the service returned by getService() in short entry points. Each method builds a
 * request from its arguments (a map, a path value, or a JSON string made into a request body),
 * chooses an endpoint and enqueues it with a callback object built around the caller's
 * RequestCallback. Results reach the caller only through those callbacks, asynchronously; the
 * methods themselves return nothing. Some methods check their input or the login state first, and
 * may then answer at once with -1 or skip the request without calling back. formJsonBlessing is
 * the one method here that reads a raw response itself.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.log.logi
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.model.RankInfo
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.http.getService
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getOAID
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.commonlib.uikit.model.DiscountCoupon
import com.cydario.commonlib.uikit.model.GifEmojiModel
import com.cydario.commonlib.uikit.model.ImgCode
import com.cydario.commonlib.uikit.model.UserCoupon
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 封装网络接口
 */
object NIMClient {

    /**
     * No caller callback is taken: success and failure both only cancel the call, so any result or
     * error from answering is discarded.
     */
    fun answer(groupId: String, answer: String) {
        getService().answer(hashMapOf("groupId" to groupId, "answer" to answer))
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    call.cancel()
                }

                override fun onResponse(
                    call: Call<JsonObject>, response: Response<JsonObject>
                ) {
                    call.cancel()
                }
            })
    }

    fun cancelReport(id: String, callBack: RequestCallback<Any>) {
        // Where a service method returns null instead of a Call, the safe call skips enqueue and
        // the callback is never invoked; every request in this object is sent this way.
        getService().cancelReport(hashMapOf("id" to id))?.enqueue(CancelReportCallback(callBack))
    }

    /*
    验证号码
     */
    fun checkNumber(num: String, callBack: RequestCallback<JsonObject>) {
        getService().checkNumber(num)?.enqueue(CheckNumberCallback(callBack))
    }

    fun checkProblem(map: HashMap<String, String>, callBack: RequestCallback<Int>) {
        getService().checkProblem(map)?.enqueue(CheckProblemCallback(callBack))
    }

    fun createOrderNo(
        json: String, callBack: RequestCallback<JsonObject>
    ) {
        // The JSON string is sent as the body unchanged, so its shape is entirely up to the
        // caller.
        val body = json.toJsonRequestBody()
        getService().createOrderNo(body)?.enqueue(CreateOrderNoCallback(callBack))
    }

    fun delCollection(map: HashMap<String, String>, callBack: RequestCallback<Boolean>) {
        // When the user is not logged in, no request is made and callBack is never invoked, so a
        // caller waiting on it gets no answer.
        if (isLogin()) {
            getService().delCollection(map)?.enqueue(DelCollectionCallback(callBack))
        }
    }

    fun discount(callBack: RequestCallback<List<DiscountCoupon>>) {
        getService().discount()?.enqueue(DiscountCallback(callBack))
    }

    fun editEmoji(
        id: String?, type: Int, json: RequestBody? = null, callBack: RequestCallback<Int>,
    ) {
        // An empty id is rejected with -1 and "参数异常" at once, before any request.
        if (id.isEmptyBase()) {
            callBack.onFailed(-1, "参数异常")
            return
        }
        getService().run {
            // With type 1 the id is deleted by path. Any other type moves emojis using json. If
            // json is null, the when yields null, nothing is enqueued and callBack never fires;
            // for example, type 2 with no json does nothing.
            when (type) {//类型：1删除，其他移动
                1 -> deleteEmoji(id.toString())
                else -> json?.let { moveEmoji(it) }
            }?.enqueue(EditEmojiCallback(callBack))
        }
    }

    fun emojiSorted(sortedStr: String, callBack: RequestCallback<Int>) {
        // Wraps the string as {"sortedStr": sortedStr}, logs it at verbose level and sends it as
        // the JSON body.
        val body =
            hashMapOf("sortedStr" to sortedStr).toJsonString().apply { logv() }
                .toJsonRequestBody()
        getService().emojiSorted(body)?.enqueue(EmojiSortedCallback(callBack))
    }

    fun exitSquare() {
        getService().exitSquare()?.enqueue(ExitSquareCallback())
    }

    fun exitVoice(
        map: HashMap<String, String>,
        callBack: RequestCallback<String>,
        token: String = "",
        userId: String = ""
    ) {
        // token and userId default to empty strings and are passed to the service together with
        // the map.
        getService().exitVoice(map, token, userId)
            ?.enqueue(ExitVoiceCallback(callBack))
    }

    /**
     * Within HTTP 200, a body code of 0 means success. Any other code fails with 1 and the server's
     * msg; any other status fails with -1, not 1, which callers take as the server's answer on the
     * bag.
     */
    fun formJsonBlessing(callBack: RequestCallback<BlessingInfo>?, response: Response<JsonObject>) {
        // Parse errors from the body, such as a code that is not a number, fall through to the
        // catch below, which reports -1 with "数据异常".
        try {
            if (response.code() == 200) {
                // A null body makes this comparison false, so the branch below reports 1 with an
                // empty message, because msg is read through the same null body.
                if (response.body()?.get("code")?.asInt == 0) {
                    // data must be a JSON object. If it is missing or JSON null, the chain throws
                    // and the catch reports -1 instead of calling onSuccess.
                    val data = (response.body() as JsonObject).get("data").asJsonObject
                    val blessingInfo = getAppGson().fromJson(data, BlessingInfo::class.java)
                    callBack?.onSuccess(blessingInfo)
                } else {
                    LogUtilBase.w("openBlessing fail：${response.body()}")
                    callBack?.onFailed(
                        1,
                        response.body()
                            ?.get("msg")
                            ?.asString ?: ""
                    )
                }
            } else {
                callBack?.onFailed(-1, "网络异常，请检查网络后重试")
            }
        } catch (e: Exception) {
            callBack?.onFailed(-1, "数据异常")
        }
    }

    /**
     * callBack may be null and is handed to BlessingInfoCallback as it is; formJsonBlessing
     * likewise only calls it through safe calls.
     */
    fun getBlessingInfo(map: HashMap<String, String>, callBack: RequestCallback<BlessingInfo>? = null) {
        getService().getBlessingInfo(map)?.enqueue(BlessingInfoCallback(callBack))
    }

    fun getCardPackDetail(identification: String?, callBack: RequestCallback<List<UserCoupon>>) {
        // Empty identifications are answered with -1 before any request; the !! below assumes that
        // this check has already turned null away.
        if (identification.isEmptyBase()) {
            callBack.onFailed(-1, "参数异常")
            return
        }
        getService().getCardPackDetail(identification!!)?.enqueue(CardPackDetailCallback(callBack))
    }

    fun getCollection(map: HashMap<String, String>, callBack: RequestCallback<List<CollectModel>>,) {
        // Same login gate as delCollection: a logged-out caller gets neither data nor a failure
        // callback.
        if (isLogin()) {
            getService().getCollection(map)?.enqueue(CollectionCallback(callBack))
        }
    }

    fun getEmoji(type: Int, callBack: RequestCallback<List<CusEmojiModel>>) {
        getService().getEmoji(type)?.enqueue(EmojiCallback(callBack))
    }

    fun getEmojiGif(callBack: RequestCallback<List<GifEmojiModel>>) {
        getService().getEmojiGif()?.enqueue(EmojiGifCallback(callBack))
    }

    fun getHtml(map: HashMap<String, String>, callBack: RequestCallback<JsonArray>) {
        getService().getHtml(map)?.enqueue(HtmlCallback(callBack))
    }

    fun getImageCaptcha(callBack: RequestCallback<ImgCode>) {
        getService().getImageCaptcha()?.enqueue(ImageCaptchaCallback(callBack))
    }

    fun getRankInfo(callBack: RequestCallback<RankInfo>) {
        getService().getRankInfo()?.enqueue(RankInfoCallback(callBack))
    }

    fun getUser(map: HashMap<String, String>, callBack: RequestCallback<User>) {
        getService().getUser(map)?.enqueue(UserCallback(callBack))
    }

    fun getUserSig(callBack: RequestCallback<String>) {
        getService().getUserSig()?.enqueue(UserSigCallback(callBack))
    }

    fun getVoiceStatusByGroup(map: HashMap<String, String>, callBack: RequestCallback<JsonObject?>,) {
        getService().getVoiceStatusByGroup(map)?.enqueue(VoiceStatusByGroupCallback(callBack))
    }

    /**
     * 代金券状态
     */
    fun getVoucherState(map: HashMap<String, String>, callBack: RequestCallback<Int>? = null) {
        getService().getVoucherState(map)?.enqueue(NIMClientGetVoucherStateCallback(callBack))
    }

    /**
     * Same guard as getCardPackDetail: -1 and "参数异常" for an empty identification, and no request.
     */
    fun giveCardPack(identification: String?, callBack: RequestCallback<Int>) {
        if (identification.isEmptyBase()) {
            callBack.onFailed(-1, "参数异常")
            return
        }
        getService().giveCardPack(identification!!)?.enqueue(NIMClientGiveCardPackCallback(callBack))
    }

    fun groupMultipleVoice(map: HashMap<String, String>, callBack: RequestCallback<JsonObject>,) {
        getService().groupMultipleVoice(map)?.enqueue(NIMClientGroupMultipleVoiceCallback(callBack))
    }

    fun joinVoice(map: HashMap<String, String>, callBack: RequestCallback<String>) {
        getService().joinVoice(map)?.enqueue(NIMClientJoinVoiceCallback(callBack))
    }

    fun kickOut(map: HashMap<String, String>, callBack: RequestCallback<Int>) {
        getService().kickOut(map)?.enqueue(NIMClientKickOutCallback(callBack))
    }

    fun lookInvitation(
        whetherBinding: Boolean, map: HashMap<String, String>,
        callBack: RequestCallback<User>,
    ) {
        // Both paths deliver a User to the same callback: bound lookups use lookInvitation, and
        // the others fall back to getUser with the same map.
        if (whetherBinding) {
            getService().lookInvitation(map)?.enqueue(NIMClientLookInvitationCallback(callBack))
        } else {
            getUser(map, callBack)
        }
    }

    fun modifyPersonalData(map: HashMap<String, String>, callBack: RequestCallback<Int>) {
        getService().modifyPersonalData(map)?.enqueue(NIMClientModifyPersonalDataCallback(callBack))
    }

    fun modifyPrivacySetting(map: HashMap<String, String>, callBack: RequestCallback<Int>) {
        getService().modifyPrivacySetting(map)?.enqueue(NIMClientModifyPrivacySettingCallback(callBack))
    }

    fun openBlessing(
        map: HashMap<String, String>, callBack: RequestCallback<BlessingInfo>? = null,
    ) {
        // The outgoing map is logged at warn level before sending, which helps pair it with the
        // "openBlessing fail" log in formJsonBlessing.
        LogUtilBase.w("openBlessing：${map.toJsonString()}")
        getService().openBlessing(map)?.enqueue(NIMClientOpenBlessingCallback(callBack))
    }

    fun payInfo(json: String, type: Int, callBack: RequestCallback<JsonObject>) {
        val body = json.toJsonRequestBody()
        // Both branches share one body and one callback, so only the endpoint differs; whichever
        // Call is chosen is enqueued once.
        getService().run {
            // 类型 3 走支付宝接口
            when (type) {
                3 -> payInfoAli(body)
                else -> payInfo(body)
            }
        }?.enqueue(NIMClientPayInfoCallback(callBack))
    }

    fun receiveCoupon(
        type: MsgTypeEnum, map: HashMap<String, String>, callBack: RequestCallback<String>,
    ) {
        "receiveCoupon：${map.toJsonString()}".logw()
        getService().run {
            // cionRedPacket and vipGrowthValue go to receiveCoin; every other MsgTypeEnum value
            // goes to receiveCoupon. Both use the same map and the same callback.
            when (type) {
                MsgTypeEnum.cionRedPacket, MsgTypeEnum.vipGrowthValue -> receiveCoin(map)
                else -> receiveCoupon(map)
            }
        }?.enqueue(NIMClientReceiveCouponCallback(callBack))
    }


    fun shutdown(map: HashMap<String, String>, callBack: RequestCallback<String>) {
        getService().shutdown(map)?.enqueue(NIMClientShutdownCallback(callBack))
    }

    fun spreadGroup(callBack: RequestCallback<Int>) {
        getService().spreadGroup()?.enqueue(NIMClientSpreadGroupCallback(callBack))
    }

    fun translateText(map: HashMap<String, String>, callBack: RequestCallback<String>) {
        // The map is serialised to a JSON object string, logged at verbose level and sent as the
        // body.
        val body = map.toJsonString().apply { logv() }.toJsonRequestBody()
        getService().translateText(body)?.enqueue(NIMClientTranslateTextCallback(callBack))
    }

    /**
     * 上报行为，没有 OAID 时不上报
     */
    fun uploadBehavior(cvType: String) {
        // After the OAID check, the body is a JSON array with one object, made by putting brackets
        // around the serialised map, for example
        // [{"cvType":"x","userId":"<oaid>","userIdType":"OAID"}]; key order may vary.
        val oaid = getOAID()
        // isBlank also treats an OAID made only of whitespace as absent, so nothing is logged or
        // sent in that case.
        if (oaid.isBlank()) {
            return
        }
        "[${
            hashMapOf(
                "cvType" to cvType,
                "userId" to oaid,
                "userIdType" to "OAID"
            ).toJsonString()
        }]"
            .apply { logi() }
            .toJsonRequestBody()
            .let { body ->
                getService().uploadBehavior(body)?.enqueue(
                    NIMClientUploadBehaviorCallback()
                )
            }
    }

    /**
     * 通话上报
     */
    fun uploadCall(chatType: Int, duration: Long, msgId: String, targetId: String, userId: String) {
        // The map is typed Any so that the Int chatType and Long duration can go in next to the
        // string fields; for example, duration 42 is passed as a number.
        hashMapOf<String, Any>(
            "chatType" to chatType,
            "duration" to duration,
            "msgId" to msgId,
            "targetId" to targetId,
            "userId" to userId
        ).toJsonRequestBody().let { body ->
            getService().uploadCall(body)?.enqueue(
                NIMClientUploadCallCallback()
            )
        }
    }

    fun useCoupon(map: HashMap<String, String>, callBack: RequestCallback<Int>) {
        getService().useCoupon(map)?.enqueue(NIMClientUseCouponCallback(callBack))
    }

    /**
     * 使用图像权限
     */
    fun useImage() {
        // No caller callback is taken here or in usePosition, so only the fixed callback object
        // sees the outcome.
        getService().useImage()?.enqueue(NIMClientUseImageCallback())
    }

    /**
     * 使用位置
     */
    fun usePosition() {
        getService().usePosition()?.enqueue(NIMClientUsePositionCallback())
    }

    /**
     * The map is passed through untouched; the String result reaches the caller only through
     * NIMClientVoicePermissionCallback.
     */
    fun voicePermission(map: HashMap<String, String>, callBack: RequestCallback<String>) {
        getService().voicePermission(map)?.enqueue(NIMClientVoicePermissionCallback(callBack))
    }

    fun voucherNoPage(map: HashMap<String, String>, callBack: RequestCallback<JsonObject>) {
        getService().voucherNoPage(map)?.enqueue(NIMClientVoucherNoPageCallback(callBack))
    }

}
