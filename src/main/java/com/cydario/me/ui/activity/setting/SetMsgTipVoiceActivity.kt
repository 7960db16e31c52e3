/*
 * Lists seven message tip sounds as label and raw resource pairs and marks the selected one.
 * selectVoice holds the chosen raw resource id and is loaded from getMsgTipVoice in onViewCreated.
 * A tap saves the choice with putMsgTipVoice, plays a preview through startVoice and rebinds the
 * list. startVoice keeps at most one MediaPlayer by releasing the previous one before creating the
 * next. onPause releases the player so the preview does not keep playing after the screen is left.
 */
package com.cydario.me.ui.activity.setting

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R.id
import com.cydario.commonlib.R.raw
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getMsgTipVoice
import com.cydario.commonlib.helper.ext.putMsgTipVoice
import com.cydario.me.R
import com.cydario.me.R.mipmap
import com.cydario.me.databinding.ActivitySetMsgTipVoiceLayoutBinding

class SetMsgTipVoiceActivity : BaseTitleActivity<ActivitySetMsgTipVoiceLayoutBinding,
        BaseViewModel>() {
    override fun createObserver() {

    }

    /**
     * Null when no preview exists, either before the first tap or after a release.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The second value of each Pair is the raw resource id that is compared with selectVoice,
     * saved and played.
     */
    private val listData = mutableListOf(
        Pair("默认", raw.msg),
        Pair("啵～", raw.tip_voice1),
        Pair("叮～", raw.tip_voice2),
        Pair("胡巴", raw.tip_voice3),
        Pair("特效", raw.tip_voice4),
        Pair("冒泡泡", raw.tip_voice5),
        Pair("小飞棍来咯", raw.tip_voice6)
    )



    override fun onViewCreated(saveInstanceState: Bundle?) {
        setTitle("消息提示音")

        selectVoice =getMsgTipVoice()
        vt.recyclerView.apply {
            layoutManager =LinearLayoutManager(this@SetMsgTipVoiceActivity)
            adapter =object :BaseQuickAdapter<Pair<String,Int>,BaseViewHolder>(R.layout.item_msg_tip_voive_layout,listData){
                override fun convert(holder: BaseViewHolder, item: Pair<String,Int>) {
                     holder.getView<TextView>(com.cydario.commonlib.R.id.tvName).let {
                         it.text =item.first
                         // Rows are matched by resource id, so the check mark moves to the row
                         // whose sound equals selectVoice.
                         if (selectVoice ==item.second){
                             it.setCompoundDrawablesWithIntrinsicBounds(0,0,mipmap.ico_select,0)
                         }else{
                             it.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                         }
                         it.setOnClickListener {
                             selectVoice =item.second
                             // The choice is saved at once on tap, with no separate confirm step.
                             putMsgTipVoice(selectVoice)
                             startVoice(selectVoice)
                             notifyDataSetChanged()
                         }
                     }
                }
            }
        }

    }
    /**
     * This initializer runs when the activity is constructed, so raw.msg is the default until
     * onViewCreated replaces it with the saved value.
     */
    var selectVoice =raw.msg


    fun startVoice(voiceId:Int) {
        // stop() is called only on a player that is still playing, but a player that exists is
        // always released and cleared.
        if (mediaPlayer != null) {
            if(mediaPlayer!!.isPlaying){
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }
        // Play the raw resource through its android.resource:// URI
        mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + this.packageName + "/" + voiceId))
        // The preview plays once.
        mediaPlayer?.isLooping = false
        // MediaPlayer.create returns null if the resource cannot be prepared, and these ?. calls
        // then do nothing.
        mediaPlayer?.start()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause frees the player. A later tap simply creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Inflates the screen's content into the base activity's contentLayout container.
     */
    override fun viewBindingContent(): ActivitySetMsgTipVoiceLayoutBinding =
        ActivitySetMsgTipVoiceLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun getHandler(): Handler =HandlerPoster.mainHandler
 
}
