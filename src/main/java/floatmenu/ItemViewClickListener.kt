package floatmenu

import android.view.View

/** A menu row's tap: closes the menu and reports the row's index. */
class ItemViewClickListener(private val menu: DragState, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        menu.dismiss()
        menu.onItemClickListener?.onClick(view, index)
    }
}
