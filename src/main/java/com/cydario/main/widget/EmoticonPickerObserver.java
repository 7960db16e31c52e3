/*
 * Reloads the picker's type 0 emoticons whenever the observed data emits, ignoring the emitted
 * value.
 */
package com.cydario.main.widget;

import androidx.lifecycle.Observer;

public final class EmoticonPickerObserver implements Observer {
    public final EmoticonPickerView picker;
    public EmoticonPickerObserver(final com.cydario.main.widget.EmoticonPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onChanged(Object obj) {
        picker.loadEmoji(0);
    }
}
