package floatmenu

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * The chat list's long-press menu: a popup that the screen fills (menuItemList, menuLayout) and
 * places at the press point (clickX, clickY) within the screen (screenPoint).
 */
class DragState(activity: Activity) : PopupWindow(activity) {
    val context: Context = activity
    val menuItemList: MutableList<Any> = ArrayList()
    var menuLayout: LinearLayout = LinearLayout(activity)
    val itemWidth: Int = (180 * activity.resources.displayMetrics.density).toInt()
    var menuWidth = 0
    var menuHeight = 0
    var clickX = 0
    var clickY = 0
    var onItemClickListener: DragStateItemClickListener? = null
    val screenPoint: Point = Point(activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)
    val anchorView: View = activity.window.decorView
    val verticalOffset: Int = (10 * activity.resources.displayMetrics.density).toInt()

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }
}
