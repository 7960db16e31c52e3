/*
 * Presents a wrapped list adapter without the item at selectedIndex, reporting one fewer item and
 * shifting later positions past the gap.
 */
package app.widget.spinner;

import android.widget.ListAdapter;

public final class NiceSpinnerHiddenItemAdapter extends NiceSpinnerBaseAdapter {
    public NiceSpinnerHiddenItemAdapter(ListAdapter adapter, int hiddenPosition, int selectedIndex, NiceSpinnerAdapterHolder adapterHolder) {
        super(adapterHolder);
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getCount() {
        return this.adapter.getCount() - 1;
    }

    @Override
    public final Object getItem(int index) {
        // Example: with selectedIndex 2, visible positions 0 and 1 map to 0 and 1, and position 2
        // maps to item 3.
        if (index >= this.selectedIndex) {
            index++;
        }

        return this.adapter.getItem(index);
    }

    public final ListAdapter adapter;
}
