/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served): keeps
 * the listener that a binding adapter last set on a view (as a view tag), so the adapter can remove it
 * before setting the next one.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {
    private ListenerUtil() {
    }

    /** Stores listener under listenerResourceId on view and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
