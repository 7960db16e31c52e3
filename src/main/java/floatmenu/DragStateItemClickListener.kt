package floatmenu

import android.view.View

/** Tap on the long-press menu's entry at index. */
fun interface DragStateItemClickListener {
    fun onClick(view: View, index: Int)
}
