/*
 * Keeps eleven switches in step with eleven Boolean LiveData fields of a PrivacySetViewModel, and
 * gives each switch one of eleven kept toggle listeners. When a LiveData changes, onFieldChange
 * routes it to a handler that sets that field's dirty bit. setViewModel sets the view-model bit
 * and invalidateAll sets the full-rebind bit, and both request a rebind. executeBindings then
 * takes and clears the flags under the lock. It re-reads and re-registers only the fields whose
 * mask matches, and writes only the switches those fields drive. Listeners are attached only
 * during a full rebind.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

import ui.listeners.AddWayFirstGroupToggleListener;
import ui.listeners.AddWaySecondGroupToggleListener;

public class ActivityAddMyWayBindingImpl extends ActivityAddMyWayBinding {
  /**
   * Eleven listener objects are built once from this binding and a small index, and kept for the
   * binding's life. The index is all that tells apart listeners of the same class. For example,
   * this one (first-group class, 1) goes to mboundView1, and mOldListener2 (first-group class, 2)
   * goes to mboundView11.
   */
  public final AddWayFirstGroupToggleListener mOldListener = new AddWayFirstGroupToggleListener(this, 1);
  public final AddWaySecondGroupToggleListener mOldListener1 = new AddWaySecondGroupToggleListener(this, 1);
  public final AddWayFirstGroupToggleListener mOldListener2 = new AddWayFirstGroupToggleListener(this, 2);
  public final AddWaySecondGroupToggleListener mOldListener3 = new AddWaySecondGroupToggleListener(this, 2);
  public final AddWayFirstGroupToggleListener mOldListener4 = new AddWayFirstGroupToggleListener(this, 3);
  public final AddWaySecondGroupToggleListener mOldListener5 = new AddWaySecondGroupToggleListener(this, 3);
  public final AddWayFirstGroupToggleListener mOldListener6 = new AddWayFirstGroupToggleListener(this, 4);
  public final AddWaySecondGroupToggleListener mOldListener7 = new AddWaySecondGroupToggleListener(this, 4);
  public final AddWayFirstGroupToggleListener mOldListener8 = new AddWayFirstGroupToggleListener(this, 5);
  public final AddWayFirstGroupToggleListener mOldListener9 = new AddWayFirstGroupToggleListener(this, 0);
  public final AddWaySecondGroupToggleListener mOldListener10 = new AddWaySecondGroupToggleListener(this, 0);
  // bits 0-10 mark the LiveData fields, 0x800 the view model, 0x1000 a full rebind
  public long mDirtyFlags = -1L;
  /**
   * Each switch's checked state mirrors one field. mboundView1 shows isAddPhone, mboundView2
   * isAddAccount, mboundView3 isAddNickName, mboundView4 isAddLable, mboundView5
   * isAddTempConversation and mboundView6 isAddGroup. mboundView7 shows isAddQrCode, mboundView8
   * isAddCard, mboundView9 isAddDynamic, mboundView10 isAddRanking and mboundView11 isAddExposure.
   * Switch order and field order differ.
   */
  public final Switch mboundView1;
  public final Switch mboundView10;
  public final Switch mboundView11;
  public final Switch mboundView2;
  public final Switch mboundView3;
  public final Switch mboundView4;
  public final Switch mboundView5;
  public final Switch mboundView6;
  public final Switch mboundView7;
  public final Switch mboundView8;
  public final Switch mboundView9;

  public ActivityAddMyWayBindingImpl(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills 12 slots, with the root LinearLayout at 0 and the switches at 1 to 11. No
    // id map is passed, so views are found only by the binding tags the layout puts on them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
  }
  private ActivityAddMyWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 11 sizes the base class's table of observed fields. It matches localFieldId 0 to 10 in
    // onFieldChange and the registration indices used in executeBindings.
    super(bindingComponent, root, 11
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.Switch) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.Switch) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.Switch) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (android.widget.Switch) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Switch) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Switch) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.Switch) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.Switch) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.Switch) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.Switch) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.Switch) bindings[9];
    this.mboundView9.setTag(null);
    // setRootTag ties this binding to its root view. invalidateAll then schedules the first full
    // bind, so the switches get their values and listeners with no further call needed.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here: every mask tested in executeBindings contains 0x1000,
        // so this one bit forces every read, every write and the listener setup.
        mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, whether it was set by a field change, a new view model or
        // a full invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 3 is accepted, the same id setViewModel reports through
      // notifyPropertyChanged. Any other id returns false, so the caller learns the variable was
      // not applied.
      if (3 == variableId) {
          setViewModel((com.cydario.me.ui.viewmodule.PrivacySetViewModel) variable);
      }
      else  {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(com.cydario.me.ui.viewmodule.PrivacySetViewModel ViewModel) {
    // The field is written before the dirty bit is set, so the rebind requested below reads the
    // new model. A null model is allowed: executeBindings then unregisters all eleven fields and
    // unchecks every switch.
    this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index each LiveData was registered under in executeBindings, 0 to 10, in
    // the same order as the dirty bits. Returning true tells the base class to rebind. An unknown
    // id returns false and marks nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsAddLable((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelIsAddExposure((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelIsAddDynamic((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelIsAddQrCode((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelIsAddNickName((MutableLiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeViewModelIsAddGroup((MutableLiveData<Boolean>) object, fieldId);
        case 6 :
            return onChangeViewModelIsAddTempConversation((MutableLiveData<Boolean>) object, fieldId);
        case 7 :
            return onChangeViewModelIsAddPhone((MutableLiveData<Boolean>) object, fieldId);
        case 8 :
            return onChangeViewModelIsAddCard((MutableLiveData<Boolean>) object, fieldId);
        case 9 :
            return onChangeViewModelIsAddAccount((MutableLiveData<Boolean>) object, fieldId);
        case 10 :
            return onChangeViewModelIsAddRanking((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each of the eleven handlers sets bit 1 << localFieldId, and only when fieldId is 0, the id a
   * LiveData change arrives with. For example, isAddCard at index 8 sets 0x100 and isAddRanking at
   * index 10 sets 0x400.
   */
  private boolean onChangeViewModelIsAddLable(MutableLiveData<Boolean> ViewModelIsAddLable, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddExposure(MutableLiveData<Boolean> ViewModelIsAddExposure, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddDynamic(MutableLiveData<Boolean> ViewModelIsAddDynamic, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddQrCode(MutableLiveData<Boolean> ViewModelIsAddQrCode, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddNickName(MutableLiveData<Boolean> ViewModelIsAddNickName, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddGroup(MutableLiveData<Boolean> ViewModelIsAddGroup, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddTempConversation(MutableLiveData<Boolean> ViewModelIsAddTempConversation, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddPhone(MutableLiveData<Boolean> ViewModelIsAddPhone, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddCard(MutableLiveData<Boolean> ViewModelIsAddCard, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddAccount(MutableLiveData<Boolean> ViewModelIsAddAccount, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
        return true;
      }
    return false;
  }
  private boolean onChangeViewModelIsAddRanking(MutableLiveData<Boolean> ViewModelIsAddRanking, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
        return true;
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared in one locked step. A change that lands while this pass
    // runs therefore sets fresh bits and triggers another rebind instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Every value starts as false. A null view model, a null LiveData or a null value therefore
    // ends as an unchecked switch, because safeUnbox turns a null Boolean into false.
    Boolean viewModelIsAddLableGetValue = false;
    LiveData<Boolean> viewModelIsAddExposure = null;
    Boolean viewModelIsAddDynamicGetValue = false;
    PrivacySetViewModel viewModel = mViewModel;
    LiveData<Boolean> viewModelIsAddLable = null;
    Boolean viewModelIsAddExposureGetValue = false;
    Boolean viewModelIsAddAccountGetValue = false;
    LiveData<Boolean> viewModelIsAddAccount = null;
    LiveData<Boolean> viewModelIsAddRanking = null;
    LiveData<Boolean> viewModelIsAddQrCode = null;
    Boolean viewModelIsAddNickNameGetValue = false;
    Boolean viewModelIsAddRankingGetValue = false;
    LiveData<Boolean> viewModelIsAddGroup = null;
    Boolean viewModelIsAddGroupGetValue = false;
    Boolean viewModelIsAddCardGetValue = false;
    Boolean viewModelIsAddQrCodeGetValue = false;
    Boolean viewModelIsAddTempConversationGetValue = false;
    LiveData<Boolean> viewModelIsAddPhone = null;
    LiveData<Boolean> viewModelIsAddCard = null;
    LiveData<Boolean> viewModelIsAddNickName = null;
    LiveData<Boolean> viewModelIsAddDynamic = null;
    LiveData<Boolean> viewModelIsAddTempConversation = null;
    Boolean viewModelIsAddPhoneGetValue = false;

    // 0x1fff covers the eleven field bits plus the view-model and full-rebind bits, so this check
    // passes whenever anything at all is dirty.
    if ((dirtyFlags & 0x1fffL) != 0) {


        // Each read block runs when its own field bit, 0x800 or 0x1000 is set. For example, 0x1801
        // is the isAddLable bit plus both shared bits, so an isAddExposure change alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddLable
                    viewModelIsAddLable = viewModel.isAddLable();
                }
                // Registering under index 0 on every pass moves observation from any earlier
                // LiveData to the current one, or drops it when the value is null. A replaced view
                // model therefore stops driving this switch.
                updateLiveDataRegistration(0, viewModelIsAddLable);


                if (viewModelIsAddLable != null) {
                    // read viewModel.isAddLable.getValue()
                    viewModelIsAddLableGetValue = viewModelIsAddLable.getValue();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddExposure
                    viewModelIsAddExposure = viewModel.isAddExposure();
                }
                updateLiveDataRegistration(1, viewModelIsAddExposure);


                if (viewModelIsAddExposure != null) {
                    // read viewModel.isAddExposure.getValue()
                    viewModelIsAddExposureGetValue = viewModelIsAddExposure.getValue();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddDynamic
                    viewModelIsAddDynamic = viewModel.isAddDynamic();
                }
                updateLiveDataRegistration(2, viewModelIsAddDynamic);


                if (viewModelIsAddDynamic != null) {
                    // read viewModel.isAddDynamic.getValue()
                    viewModelIsAddDynamicGetValue = viewModelIsAddDynamic.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddQrCode
                    viewModelIsAddQrCode = viewModel.isAddQrCode();
                }
                updateLiveDataRegistration(3, viewModelIsAddQrCode);


                if (viewModelIsAddQrCode != null) {
                    // read viewModel.isAddQrCode.getValue()
                    viewModelIsAddQrCodeGetValue = viewModelIsAddQrCode.getValue();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddNickName
                    viewModelIsAddNickName = viewModel.isAddNickName();
                }
                updateLiveDataRegistration(4, viewModelIsAddNickName);


                if (viewModelIsAddNickName != null) {
                    // read viewModel.isAddNickName.getValue()
                    viewModelIsAddNickNameGetValue = viewModelIsAddNickName.getValue();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddGroup
                    viewModelIsAddGroup = viewModel.isAddGroup();
                }
                updateLiveDataRegistration(5, viewModelIsAddGroup);


                if (viewModelIsAddGroup != null) {
                    // read viewModel.isAddGroup.getValue()
                    viewModelIsAddGroupGetValue = viewModelIsAddGroup.getValue();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddTempConversation
                    viewModelIsAddTempConversation = viewModel.isAddTempConversation();
                }
                updateLiveDataRegistration(6, viewModelIsAddTempConversation);


                if (viewModelIsAddTempConversation != null) {
                    // read viewModel.isAddTempConversation.getValue()
                    viewModelIsAddTempConversationGetValue = viewModelIsAddTempConversation.getValue();
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddPhone
                    viewModelIsAddPhone = viewModel.isAddPhone();
                }
                updateLiveDataRegistration(7, viewModelIsAddPhone);


                if (viewModelIsAddPhone != null) {
                    // read viewModel.isAddPhone.getValue()
                    viewModelIsAddPhoneGetValue = viewModelIsAddPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddCard
                    viewModelIsAddCard = viewModel.isAddCard();
                }
                updateLiveDataRegistration(8, viewModelIsAddCard);


                if (viewModelIsAddCard != null) {
                    // read viewModel.isAddCard.getValue()
                    viewModelIsAddCardGetValue = viewModelIsAddCard.getValue();
                }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddAccount
                    viewModelIsAddAccount = viewModel.isAddAccount();
                }
                updateLiveDataRegistration(9, viewModelIsAddAccount);


                if (viewModelIsAddAccount != null) {
                    // read viewModel.isAddAccount.getValue()
                    viewModelIsAddAccountGetValue = viewModelIsAddAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddRanking
                    viewModelIsAddRanking = viewModel.isAddRanking();
                }
                updateLiveDataRegistration(10, viewModelIsAddRanking);


                if (viewModelIsAddRanking != null) {
                    // read viewModel.isAddRanking.getValue()
                    viewModelIsAddRankingGetValue = viewModelIsAddRanking.getValue();
                }
        }
    }
    // Each write uses the same mask as its read, so a switch is touched only when its value was
    // freshly read. For example, an isAddPhone change sets 0x80, matches 0x1880, and only
    // mboundView1 is updated. The library's setChecked also skips a switch that already holds the
    // value.
    if ((dirtyFlags & 0x1880L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView1, ViewDataBinding.safeUnbox(viewModelIsAddPhoneGetValue));
    }
    // Listeners depend on no view-model data, so only the full-rebind bit attaches them. Swapping
    // the view model (0x800) leaves them in place.
    if ((dirtyFlags & 0x1000L) != 0) {

        // null is passed as the plain checked-change listener and the kept object as the change
        // callback. The library adapter then calls that object each time the user toggles the
        // switch.
        CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener);
        CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener1);
        CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener2);
        CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener3);
        CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener4);
        CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener5);
        CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener6);
        CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener7);
        CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener8);
        CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener9);
        CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mOldListener10);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView10, ViewDataBinding.safeUnbox(viewModelIsAddRankingGetValue));
    }
    // mboundView11 follows isAddExposure, field index 1 and bit 0x2. The view numbers do not
    // follow the field numbers.
    if ((dirtyFlags & 0x1802L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView11, ViewDataBinding.safeUnbox(viewModelIsAddExposureGetValue));
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView2, ViewDataBinding.safeUnbox(viewModelIsAddAccountGetValue));
    }
    if ((dirtyFlags & 0x1810L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView3, ViewDataBinding.safeUnbox(viewModelIsAddNickNameGetValue));
    }
    // mboundView4 follows isAddLable, field index 0, whose mask is 0x1801.
    if ((dirtyFlags & 0x1801L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView4, ViewDataBinding.safeUnbox(viewModelIsAddLableGetValue));
    }
    if ((dirtyFlags & 0x1840L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView5, ViewDataBinding.safeUnbox(viewModelIsAddTempConversationGetValue));
    }
    if ((dirtyFlags & 0x1820L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView6, ViewDataBinding.safeUnbox(viewModelIsAddGroupGetValue));
    }
    if ((dirtyFlags & 0x1808L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView7, ViewDataBinding.safeUnbox(viewModelIsAddQrCodeGetValue));
    }
    if ((dirtyFlags & 0x1900L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView8, ViewDataBinding.safeUnbox(viewModelIsAddCardGetValue));
    }
    // mboundView9 follows isAddDynamic, field index 2, under mask 0x1804.
    if ((dirtyFlags & 0x1804L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.mboundView9, ViewDataBinding.safeUnbox(viewModelIsAddDynamicGetValue));
    }
  }
}
