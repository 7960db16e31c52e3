/*
 * Declares an abstract data-binding holder that exposes a FrameLayout root, a ClearEditText search
 * field, a RecyclerView with a SideBar and an overlay text, a title and an empty-state text, plus
 * a ManagerRecentViewModel. Subclasses construct it with the mapped views and implement
 * setViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public abstract class MainActivityMannagerAllFriendLayoutBinding extends ViewDataBinding {

    public final TextView overlayTextView;
    public final ClearEditText searchEditText;
    public final RecyclerView recyclerView;
    public final SideBar sideBar;

    public final TextView emptyTextView;
    public final FrameLayout rootLayout;
    public final AppCompatTextView titleTextView;

    public ManagerRecentViewModel mViewModel;

    /** The search label and field under the names ManagerAllFriendActivity reads. */
    public final TextView tvSearchLabel;
    public final ClearEditText etSearch;

    public MainActivityMannagerAllFriendLayoutBinding(Object component, View view, FrameLayout rootLayout, ClearEditText searchEditText, RecyclerView recyclerView, SideBar sideBar, TextView overlayTextView, AppCompatTextView titleTextView, TextView emptyTextView) {
        // The 2 passed to ViewDataBinding is the number of observable fields a subclass can
        // register.
        super(component, view, 2);

        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.overlayTextView = overlayTextView;
        this.titleTextView = titleTextView;
        this.emptyTextView = emptyTextView;
        // Aliases: tvSearchLabel is the same object as emptyTextView, and etSearch the same object
        // as searchEditText, so a change made through either name affects the same view.
        this.tvSearchLabel = emptyTextView;
        this.etSearch = searchEditText;
    }

    public abstract void setViewModel(ManagerRecentViewModel viewModel);

    /**
     * Returns mViewModel as it stands; it stays null until something assigns it.
     */
    public ManagerRecentViewModel getViewModel() {
        return mViewModel;
    }

}
