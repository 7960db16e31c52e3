/*
 * Binds one file message (view type 1) in the file-selection tree. It fills in a source line, the
 * checkbox, a type icon, the file name and the size, and it wires three clicks. Tapping the row or
 * the checkbox toggles item.isChecked and reports the message through callBack. Tapping the more
 * icon opens LookFileActivity with the message. New selections are refused once list holds 10
 * entries; this class only reads list and never adds to it, so the caller must keep it in step
 * with what callBack reports.
 */
package com.cydario.main.adapter.selectfile

import android.os.Bundle
import android.os.Parcelable
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import app.camera2.AppUtils2 as AppUtils
import com.bumptech.glide.DeviceUtilityHelpers
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.uikit.activity.LookFileActivity
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R

import java.io.Serializable

/**
  说明：文件选择

 */
class ChatSecondNodeProvider(
    val callBack: BaseCallBack,
    val list: List<ChatMessage>,
) : BaseNodeProvider() {

    /**
     * Type 1 keeps these file rows apart from the title rows that ChatNodeProvider registers as
     * type 0.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_select_file_chat_second



    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as ChatMessage
        val cbSelect = helper.getView<CheckBox>(R.id.cbSelect)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        val ivMore = helper.getView<ImageView>(R.id.ivMore)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tvSize = helper.getView<TextView>(R.id.tvSize)
        val tvSoure = helper.getView<TextView>(R.id.tvSoure)
        val extendModel = item.extendModel
        val timeText = DeviceUtilityHelpers.formatShortTimestamp(item.time)
        // For example, an incoming group file reads "来自" + group name + " | " + sender nickname +
        // time, an outgoing group file reads "发送给" + group name + time, and an outgoing one-to-one
        // file shows only the time.
        tvSoure.text = if (item.directMethod == MsgDirectionEnum.In) {
            //收到的消息
            if (item.isTeam) {
                "来自${extendModel?.fromGroupName} | ${extendModel?.fromNickName} $timeText"
            } else {
                "来自${extendModel?.fromNickName} $timeText"
            }
        } else {
            if (item.isTeam) {
                "发送给${extendModel?.fromGroupName} $timeText"
            } else {
                timeText
            }
        }
        // A null isChecked is shown as unchecked.
        cbSelect.isChecked = item.isChecked?:false
        ivMore.setOnClickListener {
            // The loop places the message into the intent through the first branch its type
            // matches, with Serializable tested before Parcelable.
            val params = arrayOf<Pair<String, Any?>>("model" to item)
            val intent = Intent(context, LookFileActivity::class.java)
            for ((key, value) in params) {
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            context.startActivity(intent)
        }
        helper.itemView.setOnClickListener {
            // The box is not yet toggled, so unchecked means a new selection. With 10 already
            // chosen it only shows the tip; unchecking is never blocked.
            if (!cbSelect.isChecked && list.size >= 10) {
                showTipDialog()
                return@setOnClickListener
            }
            // The new state is written to the model before callBack runs, so the receiver sees the
            // updated isChecked.
            cbSelect.isChecked = !cbSelect.isChecked
            item.isChecked = cbSelect.isChecked
            callBack.callBack(item)
        }
        cbSelect.setOnClickListener {
            if (cbSelect.isChecked && list.size >= 10) {
                // The CheckBox has already toggled itself before this listener runs, so a refused
                // 11th selection is flipped back to undo the click.
                cbSelect.isChecked = !cbSelect.isChecked
                showTipDialog()
                return@setOnClickListener
            }
            // Here the CheckBox has already toggled itself, so its current state is copied
            // straight into the model.
            item.isChecked = cbSelect.isChecked
            callBack.callBack(item)
        }
        //类型判断
        val fileAttachment = item.attachment
        if (fileAttachment is FileAttachment) {
            // The type comes from the attachment's own type when it is set, otherwise from the
            // extension of path, and otherwise from the extension of url. For example, a blank
            // type and a path of "/d/a.pdf" take the extension from the path.
            val type = if (!fileAttachment.type.isNullOrBlank()) {
                fileAttachment.type!!
            } else if (!fileAttachment.path.isNullOrBlank()) {
                AppUtils.getFileExtension(fileAttachment.path!!)
            } else {
                AppUtils.getFileExtension(fileAttachment.url ?: "")
            }
            ivIcon.setImageResource(MsgFileTypeEnum.typeOfValue(type!!).resId)
            // The name follows the same order: the stored name, then the file name from path, then
            // the file name from url, which falls back to "" when url is null.
            tvName.text = if (!fileAttachment.name.isNullOrBlank()) {
                fileAttachment.name!!
            } else if (!fileAttachment.path.isNullOrBlank()) {
                AppUtils.getFileName(fileAttachment.path!!)
            } else {
                AppUtils.getFileName(fileAttachment.url ?: "")
            }
            // The size is formatted by AppUtils and converted to a string for the TextView.
            tvSize.text = AppUtils.formatFileSize(fileAttachment.size).toString()
        }
    }

    /**
     * Both click handlers call this when the 10-file limit refuses a new selection.
     */
    private fun showTipDialog() {
        context.showMessageDialog("最多只能选择10个文件", "我知道了", false, null)
    }

}
