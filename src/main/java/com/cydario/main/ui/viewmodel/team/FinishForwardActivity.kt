/*
 * Closes ForwardActivity through KtxManager, then finishes the calling activity; mContext must be
 * an AppCompatActivity, or the cast throws.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.ui.activity.friend.ForwardActivity

internal fun finishForwardActivity(mContext: Context) {
    KtxManager.finishActivity(ForwardActivity::class.java)
    (mContext as AppCompatActivity).finish()
}
