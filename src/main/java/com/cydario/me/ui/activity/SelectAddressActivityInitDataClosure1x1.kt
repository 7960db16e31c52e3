/*
 * Reads a JSON string from a shared atomic reference, parses it with Gson into City objects,
 * appends them to the activity's list and then refreshes the adapter.
 */
package com.cydario.me.ui.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydario.me.model.City
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Parses the city list JSON into the activity's list and refreshes the adapter.
class SelectAddressActivityInitDataClosure1x1(
    private val closure: SelectAddressActivityInitDataClosure,
    private val jsonStr: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = closure.activity
        // Entries are appended, so any already in listData stay; the anonymous TypeToken subclass
        // keeps the generic List<City> type for Gson.
        activity.listData.addAll(
            Gson().fromJson<List<City>>(jsonStr.get(), object : TypeToken<List<City>>() {}.type)
        )
        // Called after addAll so the adapter redraws with the new entries.
        activity.adapter.notifyDataSetChanged()
    }
}
