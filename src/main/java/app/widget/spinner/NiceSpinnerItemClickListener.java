/*
 * Handles a tap in the spinner's dropdown. It maps the visible position back to the full list and
 * stores it as the spinner's selection. It then notifies the spinner's listener, updates the
 * adapter and the shown text, and finally collapses and closes the popup.
 */
package app.widget.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.widget.spinner.NiceSpinner;

public final class NiceSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public NiceSpinnerItemClickListener(NiceSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtilBase.INSTANCE.e("NiceSpinner", "onItemClick: "+this.spinner.selectedIndex );
        // the selected item is left out of the list, so later positions are shifted by one
        if (position >= this.spinner.selectedIndex && position < this.spinner.adapter.getCount() && this.spinner.selectedIndex >= 0) {
            // Example: with selectedIndex 1, a tap at 1 becomes 2, while a tap at 0 stays 0.
            position++;
        }

        this.spinner.selectedIndex = position;

        AdapterView.OnItemSelectedListener listener = this.spinner.onItemSelectedListener;
        if (listener != null) {
            // The listener gets the full-list position, while id is passed through unadjusted.
            listener.onItemSelected(parent, view, position, id);
        }

        this.spinner.adapter.setSelectedIndex(position);
        this.spinner.setTextInternal(this.spinner.adapter.adapter.getItem(position).toString());

        if (!this.spinner.keepExpanded) {
            this.spinner.setExpanded(false);
        }

        this.spinner.popupWindow.dismiss();
    }

    public final NiceSpinner spinner;
}
