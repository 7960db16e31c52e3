/*
 * Binds each Member row for TeamBackListActivity and handles checkbox toggling. It reads the
 * activity's words to highlight search matches, type to choose between a mute-time line and an ID
 * line, and count and max to cap selection. A toggle writes back both count and the member's
 * isSelect flag, which the activity's delete action later collects.
 */
package com.cydario.main.ui.activity.team

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class TeamBackListAdapter(
    private val activity: TeamBackListActivity,
     layoutId: Int
) : BaseQuickAdapter<Member, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: Member) {
        val mCheckBox = helper.getView<CheckBox>(R.id.mCheckBox)
        val tvName = helper.getView<NameStyleTextView>(R.id.tv_name)
        val tvOnline = helper.getView<TextView>(R.id.tv_online)
        val ivAvatar = helper.getView<HeadImageView>(R.id.iv_avatar)
        ivAvatar.loadPortrait(
            item.portrait,
            item.userId,item.pendantUrl
        )
        tvName.setSearchSpanColor(item.name ,
            activity.words
        )
        // Muted lists show prohibitSpeakTime formatted to the minute. Blacklists show the account
        // prefixed with "ID:" and highlight the search match.
        if (activity.type == 1 || activity.type == 3) {
            tvOnline.text = activity.getString(
                R.string.team_speak_time,
                DateUtils.dateString(item.prohibitSpeakTime, "yyyy-MM-dd HH:mm")
            )
        }else{
            tvOnline.setSearchSpanColor("ID:" +
                    item.account,
                activity.words
            )
        }
        mCheckBox.visible()
        // The checkbox is reset from isSelect on every bind, so a recycled view never carries
        // another member's state and selection survives scrolling and refiltering.
        mCheckBox.isChecked =
            item?.isSelect == true
        helper.itemView.setOnClickListener {
            // Only checking is capped, and unchecking is always allowed. With max at 2000 and
            // count at 2000, another check is refused with a toast and nothing changes.
            if (!mCheckBox.isChecked && (activity.count + 1 > activity.max)) {
                activity.toast("最多选择" + activity.max + "人")
                return@setOnClickListener
            }
            mCheckBox.isChecked = !mCheckBox.isChecked
            if (mCheckBox.isChecked) {
                activity.count++
            } else {
                activity.count--
            }
            item?.isSelect = mCheckBox.isChecked
        }

    }
}
