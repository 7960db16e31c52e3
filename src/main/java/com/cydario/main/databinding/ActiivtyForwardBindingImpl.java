/*
 * Keeps the forward screen in step with a ForwardViewModel through dirty bits: setViewModel and
 * the words LiveData callback OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose inputs
 * changed. Click listeners are created lazily, cached in fields and repointed at the current view
 * model instead of being rebuilt. The constructor ends with invalidateAll so that the first pass
 * binds everything.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import listener.TextChangeInverseListener;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.ForwardViewModel;

import app.ui.listener.ForwardBackListener;
import app.ui.listener.ForwardSelectFinishListener;

/**
 * Binds ForwardViewModel.words into etSearch and wires the back icon and send button to
 * listeners that hold the current view model.
 */
public class ActiivtyForwardBindingImpl extends ActiivtyForwardBinding {

    /**
     * Maps the IDs of views with no binding expression to their index in the bindings array;
     * indices 0 to 3 belong to views that carry binding tags, so numbering here starts at 4.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.titleBar, 4);
        sViewIds.put(R.id.tvTitle, 5);
        sViewIds.put(R.id.selectLayout, 6);
        sViewIds.put(R.id.selectRecyclerView, 7);
        sViewIds.put(R.id.etLayout, 8);
        sViewIds.put(R.id.tvSearchLabel, 9);
        sViewIds.put(R.id.recyclerView, 10);
    }

    // 0x1: viewModel.words, 0x2: viewModel, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public final AppCompatImageView mboundView1;

    /**
     * Passed as etSearch's after-text-changed callback, and only on a full rebind, so it is
     * attached once and not on every words update.
     */
    public final TextChangeInverseListener mSearchTextWatcher = new TextChangeInverseListener(this, 27);

    /**
     * Created on the first pass with a non-null view model and then reused; each pass with the
     * viewModel or full-rebind bit set overwrites its viewModel field.
     */
    public ForwardBackListener mBackClickListener;

    public ForwardSelectFinishListener mSendClickListener;

    public ActiivtyForwardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 11 is the bindings array size: four tagged views plus the seven IDs in sViewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private ActiivtyForwardBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[8]
                , (ClearEditText) bindings[3]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[5]
        );
        this.etSearch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 0x4 alone reaches every section: each mask
            // tested in executeBindings (0x7, 0x6, 0x4) contains it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 3, the same ID setViewModel announces through notifyPropertyChanged, is
        // accepted; any other ID returns false, so the caller knows the variable is not part of
        // this layout.
        if (3 == variableId) {
            setViewModel((ForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ForwardViewModel ViewModel) {
        this.viewModel = ViewModel;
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
                return onChangeViewModelWords((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWords(MutableLiveData<String> ViewModelWords, int fieldId) {
        // Only fieldId 0 marks the words bit; returning true tells the base class that a rebind is
        // needed.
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
        long dirtyFlags;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change arriving while views are being
            // updated sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydario.main.ui.viewmodel.ForwardViewModel viewModel = this.viewModel;
        long wordsDirtyFlags = dirtyFlags & 0x7L;
        ForwardSelectFinishListener sendClickListener;
        ForwardBackListener backClickListener;
        java.lang.CharSequence viewModelWordsGetValue;

        if (wordsDirtyFlags != 0) {
            // Example: if only words changed, dirtyFlags is 0x1. This test fails and both
            // listeners stay null, but they are not applied, because the 0x6 check further down
            // also fails, so the attached click listeners remain.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                sendClickListener = mSendClickListener;
                if (sendClickListener == null) {
                    sendClickListener = new ForwardSelectFinishListener();
                    mSendClickListener = sendClickListener;
                }
                sendClickListener.viewModel = viewModel;
                backClickListener = mBackClickListener;
                if (backClickListener == null) {
                    backClickListener = new ForwardBackListener();
                    mBackClickListener = backClickListener;
                }
                backClickListener.viewModel = viewModel;
            } else {
                sendClickListener = null;
                backClickListener = null;
            }

            LiveData<?> viewModelWords = null;
            if (viewModel != null) {
                // read viewModel.words
                viewModelWords = viewModel.getWords();
            }
            // Points observation slot 0 at the current words LiveData, or unregisters it when the
            // view model is null, so a replaced view model's LiveData no longer marks this binding
            // dirty.
            updateLiveDataRegistration(0, viewModelWords);

            viewModelWordsGetValue = viewModelWords != null ? (java.lang.CharSequence) viewModelWords.getValue() : null;
        } else {
            viewModelWordsGetValue = null;
            sendClickListener = null;
            backClickListener = null;
        }
        if (wordsDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelWordsGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSearchTextWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model both views get a null listener, which clears any earlier
            // click handler.
            this.mboundView1.setOnClickListener(backClickListener);
            this.sendButton.setOnClickListener(sendClickListener);
        }
    }
}
