/*
 * Inflates include_watermark_style1 straight into a LinearLayout the caller supplies and binds the
 * info, time and uid TextViews found under it. The parent doubles as the root, so the binding
 * never holds a separate root view. Each found view is stored under three field names, and any of
 * them updates the same text.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

public final class IncludeWatermarkStyle1Binding implements ViewBinding {
    public final TextView infoText;
    public final View rootView;
    public final TextView timeText;
    public final TextView uidText;
    /** The same views under the names the screens read: their ids, and the short names c, d, e. */
    public final TextView tvInfo1;
    public final TextView tvTime1;
    public final TextView tvUid1;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public static IncludeWatermarkStyle1Binding inflate(LayoutInflater inflater, LinearLayout parent) {
        // Checked first because the layout is attached to parent at once, and parent is also the
        // search root and the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so the lookups below search
        // parent.
        inflater.inflate(R.layout.include_watermark_style1, parent);
        // Lookups run tvInfo1, tvTime1, tvTitle, tvUid1. id is overwritten before each, so the
        // message names the first one absent.
        int id = R.id.tvInfo1;
        TextView infoText = (TextView) ViewBindings.findChildViewById(parent, id);
        if (infoText != null) {
            id = R.id.tvTime1;
            TextView timeText = (TextView) ViewBindings.findChildViewById(parent, id);
            if (timeText != null) {
                // the title view is required by the layout but not kept in the binding
                id = R.id.tvTitle;
                if ((TextView) ViewBindings.findChildViewById(parent, id) != null) {
                    id = R.id.tvUid1;
                    TextView uidText = (TextView) ViewBindings.findChildViewById(parent, id);
                    if (uidText != null) {
                        // parent is stored as rootView, so getRoot returns the caller's own
                        // container.
                        return new IncludeWatermarkStyle1Binding(parent, infoText, timeText, uidText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    public IncludeWatermarkStyle1Binding(LinearLayout rootView, TextView infoText, TextView timeText, TextView uidText) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.timeText = timeText;
        this.uidText = uidText;
        this.tvInfo1 = infoText;
        this.tvTime1 = timeText;
        this.tvUid1 = uidText;
        this.c = infoText;
        this.d = timeText;
        this.e = uidText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
