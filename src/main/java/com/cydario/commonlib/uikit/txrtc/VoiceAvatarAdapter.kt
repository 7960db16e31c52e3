package com.cydario.commonlib.uikit.txrtc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.uikit.view.HeadImageView

/**
 * The avatars of the members invited to a group voice call, shown while it still rings.
 */
class VoiceAvatarAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<HeadImageView>(R.id.ivHeader).loadUrl(item, "")
    }
}
