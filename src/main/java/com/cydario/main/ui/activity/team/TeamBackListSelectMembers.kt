package com.cydario.main.ui.activity.team

import com.cydario.commonlib.widget.dialog.showMessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the first max members when vt.cbAll is checked and unchecks every member otherwise. count
 * rises once per checked member. For example, max 50 with 60 members checks indexes 0 to 49.
 */
suspend fun TeamBackListActivity.selectMembers() = listData.forEachIndexed { index, member ->
    member.isSelect = vt.cbAll.isChecked && index < max
    if (member.isSelect) count++
}.run {
    // The loading dismissal, adapter refresh and dialog run on the main thread.
    withContext(Dispatchers.Main) {
        dismissLoading()
        adapter.notifyDataSetChanged()
        // The dialog appears only when the list was longer than max and so got cut to max.
        if (count >= max && listData.size > max) this@selectMembers.showMessageDialog("人数超过最大限制,已自动处理成选择" + max + "人。",
            "我知道了",
            false,
            null,
            false
        )
    }
}
