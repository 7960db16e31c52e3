/*
 * Bottom popup with four wheels for choosing a do-not-disturb window as start hour, start minute,
 * end hour and end minute. onCreate fills the hour and minute lists before binding the wheels.
 * Each wheel writes its zero-padded pick into its own slot of times. On confirm, those slots
 * become a display label for the view model and a stored setting applied to the user record, the
 * global config and a modifyMessageSetting call.
 */
package com.cydario.me.view.securty

import android.content.Context
import android.widget.TextView
import com.velretia.socket.model.UserSettings
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.User
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.ui.viewmodule.NotificationSetViewModel

class SetDisturbTimeDialog(context: Context, val mViewModel: NotificationSetViewModel) : BottomPopupView(context) {

    /**
     * Slots 0 to 3 hold start hour, start minute, end hour and end minute; a wheel that is never
     * moved leaves its slot at 00.
     */
    private val times = arrayListOf("00", "00", "00", "00")
    private val listData1 = ArrayList<String>()
    private val listData2 = ArrayList<String>()

    private fun initRecyclerView(type: Int, resId: Int) {
        val whRecyclerView = findViewById<WheelPicker>(resId)
        // Types 1 and 3 are minute wheels using 00 to 59, and types 0 and 2 are hour wheels using
        // 00 to 23.
        whRecyclerView.setData(
            if (type == 1 || type == 3) {
                listData2
            } else {
                listData1
            }
        )
        whRecyclerView.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrollStateChanged(state: Int) {}
            override fun onWheelScrolled(offset: Int) {}
            override fun onWheelSelected(pos: Int) {
                // Positions map directly to values because both lists start at 00, so position 7
                // stores 07.
                if (pos < 10) {
                    times[type] = "0$pos"
                } else {
                    times[type] = pos.toString()
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_disturb_time_layout
    }

    override fun onCreate() {
        // This must run before the wheels are bound, because setData reads these lists.
        for (i in 0..59) {
            if (i < 24) {
                if (i < 10) {
                    listData1.add("0$i")
                } else {
                    listData1.add("$i")
                }
            }
            if (i < 10) {
                listData2.add("0$i")
            } else {
                listData2.add("$i")
            }

        }
        initRecyclerView(0, R.id.mRecyclerView1)
        initRecyclerView(1, R.id.mRecyclerView2)
        initRecyclerView(2, R.id.mRecyclerView3)
        initRecyclerView(3, R.id.mRecyclerView4)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismissOnClick() }
        findViewById<TextView>(R.id.tvOk).setOnClickListener { saveDisturbTime() }
    }


    private fun dismissOnClick() {
        dismiss()
    }

    private fun saveDisturbTime() {
        val startHhmm = "${times[0]}${times[1]}"
        val endHhmm = "${times[2]}${times[3]}"
        // The concatenated HHmm strings are equal only when both times match, as with 0800 and
        // 0800.
        if (startHhmm == endHhmm) {
            context.toast("请选择时间区间")
            return
        }
        // One leading zero is stripped before parsing. For 2230 against 0700, 2230 > 700, so the
        // window crosses midnight and the label marks the end as next day.
        if (startHhmm.removePrefix("0").toInt() > endHhmm.removePrefix("0").toInt()) {
            mViewModel.disturbTime.postValue("${times[0]}:${times[1]}~次日${times[2]}:${times[3]}")
        } else {
            mViewModel.disturbTime.postValue("${times[0]}:${times[1]}~${times[2]}:${times[3]}")
        }
        //这里修改设置
        val disturbTime = "${times[0]}:${times[1]}-${times[2]}:${times[3]}"
        val user: User? = mViewModel.user
        val settings: UserSettings? = user?.setting
        settings?.notDisturbTime = disturbTime
        mViewModel.user?.userSettings = settings.toJsonString()
        ConfigOptions.notDisturbTime = disturbTime
        mViewModel.modifyMessageSetting(hashMapOf("notDisturbTime" to disturbTime))
        this.dismiss()
    }

}
