/*
 * Binds the login screen's views to a SignViewModel through fourteen LiveData values, five click
 * listeners and four two-way watchers. Each change is recorded as a bit in mDirtyFlags:
 * onFieldChange sets one of bits 0x1 to 0x2000 when the LiveData with local field id 0 to 13
 * reports a change, setViewModel sets 0x4000, and invalidateAll sets 0x8000. Each of these then
 * requests a rebind. executeBindings takes and clears the flags under the object lock, rereads
 * only the LiveData whose bits are set, and pushes their values onto the views. A change that
 * arrives during that pass lands in fresh bits and is not lost.
 */
package com.cydario.login.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.login.ui.viewmodule.SignViewModel;

import listeners.AccountTextWatcher;
import listeners.AreaCodeClickListener;
import listeners.BottomLabelClickListener;
import listeners.LoginClickListener;
import listeners.PasswordTextWatcher;
import listeners.PwdToggleListener;
import listeners.RegisterClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Created in executeBindings the first time a non-null view model is bound, then kept and
     * repointed at each new model instead of being rebuilt; the same holds for the four listener
     * fields after it.
     */
    public RegisterClickListener registerClickListener;
    public PwdToggleListener pwdToggleListener;
    public LoginClickListener loginClickListener;
    public AreaCodeClickListener areaCodeClickListener;
    public BottomLabelClickListener bottomLabelClickListener;
    // inverse listeners for the two-way bound account text and account label
    public final AccountTextWatcher mOldAccountTextWatcher = new AccountTextWatcher(this, 0);
    // inverse listeners for the two-way bound password text and agreement check state
    public final PasswordTextWatcher mOldPasswordTextWatcher = new PasswordTextWatcher(this, 0);
    /**
     * Same watcher class as mOldAccountTextWatcher, but built with 1 as its second argument;
     * executeBindings attaches it to registerText.
     */
    public final AccountTextWatcher mOldAccountLableTextWatcher = new AccountTextWatcher(this, 1);
    /**
     * Same class as mOldPasswordTextWatcher, with second argument 1, but executeBindings registers
     * it as the checked-state listener of agreementCheckBox rather than as a text watcher.
     */
    public final PasswordTextWatcher mOldAgreementCheckedListener = new PasswordTextWatcher(this, 1);
    /**
     * Bit 1<<n marks the LiveData with local field id n as changed, for n from 0 to 13; 0x4000
     * marks a new view model and 0x8000 a full invalidation. It starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x8000 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views with no field on the base binding, taken from the bindings array; the number in each
     * name is the slot it came from, so mboundView11 is bindings[11].
     */
    public final AppCompatTextView mboundView11;
    public final TextView mboundView3;
    public final LinearLayout mboundView5;
    public final AppCompatCheckBox mboundView7;
    public final AppCompatTextView mboundView9;

    /**
     * mapBindings walks the inflated layout and collects its tagged views into a 14-slot array,
     * which the private constructor then unpacks.
     */
    public ActivityLoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings gave that view: bindings[8] is the login
        // button and bindings[12] the agreement check box, kept by the base class as named fields.
        super(bindingComponent, root, (AppCompatButton) bindings[8], (ClearEditText) bindings[4], (AppCompatEditText) bindings[6], (LinearLayout) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatCheckBox) bindings[12]);
        // Clears the lookup tag each view carried for mapBindings, now that the view has been
        // found.
        this.loginButton.setTag(null);
        this.accountEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (AppCompatCheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.registerText.setTag(null);
        this.agreementCheckBox.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be looked up from
        // it later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x8000 and schedules the first executeBindings.
        // That pass reads every LiveData and, because bit 0x8000 is set, also attaches the two-way
        // watchers.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. For any other id nothing is stored, and false tells the caller
        // the variable is not part of this layout.
        if (3 == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        // Schedules a later executeBindings pass instead of binding at once, so bits set before
        // that pass are handled together.
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8000 alone is enough: every block in
            // executeBindings also tests 0x8000, so all bindings plus the watcher setup run on the
            // next pass.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to the handler for its local field id, the same id used with
        // updateLiveDataRegistration in executeBindings. For example, id 9 is the account
        // LiveData; it reaches onChangeViewModelAccount and sets bit 0x200 = 1<<9. Ids outside 0
        // to 13 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgreement((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountHint((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBottomLable2((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowPhone((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPwdVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountLable((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordHint((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelBottomLable1((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowPassword((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsLoginVisible((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelAreaCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the thirteen handlers after it, this reacts only to fieldId 0, the signal that the
     * LiveData value itself changed, by setting its own bit (here 0x1) under the lock. It returns
     * true, which makes the base class request a rebind; any other fieldId leaves the flags alone
     * and returns false.
     */
    private boolean onChangeViewModelIsAgreement(MutableLiveData<Boolean> ViewModelIsAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(MutableLiveData<String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountHint(MutableLiveData<String> ViewModelAccountHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomLable2(MutableLiveData<String> ViewModelBottomLable2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * isShowPhone holds an Integer, which executeBindings later passes unchanged to setVisibility.
     */
    private boolean onChangeViewModelIsShowPhone(MutableLiveData<Integer> ViewModelIsShowPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPwdVisible(MutableLiveData<Boolean> ViewModelIsPwdVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountLable(MutableLiveData<String> ViewModelAccountLable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordHint(MutableLiveData<String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomLable1(MutableLiveData<String> ViewModelBottomLable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPassword(MutableLiveData<Integer> ViewModelIsShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginVisible(MutableLiveData<Boolean> ViewModelIsLoginVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaCode(MutableLiveData<String> ViewModelAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step. Anything that changes while the views
        // are being updated sets fresh bits and triggers another pass, instead of being wiped out
        // by a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works with the same model. With a null model every value
        // below stays null, false or 0.
        SignViewModel viewModel = mViewModel;
        LiveData<?> viewModelAccount = null;
        LiveData<?> viewModelPassword = null;
        CharSequence viewModelPasswordGet = null;
        CharSequence viewModelAccountGet = null;
        LiveData<?> viewModelAccountHint = null;
        LiveData<?> viewModelBottomLable2 = null;
        LiveData<?> viewModelIsShowPhone = null;
        CharSequence viewModelBottomLable2Get = null;
        int viewModelIsShowPhoneGet = 0;
        View.OnClickListener viewModelPwdToggleListener = null;
        boolean viewModelIsPwdVisibleGetValue = false;
        LiveData<?> viewModelIsPwdVisible = null;
        View.OnClickListener viewModelRegisterClickListener = null;
        LiveData<?> viewModelAccountLable = null;
        LiveData<?> viewModelBtnText = null;
        LiveData<?> viewModelBottomLable1 = null;
        CharSequence viewModelBottomLable1Get = null;
        LiveData<?> viewModelAreaCode = null;
        CharSequence viewModelAccountLableGet = null;
        CharSequence viewModelAccountHintGet = null;
        LiveData<?> viewModelPasswordHint = null;
        CharSequence viewModelPasswordHintGet = null;
        int viewModelIsShowPasswordGet = 0;
        LiveData<?> viewModelIsShowPassword = null;
        View.OnClickListener viewModelAreaCodeClickListener = null;
        View.OnClickListener viewModelLoginClickListener = null;
        boolean viewModelIsAgreementGetValue = false;
        LiveData<?> viewModelIsAgreement = null;
        CharSequence viewModelAreaCodeGet = null;
        CharSequence viewModelBtnText1 = null;
        View.OnClickListener viewModelBottomLabelClickListener = null;
        boolean viewModelIsLoginVisibleGetValue = false;
        LiveData<?> viewModelIsLoginVisible = null;

        // Tests all sixteen flag bits. With none set nothing is read, and because every later
        // setter also needs some bit, no view is touched.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block refetches one LiveData when its own bit, the new-model bit 0x4000 or the
            // full bit 0x8000 is set. For example, if only the password changed, flags are 0x80:
            // 0x80 & 0xc001 is 0, so this block is skipped, while the password block's 0xc080 test
            // matches.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreement
                        viewModelIsAgreement = viewModel.isAgreement();
                    }
                    // Moves this binding's observer for slot 0 to the current LiveData and drops
                    // it from any earlier instance. A null LiveData just empties the slot, and
                    // safeUnbox below then turns the missing value into false.
                    updateLiveDataRegistration(0, viewModelIsAgreement);


                    // read viewModel.isAgreement.getValue()
                    viewModelIsAgreementGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreement != null ? (Boolean) viewModelIsAgreement.getValue() : null);
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    updateLiveDataRegistration(1, viewModelBtnText);


                    // The text stays null when the LiveData or its value is null, so the button
                    // then shows no label.
                    if (viewModelBtnText != null) {
                        // read viewModel.btnText.getValue()
                        viewModelBtnText1 = (CharSequence) viewModelBtnText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountHint
                        viewModelAccountHint = viewModel.getAccountHint();
                    }
                    updateLiveDataRegistration(2, viewModelAccountHint);


                    if (viewModelAccountHint != null) {
                        // read viewModel.accountHint.getValue()
                        viewModelAccountHintGet = (CharSequence) viewModelAccountHint.getValue();
                    }
            }
            // Needs a non-null model. Without one the listener locals stay null, and the
            // setOnClickListener calls further down remove the views' click handlers.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                    // click listeners are reused and pointed at the current view model
                    if (registerClickListener == null) {
                        // Built once and reused: for a new model only its value field is swapped,
                        // so the views keep the same listener object across rebinds.
                        registerClickListener = new RegisterClickListener();
                    }
                    registerClickListener.value = viewModel;
                    viewModelRegisterClickListener = registerClickListener;

                    if (pwdToggleListener == null) {
                        pwdToggleListener = new PwdToggleListener();
                    }
                    pwdToggleListener.value = viewModel;
                    viewModelPwdToggleListener = pwdToggleListener;

                    if (loginClickListener == null) {
                        loginClickListener = new LoginClickListener();
                    }
                    loginClickListener.value = viewModel;
                    viewModelLoginClickListener = loginClickListener;

                    if (areaCodeClickListener == null) {
                        areaCodeClickListener = new AreaCodeClickListener();
                    }
                    areaCodeClickListener.value = viewModel;
                    viewModelAreaCodeClickListener = areaCodeClickListener;

                    if (bottomLabelClickListener == null) {
                        bottomLabelClickListener = new BottomLabelClickListener();
                    }
                    bottomLabelClickListener.value = viewModel;
                    viewModelBottomLabelClickListener = bottomLabelClickListener;
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomLable2
                        viewModelBottomLable2 = viewModel.getBottomLable2();
                    }
                    updateLiveDataRegistration(3, viewModelBottomLable2);


                    if (viewModelBottomLable2 != null) {
                        // read viewModel.bottomLable2.getValue()
                        viewModelBottomLable2Get = (CharSequence) viewModelBottomLable2.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPhone
                        viewModelIsShowPhone = viewModel.isShowPhone();
                    }
                    // safeUnbox turns a null LiveData or value into 0, which is View.VISIBLE, so
                    // the views tied to isShowPhone stay shown until a value arrives.
                    updateLiveDataRegistration(4, viewModelIsShowPhone);


                    // read viewModel.isShowPhone.getValue()
                    viewModelIsShowPhoneGet = ViewDataBinding.safeUnbox(viewModelIsShowPhone != null ? (Integer) viewModelIsShowPhone.getValue() : null);
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPwdVisible
                        viewModelIsPwdVisible = viewModel.isPwdVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsPwdVisible);


                    // read viewModel.isPwdVisible.getValue()
                    viewModelIsPwdVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsPwdVisible != null ? (Boolean) viewModelIsPwdVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountLable
                        viewModelAccountLable = viewModel.getAccountLable();
                    }
                    updateLiveDataRegistration(6, viewModelAccountLable);


                    if (viewModelAccountLable != null) {
                        // read viewModel.accountLable.getValue()
                        viewModelAccountLableGet = (CharSequence) viewModelAccountLable.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(7, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = (CharSequence) viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordHint
                        viewModelPasswordHint = viewModel.getPasswordHint();
                    }
                    updateLiveDataRegistration(8, viewModelPasswordHint);


                    if (viewModelPasswordHint != null) {
                        // read viewModel.passwordHint.getValue()
                        viewModelPasswordHintGet = (CharSequence) viewModelPasswordHint.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    updateLiveDataRegistration(9, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGet = (CharSequence) viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomLable1
                        viewModelBottomLable1 = viewModel.getBottomLable1();
                    }
                    updateLiveDataRegistration(10, viewModelBottomLable1);


                    if (viewModelBottomLable1 != null) {
                        // read viewModel.bottomLable1.getValue()
                        viewModelBottomLable1Get = (CharSequence) viewModelBottomLable1.getValue();
                    }
            }
            // isShowPassword follows the same rule: its Integer goes straight to setVisibility on
            // three views, and null becomes 0.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPassword
                        viewModelIsShowPassword = viewModel.isShowPassword();
                    }
                    updateLiveDataRegistration(11, viewModelIsShowPassword);


                    // read viewModel.isShowPassword.getValue()
                    viewModelIsShowPasswordGet = ViewDataBinding.safeUnbox(viewModelIsShowPassword != null ? (Integer) viewModelIsShowPassword.getValue() : null);
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the usual rule applied to the login-visible bit.
            // safeUnbox turns null into false, so the button stays disabled until the LiveData
            // holds true.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoginVisible
                        viewModelIsLoginVisible = viewModel.isLoginVisible();
                    }
                    updateLiveDataRegistration(12, viewModelIsLoginVisible);


                    // read viewModel.isLoginVisible.getValue()
                    viewModelIsLoginVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsLoginVisible != null ? (Boolean) viewModelIsLoginVisible.getValue() : null);
            }
            // 0xe000 combines the area-code bit 0x2000 with the new-model and full bits.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaCode
                        viewModelAreaCode = viewModel.getAreaCode();
                    }
                    updateLiveDataRegistration(13, viewModelAreaCode);


                    if (viewModelAreaCode != null) {
                        // read viewModel.areaCode.getValue()
                        viewModelAreaCodeGet = (CharSequence) viewModelAreaCode.getValue();
                    }
            }
        }
        // From here each view setter runs under the same mask as the block that computed its
        // value, so a view is written only when its source may have changed.
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.loginButton, viewModelBtnText1);
        }
        // isLoginVisible drives the enabled state, not visibility: while it is false the button
        // stays shown but ignores taps.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.loginButton.setEnabled(viewModelIsLoginVisibleGetValue);
        }
        // bottomLabelClickListener serves both mboundView11 and mboundView9, and
        // forgotPasswordText receives the register listener. All six are set together whenever the
        // model changes or everything is invalidated.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.loginButton.setOnClickListener(viewModelLoginClickListener);
            this.mboundView11.setOnClickListener(viewModelBottomLabelClickListener);
            this.mboundView3.setOnClickListener(viewModelAreaCodeClickListener);
            this.mboundView7.setOnClickListener(viewModelPwdToggleListener);
            this.mboundView9.setOnClickListener(viewModelBottomLabelClickListener);
            this.forgotPasswordText.setOnClickListener(viewModelRegisterClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so text
        // the user just typed is not reset when it comes back from the view model.
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.accountEditText, viewModelAccountGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.accountEditText.setHint(viewModelAccountHintGet);
        }
        // Runs only after invalidateAll, not on a new model. The watchers are built with this
        // binding rather than with the model, so they need no repointing when the model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            // The three nulls leave the before-, on- and after-change callbacks unset. The last
            // argument is the inverse binding listener, which is called on each text change.
            TextViewBindingAdapter.setTextWatcher(this.accountEditText, null, null, null, mOldAccountTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, mOldPasswordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.registerText, null, null, null, mOldAccountLableTextWatcher);
            // Here the null leaves no plain checked-change listener, and the watcher object is
            // registered as the inverse listener for the checked state.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, mOldAgreementCheckedListener);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.passwordEditText.setHint(viewModelPasswordHintGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // One Integer sets the visibility of rootLayout, mboundView11 and mboundView3, so that
            // group is shown or hidden together.
            this.rootLayout.setVisibility(viewModelIsShowPhoneGet);
            this.mboundView11.setVisibility(viewModelIsShowPhoneGet);
            this.mboundView3.setVisibility(viewModelIsShowPhoneGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Both bottom text views show bottomLable1's text.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelBottomLable1Get);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelBottomLable1Get);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAreaCodeGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // isShowPassword shows or hides mboundView5, mboundView9 and registerText as one
            // group.
            this.mboundView5.setVisibility(viewModelIsShowPasswordGet);
            this.mboundView9.setVisibility(viewModelIsShowPasswordGet);
            this.registerText.setVisibility(viewModelIsShowPasswordGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // mboundView7's checked state comes only from isPwdVisible here; no inverse listener
            // is attached to it, and its taps go to pwdToggleListener.
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelIsPwdVisibleGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.forgotPasswordText, viewModelBottomLable2Get);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.registerText, viewModelAccountLableGet);
        }
        // agreementCheckBox is set from isAgreement here, and it also has
        // mOldAgreementCheckedListener attached as its inverse listener in the 0x8000 block.
        if ((dirtyFlags & 0xc001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelIsAgreementGetValue);
        }
    }
}
