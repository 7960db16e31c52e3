/*
 * A stateless comparator for recent contacts: two pinned entries compare by topTime, a pinned and
 * an unpinned entry compare by the pin flag alone, and two unpinned entries compare by time.
 */
package com.cydario.main.ui.fragment

import socket.db.model.RecentContact

/**
 * 会话列表比较器; 置顶的在前面；再安时间排序（从大到小）
 */
object ConversationFragmentCompClosure : Comparator<RecentContact> {

    override fun compare(lhs: RecentContact, rhs: RecentContact): Int {
        val lPinned: Boolean = lhs.isTop
        val rPinned: Boolean = rhs.isTop
        return if (lPinned && rPinned) {
            val diff = lhs.topTime - rhs.topTime
            // The sign of the Long difference is mapped to -1, 0 or 1 rather than converted to
            // Int; topTime 200 against 100 gives -1, so lhs sorts first.
            if (diff == 0L) 0 else if (diff > 0) -1 else 1
        } else if (lPinned xor rPinned) {
            if (lPinned) -1 else 1
        } else {
            val diff = lhs.time - rhs.time
            if (diff == 0L) 0 else if (diff > 0) -1 else 1
        }
    }
}
