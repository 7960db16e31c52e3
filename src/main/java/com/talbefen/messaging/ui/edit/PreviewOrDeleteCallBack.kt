/*
 * Acts on a preview-or-delete prompt result for the attachment at one adapter position: 1 removes
 * it from the view model's video or image list and refreshes, other values open the picture
 * preview there.
 */
package com.talbefen.messaging.ui.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.cydario.commonlib.constant.BaseCallBack

/**
 * 预览或者删除返回的
 */
class PreviewOrDeleteCallBack(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: EditMessagingFragment
) : BaseCallBack {

    override fun callBack(result: Any) {
        // The adapter item must be a BaseFileAttachment and result an Int, or the casts throw.
        var item = adapter.getItem(position) as BaseFileAttachment
        if (result as Int == 1) {//删除附件
            if (item is VideoAttachment) {
                fragment.mViewModel.attachment?.videos?.remove(item)

            } else if (item is ImageAttachment) {
                fragment.mViewModel.attachment?.images?.remove(item)

            }
            fragment.mViewModel.notifyImage()

        } else {//预览图片
            fragment.mViewModel.picturePreview(fragment.requireActivity(), position)

        }
    }
}
