/*
 * Configures a toast through chainable setters on a fresh instance, then builds and shows the
 * platform Toast only when showShort or showLong runs.
 */
package com.cydario.commonlib.helper.logger

const val DEFAULT_COLOR = 0x12000000

/**
 * A toast with an optional custom view and position. Showing one cancels the toast shown before
 * it; it is always shown on the main thread.
 */
class ToastUtils private constructor() {
    /**
     * -1 means setGravity is never called on the Toast, so the platform's default position is
     * kept.
     */
    private var gravity = -1
    private var xOffset = 0
    private var yOffset = 0
    private var view: android.view.View? = null

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = apply {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    fun setView(view: android.view.View?) = apply { this.view = view }

    fun showShort(text: CharSequence?) = show(text, android.widget.Toast.LENGTH_SHORT)

    fun showLong(text: CharSequence?) = show(text, android.widget.Toast.LENGTH_LONG)

    @Suppress("DEPRECATION")
    private fun show(text: CharSequence?, duration: Int) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            current?.cancel()
            val context = com.cydario.baselib.BaseApp.appContext
            // A custom view replaces the text entirely, so text is ignored when a view is set.
            val toast = view?.let { custom ->
                android.widget.Toast(context).apply {
                    this.view = custom
                    this.duration = duration
                }
            } ?: android.widget.Toast.makeText(context, text ?: "", duration)
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset)
            current = toast
            toast.show()
        }
    }

    companion object {
        /**
         * Shared by all instances and touched only inside the posted block, so it is only read and
         * written on the main thread.
         */
        private var current: android.widget.Toast? = null

        @JvmStatic
        fun newInstance(): ToastUtils = ToastUtils()
    }
}
