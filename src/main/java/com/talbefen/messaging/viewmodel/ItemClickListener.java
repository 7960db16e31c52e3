package com.talbefen.messaging.viewmodel;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydario.commonlib.uikit.model.Account;
import com.cydario.main.ui.view.OnlinePopup;
import com.cydario.main.ui.view.OnlinePopupAccountAdapter;

import java.util.List;

/**
 * Tap on an account of the online popup's account list: hands the row's holder, the list, its
 * account and the popup to OnlinePopupAccountAdapter.handleAccountClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final List<Account> list;
    public final Account account;
    public final OnlinePopup popup;

    public ItemClickListener(BaseViewHolder holder, List<Account> list, Account account, OnlinePopup popup) {
        this.holder = holder;
        this.list = list;
        this.account = account;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        OnlinePopupAccountAdapter.handleAccountClick(holder, list, account, popup, view);
    }
}
