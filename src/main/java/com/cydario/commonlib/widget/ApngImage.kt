/*
 * Image view that passes itself to destroy whenever it is detached from its window.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cydario.commonlib.helper.anim.destroy

class ApngImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called after super.onDetachedFromWindow, once detaching has finished.
        destroy(this)
    }
}
