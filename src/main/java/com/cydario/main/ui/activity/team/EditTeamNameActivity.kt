/*
 * Lets the user edit a group's remark. It looks up the team by the intent's id off the main
 * thread, then fills the header, the avatar and the edit field on the main thread. A text watcher
 * caps the field at 24 characters and rejects emoji. Saving strips newlines, trims, and sends the
 * remark through the view model's updateChatSet. The observer then closes the screen on success or
 * toasts the error.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.containsEmoji
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.databinding.ActivityEditTeamNameLayoutBinding
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTeamNameActivity : BaseTitleActivity<ActivityEditTeamNameLayoutBinding, TeamSettingModel>() {
    /**
     * Last field text without emoji; it is restored when emoji is typed.
     */
    private var temp = ""
    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.updateChatSet) {
                dismissLoading()
                toast("修改成功")
                finish()
            }
            it.showError?.apply {
                dismissLoading()
                toast(this)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("id") ?: ""
        mViewModel.sessionId = id
        runInLifeCycleIO {
            mViewModel.team = GroupManager.instance.getByGroupId(id)
            // View updates are switched to the main dispatcher because the lookup above runs on
            // IO.
            withContext(Dispatchers.Main) {
                mViewModel.team?.apply {
                    vt.g.text = "群名称：$name"
                    vt.d.loadCorners(cover, dip2px(20))
                    // The field starts with the saved groupMark, or empty if there is none.
                    vt.c.setText(this.chatSet?.groupMark ?: "")
                    // Copies the team name into the field and moves the cursor to its end.
                    vt.e.doClick {
                        try {
                            vt.c.setText(name)
                            vt.c.setSelection(name.length)
                        } catch (e: Throwable) {
                            if (e !is CancellationException) {
                                LogUtilBase.w(e)
                            }
                        }
                    }
                }
            }
        }
        vt.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                // Pasting 30 characters cuts the text to the first 24. setText triggers this
                // watcher again with the 24-character text, which passes the check.
                if (s.length > 24) {
                    val substring = s.substring(0, 24)
                    try {
                        vt.c.setText(substring)
                        vt.c.setSelection(substring.length)
                    } catch (e: Throwable) {
                        if (e !is CancellationException) {
                            LogUtilBase.w(e)
                        }
                    }
                }
                // On emoji the field reverts to temp. That setText re-enters the watcher with
                // emoji-free text, which stores temp again. The inequality guard avoids setting
                // identical text.
                if (s.toString().containsEmoji()) {
                    toast("禁止输入表情")
                    if (temp != s) {
                        vt.c.setText(temp)
                    }
                } else {
                    temp = s
                }
            }
        })
        vt.f.doClick {
            var mark = vt.c.text.toString().replace("\n", "").trim()
            // Blank input is sent as a single space, not as an empty string.
            if (mark.isEmptyBase()) {
                mark = " "
            }
            // The cached chat set is updated in place and given to the view model. This step is
            // skipped if the team lookup has not finished or found nothing.
            val chatSet = mViewModel.team?.chatSet
            if (chatSet != null) {
                chatSet.groupMark = mark
                mViewModel.chatSet = chatSet
            }
            mViewModel.teamNotes.value = mark
            // The loading indicator is dismissed by the observer, on either updateChatSet or
            // showError.
            showLoading()
            mViewModel.updateChatSet(hashMapOf(("groupMark" to mark)))
        }
    }
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }
    override fun post(runnable: Runnable): Boolean {
        // A plain post is routed through postDelayed with zero delay.
        return postDelayed(runnable, 0L)
    }
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Runnables are tagged with this activity as the Handler token, so they can be removed by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
    override fun viewBindingContent(): ActivityEditTeamNameLayoutBinding {
        return ActivityEditTeamNameLayoutBinding.inflate(layoutInflater, vb.c, true)
    }
}
