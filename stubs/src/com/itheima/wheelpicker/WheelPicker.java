/*
 * Stand-in for WheelPicker (the itheima fork; not served): a wheel to pick one item of a list (each
 * shown by its toString()), here on top of the platform's NumberPicker: it tells its listener of
 * scrolling and of each newly selected position.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {
    private List data = new ArrayList();
    private OnWheelChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null) {
                    listener.onWheelSelected(newVal);
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                if (listener != null) {
                    listener.onWheelScrollStateChanged(scrollState);
                }
            }
        });
    }

    public List getData() {
        return data;
    }

    /** Shows data (at least one item), selecting the first. */
    public void setData(List data) {
        this.data = data;
        String[] labels = new String[Math.max(1, data.size())];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i < data.size() ? String.valueOf(data.get(i)) : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    /** Told of scrolling (offset), of each newly selected position and of scroll state changes. */
    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
