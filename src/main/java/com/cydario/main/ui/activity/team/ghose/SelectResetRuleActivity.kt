/*
 * Lets the user choose how a rule repeats: not at all, every day, or on chosen weekdays, and
 * returns the choice in the "cycle" and "content" result extras. The returned cycle is empty for
 * no repeat, "day" for daily, or a comma list of day numbers from 1 to 7 such as "1,3". Rows e, f
 * and g set the mode and showViews moves the tick; the checkbox list writes selects, and
 * checkLabel rebuilds week and content from it.
 */
package com.cydario.main.ui.activity.team.ghose

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.MainActivitySelectResetRuleLayoutBinding
import com.cydario.commonlib.R as CommonR

class SelectResetRuleActivity : BaseTitleActivity<MainActivitySelectResetRuleLayoutBinding, BaseViewModel>() {
    /**
     * Day labels in display order; the label at position i is sent as day number i+1.
     */
    private val weeks = mutableListOf("一", "二", "三", "四", "五", "六", "日")
    /**
     * One flag per label, indexed the same way as weeks, so both must keep seven entries.
     */
    private val selects = Array(7) { false }
    /**
     * Holds "", "day" or "week" while editing; only onRightClickListener replaces "week" with the
     * day list.
     */
    private var cycle = ""
    private var week = ""
    private var content = ""

    /**
     * Rebuilds week and content from selects; for example, with only the first and third flags
     * set, week becomes "1,3" and content becomes "周一 周三".
     */
    internal fun checkLabel() {
        var flag = false
        val sb = StringBuffer()
        val sbText = StringBuffer()
        selects.forEachIndexed { index, b ->
            flag = flag || b
            if (b) {
                sb.append("${index + 1},")
                sbText.append("周" + weeks[index] + " ")
            }
        }
        content = sbText.removeSuffix(" ").toString()
        week = sb.removeSuffix(",").toString()
        // vt.h is shown only while no day is ticked.
        vt.h.setKtxVisible(!flag)
    }

    override fun createObserver() {

    }

    override fun onRightClickListener(view: View) {
        // Week mode with no day ticked is refused with a toast, and the screen stays open.
        if (cycle == "week" && week.isBlank()) {
            toast("请至少输入一个周日期")
            return
        }
        // Week mode returns the number list as cycle and keeps the content built by checkLabel or
        // on restore; the other modes get a fixed content label.
        if (cycle == "week") {
            cycle = week
        } else if (cycle == "day") {
            content = "每日"
        } else {
            content = "无"
        }
        val intent = Intent().apply {
            putExtra("cycle", cycle)
            putExtra("content", content)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Without this extra, no mode is ticked until a row is tapped.
        if (intent.hasExtra("cycle")) {
            cycle = intent.getStringExtra("cycle") ?: ""
            if (cycle.isBlank()) {
            } else if (cycle == "day") {
            } else {
                // Any value other than blank or "day" is read as a day list, for example "2,5",
                // and the screen is switched back to week mode.
                week = cycle
                cycle = "week"
                vt.h.gone()
                val sbText = StringBuffer()
                week.split(",").forEach {
                    // Entries that are not numbers, or fall outside 1 to 7, are skipped by the
                    // empty catch.
                    try {
                        selects[it.toInt() - 1] = true
                        sbText.append("周" + weeks[it.toInt() - 1] + " ")
                    } catch (e: Exception) {
                    }
                }
                content = sbText.removeSuffix(" ").toString()
            }
            showViews()
        }
        setTitle("重复")
        setRightActionBar(label = "完成")
        vt.e.setOnClickDelayedListener {
            cycle = "day"
            showViews()
        }
        vt.f.setOnClickDelayedListener {
            cycle = "week"
            showViews()
        }
        vt.g.setOnClickDelayedListener {
            cycle = ""
            showViews()
        }
        vt.c.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vt.c.adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_week_layout, weeks) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val checkBox = holder.getView<CheckBox>(R.id.mCheckBox)
                checkBox.text = item
                // holder.layoutPosition can index selects directly because the adapter's data is
                // weeks.
                checkBox.isChecked = selects[holder.layoutPosition]
                checkBox.setOnClickDelayedListener {
                    // Copies the box's checked state into selects, then refreshes week, content
                    // and vt.h.
                    selects[holder.layoutPosition] = checkBox.isChecked
                    checkLabel()
                }
            }

        }
    }

    /**
     * Puts the tick icon on exactly one of rows e, f and g, and shows vt.d only in week mode.
     */
    private fun showViews() {
        if (cycle == "week") {
            vt.f.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                CommonR.mipmap.group_ico_select,
                0
            )
            vt.g.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.e.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.d.visible()
        } else if (cycle == "day") {
            vt.e.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                CommonR.mipmap.group_ico_select,
                0
            )
            vt.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.g.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.d.gone()
        } else {
            vt.g.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                CommonR.mipmap.group_ico_select,
                0
            )
            vt.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.e.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            vt.d.gone()
        }
    }

    override fun viewBindingContent(): MainActivitySelectResetRuleLayoutBinding {
        return MainActivitySelectResetRuleLayoutBinding.inflate(layoutInflater, vb.c, true)
    }

}
