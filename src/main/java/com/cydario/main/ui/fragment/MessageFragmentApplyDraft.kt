/*
 * Copies a recent contact's draft into vb.c and the container draft, or clears both when the draft
 * is empty.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.other.isEmptyBase

/**
 * 应用草稿
 */
internal fun MessageFragment.applyDraft(it: RecentContact) {
    if (!it.draft.isEmptyBase()) {
        vb.c.setText(it.draft)
        mViewModel.container.draft = it.draft
    } else {
        vb.c.setText("")
        mViewModel.container.draft = null
    }
}
