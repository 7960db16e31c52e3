/*
 * Supplies the data binding framework with this module's id names, tag lookups and dependent
 * mappers. Binding ids resolve to names through BindingIdNames, and layout tags resolve to ids
 * through LayoutIdMap. The per-layout tag-count table is created empty, so as created the
 * getDataBinder overloads return null and never build a binding themselves. collectDependencies
 * lists the other mappers that the framework consults alongside this one.
 */
package com.cydario.haiou;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Count of tagged views per layout id; as created it holds no entries, so get returns the
     * default 0 for any id.
     */
    public static final SparseIntArray viewTagCounts;

    static {
        viewTagCounts = new SparseIntArray(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        ArrayList result = new ArrayList(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talbefen.messaging.DataBinderMapperImpl());
        result.add(new com.cydario.baselib.DataBinderMapperImpl());
        result.add(new com.cydario.login.DataBinderMapperImpl());
        result.add(new com.cydario.main.DataBinderMapperImpl());
        result.add(new com.cydario.me.DataBinderMapperImpl());
        result.add(new top.zibin.luban.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        // Ids not in the table, such as 4 or -1, return null because SparseArray.get yields null
        // for missing keys.
        return (String) BindingIdNames.brNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout with no count reads as 0 and returns null; the method throws only when the
        // layout has tagged views and the root view has no tag.
        if (viewTagCounts.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read; otherwise the first view's tag
        // decides, as in the single-view overload.
        if (views == null || views.length == 0 || viewTagCounts.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0; the value is unboxed only after the lookup
        // has found an entry.
        if (tag == null || (tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
