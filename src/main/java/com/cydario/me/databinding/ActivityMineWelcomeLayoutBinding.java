/*
 * Declares the views and the PrivacySetViewModel variable of a data-bound layout. setViewModel is
 * left abstract, so a subclass decides how the model's values reach these views.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public abstract class ActivityMineWelcomeLayoutBinding extends ViewDataBinding {
    public final LinearLayout addWelcomeLayout;
    public final RecyclerView welcomeLayout;
    public PrivacySetViewModel mViewModel;
    public ActivityMineWelcomeLayoutBinding(View _root
        , android.widget.LinearLayout addWelcomeLayout
        , androidx.recyclerview.widget.RecyclerView welcomeLayout
        , Object _bindingComponent
        ) {
        // The 3 is the number of observable local fields a subclass may register, at indexes 0 to
        // 2.
        super(_bindingComponent, _root, 3);
        this.addWelcomeLayout = addWelcomeLayout;
        this.welcomeLayout = welcomeLayout;
    }
    public abstract void setViewModel(com.cydario.me.ui.viewmodule.PrivacySetViewModel ViewModel);

    public PrivacySetViewModel getViewModel() {
      return mViewModel;
    }

}
