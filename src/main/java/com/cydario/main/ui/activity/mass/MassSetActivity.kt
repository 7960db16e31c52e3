/*
 * Shows a group-send settings screen with a switch bound to the value stored through
 * getGroupSendSet and putGroupSendSet, plus a row that opens GroupFriendActivity with the
 * "isFitter" extra set to true. Its posting overrides route work onto the shared
 * HandlerPoster.mainHandler.
 */
package com.cydario.main.ui.activity.mass

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getGroupSendSet
import com.cydario.commonlib.helper.ext.putGroupSendSet
import com.cydario.main.databinding.ActivityMassSetLayoutBinding
import com.cydario.main.ui.activity.friend.group.GroupFriendActivity
import app.common2.HandlerPoster

class MassSetActivity : BaseTitleActivity<ActivityMassSetLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("群发设置")
        // Setting isChecked in code does not fire the click listener, so loading the stored value
        // does not write it back.
        vt.mSwitch.isChecked = getGroupSendSet()
        vt.mSwitch.setOnClickListener {
            // The switch has already toggled when onClick runs, so isChecked here is the new
            // state.
            putGroupSendSet(vt.mSwitch.isChecked)
        }
        vt.noSendLayout.setOnClickListener {
            val intent = Intent(this, GroupFriendActivity::class.java)
            intent.putExtra("isFitter", true)
            startActivity(intent)
        }
    }

    override fun viewBindingContent(): ActivityMassSetLayoutBinding {
        // The binding is attached to the base screen's contentLayout.
        return ActivityMassSetLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun createObserver() {

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * Here l is a time on the SystemClock.uptimeMillis clock, not wall-clock time.
     */
    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // the activity itself is the token, so its pending callbacks can be removed together
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }
}
