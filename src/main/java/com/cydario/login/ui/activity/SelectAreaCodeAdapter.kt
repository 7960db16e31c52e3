/*
 * Binds each SortEntry to a row with an optional letter header, the city and its code, and returns
 * the picked code to the activity. getPositionForSection serves the side bar by finding the first
 * row for a letter in the list currently shown.
 */
package com.cydario.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.uikit.model.AreaCode
import app.common.CommonUtils2
import app.contact.SortEntry
import java.util.Locale

class SelectAreaCodeAdapter(
    private val activity: SelectAreaCodeActivity,
    layoutResId: Int,
    data: MutableList<SortEntry>
) :
    BaseQuickAdapter<SortEntry, BaseViewHolder>(layoutResId, data) {

    /**
     * Shows a letter header only on the first item of each run. This relies on data being sorted
     * so equal sortLetter values sit together.
     */
    override fun convert(holder: BaseViewHolder, item: SortEntry) {
        // layoutPosition indexes data, so the header check looks at the row above in the same,
        // possibly filtered, list.
        val position = holder.layoutPosition
        val tv_index = holder.getView<TextView>(R.id.tv_index)
        val tvCity = holder.getView<TextView>(R.id.tvCity)
        val tvCode = holder.getView<TextView>(R.id.tvCode)
        run {
            if (position != 0) {
                // Example: sortLetters A, A, B give headers on rows 0 and 2 only.
                if (data[position - 1].sortLetter == item.sortLetter) {
                    tv_index.visibility = View.GONE
                    return@run
                }
            }
            tv_index.visibility = View.VISIBLE
            // "@" marks the popular entries at the top of the list
            if ("@" == item.sortLetter) {
                tv_index.text = "热门"
            } else {
                tv_index.text = item.sortLetter
            }
        }
        val areaCode = item.data as AreaCode
        tvCity.text = areaCode.city
        CommonUtils2.setConcatenatedText("+", areaCode.code, tvCode)
        // Picking a row returns RESULT_OK with the code plus a leading "+" under the key areaCode,
        // e.g. code 86 gives "+86", and closes the screen.
        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.putExtra("areaCode", "+${areaCode.code}")
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    /**
     * Linear scan over the shown rows; the first row whose default-locale upper-cased first letter
     * has the given char code wins, otherwise -1.
     */
    fun getPositionForSection(section: Int): Int {
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            val firstLetter = data[i].sortLetter
            val firstChar = firstLetter.uppercase(Locale.getDefault())[0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

}
