/*
 * Closes the receiver if it is an AppCompatActivity; otherwise does nothing.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

internal fun Context.finishContextActivity() {
    (this as? AppCompatActivity)?.finish()
}
