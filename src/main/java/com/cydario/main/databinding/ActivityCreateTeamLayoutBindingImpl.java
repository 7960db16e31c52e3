/*
 * Binds the create-team screen's views to a CreateTeamViewModel. The constructor collects the
 * inflated views, and setViewModel and LiveData change callbacks OR bits into mDirtyFlags;
 * executeBindings then reads those bits and pushes only the affected values onto the views. Six
 * LiveData properties of the model are observed in registration slots 0 to 5, each owning one
 * dirty bit, while bit 0x40 marks a new model and 0x80 a full refresh. User edits of the name
 * field and the switch go out through two inverse listeners attached on full refreshes. The
 * avatar-area and join-way clicks go to cached listener objects pointed at the current model.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import listener.TeamFieldInverseListener;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.CreateTeamAvatarClickListener;
import app.ui.listener.CreateTeamJoinWayClickListener;

public class ActivityCreateTeamLayoutBindingImpl extends ActivityCreateTeamLayoutBinding {

    /**
     * Maps four layout ids to fixed indices 8 to 11 of the array that mapBindings fills. The
     * private constructor reads those same indices back, so each id must stay paired with its
     * index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivAvatar, 8);
        viewIdMap.put(R.id.ivCover, 9);
        viewIdMap.put(R.id.mRecyclerViewCls, 10);
        viewIdMap.put(R.id.mRecyclerView, 11);

    }
    // views
    public final ClearEditText mboundView2;
    /**
     * Shows the teamCount value as text.
     */
    public final TextView mboundView3;
    /**
     * Its checked state follows isAnonymousChat, and user toggles reach
     * mboundView4androidCheckedAttrChanged.
     */
    public final Switch mboundView4;
    /**
     * Its visibility is set straight from the Integer held by isShowClass.
     */
    public final LinearLayout mboundView5;
    /**
     * Shows joinWay and receives the join-way click listener.
     */
    public final TextView mboundView6;
    /**
     * Shows teamNumber.
     */
    public final TextView mboundView7;

    // listeners
    public CreateTeamAvatarClickListener createTeamAvatarClickListener;
    /**
     * Both listener fields are created on the first pass that has a non-null model and are reused
     * afterwards; later passes only repoint their value field at the current model.
     */
    public CreateTeamJoinWayClickListener createTeamJoinWayClickListener;
    // Inverse Binding Event Handlers
    public final TeamFieldInverseListener mboundView2androidTextAttrChanged = new TeamFieldInverseListener(this, 29);
    /**
     * Attached to the switch through setListeners on passes with bit 0x80, so each checked change
     * made by the user reaches it.
     */
    public final BindingChangeListener mboundView4androidCheckedAttrChanged = new BindingChangeListener(this, 2);

    // dirty flag
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and returns a 12-entry array of its views, placing the
     * id-mapped ones by viewIdMap. The private constructor then casts each slot to its view type.
     */
    public ActivityCreateTeamLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private ActivityCreateTeamLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (HeadImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[10]
            );
        // Each bound view's tag is cleared once its reference is held. The root at index 0 is
        // cleared too but is not kept in a field.
        this.avatarLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the watcher and switch listener are attached even
        // before any view model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 rather than ORing it in. Every mask tested in executeBindings
     * contains 0x80, so the next pass rereads every value and reattaches every listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change or setViewModel and the
     * pass that consumes it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the view model, is handled. Any other id changes nothing and returns
     * false. An object of the wrong type for id 3 makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CreateTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask of executeBindings except the 0x80-only one, so the next pass
     * re-registers all six LiveData slots against the new model. A null model makes that pass feed
     * null texts, false, 0 and null listeners to the views.
     */
    @Override
    public final void setViewModel(CreateTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives change reports for registration slots 0 to 5, which match the
     * updateLiveDataRegistration calls in executeBindings. A true result asks for a rebind; any
     * other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTeamCount((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsAnonymousChat((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowClass((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelJoinWay((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelTeamNumber((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the five below it OR the bit 1 << slot into mDirtyFlags only when fieldId
     * is 0 and ignore other ids. For example, a teamCount update arrives as slot 1 and sets 0x2.
     */
    private boolean onChangeViewModelTeamName(MutableLiveData ViewModelTeamName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamCount(MutableLiveData ViewModelTeamCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnonymousChat(MutableLiveData ViewModelIsAnonymousChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClass(MutableLiveData ViewModelIsShowClass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJoinWay(MutableLiveData ViewModelJoinWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamNumber(MutableLiveData ViewModelTeamNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, so changes reported while the pass runs
     * set fresh bits for the next pass instead of being lost. Each value is read only when its
     * mask (0xc0 plus its own bit) meets the copy. For example, a teamCount change alone gives
     * 0x2; 0xc2 & 0x2 is nonzero, so only teamCount is read and only mboundView3 is updated.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateTeamViewModel viewModel = this.mViewModel;
        CharSequence viewModelTeamNameGetValue;
        CharSequence viewModelTeamCountGetValue;
        boolean viewModelIsAnonymousChatGetValue;
        CharSequence viewModelJoinWayGetValue;
        CreateTeamAvatarClickListener avatarClickListener;
        CreateTeamJoinWayClickListener joinWayClickListener;
        CharSequence viewModelTeamNumberGetValue;
        int viewModelIsShowClassViewVISIBLEViewGONE;

        // With no bit set, every local takes its default and no setter below runs, because each
        // later mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelTeamName;
                if (viewModel != null) {
                    // read viewModel.teamName
                    viewModelTeamName = viewModel.getTeamName();
                } else {
                    viewModelTeamName = null;
                }
                // Re-points slot 0 at whatever LiveData the model now returns, so later value
                // changes arrive through onFieldChange as slot 0. A null argument leaves the slot
                // observing nothing.
                updateLiveDataRegistration(0, viewModelTeamName);
                if (viewModelTeamName != null) {
                    // read viewModel.teamName.getValue()
                    viewModelTeamNameGetValue = (CharSequence) viewModelTeamName.getValue();
                } else {
                    viewModelTeamNameGetValue = null;
                }
            } else {
                viewModelTeamNameGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelTeamCount;
                if (viewModel != null) {
                    // read viewModel.teamCount
                    viewModelTeamCount = viewModel.getTeamCount();
                } else {
                    viewModelTeamCount = null;
                }
                updateLiveDataRegistration(1, viewModelTeamCount);
                if (viewModelTeamCount != null) {
                    // read viewModel.teamCount.getValue()
                    viewModelTeamCountGetValue = (CharSequence) viewModelTeamCount.getValue();
                } else {
                    viewModelTeamCountGetValue = null;
                }
            } else {
                viewModelTeamCountGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelIsAnonymousChat;
                if (viewModel != null) {
                    // read viewModel.isAnonymousChat
                    viewModelIsAnonymousChat = viewModel.isAnonymousChat();
                } else {
                    viewModelIsAnonymousChat = null;
                }
                updateLiveDataRegistration(2, viewModelIsAnonymousChat);
                // A missing LiveData or a null value unboxes to false, which shows the switch
                // unchecked.
                viewModelIsAnonymousChatGetValue = ViewDataBinding.safeUnbox(viewModelIsAnonymousChat != null ? (Boolean) viewModelIsAnonymousChat.getValue() : null);
            } else {
                viewModelIsAnonymousChatGetValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelIsShowClass;
                if (viewModel != null) {
                    // read viewModel.isShowClass
                    viewModelIsShowClass = viewModel.isShowClass();
                } else {
                    viewModelIsShowClass = null;
                }
                updateLiveDataRegistration(3, viewModelIsShowClass);
                // The Integer is used directly as a visibility constant. A null value unboxes to
                // 0, which is View.VISIBLE, so the row shows when no value is set.
                viewModelIsShowClassViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsShowClass != null ? (Integer) viewModelIsShowClass.getValue() : null);
            } else {
                viewModelIsShowClassViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelJoinWay;
                if (viewModel != null) {
                    // read viewModel.joinWay
                    viewModelJoinWay = viewModel.getJoinWay();
                } else {
                    viewModelJoinWay = null;
                }
                updateLiveDataRegistration(4, viewModelJoinWay);
                if (viewModelJoinWay != null) {
                    // read viewModel.joinWay.getValue()
                    viewModelJoinWayGetValue = (CharSequence) viewModelJoinWay.getValue();
                } else {
                    viewModelJoinWayGetValue = null;
                }
            } else {
                viewModelJoinWayGetValue = null;
            }
            // Listeners are prepared only when the model changed or on a full refresh. With a null
            // model both locals stay null, and the setters below then remove the click handlers.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                avatarClickListener = this.createTeamAvatarClickListener;
                if (avatarClickListener == null) {
                    avatarClickListener = new CreateTeamAvatarClickListener();
                    this.createTeamAvatarClickListener = avatarClickListener;
                }
                // Repointing the cached object, instead of building a new one, keeps the same
                // listener instance across model changes.
                avatarClickListener.value = viewModel;
                joinWayClickListener = this.createTeamJoinWayClickListener;
                if (joinWayClickListener == null) {
                    joinWayClickListener = new CreateTeamJoinWayClickListener();
                    this.createTeamJoinWayClickListener = joinWayClickListener;
                }
                joinWayClickListener.value = viewModel;
            } else {
                avatarClickListener = null;
                joinWayClickListener = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelTeamNumber;
                if (viewModel != null) {
                    // read viewModel.teamNumber
                    viewModelTeamNumber = viewModel.getTeamNumber();
                } else {
                    viewModelTeamNumber = null;
                }
                updateLiveDataRegistration(5, viewModelTeamNumber);
                if (viewModelTeamNumber != null) {
                    // read viewModel.teamNumber.getValue()
                    viewModelTeamNumberGetValue = (CharSequence) viewModelTeamNumber.getValue();
                } else {
                    viewModelTeamNumberGetValue = null;
                }
            } else {
                viewModelTeamNumberGetValue = null;
            }
        } else {
            viewModelTeamNumberGetValue = null;
            viewModelTeamNameGetValue = null;
            viewModelTeamCountGetValue = null;
            viewModelIsAnonymousChatGetValue = false;
            viewModelIsShowClassViewVISIBLEViewGONE = 0;
            viewModelJoinWayGetValue = null;
            avatarClickListener = null;
            joinWayClickListener = null;
        }
        // This runs only under 0xc0, so a LiveData change alone never reassigns the click
        // handlers.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.avatarLayout.setOnClickListener(avatarClickListener);
            this.mboundView6.setOnClickListener(joinWayClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTeamNameGetValue);
        }
        // On the first pass the name text is set before this watcher is attached, so that initial
        // text does not reach the inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTeamCountGetValue);
        }
        // On a model change or full refresh the switch is forced to the model's value, even if the
        // user had toggled it.
        if ((dirtyFlags & 0xc4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelIsAnonymousChatGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView5.setVisibility(viewModelIsShowClassViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelJoinWayGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelTeamNumberGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.teamName
        flag 1 (0x2L): viewModel.teamCount
        flag 2 (0x4L): viewModel.isAnonymousChat
        flag 3 (0x8L): viewModel.isShowClass
        flag 4 (0x10L): viewModel.joinWay
        flag 5 (0x20L): viewModel.teamNumber
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
