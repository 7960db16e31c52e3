/*
 * Shows a file message in a chat list with the icon, name and size of its FileAttachment, and
 * opens the file when tapped. inflateContentView must run first so the lateinit views exist.
 * bindContentView then reads the attachment into msgAttachment and fills the views through
 * initDisplay and loadImageView, both of which assume it is non-null. onItemClick reads the
 * attachment again itself, so a tap does not depend on an earlier bind.
 */
package com.cydario.main.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.camera2.AppUtils2
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.helper.ext.file.getFormatFileSize
import com.cydario.commonlib.uikit.activity.LookFileActivity
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.cydario.main.R

class MsgViewHolderFile(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private lateinit var fileIcon: ImageView
    private lateinit var fileNameLabel: TextView
    private lateinit var fileStatusLabel: TextView
    /**
     * Set by bindContentView and onItemClick; null when the message has no FileAttachment, in
     * which case both return before touching it.
     */
    private var msgAttachment: FileAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_file
    }

    override fun inflateContentView() {
        fileIcon = view.findViewById(R.id.message_item_file_icon_image)
        fileNameLabel = view.findViewById(R.id.message_item_file_name_label)
        fileStatusLabel = view.findViewById(R.id.message_item_file_status_label)
    }


    /**
     * Picks the icon from the first source present: the declared type, else the extension of the
     * local path, else the extension of the url. With none of them, the undef icon stays.
     */
    private fun initDisplay() {
        var res = MsgFileTypeEnum.undef.resId
        if (msgAttachment!!.type != null) {
            res = MsgFileTypeEnum.typeOfValue(msgAttachment!!.type!!).resId
        } else if (msgAttachment!!.path != null) {
            res = MsgFileTypeEnum.typeOfValue(AppUtils2.getFileExtension(msgAttachment!!.path)).resId
        } else if (msgAttachment!!.url != null) {
            res = MsgFileTypeEnum.typeOfValue(AppUtils2.getFileExtension(msgAttachment!!.url)).resId
        }
        //设置图标
        fileIcon.setImageResource(res)
        //设置文件名称
        fileNameLabel.text = msgAttachment!!.name

    }

    //显示文件大小
    private fun loadImageView() {
        fileStatusLabel.visibility = View.VISIBLE
        fileStatusLabel.text = getFormatFileSize(msgAttachment!!.size, 1024)
    }

    override fun onItemClick() {
        msgAttachment = getAttachment(FileAttachment::class.java)
        if (msgAttachment == null) {
            return
        }
        val imagePath = msgAttachment!!.path
        // Only media with a local path go to the image viewer, which receives that path.
        // Everything else, including media known only by url, opens LookFileActivity with the
        // whole message under the "model" extra.
        if (imagePath != null && MsgFileTypeEnum.isMedia(msgAttachment!!.type)) {
            val watchImageOption = WatchImageOption().apply {
                urls = imagePath
            }
            startWatchImage(watchImageOption)
        } else {
            val intent = Intent(context, LookFileActivity::class.java)
            intent.putExtra("model", message)
            context.startActivity(intent)
        }
    }


    override fun bindContentView() {
        msgAttachment = getAttachment(FileAttachment::class.java)
        if (msgAttachment == null) {
            return
        }
        initDisplay()
        loadImageView()

    }

    override fun rightBackground(): Int {
        return R.drawable.nim_message_coin_item_right_selector
    }


}
