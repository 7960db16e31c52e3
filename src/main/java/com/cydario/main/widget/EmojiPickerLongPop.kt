/*
 * Long-press popup for a custom emoji in the favourites list, showing its image and offering two
 * actions. Move (type 0) sends a new order with this entry first; delete (type 1) sends no body.
 * Both go through NIMClient.editEmoji. On success an UPDATE_EMOJI_EVENT is posted so listeners can
 * reload; on failure the server message is toasted. The popup dismisses right after the request is
 * sent, without waiting for the result.
 */
package com.cydario.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.CusEmojiModel
import com.cydario.main.R
import com.cydario.main.model.SoreEmoticon
import okhttp3.RequestBody

/**
 * 我的收藏长按弹窗
 */
@SuppressLint("ViewConstructor")
class EmojiPickerLongPop(context: Context, var entry: CusEmojiModel, val list: List<CusEmojiModel>) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_emoji_picker_perview_layout
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivGif).load(entry.imgUrl)
        findViewById<View>(R.id.tvMove).doClick { editEmoji(0) }
        findViewById<View>(R.id.tvDelete).doClick { editEmoji(1) }
    }

    private fun editEmoji(type: Int) {
        // For example, entry B in the list [-1, A, B, C] gives [(B,0), (A,1), (C,2)]. Ids "-1" and
        // "000000" and the entry itself are skipped, and the remaining items keep their list
        // order.
        val body: RequestBody? = if (type == 0) {
            ArrayList<SoreEmoticon>().apply {
                var index = 0
                this.add( SoreEmoticon(entry.id, index))
                //排除 没有归档
                list.forEach {
                    if (it.id != "-1" && it.id != "000000" && entry.id != it.id) {
                        this.add( SoreEmoticon(it.id, ++index))
                    }
                }
            }.run {
                val json = this.toJsonString()
                json.logv()
                json.toJsonRequestBody()
            }
        } else null

        NIMClient.editEmoji(entry.id, type, body, object : RequestCallback<Int> {
            override fun onSuccess(o: Int) {
                LiveEventBus.get<String>("UPDATE_EMOJI_EVENT").post("")
            }

            override fun onFailed(error: Int, msg: String) {
                context.toast(msg)
            }
        })

        dismiss()
    }

}
