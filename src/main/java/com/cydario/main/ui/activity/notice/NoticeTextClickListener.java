/*
 * Unfolds a folded text when clicked: the first view loses its line cap, and the second view is
 * set to GONE, so it takes no space.
 */
package com.cydario.main.ui.activity.notice;

import android.view.View;
import android.widget.TextView;

public final class NoticeTextClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be non-null along with secondText, since onClick uses both without checks.
     */
    public final TextView firstText;
    public final TextView secondText;

    public NoticeTextClickListener(TextView firstText, TextView secondText, int type) {
        this.type = type;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onClick(View view) {
        // "More": the folded remark shows whole and the link goes (both adapters alike).
        firstText.setMaxLines(Integer.MAX_VALUE);
        secondText.setVisibility(View.GONE);
    }
}
