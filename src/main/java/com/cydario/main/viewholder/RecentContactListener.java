/*
 * Callbacks for a recent-contact list: item click, item long click, and an unread count change
 * keyed by a string.
 */
package com.cydario.main.viewholder;

import com.velretia.socket.xmpp.db.model.RecentContact;

public interface RecentContactListener {
    void onItemClick(RecentContact recentContact);

    void onItemLongClick(RecentContact recentContact);

    void onUnreadCountChange(String str, int i);
}
