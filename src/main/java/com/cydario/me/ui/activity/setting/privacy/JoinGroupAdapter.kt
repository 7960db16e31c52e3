/*
 * Draws each invitation option as a TextView row, with a tick drawable on the right when its code
 * equals the activity's way. Tapping a row updates way and the user's local setting, then asks the
 * view model to save the change.
 */
package com.cydario.me.ui.activity.setting.privacy

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class JoinGroupAdapter(
    private val activity: JoinGroupActivity,
    layoutResId: Int
) :
    BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        (holder.itemView as TextView).apply {
            text = item.second
            if (item.first == activity.way) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, com.cydario.commonlib.R.mipmap.group_ico_select, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            setOnClickListener {
                activity.way = item.first
                activity.mViewModel.user?.setSettingAttribute {
                    it?.invitationGroup = (activity.way)
                }
                // The code is sent as a string under the invitationGroup key.
                activity.mViewModel.modifyPrivacySetting(hashMapOf("invitationGroup" to "${item.first}"))
            }
        }
    }
}
