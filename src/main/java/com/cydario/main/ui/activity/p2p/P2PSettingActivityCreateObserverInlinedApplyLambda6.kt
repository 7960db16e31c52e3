/*
 * Turns each P2PSettingModel UI state into actions on P2PSettingActivity: it shows or dismisses
 * loading, stores chat settings in the local user table, clears the session's stored messages, and
 * posts LiveEventBus events so other screens refresh. One state can set several fields, and they
 * are handled in a fixed order: progress, setting write, clear, image upload, fetched settings,
 * then error. The code reads both the activity's mViewModel and the settingModel passed in, and
 * the upload branch calls settingModel.updateChatSet to push the new background to the model.
 */
package com.cydario.main.ui.activity.p2p

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel
import com.orhanobut.logger.Logger
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.dao.UserDao
import socket.db.model.ChatMessage
import socket.db.model.User

class P2PSettingActivityCreateObserverInlinedApplyLambda6(private val settingModel: P2PSettingModel, private val activity: P2PSettingActivity) :
    Observer<P2PSettingModel.P2PSettingUiModel> {

    override fun onChanged(model: P2PSettingModel.P2PSettingUiModel) {
        if (model.showProgress) {
            activity.showLoading()
        }
        // The friend settings object is turned into a string on sessionUser.chatSetting, and that
        // same string is saved under the session id before the user is posted on
        // "chat_message_setting".
        if (model.updateChatSet) {
            activity.mViewModel?.sessionUser?.chatSetting = activity.mViewModel?.friend?.toString()
            UserDao.getInstance()
                .updateChatSet(activity.mViewModel.sessionId, activity.mViewModel?.sessionUser?.chatSetting)
            LiveEventBus.get("chat_message_setting", User::class.java).post(activity.mViewModel.sessionUser)
        }
        // The toast comes first, then the current user's message table for this session is deleted
        // and the recent-contact preview is blanked. Two events follow: an empty string on the
        // clear-dispatch channel and an empty ChatMessage on the recent-contact list channel.
        if (model.emptyMessage) {
            val clearSucc = activity.getString(R.string.clear_succ)
            activity.toast(clearSucc)
            ChatMessageDao.getInstance().deleteMessageTable(getUserId(), settingModel.sessionId)
            RecentContactDao.getInstance().updateChatContent(settingModel.sessionId, "")
            LiveEventBus.get<Any>("chat_clear_message_dispatch").post("")
            LiveEventBus.get<Any>("UPDATE_RECENTCONTAACT_LIST").post(ChatMessage())
        }
        // The upload result is a JSON object whose "fileUrl" value becomes the friend's background
        // image locally and is sent on as a one-entry map to updateChatSet.
        model.uploadImgSuccess?.let {
            activity.dismissLoading()
            val fileUrl = it["fileUrl"].asString
            activity.mViewModel.friend?.backgroundImg = fileUrl
            settingModel.updateChatSet(hashMapOf("backgroundImg" to fileUrl))
            activity.toast("设置成功")
        }
        // The fetched settings replace settingModel's sessionUser.chatSetting as a string and are
        // saved to the user table. They are then read back through sessionUser.chatSet into friend
        // before initChatSet redraws the screen.
        model.getChatSet?.let {
            activity.dismissLoading()
            settingModel.sessionUser?.chatSetting = it.toString()
            UserDao.getInstance().updateChatSet(activity.mViewModel.sessionId, settingModel.sessionUser?.chatSetting)
            activity.mViewModel.friend = settingModel.sessionUser?.chatSet
            activity.initChatSet()
        }
        model.showError?.let {
            activity.dismissLoading()
            Logger.e(it, "")
            activity.toast(it)
        }
    }
}
