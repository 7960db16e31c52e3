/*
 * Retrofit callback that turns an upload response into exactly one UploadCallBack call: status 0
 * with the returned file URL on success, otherwise a nonzero status and a null path. Every failure
 * path also logs through both Log and LogUtils.
 */
package socket.db.model

import android.util.Log
import com.google.gson.JsonObject
import com.cydario.baselib.base.constant.UploadCallBack
import com.blankj.utilcode.util.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatMessageUploadClosure(val callBack: UploadCallBack) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("upload","上传失败msg=${t.message}")
        LogUtils.e("上传失败msg=${t.message}",t)
        callBack.callBack(-1,null)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Only status 200 is parsed; any other HTTP code, including other 2xx codes, reports -1.
        if (response.code() == 200){

            try {
                val result = response.body()
                // For example, a body of {"code":0,"data":{"fileUrl":"a.png"}} gives callBack(0,
                // "a.png"), while {"code":3} gives callBack(3, null).
                val code = result?.get("code")?.asInt
                if (code == 0) {
                    // If data has no fileUrl, the path is null, yet status 0 is still reported.
                    val path: String? = result?.get("data")?.asJsonObject?.get("fileUrl")?.asString
                    callBack.callBack(0,path)
                }else {
                    // A null body or a missing code field falls back to -1.
                    callBack.callBack(code?:-1,null)
                    Log.e("upload","上传失败code=${code},msg=${result}")
                    LogUtils.d("上传失败code=${code},msg=${result}")
                }
            } catch (e: Exception) {
                // Reached when, for example, data is not a JSON object or code is not a number, so
                // the caller still gets -1.
                LogUtils.e("上传失败msg=${e.message}",e)
                Log.e("upload","上传失败msg=${e.message}")
                callBack.callBack(-1,null)
            }

        }else{
            Log.e("upload","上传失败code=${response.code()}")
            LogUtils.d("上传失败code=${response.code()}")
            callBack.callBack(-1,null)
        }

    }
}
