/*
 * Shows a label whose text is preceded by a colored marker prefix, a red "*" unless layout
 * attributes give other values. The attribute-taking constructors read prefix, color and text in
 * initAttributes, which then passes the text to setText(String). That method joins prefix and text
 * with CommonUtils2 and colors only the prefix range.
 */
package com.cydario.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydario.commonlib.R;

import app.common.CommonUtils2;

/**
 * description: 必要的提示
 */
public class RequiredTextView extends TextView {
    public String prefix = "*";
    public int prefixColor = Color.RED;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        // An empty or missing prefix falls back to "*" below, and missing text becomes "", so
        // setText never gets null.
        prefix = typedArray.getString(R.styleable.RequiredTextView_prefix);
        prefixColor = typedArray.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED);
        final String rawText = typedArray.getString(R.styleable.RequiredTextView_android_text);

        if (TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }

        final String text = TextUtils.isEmpty(rawText) ? "" : rawText;

        // Recycled only after all three values are read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();

        setText(text);
    }

    public void setText(String text) {
        SpannableString spannableString = new SpannableString(
                CommonUtils2.appendStringPair(new StringBuilder(), prefix, text));
        // Only characters 0 to prefix.length() are colored: with "*" and "Name" only the star
        // turns red.
        spannableString.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A SpannableString selects TextView's CharSequence overload rather than this String one,
        // so there is no recursion.
        setText(spannableString);
    }
}
