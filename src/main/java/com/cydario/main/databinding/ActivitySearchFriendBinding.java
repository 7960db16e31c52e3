/*
 * Abstract binding for a friend search screen. It holds the search field, three layouts, a label
 * view, three RecyclerViews and a search text view, plus the bound AddFriendViewModel, and leaves
 * setModel to the subclass.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.main.ui.viewmodel.AddFriendViewModel;

    public abstract class ActivitySearchFriendBinding extends ViewDataBinding {
        // Bound data
        public AddFriendViewModel model;

        public final ClearEditText searchEditText;
        public final LinearLayout layoutLable;
        public final LinearLayout layoutTeam;
        public final LinearLayout layoutUser;
        public final LabelsView labelsView;
        public final RecyclerView historyRecycler;
        public final RecyclerView resultRecycler;
        public final RecyclerView friendRecycler;
        public final TextView searchText;

        public ActivitySearchFriendBinding(Object _bindingComponent, View _root, ClearEditText searchEditText, LinearLayout layoutLable, LinearLayout layoutTeam, LinearLayout layoutUser, LabelsView labelsView, RecyclerView historyRecycler, RecyclerView resultRecycler, RecyclerView friendRecycler, TextView searchText) {
            // The 12 passed to the parent reserves that many observer slots for values the
            // subclass watches. Each view is stored once and is never reassigned, since the fields
            // are final.
            super(_bindingComponent, _root, 12);
              this.searchEditText = searchEditText;
              this.layoutLable = layoutLable;
              this.layoutTeam = layoutTeam;
              this.layoutUser = layoutUser;
              this.labelsView = labelsView;
              this.historyRecycler = historyRecycler;
              this.resultRecycler = resultRecycler;
              this.friendRecycler = friendRecycler;
              this.searchText = searchText;

        }
        /**
         * Implementations are expected to store the model and request a rebind.
         */
        public abstract void setModel(AddFriendViewModel Model);
    }
