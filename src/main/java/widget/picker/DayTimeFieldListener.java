/*
 * Selection callback that sets the month (index 0) or hour of day (any other index) in
 * picker.selectedCalendar, then runs the matching DateTimePicker refresh.
 */
package widget.picker;

import java.util.Calendar;

public final class DayTimeFieldListener implements ObservableCallback {
    public final int fieldIndex;
    public final DateTimePicker picker;

    public DayTimeFieldListener(DateTimePicker picker, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.picker = picker;
    }

    @Override
    public void onSelect(String value) {
        switch (fieldIndex) {
            case 0:
                // The day is set to 1 before the month so that a current day such as 31 cannot
                // roll the date into the following month.
                picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(value) - 1);

                DateTimePicker.onMonthChanged(picker);

                break;
            default:
                picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(value));
                DateTimePicker.onHourChanged(picker);

        }
    }
}
