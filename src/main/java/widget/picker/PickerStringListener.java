/*
 * Receives the confirmed date and time as a yyyy-MM-dd HH:mm string from PickerConfirmListener.
 */
package widget.picker;

public interface PickerStringListener {
    void onSelected(String selected);
}
