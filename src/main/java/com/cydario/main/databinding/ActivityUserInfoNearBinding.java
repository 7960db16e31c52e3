package com.cydario.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

/**
 * Data binding of activity_user_info_near.xml (the nearby card editor): the photo list and the
 * value texts of its rows; the generated subclass binds sex and address from the view model (two
 * observed fields) and the rows' clicks.
 */
public abstract class ActivityUserInfoNearBinding extends ViewDataBinding {

    @Bindable
    protected NearbyViewModel mViewModel;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvOccupation;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvEarning;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvAutograph;

    protected ActivityUserInfoNearBinding(Object _bindingComponent, View _root, RecyclerView rvImages,
        TextView tvAddress, TextView tvBirthday, TextView tvOccupation, TextView tvHeight, TextView tvEarning,
        TextView tvNickName, TextView tvSex, TextView tvAutograph) {
        super(_bindingComponent, _root, 2);
        this.rvImages = rvImages;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvOccupation = tvOccupation;
        this.tvHeight = tvHeight;
        this.tvEarning = tvEarning;
        this.tvNickName = tvNickName;
        this.tvSex = tvSex;
        this.tvAutograph = tvAutograph;
    }

    public abstract void setViewModel(@Nullable NearbyViewModel viewModel);

    @Nullable
    public NearbyViewModel getViewModel() {
        return mViewModel;
    }
}
