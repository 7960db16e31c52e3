/*
 * Grid item click handler that maps a cell back to its action in the pager's full list and calls
 * it with the pager's context and container.
 */
package com.cydario.main.adapter;

import android.view.View;
import android.widget.AdapterView;

public final class ActionItemClickListener implements AdapterView.OnItemClickListener {
    public final ActionsPagerAdapter adapter;

    public ActionItemClickListener(ActionsPagerAdapter actionsPagerAdapter) {
        this.adapter = actionsPagerAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // the grid's tag holds its page index
        int index = ((Integer) adapterView.getTag()).intValue() * 8 + position;
        // Example: page 2, cell 3 gives index 2*8+3 = 19.
        adapter.actions.get(index).onClick(adapter.context, adapter.container);
    }
}
