/*
 * Keeps mboundView2's text, mboundView3's visibility and two click listeners in step with an
 * AccountManagerViewModel. LiveData callbacks set bit 0x1 or 0x2, setViewModel sets 0x4, and
 * invalidateAll sets 0x8. executeBindings takes and clears those bits under the lock. It re-reads
 * and re-registers only the affected LiveData, and writes only the views whose mask matches.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

import ui.listeners.AccountChangePhone2ClickListener;
import ui.listeners.AccountChangePhoneClickListener;

/**
 * Shows bindPhone and an integer visibility from the view model. It also gives mboundView3 and
 * tvBind click listeners that point at the current view model.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvTip has no binding expression and is found by id at index 4, which becomes tvTip.
    sViewsWithIds.put(R.id.tvTip, 4);
  }
  /**
   * Both listeners are made on first use and then reused. Each new view model is stored in their
   * value field instead of building new objects.
   */
  public AccountChangePhoneClickListener mPhoneClickListener;
  public AccountChangePhone2ClickListener mPhoneClickListener2;
  // bit 0 marks bindPhone, 0x2 isVisiblePhone, 0x4 the view model, 0x8 a full rebind
  public long mDirtyFlags = -1L;
  public final TextView mboundView2;
  public final TextView mboundView3;

  public ActivityBindPhoneBindingImpl(View root, DataBindingComponent bindingComponent) {
    // There are 5 slots: root at 0, mboundView2 at 1, mboundView3 at 2, tvBind at 3 and
    // tvTip at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // mapBindings has already used the binding tags to find the views, so they are cleared from
    // tvBind, the root and both bound TextViews.
    this.tvBind.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[1];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[2];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in every mask executeBindings tests (0xf, 0xd, 0xc, 0xe), so it alone
        // forces a full bind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 3, the same id setViewModel reports, is applied; any other id returns
      // false.
      if (3 == variableId) {
          setViewModel((AccountManagerViewModel) variable);
      }
      else  {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(AccountManagerViewModel ViewModel) {
    // A null model is allowed. The next bind unregisters both fields, sets mboundView2's text from
    // null, sets mboundView3's visibility to 0 and removes both click listeners.
    this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 and 1 are the registration indices used in executeBindings; bindPhone marks 0x1
    // and isVisiblePhone marks 0x2.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelBindPhone((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelIsVisiblePhone((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBindPhone(MutableLiveData<String> ViewModelBindPhone, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsVisiblePhone(MutableLiveData<Integer> ViewModelIsVisiblePhone, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AccountManagerViewModel viewModel = mViewModel;
    String viewModelBindPhoneGetValue = null;
    LiveData<String> viewModelBindPhone = null;
    Integer viewModelIsVisiblePhoneGetValue = null;
    LiveData<Integer> viewModelIsVisiblePhone = null;
    AccountChangePhoneClickListener viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindPhoneGetValue = null;
    AccountChangePhone2ClickListener viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVisiblePhoneGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is the bindPhone bit plus the view-model and full-rebind bits. An isVisiblePhone
        // change alone (0x2) does not re-read bindPhone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bindPhone
                    viewModelBindPhone = viewModel.getBindPhone();
                }
                updateLiveDataRegistration(0, viewModelBindPhone);


                if (viewModelBindPhone != null) {
                    // read viewModel.bindPhone.getValue()
                    viewModelBindPhoneGetValue = viewModelBindPhone.getValue();
                }
        }
        // 0xc leaves out both field bits, so a LiveData change keeps the current listeners. With a
        // null model both locals stay null, and the setOnClickListener calls below clear both
        // views.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // both click listeners are kept and pointed at the current view model
                if (mPhoneClickListener == null) {
                    mPhoneClickListener = new AccountChangePhoneClickListener();
                }
                mPhoneClickListener.value = viewModel;
                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindPhoneGetValue = mPhoneClickListener;
                if (mPhoneClickListener2 == null) {
                    mPhoneClickListener2 = new AccountChangePhone2ClickListener();
                }
                mPhoneClickListener2.value = viewModel;
                viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVisiblePhoneGetValue = mPhoneClickListener2;
        }
        // 0xe is isVisiblePhone's bit 0x2 plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isVisiblePhone
                    viewModelIsVisiblePhone = viewModel.isVisiblePhone();
                }
                updateLiveDataRegistration(1, viewModelIsVisiblePhone);


                if (viewModelIsVisiblePhone != null) {
                    // read viewModel.isVisiblePhone.getValue()
                    viewModelIsVisiblePhoneGetValue = viewModelIsVisiblePhone.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The integer goes straight to setVisibility, so the view model must hold a View
        // visibility constant. A null value unboxes to 0, which is View.VISIBLE.
        this.mboundView3.setVisibility((ViewDataBinding.safeUnbox(viewModelIsVisiblePhoneGetValue)));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // mboundView3 gets mPhoneClickListener2 and tvBind gets mPhoneClickListener. The long
        // local names do not show which listener goes where.
        this.mboundView3.setOnClickListener(viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVisiblePhoneGetValue);
        this.tvBind.setOnClickListener(viewModelAndroidxDatabindingViewDataBindingSafeUnboxViewModelBindPhoneGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The text is rewritten when bindPhone, the view model or a full rebind is dirty; a null
        // value goes to setText as null.
        TextViewBindingAdapter.setText(this.mboundView2, ((CharSequence) viewModelBindPhoneGetValue));
    }
  }
}
