/*
 * Persists the custom emoji list as JSON. When the server also returns a comma-separated "sorted"
 * id list, the emojis are reordered by that list first. If the list request fails and isReset is
 * true, loadEmojiType(false) is called.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.helper.ext.putEmoji
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CusEmojiType

internal fun MainViewModel.handleEmojiTypes(
    result: HttpHelper<List<CusEmojiType>?>,
    resultSorted: HttpHelper<JsonObject?>,
    isReset: Boolean,
) {
    if (result is HttpHelper.Success && result.data != null) {
        if (resultSorted is HttpHelper.Success && resultSorted.data != null) {
            val sorted = resultSorted.data?.get("sorted")?.asString
            // A "sorted" value of "-1" keeps the server order. A missing value still enters this
            // branch, but with no ids, so every emoji is numbered in server order.
            if (sorted != "-1") {
                val sortedIds = sorted?.split(",")
                val sortedList = mutableListOf<CusEmojiType>()
                val unselectedList = mutableListOf<CusEmojiType>().apply {
                    result.data?.let { addAll(it) }
                }
                // Each listed id moves its matching emoji, in list order, into sortedList, with
                // showSwitch set to 1 and sore set to its position. For example, ids "3,1" over
                // types 1,2,3 give 3→0 and 1→1, and the remaining type 2 then gets sore 2.
                sortedIds?.forEach { id ->
                    result.data?.find { it.emojiType.toString() == id }?.let {
                        it.showSwitch = 1
                        it.sore = sortedList.size
                        sortedList.add(it)
                        unselectedList.remove(it)
                    }
                }
                for ((index, item) in unselectedList.withIndex()) {
                    item.sore = sortedList.size + index
                }
                putEmoji((sortedList + unselectedList).toJsonString())
            } else {
                putEmoji(result.data.toJsonString())
            }
        } else {
            putEmoji(result.data.toJsonString())
        }
    } else if (isReset) {
        loadEmojiType(false)
    }
}
