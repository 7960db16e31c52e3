/*
 * Abstract binding for the report screen. It holds the layout's named views and the
 * ReportViewModel and leaves setModel to the subclass. The 6 passed to the parent reserves one
 * observer slot for each LiveData value the subclass watches, slots 0 to 5.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.ui.viewmodel.chat.ReportViewModel;

public abstract class ActivityReportLayoutBinding extends ViewDataBinding {


    public final LinearLayout contentLayout;
    public final LinearLayout imageLayout;
    public final LinearLayout chatLayout;
    public final LinearLayout typeLayout;
    public final RecyclerView imageRecycler;
    public final RecyclerView textRecycler;
    public final FrameLayout submitLayout;
    public final AppCompatTextView commitButton;


    // Bound data

    public ReportViewModel model;

    /**
     * The subclass passes these views from its mapBindings array; each is stored once here and the
     * final fields are never reassigned.
     */
    public ActivityReportLayoutBinding(Object _bindingComponent, View _root, LinearLayout contentLayout, LinearLayout imageLayout, LinearLayout chatLayout, LinearLayout typeLayout, RecyclerView imageRecycler, RecyclerView textRecycler, FrameLayout submitLayout, AppCompatTextView commitButton) {
        super(_bindingComponent, _root, 6);
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.chatLayout = chatLayout;
        this.typeLayout = typeLayout;
        this.imageRecycler = imageRecycler;
        this.textRecycler = textRecycler;
        this.submitLayout = submitLayout;
        this.commitButton = commitButton;

    }

    public abstract void setModel(ReportViewModel Model);
}
