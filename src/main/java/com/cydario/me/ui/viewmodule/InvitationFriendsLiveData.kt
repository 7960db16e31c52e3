/*
 * Syncs each Boolean written here into the user's invitationFriends setting and, when it differs,
 * passes it to modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class InvitationFriendsLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        // A null user still leads to the request, because only the writes to the user are
        // null-guarded.
        if (user == null || user?.setting?.invitationFriends != value.toInt()) {
            viewModel.user?.setting?.invitationFriends = if (value) 1 else 0
            val map = hashMapOf<String, String>()
            map["invitationFriends"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
