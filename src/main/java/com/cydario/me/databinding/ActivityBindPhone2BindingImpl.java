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

import ui.listeners.AccountChangePhoneNoClickListener;

/**
 * Shows viewModel.bindPhone in one TextView and routes tvNext clicks to a listener bound to
 * the current view model.
 */
public class ActivityBindPhone2BindingImpl extends ActivityBindPhone2Binding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvTip has no binding expression, so mapBindings finds it by id and stores it at index 3,
    // which becomes tvTip.
    sViewsWithIds.put(R.id.tvTip, 3);
  }
  public AccountChangePhoneNoClickListener mBindPhoneClickListener;
  // bit 0 marks bindPhone, 0x2 the view model, 0x4 a full rebind
  public long mDirtyFlags = -1L;
  public final TextView mboundView2;

  public ActivityBindPhone2BindingImpl(View root, DataBindingComponent bindingComponent) {
    // There are 4 slots: root at 0, mboundView2 at 1, tvNext at 2 and tvTip at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityBindPhone2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.tvNext.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[1];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and masks 0x7 and 0x6 both include it.
        mDirtyFlags = 0x4L;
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
    this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelBindPhone((MutableLiveData<String>) object, fieldId);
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

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // schedules another pass.
        mDirtyFlags = 0;
    }
    AccountManagerViewModel viewModel = mViewModel;
    String viewModelBindPhoneGetValue = null;
    AccountChangePhoneNoClickListener viewModelBindPhoneAndroidxDatabindingViewDataBindingIfViewModel = null;
    LiveData<String> viewModelBindPhone = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bindPhone
                    viewModelBindPhone = viewModel.getBindPhone();
                }
                updateLiveDataRegistration(0, viewModelBindPhone);


                if (viewModelBindPhone != null) {
                    // read viewModel.bindPhone.getValue()
                    viewModelBindPhoneGetValue = viewModelBindPhone.getValue();
                }


        // 0x6 is the view model bit plus the full-rebind bit, so a bindPhone change alone keeps
        // the current listener. With a null view model the local stays null, and tvNext loses
        // its click listener.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // one click listener is kept and pointed at the current view model
                if (mBindPhoneClickListener == null) {
                    mBindPhoneClickListener = new AccountChangePhoneNoClickListener();
                }
                mBindPhoneClickListener.value = viewModel;
                viewModelBindPhoneAndroidxDatabindingViewDataBindingIfViewModel = mBindPhoneClickListener;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvNext.setOnClickListener(viewModelBindPhoneAndroidxDatabindingViewDataBindingIfViewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The text becomes null when the view model or its LiveData is absent.
        TextViewBindingAdapter.setText(this.mboundView2, ((CharSequence) viewModelBindPhoneGetValue));
    }
  }
}
