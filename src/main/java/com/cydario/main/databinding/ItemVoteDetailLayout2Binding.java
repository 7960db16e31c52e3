/*
 * Implements ViewBinding without fields or factories, and getRoot always returns null.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemVoteDetailLayout2Binding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
