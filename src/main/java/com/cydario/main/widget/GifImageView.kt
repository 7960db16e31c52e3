/*
 * Image view that clips its content to a rounded rectangle with corner radius dip2px(10). onLayout
 * caches the view size, and onDraw uses it to build the clip path before the image is drawn.
 */
package com.cydario.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.loader.load

class GifImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var width: Float = 0.toFloat()
    private var height: Float = 0.toFloat();

    private val r by lazy { dip2px(10) }

    /**
     * Defaults to the error drawable, which loadAsUrl falls back to for a null or empty Uri.
     */
    fun loadAsResource(resId: Int = R.drawable.nim_image_error) {
        setImageResource(resId)
    }

    fun loadAsUrl(url: Uri?) {
        if (url == null || TextUtils.isEmpty(url.toString())) {
            loadAsResource()
            return
        } else {

            load(url, R.drawable.nim_image_default)
        }
    }


    override fun onDraw(canvas: Canvas) {

        val path: Path = Path()
        try {
            // Clips only once the size exceeds the radius; before the first layout both are 0, so
            // the image draws unclipped. Each corner is a quadratic curve whose control point is
            // the corner itself. For example, at 200x100 with r=30, the top edge runs from x=30 to
            // x=170 and then bends down to (200,30). A failing clip is ignored and the image still
            // draws.
            if (width >= r && height > r) {
                //画四个圆角，为了方便，下面分别表示为Alpha  Belt Cake Delta
                path.moveTo(r.toFloat(), 0f)  //从Alpha 顶部开始顺时针移动，先把路径移到此处

                path.lineTo(width - r, 0f) //从Alpha 顶部顺时针向Belt移动 .画直线，此处y=0不变，一直延伸到Belt
                path.quadTo(width, 0f, width, r.toFloat())  //从Belt顺时针向Cake移动.画圆角，控制点为右上角

                path.lineTo(width, height - r)  //从Cake顺时针向Delta移动 .画直线，此处x=width不变，一直延伸到Delta
                path.quadTo(width, height, width - r, height)  //从Delta顺时针向Alpha 移动

                path.lineTo(r.toFloat(), height)
                path.quadTo(0f, height, 0f, height - r)
                path.lineTo(0f, r.toFloat())
                path.quadTo(0f, 0f, r.toFloat(), 0f) //终点为Alpha的位置，回到起始点。
                canvas.clipPath(path)
            }
        } catch (e: java.lang.Exception) {

        }
        super.onDraw(canvas);
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }

}
