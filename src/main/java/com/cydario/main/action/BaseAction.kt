/*
 * Base for input-panel actions. Each action provides an icon, a title, an index and a click
 * handler, and result handling does nothing by default.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.cydario.main.model.Container

abstract class BaseAction(val iconResId: Int, val titleId: Int) {

    abstract fun getIndex(): Int

    abstract fun onClick(context: Context, container: Container)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
