/*
 * Binds a FeedBackViewModel to a form. Five LiveData drive the texts of tvType, etReport, tvCount
 * and etPhone and the enabled state of tvSubmit, and three click handlers aimed at the view model
 * go on layoutBack, tvType and tvSubmit. setViewModel, invalidateAll and the LiveData callbacks
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and touches only the views whose masks match. The two
 * text watchers are attached once, on the full pass, and stay in place across view model swaps.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.FeedBackViewModel;

import callbacks.OnFieldChange;
import callbacks.OnTextChange;

import ui.listeners.FeedBackAddListener;
import ui.listeners.FeedBackBackListener;
import ui.listeners.FeedBackSelectTypeListener;

public class ActivityFeedBackLayoutBindingImpl extends ActivityFeedBackLayoutBinding {

    /**
     * Ids of views that are located only by id, held in slots 7 to 12 of the mapped array. Slots
     * 11 and 12 go to the superclass as recyclerView and tvService, and slots 1 to 6 are the views
     * with bindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_title_back, 9);
        sViewsWithIds.put(R.id.tv_title_name, 10);
        sViewsWithIds.put(R.id.mRecyclerView, 11);
        sViewsWithIds.put(R.id.tvService, 12);
    }
    // views
    public final TextView tvType;
    public final EditText etReport;
    public final TextView tvCount;
    public final EditText etPhone;
    public final TextView tvSubmit;
    // variables
    public FeedBackAddListener mSubmitClickListener;
    public FeedBackBackListener mBackClickListener;
    public FeedBackSelectTypeListener mTypeClickListener;
    // listeners
    public final OnTextChange mReportTextWatcher = new OnTextChange(this, 11);
    public final OnFieldChange mPhoneTextWatcher = new OnFieldChange(this, 8);

    public ActivityFeedBackLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 13 is the number of slots mapBindings fills, indices 0 to 12.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityFeedBackLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 becomes layoutBack, slot 11 recyclerView and slot 12 tvService in the superclass;
        // slot 0 is the root.
        super(bindingComponent, root
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            );
        this.layoutBack.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvType = (TextView) bindings[2];
        this.tvType.setTag(null);
        this.etReport = (EditText) bindings[3];
        this.etReport.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.etPhone = (EditText) bindings[5];
        this.etPhone.setTag(null);
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x40, which is present in every mask of
        // executeBindings, so the first pass binds every view and attaches the watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, since 0x40 alone already selects every block.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Accepts only the view model id; any other id returns false and leaves the binding untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every mask except the watcher-only 0x40 one, so a swap re-reads all five
     * LiveData and re-points all three click handlers on the pass that requestRebind schedules.
     */
    @Override
    public final void setViewModel(FeedBackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 is typeContent, 1
     * reportContent, 2 countText, 3 isCommit and 4 phoneContent, and each sets its matching low
     * bit. An unknown id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeContent((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelReportContent((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCountText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsCommit((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneContent((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only for fieldId 0; other fieldIds report no change, and the four handlers
     * after it do the same with their own bits.
     */
    private boolean onChangeViewModelTypeContent(MutableLiveData ViewModelTypeContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportContent(MutableLiveData ViewModelReportContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(MutableLiveData ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCommit(MutableLiveData ViewModelIsCommit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneContent(MutableLiveData ViewModelPhoneContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when viewModel or its LiveData is null, because each
        // write below shares its mask with the read that fills it.
        String viewModelCountTextGetValue = null;
        CharSequence viewModelReportContentGetValue = null;
        LiveData viewModelCountText = null;
        Boolean viewModelIsCommitGetValue = null;
        boolean isCommitEnabled = false;
        LiveData viewModelIsCommit = null;
        LiveData viewModelReportContent = null;
        CharSequence viewModelTypeContentGetValue = null;
        LiveData viewModelTypeContent = null;
        FeedBackViewModel viewModel = this.viewModel;
        LiveData viewModelPhoneContent = null;
        CharSequence viewModelPhoneContentGetValue = null;
        FeedBackAddListener submitClickListener = null;
        FeedBackBackListener backClickListener = null;
        FeedBackSelectTypeListener typeClickListener = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The three handlers are created and re-pointed together, only when bit 0x20 or 0x40
            // is set and the view model is non-null. With a null view model all three stay null,
            // and the listeners on layoutBack, tvType and tvSubmit are cleared below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // reuse the click handlers, pointing them at the current view model
                submitClickListener = this.mSubmitClickListener;
                if (submitClickListener == null) {
                    submitClickListener = new FeedBackAddListener();
                    this.mSubmitClickListener = submitClickListener;
                }
                submitClickListener.value = viewModel;
                backClickListener = this.mBackClickListener;
                if (backClickListener == null) {
                    backClickListener = new FeedBackBackListener();
                    this.mBackClickListener = backClickListener;
                }
                backClickListener.value = viewModel;
                typeClickListener = this.mTypeClickListener;
                if (typeClickListener == null) {
                    typeClickListener = new FeedBackSelectTypeListener();
                    this.mTypeClickListener = typeClickListener;
                }
                typeClickListener.value = viewModel;
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeContent
                        viewModelTypeContent = viewModel.getTypeContent();
                    }
                // A null LiveData, as with a null view model, drops the earlier registration, so
                // the old view model stops triggering rebinds and tvType gets null text.
                updateLiveDataRegistration(0, viewModelTypeContent);


                if (viewModelTypeContent != null) {
                    // read viewModel.typeContent.getValue()
                    viewModelTypeContentGetValue = (CharSequence) viewModelTypeContent.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportContent
                        viewModelReportContent = viewModel.getReportContent();
                    }
                updateLiveDataRegistration(1, viewModelReportContent);


                if (viewModelReportContent != null) {
                    // read viewModel.reportContent.getValue()
                    viewModelReportContentGetValue = (CharSequence) viewModelReportContent.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.getCountText();
                    }
                updateLiveDataRegistration(2, viewModelCountText);


                // countText is cast to String, unlike the CharSequence casts of the other texts,
                // so its LiveData must hold a String or null.
                if (viewModelCountText != null) {
                    // read viewModel.countText.getValue()
                    viewModelCountTextGetValue = (String) viewModelCountText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCommit
                        viewModelIsCommit = viewModel.isCommit();
                    }
                updateLiveDataRegistration(3, viewModelIsCommit);


                if (viewModelIsCommit != null) {
                    // read viewModel.isCommit.getValue()
                    viewModelIsCommitGetValue = (Boolean) viewModelIsCommit.getValue();
                }


                // safeUnbox maps a null isCommit to false, so tvSubmit stays disabled until the
                // view model supplies true.
                isCommitEnabled = ViewDataBinding.safeUnbox(viewModelIsCommitGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneContent
                        viewModelPhoneContent = viewModel.getPhoneContent();
                    }
                updateLiveDataRegistration(4, viewModelPhoneContent);


                if (viewModelPhoneContent != null) {
                    // read viewModel.phoneContent.getValue()
                    viewModelPhoneContentGetValue = (CharSequence) viewModelPhoneContent.getValue();
                }
            }
        }
        // Example: a view model swap sets 0x20, so 0x60 matches and all three listeners are set
        // again, along with every text and the enabled state. Bit 0x40 is absent, so the watcher
        // block is skipped.
        if ((dirtyFlags & 0x60L) != 0) {

                this.layoutBack.setOnClickListener(backClickListener);
                this.tvType.setOnClickListener(typeClickListener);
                this.tvSubmit.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.tvType, viewModelTypeContentGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.etReport, viewModelReportContentGetValue);
        }
        // Runs only on a full pass, so the watchers are attached once. On that pass etReport has
        // already received its text in the block above, while etPhone receives its text after its
        // watcher is in place.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etReport, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mReportTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneTextWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, viewModelCountTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneContentGetValue);
        }
        // Example: isCommit changing to true sets only 0x8, and of all the writes only this one's
        // mask 0x68 contains that bit, so only tvSubmit's enabled state changes.
        if ((dirtyFlags & 0x68L) != 0) {

            this.tvSubmit.setEnabled(isCommitEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeContent
        flag 1 (0x2L): viewModel.reportContent
        flag 2 (0x4L): viewModel.countText
        flag 3 (0x8L): viewModel.isCommit
        flag 4 (0x10L): viewModel.phoneContent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
