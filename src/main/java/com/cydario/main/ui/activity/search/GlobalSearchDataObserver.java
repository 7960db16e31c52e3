/*
 * LiveData observer whose target is either the search activity or a result adapter, depending on
 * type.
 */
package com.cydario.main.ui.activity.search;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.activity.search.adapter.GlobalSearchChatAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalSearchTeamAdapter;
import com.cydario.main.ui.activity.search.adapter.GlobalSearchUserAdapter;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class GlobalSearchDataObserver implements Observer {
    public final int type;
    // Typed as Object because its class depends on type: GlobalSearchActivity for 0, the chat
    // adapter for 1, the team adapter for 2, and the user adapter for any other value.
    public final Object target;

    public GlobalSearchDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Cases 1 to 3 pass the list straight to the adapter's setNewInstance, with no activity
        // handler in between.
        switch (type) {
            case 0:
                GlobalSearchActivity.onWordChanged((GlobalSearchActivity) this.target, (String) value);
                return;
            case 1:
                ((GlobalSearchChatAdapter) this.target).setNewInstance((List) value);
                return;
            case 2:
                ((GlobalSearchTeamAdapter) this.target).setNewInstance((List) value);
                return;
            default:
                ((GlobalSearchUserAdapter) this.target).setNewInstance((List) value);
                return;
        }
    }
}
