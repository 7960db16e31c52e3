/*
 * Bottom sheet with four wheels for a daily mute window: start hour and minute, then end hour and
 * minute. Each wheel writes its zero-padded selection into the shared times list by index. Confirm
 * turns that list into a display string on teamMuteTime, a stored "HH:mm-HH:mm" value on the
 * cached team, and an updateGroupInfo call that also switches autoSpeak on. Cancel posts false to
 * isMuteAute.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R as CommonLibR
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class SetMuteTimeDialog(
    context: Context,
    val mViewModel: TeamManagerViewModel
) : BottomPopupView(context) {

    /**
     * Slots 0 and 2 hold hours, and slots 1 and 3 hold minutes; a wheel that is never moved keeps
     * "00".
     */
    private val times = arrayListOf<String>("00", "00", "00", "00")
    private val listData1: MutableList<String> = ArrayList()
    private val listData2: MutableList<String> = ArrayList()


    private fun initRecyclerView(type: Int, mRecyclerViewId: Int) {
        val mRecyclerView = findViewById<WheelPicker>(mRecyclerViewId)
        when (type) {
            // Wheels of type 1 and 3 are minute wheels using 00–59, while types 0 and 2 get hours
            // 00–23; the type also serves as the index into times.
            1, 3 -> mRecyclerView.data = listData2
            else -> mRecyclerView.data = listData1
        }
        mRecyclerView.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                // A wheel's position equals its value because both lists start at 00, so position
                // 7 stores "07".
                if (position < 10) {
                    // 小于10 拼接0
                    times[type] = "0${position}"
                } else {
                    times[type] = "$position"
                }
            }

            override fun onWheelScrollStateChanged(state: Int) {

            }

        })


    }

    override fun getImplLayoutId(): Int = CommonLibR.layout.pop_set_disturb_time_layout

    override fun onCreate() {
        findViewById<TextView>(R.id.tvTitle).text = "设置禁言时间段"
        // One pass fills both lists, with hours stopping at 23 and minutes running to 59. It must
        // run before initRecyclerView binds the lists to the wheels.
        for (i in 0 until 60) {
            if (i < 24) {
                // 0 --- 23 小时
                if (i < 10) {
                    listData1.add("0${i}")
                } else {
                    listData1.add("$i")
                }
            }
            if (i < 10) {
                listData2.add("0${i}")
            } else {
                listData2.add("$i")
            }
        }
        initRecyclerView(0, R.id.mRecyclerView1)
        initRecyclerView(1, R.id.mRecyclerView2)
        initRecyclerView(2, R.id.mRecyclerView3)
        initRecyclerView(3, R.id.mRecyclerView4)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mViewModel.isMuteAute.postValue(false)
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // Joining hour and minute gives HHMM, so start and end compare as numbers. For
            // example, 22:30 to 06:00 gives 2230 > 600, which is shown with the end on 次日 (the
            // next day); equal times are rejected.
            val timer1 = times[0] + times[1]
            val timer2 = times[2] + times[3]
            if (timer1 == timer2) {
                context.toast("请选择时间区间")
                return@setOnClickListener
            }
            if (timer1.removePrefix("0").toInt() > timer2.removePrefix("0").toInt()) {
                mViewModel.teamMuteTime.postValue("${times[0]}:${times[1]}~次日${times[2]}:${times[3]}")
            } else {
                mViewModel.teamMuteTime.postValue("${times[0]}:${times[1]}~${times[2]}:${times[3]}")
            }
            val time = times[0] + ":" + times[1] + "-" + times[2] + ":" + times[3]
            mViewModel.team?.autoSpeakTime = time
            mViewModel.team?.autoSpeak = 1
            mViewModel?.updateGroupInfo(
                hashMapOf(
                    "autoSpeak" to "1",
                    "autoSpeakTime" to time
                )
            )
            dismiss()
        }
    }

}
