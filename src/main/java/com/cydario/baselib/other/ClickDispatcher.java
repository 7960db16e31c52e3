/*
 * Click listener that passes the stored callback and the clicked view to one of two handleClick
 * helpers. The kind given at construction fixes which helper is used.
 */
package com.cydario.baselib.other;

import android.view.View;

import com.cydario.commonlib.helper.ext.ViewExtKt;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener
{

    public ClickDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onClick(View view) {
        // Only kind 0 routes to CommonExtKt; every other value, such as 1 or -5, goes to
        // ViewExtKt.
        switch (kind) {
            case 0:
                CommonExtKt.handleClick(callback, view);
                break;

            default:
                ViewExtKt.handleClick(callback, view);
                break;
        }
    }

    public final int kind;

    public final Function1 callback;
}
