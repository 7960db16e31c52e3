package s

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.guide.GuideState
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.cydario.main.R
import com.cydario.main.utils.bindPageButtons

/**
 * The new-user guide that GuidePageUtil builds: its pages are shown one after another over the
 * window (each page's layout on a shaded layer), once per label. A page's listener holds the
 * page's own data: whether it is the last page, the context and the caller's callback.
 */
class GuideBuilder {
    var pages: ArrayList<GuideState> = ArrayList()
    var activity: Activity? = null
    var fragment: Fragment? = null
    var label: String = ""
    var decorView: View? = null

    fun show() {
        val context = activity ?: return
        val prefs = context.getSharedPreferences("guide_label", Context.MODE_PRIVATE)
        if (prefs.getBoolean(label, false)) return
        prefs.edit().putBoolean(label, true).apply()
        showPage(0)
    }

    private fun showPage(index: Int) {
        val parent = decorView as? ViewGroup ?: return
        val page = pages.getOrNull(index) ?: return
        val holder = page.listener
        val callBack = holder?.activity as? OnGuideChangedListener
        val layer = FrameLayout(parent.context)
        layer.setBackgroundColor(page.currentIndex)
        layer.isClickable = true
        val view = LayoutInflater.from(parent.context).inflate(page.total, layer, true)
        val controller = Controller(parent, layer, null)
        parent.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        callBack?.onShowed(controller)
        val isLast = index == pages.size - 1
        if (!isLast) {
            view.findViewById<View>(R.id.tvNext)?.setOnClickListener {
                controller.a()
                showPage(index + 1)
            }
        }
        bindPageButtons(isLast, holder?.trends as? Context ?: parent.context, callBack, view, controller)
    }
}
