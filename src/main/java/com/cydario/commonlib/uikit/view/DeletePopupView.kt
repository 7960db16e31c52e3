/*
 * An attached popup with a single delete label that reports its outcome through `back`. A tap on
 * delete reports true and then dismisses. Every dismissal goes through `onDismiss`, which reports
 * false, so callers can receive true followed by false.
 */
package com.cydario.commonlib.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener

/**
 *   描述　: 仅删除
 */
@SuppressLint("ViewConstructor")
class DeletePopupView(context: Context, val back:(flag:Boolean)->Unit) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_delete_layout

    override fun onCreate() {
        super.onCreate()
        val deleteCb = findViewById<TextView>(R.id.tvDelete)
        deleteCb.setOnClickDelayedListener {
            back(true)
            dismiss()
        }
    }

    /**
     * `back(false)` runs before the superclass dismissal logic on every close, whether a delete
     * was tapped or not.
     */
    override fun onDismiss() {
        back(false)
        super.onDismiss()
    }
}
