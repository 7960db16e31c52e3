/*
 * Binds each ChatMessage row of the mass-mailing screen: the send time, a recipient-count header
 * with nicknames, and one of three content views chosen by message type. Long presses on the
 * content area are handled by a MassMailingLongClickListener built with the row's item and holder,
 * and audio rows get an ItemClickListener built from the audio views. Both delete paths in
 * onItemLongClick start the database delete on a lifecycle-bound IO coroutine and remove the row
 * from the adapter straight away, without waiting for that delete to finish.
 */
package com.cydario.main.ui.activity.mass

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.formatDayLabelTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.view.setDeleteClick
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import java.io.File

class MassMailingAdapter constructor(private val activity: MassMailingActivity, layoutResId: Int) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId = layoutResId) {

    init {
        // Registering these ids with BaseQuickAdapter sends taps on the retry text and the
        // thumbnail to the adapter's child-click listener instead of the row.
        addChildClickViewIds(R.id.tvAgain)
        addChildClickViewIds(R.id.typeThumb)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val typeText = holder.getView<TextView>(R.id.typeText)
        val typeAudio = holder.getView<LinearLayout>(R.id.typeAudio)
        val typeThumb = holder.getView<FrameLayout>(R.id.typeThumb)
        val ivPalyer = holder.getView<ImageView>(R.id.ivPalyer)
        val contentLayout = holder.getView<LinearLayout>(R.id.contentLayout)
        val audioPlayer = holder.getView<ImageView>(R.id.message_item_audio_player)
        val animationView =
            holder.getView<ImageView>(R.id.message_item_audio_playing_animation)
        tvTime.text = item.time.formatDayLabelTime()

        val extendModel = item.extendModel
        // Calling toString on a nullable value gives the text "null" when extendModel or its
        // nickname list is null.
        val nickNames = extendModel?.toNickNames.toString()
        val toMassCount = extendModel?.toMassCount ?: 0
        // For example, a count of 3 gives the header "3位收信人好友：" with the nicknames on the next
        // line.
        tvName.text = "${toMassCount.toString()}位收信人好友：\n${nickNames}"

        // The play icon is hidden on every bind because rows are recycled, and only the video
        // branch shows it again.
        ivPalyer.gone()
        // The listener is replaced on every bind so it holds the item and holder of the current
        // row, not a recycled one.
        contentLayout.setOnLongClickListener(
            MassMailingLongClickListener(
                contentLayout,
                activity,
                this,
                holder,
                item
            )
        )
        // Each branch shows exactly one of the audio, thumbnail and text views and hides the other
        // two.
        when (item.msgType) {
            MsgTypeEnum.video, MsgTypeEnum.image -> {
                typeAudio.gone()
                typeThumb.visible()
                typeText.gone()
                val imageView: HioImageView = holder.getView(R.id.ivImage)
                val attachment = item.attachment
                // Video rows load the remote cover URL and show the play icon, while other file
                // attachments load the local file at their path.
                if (attachment is VideoAttachment) {
                    ivPalyer.visible()
                    imageView.loadNormal(
                        attachment.coverUrl,
                        com.cydario.commonlib.R.drawable.nim_image_default
                    )
                } else if (attachment is BaseFileAttachment) {
                    imageView.loadNormal(
                        File(attachment.path),
                        com.cydario.commonlib.R.drawable.nim_image_default
                    )
                }
            }
            MsgTypeEnum.audio -> {
                typeAudio.visible()
                typeThumb.gone()
                typeText.gone()
                // Only audio rows get this listener, which keeps the AudioAttachment cast in
                // playAudioOnClick consistent with the row type.
                typeAudio.setOnClickListener(
                    ItemClickListener(
                        activity,
                        animationView,
                        audioPlayer,
                        item,
                        2
                    )
                )
            }
            else -> {
                // Any type other than video, image or audio is shown as plain text.
                typeAudio.gone()
                typeThumb.gone()
                typeText.visible()
                typeText.text = item.message
            }
        }


    }

    companion object {
        /**
         * 播放语音
         */
        @JvmStatic
        fun playAudioOnClick(
            activity: MassMailingActivity,
            animationView: ImageView,
            audioPlayer: ImageView,
            item: ChatMessage,
            view: View?
        ) {
            // The cast throws ClassCastException if the attachment is not an AudioAttachment.
            activity.palyerAnim(
                animationView,
                audioPlayer,
                item.attachment as AudioAttachment
            )
        }

        /*显示底部多选窗口*/
        @JvmStatic
        fun onItemLongClick(
            item: ChatMessage,
            activity: MassMailingActivity,
            contentLayout: LinearLayout,
            adapter: MassMailingAdapter,
            holder: BaseViewHolder,
            view: View?
        ): Boolean {
            // Text messages get a copy/delete sheet, and every other type is deleted through the
            // selected-state delete prompt on the content area.
            if (MsgTypeEnum.text == item.msgType) {
                val textStyle = mutableListOf("复制", "删除")

                activity.showSheetDialog(textStyle, object : BaseCallBack {
                    override fun callBack(result: Any) {
                        // The branches treat a result of 1 as delete, which matches the second
                        // entry of the list, and any other result as copy.
                        when (result) {
                            1 -> {
                                activity.runInLifeCycleIO {
                                    MsgManager.instance.deleteChatMessages(item)
                                }
                                // The position is read when the option is chosen, not at bind
                                // time, because earlier removals shift the positions of later
                                // rows.
                                val position = holder.bindingAdapterPosition
                                adapter.removeAt(position)
                            }
                            else -> {
                                activity.run {
                                    copyToClipboard(item.message)
                                    toast("复制成功")
                                }
                            }
                        }
                    }
                })
            } else {
                // The content area stays highlighted while the delete prompt is open and is reset
                // in the callback whatever the choice.
                contentLayout.isSelected = true
                contentLayout.setDeleteClick {
                    contentLayout.isSelected = false
                    // The message is removed only when the callback reports true.
                    if (it) {
                        activity.runInLifeCycleIO {
                            MsgManager.instance.deleteChatMessages(item)
                        }
                        val position = holder.bindingAdapterPosition
                        adapter.removeAt(position)
                    }

                }
            }
            // Both paths return false, so the long click is reported as not consumed.
            return false
        }
    }

}
