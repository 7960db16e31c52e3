/*
 * Lets the logged-in user switch the secretChatNum flag and pick a secretChatTime duration,
 * sending each change through NIMClient.modifyPrivacySetting. onViewCreated first fills the
 * switch, seek bar and label from the cached user setting, then attaches listeners. The seek bar
 * only updates the label while dragging and sends a request when it is released. On success the
 * callback writes the new value into the cached setting, calls updateUserInfo, and posts a time
 * change on the "UPDATE_SECRET_CLEAR_MSG" bus.
 */
package com.cydario.main.ui.activity.p2p

import android.os.Bundle
import android.widget.SeekBar
import com.velretia.socket.http.RequestCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySecretSettingLayoutBinding

class SecretSettingActivity : BaseTitleActivity<ActivitySecretSettingLayoutBinding, BaseViewModel>() {

    /**
     * May be null; every use goes through ?., so with no user the screen keeps layout defaults and
     * success callbacks change nothing locally.
     */
    private val user by lazy { loginUserInfo() }

    // Selectable auto-clear durations in seconds, indexed by seek bar progress
    private val times : Array<Int> by lazy {  arrayOf(0,5, 10, 15, 30, 60, 60 * 3,60 * 5,60 * 30,60 * 60) }


    override fun createObserver() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.secret_setting_title))
        vt.noticeSwitch.setOnClickListener {
            // isChecked is read inside the click handler, so the value sent is the switch state
            // after the tap.
            modifyPrivacySetting((hashMapOf("secretChatNum" to vt.noticeSwitch.isChecked.toInt().toString())))
        }
        user?.setting?.let {
            vt.noticeSwitch.isChecked = it.secretChatNum == 1
            // indexOf gives -1 for a stored time outside times, e.g. 120; progress then falls back
            // to 0 while the label still shows "2分钟".
            var currTime = times.indexOf(it.secretChatTime)
            if (currTime < 0) currTime = 0
            vt.mSeekBar.progress = currTime
            setTimeText(it.secretChatTime)
        }
        vt.mSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress past the last index of times is ignored and the label keeps its
                // previous text.
                if (progress >= times.size){
                    return
                }
                setTimeText(times[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Sending only on release means a drag across several stops makes one request.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    if (it.progress >= times.size){
                        return@onStopTrackingTouch
                    }
                    modifyPrivacySetting((hashMapOf("secretChatTime" to times[it.progress].toString())))
                }
            }

        })
    }

    /**
     * Below 60 the text is seconds; from 60 up it is whole minutes by integer division, so 90
     * gives "1分钟" and 3600 gives "60分钟". Zero or less shows secret_setting5.
     */
    private fun setTimeText(t:Int){
        if (t <= 0){
            vt.tvTime.text = getString(R.string.secret_setting5)
        }else{
            var time = "${t}秒"
            if (t/60 > 0){
                time = "${t/60}分钟"
            }
            vt.tvTime.text = String.format(getString(R.string.secret_setting4),time).
            getSpanColor(4, 4 + time.length)
        }
    }

    /**
     * Each caller passes a single key. onSuccess checks secretChatNum first, so only that key is
     * applied if both are present.
     */
    private fun modifyPrivacySetting(params: HashMap<String, String>) {
        NIMClient.modifyPrivacySetting(
            params,
            object : RequestCallback<Int> {
                override fun onFailed(error: Int, msg: String) {
                    toast(msg)
                }

                override fun onSuccess(result: Int) {
                    user?.setting?.run {
                        if (params.containsKey("secretChatNum")) {
                            secretChatNum = if (params["secretChatNum"] == "1") 1 else 0
                        } else if (params.containsKey("secretChatTime")) {
                            // The value came from times[progress].toString(), so it parses back to
                            // the same Int.
                            secretChatTime = params["secretChatTime"]!!.toInt()
                            LiveEventBus.get<Any>("UPDATE_SECRET_CLEAR_MSG").post(secretChatTime)
                        }
                        user?.updateUserInfo()
                    }
                }
            }
        )
    }

    override fun viewBindingContent(): ActivitySecretSettingLayoutBinding {
        // Inflates into vb.contentLayout and attaches to it.
        return ActivitySecretSettingLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }
}
