/*
 * A bottom sheet of actions for one saved collection item: pin to top, forward, delete and cancel.
 * Pin and delete pass a request map to CollectViewModel and dismiss right away without waiting for
 * a result. Forward turns the item's extend JSON back into a ChatMessage and routes it to the
 * forward screen. The sheet stays open when forwarding cannot proceed.
 */
package com.cydario.me.view

import android.content.Context
import com.orhanobut.logger.Logger
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.CollectViewModel
import com.alibaba.android.arouter.launcher.ARouter

class SelectCollect(
    context: Context,
    val viewModel: CollectViewModel,
    val model: CollectModel,
    val collectId: Int
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_collect_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvForward: TextView = findViewById(R.id.tvForward)
        // For type 2 or 6, the forward action and its divider line are hidden, leaving only pin,
        // delete and cancel.
        if (model.type == 2 || model.type == 6) {
            tvForward.gone()
            val line: View = findViewById(R.id.line)
            line.gone()
        }
        findViewById<TextView>(R.id.tvTop).setOnClickListener {
            // Pinning is keyed by the collectId constructor argument, sent as "connectionId",
            // while delete below uses model.id.
            viewModel.editCollection(
                hashMapOf(
                    "connectionId" to collectId.toString(),
                    "rank" to "1"
                )
            )
            dismiss()
        }
        tvForward.setOnClickListener {
            // An empty extend has nothing to forward, so the user gets a toast and the sheet stays
            // open.
            if (model.extend.isEmptyBase()) {
                toast("该收藏信息无法转发")
                return@setOnClickListener
            }
            val json = model.extend
            // Parsing tries Gson first and falls back to fastjson. If both throw, the error is
            // logged and msg is null, so nothing is forwarded and the sheet stays open.
            val msg = try {
                getAppGson().fromJson(json, ChatMessage::class.java)
            } catch (e: Exception) {
                try {
                    JSON.parseObject(json, ChatMessage::class.java)
                } catch (e: Exception) {
                    Logger.e("json解析失败:${e.message}")
                    null
                }
            }
            msg?.let {
                // The forwarded copy gets a fresh random id instead of reusing the stored
                // message's id.
                it.id = ConfigOptions.randomUUID()
                ARouter.getInstance()
                    .build("/main/Forward")
                    .withBoolean("collection", true)
                    .withParcelableArrayList("model", arrayListOf(it))
                    .navigation()
                dismiss()
            }
        }
        findViewById<AppCompatTextView>(R.id.tvDelete).setOnClickListener {
            viewModel.delCollection(
                hashMapOf("id" to model.id.toString())
            )
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
