/*
 * Wires three views of the account screen to click actions on an AccountViewModel. The constructor
 * takes the views from the array built by mapBindings, clears their tags and marks everything
 * dirty. setViewModel stores the model and sets another dirty bit. Later, executeBindings consumes
 * the dirty bits under the object's lock and, if either bit is set, attaches or clears the
 * listeners. The three nested listener classes are created once and pointed at each new model.
 */
package com.cydario.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.login.ui.viewmodule.AccountViewModel;

import gen.login.binding.BR;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // With no included layouts and no extra id map, mapBindings only collects the views the
        // layout itself tags.
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatButton mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // variables
    public RegisterClickListener mRegisterListener;
    public LoginClickListener mLoginListener;
    public LoginExpClickListener mLoginExpListener;

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x1 records a model change, and the lock keeps this update from racing with
        // executeBindings reading and zeroing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules a later executeBindings pass instead of binding right here.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = mViewModel;
        // Mask 0x3 covers both the model bit from setViewModel and the bit from invalidateAll. For
        // example, flags of 0x2 after construction give a nonzero result, so listeners are
        // processed even before any model is set.
        long viewModelChanged = dirtyFlags & 0x3L;
        LoginClickListener loginListener = null;
        LoginExpClickListener loginExpListener;
        RegisterClickListener registerListener;

        // With a null model all three listeners stay null, so the views are left with no click
        // handler.
        if (viewModelChanged != 0 && viewModel != null) {
            registerListener = (((mRegisterListener == null) ? (mRegisterListener = new RegisterClickListener()) : mRegisterListener).setViewModel(viewModel));
            loginListener = (((mLoginListener == null) ? (mLoginListener = new LoginClickListener()) : mLoginListener).setViewModel(viewModel));
            loginExpListener = (((mLoginExpListener == null) ? (mLoginExpListener = new LoginExpClickListener()) : mLoginExpListener).setViewModel(viewModel));
        } else {
            loginExpListener = null;
            registerListener = null;
        }
        // Listeners are only replaced when a relevant bit was set; otherwise the views keep their
        // current handlers.
        if (viewModelChanged != 0) {
            this.mboundView1.setOnClickListener(loginListener);
            this.mboundView2.setOnClickListener(loginExpListener);
            this.mboundView3.setOnClickListener(registerListener);
        }
    }
    // Listener Stub Implementations
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        public AccountViewModel value;
        /**
         * Returns this so it can be passed straight to setOnClickListener, or null for a null
         * model so that no listener is installed.
         */
        public RegisterClickListener setViewModel(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.register(arg0); 
        }
    }
    /**
     * Forwards clicks on the button to the model's login with the clicked view.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public AccountViewModel value;
        public LoginClickListener setViewModel(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0); 
        }
    }
    /**
     * Forwards clicks on the AppCompatTextView to the model's loginExp.
     */
    public static class LoginExpClickListener implements android.view.View.OnClickListener{
        public AccountViewModel value;
        public LoginExpClickListener setViewModel(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginExp(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The count 4 sizes the array mapBindings returns: the root layout at index 0 and the three
     * clickable views at indices 1 to 3.
     */
    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
    public ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured from the bindings array.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the 0x2 bit and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-rebind
                // bit, which the 0x3 mask in executeBindings still picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a bind pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.cydario.login.ui.viewmodule.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
