/*
 * Linear layout manager whose smooth scrolls run at a speed set here. Each call builds a fresh
 * LinearSmoothScroller aimed at the target position and starts it.
 */
package com.cydario.me.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLinearLayoutManager : LinearLayoutManager {

    constructor(
        context: Context,
    ) : super(context)


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: RecyclerView.State?,
        position: Int
    ) {
        var linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The value is milliseconds per pixel, and dividing by density keeps it at 30 ms
                // per dp; for example, density 3 gives 10 ms per pixel. Missing metrics fall back
                // to density 1.
                return 30f / (displayMetrics?.density ?: 1f)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
