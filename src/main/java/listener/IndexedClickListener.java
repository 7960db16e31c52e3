package listener;

import android.view.View;

import com.cydario.main.ui.view.OnlinePopup;

/**
 * Click listener of the online popup's own rows; index picks the OnlinePopup handler:
 * 9 the profile header (user info), 10 the labels (add a label), 11 the update banner.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 9:
                OnlinePopup.openUserInfo(view);
                return;
            case 10:
                OnlinePopup.openAddLabel(view);
                return;
            default:
                OnlinePopup.triggerUpdateClick(view);
        }
    }
}
