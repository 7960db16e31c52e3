/*
 * Holds shared state for messaging screens and the list adapter that plays back recorded voice
 * attachments. Each voice row gets its own play, delete and speaker-toggle handlers. Playback
 * wraps the attachment in a freshly created audio message, and the listener updates that row's
 * progress bar, elapsed time and play icon. currentIndex decides whether rows can be deleted, and
 * a deletion edits the attachment's voice list before calling notifyVoice, which subclasses
 * override to refresh the display.
 */
package com.talbefen.messaging.viewmodel

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import audio.AudioControl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addAudioAttachment
import com.talbefen.messaging.R
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.R.drawable
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toastIcon
import playback.AudioPlayListener
import playback.Playable

open class BaseMessagingViewModel : BaseViewModel() {
    /**
     * Resolved lazily, so the singleton is fetched on first use; onCleared forces that fetch if
     * nothing used it earlier.
     */
    val audioControl: AudioControl<Playable> by lazy {
        AudioControl.getInstance()
    }
    var context: Context? = null
    var attachment: MessagingAttachment? = null
    val currentIndex = MutableLiveData<Int>()

    open fun notifyVoice() {}

    override fun onCleared() {
        super.onCleared()
        audioControl.release()
    }

    val adapterVoice: BaseQuickAdapter<AudioAttachment, BaseViewHolder> =
        object : BaseQuickAdapter<AudioAttachment, BaseViewHolder>(R.layout.mess_item_voice_layout) {
            // Layout position of the row whose play button was tapped last, shared by all rows and
            // -1 until the first play.
            private var index = -1

            override fun convert(holder: BaseViewHolder, item: AudioAttachment) {
                val ivPlay: ImageView = holder.getView(R.id.ivPlay)
                val hornView: ImageView = holder.getView(R.id.hornView)
                val tvTime1: TextView = holder.getView(R.id.tvTime1)
                val tvTime2: TextView = holder.getView(R.id.tvTime2)
                if (audioControl.streamType == 0) {
                    hornView.setImageResource(drawable.chat_ico_voice_earpiece)
                } else {
                    hornView.setImageResource(drawable.chat_ico_voice_speaker)
                }
                val mProgressBar: ProgressBar = holder.getView(R.id.mProgressBar)
                // The bar is scaled by 1000 times item.time, so a time of 3 gives a maximum of
                // 3000, the same scale as the positions fed in by updatePlayingProgress.
                mProgressBar.setMax((item.time * 1000).toInt())
                tvTime2.setText(DateUtils.getTime((item.time * 1000).toLong()))
                val ivDelete: View = holder.getView(R.id.ivDelete)
                // The delete button appears only when currentIndex holds exactly 1; a null or any
                // other value hides it.
                if (currentIndex.getValue() == null || currentIndex.getValue() != 1) {
                    ivDelete.gone()
                } else {
                    ivDelete.visible()
                    ivDelete.setOnClickListener(View.OnClickListener {
                        try {
                            // Playback is stopped only if the deleted row is the one last started,
                            // judged by layout position.
                            if (index == holder.layoutPosition) {
                                audioControl.stop()
                            }
                            attachment?.voices?.remove(item)
                            notifyVoice()
                        } catch (e: Exception) {
                        }
                    })
                }
                ivPlay.setOnClickListener(View.OnClickListener {
                    index = holder.layoutPosition
                    // The created message carries the local file and duration. Its id comes from
                    // the path, falling back to the url, and its attachment is the row's item
                    // itself.
                    val message = MsgManager.getInstance()
                        .createMessage("", SessionTypeEnum.P2P, MsgTypeEnum.audio)
                    val localPath: String? = item.path
                    val audioMessage = message.addAudioAttachment(localPath ?: "", item.time)
                    audioMessage.id = (item.path ?: item.url).toString() + ""
                    audioMessage.attachment = item
                    audioControl.play(audioMessage, object : AudioPlayListener {
                        override fun onAudioControllerReady(audio: Playable?) {
                            ivPlay.setImageResource(R.mipmap.letter_voice_pause2)
                        }

                        override fun onEndPlay(audio: Playable?) {
                            tvTime1.setText("0:00")
                            mProgressBar.setProgress(0)
                            ivPlay.setImageResource(R.mipmap.letter_voice_play)
                        }

                        override fun updatePlayingProgress(playable: Playable?, curPosition: Long) {
                            // A fixed 200 is added to every reported position. A position of 800
                            // sets progress 1000 and shows the time for 1000, while a position
                            // below -200 shows 0:00.
                            mProgressBar.setProgress((curPosition + 200).toInt())
                            if (curPosition + 200 >= 0) {
                                val time: String = DateUtils.getTime((curPosition + 200))
                                tvTime1.setText(time.toString())
                            } else {
                                tvTime1.setText("0:00")
                            }
                        }
                    })
                })
                hornView.setOnClickListener(View.OnClickListener {
                    // Toggles between stream types 0 and 3 and shows a matching toast, then
                    // rebinds all rows so each horn icon reflects the new type.
                    if (audioControl.streamType == 0) {
                        audioControl.setStreamType(3)
                        context?.toastIcon("扬声器播放", 0, drawable.toast_ico_voice_speaker)
                    } else {
                        audioControl.setStreamType(0)
                        context?.toastIcon("切换听筒播放模式\n请贴近手机聆听", 0, drawable.toast_ico_voice_earpiece)
                    }
                    notifyDataSetChanged()
                })
            }
        }
}
