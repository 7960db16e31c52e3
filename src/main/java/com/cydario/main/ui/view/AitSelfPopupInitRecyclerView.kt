/*
 * Looks up the stored chat message behind an AitSelfMessage and, if the popup is still showing,
 * opens ForwardActivity on the main dispatcher to forward that message. Extras come from key/value
 * pairs, and each value is routed by its runtime type to the matching Intent.putExtra overload.
 * Any failure other than cancellation is logged instead of thrown.
 */
package com.cydario.main.ui.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.main.ui.activity.friend.ForwardActivity
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@WorkerThread
internal suspend fun AitSelfPopup.showForwardChatFromAit(item: AitSelfMessage) {
    // Stops silently when no stored chat message matches the item's id.
    val model = MsgManager.getInstance()
            .getChatMessage(item!!.id) ?: return
    withContext(Dispatchers.Main) {
        runCatching {
            // Checked on the main thread after the lookup, so no activity starts if the popup
            // closed in the meantime.
            if (isShow) {
                // The message goes in as a one-element ArrayList under "model", and the forward
                // send type goes under "massType".
                val pairs = arrayOf<Pair<String, Any?>>(
                        "model" to arrayListOf(model),
                        "massType" to SendType.FORWARD
                )
                val list = ArrayList<Pair<String, Any?>>()
                list.addAll(pairs)
                Intent(context, ForwardActivity::class.java).apply {
                    //按值类型放入 Intent，其它类型忽略
                    for ((first, second) in list) {
                        // Branches are tried in order, so earlier ones win: a String matches
                        // before CharSequence, and an ArrayList is already caught by the
                        // Serializable branch. A value of no listed type, including null, is
                        // dropped.
                        when (second) {
                            is Int -> putExtra(first, second)
                            is Byte -> putExtra(first, second)
                            is Char -> putExtra(first, second)
                            is Short -> putExtra(first, second)
                            is Boolean -> putExtra(first, second)
                            is Long -> putExtra(first, second)
                            is Float -> putExtra(first, second)
                            is Double -> putExtra(first, second)
                            is String -> putExtra(first, second)
                            is CharSequence -> putExtra(first, second)
                            is Serializable -> putExtra(first, second)
                            is Parcelable -> putExtra(first, second)
                            is Array<*> -> putExtra(first, second as Serializable)
                            is ArrayList<*> -> putExtra(first, second as Serializable)
                            is BooleanArray -> putExtra(first, second)
                            is ByteArray -> putExtra(first, second)
                            is ShortArray -> putExtra(first, second)
                            is CharArray -> putExtra(first, second)
                            is IntArray -> putExtra(first, second)
                            is LongArray -> putExtra(first, second)
                            is FloatArray -> putExtra(first, second)
                            is DoubleArray -> putExtra(first, second)
                            is Bundle -> putExtra(first, second)
                            is Intent -> putExtra(first, second as Parcelable)
                            else -> Unit
                        }
                    }
                }.run {
                    // Starts ForwardActivity from the popup's context, and any exception here is
                    // caught by the surrounding runCatching.
                    context.startActivity(this)
                }
            }
        }.onFailure {
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }
}
