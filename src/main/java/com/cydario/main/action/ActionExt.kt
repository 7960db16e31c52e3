package com.cydario.main.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/*
 * Intents the chat input actions start their pickers with: activity [T] with the pairs as extras,
 * for a result under the action's request code, and the typed parcelable a picker answers with.
 */

inline fun <reified T : Activity> Context.intentOf(vararg pairs: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    pairs.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> Unit
        }
    }
    return intent
}

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg pairs: Pair<String, Any?>) =
    startActivityForResult(intentOf<T>(*pairs), requestCode)

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java) else @Suppress("DEPRECATION") getParcelableExtra(key)

/** A local file path (as opposed to a content URI or a remote address). */
val String?.isAbsolutePath: Boolean get() = this?.startsWith("/") == true
