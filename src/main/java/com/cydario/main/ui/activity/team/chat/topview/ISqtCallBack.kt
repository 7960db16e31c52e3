/*
 * Callbacks from a top view: onClick receives the clicked root view, and close is called by the
 * close button.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.view.View

interface ISqtCallBack {

    fun onClick(view: View?)

    fun close()
}
