package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no variables. getRoot returns rootLayout, and optionInput is exposed for
 * direct use.
 */
public final class ActivityBachAddOptionLayoutBinding implements ViewBinding {
    
    public final LinearLayout rootLayout;
    
    public final EditText optionInput;
    public ActivityBachAddOptionLayoutBinding(
            LinearLayout rootLayout,
            
            EditText optionInput
    ) {
        this.rootLayout = rootLayout;
        
        this.optionInput = optionInput;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
