package com.cydario.main.ui.viewmodel

import android.graphics.Bitmap
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.ResultPointCallback
import java.io.Closeable
import java.io.File

/**
 * Small shared helpers that screens call: opening a route, joining a value with its label into a
 * text view, and checking that a local file is there.
 */
object RouteNavigator {
    /** Throws a NullPointerException when [value] is null (a value that must be there). */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** The QR detector's hint: a [ResultPointCallback] or nothing (any other value is a ClassCastException). */
    @JvmStatic
    fun checkCallback(value: Any?) {
        value as ResultPointCallback?
    }


    /** Opens the screen registered under [path]. */
    @JvmStatic
    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /** Opens the screen registered under [path] (home and login landing pages). */
    @JvmStatic
    fun navigateTo(path: String) = navigate(path)

    /** Shows "value" followed by "suffix", e.g. 80 and "%" give "80%". */
    @JvmStatic
    fun setTextWithSuffix(value: Any?, suffix: String, view: TextView) {
        view.text = "${value ?: ""}$suffix"
    }

    @JvmStatic
    fun setNumberText(value: Any?, suffix: String, view: TextView) = setTextWithSuffix(value, suffix, view)

    @JvmStatic
    fun setCountText(value: Any?, suffix: String, view: TextView) = setTextWithSuffix(value, suffix, view)

    @JvmStatic
    fun setDistanceText(value: Any?, suffix: String, view: TextView) = setTextWithSuffix(value, suffix, view)

    @JvmStatic
    fun setOnlineCount(value: Any?, suffix: String, view: TextView) = setTextWithSuffix(value, suffix, view)

    @JvmStatic
    fun setConcatText(first: Any?, second: Any?, view: TextView) {
        view.text = "${first ?: ""}${second ?: ""}"
    }

    /** Shows the three parts one after another, e.g. "(", a date, ")". */
    @JvmStatic
    fun concatAndSetText(first: Any?, second: Any?, third: Any?, view: TextView) {
        view.text = "${first ?: ""}${second ?: ""}${third ?: ""}"
    }

    @JvmStatic
    fun bindString(first: Any?, second: Any?, third: Any?, view: TextView) = concatAndSetText(first, second, third, view)

    @JvmStatic
    fun setReservationUseText(first: Any?, second: Any?, third: Any?, view: TextView) =
        concatAndSetText(first, second, third, view)

    /** "size" followed by its unit, e.g. 512 and "B" give "512B". */
    @JvmStatic
    fun formatWithUnit(size: Long, unit: String): String = "$size$unit"

    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun isFileExists(path: String?): Boolean = fileExists(path)

    /** A path to a file on this device that is there (not a web address). */
    @JvmStatic
    fun isLocalFile(path: String?): Boolean = fileExists(path) && File(path!!).isFile

    @JvmStatic
    fun isLocalImage(path: String?): Boolean = isLocalFile(path)

    /** Frees what a cache entry holds before the entry is dropped (App.onLowMemory). */
    @JvmStatic
    fun release(value: Any?) {
        when (value) {
            is Bitmap -> value.recycle()
            is Closeable -> value.close()
        }
    }
}
