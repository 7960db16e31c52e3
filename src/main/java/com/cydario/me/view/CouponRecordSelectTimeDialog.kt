/*
 * Bottom popup that lets the user pick either a whole month or a start-to-end date range and
 * returns the choice as a formatted string through callBack. The year, month and day wheels write
 * into startTime or endTime, chosen by selectType (0 edits the start, 1 the end), and updateTime
 * copies the edited date into its label. Picking a month rebuilds the day wheel to that month's
 * length via getLastDayOfMonth. On the range tab, confirming takes two presses: the first fixes
 * the start and moves to the end, and the second checks the order and a one-year span before
 * calling back and dismissing.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.utils.DateUtils
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.me.R
import java.util.Calendar

/**
 * 优惠券记录选择时间
 */
class CouponRecordSelectTimeDialog  constructor(context: Context,val callBack: (type: Int, Time: String) -> Unit) : BottomPopupView(context) {

    /**
     * Only the day wheel is kept as a field, because both initLayout and the month listener
     * replace its data; the year and month wheels are looked up by id in initRecyclerView.
     */
    private val mRecyclerView3 by lazy { findViewById<WheelPicker>(R.id.mRecyclerView3) }
    private val mTabLayout by lazy { findViewById<TabLayout>(R.id.mTabLayout) }
    private val tvStartTime by lazy { findViewById<TextView>(R.id.tvStartTime) }
    private val tvEndTime by lazy { findViewById<TextView>(R.id.tvEndTime) }
    private val tvTip by lazy { findViewById<TextView>(R.id.tvTip) }
    /**
     * Which date the wheels edit: 0 writes startTime and 1 writes endTime. Tab changes and the
     * start button reset it to 0, while the end button and the first range confirm set it to 1.
     */
    private var selectType = 0

