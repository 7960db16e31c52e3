package widget.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a date (and, unless the time is disabled, a time) between a start and an end
 * ("yyyy-MM-dd HH:mm"); the choice goes to the listener in the same form.
 */
public class DateTimePicker {

    /** Told the picked date and time, as "yyyy-MM-dd HH:mm". */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String date);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final OnYearMonthDayTimePickListener listener;
    private final long start;
    private final long end;
    private boolean timeDisable = true;
    private String dateLabel = "";
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DateTimePicker(Context context, OnYearMonthDayTimePickListener listener, String startDate, String endDate) {
        this.context = context;
        this.listener = listener;
        this.start = parse(startDate, 0L);
        this.end = parse(endDate, System.currentTimeMillis());
    }

    private static long parse(String date, long def) {
        try {
            Date d = new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(date);
            return d == null ? def : d.getTime();
        } catch (ParseException | NullPointerException e) {
            return def;
        }
    }

    public boolean isTimeDisable() {
        return timeDisable;
    }

    public void setTimeDisable(boolean timeDisable) {
        this.timeDisable = timeDisable;
    }

    /** The text shown above the picker. */
    public void setDateLabel(String label) {
        this.dateLabel = label == null ? "" : label;
    }

    /** The date the picker shows, "yyyy-MM-dd HH:mm"; applies to an open picker too. */
    public String getDefaultValue() {
        return format();
    }

    public void setDefaultValue(String value) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(value, end));
        if (datePicker != null) {
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
        }
    }

    private String format() {
        Calendar c = Calendar.getInstance();
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null && !timeDisable) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        } else {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(c.getTime());
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setMinDate(start);
        datePicker.setMaxDate(end);
        root.addView(datePicker);
        if (!timeDisable) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setTitle(dateLabel)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateTimePicked(format());
                    }
                })
                .show();
    }
}
