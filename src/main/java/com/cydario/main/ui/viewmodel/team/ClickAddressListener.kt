/*
 * Opens SelectLocationActivity for a result when invoked with true, passing a type of 1 and the
 * view model's current team place as Intent extras. The flag is checked first: false returns at
 * once and nothing is launched. Each extra is copied from a key–value list into the putExtra
 * overload that matches its runtime type. The chosen location comes back to the hosting activity
 * under EditTeamViewModel.LOCATION_CODE.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.cydario.main.ui.activity.p2p.SelectLocationActivity
import java.io.Serializable

/**
 * 点击地址监听器
 */
private class ClickAddressListener(
    private val context: AppCompatActivity,
    private val viewModel: EditTeamViewModel
) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        if (!agreed) return
        val activity: ComponentActivity = context
        // The place is read when the listener is invoked, not when it is built, so it reflects the
        // team at click time. If team or place is null, the Intent carries only the type extra.
        val params = arrayListOf<Pair<String, Any?>>(
            "type" to 1,
            "place" to viewModel.team?.place
        )
        val intent = Intent(activity, SelectLocationActivity::class.java)
        // 按值的类型放入 Intent，不支持的类型（包括 null）跳过
        for ((key, value) in params) {
            // Branch order matters because the first match wins. String is tested before
            // CharSequence and Serializable, and Int before Serializable, so a String or an Int
            // goes in through its own overload rather than as a Serializable. A typed array is
            // caught by the Array branch and passed as a Serializable.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
                else -> Unit
            }
        }
        // The result returns to the activity under request code LOCATION_CODE; its result handler
        // must check that same code.
        activity.startActivityForResult(intent, EditTeamViewModel.LOCATION_CODE)
    }
}
