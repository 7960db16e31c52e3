/*
 * Bottom sheet with an hour wheel and a minute wheel that passes the chosen time as "HH:mm" to the
 * caller's BaseCallBack on confirm. Cancel closes without calling back. Both wheels write their
 * zero-padded selection into the shared times list, which stays "00" for any wheel left untouched.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.R

class SetTimeerDialog(
    context: Context,
    val callBack: BaseCallBack
) : BottomPopupView(context) {

    private val times = arrayListOf<String>("00", "00")
    private val listData1: MutableList<String> = ArrayList()
    private val listData2: MutableList<String> = ArrayList()


    private fun initRecyclerView(type: Int, mRecyclerViewId: Int) {
        val mRecyclerView = findViewById<WheelPicker>(mRecyclerViewId)
        when (type) {
            // Type 1 is the minute wheel with 00–59, and type 0 gets hours 00–23; the type also
            // serves as the index into times.
            1 -> mRecyclerView.data = listData2
            else -> mRecyclerView.data = listData1
        }
        mRecyclerView.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                // Position equals the value because both lists start at 00, so position 5 stores
                // "05".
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

    override fun getImplLayoutId(): Int = R.layout.main_pop_set_group_keep_timer_layout

    override fun onCreate() {
        // Builds hours 00–23 and minutes 00–59 in one loop before the wheels are bound.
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
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            val time = times[0] + ":" + times[1]
            callBack.callBack(time)
            dismiss()
        }
    }

}
