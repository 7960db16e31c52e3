/*
 * Bottom popup showing a horizontal row of preset text colors; tapping a swatch passes its hex
 * string to onSelect and closes the popup. onCreate builds the list and binds it with a
 * BaseQuickAdapter that tints each swatch. It also wires the close icon to a
 * ColorPopupClickListener. The companion onCloseClick only dismisses, while onColorClick reports
 * the color before dismissing.
 */
package com.cydario.commonlib.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.databinding.WatermarkCameraSelectColorLayoutBinding

/**
 * 选择字体颜色
 */
@SuppressLint("ViewConstructor")
class SelectColorPopup(context: Context, val onSelect: (String) -> Unit) :
    BottomPopupView(context) {

    private lateinit var vb: WatermarkCameraSelectColorLayoutBinding
    override fun addInnerContent() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.watermark_camera_select_color_layout, bottomPopupContainer, false)
        bottomPopupContainer.addView(view)
        val binding = WatermarkCameraSelectColorLayoutBinding.bind(view)
        vb = binding
    }

    override fun onCreate() {
        super.onCreate()
        // Eight #RRGGBB strings. Each is parsed for display and also passed verbatim to onSelect,
        // so entries must be in a format Color.parseColor accepts or binding throws
        // IllegalArgumentException.
        val list = mutableListOf(
            "#FFFFFF",
            "#000000",
            "#E65E58",
            "#EDA150",
            "#57BE6A",
            "#4FABF8",
            "#6467E8",
            "#7F7F7F",
        )
        vb.mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.watermark_item_color, list) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val colorView = holder.getView<View>(R.id.colorView)
                colorView.apply {
                    // Only a GradientDrawable background is tinted; any other background is left
                    // as is and the swatch stays clickable.
                    if (this.background is GradientDrawable) {
                        val drawable = this.background as GradientDrawable
                        drawable.setColor(Color.parseColor(item))
                        this.background = drawable
                    }

                }

                // The listener is set on every bind, so a recycled view reports the item it
                // currently shows.
                colorView.setOnClickListener { onColorClick(this@SelectColorPopup, item, it) }
            }
        }
        vb.mRecyclerView.adapter = adapter

        vb.ivClose.setOnClickListener(ColorPopupClickListener(this, 0))


    }


    companion object {


        /**
         * 关闭
         */
        @JvmStatic
        fun onCloseClick(popup: SelectColorPopup, view: View) {
            popup.dismiss()
        }

        private fun onColorClick(
            popup: SelectColorPopup,
            item: String,
            view: View
        ) {
            popup.onSelect(item)
            // 销毁Popup
            popup.dismiss()
        }
    }


}
