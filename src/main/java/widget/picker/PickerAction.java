/*
 * Deferred Runnable that calls one DateTimePicker refresh chosen by action: 0 for hour, 1 for
 * month, and any other value for day. DateFieldListener posts action 1 after a year change.
 */
package widget.picker;

public final class PickerAction implements Runnable {
    public final int action;
    public final DateTimePicker picker;

    public PickerAction(DateTimePicker picker, int action) {
        this.action = action;
        this.picker = picker;

    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                DateTimePicker.onHourChanged(picker);
                break;
            case 1:
                DateTimePicker.onMonthChanged(picker);
                break;
            default:
                DateTimePicker.onDayChanged(picker);
        }
    }
}
