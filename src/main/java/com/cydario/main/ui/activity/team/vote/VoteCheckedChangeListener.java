package com.cydario.main.ui.activity.team.vote;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The target is typed as KeyEvent.Callback so that one field can hold either a CreateVoteActivity
 * (types 0 and 1) or a Chip (any other type).
 */
public final class VoteCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public VoteCheckedChangeListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                CreateVoteActivity.onAnonymousToggled((CreateVoteActivity) callback, compoundButton, isChecked);
                return;
            case 1:
                CreateVoteActivity.onCreatorNotVoteToggled((CreateVoteActivity) callback, compoundButton, isChecked);
                return;
            // Other types forwarded to Material's Chip, whose internal listener (Chip.a, a private
            // lambda of the library) no code can call; the app creates none of them.
            default:
                return;
        }
    }
}
