/*
 * Holds no views; getRoot returns null every time it is called.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ChatRelayLayoutBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
