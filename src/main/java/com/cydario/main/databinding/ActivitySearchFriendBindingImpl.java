/*
 * Binds an add-friend search layout to an AddFriendViewModel. Twelve LiveData properties of the
 * model set the search field's text and hint, the text of three labels and the visibility of seven
 * views. Eight click listeners are handed the model so that taps reach it. A change is recorded
 * first: setModel, invalidateAll or a LiveData observer sets bits in mDirtyFlags under the
 * binding's lock and requests a rebind. executeBindings later takes those bits, re-reads only the
 * properties whose bit, model bit or full-rebind bit is set, and writes the results into the
 * views. LiveData observers are registered inside executeBindings, so observation starts with the
 * first pass.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.R;

import app.ui.listener.AddFriendBackClickListener;
import app.ui.listener.AddFriendChangeLabelClickListener;
import app.ui.listener.AddFriendLookMoreLabelClickListener;
import app.ui.listener.AddFriendLookMoreUserClickListener;
import app.ui.listener.AddFriendMoreTeamListener;
import app.ui.listener.AddFriendSearchGroupClickListener;
import app.ui.listener.AddFriendSearchLabelClickListener;
import app.ui.listener.AddFriendSearchListener2;
import app.ui.listener.MultiFieldInverseBindingListener;

public class ActivitySearchFriendBindingImpl extends ActivitySearchFriendBinding {

    /**
     * Maps layout view ids to bindings-array slots 13 to 19 for the seven views found by id. Slots
     * 0 to 12 hold the tagged views that the private constructor reads, so the array passed to
     * mapBindings needs 20 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutUser, 13);
        sViewsWithIds.put(R.id.mRecyclerViewUser, 14);
        sViewsWithIds.put(R.id.layoutTeam, 15);
        sViewsWithIds.put(R.id.mRecyclerViewTeam, 16);
        sViewsWithIds.put(R.id.layoutLable, 17);
        sViewsWithIds.put(R.id.mRecyclerViewLable, 18);
        sViewsWithIds.put(R.id.mLabelsView, 19);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // variables
    @Nullable
    public AddFriendSearchListener2 mUserResultListener;
    /**
     * This and the neighbouring listener fields are created the first time executeBindings runs
     * with a non-null model. Later passes reuse them and only replace their model reference. Each
     * stays null while no model has been bound.
     */
    @Nullable
    public AddFriendMoreTeamListener mTeamMoreListener;
    @Nullable
    public AddFriendChangeLabelClickListener mSearchListener;
    @Nullable
    public AddFriendLookMoreUserClickListener mUserMoreListener;
    @Nullable
    public AddFriendBackClickListener mSearchTipListener;
    @Nullable
    public AddFriendSearchLabelClickListener mLableResultListener;
    @Nullable
    public AddFriendSearchGroupClickListener mTeamResultListener;
    @Nullable
    public AddFriendLookMoreLabelClickListener mLableMoreListener;
    // Inverse Binding Event Handlers
    public final MultiFieldInverseBindingListener mboundView1androidTextAttrChanged = new MultiFieldInverseBindingListener(this, 1);

    /**
     * mapBindings walks the inflated tree and fills the 20-entry array, placing tagged views by
     * tag index and the sViewsWithIds views by their mapped slot. The filled array goes to the
     * private constructor.
     */
    public ActivitySearchFriendBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout. Slot 1 becomes searchEditText and slot 12 becomes
     * searchText in the base class, and slots 2 to 11 become the mboundView fields. A view whose
     * class differs from its cast here throws ClassCastException.
     */
    private ActivitySearchFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.cydario.commonlib.widget.ClearEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cydario.commonlib.widget.label.LabelsView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Each tag is cleared once mapBindings has read it, leaving the views' tags free. The root
        // is tagged too but is not kept as a field.
        this.searchEditText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.core.widget.NestedScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchText.setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.cydario.main.ui.viewmodel.AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable com.cydario.main.ui.viewmodel.AddFriendViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // String slots (0, 3, 6, 7, 10) feed text. Integer slots (1, 2, 4, 5, 8, 9, 11) feed
        // visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelLableMore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelTeamMore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelSearchGroup((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelFindUser((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelSearchTipLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelSearchLable((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelWords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelResultLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelUserMore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeModelSearchPersonal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelLableLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: the hint bit is set and true is returned. Any other
     * fieldId leaves the flags untouched and returns false. The eleven handlers below repeat this
     * pattern with their own bit.
     */
    private boolean onChangeModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLableMore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLableMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the teamMore block, whose value becomes mboundView9's visibility.
     */
    private boolean onChangeModelTeamMore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTeamMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchGroup(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFindUser(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelFindUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchTipLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelSearchTipLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchLable(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchLable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWords(androidx.lifecycle.MutableLiveData<java.lang.String> ModelWords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the resultLayout block, which shows or hides the NestedScrollView in slot 7.
     */
    private boolean onChangeModelResultLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelResultLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserMore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelUserMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchPersonal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSearchPersonal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLableLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLableLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelHintGet = null;
        java.lang.CharSequence modelSearchLableGet = null;
        // The model field is read once so the whole pass uses one reference even if setModel runs
        // meanwhile.
        com.cydario.main.ui.viewmodel.AddFriendViewModel model = this.model;
        AddFriendSearchListener2 userResultListener = null;
        AddFriendMoreTeamListener teamMoreListener = null;
        AddFriendChangeLabelClickListener searchListener = null;
        AddFriendLookMoreUserClickListener userMoreListener = null;
        AddFriendBackClickListener searchTipListener = null;
        AddFriendSearchLabelClickListener lableResultListener = null;
        java.lang.CharSequence modelWordsGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelWords = null;
        AddFriendSearchGroupClickListener teamResultListener = null;
        java.lang.Integer modelLableMoreGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLableMore = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSearchLable = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelHint = null;
        AddFriendLookMoreLabelClickListener lableMoreListener = null;
        java.lang.Integer modelTeamMoreGet = null;
        java.lang.CharSequence modelSearchGroupGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTeamMore = null;
        int modelFindUserGetViewGONEInt0 = 0;
        java.lang.Integer modelSearchTipLayoutGet = null;
        java.lang.Integer modelResultLayoutGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSearchPersonal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelUserMore = null;
        java.lang.Integer modelUserMoreGet = null;
        int modelSearchTipLayoutGetViewGONEInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelFindUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelSearchTipLayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelResultLayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelSearchGroup = null;
        int modelResultLayoutGetViewGONEInt2 = 0;
        int modelTeamMoreGetViewGONEInt3 = 0;
        java.lang.CharSequence modelSearchPersonalGet = null;
        int modelLableMoreGetViewGONEInt4 = 0;
        int modelUserMoreGetViewGONEInt5 = 0;
        java.lang.Integer modelFindUserGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLableLayout = null;
        int modelLableLayoutGetViewGONEInt6 = 0;
        java.lang.Integer modelLableLayoutGet = null;

        // 0x3fff covers bits 0 to 13. Every view update below is guarded by a mask inside it, so
        // when it is zero nothing is read or written.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 joins the hint bit with the model bit 0x1000 and the full-rebind bit 0x2000.
            // Example: a hint change alone gives dirtyFlags 0x1, and 0x1 & 0x3001 = 0x1, so only
            // this block and setHint below run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (model != null) {
                        // read model.hint
                        modelHint = model.getHint();
                    }
                    // This call is made even with a null model. Passing null drops the observer
                    // held in slot 0, so an old model's hint no longer marks this binding dirty.
                    updateLiveDataRegistration(0, modelHint);


                    // An unset LiveData yields null, and setHint(null) then clears the hint.
                    if (modelHint != null) {
                        // read model.hint.getValue()
                        modelHintGet = modelHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (model != null) {
                        // read model.lableMore
                        modelLableMore = model.isLableMore();
                    }
                    updateLiveDataRegistration(1, modelLableMore);


                    // The value is unboxed below, and safeUnbox turns null into 0, which is
                    // View.VISIBLE. The label therefore shows when lableMore has no value or the
                    // model is null, while 8 (View.GONE) hides it. The other Integer blocks share
                    // this default.
                    if (modelLableMore != null) {
                        // read model.lableMore.getValue()
                        modelLableMoreGet = modelLableMore.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.lableMore.getValue())
                    modelLableMoreGetViewGONEInt4 = ViewDataBinding.safeUnbox(modelLableMoreGet);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (model != null) {
                        // read model.teamMore
                        modelTeamMore = model.isTeamMore();
                    }
                    updateLiveDataRegistration(2, modelTeamMore);


                    if (modelTeamMore != null) {
                        // read model.teamMore.getValue()
                        modelTeamMoreGet = modelTeamMore.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.teamMore.getValue())
                    modelTeamMoreGetViewGONEInt3 = ViewDataBinding.safeUnbox(modelTeamMoreGet);
            }
            // Listeners are built only when the model bit or full-rebind bit is set and a model
            // exists. With a null model every listener local stays null, and the click block below
            // sets null listeners on all eight views.
            if ((dirtyFlags & 0x3000L) != 0 && model != null) {
                // one cached listener per click target, pointed at the current model
                teamMoreListener = (mTeamMoreListener == null) ? (mTeamMoreListener = new AddFriendMoreTeamListener()) : mTeamMoreListener;
                teamMoreListener.viewModel = model;
                searchListener = (mSearchListener == null) ? (mSearchListener = new AddFriendChangeLabelClickListener()) : mSearchListener;
                searchListener.value = model;
                userMoreListener = (mUserMoreListener == null) ? (mUserMoreListener = new AddFriendLookMoreUserClickListener()) : mUserMoreListener;
                userMoreListener.value = model;
                searchTipListener = (mSearchTipListener == null) ? (mSearchTipListener = new AddFriendBackClickListener()) : mSearchTipListener;
                searchTipListener.value = model;
                lableResultListener = (mLableResultListener == null) ? (mLableResultListener = new AddFriendSearchLabelClickListener()) : mLableResultListener;
                lableResultListener.value = model;
                teamResultListener = (mTeamResultListener == null) ? (mTeamResultListener = new AddFriendSearchGroupClickListener()) : mTeamResultListener;
                teamResultListener.value = model;
                lableMoreListener = (mLableMoreListener == null) ? (mLableMoreListener = new AddFriendLookMoreLabelClickListener()) : mLableMoreListener;
                lableMoreListener.value = model;
                userResultListener = (mUserResultListener == null) ? (mUserResultListener = new AddFriendSearchListener2()) : mUserResultListener;
                userResultListener.viewModel = model;
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (model != null) {
                        // read model.searchGroup
                        modelSearchGroup = model.getSearchGroup();
                    }
                    updateLiveDataRegistration(3, modelSearchGroup);


                    if (modelSearchGroup != null) {
                        // read model.searchGroup.getValue()
                        modelSearchGroupGet = modelSearchGroup.getValue();
                    }
            }
            // findUser gives the visibility of mboundView4, the same view whose text comes from
            // searchPersonal.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (model != null) {
                        // read model.findUser
                        modelFindUser = model.isFindUser();
                    }
                    updateLiveDataRegistration(4, modelFindUser);


                    if (modelFindUser != null) {
                        // read model.findUser.getValue()
                        modelFindUserGet = modelFindUser.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.findUser.getValue())
                    modelFindUserGetViewGONEInt0 = ViewDataBinding.safeUnbox(modelFindUserGet);
            }
            // searchTipLayout gives mboundView3's visibility.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (model != null) {
                        // read model.searchTipLayout
                        modelSearchTipLayout = model.isSearchTipLayout();
                    }
                    updateLiveDataRegistration(5, modelSearchTipLayout);


                    if (modelSearchTipLayout != null) {
                        // read model.searchTipLayout.getValue()
                        modelSearchTipLayoutGet = modelSearchTipLayout.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.searchTipLayout.getValue())
                    modelSearchTipLayoutGetViewGONEInt1 = ViewDataBinding.safeUnbox(modelSearchTipLayoutGet);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (model != null) {
                        // read model.searchLable
                        modelSearchLable = model.getSearchLable();
                    }
                    updateLiveDataRegistration(6, modelSearchLable);


                    if (modelSearchLable != null) {
                        // read model.searchLable.getValue()
                        modelSearchLableGet = modelSearchLable.getValue();
                    }
            }
            // words is the search field's text. It is observed in slot 7 like the other
            // properties, so a new value posted to it marks bit 0x80.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (model != null) {
                        // read model.words
                        modelWords = model.getWords();
                    }
                    updateLiveDataRegistration(7, modelWords);


                    if (modelWords != null) {
                        // read model.words.getValue()
                        modelWordsGet = modelWords.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (model != null) {
                        // read model.resultLayout
                        modelResultLayout = model.isResultLayout();
                    }
                    updateLiveDataRegistration(8, modelResultLayout);


                    if (modelResultLayout != null) {
                        // read model.resultLayout.getValue()
                        modelResultLayoutGet = modelResultLayout.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.resultLayout.getValue())
                    modelResultLayoutGetViewGONEInt2 = ViewDataBinding.safeUnbox(modelResultLayoutGet);
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (model != null) {
                        // read model.userMore
                        modelUserMore = model.isUserMore();
                    }
                    updateLiveDataRegistration(9, modelUserMore);


                    if (modelUserMore != null) {
                        // read model.userMore.getValue()
                        modelUserMoreGet = modelUserMore.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.userMore.getValue())
                    modelUserMoreGetViewGONEInt5 = ViewDataBinding.safeUnbox(modelUserMoreGet);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (model != null) {
                        // read model.searchPersonal
                        modelSearchPersonal = model.getSearchPersonal();
                    }
                    updateLiveDataRegistration(10, modelSearchPersonal);


                    if (modelSearchPersonal != null) {
                        // read model.searchPersonal.getValue()
                        modelSearchPersonalGet = modelSearchPersonal.getValue();
                    }
            }
            // lableLayout gives the visibility of the RelativeLayout in slot 11.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (model != null) {
                        // read model.lableLayout
                        modelLableLayout = model.isLableLayout();
                    }
                    updateLiveDataRegistration(11, modelLableLayout);


                    if (modelLableLayout != null) {
                        // read model.lableLayout.getValue()
                        modelLableLayoutGet = modelLableLayout.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.lableLayout.getValue())
                    modelLableLayoutGetViewGONEInt6 = ViewDataBinding.safeUnbox(modelLableLayoutGet);
            }
        }
        // TextViewBindingAdapter.setText returns without touching the view when the new text has
        // the same content as the current text. Re-applying an unchanged words value therefore
        // neither resets the cursor nor fires the field's watchers.
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, modelWordsGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.searchEditText.setHint(modelHintGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // The watcher is attached only on a full rebind, not on a model swap. setTextWatcher
            // replaces a watcher set by an earlier call, so repeated invalidateAll calls do not
            // stack watchers. Only the after-change path is wired, to
            // mboundView1androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // The view-to-listener pairing is fixed here. Changing a target means editing this block
        // together with the matching creation line in the guarded block above.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView10.setOnClickListener(lableMoreListener);
            this.mboundView2.setOnClickListener(searchTipListener);
            this.mboundView4.setOnClickListener(userResultListener);
            this.mboundView5.setOnClickListener(teamResultListener);
            this.mboundView6.setOnClickListener(lableResultListener);
            this.mboundView8.setOnClickListener(userMoreListener);
            this.mboundView9.setOnClickListener(teamMoreListener);
            this.searchText.setOnClickListener(searchListener);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView10.setVisibility(modelLableMoreGetViewGONEInt4);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // Visibility integers are passed to setVisibility unchanged, so the model must post
            // View constants.
            this.mboundView11.setVisibility(modelLableLayoutGetViewGONEInt6);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.mboundView3.setVisibility(modelSearchTipLayoutGetViewGONEInt1);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // mboundView4's text (bit 0x400) and its visibility (bit 0x10) are guarded separately,
            // so either can change without redoing the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSearchPersonalGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView4.setVisibility(modelFindUserGetViewGONEInt0);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSearchGroupGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSearchLableGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.mboundView7.setVisibility(modelResultLayoutGetViewGONEInt2);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.mboundView8.setVisibility(modelUserMoreGetViewGONEInt5);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.mboundView9.setVisibility(modelTeamMoreGetViewGONEInt3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hint
        flag 1 (0x2L): model.lableMore
        flag 2 (0x4L): model.teamMore
        flag 3 (0x8L): model.searchGroup
        flag 4 (0x10L): model.findUser
        flag 5 (0x20L): model.searchTipLayout
        flag 6 (0x40L): model.searchLable
        flag 7 (0x80L): model.words
        flag 8 (0x100L): model.resultLayout
        flag 9 (0x200L): model.userMore
        flag 10 (0x400L): model.searchPersonal
        flag 11 (0x800L): model.lableLayout
        flag 12 (0x1000L): model
        flag 13 (0x2000L): null
    flag mapping end*/
}
