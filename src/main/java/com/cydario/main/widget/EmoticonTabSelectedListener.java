/*
 * When a tab is chosen, stores its group key in the picker's gifKey to switch the GIF group shown.
 * The grid is refreshed only when selectedType is 5 and that group is already cached. Otherwise
 * the key waits until EmoticonLoadCallback uses it.
 */
package com.cydario.main.widget;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

public final class EmoticonTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final EmoticonPickerView picker;

    public EmoticonTabSelectedListener(final EmoticonPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab position p maps to group key p + 1, e.g. the first tab selects key 1, so groups must
        // arrive tagged 1, 2, 3 in tab order.
        int i = tab.getPosition() + 1;
        EmoticonPickerView picker = this.picker;
        picker.gifKey = Integer.valueOf(i);
        if (picker.selectedType != 5 || !picker.gifCache.containsKey(picker.gifKey)) {
            return;
        }
        List list = (List) picker.gifCache.get(picker.gifKey);
        Collections.shuffle(list);
        picker.adapter.setNewInstance(list);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
