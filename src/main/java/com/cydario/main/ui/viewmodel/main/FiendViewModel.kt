/*
 * Builds the paged friend list for the contacts screen, with header rows grouping friends by first
 * letter, and handles the add-menu and search buttons. Emitting a new value on isOnlyTop makes
 * flatMapLatest drop the current paging stream and start one from a new source. The result is
 * cached in viewModelScope, so collectors share one paging stream.
 */
package com.cydario.main.ui.viewmodel.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.main.ui.activity.search.GlobalSearchActivity
import com.cydario.main.ui.view.AddFriendPopup
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.model.contact.FriendItem
import com.velretia.socket.xmpp.UserManager
import com.cydario.commonlib.helper.ext.loginUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class FiendViewModel: BaseMainViewModel() {
    val existMap by lazy { HashMap<String, Int>() }
    var contactCount:Int?=null  // 联系人数量
    /**
     * Starts true only when the logged-in user's onlyNameTopShow setting equals 1; a missing user
     * or setting gives false.
     */
    val isOnlyTop by lazy { MutableStateFlow(loginUserInfo()?.setting?.onlyNameTopShow == 1) }

    @OptIn(ExperimentalCoroutinesApi::class)
    val groupedContacts: Flow<PagingData<FriendItem>> = isOnlyTop.flatMapLatest { isOnly->
        UserManager.getInstance().pagingSource(isOnly)
            .map { pagingData ->
                pagingData.insertSeparators { before, after ->
                    if (after == null) return@insertSeparators null
                    // In normal mode a header goes before the first item and wherever the first
                    // letter changes, so letters A, A, B get headers before the first A and before
                    // B.
                    if (!isOnly) {
                        if (before == null || before.firstLetter != after.firstLetter) {
                            return@insertSeparators FriendItem.Header(after.firstLetter)
                        }
                    } else {
                        // A list that opens with items whose only is 1 gets one "唯" header above
                        // them.
                        if (before == null && after.only == 1) {
                            return@insertSeparators FriendItem.Header("唯")
                        }
                        // When the run of only items ends, the next item gets a header with its
                        // own letter.
                        if (before != null && before.only == 1 && after.only != 1) {
                            return@insertSeparators FriendItem.Header(after.firstLetter)
                        }
                        // Consecutive only items stay under the single "唯" header.
                        if (before != null && before.only == 1 && after.only == 1) {
                            return@insertSeparators null
                        }
                        // Otherwise the normal letter grouping applies.
                        if (before == null || before.firstLetter != after.firstLetter) {
                            return@insertSeparators FriendItem.Header(after.firstLetter)
                        }
                    }

                    // Same letter: no separator.
                    null
                }
            }
            .map { pagingData ->
                pagingData.map { contact ->
                    if (contact is FriendItem.Header) contact else FriendItem.Item(contact as Friend)
                }
            }
    }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)


    /** 打开右上角的添加菜单 */
    fun openAddMenu(v: View) {
        // The popup is anchored to the tapped view and is destroyed when dismissed.
        XPopup.Builder(v.context)
            .atView(v)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .asCustom(AddFriendPopup(v.context))
            .show()
    }

    /** 搜索 */
    fun search(v: View) {
        // Opens global search using the tapped view's context.
        v.context.startActivity(Intent(v.context, GlobalSearchActivity::class.java))
    }
}
