package com.cydario.commonlib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the cells of a grid (or the rows of a list): [horizontalSpace] between columns,
 * [verticalSpace] between rows, painted in [color]; with [includeEdge] the outer edges get the same
 * gaps as the inside.
 */
class GridItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    @ColorInt color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color; style = Paint.Style.FILL }

    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount
            outRect.right = (column + 1) * horizontalSpace / spanCount
            if (position < spanCount) outRect.top = verticalSpace
            outRect.bottom = verticalSpace
        } else {
            outRect.left = column * horizontalSpace / spanCount
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
            if (position >= spanCount) outRect.top = verticalSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = lm.getDecoratedLeft(child).toFloat()
            val top = lm.getDecoratedTop(child).toFloat()
            val right = lm.getDecoratedRight(child).toFloat()
            val bottom = lm.getDecoratedBottom(child).toFloat()
            // The four gap strips around the child, between its bounds and its decorated bounds.
            c.drawRect(left, top, right, child.top.toFloat(), paint)
            c.drawRect(left, child.bottom.toFloat(), right, bottom, paint)
            c.drawRect(left, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), right, child.bottom.toFloat(), paint)
        }
    }
}
