package refresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.cydario.commonlib.widget.SelectTextView;
import com.cydario.commonlib.widget.date.DatePickerView;

import java.util.TimerTask;

import widget.picker.ObservableCallback;

/**
 * Settles a wheel after the finger lifts: each ScrollTask tick eases the scroll offset 10px
 * toward zero and redraws; once within 10px it snaps, stops the task and (date wheel) reports
 * the selected item. type 3 drives a SelectTextView, type 4 a DatePickerView.
 */
public final class ViewRefresher extends Handler {
    public final int type;
    public final View target;

    public ViewRefresher(View view, int type) {
        super(Looper.getMainLooper());
        this.type = type;
        this.target = view;
    }

    @Override
    public void handleMessage(Message message) {
        switch (type) {
            case 3: {
                SelectTextView textView = (SelectTextView) target;
                if (Math.abs(textView.scrollOffset) < 10.0F) {
                    textView.scrollOffset = 0.0F;
                    TimerTask task = textView.scrollTask;
                    if (task != null) {
                        task.cancel();
                        textView.scrollTask = null;
                    }
                } else {
                    float offset = textView.scrollOffset;
                    textView.scrollOffset = offset - offset / Math.abs(offset) * 10.0F;
                }
                textView.invalidate();
                return;
            }
            case 4: {
                DatePickerView pickerView = (DatePickerView) target;
                if (Math.abs(pickerView.scrollOffset) < 10.0F) {
                    pickerView.scrollOffset = 0.0F;
                    TimerTask task = pickerView.scrollTask;
                    if (task != null) {
                        task.cancel();
                        pickerView.scrollTask = null;
                        // Reported once per settle, on the tick that stops the task.
                        ObservableCallback listener = pickerView.onSelectListener;
                        if (listener != null) {
                            listener.onSelect((String) pickerView.items.get(pickerView.selectedIndex));
                        }
                    }
                } else {
                    float offset = pickerView.scrollOffset;
                    pickerView.scrollOffset = offset - offset / Math.abs(offset) * 10.0F;
                }
                pickerView.invalidate();
                return;
            }
            default:
                super.handleMessage(message);
        }
    }
}
