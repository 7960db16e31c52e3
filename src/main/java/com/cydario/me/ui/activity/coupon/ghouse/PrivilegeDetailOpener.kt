/*
 * Opens GPrivilegeDetailActivity from a row of the housekeeper coupon screen when invoked, so it
 * can be passed wherever a () -> Unit callback is expected. It gathers three extras: the holder's
 * layout position, the view model's listData and its selectMember. It copies each into the Intent
 * through the putExtra overload that matches the value's runtime type, then starts the activity.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

class PrivilegeDetailOpener(val activity: GroupHousekeeperCouponActivity, val holder: BaseViewHolder) :
    () -> Unit {
    override fun invoke() {
        // Values are read when invoke runs, not when the opener is built, so the position and the
        // selection reflect the state at that moment.
        val ext = arrayOf<Pair<String, Any?>>(
            "index" to holder.layoutPosition,
            "list_data" to activity.mViewModel.listData,
            "model" to activity.mViewModel.selectMember
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(ext)
        val intent = Intent(activity, GPrivilegeDetailActivity::class.java)
        // Values of unsupported types (and nulls) are skipped
        for ((key, value) in list) {
            // The first matching branch wins, so a String takes the String overload rather than
            // the CharSequence or Serializable one, and the Int position goes through
            // putExtra(String, Int).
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
        // Started from the activity's own context, so no new-task flag is needed.
        activity.startActivity(intent)
    }
}
