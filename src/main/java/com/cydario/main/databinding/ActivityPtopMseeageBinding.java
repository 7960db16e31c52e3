/*
 * Abstract base for a message screen's binding; it adds nothing to ViewDataBinding and only passes
 * the local field count on.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPtopMseeageBinding extends ViewDataBinding {

    public ActivityPtopMseeageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
