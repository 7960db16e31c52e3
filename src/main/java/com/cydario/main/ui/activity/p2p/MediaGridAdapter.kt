/*
 * Binds one tile per MediaBean: a rounded thumbnail loaded from the file path, the name, the
 * formatted size and, for videos, a time label. The MediaBean's isSelect flag holds the selection.
 * Toggling the checkbox updates that flag, the highlight background and the activity's shared
 * listSelectMedia, which is capped at 10, and then calls updateSendBtn. Tapping the tile itself
 * calls showFullDialog with that item.
 */
package com.cydario.main.ui.activity.p2p

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DateUtils
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R
import com.cydario.main.model.MediaBean
import java.io.File
import app.camera2.AppUtils2

class MediaGridAdapter(private val activity: SelectFileActivity, layoutResId: Int, data: MutableList<MediaBean>) : BaseQuickAdapter<MediaBean, BaseViewHolder>(layoutResId, data){
    override fun convert(helper: BaseViewHolder, model: MediaBean) {
        val cbSelect: CheckBox = helper.getView(R.id.cbSelect)
        val ivIcon: HioImageView = helper.getView(R.id.ivIcon)
        val tvName: TextView = helper.getView(R.id.tvName)

        val tvCount: TextView = helper.getView(R.id.tvSize)
        val tvTime: TextView = helper.getView(R.id.tvVideo)
        val viewBg: View = helper.getView(R.id.viewBg)
        if (MsgFileTypeEnum.isVideo(model.ext)) {
            tvTime.visible()
            tvTime.text = DateUtils.getTime(model.time.toLong())
        } else {
            tvTime.gone()
        }
        // The 8 dp corner radius is converted to pixels for this activity before loading.
        ivIcon.loadCorners(
            File(model.path),
            dp2px(activity, 8),
            com.cydario.commonlib.R.drawable.nim_image_default,
        )
        // The checkbox and the highlight are reset from model.isSelect on every bind, because a
        // recycled holder would otherwise keep another tile's state.
        cbSelect.isChecked = model.isSelect
        if (cbSelect.isChecked) {
            viewBg.setBackgroundResource(R.drawable.selector_select_iamge_file)
        } else {
            viewBg.background = null
        }
        cbSelect.setOnClickListener {
            onCheckedChanged(
                activity, cbSelect, model, viewBg, it
            )
        }
        helper.itemView.setOnClickListener {
            onImageClick(activity, model, it)
        }
        tvName.text = model.displayName
        tvCount.text = AppUtils2.formatFileSize(model.size).toString()
    }

    companion object {
        // The checkbox has already toggled itself when this runs
        private fun onCheckedChanged(
            activity: SelectFileActivity,
            cbSelect: CheckBox,
            model: MediaBean,
            viewBg: View,
            v: View
        ) {
            // The box has already toggled, so isChecked is the new state. A fresh check while 10
            // items are already chosen is undone and the tip dialog is shown, leaving the model
            // and the list unchanged.
            if (cbSelect.isChecked && activity.listSelectMedia.size >= 10) {
                cbSelect.isChecked = !cbSelect.isChecked
                activity.showTipDialog()
                return
            }
            model.isSelect = cbSelect.isChecked
            if (model.isSelect) {
                viewBg.setBackgroundResource(R.drawable.selector_select_iamge_file)
            } else {
                viewBg.setBackground(null)
            }
            if (model.isSelect) {
                activity.listSelectMedia.add(model)
            } else {
                // The contains check makes removal do nothing for a tile that was never in the
                // list.
                if (activity.listSelectMedia.contains(model)) {
                    activity.listSelectMedia.remove(model)
                }
            }
            activity.updateSendBtn()
        }

        private fun onImageClick(activity: SelectFileActivity, model: MediaBean, v: View?) {
            activity.showFullDialog(model)
        }
    }

}
