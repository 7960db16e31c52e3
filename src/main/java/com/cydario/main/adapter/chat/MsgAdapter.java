/*
 * Chat message list adapter keyed by message uuid, with one view type for each view holder class
 * in the registry. It also tracks a multi-selection of messages by uuid, plus an anchor message,
 * and keeps both in step when a message is removed: removeMessage finds the item with isTheSame
 * and deletes it, then refreshSelection passes a removed selected message's selection to a
 * neighbour.
 */
package com.cydario.main.adapter.chat;

import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.main.model.Container;
import com.cydario.main.viewholder.MsgViewHolderRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.R;
import com.cydario.main.widget.MessageListPanelEx;

import java.util.List;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<ChatMessage, BaseViewHolder> {

    public Container container;

    /**
     * Cleared or moved by refreshSelection when the message it points to is removed.
     */
    public ChatMessage anchorMessage;

    public MessageListPanelEx.MsgItemEventListener helper;

    public HashMap viewTypes;

    public HashMap viewHolders;

    public HashSet<String> selectedUuids;

    /** Upload progress (0 to 1) of the messages being sent, by uuid. */
    public final HashMap<String, Float> positions = new HashMap<>();

    /** Sends what a row produces (the AI assistant's quick questions). */
    public MessageSender messageSender;

    public interface MessageSender {
        boolean onSendMessage(ChatMessage message);
    }

    /**
     * Every holder class of the registry gets its own view type (1, 2, ...), all sharing the
     * message row layout that MsgViewHolderBase fills.
     */
    public MsgAdapter(RecyclerView recyclerView, List<ChatMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
        this.viewTypes = new HashMap();
        this.viewHolders = new HashMap();
        this.selectedUuids = new HashSet<>();
        int viewType = 0;
        // Duplicate classes in the registry are skipped, so each class keeps the first type number
        // it got.
        for (Object holderClass : MsgViewHolderRegistry.getViewHolderClasses()) {
            if (viewTypes.containsKey(holderClass)) {
                continue;
            }
            viewType++;
            addItemType(viewType, R.layout.nim_message_item, (Class) holderClass);
            viewTypes.put(holderClass, viewType);
        }
    }

    @Override
    public final String getItemKey(ChatMessage item) {
        return item.getUuid();
    }

    @Override
    public final int getViewType(ChatMessage item) {
        // Unboxing throws NullPointerException if the registry returns a class that was not in its
        // class list when the adapter was built.
        return (Integer) this.viewTypes.get(MsgViewHolderRegistry.getViewHolderClass(item));
    }

    public final void removeMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }

        // Linear scan: index stops at the match, or reaches data.size() when nothing matches.
        int index = 0;
        Iterator<ChatMessage> it = this.data.iterator();
        while (true) {
            if (it.hasNext()) {
                ChatMessage next = it.next();
                if (next.isTheSame(chatMessage)) {
                    break;
                } else {
                    index++;
                }
            } else {
                break;
            }
        }

        // Example: three items and no match leave index at 3, which is not below 3, so nothing is
        // removed.
        boolean found = index < (this.data != null ? this.data.size() : 0);
        if (found) {
            remove(index);

            // Runs after remove, so position now points at the item that followed the removed one.
            refreshSelection(chatMessage, index);
        }
    }

    /**
     * Does anything only when the removed message was selected: it is unselected, and the item now
     * at its position, or the new last item, is selected unless it is a notice or group event.
     */
    public final void refreshSelection(ChatMessage message, int position) {
        if (selectedUuids.contains(message.getUuid())) {
            markSelected(message, false);
            if ((this.data == null ? 0 : this.data.size()) > 0) {
                // Example: removing index 4 from five items leaves four, so position 4 equals the
                // size and index 3 is used.
                boolean removedLast = position == (this.data == null ? 0 : this.data.size());
                ChatMessage selected = removedLast ? this.data.get(position - 1) : this.data.get(position);
                switch (selected.getMsgType()) {
                    case chatNotice:
                    case groupNotice:
                    case groupKick:
                    case groupInfoSet:
                        // Notice and group event messages are left unselected here; if the removed
                        // message was the anchor, the anchor falls back to the last selected item
                        // in the list, or to null.
                        markSelected(selected, false);
                        if (anchorMessage != null && anchorMessage.isTheSame(message)) {
                            anchorMessage = null;
                            for (int j = (this.data != null ? this.data.size() : 0) - 1; j >= 0; j--) {
                                final ChatMessage maybeAnchor = this.data.get(j);
                                if (selectedUuids.contains(maybeAnchor.getUuid())) {
                                    anchorMessage = maybeAnchor;
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        markSelected(selected, true);
                        // The neighbour becomes the anchor only if there was no anchor or the
                        // removed message held it.
                        if (anchorMessage == null || anchorMessage.isTheSame(message)) {
                            anchorMessage = selected;
                        }
                        break;
                }
            } else {
                // The list is now empty, so no anchor can remain.
                anchorMessage = null;
            }
        }
    }

    public final void markSelected(ChatMessage msg, boolean selected) {
        if (selected) {
            selectedUuids.add(msg.getUuid());
        } else {
            selectedUuids.remove(msg.getUuid());
        }
    }

}
