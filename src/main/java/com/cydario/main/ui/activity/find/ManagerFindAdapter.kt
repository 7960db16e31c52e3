/*
 * Binds each ItemVo to a row with its name, icon and switch, and sends switch taps to the screen's
 * view model. convert fills the row, and the tap handler writes the new state into the item before
 * passing its index and value to findSettings.
 */
package com.cydario.main.ui.activity.find

import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.ItemVo
import com.cydario.baselib.other.toInt
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.main.FindViewModel

class ManagerFindAdapter(
    private val activity: ManagerFindActivity,
    layResId: Int
): BaseQuickAdapter<ItemVo, BaseViewHolder>(layResId) {

    override fun convert(holder: BaseViewHolder, item: ItemVo) {
        val tvItem = holder.getView<TextView>(R.id.tvItem)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val mSwitch = holder.getView<Switch>(R.id.mSwitch)

        // Only a value of exactly 1 shows as checked; any other number leaves the switch off.
        mSwitch.isChecked = item.switch == 1
        tvItem.text = item.name
        ivIcon.setImageResource(item.icon)

        // The listener is replaced on every bind, so a recycled row's switch acts on the item it
        // now shows.
        mSwitch.setOnClickListener {
            onSwitchClick(item, mSwitch, activity)
        }
    }

    companion object {

        /**
         * Stores the switch state on the item and sends it to the find settings.
         */
        private fun onSwitchClick(item: ItemVo, mSwitch: Switch, activity: ManagerFindActivity) {
            // The switch has already toggled when the click listener runs, so isChecked is the new
            // state.
            item.switch = mSwitch.isChecked.toInt()
            (activity.mViewModel as FindViewModel).findSettings(hashMapOf(
                "index" to item.index.toString(),
                "value" to item.switch.toString()
            ))
        }
    }
}
