/*
 * Inflates include_watermark_style2 into a LinearLayout the caller supplies and binds seven views
 * under it: an info LinearLayout, a line View, and five TextViews for info, time, date, uid and
 * week. The lookups are nested, so the binding is built only after all seven are found, and the
 * parent itself becomes the root. Each view is then stored under several field names, which gives
 * screens more than one name for one reference.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

public final class IncludeWatermarkStyle2Binding implements ViewBinding {
    public final LinearLayout infoLayout;
    public final TextView infoText;
    /**
     * Found through id line.
     */
    public final View lineView;
    public final View rootView;
    public final TextView timeText;
    /**
     * Found through id tvTimeDate.
     */
    public final TextView timeTextDate;
    public final TextView uidText;
    /**
     * Found through id tvWeek.
     */
    public final TextView weekText;
    /**
     * The same views under the names the screens read: viewColor (the line), tvInfo2, tvTime2,
     * tvDate2, tvUid2, tvWeek2, and the short names c to i.
     */
    public final View viewColor;
    public final TextView tvInfo2;
    public final TextView tvTime2;
    public final TextView tvDate2;
    public final TextView tvUid2;
    public final TextView tvWeek2;
    public final LinearLayout c;
    public final View d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    public static IncludeWatermarkStyle2Binding inflate(LayoutInflater inflater, LinearLayout parent) {
        // Checked before inflating, because parent receives the inflated views and is both the
        // search root and the binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_watermark_style2, parent);
        // Order is infoLayout, line, tvInfo2, tvTime2, tvTimeDate, tvUid2, tvWeek. With line and
        // tvWeek both missing, the message names only line.
        int id = R.id.infoLayout;
        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(parent, id);
        if (infoLayout != null) {
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(parent, id);
            if (lineView != null) {
                id = R.id.tvInfo2;
                TextView infoText = (TextView) ViewBindings.findChildViewById(parent, id);
                if (infoText != null) {
                    id = R.id.tvTime2;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(parent, id);
                    if (timeText != null) {
                        id = R.id.tvTimeDate;
                        TextView timeTextDate = (TextView) ViewBindings.findChildViewById(parent, id);
                        if (timeTextDate != null) {
                            id = R.id.tvUid2;
                            TextView uidText = (TextView) ViewBindings.findChildViewById(parent, id);
                            if (uidText != null) {
                                id = R.id.tvWeek;
                                TextView weekText = (TextView) ViewBindings.findChildViewById(parent, id);
                                if (weekText != null) {
                                    // parent is passed as rootView, so getRoot returns the
                                    // caller's container.
                                    return new IncludeWatermarkStyle2Binding(parent, infoLayout, lineView, infoText, timeText, timeTextDate, uidText, weekText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    /**
     * Twenty-one fields hold eight objects: the root once, infoLayout twice (infoLayout and c),
     * and each other view three times. All the fields are final, so the names cannot drift apart.
     */
    public IncludeWatermarkStyle2Binding(LinearLayout rootView, LinearLayout infoLayout, View lineView, TextView infoText, TextView timeText, TextView timeTextDate, TextView uidText, TextView weekText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.lineView = lineView;
        this.infoText = infoText;
        this.timeText = timeText;
        this.timeTextDate = timeTextDate;
        this.uidText = uidText;
        this.weekText = weekText;
        this.viewColor = lineView;
        this.tvInfo2 = infoText;
        this.tvTime2 = timeText;
        this.tvDate2 = timeTextDate;
        this.tvUid2 = uidText;
        this.tvWeek2 = weekText;
        // The short names follow the lookup order: c is infoLayout, d is the line, and e to i are
        // the five TextViews from info to week.
        this.c = infoLayout;
        this.d = lineView;
        this.e = infoText;
        this.f = timeText;
        this.g = timeTextDate;
        this.h = uidText;
        this.i = weekText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
