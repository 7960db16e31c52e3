/*
 * Opens the privilege detail screen for a tapped list row. When invoked, it builds key and value
 * pairs from the row's layout position, the view model's list data and selected member, and a VIP
 * coupon order type. It copies each pair into an Intent extra chosen by the value's runtime type,
 * then starts the activity from the list's context.
 */
package com.cydario.me.ui.viewmodule

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.me.ui.activity.vip.PrivilegeDetailActivity
import java.io.Serializable

/**
 * Keeps references only, so the holder's position and the view model's data are read when invoked,
 * not when the launcher is built.
 */
class PrivilegeDetailLauncher(
    private val privilegeRv: RecyclerView,
    private val holder: BaseViewHolder,
    private val viewModel: VipViewModel
) : () -> Unit {
    /**
     * Runs when the launcher is used as a no-argument callback.
     */
    override fun invoke() {
        openDetail()
    }

    private fun openDetail() {
        val context = privilegeRv.context
        // layoutPosition is the row's current position in the layout, so the detail screen
        // receives the index of the tapped entry.
        val params = arrayOf<Pair<String, Any?>>(
            "index" to holder.layoutPosition,
            "list_data" to (viewModel.listData),
            "type" to OrderTypeEnum.VIP_COUPON,
            "model" to (viewModel.selectMember)
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(context, PrivilegeDetailActivity::class.java)
        // Put each pair into the intent with the extra type that matches its value
        for ((key, value) in list) {
            // The first matching branch wins, so holder.layoutPosition, an Int, takes the Int
            // overload rather than the Serializable one. A null value fails every type check and
            // reaches else, so that key is left out of the intent.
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
        // The launch uses the RecyclerView's context, so the new screen starts from whatever
        // context hosts the list.
        context.startActivity(intent)
    }

}
