/*
 * Binds the nearby user-info layout to a NearbyViewModel. It shows the view model's sex and
 * address LiveData values in two TextViews and puts a click listener on each of eight row layouts.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and updates just the views they cover: 0x1 is a sex LiveData
 * change, 0x2 an address LiveData change, 0x4 a new view model and 0x8 a full invalidation. The
 * listener objects are kept in fields and reused across rebinds.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

import app.ui.listener.NearbyAddressClickListener;
import app.ui.listener.NearbyBirthClickListener;
import app.ui.listener.NearbyCareerListener;
import app.ui.listener.NearbyHeightClickListener;
import app.ui.listener.NearbyIncomeClickListener;
import app.ui.listener.NearbyNickNameListener;
import app.ui.listener.NearbySexClickListener;
import app.ui.listener.NearbySignClickListener;

public class ActivityUserInfoNearBindingImpl extends ActivityUserInfoNearBinding {

    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array (11 to
     * 17). mapBindings uses it to fill those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final LinearLayout rowLayout5;
    public final LinearLayout rowLayout6;
    public final LinearLayout rowLayout7;
    public final LinearLayout rowLayout8;
    // variables
    public NearbyAddressClickListener addressClickListener;
    public NearbyBirthClickListener birthClickListener;
    public NearbyCareerListener careerListener;
    public NearbyHeightClickListener heightClickListener;
    public NearbyIncomeClickListener incomeClickListener;
    public NearbyNickNameListener nickNameListener;
    public NearbySexClickListener sexClickListener;
    public NearbySignClickListener signClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x8. Each method here reads or writes it
     * under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tvBrith, 13);
        sViewsWithIds.put(R.id.tv_sign, 14);
        sViewsWithIds.put(R.id.tv_income, 15);
        sViewsWithIds.put(R.id.tv_height, 16);
        sViewsWithIds.put(R.id.tv_career, 17);
    }

    public ActivityUserInfoNearBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for an 18-slot array. Tagged views fill slots 0 to 10 and the ids in
        // sViewsWithIds fill the rest.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityUserInfoNearBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Every slot cast here must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root,
                ((RecyclerView) bindings[11]),
                ((TextView) bindings[10]),
                ((TextView) bindings[13]),
                ((TextView) bindings[17]),
                ((TextView) bindings[16]),
                ((TextView) bindings[15]),
                ((TextView) bindings[12]),
                ((TextView) bindings[3]),
                ((TextView) bindings[14]));
        ((LinearLayout) bindings[0]).setTag(null);
        // The rows take slots 1, 2 and 4 to 9; slots 3 and 10 are the TextViews handed to the
        // superclass. Each mapped view has its binding tag cleared after mapping.
        this.rowLayout1 = ((LinearLayout) bindings[1]);
        this.rowLayout1.setTag(null);
        this.rowLayout2 = ((LinearLayout) bindings[2]);
        this.rowLayout2.setTag(null);
        this.rowLayout3 = ((LinearLayout) bindings[4]);
        this.rowLayout3.setTag(null);
        this.rowLayout4 = ((LinearLayout) bindings[5]);
        this.rowLayout4.setTag(null);
        this.rowLayout5 = ((LinearLayout) bindings[6]);
        this.rowLayout5.setTag(null);
        this.rowLayout6 = ((LinearLayout) bindings[7]);
        this.rowLayout6.setTag(null);
        this.rowLayout7 = ((LinearLayout) bindings[8]);
        this.rowLayout7.setTag(null);
        this.rowLayout8 = ((LinearLayout) bindings[9]);
        this.rowLayout8.setTag(null);
        this.tvAddress.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x8; the views show no data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, whether from a setter, a LiveData change or invalidateAll,
            // counts as a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and its value must be a NearbyViewModel or null or the
        // cast throws. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((NearbyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(NearbyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields and rebind every listener.
            // ORing keeps bits that are already pending.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are dropped. Nothing is lost, because 0x8
            // is inside every mask executeBindings tests (0xd, 0xe and 0xc).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // sex, 1 for address. Other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSex((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelAddress((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelSex(MutableLiveData ViewModelSex, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the sex handler but sets bit 0x2, so only the address text is
     * refreshed.
     */
    private boolean onChangeViewModelAddress(MutableLiveData ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // updating sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelSex = null;
        NearbyViewModel viewModel = this.mViewModel;
        NearbyAddressClickListener viewModelAddressClickListener = null;
        CharSequence viewModelSexValue = null;
        LiveData viewModelAddress = null;
        NearbyCareerListener viewModelCareerListener = null;
        CharSequence viewModelAddressValue = null;
        NearbyHeightClickListener viewModelHeightClickListener = null;
        NearbySignClickListener viewModelSignClickListener = null;
        NearbyBirthClickListener viewModelBirthClickListener = null;
        NearbyNickNameListener viewModelNickNameListener = null;
        NearbyIncomeClickListener viewModelIncomeClickListener = null;
        NearbySexClickListener viewModelSexClickListener = null;

        // 0xf covers all four bits. For example, after only a sex LiveData change the flags are
        // 0x1: the 0xd test matches, the 0xc and 0xe tests do not, and only tvSex is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means a sex change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.getSex();
                    }
                // Re-registers slot 0 on the current sex LiveData. With no view model it registers
                // null, which drops the registration, so the LiveData of a replaced view model is
                // no longer followed.
                updateLiveDataRegistration(0, viewModelSex);


                    if (viewModelSex != null) {
                        // getValue is null until the LiveData holds a value. A non-CharSequence
                        // value throws ClassCastException here.
                        viewModelSexValue = (CharSequence) viewModelSex.getValue();
                    }
            }
            // Listeners are touched only for a new view model or a full invalidation. With a null
            // view model they all stay null, and the block below then clears every row's click
            // listener.
            if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                    // listeners are cached and rebound to the current view model
                    if (sexClickListener == null) {
                        sexClickListener = new NearbySexClickListener();
                    }
                    sexClickListener.viewModel = viewModel;
                    viewModelSexClickListener = sexClickListener;
                    if (nickNameListener == null) {
                        nickNameListener = new NearbyNickNameListener();
                    }
                    nickNameListener.viewModel = viewModel;
                    viewModelNickNameListener = nickNameListener;
                    if (careerListener == null) {
                        careerListener = new NearbyCareerListener();
                    }
                    careerListener.viewModel = viewModel;
                    viewModelCareerListener = careerListener;
                    if (signClickListener == null) {
                        signClickListener = new NearbySignClickListener();
                    }
                    signClickListener.viewModel = viewModel;
                    viewModelSignClickListener = signClickListener;
                    if (incomeClickListener == null) {
                        incomeClickListener = new NearbyIncomeClickListener();
                    }
                    incomeClickListener.viewModel = viewModel;
                    viewModelIncomeClickListener = incomeClickListener;
                    if (birthClickListener == null) {
                        birthClickListener = new NearbyBirthClickListener();
                    }
                    birthClickListener.viewModel = viewModel;
                    viewModelBirthClickListener = birthClickListener;
                    if (addressClickListener == null) {
                        addressClickListener = new NearbyAddressClickListener();
                    }
                    addressClickListener.viewModel = viewModel;
                    viewModelAddressClickListener = addressClickListener;
                    if (heightClickListener == null) {
                        heightClickListener = new NearbyHeightClickListener();
                    }
                    heightClickListener.viewModel = viewModel;
                    viewModelHeightClickListener = heightClickListener;
            }
            // 0xe means an address change, a new view model or a full invalidation. Slot 1 is
            // registered the same way slot 0 is for sex.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                updateLiveDataRegistration(1, viewModelAddress);


                    if (viewModelAddress != null) {
                        viewModelAddressValue = (CharSequence) viewModelAddress.getValue();
                    }
            }
        }
        // Row order: 1 nickname, 2 sex, 3 birth, 4 sign, 5 income, 6 height, 7 career, 8 address.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rowLayout1.setOnClickListener(viewModelNickNameListener);
            this.rowLayout2.setOnClickListener(viewModelSexClickListener);
            this.rowLayout3.setOnClickListener(viewModelBirthClickListener);
            this.rowLayout4.setOnClickListener(viewModelSignClickListener);
            this.rowLayout5.setOnClickListener(viewModelIncomeClickListener);
            this.rowLayout6.setOnClickListener(viewModelHeightClickListener);
            this.rowLayout7.setOnClickListener(viewModelCareerListener);
            this.rowLayout8.setOnClickListener(viewModelAddressClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, from a missing view model or an unset LiveData, leaves the text empty.
            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvSex, viewModelSexValue);
        }
    }
}
