/*
 * Shows whether a message send succeeded or failed, using the message JSON and a failure flag
 * passed in the intent. On open it parses the JSON, switches between the success view and the
 * failure layout, and records the outcome against the message uuid on a lifecycle IO task. The
 * retry button resends the raw JSON through the view model, whose UI state then drives loading,
 * success and error display. Both home buttons navigate to the home route and close the screen.
 */
package com.talbefen.messaging.ui.edit

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.talbefen.messaging.databinding.MessActivityResultLayoutBinding
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.talbefen.messaging.viewmodel.MessagingViewModel.MessagingUiModel
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.baselib.other.runInLifeCycleIO
import logging.logVerbose

/**
 * description: 发送消息结果的界面
 */
class ResultActivity : BaseTitleActivity<MessActivityResultLayoutBinding, MessagingViewModel>() {

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Posts with zero delay, so immediate posts go through the same path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Uses this activity as the callback token, so posted runnables can be removed by that
        // token on the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): MessActivityResultLayoutBinding {
        // Inflates without attaching, then adds the root to vb.c by hand.
        return MessActivityResultLayoutBinding.inflate(layoutInflater, vb.c, false)
            .apply { vb.c.addView(this.root) }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val modelJson = intent.getStringExtra("model")
        var message: ChatMessage? = modelJson?.let {
            // Tries Gson first, then fastjson; if both fail the error is logged and message stays
            // null, so no state is recorded.
            try {
                appGson.fromJson(it, ChatMessage::class.java)
            } catch (e: Exception) {
                try {
                    com.alibaba.fastjson.JSON.parseObject(it, ChatMessage::class.java)
                } catch (e: Exception) {
                    logVerbose("json解析失败:", e.message)
                    null
                }
            }
        }

        if (intent.getBooleanExtra("isFail", false)) {
            vt.tvHome2.gone()
            vt.failLayout.visible()
            vt.tvSendSate.text = "发送失败"
            if (message != null) runInLifeCycleIO {
                MsgManager.getInstance()
                    .updateMessageState("103", MsgStatusEnum.fail.status, message.uuid)
            }
        } else {
            vt.tvHome2.visible()
            vt.failLayout.gone()
            if (message != null) runInLifeCycleIO {
                MsgManager.getInstance()
                    .updateMessageState("103", MsgStatusEnum.success.status, message.uuid)

            }
        }

        vt.tvHome2.setOnClickDelayedListener {
            RouteNavigator.navigate("/main/Home")
            finish()
        }

        vt.tvHome.setOnClickDelayedListener {
            RouteNavigator.navigate("/main/Home")
            finish()
        }


        vt.tvReset.setOnClickDelayedListener {
            // Resends the original JSON text, not the parsed message; a missing or blank extra is
            // logged and toasted instead.
            modelJson?.takeIf { it.isNotBlank() }?.let {
                mViewModel.sendMessaging(it)
            } ?: run {
                "数据有误 发送失败:$modelJson".loge()
                toast("数据有误 发送失败")
            }
        }
    }


    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            applyUiState(this, model)
        }
    }


    companion object {

        private fun applyUiState(activity: ResultActivity, model: MessagingUiModel) {
            activity.apply {
                showUiState(activity, model)
            }
        }


        /**
         * Each field is handled independently: a non-null sendMsg switches to the success view,
         * and an error message is toasted and hides the loading indicator.
         */
        private fun showUiState(activity: ResultActivity, model: MessagingUiModel) {
            if (model.showProgress) {
                activity.showLoading()
            }
            if (model.sendMsg != null) {
                activity.vt.tvHome2.visible()
                activity.vt.failLayout.gone()
                activity.vt.tvSendSate.text = "发送成功"
            }
            model.showMsgError?.apply {
                activity.toast(this)
                activity.dismissLoading()
            }
        }

    }
}
