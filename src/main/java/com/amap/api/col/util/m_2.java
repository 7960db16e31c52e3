package com.amap.api.col.util;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talbefen.messaging.databinding.MessFragmentEditMessagingLayoutBindingImpl;
import com.talbefen.messaging.viewmodel.MessagingViewModel;

/**
 * Text-change listener of a data-bound edit text (the text-change role of MultiTypeHolder): writes
 * the edited text back into the bound view model. Kind 22 is the secret letter's content
 * (MessFragmentEditMessagingLayoutBindingImpl, viewModel.content); kind 29 the forgotten password's
 * account (ActivityForgotPwdBindingImpl, viewModel.account).
 */
public final class m_2 implements InverseBindingListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        if (kind == 22) {
            MessFragmentEditMessagingLayoutBindingImpl binding = (MessFragmentEditMessagingLayoutBindingImpl) target;
            String textString = TextViewBindingAdapter.getTextString(binding.contentEditText);
            MessagingViewModel viewModel = binding.mViewModel;
            // An edit made while no view model is bound is dropped.
            if (viewModel != null) {
                MutableLiveData<CharSequence> content = viewModel.getContent();
                if (content != null) {
                    content.setValue(textString);
                }
            }
        }
        if (kind == 29) {
            com.cydario.login.databinding.ActivityForgotPwdBindingImpl binding = (com.cydario.login.databinding.ActivityForgotPwdBindingImpl) target;
            com.cydario.login.ui.viewmodule.ForgotPwdViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.getAccount().setValue(TextViewBindingAdapter.getTextString(binding.edAccount));
            }
        }
    }
}
