package widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cydario.commonlib.R;
import com.cydario.commonlib.widget.date.DatePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date-and-time picker dialog: five wheels (year, month, day, hour, minute) limited to the range
 * between a start and an end time ("yyyy-MM-dd HH:mm"). Each wheel's listener (DateFieldListener,
 * DayTimeFieldListener) writes the picked value into selectedCalendar and refills the wheels after
 * it so they stay inside the range; confirming hands the selection to the listener as text.
 */
public class DateTimePicker {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public final PickerStringListener listener;
    public final Dialog dialog;
    public final Calendar selectedCalendar = Calendar.getInstance();
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    public final ArrayList<String> yearList = new ArrayList<>();
    public final ArrayList<String> monthList = new ArrayList<>();
    public final ArrayList<String> dayList = new ArrayList<>();
    public final ArrayList<String> hourList = new ArrayList<>();
    public final ArrayList<String> minuteList = new ArrayList<>();
    public final DatePickerView yearPicker;
    public final DatePickerView monthPicker;
    public final DatePickerView dayPicker;
    public final DatePickerView hourPicker;
    public final DatePickerView minutePicker;
    public int startYear, startMonth, startDay, startHour, startMinute;
    public int endYear, endMonth, endDay, endHour, endMinute;

    public DateTimePicker(Context context, PickerStringListener listener, String startDate, String endDate) {
        this.listener = listener;
        parse(startDate, startCalendar);
        parse(endDate, endCalendar);
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        yearPicker = dialog.findViewById(R.id.year_pv);
        monthPicker = dialog.findViewById(R.id.month_pv);
        dayPicker = dialog.findViewById(R.id.day_pv);
        hourPicker = dialog.findViewById(R.id.hour_pv);
        minutePicker = dialog.findViewById(R.id.minute_pv);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new PickerCancelListener(this));
        dialog.findViewById(R.id.tvOk).setOnClickListener(new PickerConfirmListener(this));
    }

    private static void parse(String text, Calendar into) {
        try {
            into.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text));
        } catch (ParseException | NullPointerException ignored) {
            // an unreadable bound leaves that calendar at the current time
        }
    }

    public void setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Picks a month only: the day, hour and minute wheels are hidden (the month screens keep "yyyy-MM"). */
    public void showYearMonthOnly() {
        dayPicker.setVisibility(View.GONE);
        hourPicker.setVisibility(View.GONE);
        minutePicker.setVisibility(View.GONE);
    }

    /** Fills the year wheel from the range and connects every wheel to its listener. */
    public void initPicker() {
        yearList.clear();
        for (int y = startYear; y <= endYear; y++) yearList.add(String.valueOf(y));
        yearPicker.setData(yearList);
        yearPicker.setOnSelectListener(new DateFieldListener(this, 0));
        monthPicker.setOnSelectListener(new DayTimeFieldListener(this, 0));
        dayPicker.setOnSelectListener(new DateFieldListener(this, 1));
        hourPicker.setOnSelectListener(new DayTimeFieldListener(this, 1));
        minutePicker.setOnSelectListener(new DateFieldListener(this, 2));
    }

    /** Shows the dialog with the wheels on time (kept inside the range). */
    public void show(String time) {
        parse(time, selectedCalendar);
        if (selectedCalendar.before(startCalendar)) selectedCalendar.setTime(startCalendar.getTime());
        if (selectedCalendar.after(endCalendar)) selectedCalendar.setTime(endCalendar.getTime());
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);
        yearPicker.setSelected(String.valueOf(year));
        fill(monthList, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        monthPicker.setData(monthList);
        monthPicker.setSelected(String.valueOf(month));
        fillDays(this);
        dayPicker.setSelected(String.valueOf(day));
        fillHours(this);
        hourPicker.setSelected(String.valueOf(hour));
        fillMinutes(this);
        minutePicker.setSelected(String.valueOf(minute));
        refreshPicker(yearPicker);
        refreshPicker(monthPicker);
        refreshPicker(dayPicker);
        refreshPicker(hourPicker);
        refreshPicker(minutePicker);
        dialog.show();
    }

    private static void fill(ArrayList<String> list, int from, int to) {
        list.clear();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
    }

    private static boolean sameMonth(DateTimePicker p, int year, int month) {
        return p.selectedCalendar.get(Calendar.YEAR) == year && p.selectedCalendar.get(Calendar.MONTH) + 1 == month;
    }

    private static void fillDays(DateTimePicker p) {
        int last = p.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(p.dayList, sameMonth(p, p.startYear, p.startMonth) ? p.startDay : 1,
                sameMonth(p, p.endYear, p.endMonth) ? Math.min(p.endDay, last) : last);
        p.dayPicker.setData(p.dayList);
    }

    private static boolean sameDay(DateTimePicker p, Calendar c) {
        return p.selectedCalendar.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && p.selectedCalendar.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    private static void fillHours(DateTimePicker p) {
        fill(p.hourList, sameDay(p, p.startCalendar) ? p.startHour : 0, sameDay(p, p.endCalendar) ? p.endHour : 23);
        p.hourPicker.setData(p.hourList);
    }

    private static void fillMinutes(DateTimePicker p) {
        boolean startHour = sameDay(p, p.startCalendar) && p.selectedCalendar.get(Calendar.HOUR_OF_DAY) == p.startHour;
        boolean endHour = sameDay(p, p.endCalendar) && p.selectedCalendar.get(Calendar.HOUR_OF_DAY) == p.endHour;
        fill(p.minuteList, startHour ? p.startMinute : 0, endHour ? p.endMinute : 59);
        p.minutePicker.setData(p.minuteList);
    }

    /** A wheel with one item left cannot be scrolled. */
    public static void refreshPicker(DatePickerView picker) {
        picker.setCanScroll(picker.items != null && picker.items.size() > 1);
    }

    /** The month changed: refill the days of that month and select the first. */
    public static void onMonthChanged(DateTimePicker p) {
        fillDays(p);
        p.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(p.dayList.get(0)));
        p.dayPicker.setSelected(0);
        refreshPicker(p.dayPicker);
        p.dayPicker.postDelayed(new PickerAction(p, 2), 100);
    }

    /** The day changed: refill the hours of that day and select the first. */
    public static void onDayChanged(DateTimePicker p) {
        fillHours(p);
        p.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p.hourList.get(0)));
        p.hourPicker.setSelected(0);
        refreshPicker(p.hourPicker);
        p.hourPicker.postDelayed(new PickerAction(p, 0), 100);
    }

    /** The hour changed: refill the minutes of that hour and select the first. */
    public static void onHourChanged(DateTimePicker p) {
        fillMinutes(p);
        p.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(p.minuteList.get(0)));
        p.minutePicker.setSelected(0);
        refreshPicker(p.minutePicker);
    }
}
