/*
 * Adapter with two roles that depend on what target holds: it converts an AreaCode to text through
 * a property getter, or it passes the chosen index-bar text to the area code screen.
 */
package com.cydario.login.ui.activity;

import com.cydario.commonlib.uikit.model.AreaCode;

import app.contact.TextCallback;
import app.contact.TextConverter;

import kotlin.reflect.KMutableProperty1;

public final class AreaCodeSelectionListener implements TextConverter, TextCallback {
    // a KMutableProperty1 when used as converter, a SelectAreaCodeActivity when used as callback
    public final Object target;

    public AreaCodeSelectionListener(Object target) {
        this.target = target;
    }

    @Override // app.contact.TextConverter
    public final String toText(Object obj) {
        // Both casts throw ClassCastException if this object was built for the callback role.
        return (String) ((KMutableProperty1) this.target).get((AreaCode) obj);
    }

    @Override // app.contact.TextCallback
    public final void onResult(String str) {
        SelectAreaCodeActivity.onIndexBarSelected((SelectAreaCodeActivity) this.target, str);
    }
}
