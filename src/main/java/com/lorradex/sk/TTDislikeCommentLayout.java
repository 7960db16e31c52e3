/*
 * A LinearLayout subclass with only a context constructor and no behaviour of its own.
 */
package com.lorradex.sk;

import android.content.Context;
import android.widget.LinearLayout;

import com.lorradex.si.ClassInfo;

@ClassInfo(values = {0, 1, 151, 262})
public class TTDislikeCommentLayout extends LinearLayout {
    public TTDislikeCommentLayout(Context context) {
        super(context);
    }
}
