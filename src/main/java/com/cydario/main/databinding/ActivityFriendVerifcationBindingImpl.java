/*
 * Binds an AddFriendViewModel to a layout whose views sit in a ten-slot array. Four LiveData
 * values drive the text of sourceText and the visibility of blackListText, addFriendLayout,
 * friendInfoLayout and friendViewLayout. Four cached click listeners forward taps to the view
 * model. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values they mark and writes
 * only the views that depend on them. setVariable routes generic BR ids to the typed setters.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.main.R;

import app.binding.ids.BR;

public class ActivityFriendVerifcationBindingImpl extends ActivityFriendVerifcationBinding {

    /**
     * Null because this layout has no included sub-layouts, so mapping creates no child bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // infoLayout is found by its id and stored at index 9 of the bindings array; indices 0 to
        // 8 hold the views the constructor casts below.
        sViewsWithIds.put(R.id.infoLayout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout friendInfoLayout;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final android.widget.TextView markAndGroupButton;
    @NonNull
    public final android.widget.LinearLayout friendViewLayout;
    @NonNull
    public final android.widget.LinearLayout callPhoneLayout;
    @NonNull
    public final android.widget.LinearLayout sendMessageLayout;
    @NonNull
    public final android.widget.LinearLayout addFriendLayout;
    @NonNull
    public final android.widget.TextView blackListText;
    // variables
    public AddFriendViewModelSendMessageAndroidViewViewOnClickListener mViewModelSendMessageAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and kept, so each rebind reuses the same listener object
     * and only repoints it at the current view model.
     */
    public AddFriendViewModelSendFriendVerifAndroidViewViewOnClickListener mViewModelSendFriendVerifAndroidViewViewOnClickListener;
    public AddFriendViewModelCallPhoneAndroidViewViewOnClickListener mViewModelCallPhoneAndroidViewViewOnClickListener;
    public AddFriendViewModelClickMarkAndGroupAndroidViewViewOnClickListener mViewModelClickMarkAndGroupAndroidViewViewOnClickListener;

    /**
     * Inflation entry point: mapBindings walks root and fills a 10-slot array, which the second
     * constructor casts into the view fields.
     */
    public ActivityFriendVerifcationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFriendVerifcationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Index 9 goes to the abstract parent as
        // infoLayout.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            );
        // Each captured view has its tag reset to null once mapping has located it.
        this.blackListText = (android.widget.TextView) bindings[8];
        this.blackListText.setTag(null);
        this.friendInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.friendInfoLayout.setTag(null);
        this.friendViewLayout = (android.widget.LinearLayout) bindings[4];
        this.friendViewLayout.setTag(null);
        this.markAndGroupButton = (android.widget.TextView) bindings[3];
        this.markAndGroupButton.setTag(null);
        this.sendMessageLayout = (android.widget.LinearLayout) bindings[6];
        this.sendMessageLayout.setTag(null);
        this.callPhoneLayout = (android.widget.LinearLayout) bindings[5];
        this.callPhoneLayout.setTag(null);
        this.sourceText = (android.widget.TextView) bindings[2];
        this.sourceText.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.addFriendLayout = (android.widget.LinearLayout) bindings[7];
        this.addFriendLayout.setTag(null);
        setRootTag(root);
        // Forces the first full bind before any variable is set; with no view model, every
        // visibility becomes 0 and the click handlers stay null.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with the single invalidate-all bit 0x40, because every mask in
     * executeBindings includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or LiveData callback sets a bit until executeBindings clears
     * them; the read uses the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the generated BR id and returns false for any id this layout does not declare,
     * so callers can tell the value was not applied. A value of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.AddFriendViewModel) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.velretia.socket.xmpp.db.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every mask in executeBindings includes. A new view model, or null,
     * therefore re-reads all four LiveData values and rebuilds the listener wiring. Observers of
     * BR.viewModel are notified before the rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable com.cydario.main.ui.viewmodel.AddFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velretia.socket.xmpp.db.model.User User) {
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes. localFieldId
     * is the registration slot: 0 isFriendView, 1 isBlackList, 2 isShowAddFriend, 3 friendSource.
     * Any other id sets no bit and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFriendView((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBlackList((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowAddFriend((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelFriendSource((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1, and true tells the caller a rebind is
     * needed; any other field id leaves the flags alone.
     */
    public final boolean onChangeViewModelIsFriendView(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsFriendView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x2 for isBlackList.
     */
    public final boolean onChangeViewModelIsBlackList(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsBlackList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for isShowAddFriend.
     */
    public final boolean onChangeViewModelIsShowAddFriend(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowAddFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for friendSource.
     */
    public final boolean onChangeViewModelFriendSource(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelFriendSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. With a null view model, each visibility ends up 0
        // (View.VISIBLE), sourceText gets null text and the click listeners are cleared.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsFriendView = null;
        com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsShowAddFriend = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsBlackList = null;
        int viewModelIsFriendViewGetValue = 0;
        java.lang.Integer viewModelIsFriendViewBoxedValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelFriendSource = null;
        java.lang.CharSequence viewModelFriendSourceGetValue = null;
        java.lang.Integer viewModelIsBlackListBoxedValue = null;
        java.lang.Integer viewModelIsShowAddFriendBoxedValue = null;
        AddFriendViewModelClickMarkAndGroupAndroidViewViewOnClickListener viewModelClickMarkAndGroupAndroidViewViewOnClickListener = null;
        int viewModelIsBlackListGetValue = 0;
        AddFriendViewModelCallPhoneAndroidViewViewOnClickListener viewModelCallPhoneAndroidViewViewOnClickListener = null;
        AddFriendViewModelSendMessageAndroidViewViewOnClickListener viewModelSendMessageAndroidViewViewOnClickListener = null;
        int viewModelIsShowAddFriendGetValue = 0;
        AddFriendViewModelSendFriendVerifAndroidViewViewOnClickListener viewModelSendFriendVerifAndroidViewViewOnClickListener = null;

        // 0x6f is the union of every flag in the mapping at the bottom; when none is set, nothing
        // is read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the isFriendView bit 0x1 plus the view-model bit 0x20 plus invalidate-all
            // 0x40. Example: a change only to isBlackList leaves dirty at 0x2, so this branch and
            // its view update are skipped and only blackListText is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFriendView
                        viewModelIsFriendView = viewModel.isFriendView();
                    }
                    // Re-registering moves the observer to the LiveData the current view model
                    // returns, or drops it when that is null, so changes to an old instance no
                    // longer reach this binding.
                    updateLiveDataRegistration(0, viewModelIsFriendView);


                    if (viewModelIsFriendView != null) {
                        // read viewModel.isFriendView.getValue()
                        viewModelIsFriendViewBoxedValue = viewModelIsFriendView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFriendView.getValue())
                    viewModelIsFriendViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFriendViewBoxedValue);
            }
            // Same read pattern with its own bit: 0x62 adds 0x2 for isBlackList, and the two
            // branches below use 0x64 for isShowAddFriend and 0x68 for friendSource.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBlackList
                        viewModelIsBlackList = viewModel.isBlackList();
                    }
                    updateLiveDataRegistration(1, viewModelIsBlackList);


                    if (viewModelIsBlackList != null) {
                        // read viewModel.isBlackList.getValue()
                        viewModelIsBlackListBoxedValue = viewModelIsBlackList.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBlackList.getValue())
                    viewModelIsBlackListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBlackListBoxedValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAddFriend
                        viewModelIsShowAddFriend = viewModel.isShowAddFriend();
                    }
                    updateLiveDataRegistration(2, viewModelIsShowAddFriend);


                    if (viewModelIsShowAddFriend != null) {
                        // read viewModel.isShowAddFriend.getValue()
                        viewModelIsShowAddFriendBoxedValue = viewModelIsShowAddFriend.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowAddFriend.getValue())
                    viewModelIsShowAddFriendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowAddFriendBoxedValue);
            }
            // 0x60 matches only a view-model change or invalidate-all, so LiveData value changes
            // never rebuild or repoint the listeners.
            if ((dirtyFlags & 0x60L) != 0) {


                    // Each listener is created once and afterwards only repointed with setValue.
                    // With a null view model this block is skipped and the locals stay null.
                    if (viewModel != null) {
                        // read (viewModel::callPhone)::androidViewViewOnClickListener
                        viewModelCallPhoneAndroidViewViewOnClickListener = (mViewModelCallPhoneAndroidViewViewOnClickListener == null) ? (mViewModelCallPhoneAndroidViewViewOnClickListener = new AddFriendViewModelCallPhoneAndroidViewViewOnClickListener()) : mViewModelCallPhoneAndroidViewViewOnClickListener;
                        // read (viewModel::sendMessage)::androidViewViewOnClickListener
                        viewModelSendMessageAndroidViewViewOnClickListener = (mViewModelSendMessageAndroidViewViewOnClickListener == null) ? (mViewModelSendMessageAndroidViewViewOnClickListener = new AddFriendViewModelSendMessageAndroidViewViewOnClickListener()) : mViewModelSendMessageAndroidViewViewOnClickListener;
                        // read (viewModel::sendFriendVerif)::androidViewViewOnClickListener
                        viewModelSendFriendVerifAndroidViewViewOnClickListener = (mViewModelSendFriendVerifAndroidViewViewOnClickListener == null) ? (mViewModelSendFriendVerifAndroidViewViewOnClickListener = new AddFriendViewModelSendFriendVerifAndroidViewViewOnClickListener()) : mViewModelSendFriendVerifAndroidViewViewOnClickListener;
                        // read (viewModel::clickMarkAndGroup)::androidViewViewOnClickListener
                        viewModelClickMarkAndGroupAndroidViewViewOnClickListener = (mViewModelClickMarkAndGroupAndroidViewViewOnClickListener == null) ? (mViewModelClickMarkAndGroupAndroidViewViewOnClickListener = new AddFriendViewModelClickMarkAndGroupAndroidViewViewOnClickListener()) : mViewModelClickMarkAndGroupAndroidViewViewOnClickListener;


                        // read (viewModel::callPhone)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelCallPhoneAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::sendFriendVerif)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelSendFriendVerifAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::clickMarkAndGroup)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelClickMarkAndGroupAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::sendMessage)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelSendMessageAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // Unlike the Integer values, friendSource is not unboxed, so a null LiveData or a null
            // value reaches setText as null text.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.friendSource
                        viewModelFriendSource = viewModel.getFriendSource();
                    }
                    updateLiveDataRegistration(3, viewModelFriendSource);


                    if (viewModelFriendSource != null) {
                        // read viewModel.friendSource.getValue()
                        viewModelFriendSourceGetValue = viewModelFriendSource.getValue();
                    }
            }
        }
        // The write phase reuses the read-phase masks, so each view is written only when the value
        // feeding it was just recomputed.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, viewModelFriendSourceGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The Integer is used directly as a View visibility constant (VISIBLE 0, INVISIBLE 4,
            // GONE 8). safeUnbox turns a null value into 0, which shows the view.
            this.blackListText.setVisibility(viewModelIsBlackListGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passing a null listener here removes any earlier click handler from the view.
            this.markAndGroupButton.setOnClickListener(viewModelClickMarkAndGroupAndroidViewViewOnClickListener);
            this.sendMessageLayout.setOnClickListener(viewModelSendMessageAndroidViewViewOnClickListener);
            this.callPhoneLayout.setOnClickListener(viewModelCallPhoneAndroidViewViewOnClickListener);
            this.addFriendLayout.setOnClickListener(viewModelSendFriendVerifAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.addFriendLayout.setVisibility(viewModelIsShowAddFriendGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both layouts read the same value, so they are always shown or hidden together.
            this.friendInfoLayout.setVisibility(viewModelIsFriendViewGetValue);
            this.friendViewLayout.setVisibility(viewModelIsFriendViewGetValue);
        }
    }
    // listener impls
    public static class AddFriendViewModelSendMessageAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        /**
         * View model the click is forwarded to; executeBindings sets it before the listener is
         * attached.
         */
        public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
        /**
         * Returns null for a null view model and this otherwise, so the result can be attached
         * directly as the listener or as none.
         */
        public AddFriendViewModelSendMessageAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Expects value to be non-null; executeBindings attaches this listener only after setValue
         * with a non-null view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendMessage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on addFriendLayout to sendFriendVerif.
     */
    public static class AddFriendViewModelSendFriendVerifAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
        public AddFriendViewModelSendFriendVerifAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendFriendVerif(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on callPhoneLayout to callPhone.
     */
    public static class AddFriendViewModelCallPhoneAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
        public AddFriendViewModelCallPhoneAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callPhone(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on markAndGroupButton to clickMarkAndGroup.
     */
    public static class AddFriendViewModelClickMarkAndGroupAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
        public AddFriendViewModelClickMarkAndGroupAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickMarkAndGroup(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFriendView
        flag 1 (0x2L): viewModel.isBlackList
        flag 2 (0x4L): viewModel.isShowAddFriend
        flag 3 (0x8L): viewModel.friendSource
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
