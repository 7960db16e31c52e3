package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.date.DatePickerView

/**
 *@Description 单选滚轮选择框
 */
class SheetDialog2(
    context: Context,
    val list: List<String>,
    val callBack: BaseCallBack?,
    val title: String? = null,
    val selectIndex: Int? = null
) : BottomPopupView(context) {
    private var selectItem: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_sheet_layout2
    }

    override fun onCreate() {
        super.onCreate()
        // An empty list dismisses at once, before the picker gets any data.
        if (list.isEmpty()) {
            dismiss()
            return
        }
        val pickerView = findViewById<DatePickerView>(R.id.pickerView)
        if (!title.isNullOrBlank()) {
            val descView = findViewById<TextView>(R.id.tvTitle)
            descView.text = title
            descView.visible()
        }
        pickerView.setData(list)
        // Read before setSelected, which rotates the list in place in loop mode.
        selectItem = list[0]
        pickerView.setSelected(0)
        pickerView.setOnSelectListener { text ->
            selectItem = text
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { this.dismiss() }
        findViewById<TextView>(R.id.tvOK).setOnClickListener {
            // OK reports and dismisses only once a value is selected (initially the first item); the
            // callback gets the item text, not its index.
            if (selectItem != null) {
                callBack?.callBack(selectItem!!)
                dismiss()
            }
        }
    }

}
