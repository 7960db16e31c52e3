/*
 * Bottom popup that collects the user's sex and birthday. Three DatePickerView wheels list
 * suffixed year, month and day strings, and each wheel's select callback writes the parsed number
 * into the shared selectedCalender. A month change resets the day to 1, rebuilds the day list for
 * that month's length and pulses the day wheel. Saving sends sex as "0" or "1" and the calendar's
 * epoch milliseconds as birthday to modifyPersonalData(map, false), then dismisses.
 */
package com.cydario.main.ui.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.widget.date.DatePickerView
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.main.FindViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 完善个人信息弹窗
 */
@SuppressLint("ViewConstructor")
class FindSetInfoialog(context: Context, val viewModel: FindViewModel) :
    BottomPopupView(context) {
    companion object {
        /**
         * Strips the "年" suffix, so "1990年" sets YEAR to 1990.
         */
        @JvmStatic
        fun onYearSelected(dialog: FindSetInfoialog, text: String) {
            dialog.selectedCalender.set(
                Calendar.YEAR,
                text.removeSuffix("年").toInt()
            )
        }

        @JvmStatic
        fun onMonthSelected(dialog: FindSetInfoialog, text: String) {
            // Day goes to 1 before the month changes, because the lenient Calendar would otherwise
            // roll an invalid date forward, e.g. 31 January moved to February lands in early
            // March.
            dialog.selectedCalender.set(Calendar.DAY_OF_MONTH, 1)
            // Calendar months are zero-based, so "3月" sets MONTH 2.
            dialog.selectedCalender.set(
                Calendar.MONTH,
                text.removeSuffix("月").toInt() - 1
            )
            dialog.dayChange()
        }

        @JvmStatic
        fun onDaySelected(dialog: FindSetInfoialog, it: String) {
            dialog.selectedCalender.set(Calendar.DAY_OF_MONTH, it.removeSuffix("日").toInt())
        }

        private fun onSaveClicked(
            dialog: FindSetInfoialog,
            mRadioGroup: RadioGroup,
            it: View
        ) {
            // Hour, minute and second keep the values from when the dialog was created, since only
            // year, month and day are set.
            val time = dialog.selectedCalender.timeInMillis
            val map = hashMapOf<String, String>()
            // radio2 maps to "0" and any other choice to "1".
            if (mRadioGroup.checkedRadioButtonId == R.id.radio2) {
                map["sex"] = "0"
            } else {
                map["sex"] = "1"
            }
            map["birthday"] = time.toString()
            dialog.viewModel.modifyPersonalData(map, false)
            dialog.dismiss()
        }

        private fun onCloseClicked(dialog: FindSetInfoialog, it: View) {
            dialog.dismiss()
        }
    }

    /**
     * Shared by all three wheel callbacks and read on save; it starts at the current time.
     */
    private val selectedCalender = Calendar.getInstance()
    private val year = ArrayList<String>()
    private val month = ArrayList<String>()
    private val day = ArrayList<String>()
    private val year_pv by lazy { findViewById<DatePickerView>(R.id.year_pv) }
    private val month_pv by lazy { findViewById<DatePickerView>(R.id.month_pv) }
    private val day_pv by lazy { findViewById<DatePickerView>(R.id.day_pv) }

    private fun dayChange() {
        day.clear()
        //最大多少
        val maxDay = selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH)
        // getActualMaximum uses the calendar's current year and month, e.g. February 2020 yields
        // 29 entries.
        for (j in 1..maxDay) {
            day.add(j.toString() + "日")
        }
        // Keeps the calendar in step with the wheel, which is reset to its first entry (day 1)
        // just below.
        selectedCalender.set(
            Calendar.DAY_OF_MONTH,
            day[0].removeSuffix("日").toInt()
        )
        day_pv.setData(day)
        day_pv.setSelected(0)
        val day_pv1 = day_pv
        executeAnimator(day_pv1)
    }

    /**
     * 200 ms pulse: the view fades out and back while scaling to 1.3 and back.
     */
    private fun executeAnimator(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)
        )
            .setDuration(200).start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_find_set_info_layout
    }

    override fun onCreate() {
        val mRadioGroup = findViewById<RadioGroup>(R.id.mRadioGroup)
        // User sex 1 presets radio3; anything else, including no logged-in user, presets radio2.
        if (loginUserInfo()?.sex == 1) {
            mRadioGroup.check(R.id.radio3)
        } else {
            mRadioGroup.check(R.id.radio2)
        }
        year_pv.setOnSelectListener { text ->
            onYearSelected(this, text)
        }
        month_pv.setOnSelectListener { text ->
            onMonthSelected(this, text)
        }
        day_pv.setOnSelectListener { text ->
            onDaySelected(this, text)
        }
        val cale = Calendar.getInstance(Locale.CHINA)
        //可以选取的最大年份
        val maxYear = cale[Calendar.YEAR]
        // Years run from 1930 through the current year.
        for (i in 1930..maxYear) {
            year.add(i.toString() + "年")
        }
        for (k in 1..12) {
            month.add(k.toString() + "月")
        }
        // 配置天数
        for (j in 1..31) {
            day.add(j.toString() + "日")
        }
        // 年
        if (year.isEmpty()) {
            for (i in 1930..2021) {
                year.add(i.toString() + "年")
            }
        }
        year_pv.setData(year)
        month_pv.setData(month)
        day_pv.setData(day)
        // Initial selection is index 60 of the year list, so 1930 + 60 = 1990, with January and
        // day 1; the 31-entry day list fits January.
        val selectYear = 60
        val selectMonth = 0
        val selectDay = 0
        // Read before setSelected, which rotates the lists in place (loop mode).
        selectedCalender.set(
            year[selectYear].removeSuffix("年").toInt(),
            month[selectMonth].removeSuffix("月").toInt() - 1,
            day[selectDay].removeSuffix("日").toInt()
        )
        year_pv.setSelected(selectYear)
        month_pv.setSelected(selectMonth)
        day_pv.setSelected(selectDay)
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            onSaveClicked(this, mRadioGroup, it)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClicked(this, it)
        }
    }
}
