/*
 * Supplies the data binding framework with this module's lookups without creating any binding
 * itself. collectDependencies names one further mapper, BR ids and layout names resolve through
 * shared static tables, and both getDataBinder overloads end by returning null. They first demand
 * a tagged view when the layout id maps to a positive value in viewIdTypes, which the static block
 * creates empty.
 */
package com.cydario.baselib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tags.SharedStringCache;
import app.tags.ViewDataKeys;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Returns a fresh one-element list holding the base adapters mapper, so the framework also
     * consults that mapper.
     */
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public final String convertBrIdToString(int localId) {
        // Reads the name from the shared ViewDataKeys.allKeys table by BR id; the cast requires
        // the stored values to be strings.
        return (String) ViewDataKeys.allKeys.get(localId);
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so an unregistered layout skips the tag
        // check and falls through to null.
        int id = viewIdTypes.get(layoutId);
        if (id > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns before view[0] is read, so only the first view's tag is
        // checked.
        if (view == null || view.length == 0) {
            return null;
        }
        int id = viewIdTypes.get(layoutId);
        if (id > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public final int getLayoutId(String view) {
        Integer tmpVal;
        // Both a null name and a name absent from SharedStringCache.cache give 0.
        if (view == null) {
            return 0;
        }
        tmpVal = (Integer) SharedStringCache.cache.get(view);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    public static final SparseIntArray viewIdTypes;

    static {
        viewIdTypes = new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
    }
}
