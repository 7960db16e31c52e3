/*
 * Abstract data-binding base for the increase-number layout that keeps the RecyclerView and
 * BaseWebView handed in by a subclass, plus the current IncreaseNumberViewModel, which subclasses
 * assign through setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.helper.webview.BaseWebView;
import com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel;

public abstract class ActivityIncreaseNumberBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final BaseWebView webView;
    public IncreaseNumberViewModel mViewModel;

    public ActivityIncreaseNumberBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , BaseWebView webView
        ) {
        // The final 1 reserves one observable slot, slot 0, which the implementation uses for
        // teamNumber.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    public abstract void setViewModel(IncreaseNumberViewModel viewModel);

    public IncreaseNumberViewModel getViewModel() {
        return mViewModel;
    }
}
