package com.cydario.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the group label screen, as ActivitySetTeamLableBindingImpl fills it (the picked
 * labels, the seven preset grids, the typed labels and the count) and as SetTeamLableActivity reads
 * it (the count as tvLabelCount; the picked and typed grids as labelRecyclerView and
 * customRecyclerView in the older bindSetTeamLable).
 */
public abstract class ActivitySetTeamLableBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RecyclerView mRecyclerView1;
    @NonNull
    public final RecyclerView mRecyclerView2;
    @NonNull
    public final RecyclerView mRecyclerView3;
    @NonNull
    public final RecyclerView mRecyclerView4;
    @NonNull
    public final RecyclerView mRecyclerView5;
    @NonNull
    public final RecyclerView mRecyclerView6;
    @NonNull
    public final RecyclerView mRecyclerView7;
    @NonNull
    public final RecyclerView mRecyclerViewLable;
    @NonNull
    public final TextView tvCount;
    /** the same views under the names the label screens read */
    @NonNull
    public final TextView tvLabelCount;
    @NonNull
    public final RecyclerView labelRecyclerView;
    @NonNull
    public final RecyclerView customRecyclerView;

    @Bindable
    public com.cydario.main.ui.viewmodel.team.EditTeamViewModel mViewModel;

    public ActivitySetTeamLableBinding(Object _bindingComponent, View _root, RecyclerView mRecyclerView,
            RecyclerView mRecyclerView1, RecyclerView mRecyclerView2, RecyclerView mRecyclerView3,
            RecyclerView mRecyclerView4, RecyclerView mRecyclerView5, RecyclerView mRecyclerView6,
            RecyclerView mRecyclerView7, RecyclerView mRecyclerViewLable, TextView tvCount) {
        super(_bindingComponent, _root, 0);
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerView1 = mRecyclerView1;
        this.mRecyclerView2 = mRecyclerView2;
        this.mRecyclerView3 = mRecyclerView3;
        this.mRecyclerView4 = mRecyclerView4;
        this.mRecyclerView5 = mRecyclerView5;
        this.mRecyclerView6 = mRecyclerView6;
        this.mRecyclerView7 = mRecyclerView7;
        this.mRecyclerViewLable = mRecyclerViewLable;
        this.tvCount = tvCount;
        this.tvLabelCount = tvCount;
        this.labelRecyclerView = mRecyclerView;
        this.customRecyclerView = mRecyclerViewLable;
    }

    public abstract void setViewModel(@Nullable com.cydario.main.ui.viewmodel.team.EditTeamViewModel viewModel);
}
