/*
 * Implements three unrelated callback interfaces in one class, each forwarding to a static handler
 * with the single held object. Which method may be called depends on what that object is: an
 * UploadErrorReasonActivity for onSelected, a MessagingBlacklistActivity for onItemChildLongClick,
 * or a KMutableProperty1 for toText.
 */
package com.cydario.me.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.me.model.UserSecretLetterVo;

import app.contact.TextConverter;
import kotlin.reflect.KMutableProperty1;

import listener.ItemChildLongClickListener;
import widget.picker.PickerStringListener;

/* Shared callback; the held object is an activity or a property, depending on the interface used. */
public final class MessagingBlacklistCallbacks implements TextConverter, ItemChildLongClickListener, PickerStringListener {
    /**
     * Typed as Object so one field can store whichever of the three kinds the caller supplies.
     * Calling a method that does not match it throws ClassCastException.
     */
    public final Object activity;

    public MessagingBlacklistCallbacks(Object activity) {
        this.activity = activity;
    }

    @Override // widget.picker.PickerStringListener
    public final void onSelected(String value) {
        UploadErrorReasonActivity.onDateSelected((UploadErrorReasonActivity) this.activity, value);
    }

    @Override // listener.ItemChildLongClickListener
    public final boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        return MessagingBlacklistActivity.onBlacklistItemLongClick((MessagingBlacklistActivity) this.activity, baseQuickAdapter, view, position);
    }

    @Override // app.contact.TextConverter
    public final String toText(Object item) {
        return MessagingBlacklistActivity.nickNameOf((KMutableProperty1) this.activity, (UserSecretLetterVo) item);
    }
}
