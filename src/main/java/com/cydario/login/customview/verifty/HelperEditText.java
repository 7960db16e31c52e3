/*
 * An AppCompatEditText that hands the input method a HelperInputConnection built from this view
 * and the superclass's own connection, and stores a key listener for delete events that
 * setDeleteEventListener sets.
 */
package com.cydario.login.customview.verifty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import d9.HelperInputConnection;

public class HelperEditText extends AppCompatEditText {
    public View.OnKeyListener deleteEventListener;

    public HelperEditText(Context context)
    {
        super(context);
    }

    public HelperEditText(Context context, AttributeSet attrs)
    {
        super(context,attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        // The superclass call runs first, so outAttrs is already filled in by AppCompatEditText
        // before its connection is passed to the wrapper.
        return new HelperInputConnection(this, super.onCreateInputConnection(outAttrs));
    }

    public void setDeleteEventListener(View.OnKeyListener listener)
    {
        deleteEventListener = listener;
    }
}
