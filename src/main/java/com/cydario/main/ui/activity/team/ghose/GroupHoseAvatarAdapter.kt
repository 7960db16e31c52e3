/*
 * Shows the avatar choices for the group housekeeper, each with its name and image, and ticks the
 * one whose URL equals the team's housekeepPortrait. Tapping a row stores that URL on the team,
 * sends it to setUpGroup, reloads the preview avatar in vt.f and redraws every row so the tick
 * moves.
 */
package com.cydario.main.ui.activity.team.ghose

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.model.GHouseAvatar
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

class GroupHoseAvatarAdapter(
    private val activity: GroupHoseSetActivity,
    layoutResId: Int,
    data: MutableList<GHouseAvatar>?
) : BaseQuickAdapter<GHouseAvatar, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: GHouseAvatar) {
        holder.setText(R.id.tvName, item.portraitName)
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        ivAvatar.loadAvatar(44.dip2px(), item.portraitUrl, item.portraitName)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        // The tick is worked out again on every bind, so notifyDataSetChanged after a tap is
        // enough to move it.
        ivSelect.setKtxVisible(activity.mViewModel.team?.housekeepPortrait == item.portraitUrl)
        holder.itemView.setOnClickListener {
            // The team field is set before the redraw so that convert ticks the new row; with a
            // null team only the server call and the preview change.
            activity.mViewModel.team?.housekeepPortrait = item.portraitUrl
            (activity.mViewModel as TeamSettingModel).setUpGroup(
                hashMapOf("housekeepPortrait" to item.portraitUrl)
            )
            activity.vt.f.loadAvatar(44.dip2px(), item.portraitUrl, "104")
            notifyDataSetChanged()
        }
    }
}
