/*
 * Shows the pickup-condition options as tappable text rows and edits the GiveBagWay held by the
 * activity. Each row's label comes from a (key, label) pair, and the row whose key equals
 * model.index gets a check icon. Tapping row 0 or 1 copies its key and label into the model
 * straight away. Tapping row 2 or 3 first opens a level sheet, and the chosen level goes into the
 * model and into a rebuilt label in the activity's listData. Every change ends with
 * notifyDataSetChanged, so the check icon moves to the newly chosen row.
 */
package com.cydario.main.ui.activity.blessing

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.widget.dialog.showSheetDialog2
import com.cydario.main.model.GiveBagWay

/**
 * Each row is a (key, label) pair, and the key is the value written to model.index when that row
 * is chosen.
 */
class GiveWayAdapter(
    val activity: SelectBlessingBagGiveWayActivity,
    layoutResId: Int,
    data: MutableList<Pair<Int, String>>,
) : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        val text = holder.itemView as TextView
        text.text = item.let {
            // Colours the text between the first "(" and the first ")". For "仅允许SVIP(1)及以上成员领取",
            // that is just the "1".
            it.second.getSpanColor(
                start = it.second.indexOf("(") + 1,
                end = it.second.indexOf(")"),
            )
        }
        // Only the row matching the saved choice shows the icon. The else branch clears it because
        // row views are recycled and may still carry an icon from an earlier row.
        if (activity.model != null && item.first == activity.model!!.index) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.group_ico_select, 0)
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        text.setOnClickListener {
            if (item.first == 2) {
                // The last argument preselects the current level in a list that starts at level 1,
                // so the position is sivp minus 1. With no model it falls back to sivp 2, which is
                // position 1, the "2级" entry.
                activity.showSheetDialog2(
                    mutableListOf<String>().apply {
                        // Offers SVIP levels 1 to 9.
                        for (i in 1..9) {
                            add("${i}级")
                        }
                    },
                    object : BaseCallBack {
                        override fun callBack(dest: Any) {
                            val level =
                                try {
                                    // Turns a label such as "7级" back into 7. Text that does not
                                    // parse returns early and leaves the model and rows untouched.
                                    dest.toString().replace("级", "").toInt()
                                } catch (e: java.lang.Exception) {
                                    return
                                }
                            if (item.first == 2) {
                                activity.model?.sivp = level
                                activity.listData[2] = Pair(
                                    2, "仅允许SVIP(${level})及以上成员领取"
                                )
                                // Picking a level also selects this row, so the check icon moves
                                // here.
                                activity.model?.index = activity.listData[2].first
                                activity.model?.text = activity.listData[2].second
                            } else if (item.first == 3) {
                                activity.model?.grade = level
                                activity.listData[3] = Pair(
                                    3, "仅允许等级(${level}级)及以上成员领取"
                                )
                                activity.model?.index = activity.listData[3].first
                                activity.model?.text = activity.listData[3].second
                            }
                            // Redraws every row so that both the rebuilt label and the moved check
                            // icon show.
                            notifyDataSetChanged()
                        }
                    }, if (item.first == 3) {
                        "设置领取用户等级"
                    } else "设置领取SVIP等级",
                    if (item.first == 3) {
                        (activity.model?.grade ?: 7) - 2
                    } else (activity.model?.sivp ?: 2) - 1
                )
            } else if (item.first == 3) {
                // This list starts at level 2, so the preselected position is grade minus 2. For
                // example, grade 5 gives position 3, the "5级" entry, and with no model the
                // fallback grade 7 gives position 5.
                activity.showSheetDialog2(
                    mutableListOf<String>().apply {
                        // Offers user levels 2 to 100.
                        for (i in 2..100) {
                            add("${i}级")
                        }
                    },
                    object : BaseCallBack {
                        override fun callBack(dest: Any) {
                            val level =
                                try {
                                    dest.toString().replace("级", "").toInt()
                                } catch (e: java.lang.Exception) {
                                    return
                                }
                            if (item.first == 2) {
                                activity.model?.sivp = level
                                activity.listData[2] = Pair(
                                    2, "仅允许SVIP(${level})及以上成员领取"
                                )
                                activity.model?.index = activity.listData[2].first
                                activity.model?.text = activity.listData[2].second
                            } else if (item.first == 3) {
                                // The chosen level is stored as the grade, and the row label is
                                // rebuilt to show it, e.g. level 8 gives "等级(8级)".
                                activity.model?.grade = level
                                activity.listData[3] = Pair(
                                    3, "仅允许等级(${level}级)及以上成员领取"
                                )
                                activity.model?.index = activity.listData[3].first
                                activity.model?.text = activity.listData[3].second
                            }
                            notifyDataSetChanged()
                        }
                    }, if (item.first == 3) {
                        "设置领取用户等级"
                    } else "设置领取SVIP等级",
                    if (item.first == 3) {
                        (activity.model?.grade ?: 7) - 2
                    } else (activity.model?.sivp ?: 2) - 1
                )
            } else {
                // Rows without a level need no sheet, so a tap selects them at once.
                activity.model?.index = item.first
                activity.model?.text = item.second
                notifyDataSetChanged()
            }
        }
    }

}
