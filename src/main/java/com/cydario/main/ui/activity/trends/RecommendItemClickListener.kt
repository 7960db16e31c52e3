/*
 * Handles a tap on a recommended trend by starting TrendsDetailActivity with an intent that
 * carries the item's id as the extra "id".
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.velretia.socket.model.TrendsModel
import java.io.Serializable

internal class RecommendItemClickListener(
    private val activity: TrendsDetailActivity,
    private val item: TrendsModel.Recommend
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val context: Activity = activity
        // Only one extra is built here, but the loop below still routes it through the generic
        // type dispatch.
        val pairs = arrayOf<Pair<String, Any?>>(
            "id" to item.id
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(activity, TrendsDetailActivity::class.java)
        // Put each extra with the overload matching its runtime type; unsupported types are skipped
        for (pair in list) {
            val key = pair.first
            // Branch order matters because boxed numbers and strings are also Serializable, so
            // they are tested first. An Int id therefore goes in through putExtra(String, Int) and
            // can be read back with getIntExtra, not only as a Serializable.
            when (val value = pair.second) {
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
        // The intent is started through the Activity reference, so it needs no new-task flag.
        context.startActivity(intent)
    }
}
