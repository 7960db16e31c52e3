/*
 * Holds a row's TextView, kept in the row's tag so reused rows skip findViewById.
 */
package app.widget.spinner;

import android.widget.TextView;

public final class SpinnerViewHolder {
    public TextView textView;
}
