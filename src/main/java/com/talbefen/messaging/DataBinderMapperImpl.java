/*
 * Maps layout resource ids to generated data-binding classes for three data-bound layouts. A
 * static table turns each layout id into a case number from 1 to 3. getDataBinder looks that
 * number up, checks that the root view's tag names the expected layout, and builds the matching
 * binding. collectDependencies returns the mappers of three other packages. convertBrIdToString
 * and getLayoutId read the shared tables in BindingKeys and LayoutIdMap.
 */
package com.talbefen.messaging;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.messaging.databinding.MessActivitySendMessageingLayoutBindingImpl;
import com.talbefen.messaging.databinding.MessFragmentEditMessagingLayoutBindingImpl;
import com.talbefen.messaging.databinding.MessFragmentSendMessagingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingKeys;
import app.binding.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, with values 1 to 3 that pick the switch case in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of these.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // Capacity 3 matches the three entries put below.
        SparseIntArray mapTemp = new SparseIntArray(3);
        // mess_activity_send_messageing_layout
        mapTemp.put(R.layout.mess_activity_send_messageing_layout, 1);
        // mess_fragment_edit_messaging_layout
        mapTemp.put(R.layout.mess_fragment_edit_messaging_layout, 2);
        // mess_fragment_send_messaging_layout
        mapTemp.put(R.layout.mess_fragment_send_messaging_layout, 3);

        //initialize map to layoutInt constants
        layoutIdMap = mapTemp;
    }

    @Override
    public final List collectDependencies() {
        // A new list is built on each call with three mappers in a fixed order, so a caller that
        // changes it does not affect later calls.
        List result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydario.baselib.DataBinderMapperImpl());
        result.add(new top.zibin.luban.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int i) {
        // Casts the entry BindingKeys.keys holds for i to String, so what an unknown id yields
        // depends on that shared table.
        return (String) BindingKeys.keys.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutIdent) {
        // An unknown layout id gives 0 here and falls through to the null return.
        int layoutInt = layoutIdMap.get(layoutIdent);
        if (layoutInt > 0) {
            Object tag = view.getTag();
            // The tag is checked before any case is tried, so a null tag fails even for a known
            // layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layoutInt) {
                case  1: {
                    // The literal is compared first, so a tag that is not a String, or one with
                    // another suffix, fails the match and throws instead of returning null.
                    if ("layout/mess_activity_send_messageing_layout_0".equals(tag)) {
                        return new MessActivitySendMessageingLayoutBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mess_activity_send_messageing_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/mess_fragment_edit_messaging_layout_0".equals(tag)) {
                        return new MessFragmentEditMessagingLayoutBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mess_fragment_edit_messaging_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/mess_fragment_send_messaging_layout_0".equals(tag)) {
                        return new MessFragmentSendMessagingLayoutBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for mess_fragment_send_messaging_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutIdent) {
        // In this multi-view form every path returns null or throws, so no binding is ever built
        // from a view array.
        if(views == null || views.length == 0) {
            return null;
        }
        int layoutInt = layoutIdMap.get(layoutIdent);
        if (layoutInt > 0) {
            // Only the first view's tag is checked, and views[0] must itself be non-null or this
            // call throws.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag with no entry gives 0, the same not-found value that layoutIdMap lookups use.
        Integer tmpVal = (Integer) LayoutIdMap.layouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
