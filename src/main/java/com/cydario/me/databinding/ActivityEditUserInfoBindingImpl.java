/*
 * Keeps the views of one screen in step with a UserInfoViewModel through a bit set of dirty flags.
 * setViewModel, invalidateAll and the LiveData callbacks that arrive through onFieldChange only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads only the LiveData whose bits are set, and pushes the values into
 * the views. Each pass re-registers the LiveData it reads under local ids 0 to 4, and that is how
 * later value changes come back as onFieldChange calls.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

import callbacks.OnFieldChange;

import ui.listeners.UserInfoClickOnlyListener;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 9 of the array built by
     * mapBindings. Slots 0 to 4 hold the root and the views that do get bound, which are found by
     * their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.editLayout, 6);
        sViewsWithIds.put(R.id.ivEmoji, 7);
        sViewsWithIds.put(R.id.spanView, 8);
        sViewsWithIds.put(R.id.ivClear, 9);
    }
    // views
    public final TextView tvAction;
    // variables
    public UserInfoClickOnlyListener mClickHandler;
    // listeners
    public final OnFieldChange mTextWatcher = new OnFieldChange(this, 7);

    public ActivityEditUserInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 10 is the number of slots mapBindings fills, indices 0 to 9, covering both the
        // tagged views and the five ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Hands the superclass its views in the superclass's parameter order, taking slots 5, 2,
        // 9, 7, 8, 4 and 1 of the mapped array.
        super(bindingComponent, root
            , (LinearLayout) bindings[5]
            , (EditText) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then records
        // this binding on the root view.
        this.etInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvAction = (TextView) bindings[3];
        this.tvAction.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Overwrites the initial value of mDirtyFlags with the invalidateAll bit alone, so the
        // first executeBindings runs a full pass.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing because bit 0x40 is part of every mask in executeBindings, so any
     * other pending bit would add nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still owed; reading under the same lock as the writers avoids a
     * torn read of the 64-bit long.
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
     * Returns false for any variable id other than the view model's and leaves the binding
     * unchanged, so a caller can tell whether this layout accepts that variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which is in every read mask but not in the watcher-only 0x40 block, so the
     * next pass re-reads all five LiveData and re-points the click handler without re-attaching
     * mTextWatcher. requestRebind schedules that pass rather than running it here.
     */
    @Override
    public final void setViewModel(UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so ids 0 to
     * 4 map in order to bits 0x1 to 0x10. Returning true tells the caller a rebind is needed; an
     * unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputCountText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMaxLines((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsOnlyLayout((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowOnly((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelEditKeyWord((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for fieldId 0; any other fieldId is ignored and reported as no change,
     * and the four handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelInputCountText(MutableLiveData ViewModelInputCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLines(MutableLiveData ViewModelMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOnlyLayout(MutableLiveData ViewModelIsOnlyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowOnly(MutableLiveData ViewModelIsShowOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditKeyWord(MutableLiveData ViewModelEditKeyWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new editKeyWord value sets only 0x10, so only the blocks masked with 0x70 run,
     * re-reading editKeyWord and setting etInput's text. The masks 0x61, 0x62, 0x64, 0x68, 0x60
     * and 0x40 all miss.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when viewModel or its LiveData is null, because each
        // write below is guarded by the same mask as the read that fills it.
        CharSequence viewModelInputCountTextGetValue = null;
        LiveData viewModelInputCountText = null;
        CharSequence viewModelEditKeyWordGetValue = null;
        LiveData viewModelEditKeyWord = null;
        int viewModelIsShowOnlyGetValue = 0;
        Boolean viewModelMaxLinesGetValue = null;
        int viewModelIsOnlyLayoutGetValue = 0;
        boolean maxLinesViewModelMaxLinesGetValue = false;
        LiveData viewModelMaxLines = null;
        LiveData viewModelIsOnlyLayout = null;
        LiveData viewModelIsShowOnly = null;
        UserInfoClickOnlyListener clickHandler = null;
        UserInfoViewModel viewModel = this.mViewModel;

        // 0x7f is the union of all seven bits, so when nothing is dirty every read is skipped, and
        // every write below misses as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputCountText
                        viewModelInputCountText = viewModel.getInputCountText();
                    }
                // Registers even when the value is null, so a replaced or cleared view model stops
                // feeding updates from its old LiveData. With a null view model every value stays
                // null and the views get null text.
                updateLiveDataRegistration(0, viewModelInputCountText);


                if (viewModelInputCountText != null) {
                    // read viewModel.inputCountText.getValue()
                    viewModelInputCountTextGetValue = (CharSequence) viewModelInputCountText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxLines
                        viewModelMaxLines = viewModel.getMaxLines();
                    }
                updateLiveDataRegistration(1, viewModelMaxLines);


                if (viewModelMaxLines != null) {
                    // read viewModel.maxLines.getValue()
                    viewModelMaxLinesGetValue = (Boolean) viewModelMaxLines.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing maxLines value leaves
                // etInput multi-line through setSingleLine(false).
                maxLinesViewModelMaxLinesGetValue = ViewDataBinding.safeUnbox(viewModelMaxLinesGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                Integer viewModelIsOnlyLayoutValue = null;

                    if (viewModel != null) {
                        // read viewModel.isOnlyLayout
                        viewModelIsOnlyLayout = viewModel.isOnlyLayout();
                    }
                updateLiveDataRegistration(2, viewModelIsOnlyLayout);


                if (viewModelIsOnlyLayout != null) {
                    // read viewModel.isOnlyLayout.getValue()
                    viewModelIsOnlyLayoutValue = (Integer) viewModelIsOnlyLayout.getValue();
                }


                // The Integer goes straight to setVisibility below, so it must hold a View
                // visibility constant; null unboxes to 0, which is View.VISIBLE.
                viewModelIsOnlyLayoutGetValue = ViewDataBinding.safeUnbox(viewModelIsOnlyLayoutValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                Integer viewModelIsShowOnlyValue = null;

                    if (viewModel != null) {
                        // read viewModel.isShowOnly
                        viewModelIsShowOnly = viewModel.isShowOnly();
                    }
                updateLiveDataRegistration(3, viewModelIsShowOnly);


                if (viewModelIsShowOnly != null) {
                    // read viewModel.isShowOnly.getValue()
                    viewModelIsShowOnlyValue = (Integer) viewModelIsShowOnly.getValue();
                }


                // Same rule as isOnlyLayout: a null value shows tvAction, since it unboxes to 0,
                // which is View.VISIBLE.
                viewModelIsShowOnlyGetValue = ViewDataBinding.safeUnbox(viewModelIsShowOnlyValue);
            }
            // Needs bit 0x20 or 0x40 and a non-null view model. With a null view model
            // clickHandler stays null, and the setOnClickListener below clears tvAction's
            // listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // reuse the click handler, pointing it at the current view model
                clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new UserInfoClickOnlyListener();
                    this.mClickHandler = clickHandler;
                }
                clickHandler.value = viewModel;
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.editKeyWord
                        viewModelEditKeyWord = viewModel.getEditKeyWord();
                    }
                updateLiveDataRegistration(4, viewModelEditKeyWord);


                if (viewModelEditKeyWord != null) {
                    // read viewModel.editKeyWord.getValue()
                    viewModelEditKeyWordGetValue = (CharSequence) viewModelEditKeyWord.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.etInput.setSingleLine(maxLinesViewModelMaxLinesGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.etInput, viewModelEditKeyWordGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full pass (bit 0x40), so the watcher is attached once and kept across
            // view model swaps.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, mTextWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvAction's visibility comes from isShowOnly and valueText's from isOnlyLayout; each
            // write shares its mask with the read that computed it.
            this.tvAction.setVisibility(viewModelIsShowOnlyGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.tvAction.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelInputCountTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.valueText.setVisibility(viewModelIsOnlyLayoutGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputCountText
        flag 1 (0x2L): viewModel.maxLines
        flag 2 (0x4L): viewModel.isOnlyLayout
        flag 3 (0x8L): viewModel.isShowOnly
        flag 4 (0x10L): viewModel.editKeyWord
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
