/*
 * Bottom popup with two wheel pickers that choose a lower and an upper number and return them as
 * "lower-upper" through callBack. Each picker writes its pick into counts, and the OK button
 * checks the pair before invoking the callback.
 */
package com.cydario.main.ui.activity.team

import android.content.Context
import android.widget.TextView
import com.itheima.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R.id
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R

class SetDigitalDialog(context: Context,val callBack:(String)->Unit) : BottomPopupView(context) {

    /**
     * Current picks for the first and second wheel; the defaults match position 2 of each list,
     * which both wheels select on open.
     */
    private val counts = arrayListOf("7","8")

    private val listData1 = arrayListOf<String>()
    private val listData2 = arrayListOf<String>()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_digital_layout
    }

    private fun initRecyclerView(type:Int, layoutId:Int){
        val picker = findViewById<WheelPicker>(layoutId)!!
        // Type 1 shows 6..10 and type 0 shows 5..9, and type is also the wheel's slot in counts.
        picker.data = if(type==1) listData2 else listData1
        picker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrollStateChanged(state: Int) {
            }

            override fun onWheelScrolled(offset: Int) {
            }

            override fun onWheelSelected(position: Int) {
                counts[type] = picker.data[position].toString()
            }
        })
        picker.selectedItemPosition = 2
    }

    override fun onCreate() {
        for(i in 5..9){
            listData1.add(i.toString())
            listData2.add((i+1).toString())
        }
        initRecyclerView(0,R.id.mRecyclerView1)
        initRecyclerView(1,R.id.mRecyclerView2)
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
            val count = counts[0].toInt()
            val count2 = counts[1].toInt()
            // An equal pair is accepted; e.g. 7 and 8 gives "7-8", while 9 and 6 is rejected with
            // a toast.
            if(count2<count){
                context.toast("前面的数应当小于等于后面的数")
                return@setOnClickListener
            }
            callBack.invoke("$count-$count2")
            dismiss()
        }
    }
}
