/*
 * Lets the user pick a start time and an end time, each as a day, hour and minute, on three wheel
 * pickers shared by two tabs, and writes both to AutoReplyViewModel. onCreate fills the wheel
 * lists, positions the wheels from the model's saved start or from the clock, and wires the tabs
 * and buttons. time1, time2 and time3 carry the values of the current wheel positions. changeTab
 * stores them into timeStart or timeEnd and repositions the wheels for the other tab. Confirming
 * on the start tab checks it against now and moves on; confirming on the end tab checks the pair
 * and posts both.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.utils.DateUtils
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.AutoReplyViewModel
import java.util.Date

class SelectAutoTimeDialog(context: Context, val mViewModel: AutoReplyViewModel) :
    BottomPopupView(context) {
    /**
     * 0 while the start tab is active and 1 for the end tab; it decides which check tvOk runs.
     */
    private var tabSelectIndex = 0
    private var tabName1: TextView? = null
    private var tabName2: TextView? = null
    /**
     * Strings in yyyy-MM-dd HH:mm form, built from the three wheel values; they stay null until a
     * tab switch or a confirm fills them.
     */
    private var timeStart: String? = null
    private var timeEnd: String? = null
    /**
     * Selected day as yyyy-MM-dd, and hour and minute as two digits such as "07". These are the
     * stored values, not the labels the wheels show.
     */
    private val time1 = MutableLiveData<String>()
    private val time2 = MutableLiveData<String>()
    private val time3 = MutableLiveData<String>()
    /**
     * Stored values for each wheel; the matching *Value lists hold the shown labels at the same
     * positions, so one wheel position indexes both lists.
     */
    private val dData = arrayListOf<String>()
    private val hData = arrayListOf<String>()
    private val mData = arrayListOf<String>()

    private val dDataValue = arrayListOf<String>()
    private val hDataValue = arrayListOf<String>()
    private val mDataValue = arrayListOf<String>()

    private var defTime: Long = 0

    override fun getImplLayoutId(): Int {
        return R.layout.main_set_auto_time_layout
    }

    override fun onCreate() {
        val curTime = System.currentTimeMillis()
        // One pass fills all three wheels: the first 8 indices give today plus seven days, the
        // first 24 give hours, and all 60 give minutes. For example, index 7 is stored as "07" in
        // both hour and minute lists and shown as "7点" and "7分".
        for (index in 0..59) {
            if (index < 8) {
                // Days are stepped forward from now in whole 24-hour periods.
                val d = curTime + (1000L * 60 * 60 * 24 * index)
                val s1 = DateUtils.dateString(d, "yyyy-MM-dd")
                dData.add(s1)
                dDataValue.add(s1 + "    周" + (DateUtils.getWeek(d)))
                if (index == 0) {
                    time1.postValue(s1)
                }
            }
            if (index < 24) {
                if (index < 10) {
                    hData.add("0$index")
                    if (index == 0) {
                        time2.postValue("0$index")
                    }
                } else {
                    hData.add("$index")
                }
                hDataValue.add("${index}点")
            }
            if (index < 10) {
                mData.add("0$index")
                if (index == 0) {
                    time3.postValue("0$index")
                }
            } else {
                mData.add("$index")
            }
            mDataValue.add("$index" + "分")
        }
        // The wheels open at the model's saved start when there is one; otherwise they open at the
        // current time plus 100 * 60 milliseconds.
        val s = mViewModel.timeStart.value
        if (s.isNullOrBlank()) {
            defTime = curTime + 100 * 60;
        } else {
            defTime = DateUtils.dateStringToMillis(s, "yyyy-MM-dd HH:mm")
        }
        initDate(Date(defTime))
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        tabName1 = findViewById(R.id.tabName1)
        tabName2 = findViewById(R.id.tabName2)
        tabName1?.setOnClickListener {
            changeTab(0)
        }
        tabName2?.setOnClickListener {
            changeTab(1)
        }
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            if (tabSelectIndex == 1) {
                timeEnd = "${time1.value} ${time2.value}:${time3.value}"
                // The end is read from the wheels. Both strings go to the model only when
                // DateUtils.toCompareTime accepts the start as earlier than the end, as the toast
                // text states.
                if (DateUtils.toCompareTime(timeStart.orEmpty(), timeEnd.orEmpty(), "yyyy-MM-dd HH:mm")) {
                    mViewModel.timeStart.postValue(timeStart)
                    mViewModel.timeEnd.postValue(timeEnd)
                    dismiss()
                } else {
                    context.toast("开始时间不能大于等于结束时间")
                }
            } else {
                val start = "${time1.value} ${time2.value}:${time3.value}"
                // The start must pass the same comparison against the current minute. On success
                // it is kept, and the dialog moves to the end tab instead of closing.
                if (DateUtils.toCompareTime(
                        DateUtils.getCurData("yyyy-MM-dd HH:mm"),
                        start,
                        "yyyy-MM-dd HH:mm"
                    )
                ) {
                    timeStart = start
                    tabName1?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                    tabName1?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tabName2?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    tabName2?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.main_tab_indicator
                    )
                    changeTab(1)
                } else {
                    context.toast("开始时间不能早于当前时间")
                }
            }
        }
    }


    /**
     * Stores the wheel values in the field of the tab being left, then restores the wheels from
     * the other tab's field. Going to the start tab with no start set yet reuses the current wheel
     * values.
     */
    private fun changeTab(type: Int) {
        tabSelectIndex = type
        if (type == 0) {
            timeEnd = "${time1.value} ${time2.value}:${time3.value}"
            tabName2?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tabName2?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tabName1?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tabName1?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.main_tab_indicator
            )
            if (timeStart.isNullOrBlank()) {
                timeStart = "${time1.value} ${time2.value}:${time3.value}"
            }
            initDate(Date(DateUtils.dateStringToMillis(timeStart!!, "yyyy-MM-dd HH:mm")))
        } else {
            timeStart = "${time1.value} ${time2.value}:${time3.value}"
            tabName1?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tabName1?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tabName2?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tabName2?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                R.drawable.main_tab_indicator
            )
            // No valid end time yet: default it to one hour after the start hour
            if (timeEnd.isNullOrBlank() || !DateUtils.toCompareTime(
                    timeStart.orEmpty(),
                    timeEnd.orEmpty(),
                    "yyyy-MM-dd HH:mm"
                )
            ) {
                // Example: a start hour of "09" gives index 9, so the hour wheel moves to "10". At
                // "23" the index is already the last one, so the hour is kept. The day and minute
                // are not changed.
                val index = hData.indexOf("${time2.value}")
                if (index < hData.size - 1) {
                    time2.value = hData[index + 1]
                }
                timeEnd = "${time1.value} ${time2.value}:${time3.value}"
            }
            initDate(Date(DateUtils.dateStringToMillis(timeEnd!!, "yyyy-MM-dd HH:mm")))
        }
    }

    private fun initDate(date: Date) {
        // The day, hour and minute wheels are all positioned from the argument.
        val d = "${DateUtils.dateString(date.time, "yyyy-MM-dd")}    周${DateUtils.getWeek(date.time)}"
        // Date.hours and Date.minutes are not zero-padded, which matches the labels: 9:05 gives
        // "9点" and "5分".
        val h = "${date.hours}点"
        val m = "${date.minutes}分"
        initRecyclerView(time1, R.id.mRecyclerView1, dData, dDataValue, d)
        initRecyclerView(time2, R.id.mRecyclerView2, hData, hDataValue, h)
        initRecyclerView(time3, R.id.mRecyclerView3, mData, mDataValue, m)
    }

    /**
     * Loads the labels from value, maps each selection back to the stored value in name at the
     * same position, and selects the label equal to index.
     */
    private fun initRecyclerView(
        time: MutableLiveData<String>,
        i: Int,
        name: ArrayList<String>,
        value: ArrayList<String>,
        index: String
    ) {
        val picker = findViewById<WheelPicker>(i)
        picker.apply {
            setData(value)
            setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
                override fun onWheelScrolled(offset: Int) {}
                override fun onWheelSelected(position: Int) {
                    time.value = name[position]
                }
                override fun onWheelScrollStateChanged(state: Int) {}
            })
            val indexOf = value.indexOf(index)
            // When the label is absent, for example a day outside the eight listed, the wheel and
            // its LiveData keep their previous state.
            if (indexOf >= 0) {
                setSelectedItemPosition(indexOf)
                time.postValue(name[indexOf])
            }
        }
    }

}
