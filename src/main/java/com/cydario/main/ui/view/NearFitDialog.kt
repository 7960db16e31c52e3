/*
 * A bottom popup that edits the nearby-list filter entries kept in the view model's map and then
 * reloads the list. onCreate first copies any stored map values into the radio group, the two
 * switches, the age label and the age bar. After that, the bar's listener keeps the age label up
 * to date. When the finish text is tapped, the age label is parsed back into minAge and maxAge,
 * each other control is written to or removed from the map, getNearList is called, and the popup
 * closes.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.near.NearbyViewModel
import com.cydario.main.widget.DoubleSlideSeekBar

/**
 * 定义附近列表筛选弹窗
 */
class NearFitDialog(
    context: Context,
    val viewModel: NearbyViewModel
) :
    BottomPopupView(context) {
    companion object {
        /** Shows the picked ages; 40 and above is shown as an open-ended range. */
        @JvmStatic
        fun setAgeRange(tvAge: TextView, low: Float, high: Float) {
            // For example, low 18 and high 45 show 18~40+, while 18 and 30 show 18~30; toInt drops
            // any decimals.
            if (high >= 40) {
                tvAge.text = "${low.toInt()}~40+"
            } else {
                tvAge.text = "${low.toInt()}~${high.toInt()}"
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_find_fit_layout
    }

    override fun onCreate() {

        val mSeekBar = findViewById<DoubleSlideSeekBar>(R.id.mSeekBar)
        val mRadioGroup = findViewById<RadioGroup>(R.id.mRadioGroup)
        val tvTipLabel = findViewById<TextView>(R.id.tvSLabel)
        val mSwitchVip = findViewById<Switch>(R.id.mSwitchVip)
        val vipLayout = findViewById<LinearLayout>(R.id.vipLayout)
        vipLayout.visible()
        //vip
        if (viewModel.map.containsKey("vipFlag")) {
            // Any stored vipFlag other than "0" turns the switch on; with no key the switch keeps
            // its layout default.
            mSwitchVip.isChecked =
                viewModel.map["vipFlag"] != "0"
        }

        tvTipLabel.text = "只看在线用户"
        if (viewModel.map.containsKey("sex")) {
            val sex =
                viewModel.map["sex"]
            // A stored 1 selects radio3, 0 selects radio2, and any other value selects radio1;
            // with no key the group keeps its layout default.
            if (sex == "1") {
                mRadioGroup.check(R.id.radio3)
            } else if (sex == "0") {
                mRadioGroup.check(R.id.radio2)
            } else {
                mRadioGroup.check(R.id.radio1)
            }
        }
        //显示在线用户
        val mSwitch = findViewById<Switch>(R.id.mSwitch)
        if (viewModel.map.containsKey("onlineState")) {
            // Only the value 2 counts as online-only, which matches what the finish handler
            // writes.
            mSwitch.isChecked = viewModel.map["onlineState"] == "2"
        }

        val tvAge = findViewById<TextView>(R.id.tvAge)
        // The bar reports each move to setAgeRange with tvAge (type 1: this dialog).
        mSeekBar.setOnRangeListener(ViewTextListener(tvAge, 1))
        if (viewModel.map.containsKey("minAge") && viewModel.map.containsKey(
                "maxAge"
            )
        ) {
            // An empty maxAge is shown as 40+, the open-ended top of the range.
            val max = if ("${viewModel.map["maxAge"]}".isEmptyBase()) {
                "40+"
            } else {
                "${viewModel.map["maxAge"] ?: "40+"}"
            }
            tvAge.text =
                "${viewModel.map["minAge"]}~$max"
            // The placement is posted so it runs after the bar is laid out; the + is stripped so
            // that 40+ becomes 40.
            mSeekBar.post {
                mSeekBar.setSlideLocation(
                    "${viewModel.map["minAge"] ?: 0}".toFloat(),
                    max.removeSuffix("+").toFloat()
                )
            }
        }

        val tvFinish = findViewById<TextView>(R.id.tvFinish)
        tvFinish.setOnClickListener {

            // Parses the label back: 18~40+ becomes [18, 40] and is stored as minAge 18 with an
            // empty maxAge, while 18~30 stores maxAge 30.
            val list = tvAge.getText().toString().removeSuffix("+").split("~")
            if (list.size == 2) {
                viewModel.map.put(
                    "minAge",
                    "${list[0]}"
                )
                viewModel.map.put(
                    "maxAge",
                    if (list[1] == "40") {
                        ""
                    } else {
                        "${list[1]}"
                    }
                )
            } else {
                // A label that does not split into exactly two parts goes wholly into minAge, and
                // maxAge is left as it was.
                viewModel.map.put(
                    "minAge",
                    "${tvAge.getText()}"
                )
            }
            // radio1 clears the sex filter; if no button is checked, none of the branches changes
            // the map.
            if (mRadioGroup.checkedRadioButtonId == R.id.radio1 && viewModel.map.containsKey(
                    "sex"
                )
            ) {
                viewModel.map.remove("sex")
            } else if (mRadioGroup.checkedRadioButtonId == R.id.radio2) {
                viewModel.map.put("sex", "0")
            } else if (mRadioGroup.checkedRadioButtonId == R.id.radio3) {
                viewModel.map.put("sex", "1")
            }
            if (mSwitch.isChecked) {
                viewModel.map.put("onlineState", "2")
            } else {
                viewModel.map.remove("onlineState")
            }

            if (mSwitchVip.isChecked) {
                viewModel.map.put("vipFlag", "1")
            } else {
                viewModel.map.remove("vipFlag")
            }
            // The list is reloaded only after every key has been written, so the request sees the
            // new filters.
            viewModel.getNearList()
            dismiss()
        }

        val iv_close = findViewById<ImageView>(R.id.iv_close)
        // Closing here leaves the map untouched.
        iv_close.setOnClickListener {
            dismiss()
        }
    }
}
