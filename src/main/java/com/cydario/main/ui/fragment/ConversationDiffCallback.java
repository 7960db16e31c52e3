/*
 * Holds the ConversationFragment given at construction as a b_2 diff callback; it declares no
 * methods of its own.
 */
package com.cydario.main.ui.fragment;

public final class ConversationDiffCallback implements com.chad.library.adapter.base.diff.b_2 {
    public final ConversationFragment fragment;

    public ConversationDiffCallback(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }
}
