/*
 * Binds an announcement editor to eight LiveData values of TeamManagerViewModel: the EditText's
 * text and enabled state, a count label, a read-top count with its own visibility, three further
 * visibility toggles and a clickable clear-top view. Bits 0x1 to 0x80 in mDirtyFlags stand for
 * LiveData slots 0 to 7, 0x100 for a new model and 0x200 for the first bind. setViewModel and
 * onFieldChange set bits, and executeBindings snapshots them, clears them and acts on them. Text
 * typed into the EditText is reported through textWatcher, which is attached once, on the first
 * bind.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.TeamManagerClearTopClickListener;

public class ActivityChangeTeamAnnouncementBindingImpl extends ActivityChangeTeamAnnouncementBinding {

    // variables
    public TeamManagerClearTopClickListener mViewModelEditEditTextAndroidTextAttrChanged;
    // listeners
    public final BindingChangeListener textWatcher = new BindingChangeListener(this, 1);
    
    // Dirty flags: 0x1-0x80 observed live data, 0x100 viewModel, 0x200 initial bind
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView1;
    /**
     * mboundView1 to mboundView7 hold the tagged views at those indices of the bindings array;
     * index 2 is announcementInput, which the base class holds.
     */
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;

    public ActivityChangeTeamAnnouncementBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings gathers the eight tagged views under root into an array indexed 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ActivityChangeTeamAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText at index 2 goes to the base constructor, which stores it in
        // announcementInput before its tag is cleared here.
        super(bindingComponent, root
            , (EditText) bindings[2]
            );
        this.announcementInput.setTag(null);
        
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with the lone 0x200 bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough for a full bind, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x200.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 sets the model; any other id returns false.
        if (3 == variableId) {
            setViewModel((TeamManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TeamManagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every data mask includes 0x100, but the listener-only 0x200 test does not. A new
            // model re-reads all eight LiveData values and reassigns the clear-top listener
            // without reattaching textWatcher.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration ids in executeBindings: 0 isOnwer, 1
        // readTopCount, 2 teamAnnouncement, 3 inputCountText, 4 isNoManager, 5 isEdit, 6
        // isReadTop, 7 isTopTip. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOnwer((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelReadTopCount((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelTeamAnnouncement((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelInputCountText((MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoManager((MutableLiveData<?>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEdit((MutableLiveData<?>) object, fieldId);
            case 6 :
                return onChangeViewModelIsReadTop((MutableLiveData<?>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTopTip((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOnwer(MutableLiveData<?> ViewModelIsOnwer, int fieldId) {
        // Only fieldId 0, the value-changed report from a LiveData observer, sets the bit. Each
        // handler maps its slot n to bit 1 << n, so slot 0 sets 0x1 and slot 7 sets 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadTopCount(MutableLiveData<?> ViewModelReadTopCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamAnnouncement(MutableLiveData<?> ViewModelTeamAnnouncement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCountText(MutableLiveData<?> ViewModelInputCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoManager(MutableLiveData<?> ViewModelIsNoManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(MutableLiveData<?> ViewModelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReadTop(MutableLiveData<?> ViewModelIsReadTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTopTip(MutableLiveData<?> ViewModelIsTopTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a LiveData change during this pass sets new
        // bits and is bound on a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamManagerViewModel viewModel = this.viewModel;
        // Each local keeps its default when the model or its LiveData is null: visibility 0
        // (View.VISIBLE), null text, false for enabled and a null listener.
        int viewModelIsOnwerGetValue = 0;
        CharSequence viewModelReadTopCountGetValue = null;
        CharSequence viewModelTeamAnnouncementGetValue = null;
        CharSequence viewModelInputCountTextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoManagerGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue = false;
        TeamManagerClearTopClickListener clearTopClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsReadTopGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopTipGetValue = 0;

        // 0x3ff covers all ten bits. Example: only teamAnnouncement changes, so flags are 0x4;
        // just the 0x304 read runs and only the input's text is set, while its enabled state and
        // the other views stay as they are.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.isOnwer()
                    LiveData<?> viewModelIsOnwer = null;
                    if(viewModel != null) {
                        viewModelIsOnwer = viewModel.isOnwer();
                    }
                    // Ties slot 0 to the LiveData just read, so its later changes come back as
                    // onFieldChange case 0; each read below does the same for its own slot.
                    updateLiveDataRegistration(0, viewModelIsOnwer);
                    // safeUnbox maps a null Integer to 0, so with no value mboundView3 is made
                    // visible.
                    viewModelIsOnwerGetValue = ViewDataBinding.safeUnbox(viewModelIsOnwer != null ? (Integer) viewModelIsOnwer.getValue() : null);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.getReadTopCount()
                    LiveData<?> viewModelReadTopCount = null;
                    if(viewModel != null) {
                        viewModelReadTopCount = viewModel.getReadTopCount();
                    }
                    updateLiveDataRegistration(1, viewModelReadTopCount);
                    if (viewModelReadTopCount != null) {
                        viewModelReadTopCountGetValue = (CharSequence) viewModelReadTopCount.getValue();
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.getTeamAnnouncement()
                    LiveData<?> viewModelTeamAnnouncement = null;
                    if(viewModel != null) {
                        viewModelTeamAnnouncement = viewModel.getTeamAnnouncement();
                    }
                    updateLiveDataRegistration(2, viewModelTeamAnnouncement);
                    if (viewModelTeamAnnouncement != null) {
                        // The cast requires the LiveData to hold a CharSequence; any other type
                        // throws ClassCastException here, and the same holds for the other text
                        // reads.
                        viewModelTeamAnnouncementGetValue = (CharSequence) viewModelTeamAnnouncement.getValue();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.getInputCountText()
                    LiveData<?> viewModelInputCountText = null;
                    if(viewModel != null) {
                        viewModelInputCountText = viewModel.getInputCountText();
                    }
                    updateLiveDataRegistration(3, viewModelInputCountText);
                    if (viewModelInputCountText != null) {
                        viewModelInputCountTextGetValue = (CharSequence) viewModelInputCountText.getValue();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.isNoManager()
                    LiveData<?> viewModelIsNoManager = null;
                    if(viewModel != null) {
                        viewModelIsNoManager = viewModel.isNoManager();
                    }
                    updateLiveDataRegistration(4, viewModelIsNoManager);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoManagerGetValue = ViewDataBinding.safeUnbox(viewModelIsNoManager != null ? (Integer) viewModelIsNoManager.getValue() : null);
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.isEdit()
                    LiveData<?> viewModelIsEdit = null;
                    if(viewModel != null) {
                        viewModelIsEdit = viewModel.isEdit();
                    }
                    updateLiveDataRegistration(5, viewModelIsEdit);
                    // A null Boolean becomes false, so the input stays disabled until isEdit holds
                    // true.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue = ViewDataBinding.safeUnbox(viewModelIsEdit != null ? (Boolean) viewModelIsEdit.getValue() : null);
                }
                // Runs only on a model change or the first bind. With a null model the listener
                // stays null, and mboundView4 loses its click handler below.
                if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                        clearTopClickListener = mViewModelEditEditTextAndroidTextAttrChanged;
                        if (clearTopClickListener == null) {
                            clearTopClickListener = new TeamManagerClearTopClickListener();
                            mViewModelEditEditTextAndroidTextAttrChanged = clearTopClickListener;
                        }
                        clearTopClickListener.viewModel = viewModel;
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.isReadTop()
                    LiveData<?> viewModelIsReadTop = null;
                    if(viewModel != null) {
                        viewModelIsReadTop = viewModel.isReadTop();
                    }
                    updateLiveDataRegistration(6, viewModelIsReadTop);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsReadTopGetValue = ViewDataBinding.safeUnbox(viewModelIsReadTop != null ? (Integer) viewModelIsReadTop.getValue() : null);
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.isTopTip()
                    LiveData<?> viewModelIsTopTip = null;
                    if(viewModel != null) {
                        viewModelIsTopTip = viewModel.isTopTip();
                    }
                    updateLiveDataRegistration(7, viewModelIsTopTip);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopTipGetValue = ViewDataBinding.safeUnbox(viewModelIsTopTip != null ? (Integer) viewModelIsTopTip.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.announcementInput.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what is
            // shown, so an unchanged announcement is not written back into the field.
            TextViewBindingAdapter.setText(this.announcementInput, viewModelTeamAnnouncementGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only 0x200 reaches this call, so the watcher is installed once. With the three
            // callbacks null, only textWatcher hears text changes.
            TextViewBindingAdapter.setTextWatcher(this.announcementInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsTopTipGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView3.setVisibility(viewModelIsOnwerGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Once the listener is created, the same instance is set on every bind; only its
            // viewModel field changes.
            this.mboundView4.setOnClickListener(clearTopClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelInputCountTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // mboundView6 takes its text from readTopCount and its visibility from isReadTop, and
            // each is updated only when its own bit, the model bit or the first-bind bit is set.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelReadTopCountGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsReadTopGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNoManagerGetValue);
        }
    }
}
