/*
 * Opens the detail screen for an item on tabs below 2, passing the item and the tab index as
 * intent extras. Each value goes in through the putExtra overload matching its runtime type, and
 * the intent starts from the fragment once all extras are set.
 */
package com.cydario.me.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.me.ui.activity.bubble.BubbleDetailActivity
import java.io.Serializable
import java.util.ArrayList

internal class ItemAdapterConvertDetailLambda(
    private val dressUpFragment: DressUpFragment,
    private val item: BobbleModel
) : Function0<Unit> {
    override fun invoke() {
        // Tabs from 2 upward get no detail screen from this action.
        if (dressUpFragment.tabIndex < 2) {
            val arrayOf = arrayOf("model" to item, "index" to dressUpFragment.tabIndex)
            arrayOf.run {
                // When the fragment is not attached to an activity, no intent is built and nothing
                // starts.
                dressUpFragment.activity?.let {
                    val startIntent = Intent(it, BubbleDetailActivity::class.java)
                    // The pairs are copied into a list of Pair<String, Any> so each value is typed
                    // Any for the type dispatch below.
                    val mapArray = ArrayList<Pair<String, Any>>()
                    mapArray.addAll(this)
                    mapArray.forEach {
                        // Branches are tried in order and the first match wins: a String stops
                        // before CharSequence, and a value that is both Serializable and
                        // Parcelable goes in as Serializable. The tab index takes the Int branch,
                        // and a value matching no branch is dropped without error.
                        when (val value = it.second) {
                            is Int -> startIntent.putExtra(it.first, value)
                            is Byte -> startIntent.putExtra(it.first, value)
                            is Char -> startIntent.putExtra(it.first, value)
                            is Short -> startIntent.putExtra(it.first, value)
                            is Boolean -> startIntent.putExtra(it.first, value)
                            is Long -> startIntent.putExtra(it.first, value)
                            is Float -> startIntent.putExtra(it.first, value)
                            is Double -> startIntent.putExtra(it.first, value)
                            is String -> startIntent.putExtra(
                                it.first,
                                value
                            )
                            is CharSequence -> startIntent.putExtra(
                                it.first,
                                value
                            )
                            is java.io.Serializable -> startIntent.putExtra(
                                it.first,
                                value
                            )
                            is Parcelable -> startIntent.putExtra(it.first, value)
                            is Array<*> -> startIntent.putExtra(
                                it.first,
                                value as Serializable
                            )
                            is ArrayList<*> -> startIntent.putExtra(
                                it.first,
                                value
                            )
                            is BooleanArray -> startIntent.putExtra(it.first, value)
                            is ByteArray -> startIntent.putExtra(it.first, value)
                            is ShortArray -> startIntent.putExtra(it.first, value)
                            is CharArray -> startIntent.putExtra(it.first, value)
                            is IntArray -> startIntent.putExtra(it.first, value)
                            is LongArray -> startIntent.putExtra(it.first, value)
                            is FloatArray -> startIntent.putExtra(it.first, value)
                            is DoubleArray -> startIntent.putExtra(it.first, value)
                            is Bundle -> startIntent.putExtra(it.first, value)
                            is Intent -> startIntent.putExtra(it.first, value)
                        }
                    }
                    // The fragment starts the activity, and the host activity serves only as the
                    // intent's context.
                    dressUpFragment.startActivity(startIntent)
                }
            }
        }
    }
}
