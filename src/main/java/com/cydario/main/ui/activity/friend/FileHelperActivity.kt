/*
 * Shows the settings screen for a chat whose session id is the logged-in user's own id, and keeps
 * its pinned flag in step with the stored recent-contact record. onBindViewModel sets sessionId
 * first, then loads the record on an IO coroutine and posts its top flag into isChatTop. The
 * observer writes the record back through setSticky only when isChatTop differs from the record's
 * top, so the initial post does not cause a write.
 */
package com.cydario.main.ui.activity.friend

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.main.R.layout
import com.cydario.main.R.mipmap
import com.cydario.main.databinding.ActivityFileHelperLayoutBinding
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel

class FileHelperActivity : BaseDbActivity<P2PSettingModel, ActivityFileHelperLayoutBinding>() {

    private var binding: ActivityFileHelperLayoutBinding? = null
    /**
     * Stays null until the IO lookup finishes; until then the observer ignores changes.
     */
    private var chatRecent: RecentContact? = null

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId(): Int {
        return layout.activity_file_helper_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions())
        db.avatarView.loadAvatar(0, mipmap.address_ico_, "")
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: ActivityFileHelperLayoutBinding) {
        this.binding = binding
        binding.viewModel = mViewModel
        mViewModel.sessionId = ConfigOptions.getLoginId()
        runInLifeCycleIO {
            chatRecent = RecentManager.instance.getRecentContact(mViewModel.sessionId.toString())
            chatRecent?.apply {
                // postValue is needed because this runs off the main thread.
                mViewModel.isChatTop.postValue(top)
            }
        }

    }

    override fun createObserver() {
        mViewModel.isChatTop.observe(this) { b ->
            if (chatRecent?.top == b) {
                return@observe
            }
            chatRecent?.apply {
                runInLifeCycleIO {
                    // Persists the record on an IO coroutine tied to the activity's lifecycle.
                    RecentManager.instance.setSticky(this@apply)
                }
            }
        }
    }
}
