/*
 * A state-list drawable that shows one drawable in every state and tints it with selectedColor
 * while selected. onStateChange sets or clears the color filter and then lets StateListDrawable
 * pick the state.
 */
package app.ui.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class TintedStateDrawable extends StateListDrawable {
    /**
     * Read only in onStateChange, so a new value shows after the next state change.
     */
    public int selectedColor;

    public TintedStateDrawable(Drawable drawable, int selectedColor) {
        this.selectedColor = selectedColor;
        // The same drawable fills both the selected state and the empty catch-all state, so only
        // the tint differs.
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[]{}, drawable);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {

        boolean isNormalStateSelected = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_selected) {
                isNormalStateSelected = true;
            }
        }

        if (isNormalStateSelected) {
            super.setColorFilter(selectedColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(stateSet);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
