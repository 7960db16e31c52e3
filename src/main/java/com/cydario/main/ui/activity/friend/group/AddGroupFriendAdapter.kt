/*
 * Binds each grouping member to a row with a name, an avatar and a checkbox. The checkbox is shown
 * only while the activity is in edit mode. In edit mode a row tap toggles the member's selection
 * and updates the activity's select-all box and delete label. Outside edit mode the tap opens the
 * member's profile.
 */
package com.cydario.main.ui.activity.friend.group

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.GroupingVo

class AddGroupFriendAdapter(val activity: AddGroupFriendActivity, layoutResId: Int) :
  BaseQuickAdapter<GroupingVo, BaseViewHolder>(layoutResId) {
  override fun convert(helper: BaseViewHolder, item: GroupingVo) {

    val tvName: NameStyleTextView = helper.getView(R.id.tv_name)
    val tvOnline: TextView = helper.getView(R.id.tv_online)
    val ivAvatar: HeadImageView = helper.getView(R.id.iv_avatar)
    val checkBox:CheckBox = helper.getView(R.id.mCheckBox)
    // Visibility is read from the activity on every bind, so toggling edit mode needs a full
    // rebind.
    checkBox.setKtxVisible(activity.isEdit)
    checkBox.isChecked = item.isSelect
    //隐藏最右侧的在线状态
    tvOnline.gone()

    tvName.setText(item.groupingUserName)
    ivAvatar.loadAvatar(item.memberId, com.cydario.commonlib.helper.dip2px(40), item.pendantUrl, item.portrait)
    // The listener is set again on each bind, so it always acts on the item now shown in this row.
    helper.itemView.setOnClickListener{
      if (activity.isEdit) {
        item.isSelect = !item.isSelect
        checkBox.isChecked = item.isSelect
        // Deselecting any row means not all rows are selected, so the select-all box is cleared;
        // selecting a row never checks it.
        if (!item.isSelect) {
          activity.db.selectAllCheckBox.isChecked = false
        }
        activity.updateDelete()
      }else{
        startUserInfo(item.memberId.toString())
      }
    }
  }
}
