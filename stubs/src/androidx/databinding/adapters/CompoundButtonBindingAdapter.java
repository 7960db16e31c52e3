/*
 * Stand-in for the data binding adapters (androidx.databinding:databinding-adapters, not served):
 * android:checked both ways on a CompoundButton (CheckBox, Switch ...).
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    /** Checks or unchecks the button; no change (so no listener call) when it already is. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Sets listener, followed by attrChange (the two-way binding) on each change when given. */
    public static void setListeners(CompoundButton view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
