/*
 * Declares a binding that holds one avatar view and a P2PSettingModel variable, leaving the
 * variable's setter to a concrete subclass.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public abstract class ActivityFileHelperLayoutBinding extends ViewDataBinding {
    public final HeadImageView avatarView;
    public P2PSettingModel mViewModel;

    public ActivityFileHelperLayoutBinding(Object _bindingComponent, View _root, HeadImageView avatarView) {
        // Reserves a single observable slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
    }

    public abstract void setViewModel(P2PSettingModel viewModel);

    public P2PSettingModel getViewModel() {
        return mViewModel;
    }
}
