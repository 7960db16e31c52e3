/*
 * Click handler that closes picker.dialog without reporting any value to picker.listener.
 */
package widget.picker;

import android.view.View;

public final class PickerCancelListener implements View.OnClickListener {
    public final DateTimePicker picker;

    public PickerCancelListener(DateTimePicker picker) {
        this.picker = picker;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {

        picker.dialog.dismiss();

    }
}
