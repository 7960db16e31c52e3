/*
 * Base binding for the send-blessing-bag layout: it stores seven views passed in by its subclass
 * and the bound BlessingBagViewModel, and exposes five of those views a second time under other
 * field names. setBlessingBagViewModel is left to the subclass, while getBlessingBagViewModel
 * returns mBlessingBagViewModel.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainActivitySendBlessingBagLayoutBinding extends androidx.databinding.ViewDataBinding {
    public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel mBlessingBagViewModel;
    @NonNull
    public final android.widget.EditText edAmount;
    @NonNull
    public final android.widget.EditText edZfbType;
    @NonNull
    public final android.widget.LinearLayout llTabBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView simFragmentViewPager;
    @NonNull
    public final android.widget.TextView tvBlessing;

    /** The same views under the names the Impl and SendBlessingBagActivity read. */
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordValue;
    @NonNull
    public final android.widget.LinearLayout llContentLayout;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView tvTotalType;

    public MainActivitySendBlessingBagLayoutBinding(Object _bindingComponent, View _root
        , android.widget.EditText edAmount
        , android.widget.EditText edZfbType
        , android.widget.LinearLayout llTabBar
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView simFragmentViewPager
        , android.widget.TextView tvBlessing
    ) {
        // 20 is the number of observed field slots the subclass can register.
        super(_bindingComponent, _root, 20);
        this.edAmount = edAmount;
        this.edZfbType = edZfbType;
        this.llTabBar = llTabBar;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.simFragmentViewPager = simFragmentViewPager;
        this.tvBlessing = tvBlessing;
        // The aliases hold the same objects, not copies: etPassword is edAmount, etPasswordValue
        // is edZfbType, llContentLayout is llTabBar, secondTextView is tvBlessing and tvTotalType
        // is simFragmentViewPager, so a change made through either name shows on the one view.
        this.etPassword = edAmount;
        this.etPasswordValue = edZfbType;
        this.llContentLayout = llTabBar;
        this.secondTextView = tvBlessing;
        this.tvTotalType = simFragmentViewPager;
    }

    /**
     * Implemented by the concrete binding; the getter below reads mBlessingBagViewModel directly,
     * so it returns whatever that implementation assigns there.
     */
    public abstract void setBlessingBagViewModel(@Nullable com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel blessingBagViewModel);

    public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel getBlessingBagViewModel() {
        return mBlessingBagViewModel;
    }
}
