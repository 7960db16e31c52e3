/*
 * Selection callback that writes the chosen string into picker.selectedCalendar according to
 * fieldIndex: 0 sets the year, 1 sets the day of month, and any other index sets the minute. A
 * year change rebuilds picker.monthList inside the start and end bounds, moves to the first listed
 * month, and queues a month refresh.
 */
package widget.picker;

import java.util.Calendar;

public final class DateFieldListener implements ObservableCallback {

    public final int fieldIndex;
    public final DateTimePicker picker;

    public DateFieldListener(DateTimePicker picker, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.picker = picker;
    }

    @Override
    public void onSelect(String value) {

        switch (fieldIndex) {
            case 0:
                picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(value));
                picker.monthList.clear();
                int year = picker.selectedCalendar.get(Calendar.YEAR);
                // In the start year with startMonth 5 the list holds 5 to 12. A year equal to both
                // startYear and endYear takes only this branch, so endMonth is not applied.
                if (year == picker.startYear) {
                    for (int i = picker.startMonth; i <= 12; i++) {
                        picker.monthList.add(String.valueOf(i));
                    }
                } else if (year == picker.endYear) {
                    for (int i = 1; i <= picker.endMonth; i++) {
                        picker.monthList.add(String.valueOf(i));
                    }
                } else {
                    for (int i = 1; i <= 12; i++) {
                        picker.monthList.add(String.valueOf(i));
                    }
                }
                // Calendar months are zero-based, so month "5" is stored as 4. This matches the
                // index 0 selection made below.
                picker.selectedCalendar.set(Calendar.MONTH,
                        Integer.parseInt(picker.monthList.get(0)) - 1);


                picker.monthPicker.setData(picker.monthList);
                picker.monthPicker.setSelected(0);
                DateTimePicker.refreshPicker(picker.monthPicker);
                // Runs onMonthChanged through PickerAction 1 after 100 ms on the month picker's
                // message queue.
                picker.monthPicker.postDelayed(new PickerAction(picker, 1), 100);
                break;
            case 1:
                picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(value));
                DateTimePicker.onDayChanged(picker);
                break;
            default:
                picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(value));
        }
    }
}
