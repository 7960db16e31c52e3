/*
 * Bottom popup that edits the search filters kept in the view model's map under minAge, maxAge,
 * sex and onlineState. onCreate presets the radio group, switch, age text and double slider from
 * whatever keys the map already holds, and moving the slider rewrites the age text through
 * setAgeRange. The age text alone carries the chosen range: confirming parses it back into the
 * map, writes sex and online state, calls strangeFriends(true) and dismisses.
 */
package com.cydario.main.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.widget.DoubleSlideSeekBar

@SuppressLint("ViewConstructor")
class FindFitDialog(context: Context, val viewModel: FindViewModel) :
    BottomPopupView(context) {
    companion object {
        /**
         * Truncates both slider values toward zero; an end of 40 or more gives the start plus the
         * suffix "~40+", otherwise both ends are shown, e.g. 18.7 and 32.2 give "18~32".
         */
        @JvmStatic
        fun setAgeRange(view: TextView, sPageStart: Float, sPageEnd: Float) {
            val mAgeStart: Int = sPageStart.toInt()
            val mAgeEnd: Int = sPageEnd.toInt()
            if (sPageEnd >= 40) {
                RouteNavigator.setTextWithSuffix(mAgeStart, "~40+", view)
            } else {
                val str = "$mAgeStart~$mAgeEnd"
                view.text = str
            }
        }

        /**
         * Places both thumbs to match restored text; minAge must already be in the map, and str is
         * a number or "40+", whose "+" is stripped so it becomes 40f.
         */
        private fun applySliderRange(bar: DoubleSlideSeekBar, dialog: FindFitDialog, str: String) {
            val mAgeStart: Float =
                dialog.viewModel.map["minAge"]!!.toString().toFloat()
            val mAgeEnd: Float = str.removeSuffix("+").toFloat()
            bar.setSlideLocation(mAgeStart, mAgeEnd)
        }
        /**
         * Reverses setAgeRange: "20~40+" loses its "+" and splits into 20 and 40, and an upper end
         * of 40 is stored as an empty maxAge; "18~32" stores 18 and 32. Text without "~" goes to
         * minAge whole and leaves maxAge unchanged.
         */
        private fun onConfirmClicked(tvAge: TextView, dialog: FindFitDialog, mRadioGroup: RadioGroup, mSwitch: Switch, it: View) {
            val ages = tvAge.text.toString().removeSuffix("+").split("~")
            if (ages.size == 2) {
                dialog.viewModel.map["minAge"] = ages[0]
                dialog.viewModel.map["maxAge"] = if (ages[1] == "40") "" else ages[1]
            } else {
                dialog.viewModel.map["minAge"] = tvAge.text.toString()
            }
            when {
                // radio1 drops the sex key, radio2 stores "0" and radio3 "1"; any other checked id
                // leaves the key as it was.
                mRadioGroup.checkedRadioButtonId == R.id.radio1 && dialog.viewModel.map.containsKey(
                    "sex"
                ) ->
                    dialog.viewModel.map.remove("sex")
                mRadioGroup.checkedRadioButtonId == R.id.radio2 -> dialog.viewModel.map["sex"] =
                    "0"
                mRadioGroup.checkedRadioButtonId == R.id.radio3 -> dialog.viewModel.map["sex"] =
                    "1"
            }
            //在线状态
            val onlineState = if (mSwitch.isChecked) 2 else 0
            // Stored as "2" or "0", matching the "2" test in onCreate.
            dialog.viewModel.map["onlineState"] = onlineState.toString()
            dialog.viewModel.strangeFriends(true)
            dialog.dismiss()
        }

        private fun onCloseClicked(dialog: FindFitDialog, it: View) {
            dialog.dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_find_fit_layout
    }

    override fun onCreate() {
        val bar: DoubleSlideSeekBar = findViewById(R.id.mSeekBar)
        val mRadioGroup = findViewById<RadioGroup>(R.id.mRadioGroup)
        if (viewModel.map.containsKey("sex")) {
            when (viewModel.map["sex"]) {
                "0" -> mRadioGroup.check(R.id.radio2)
                "1" -> mRadioGroup.check(R.id.radio3)
                else -> mRadioGroup.check(R.id.radio1)
            }
        }
        val mSwitch = findViewById<Switch>(R.id.mSwitch)
        if (viewModel.map.containsKey("onlineState")) {
            mSwitch.isChecked = viewModel.map["onlineState"] == "2"
        }
        val tvAge: TextView = findViewById(R.id.tvAge)
        // The bar reports each move to setAgeRange with tvAge (type 0: this dialog).
        bar.setOnRangeListener(ViewTextListener(tvAge, 0))
        // The range is restored only when both bounds exist; an empty maxAge shows as "40+", e.g.
        // minAge 18 gives "18~40+".
        if (viewModel.map.containsKey("minAge") && viewModel.map.containsKey("maxAge")) {
            val str: String = viewModel.map["maxAge"]?.toString().isEmptyBase()
                .let { if (it as Boolean) "40+" else viewModel.map["maxAge"]!! as String }
            tvAge.text = "${viewModel.map["minAge"]}~$str"
            // Posted so the thumbs are placed on a later UI-thread pass, after onCreate has
            // returned.
            bar.post { applySliderRange(bar, this, str) }
        }
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            onConfirmClicked(tvAge, this, mRadioGroup, mSwitch, it)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClicked(this, it)
        }
    }
}
