/*
 * Implements the ViewBinding contract with no view fields, and getRoot returns null.
 */
package com.cydario.login.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemVerifyUserLayoutBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
