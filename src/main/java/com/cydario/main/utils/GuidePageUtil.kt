/*
 * Builds and shows a sequence of highlight guide pages over an activity or fragment, with one page
 * per GuidePageVo. Each startGuidePage overload fills a GuideBuilder with the host, a label built
 * from the index and a user id, the decor view and the pages from addPage, then calls show. Any
 * exception is swallowed. bindPageButtons sets tvGoto to open MainActivity and post a bus event,
 * and sets tvNext, on the last page only, to end the guide through the controller and callback.
 */
package com.cydario.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.app.hubert.guide.model.HighLight
import com.velretia.socket.xmpp.ConfigOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.main.R
import com.cydario.main.model.GuidePageVo
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.trends.TrendsBannerClickListener
import s.GuideBuilder
import com.app.hubert.guide.core.Controller as GuideController
import com.app.hubert.guide.listener.OnGuideChangedListener as GuidePageCallback
import app.guide.GuideState
import app.guide.HighlightTarget
import java.io.Serializable

// Wires the buttons of an inflated guide page; invoked through the page's inflate listener.
internal fun bindPageButtons(
    isLast: Boolean,
    context: Context,
    callBack: GuidePageCallback?,
    view: View,
    controller: GuideController?
) {
    view.findViewById<View>(R.id.tvGoto).setOnClickDelayedListener {
        // With a null controller this step is skipped, and MainActivity still starts.
        controller?.a()
        // The list holds one pair, so only the Int branch runs and pageIndex 0 is added as an Int
        // extra.
        val params = arrayListOf<Pair<String, Any?>>("pageIndex" to 0)
        val intent = Intent(context, MainActivity::class.java)
        for (pair in params) {
            val first = pair.first
            // Each value type goes to its matching putExtra overload. Arrays and ArrayLists are
            // cast to Serializable and Intent to Parcelable. Null or any other type falls to else
            // and is dropped silently.
            when (val second = pair.second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Serializable -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        context.startActivity(intent)
        // The posted payload is a fresh Object carrying no data, so subscribers react only to the
        // event key.
        LiveEventBus.get<Any>("GOTO_NEW_GUIDE_EVENT").post(Object())
    }
    // Only the final page gets a tvNext handler here; earlier pages leave tvNext as it is.
    if (isLast) {
        view.findViewById<View>(R.id.tvNext).setOnClickDelayedListener {
            controller?.a()
            // onRemoved receives the same controller reference, which may be null.
            callBack?.onRemoved(controller)
        }
    }
}

private fun addPage(
    context: Context,
    vo: GuidePageVo,
    isLast: Boolean,
    callBack: GuidePageCallback? = null
): GuideState {
    val page = GuideState()
    page.items = arrayListOf<HighlightTarget>()
    // The page starts with an empty item list; highlights are added below only when the vo has a
    // view.
    page.enabled = false
    // If vo.view is null, the page shows no highlight, only its layout.
    vo.view?.let {
        val padding = vo.padding
        page.items.add(HighlightTarget().apply {
            targetView = vo.view
            shape = HighLight.Shape.ROUND_RECTANGLE
            radius = 8
            this.padding = padding
        })
    }
    page.total = vo.layoutId
    page.location = intArrayOf(R.id.tvNext, R.id.tvGoto)
    page.currentIndex = BaseR.color.black_tran.getKtxColor()
    // The listener is built from the same isLast, context and callBack that bindPageButtons takes.
    page.listener = TrendsBannerClickListener(isLast, context, callBack)
    return page
}

fun startGuidePage(
    activity: Activity,
    index: Int,
    pageVos: MutableList<GuidePageVo>,
    callBack: GuidePageCallback? = null
) = with(activity) {
    try {
        val builder = GuideBuilder()
        builder.pages = ArrayList()
        builder.activity = this
        // The label is "guide", then the index, then the id. For example, index 1 and user id "7"
        // give "guide17".
        builder.label = "guide$index" + getUserId()
        builder.decorView = this.window?.decorView
        pageVos.forEachIndexed { pageIndex, pageVo ->
            val isLast = pageIndex == pageVos.size - 1
            val page = addPage(this, pageVo, isLast, callBack)
            builder.pages.add(page)
        }
        builder.show()
    } catch (e: Exception) {
    }
}

fun startGuidePage(
    fragment: Fragment,
    index: Int,
    pageVos: MutableList<GuidePageVo>,
    callBack: GuidePageCallback? = null
) = with(fragment) {
    try {
        val builder = GuideBuilder()
        builder.pages = ArrayList()
        builder.fragment = this
        // activity is null while the fragment is detached, which also makes decorView below null.
        builder.activity = this.activity
        // Unlike the activity overload, this label uses ConfigOptions.loginId rather than
        // getUserId().
        builder.label = "guide$index" + ConfigOptions.loginId
        builder.decorView = this.activity?.window?.decorView
        pageVos.forEachIndexed { pageIndex, pageVo ->
            val isLast = pageIndex == pageVos.size - 1
            // requireContext throws when the fragment has no context; the catch below absorbs
            // this, so no guide is shown.
            val page = addPage(requireContext(), pageVo, isLast, callBack)
            builder.pages.add(page)
        }
        builder.show()
    } catch (e: Exception) {
    }
}
