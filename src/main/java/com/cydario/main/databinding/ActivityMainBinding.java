package com.cydario.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_main.xml: the fragment container (pager) and the four bottom tabs, as
 * ActivityMainBindingImpl passes them. flContainer is the pager under the name SkinStyle reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final View flContainer;

    @NonNull
    public final LinearLayout mainBottom;

    @NonNull
    public final CheckBox rbTab1;

    @NonNull
    public final CheckBox rbTab2;

    @NonNull
    public final CheckBox rbTab3;

    @NonNull
    public final CheckBox rbTab4;

    protected ActivityMainBinding(Object bindingComponent, View root, View pager, LinearLayout mainBottom,
            CheckBox tab1, CheckBox tab2, CheckBox tab3, CheckBox tab4) {
        super(bindingComponent, root, 0);
        this.flContainer = pager;
        this.mainBottom = mainBottom;
        this.rbTab1 = tab1;
        this.rbTab2 = tab2;
        this.rbTab3 = tab3;
        this.rbTab4 = tab4;
    }
}
