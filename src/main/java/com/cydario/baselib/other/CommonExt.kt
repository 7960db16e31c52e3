package com.cydario.baselib.other

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.Serializable

/** Runs a click listener's block (ClickDispatcher kind 0). */
fun handleClick(block: (View) -> Unit, view: View) {
    block(view)
}

/** Density-independent pixels to pixels. */
fun Context.dp2px(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

fun View.dp2px(dp: Int): Int = context.dp2px(dp)

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

/** Puts plain text on the clipboard. */
fun Context.copyToClipboard(text: CharSequence?) {
    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
}

@JvmName("copyToClipboardOf")
fun copyToClipboard(context: Context, text: CharSequence?) = context.copyToClipboard(text)

/** Hides the soft keyboard from the activity's focused view. */
fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Reads the string as HTML; null reads as empty. */
fun String?.toHtml(): Spanned = Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)

@JvmName("toHtmlOf")
fun toHtml(text: String?): Spanned = text.toHtml()

/** Starts activity [T] with the pairs as extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    params.forEach { (key, value) ->
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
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
            else -> throw IllegalArgumentException("extra $key: unsupported type ${value.javaClass}")
        }
    }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Starts activity [T] from this fragment's context with the pairs as extras. */
inline fun <reified T : Activity> androidx.fragment.app.Fragment.startActivity(vararg params: Pair<String, Any?>) =
    requireContext().startActivity<T>(*params)
