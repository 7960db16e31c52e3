/*
 * Binds one row per File in a file browser for SelectFileActivity. A directory row shows how many
 * entries pass the activity's mFileFilter and opens that folder through loadSdFile when tapped. An
 * ordinary file row shows the file's size, an icon chosen by its extension and a checkbox. The
 * checkbox adds the file to, or removes it from, the activity's listSelectFile, which is capped at
 * 10 entries. Both click paths end in updateSendBtn, so the send button follows the selection.
 */
package com.cydario.main.ui.activity.p2p

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.cydario.commonlib.helper.ext.file.getTotalSize
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import app.camera2.AppUtils2
import java.io.File

class FileListAdapter(private val activity: SelectFileActivity, layoutResId: Int, data: MutableList<File>) :
    BaseQuickAdapter<File, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: File) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)

        val tvCount = holder.getView<TextView>(R.id.tvCount)
        val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
        if (item.isDirectory) {
            cbSelect.gone()
            // listFiles returns null when the directory can't be read, so the count falls back to
            // 0.
            val files = item.listFiles(activity.mFileFilter)
            tvCount.text = "文件：${files?.size ?: 0}"
            ivIcon.setImageResource(R.mipmap.main_file_icon)

            holder.itemView.setOnClickListener {
                openDirectory(activity, item, it)
            }
        } else {
            cbSelect.visible()
            // The state comes from listSelectFile and not from the view, because a recycled holder
            // keeps the previous row's checkbox state.
            cbSelect.isChecked = activity.listSelectFile.contains(item)

            holder.itemView.setOnClickListener {
                onCheckedChanged(activity, cbSelect, item, it)
            }
            cbSelect.setOnClickListener {
                onCheckedChanged2(activity, cbSelect, item, it)
            }
            tvCount.text = AppUtils2.formatFileSize(item.getTotalSize()).toString()
            val fileType = MsgFileTypeEnum.typeOfValue(AppUtils2.getFileExtension(item.path)!!)
            ivIcon.setImageResource(fileType.resId)
        }
        tvName.text = item.name
    }

    companion object {
        private fun openDirectory(activity: SelectFileActivity, file: File, v: View?) {
            activity.loadSdFile(file)
        }

        // Row click: the checkbox is toggled here by hand
        private fun onCheckedChanged(
            activity: SelectFileActivity, cbSelect: CheckBox, model: File, v: View?
        ) {
            // This check runs before toggling: an unchecked box means the click would add a file,
            // so with 10 already chosen the tip dialog is shown and nothing changes.
            if (!cbSelect.isChecked && activity.listSelectFile.size >= 10) {
                activity.showTipDialog()
                return
            }
            cbSelect.isChecked = !cbSelect.isChecked
            if (cbSelect.isChecked) {
                activity.listSelectFile.add(model)
            } else {
                if (activity.listSelectFile.contains(model)) {
                    activity.listSelectFile.remove(model)
                }
            }
            activity.updateSendBtn()
        }

        // Checkbox click: the checkbox has already toggled itself
        private fun onCheckedChanged2(
            activity: SelectFileActivity, cbSelect: CheckBox, model: File, v: View?
        ) {
            // Here isChecked already holds the new state. A box that has just become checked while
            // 10 files are chosen is flipped back before the tip dialog shows. With 9 chosen, the
            // check goes through and the list grows to 10.
            if (cbSelect.isChecked && activity.listSelectFile.size >= 10) {
                cbSelect.isChecked = !cbSelect.isChecked
                activity.showTipDialog()
                return
            }
            if (cbSelect.isChecked) {
                activity.listSelectFile.add(model)
            } else {
                if (activity.listSelectFile.contains(model)) {
                    activity.listSelectFile.remove(model)
                }
            }
            activity.updateSendBtn()
        }
    }
}
