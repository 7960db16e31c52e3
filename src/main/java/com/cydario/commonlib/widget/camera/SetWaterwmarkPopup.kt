/*
 * Shows a bottom sheet with two watermark style previews and marks one of them as chosen, based on
 * type. At creation the previews are filled with the current time, date and weekday, plus the
 * weather text. Taps go through WatermarkPopupClickListener objects, each built with this popup
 * and an index. The companion functions take the popup and the tapped view. They close the sheet,
 * change type, redraw the highlight and report it to callBack, or open EditWatermarkActivity with
 * a type extra and then close. type is the shared state that onSelectItem reads.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.startActivity
import android.content.Context
import android.view.View
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.ISelectItemCallBack

/**
 * 水印样式选择
 */
class SetWaterwmarkPopup(
    context: Context,
    var type: Int,
    val address: String,
    val weather: String = "多云 30°C",
    val callBack: ISelectItemCallBack<Int>
) : BottomPopupView(context) {

    /**
     * XPopup inflates this layout into the sheet, and the lazy view fields below look their views
     * up inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_water_mark_layout
    }


    /**
     * Looked up on first access, which here happens in onCreate after the layout is attached;
     * reading it earlier would find no view.
     */
    val itemLayout1 by lazy {
        findViewById<LinearLayout>(R.id.itemLayout1)
    }

    val itemLayout2 by lazy {
        findViewById<LinearLayout>(R.id.itemLayout2)
    }


    val editLayout1 by lazy {
        findViewById<FrameLayout>(R.id.editLayout1)
    }

    val editLayout2 by lazy {
        findViewById<FrameLayout>(R.id.editLayout2)
    }


    val tvName1 by lazy {
        findViewById<TextView>(R.id.tvName1)
    }


    val tvName2 by lazy {
        findViewById<TextView>(R.id.tvName2)
    }

    override fun onCreate() {
        val tvInfo1 = findViewById<TextView>(R.id.tvInfo1)
        val tvInfo2 = findViewById<TextView>(R.id.tvInfo2)
        val tvTime1 = findViewById<TextView>(R.id.tvTime1)
        val tvTime2 = findViewById<TextView>(R.id.tvTime2)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvTimeDate = findViewById<TextView>(R.id.tvTimeDate)
        val tvWeek = findViewById<TextView>(R.id.tvWeek)

        // The pattern has a single space between date and time, so the split below gives two
        // parts: index 0 is the yyyy-MM-dd date and index 1 the HH:mm time.
        val currentData = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        val week = "星期" + DateUtils.getWeek(currentTimeMillis())
        val data = currentData.split(" ")
        tvTime1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        tvTime2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        tvInfo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        tvInfo2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        tvTimeDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)



        tvTime1.text = data[1]
        tvTimeDate.text = data[0]
        tvTime2.text = data[1]
        tvWeek.text = week
        tvInfo1.setLineSpacing(dip2px(4).toFloat(), 1f)
        tvInfo2.setLineSpacing(dip2px(4).toFloat(), 1f)
        // Info text of the first style is fixed place text, then the date and weekday, then a
        // fixed note, separated by newlines.
        tvInfo1.text = "北京市朝阳区\n${data[0]} $week\n备注：自定义文字"
        tvInfo2.text = "北京市朝阳区\n$weather"
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(WatermarkPopupClickListener(this, 0))
        findViewById<FrameLayout>(R.id.editLayout1).setOnClickListener(WatermarkPopupClickListener(this, 3))
        findViewById<FrameLayout>(R.id.editLayout2).setOnClickListener(WatermarkPopupClickListener(this, 4))
        // Applies the starting highlight from the constructor's type before any tap can change it.
        onSelectItem()
        itemLayout1.setOnClickListener(WatermarkPopupClickListener(this, 1))
        itemLayout2.setOnClickListener(WatermarkPopupClickListener(this, 2))

    }

    /**
     * Any type other than 1, including 0, highlights the first item: blue name, bordered
     * background, and its edit button shown while the other one is hidden. Each branch sets both
     * items, so the result does not depend on the previous highlight.
     */
    internal fun onSelectItem() {
        if (type == 1) {
            tvName1.setTextColor(getKtxColor(R.color.color_333333))
            tvName2.setTextColor(getKtxColor(R.color.color_0b74fa))
            itemLayout2.setBackgroundResource(R.drawable.common_theme_boder_drawable_8)
            itemLayout1.setBackgroundResource(0)
            editLayout2.visible()
            editLayout1.gone()

        } else {
            tvName1.setTextColor(getKtxColor(R.color.color_0b74fa))
            tvName2.setTextColor(getKtxColor(R.color.color_333333))
            itemLayout2.setBackgroundResource(0)
            itemLayout1.setBackgroundResource(R.drawable.common_theme_boder_drawable_8)
            editLayout1.visible()
            editLayout2.gone()
        }
    }


    companion object {
        @JvmStatic
        fun dismissPopup(popup: SetWaterwmarkPopup, v: View) {
            popup.dismiss()
        }

        @JvmStatic
        fun selectType0(popup: SetWaterwmarkPopup, v: View) {
            // Sets the field first, so onSelectItem redraws for type 0 and callBack receives the
            // new value 0.
            popup.type = 0
            popup.onSelectItem()
            popup.callBack.onSelectItem(popup.type)
        }

        @JvmStatic
        fun selectType1(popup: SetWaterwmarkPopup, v: View) {
            popup.type = 1
            popup.onSelectItem()
            popup.callBack.onSelectItem(popup.type)
        }

        @JvmStatic
        fun openEditorWithType0(popup: SetWaterwmarkPopup, v: View) {
            // Passes the style as the "type" extra, then closes the sheet; the popup's own type
            // field is not changed here.
            popup.context.startActivity<EditWatermarkActivity>("type" to 0)
            popup.dismiss()
        }

        @JvmStatic
        fun openEditorWithType1(popup: SetWaterwmarkPopup, v: View) {
            popup.context.startActivity<EditWatermarkActivity>("type" to 1)
            popup.dismiss()
        }
    }
}
