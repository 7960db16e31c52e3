/*
 * Bundles three callback interfaces (letter selection, swipe-menu action and swipe-menu panel
 * creation) over one BaseFragment, forwarding each to a static fragment handler. Each method casts
 * the fragment to the subclass it needs, so an instance works only for the callbacks matching the
 * fragment it wraps; any other call throws ClassCastException.
 */
package com.cydario.main.ui.fragment;

import com.cydario.commonlib.business.fragment.BaseFragment;

import app.contact.TextCallback;
import swipemenu.MenuAction;
import swipemenu.MenuActionListener;
import swipemenu.MenuPanel;
import swipemenu.MenuPanelCreator;

public final class ConversationCallbacks implements MenuPanelCreator, MenuActionListener, TextCallback {
    public final BaseFragment fragment;

    public ConversationCallbacks(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onResult(String str) {
        FriendsFragment.onLetterSelected((FriendsFragment) fragment, str);
    }

    @Override
    public final void onMenuAction(MenuAction action, int i) {
        ConversationFragment.onSwipeMenuItemClick((ConversationFragment) fragment, action, i);
    }

    @Override
    public final void createPanels(MenuPanel panel, MenuPanel panel2, int i) {
        ConversationFragment.createSwipeMenu((ConversationFragment) fragment, panel, panel2, i);
    }
}
