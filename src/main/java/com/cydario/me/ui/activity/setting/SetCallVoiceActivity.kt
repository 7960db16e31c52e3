/*
 * Lets the user pick the incoming-call ringtone from a fixed list of raw sound resources. The
 * stored choice is loaded with getMsgCallVoice and marked with a tick icon. Tapping a row saves it
 * with putMsgCallVoice, plays a preview and redraws the list. One MediaPlayer at a time plays the
 * preview, and it is released when the screen pauses.
 */
package com.cydario.me.ui.activity.setting

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getMsgCallVoice
import com.cydario.commonlib.helper.ext.putMsgCallVoice
import com.cydario.commonlib.R.id
import com.cydario.commonlib.R.raw
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySetMsgTipVoiceLayoutBinding

class SetCallVoiceActivity : BaseTitleActivity<ActivitySetMsgTipVoiceLayoutBinding, BaseViewModel>() {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Each entry pairs a display label with a raw resource id. The list order is the display
     * order, and the ids are what selectVoice is compared against.
     */
    private val listData = mutableListOf<Pair<String, Int>>(
        "默认" to raw.vioce, "旋律" to raw.call_voive1,
        "欢快" to raw.call_voive2, "清脆" to raw.call_voive3,
        "优雅" to raw.call_voive4, "空灵" to raw.call_voive5,
        "叮叮叮" to raw.call_voive6
    )
    /**
     * Resource id of the current choice. It holds raw.vioce only until onViewCreated loads the
     * stored value.
     */
    var selectVoice = raw.vioce

    override fun createObserver() {}

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("来电铃声")
        selectVoice = getMsgCallVoice()
        vt.recyclerView.layoutManager = LinearLayoutManager(this)
        vt.recyclerView.adapter = object : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(
            R.layout.item_msg_tip_voive_layout, listData
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
                holder.getView<TextView>(com.cydario.commonlib.R.id.tvName).apply {
                    text = item.first
                    // Only the row whose id equals selectVoice gets the tick, drawn at the end of
                    // the text.
                    if (selectVoice == item.second) {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.mipmap.ico_select, 0
                        )
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    setOnClickListener {
                        selectVoice = item.second
                        putMsgCallVoice(selectVoice)
                        startVoice(selectVoice)
                        // Rebinds every row so the tick moves from the old choice to the new one.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun viewBindingContent(): ActivitySetMsgTipVoiceLayoutBinding {
        return ActivitySetMsgTipVoiceLayoutBinding.inflate(layoutInflater, vb.container, true)
    }

    private fun startVoice(voiceId: Int) {
        // The old player is stopped and released here only if it is still playing.
        if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        // Builds an android.resource URI from this package and the resource id. If create returns
        // null, the safe calls below do nothing.
        mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://$packageName/$voiceId"))
        mediaPlayer?.isLooping = false
        mediaPlayer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview when the screen leaves the foreground. The next tap creates a new
        // player.
        if (mediaPlayer != null) {
            mediaPlayer?.run {
                stop()
                release()
            }
            mediaPlayer = null
        }
    }

}
