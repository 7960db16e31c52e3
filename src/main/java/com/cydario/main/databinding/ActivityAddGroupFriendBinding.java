/*
 * Declares the views of this layout's binding, among them delete controls, a check box and a list,
 * plus the GroupFriendViewModel variable. The subclass passes the looked-up views to the
 * constructor and implements setViewModel to schedule a rebind.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public abstract class ActivityAddGroupFriendBinding extends ViewDataBinding {
    public final LinearLayout deleteGroupLayout;

    public final RelativeLayout deleteLayout;

    public final RecyclerView recyclerView;

    public final CheckBox selectAllCheckBox;

    public final TextView deleteButton;

    public final TextView deleteGroupButton;

    public final TextView editButton;

    /**
     * Mutable so it can be swapped; read at the start of each binding pass.
     */
    public GroupFriendViewModel viewModel;

    public ActivityAddGroupFriendBinding(Object _bindingComponent, View _root,
                                         LinearLayout deleteGroupLayout, RelativeLayout deleteLayout, RecyclerView recyclerView, CheckBox selectAllCheckBox, TextView deleteButton, TextView deleteGroupButton, TextView editButton) {
        // Two observable slots are reserved, matching the two LiveData values the implementation
        // watches: groupName and memberCount.
        super(_bindingComponent, _root, 2);
        this.deleteGroupLayout = deleteGroupLayout;
        this.deleteLayout = deleteLayout;
        this.recyclerView = recyclerView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.deleteButton = deleteButton;
        this.deleteGroupButton = deleteGroupButton;
        this.editButton = editButton;
    }

    public abstract void setViewModel(GroupFriendViewModel viewModel);
}
