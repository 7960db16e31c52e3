/*
 * Click handler that reports picker.selectedCalendar to picker.listener as text, then closes
 * picker.dialog.
 */
package widget.picker;

import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PickerConfirmListener implements View.OnClickListener {
    public final DateTimePicker picker;

    public PickerConfirmListener(DateTimePicker picker) {
        this.picker = picker;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // HH is the 24-hour field, so 2:05 PM is written as 14:05. The listener is called before
        // the dialog is dismissed.
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        picker.listener.onSelected(format.format(picker.selectedCalendar.getTime()));

        picker.dialog.dismiss();
    }

}
