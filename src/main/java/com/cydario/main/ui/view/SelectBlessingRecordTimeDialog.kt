/*
 * Shows a bottom sheet with a wheel of years and reports the chosen year as a string through the
 * callback. onCreate fills the year list, then initRecyclerView binds it to the wheel. The wheel
 * listener keeps times in step with the wheel, and OK hands times to callBack before dismissing.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.velretia.socket.log.loge
import com.velretia.socket.utils.DateUtils
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.R

class SelectBlessingRecordTimeDialog(context: Context, val callBack: BaseCallBack) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_blessing_record_time_layout
    }

    /**
     * Holds the year that OK reports; it starts at the current year, so pressing OK without
     * scrolling sends that year.
     */
    private var times=DateUtils.getCurData("yyyy").toString()
    private val listData1: MutableList<String> = mutableListOf()

    override fun onCreate() {
        // Years offered run from 2022 up to the current year
        val curYear = DateUtils.getCurData("yyyy").toInt()
        // If the current year were below 2022 the range would be empty, leaving the wheel with no
        // rows.
        for (i in 2022..curYear) {
            listData1.add(i.toString())
        }
        initRecyclerView(0, R.id.mRecyclerView1)

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            callBack.callBack(times)
            dismiss()
        }
    }


    private fun initRecyclerView(type: Int, id: Int) {
        val recyclerView = findViewById<WheelPicker>(id)
        recyclerView.data = listData1
        val indexOf = listData1.indexOf(times.toString())
        // With three years listed, the current year sits at index 2 and is preselected; a -1 from
        // indexOf leaves the wheel at its default row.
        if (indexOf >= 0) {
            recyclerView.selectedItemPosition = indexOf
        }
        recyclerView.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                loge("index=${position}")
                times = listData1[position]
            }

            override fun onWheelScrollStateChanged(state: Int) {
            }
        })
    }
}
