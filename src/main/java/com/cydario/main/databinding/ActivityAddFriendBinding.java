/*
 * Declares the views and the AddFriendViewModel variable of the add-friend screen's binding. The
 * subclass passes the looked-up views to the constructor and implements setViewModel to mark the
 * binding dirty and rebind.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.main.ui.viewmodel.AddFriendViewModel;

public abstract class ActivityAddFriendBinding extends ViewDataBinding {
    public final AppCompatImageView ivHelp;

    public final AppCompatImageView ivScan;

    public final LinearLayout contactsLayout;

    public final RecyclerView recyclerView;

    public final TabLayout mTabLayout;

    public final RelativeLayout rightLayout;

    public final TextView titleBar;

    /**
     * Mutable, unlike the views; the implementation reads it at the start of every binding pass.
     */
    public AddFriendViewModel viewModel;

    public ActivityAddFriendBinding(Object _bindingComponent, View _root,
                                    AppCompatImageView ivHelp, AppCompatImageView ivScan, LinearLayout contactsLayout, RecyclerView recyclerView, TabLayout mTabLayout, RelativeLayout rightLayout, TextView titleBar) {
        // Five observable slots are reserved, one for each LiveData the implementation watches:
        // hint, isTeamLayout, account, isNearShow and isFriendLayout.
        super(_bindingComponent, _root, 5);
        this.ivHelp = ivHelp;
        this.ivScan = ivScan;
        this.contactsLayout = contactsLayout;
        this.recyclerView = recyclerView;
        this.mTabLayout = mTabLayout;
        this.rightLayout = rightLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(AddFriendViewModel viewModel);
}
