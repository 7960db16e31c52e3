/*
 * Abstract base for the send-message activity's data binding, whose constructor only hands its
 * arguments to ViewDataBinding.
 */
package com.talbefen.messaging.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessActivitySendMessageingLayoutBinding extends ViewDataBinding {

    public MessActivitySendMessageingLayoutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
