package widget.picker;

/**
 * A wheel picker's listener: told the text of the item the wheel settled on.
 */
public interface ObservableCallback {
    void onSelect(String text);
}
