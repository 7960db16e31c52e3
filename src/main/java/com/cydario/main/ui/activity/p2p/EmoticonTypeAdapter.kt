/*
 * Binds each emoji type row with its icon, name and on/off switch. A switch click stores the new
 * state in the item, moves an enabled item to the top or a disabled one to the bottom of the
 * activity's listData by adjacent swaps, animates the move, and then has the activity renumber and
 * upload the order.
 */
package com.cydario.main.ui.activity.p2p

import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.uikit.model.CusEmojiType
import com.cydario.main.R
import java.util.Collections

class EmoticonTypeAdapter(private val activity: EmoticonTypeListActivity, @LayoutRes layoutResId: Int, data: MutableList<CusEmojiType>) : BaseQuickAdapter<CusEmojiType, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CusEmojiType) {
        holder.getView<ImageView>(R.id.icon).loadIcon(item.imgUrl)

        val tvName = holder.getView<TextView>(R.id.tvName)//名称
        tvName.text = item.emojiTypeName.toString()

        val mSwitch = holder.getView<Switch>(R.id.mSwitch)
        mSwitch.isChecked = item.showSwitch == 1
        mSwitch.setOnClickDelayedListener {

            item.apply {
                showSwitch = mSwitch.isChecked.toInt()
                // sore must equal the item's current index in listData, which holds because
                // updateEmoji rewrites every sore to its index after each change.
                val start = sore
                //打开的移到最前，关闭的移到最后
                val end = if (showSwitch == 1) 0 else this@EmoticonTypeAdapter.activity.listData.size - 1
                if (start != end) {
                    //逐个交换，把该项移到目标位置
                    if (start < end) {
                        for (index in start until end) {
                            Collections.swap(
                                this@EmoticonTypeAdapter.activity.listData,
                                index,
                                index + 1
                            )
                        }
                    } else {
                        // Example: start 3 and end 0 swap (3,2), (2,1), (1,0), so the item lands
                        // at 0 and the former items 0 to 2 shift down one place.
                        for (index in start downTo end + 1) {
                            Collections.swap(
                                this@EmoticonTypeAdapter.activity.listData,
                                index,
                                index - 1
                            )
                        }
                    }
                    //通知适配器完成移动效果
                    notifyItemMoved(sore, end)
                }
            }
            // Runs even when the item did not move, so a switch change is still uploaded.
            this@EmoticonTypeAdapter.activity.updateEmoji()
        }
    }
}
