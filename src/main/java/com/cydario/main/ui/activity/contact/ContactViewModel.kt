/*
 * Backs contact selection with a paged stream of friends split into letter sections, plus lazily
 * created mutable collections and an option that callers set. The stream is built on first access
 * and cached in viewModelScope, so collectors share one upstream.
 */
package com.cydario.main.ui.activity.contact

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.model.contact.FriendItem
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.uikit.model.FriendOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactViewModel : BaseViewModel() {
    val chatData: MutableList<RecentContact> by lazy {
        mutableListOf()
    }
    val existMap: HashMap<String, Int> by lazy {
        hashMapOf()
    }
    // Friends with a header item inserted before each new first letter
    val groupedContacts: Flow<PagingData<FriendItem>> by lazy {
        // Separators are inserted between raw Friend values first. The later map wraps every
        // non-header item as FriendItem.Item, and that cast holds only if nothing else appears.
        UserManager.getInstance().pagingSource().map { pagingData ->
            pagingData.insertSeparators { before: Friend?, after: Friend? ->
                when {
                    // No trailing header after the last friend.
                    after == null -> {
                        null
                    }
                    // For example, first letters A, A, B give Header(A) before the first friend,
                    // nothing between the two A entries, and Header(B) before B.
                    before == null || before.firstLetter != after.firstLetter -> {
                        FriendItem.Header(after.firstLetter)
                    }
                    else -> {
                        null
                    }
                }
            }
        }.map { pagingData ->
            pagingData.map { item ->
                if (item is FriendItem.Header) item else FriendItem.Item(item as Friend)
            }
        }.cachedIn(viewModelScope)
    }
    var option:FriendOption?=null
}
