/*
 * Extends SmartRefreshLayout with a fluent setup: build() applies house defaults to the layout and
 * returns a Builder. The Builder's setters forward to the layout and return the Builder for
 * chaining. Call build() first, since any later Builder call overrides those defaults.
 */
package com.cydario.commonlib.tri.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.ref.WeakReference

class ZMSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    fun build(): Builder {
        // By default, pulling moves content at half the finger distance and rebound takes 200 ms.
        // Content is blocked while refreshing but not while loading more, and the footer does not
        // follow content once there is no more data.
        this.setDragRate(0.5f)
        this.setReboundDuration(200)
        this.setDisableContentWhenRefresh(true)
        this.setDisableContentWhenLoading(false)
        this.setEnableFooterFollowWhenNoMoreData(false)
        // get() is called at once, so the Builder holds an ordinary reference to this layout.
        return Builder(WeakReference(this).get())
    }

    /**
     * Each setter does nothing when refreshLayout is null, yet still returns the Builder.
     */
    class Builder(var refreshLayout: ZMSmartRefreshLayout?) {
        fun isLoadMore(): Builder {
            refreshLayout?.setEnableLoadMore(true)
            return this
        }

        fun setDisableContentWhenLoading(disable: Boolean): Builder {
            refreshLayout?.setDisableContentWhenLoading(disable)
            return this
        }

        fun setDisableContentWhenRefresh(disable: Boolean): Builder {
            refreshLayout?.setDisableContentWhenRefresh(disable)
            return this
        }

        fun setDragRate(rate: Float): Builder {
            refreshLayout?.setDragRate(rate)
            return this
        }

        fun setEnableFooterFollowWhenNoMoreData(enabled: Boolean): Builder {
            refreshLayout?.setEnableFooterFollowWhenNoMoreData(enabled)
            return this
        }

        fun setFooterTriggerRate(rate: Float): Builder {
            refreshLayout?.setFooterTriggerRate(rate)
            return this
        }

        fun setHeaderTriggerRate(rate: Float): Builder {
            refreshLayout?.setHeaderTriggerRate(rate)
            return this
        }

        fun setOnRefreshListener(listener: OnRefreshListener): Builder {
            refreshLayout?.setOnRefreshListener(listener)
            return this
        }

        fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener): Builder {
            refreshLayout?.setOnRefreshLoadMoreListener(listener)
            return this
        }

        fun setPrimaryColorsId(@ColorRes vararg primaryColorId: Int): Builder {
            // The vararg array is spread back into the layout's own vararg parameter.
            refreshLayout?.setPrimaryColorsId(*primaryColorId)
            return this
        }

        fun setReboundDuration(duration: Int): Builder {
            refreshLayout?.setReboundDuration(duration)
            return this
        }
    }
}
