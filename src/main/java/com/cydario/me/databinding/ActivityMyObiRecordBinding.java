/*
 * Declares the scroll view, record list, refresh layout and two text views of a data-bound layout,
 * together with an InviteViewModel variable. A subclass must supply setViewModel, which decides
 * how the model reaches these views.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.me.ui.viewmodule.InviteViewModel;

public abstract class ActivityMyObiRecordBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final RecyclerView recordList;
    public final ZMSmartRefreshLayout refreshLayout;
    public final TextView obiTotalText;
    public final TextView obiBalanceText;
    public InviteViewModel mViewModel;
    public ActivityMyObiRecordBinding(Object _bindingComponent, View _root
        , NestedScrollView scrollView
        , RecyclerView recordList
        , ZMSmartRefreshLayout refreshLayout
        , TextView obiTotalText
        , TextView obiBalanceText
        ) {
        // The 3 is the number of observable local fields a subclass may register.
        super(_bindingComponent, _root, 3);
        this.scrollView = scrollView;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.obiTotalText = obiTotalText;
        this.obiBalanceText = obiBalanceText;
    }
    public abstract void setViewModel(InviteViewModel ViewModel);

    /**
     * Returns whatever view model a subclass last stored in mViewModel, or null if none has been
     * stored.
     */
    public InviteViewModel getViewModel() {
      return mViewModel;
    }

}
