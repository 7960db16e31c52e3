/*
 * Binds each grouping entry to a list row, drawing group chats (memberCategory 2) with their
 * number, portrait and team icon, and other entries with avatar, pendant and styled name. In edit
 * mode the row shows a checkbox, and a tap toggles the item's selection and calls the activity's
 * updateUI, so activity.isEdit and each item's isSelect together decide what a row shows.
 */
package com.cydario.main.ui.activity.grouping

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.GroupingVo

class CreateGroupingAdapter(private val activity: CreateGroupingActivity, layoutResId: Int) :
    BaseQuickAdapter<GroupingVo, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GroupingVo) {
        val tvOnline = helper.getView<TextView>(R.id.tv_online)
        val checkBox = helper.getView<CheckBox>(R.id.mCheckBox)
        val ivAvatar = helper.getView<HeadImageView>(R.id.iv_avatar)
        val tvName = helper.getView<NameStyleTextView>(R.id.tv_name)
        tvName.setText(item.groupingUserName)
        // Visibility and checked state are set on every bind because the holder may be reused for
        // another item.
        checkBox.setKtxVisible(activity.isEdit)
        checkBox.isChecked = item.isSelect
        if (item.memberCategory == 2) {
            tvOnline.visible()
            // For example groupNo 12345 shows as ID:12345, and a null groupNo as plain ID:.
            tvOnline.text = "ID:${item.groupNo ?: ""}"
        } else {
            tvOnline.gone()
        }
        if (item.memberCategory == 2) {
            // 群聊头像
            ivAvatar.loadPortrait(
                item.portrait,
                item.memberId, ""
            )
            tvName.addTeamSpeIcon(
                SpanTeamVo.obtain(
                    item.memberId,
                    item.beautifulNumber,
                    0,
                    item.nicknameEmoji,
                    item.nickNameColour
                )
            )
        } else {
            // Other entries load the avatar with its pendant and get name styling from the item's
            // VIP and nickname fields.
            ivAvatar.loadAvatar(
                item.memberId,
                0,
                item.pendantUrl,
                item.portrait
            )
            tvName.setLiangStyle(
                SpanVo.obtain(
                    item.memberId,
                    item.groupingUserName ?: "",
                    item.beautifulNumber,
                    item.vipType,
                    item.nickNameColour,
                    0,
                    item.only,
                    item.vipGrade,
                    item.nameplate,
                    item.specialSvip,
                    item.blackDiamond,
                    item.nicknameEmoji,
                    item.realName
                )
            )
        }

        // The listener is cleared outside edit mode so a reused row stops toggling selection.
        if (activity.isEdit) {
            helper.itemView.setOnClickListener {
                // The checkbox flips first and its state is copied into item.isSelect, so view and
                // item agree before updateUI runs.
                checkBox.isChecked = !checkBox.isChecked
                item.isSelect = checkBox.isChecked
                activity.updateUI()
            }
        } else {
            helper.itemView.setOnClickListener(null)
        }
    }
}