    /**
     * Each date is held as [year, month 1 to 12, day of month], and onCreate overwrites both
     * arrays with today's date before any wheel can change them.
     */
    private var startTime:Array<Int> = arrayOf(2026,1,1)
    private var endTime:Array<Int> = arrayOf(2026,1,1)
    /**
     * Labels currently on the day wheel, replaced whenever initLayout or a month pick rebuilds it.
     */
    private var listDataDats:ArrayList<String> = arrayListOf()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_select_time_layout
    }

    /**
     * 获取指定月份的最后1天
     */
    fun getLastDayOfMonth(year: Int, month: Int): Int {
        val c = Calendar.getInstance()
        // Calendar months are zero-based, so month is shifted down by one, and starting on day 1
        // keeps the next add from spilling past a short month.
        c.set(year, month - 1, 1)
        c.add(Calendar.MONTH, 1)
        // One month forward and then one day back lands on the last day of the requested month;
        // for February of a leap year, March 1 minus one day gives 29.
        c.add(Calendar.DAY_OF_MONTH, -1)
        return c[Calendar.DAY_OF_MONTH]
    }


    override fun onCreate() {

        // Holds the start and end buttons and is shown, together with the day wheel, only on the
        // range tab.
        val llTimeLayout = findViewById<LinearLayout>(R.id.llTimeLayout)
        // Tab position 0 picks a whole month and position 1 a date range, and this position is
        // passed to callBack as its type.
        val listDatas = arrayListOf("选择月份", "选择时间段")
        listDatas.forEach {
            var tab = mTabLayout.newTab()
            tab.text = it
            mTabLayout.addTab(tab)
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0. Either tab switches editing back to the
                // start date and rebuilds all wheels, but startTime and endTime themselves are not
                // reset here.
                val position = tab?.position ?: 0
                mRecyclerView3.setKtxVisible(position == 1)
                llTimeLayout.setKtxVisible(position == 1)
                selectType = 0
                initLayout()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })


        // Both dates start at today, and the +1 turns Calendar.MONTH's zero-based value into 1 to
        // 12.
        var calendar = Calendar.getInstance()
        startTime[0] = calendar.get(Calendar.YEAR)
        endTime[0] = calendar.get(Calendar.YEAR)

        startTime[1] = calendar.get(Calendar.MONTH) + 1
        endTime[1] = calendar.get(Calendar.MONTH) + 1

        startTime[2] = calendar.get(Calendar.DAY_OF_MONTH)
        endTime[2] = calendar.get(Calendar.DAY_OF_MONTH)

        tvStartTime.doClick {
            // updateTime runs before selectType changes, so it refreshes the label of the date
            // being left.
            updateTime()
            tvStartTime.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tvEndTime.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tvStartTime.setBackgroundResource(R.drawable.shape_select_time_btn)
            tvEndTime.setBackgroundResource(R.drawable.me_grad_bg_drawable_12)
            selectType = 0
            initLayout()
        }

        tvEndTime.doClick {
            updateTime()
            tvStartTime.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tvEndTime.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tvEndTime.setBackgroundResource(R.drawable.shape_select_time_btn)
            tvStartTime.setBackgroundResource(R.drawable.me_grad_bg_drawable_12)
            selectType = 1
            initLayout()
        }

        initLayout()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // Confirm builds either a month range or an explicit range, depending on the selected tab.
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // 检测合法性
            val buffer = StringBuffer("${startTime[0]}年")

            if (mTabLayout.selectedTabPosition == 1) {

                val startMonth = startTime[1]
                if (startMonth < 10) {
                    buffer.append("0${startMonth}月")
                } else {
                    buffer.append("${startMonth}月")
                }

                val startDay = startTime[2]
                if (startDay < 10) {
                    buffer.append("0${startDay}日")
                } else {
                    buffer.append("${startDay}日")
                }
                // The first confirm on the range tab only fixes the start label and switches
                // editing to the end date. The callback fires on a later confirm made while the
                // end date is being edited.
                if (selectType != 1) {
                    selectType = 1
                    tvStartTime.text = buffer.toString()
                    tvStartTime.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                    tvEndTime.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    tvEndTime.setBackgroundResource(R.drawable.shape_select_time_btn)
                    tvStartTime.setBackgroundResource(R.drawable.me_grad_bg_drawable_12)
                    initLayout()
                    return@setOnClickListener
                }

                buffer.append("-${endTime[0]}年")

                val endMonth = endTime[1]
                if (endMonth < 10) {
                    buffer.append("0${endMonth}月")
                } else {
                    buffer.append("${endMonth}月")
                }

                val endDay = endTime[2]
                if (endDay < 10) {
                    buffer.append("0${endDay}日")
                } else {
                    buffer.append("${endDay}日")
                }

                // The labels contain no '-', so splitting yields exactly the start and end parts.
                val strArray = buffer.toString().split("-")
                // When DateUtils.toCompareTime returns false for the two labels under this
                // pattern, a tip is shown and the confirm stops.
                if (!DateUtils.toCompareTime(strArray[0], strArray[1], "yyyy年MM月dd日")) {
                    tvTip.visible()
                    tvTip.text = "结束日期需晚于开始日期"
                    updateTime()
                    return@setOnClickListener
                }

                // One-year limit: the years may differ by at most one, and then the end may not
                // pass the start's month and day. For a start of Y-03-15, an end of (Y+1)-03-15
                // passes, but (Y+1)-03-16 or (Y+1)-04-01 is rejected.
                if (startTime[0] != endTime[0]) {
                    val startYear = startTime[0] + 1
                    if (startYear == endTime[0]) {
                        if (startTime[1] < endTime[1]) {
                            tvTip.visible()
                            tvTip.text = "仅支持选择时间跨度为一年的记录"
                            updateTime()
                            return@setOnClickListener
                        }

                        if (startTime[1] == endTime[1]){
                            if (startTime[2] < endTime[2]){
                                tvTip.visible()
                                tvTip.text = "仅支持选择时间跨度为一年的记录"
                                updateTime()
                                return@setOnClickListener
                            }
                        }

                    } else {
                        // Any other year gap is rejected.
                        tvTip.visible()
                        tvTip.text = "仅支持选择时间跨度为一年的记录"
                        updateTime()
                        return@setOnClickListener
                    }
                }

            } else {
                // Month tab: the range runs from the 1st of the chosen month to the 1st of the
                // following month, using startTime only.
                val month = startTime[1]
                if (month < 10) {
                    buffer.append("0${month}月")
                } else {
                    buffer.append("${month}月")
                }
                buffer.append("01日")

                // December rolls over: month 12 of year Y gives year Y+1 and month 12 % 12 + 1 =
                // 1, so the end is Y+1年01月01日. Month 5 gives 6 in the same year.
                val nextYear = if (startTime[1] == 12) startTime[0] + 1 else startTime[0]
                buffer.append("-${nextYear}年")
                val nextMonth = startTime[1] % 12 + 1
                if (nextMonth < 10) {
                    buffer.append("0${nextMonth}月")
                } else {
                    buffer.append("${nextMonth}月")
                }
                buffer.append("01日")
            }
            // The type passed back is the tab position, 0 for month and 1 for range.
            callBack.invoke(mTabLayout.selectedTabPosition, buffer.toString())
            dismiss()
        }
    }

    /**
     * Rebuilds the day wheel with 31 labels, then the year and month wheels, reattaches the day
     * listener and selects today's day. It runs on creation, on every tab change and when
     * switching between the start and end dates.
     */
    private fun initLayout(){
        val listDays = arrayListOf<String>()
        for (index in 1..31) {
            if (index < 10) {
                listDays.add("0${index}日")
            } else {
                listDays.add("${index}日")
            }
        }
        listDataDats = listDays
        mRecyclerView3.setData(listDataDats)

        val listYears = arrayListOf<String>()
        // 起始年
        val years1 = 2021
        val years2 = Calendar.getInstance().get(Calendar.YEAR)
        for (i in years1..years2){
            listYears.add("${i}年")
        }
        // Type 0 marks the year wheel and type 1 the month wheel in initRecyclerView.
        initRecyclerView(0, R.id.mRecyclerView1, listYears)


        val listDatas2 = arrayListOf<String>()
        for (index in 1..12) {
            if (index < 10) {
                listDatas2.add("0${index}月")
            } else {
                listDatas2.add("${index}月")
            }
        }
        initRecyclerView(1, R.id.mRecyclerView2, listDatas2)

        mRecyclerView3.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrollStateChanged(state: Int) {}
            override fun onWheelScrolled(offset: Int) {}
            // Index i stands for day i+1. It is written to the date that selectType points at, and
            // that date's label is refreshed.
            override fun onWheelSelected(position: Int) {
                tvTip.gone()
                if (selectType == 1) {
                    endTime[2] = position + 1
                } else {
                    startTime[2] = position + 1
                }
                updateTime()

            }
        })
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Day 1 is index 0, so today's day is shifted down by one.
        mRecyclerView3.setSelectedItemPosition(day - 1)
    }

    /**
     * Fills one wheel and installs its listener. The type 0 wheel reads the year from its label,
     * and the type 1 wheel maps index i to month i+1 and rebuilds the day wheel.
     */
    private fun initRecyclerView(type: Int, viewId: Int, listData: List<String>) {
        val mRecyclerView = findViewById<WheelPicker>(viewId)
        mRecyclerView.setData(listData)
        mRecyclerView.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrollStateChanged(state: Int) {}
            override fun onWheelScrolled(offset: Int) {}
            override fun onWheelSelected(position: Int) {

                tvTip.gone()
                if (type == 0) {
                    if (selectType == 1) {
                        // The year is parsed from the label by stripping 年, because the list
                        // starts at a fixed year rather than at index 0.
                        endTime[0] = listData[position].removeSuffix("年").toInt()
                    } else {
                        startTime[0] = listData[position].removeSuffix("年").toInt()
                    }

                } else {
                    if (selectType == 1) {
                        endTime[1] = position + 1
                    } else {
                        startTime[1] = position + 1
                    }

                    val list = arrayListOf<String>()
                    // The day wheel is rebuilt with the length returned by getLastDayOfMonth for
                    // the year and month of the date being edited.
                    val week = if (selectType == 1) getLastDayOfMonth(endTime[0], endTime[1]) else getLastDayOfMonth(startTime[0], startTime[1])

                    for (index in 1..week) {
                        if (index < 10) {
                            list.add("0${index}日")
                        } else {
                            list.add("${index}日")
                        }
                    }

                    // Keeps the stored day inside the new month; for example, day 31 becomes 30
                    // after switching to a 30-day month.
                    if (selectType == 1) endTime[2] = endTime[2].coerceAtMost(week) else startTime[2] = startTime[2].coerceAtMost(week)
                    listDataDats = list
                    mRecyclerView3.setData(listDataDats)

                }
                // The start and end labels are refreshed only while the range tab is selected.
                if (mTabLayout.selectedTabPosition == 1) {
                    updateTime()
                }

            }
        })
        // The year wheel starts on its last entry, the current year, and the month wheel on the
        // current zero-based month, which equals its index.
        if (type == 0) {
            mRecyclerView.setSelectedItemPosition(listData.size - 1)
        }else{
            mRecyclerView.setSelectedItemPosition(Calendar.getInstance().get(Calendar.MONTH))
        }
    }

    /**
     * Formats the date chosen by selectType as yyyy年MM月dd日, zero-padding months and days below 10,
     * and writes it into that date's own label. The other label is left as it is.
     */
    private fun updateTime() {
        if (selectType == 1) {
            val bufferEndTime = StringBuffer("${endTime[0]}年")

            val endMonth = endTime[1]
            if (endMonth < 10) {
                bufferEndTime.append("0${endMonth}月")
            } else {
                bufferEndTime.append("${endMonth}月")
            }

            val endDay = endTime[2]
            if (endDay < 10) {
                bufferEndTime.append("0${endDay}日")
            } else {
                bufferEndTime.append("${endDay}日")
            }
            tvEndTime.text = bufferEndTime.toString()
        } else {
            val bufferStartTime = StringBuffer("${startTime[0]}年")
            val startMonth = startTime[1]
            if (startMonth < 10) {
                bufferStartTime.append("0${startMonth}月")
            } else {
                bufferStartTime.append("${startMonth}月")
            }

            val startDay = startTime[2]
            if (startDay < 10) {
                bufferStartTime.append("0${startDay}日")
            } else {
                bufferStartTime.append("${startDay}日")
            }
            tvStartTime.text = bufferStartTime.toString()
        }
    }
}
