/*
 * Implements ViewBinding with no fields or lookups, and getRoot always returns null.
 */
package com.cydario.commonlib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CallVideoSmallAvatarBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
