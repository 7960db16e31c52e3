/*
 * Supplies label text for LineServiceModel items from their mark.
 */
package com.cydario.main.model

import android.widget.TextView
import com.velretia.socket.uikit.attachment.LineServiceModel
import com.cydario.commonlib.widget.label.LabelTextProvider

class ServiceProvider : LabelTextProvider<LineServiceModel> {
    override fun getLabelText(label: TextView?, position: Int, data: LineServiceModel?): CharSequence {
        // Null data or a null mark yields empty text.
        return data?.mark ?: ""
    }
}
