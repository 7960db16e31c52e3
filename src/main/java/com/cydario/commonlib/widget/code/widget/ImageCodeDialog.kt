package com.cydario.commonlib.widget.code.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lxj.xpopup.core.CenterPopupView
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.http.getService
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.ImgCode
import com.cydario.commonlib.widget.code.ImgCodeCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The captcha dialog. It fetches a captcha (sys/random/getImageCaptcha): a slider puzzle, or words
 * to tap in order. The user's answer is checked by the server (sys/verify/imageCaptcha); once it
 * passes, the operation the captcha guards is done with the captcha's token:
 * [ImageCodeVo.operationType] 0 sends the phone code (code/phone/imageCode), 1 receives a coupon
 * given in a group (shopping/voucher/verify/receive), 2 is the check alone. The callback then hears
 * the outcome; closing the dialog answers false.
 */
class ImageCodeDialog(
    context: Context,
    private val vo: ImageCodeVo,
    private val callBack: ImgCodeCallBack?
) : CenterPopupView(context) {

    private var imgCode: ImgCode? = null
    private var answered = false
    private lateinit var dragView: DragImageView
    private lateinit var wordView: WordImageView
    private lateinit var tvTip: TextView

    override fun getImplLayoutId(): Int = R.layout.dialog_img_code_layout

    override fun onCreate() {
        super.onCreate()
        dragView = findViewById(R.id.dragView)
        wordView = findViewById(R.id.wordView)
        tvTip = findViewById(R.id.tvTip)
        findViewById<View>(R.id.ivDismiss).setOnClickListener(ImageCodeClickListener(this, 0))
        findViewById<View>(R.id.tvReChoose).setOnClickListener(ImageCodeClickListener(this, 1))
        findViewById<View>(R.id.tvDelete).setOnClickListener(ImageCodeClickListener(this, 2))
        dragView.onDragEnd = { x -> verify("{\"x\":$x,\"y\":5.0}") }
        wordView.onDone = { points ->
            verify(points.joinToString(",", "[", "]") { (x, y) -> "{\"x\":$x,\"y\":$y}" })
        }
        load()
    }

    /** Fetches a new captcha and shows it. */
    fun load() {
        tvTip.text = "加载中..."
        NIMClient.getImageCaptcha(object : RequestCallback<ImgCode> {
            override fun onSuccess(t: ImgCode) {
                imgCode = t
                val picture = decode(t.originalImageBase64) ?: return
                if (t.captchaType == CLICK_WORD) {
                    dragView.gone()
                    wordView.visible()
                    wordView.setUp(picture, t.wordList ?: emptyList())
                    tvTip.text = ""
                } else {
                    wordView.gone()
                    dragView.visible()
                    decode(t.jigsawImageBase64)?.let { dragView.setUp(picture, it) }
                    tvTip.text = "向右拖动滑块完成拼图"
                }
            }

            override fun onFailed(error: Int, msg: String) {
                tvTip.text = msg
            }
        })
    }

    private fun decode(base64: String?): android.graphics.Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** Sends the answer; the point text is AES-encrypted with the captcha's key when it has one. */
    private fun verify(pointJson: String) {
        val code = imgCode ?: return
        val point = code.secretKey?.takeIf { it.isNotEmpty() }?.let { aesEncrypt(pointJson, it) } ?: pointJson
        val map = hashMapOf("captchaType" to code.captchaType, "token" to code.token, "pointJson" to point)
        getService().verifyImageCaptcha(map).enqueue(reply({ data ->
            val verification = (data as? JsonObject)?.get("captchaVerification")?.asString ?: ""
            afterVerified(code.token, verification)
        }, { msg ->
            tvTip.text = msg
            load()
        }))
    }

    private fun afterVerified(token: String, verification: String) {
        val map = hashMapOf("token" to token, "captchaVerification" to verification)
        when (vo.operationType) {
            0 -> {
                vo.phone?.let { map["phone"] = it }
                vo.phonePrefix?.let { map["phonePrefix"] = it }
                vo.type?.let { map["type"] = it.toString() }
                getService().phoneImageCode(map).enqueue(reply({ finish(true, null) }, { finish(false, it) }))
            }
            1 -> {
                vo.groupId?.let { map["groupId"] = it }
                vo.cardId?.let { map["id"] = it }
                vo.msgId?.let { map["msgId"] = it }
                getService().receiveCouponVerify(map).enqueue(reply({ data -> finish(true, data?.toString()) }, { finish(false, it) }))
            }
            else -> finish(true, verification)
        }
    }

    private fun finish(success: Boolean, value: String?) {
        answered = true
        callBack?.result(success, value)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!answered) {
            answered = true
            callBack?.result(false, null)
        }
    }

    /** A reply handler: code 0 gives "data" to [ok], anything else its "msg" to [failed]. */
    private fun reply(ok: (com.google.gson.JsonElement?) -> Unit, failed: (String) -> Unit) = object : Callback<JsonObject> {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            val body = response.body()
            if (body?.get("code")?.asInt == 0) ok(body.get("data"))
            else failed(body?.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: "验证失败，请重试")
        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            failed(context.getString(R.string.base_net_err_exception))
        }
    }

    companion object {
        private const val CLICK_WORD = "clickWord"

        private fun aesEncrypt(text: String, key: String): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
            return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
        }

        /** 关闭 */
        @JvmStatic
        fun handleCloseClick(dialog: ImageCodeDialog, v: View) = dialog.dismiss()

        /** 刷新 */
        @JvmStatic
        fun handleReloadClick(dialog: ImageCodeDialog, v: View) = dialog.load()

        /** 清空（点字验证已点的字） */
        @JvmStatic
        fun handleClearClick(dialog: ImageCodeDialog, v: View) = dialog.wordView.clear()
    }
}
