/*
 * Keeps a send-messaging form in step with a MessagingViewModel: fifteen LiveData properties drive
 * switch states, texts, visibilities and the send button's enabled state, and five click listeners
 * forward taps to the model. Each change only sets a bit in mDirtyFlags under the object's lock
 * and requests a rebind: bits 0–14 come from onFieldChange, bit 15 from setViewModel and bit 16
 * from invalidateAll. executeBindings then takes and clears the bits, re-reads each property whose
 * own, view-model or full bit is set, re-registers its observer and writes the values to the
 * views. The constructor's invalidateAll makes the first pass a full one.
 */
package com.talbefen.messaging.databinding;

import app.messaging.listener.CopyClickListener;
import app.messaging.listener.EditContentClickListener;
import app.messaging.listener.GenerateClickListener;
import app.messaging.listener.ScreenshotInverseListener;
import app.messaging.listener.SelectTimeClickListener;
import app.messaging.listener.SendMessagingClickListener;
import app.messaging.listener.SendMessagingInverseListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.messaging.BR;
import com.talbefen.messaging.R;
import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.cydario.commonlib.widget.ClearEditText;

public class MessFragmentSendMessagingLayoutBindingImpl extends MessFragmentSendMessagingLayoutBinding  {

    /**
     * Views found by id rather than by a binding tag go to these slots of the bindings array that
     * mapBindings fills; the constructor then reads slots 16, 17 and 18 as the two RecyclerViews
     * and the SeekBar, so the numbers here must match those casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mRecyclerViewVoice, 16);
        sViewsWithIds.put(R.id.mRecyclerViewImage, 17);
        sViewsWithIds.put(R.id.mSeekBar, 18);
    }
    // views
    public final Switch mboundView10;
    /**
     * Each mboundViewN holds the view at slot N of the mapped bindings array; the switches at
     * slots 10, 11 and 14 and the text fields at slots 1 and 3 also report user edits through the
     * inverse listeners below.
     */
    public final Switch mboundView11;
    public final LinearLayout mboundView12;
    public final TextView mboundView13;
    public final Switch mboundView14;
    /**
     * Send view: its enabled state follows isSendMessaging and its click goes to
     * sendClickListener.
     */
    public final TextView mboundView15;
    public final TextView mboundView2;
    /**
     * Second editable field: its text follows viewModel.pass (bit 13) and its edits are reported
     * through mboundView3androidTextAttrChanged.
     */
    public final ClearEditText mboundView3;
    public final ImageView mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // variables
    public SelectTimeClickListener mTrashClickListener;
    /**
     * Created lazily in executeBindings on the first pass that has a non-null view model, then
     * kept and reused; each pass only re-points their viewModel field, so one listener object per
     * view lasts for the binding's whole life.
     */
    public CopyClickListener mCopyClickListener;
    public EditContentClickListener mReplyClickListener;
    public SendMessagingClickListener mSendClickListener;
    public GenerateClickListener mEmojiClickListener;
    // inverse binding listeners; the int selects the bound property
    public final SendMessagingInverseListener mboundView1androidTextAttrChanged = new SendMessagingInverseListener(this, 0);
    public final ScreenshotInverseListener mboundView10androidCheckedAttrChanged = new ScreenshotInverseListener(this, 0);
    public final SendMessagingInverseListener mboundView11androidCheckedAttrChanged = new SendMessagingInverseListener(this, 1);
    public final ScreenshotInverseListener mboundView14androidCheckedAttrChanged = new ScreenshotInverseListener(this, 1);
    public final SendMessagingInverseListener mboundView3androidTextAttrChanged = new SendMessagingInverseListener(this, 2);
    // dirty bits, see the flag mapping below
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 19-slot array, slots 0 to 18: views tagged in the layout land at their
     * tag's index and the ids in sViewsWithIds land at 16 to 18.
     */
    public MessFragmentSendMessagingLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Slot 1 and the RecyclerViews and SeekBar go to the superclass; the remaining slots are cast
     * here, so changing the layout's view types or order means changing these casts.
     */
    private MessFragmentSendMessagingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ClearEditText) bindings[1]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[16]
            , (SeekBar) bindings[18]
            );
        // Clearing each view's tag drops the marker mapBindings used to find it, so the views hold
        // no stale tags once binding starts; setRootTag then ties the root to this binding.
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (Switch) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ClearEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs no view holds model data or listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MessagingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MessagingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBlurryView((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPass((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowCopy((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBurnAfterReading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSendMessaging((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowburnAfterReadTime((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelTime((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAccountExit((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelBurnAfterReadTime((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelIsContent((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelContent((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewModelIsNotScreenshots((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelAccountTip((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 13 :
                return onChangeViewModelPass((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeViewModelName((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, it reacts only when fieldId is BR._all, marks its one bit and
     * returns true; any other field id leaves the flags alone and returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewModelIsBlurryView(MutableLiveData<Boolean> ViewModelIsBlurryView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPass(MutableLiveData<Integer> ViewModelIsPass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCopy(MutableLiveData<Integer> ViewModelIsShowCopy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBurnAfterReading(MutableLiveData<Boolean> ViewModelIsBurnAfterReading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSendMessaging(MutableLiveData<Boolean> ViewModelIsSendMessaging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowburnAfterReadTime(MutableLiveData<Integer> ViewModelIsShowburnAfterReadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(MutableLiveData<java.lang.CharSequence> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAccountExit(MutableLiveData<Integer> ViewModelIsAccountExit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to mboundView13's text being refreshed on the next pass.
     */
    private boolean onChangeViewModelBurnAfterReadTime(MutableLiveData<java.lang.CharSequence> ViewModelBurnAfterReadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContent(MutableLiveData<Integer> ViewModelIsContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<java.lang.CharSequence> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotScreenshots(MutableLiveData<Boolean> ViewModelIsNotScreenshots, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountTip(MutableLiveData<java.lang.CharSequence> ViewModelAccountTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPass(MutableLiveData<java.lang.CharSequence> ViewModelPass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is matched by mask 0x1c000, which both re-reads name and sets editText's text.
     */
    private boolean onChangeViewModelName(MutableLiveData<java.lang.CharSequence> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against a single model even if setViewModel runs
        // meanwhile.
        MessagingViewModel viewModel = mViewModel;
        // These defaults are what the views get when the model or a LiveData is null: switches
        // unchecked, send disabled, texts null, and integers 0, which setVisibility takes as
        // View.VISIBLE.
        SelectTimeClickListener trashClickListener = null;
        CopyClickListener copyClickListener = null;
        EditContentClickListener replyClickListener = null;
        SendMessagingClickListener sendClickListener = null;
        GenerateClickListener emojiClickListener = null;
        boolean viewModelIsBlurryViewGet = false;
        int viewModelIsPassGet = 0;
        int viewModelIsShowCopyGet = 0;
        boolean viewModelIsBurnAfterReadingGet = false;
        boolean viewModelIsSendMessagingGet = false;
        int viewModelIsShowburnAfterReadTimeGet = 0;
        java.lang.CharSequence viewModelTimeGet = null;
        int viewModelIsAccountExitGet = 0;
        java.lang.CharSequence viewModelBurnAfterReadTimeGet = null;
        int viewModelIsContentGet = 0;
        java.lang.CharSequence viewModelContentGet = null;
        boolean viewModelIsNotScreenshotsGet = false;
        java.lang.CharSequence viewModelAccountTipGet = null;
        java.lang.CharSequence viewModelPassGet = null;
        java.lang.CharSequence viewModelNameGet = null;

        // 0x1ffff covers all seventeen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Listeners are set up only when the model or full bit is set and a model exists; with
            // a null model they stay null and the 0x18000 step below clears the five views' click
            // listeners.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // reuse the click listeners and point them at the current view model
                trashClickListener = mTrashClickListener;
                if (trashClickListener == null) {
                    trashClickListener = new SelectTimeClickListener();
                    mTrashClickListener = trashClickListener;
                }
                // Re-pointing the existing listener lets it forward taps to whatever model is
                // current without building a new object on each pass.
                trashClickListener.viewModel = viewModel;
                copyClickListener = mCopyClickListener;
                if (copyClickListener == null) {
                    copyClickListener = new CopyClickListener();
                    mCopyClickListener = copyClickListener;
                }
                copyClickListener.viewModel = viewModel;
                replyClickListener = mReplyClickListener;
                if (replyClickListener == null) {
                    replyClickListener = new EditContentClickListener();
                    mReplyClickListener = replyClickListener;
                }
                replyClickListener.viewModel = viewModel;
                sendClickListener = mSendClickListener;
                if (sendClickListener == null) {
                    sendClickListener = new SendMessagingClickListener();
                    mSendClickListener = sendClickListener;
                }
                sendClickListener.viewModel = viewModel;
                emojiClickListener = mEmojiClickListener;
                if (emojiClickListener == null) {
                    emojiClickListener = new GenerateClickListener();
                    mEmojiClickListener = emojiClickListener;
                }
                emojiClickListener.viewModel = viewModel;
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                // read viewModel.isBlurryView
                LiveData<Boolean> viewModelIsBlurryView;
                if (viewModel != null) {
                    viewModelIsBlurryView = viewModel.isBlurryView();
                }
                else {
                    viewModelIsBlurryView = null;
                }
                // Registers this slot's observer on the LiveData just read, replacing any earlier
                // one; a null LiveData leaves the slot unobserved, so a swapped-out model's
                // LiveData no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelIsBlurryView);
                // safeUnbox turns a null value into false, so an unset LiveData unchecks the
                // switch instead of throwing.
                viewModelIsBlurryViewGet = ViewDataBinding.safeUnbox(viewModelIsBlurryView != null ? viewModelIsBlurryView.getValue() : null);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                // read viewModel.isPass
                LiveData<Integer> viewModelIsPass;
                if (viewModel != null) {
                    viewModelIsPass = viewModel.isPass();
                }
                else {
                    viewModelIsPass = null;
                }
                updateLiveDataRegistration(1, viewModelIsPass);
                // A null Integer unboxes to 0 here, which later shows mboundView6 as visible.
                viewModelIsPassGet = ViewDataBinding.safeUnbox(viewModelIsPass != null ? viewModelIsPass.getValue() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                // read viewModel.isShowCopy
                LiveData<Integer> viewModelIsShowCopy;
                if (viewModel != null) {
                    viewModelIsShowCopy = viewModel.isShowCopy();
                }
                else {
                    viewModelIsShowCopy = null;
                }
                updateLiveDataRegistration(2, viewModelIsShowCopy);
                viewModelIsShowCopyGet = ViewDataBinding.safeUnbox(viewModelIsShowCopy != null ? viewModelIsShowCopy.getValue() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                // read viewModel.isBurnAfterReading
                LiveData<Boolean> viewModelIsBurnAfterReading;
                if (viewModel != null) {
                    viewModelIsBurnAfterReading = viewModel.isBurnAfterReading();
                }
                else {
                    viewModelIsBurnAfterReading = null;
                }
                updateLiveDataRegistration(3, viewModelIsBurnAfterReading);
                viewModelIsBurnAfterReadingGet = ViewDataBinding.safeUnbox(viewModelIsBurnAfterReading != null ? viewModelIsBurnAfterReading.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                // read viewModel.isSendMessaging
                LiveData<Boolean> viewModelIsSendMessaging;
                if (viewModel != null) {
                    viewModelIsSendMessaging = viewModel.isSendMessaging();
                }
                else {
                    viewModelIsSendMessaging = null;
                }
                updateLiveDataRegistration(4, viewModelIsSendMessaging);
                viewModelIsSendMessagingGet = ViewDataBinding.safeUnbox(viewModelIsSendMessaging != null ? viewModelIsSendMessaging.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                // read viewModel.isShowburnAfterReadTime
                LiveData<Integer> viewModelIsShowburnAfterReadTime;
                if (viewModel != null) {
                    viewModelIsShowburnAfterReadTime = viewModel.isShowburnAfterReadTime();
                }
                else {
                    viewModelIsShowburnAfterReadTime = null;
                }
                updateLiveDataRegistration(5, viewModelIsShowburnAfterReadTime);
                viewModelIsShowburnAfterReadTimeGet = ViewDataBinding.safeUnbox(viewModelIsShowburnAfterReadTime != null ? viewModelIsShowburnAfterReadTime.getValue() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                // read viewModel.time
                LiveData<? extends java.lang.CharSequence> viewModelTime;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                else {
                    viewModelTime = null;
                }
                updateLiveDataRegistration(6, viewModelTime);
                // Text values are not unboxed; a null LiveData or a null value leaves the text
                // null, which setText then applies.
                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                // read viewModel.isAccountExit
                LiveData<Integer> viewModelIsAccountExit;
                if (viewModel != null) {
                    viewModelIsAccountExit = viewModel.isAccountExit();
                }
                else {
                    viewModelIsAccountExit = null;
                }
                updateLiveDataRegistration(7, viewModelIsAccountExit);
                viewModelIsAccountExitGet = ViewDataBinding.safeUnbox(viewModelIsAccountExit != null ? viewModelIsAccountExit.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                // read viewModel.burnAfterReadTime
                LiveData<? extends java.lang.CharSequence> viewModelBurnAfterReadTime;
                if (viewModel != null) {
                    viewModelBurnAfterReadTime = viewModel.getBurnAfterReadTime();
                }
                else {
                    viewModelBurnAfterReadTime = null;
                }
                updateLiveDataRegistration(8, viewModelBurnAfterReadTime);
                if (viewModelBurnAfterReadTime != null) {
                    viewModelBurnAfterReadTimeGet = viewModelBurnAfterReadTime.getValue();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                // read viewModel.isContent
                LiveData<Integer> viewModelIsContent;
                if (viewModel != null) {
                    viewModelIsContent = viewModel.isContent();
                }
                else {
                    viewModelIsContent = null;
                }
                updateLiveDataRegistration(9, viewModelIsContent);
                viewModelIsContentGet = ViewDataBinding.safeUnbox(viewModelIsContent != null ? viewModelIsContent.getValue() : null);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                // read viewModel.content
                LiveData<? extends java.lang.CharSequence> viewModelContent;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                else {
                    viewModelContent = null;
                }
                updateLiveDataRegistration(10, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                // read viewModel.isNotScreenshots
                LiveData<Boolean> viewModelIsNotScreenshots;
                if (viewModel != null) {
                    viewModelIsNotScreenshots = viewModel.isNotScreenshots();
                }
                else {
                    viewModelIsNotScreenshots = null;
                }
                updateLiveDataRegistration(11, viewModelIsNotScreenshots);
                viewModelIsNotScreenshotsGet = ViewDataBinding.safeUnbox(viewModelIsNotScreenshots != null ? viewModelIsNotScreenshots.getValue() : null);
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                // read viewModel.accountTip
                LiveData<? extends java.lang.CharSequence> viewModelAccountTip;
                if (viewModel != null) {
                    viewModelAccountTip = viewModel.getAccountTip();
                }
                else {
                    viewModelAccountTip = null;
                }
                updateLiveDataRegistration(12, viewModelAccountTip);
                if (viewModelAccountTip != null) {
                    viewModelAccountTipGet = viewModelAccountTip.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                // read viewModel.pass
                LiveData<? extends java.lang.CharSequence> viewModelPass;
                if (viewModel != null) {
                    viewModelPass = viewModel.getPass();
                }
                else {
                    viewModelPass = null;
                }
                updateLiveDataRegistration(13, viewModelPass);
                if (viewModelPass != null) {
                    viewModelPassGet = viewModelPass.getValue();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                // read viewModel.name
                LiveData<? extends java.lang.CharSequence> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(14, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.getValue();
                }
            }
        }

        // TextViewBindingAdapter.setText returns early when the text already matches, so writing
        // back a value the user just typed does not reset the field or loop through the inverse
        // listener.
        if ((dirtyFlags & 0x1c000L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelNameGet);
        }
        // Run only on a full pass, so the text watchers and checked-change listeners are attached
        // once rather than stacked on every rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // Passing null as the checked-change listener leaves only the inverse listener, which
            // reports the switch's new state.
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, null, mboundView10androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, null, mboundView11androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView14, null, mboundView14androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelIsBlurryViewGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelIsBurnAfterReadingGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // The integer is used as-is, so isShowburnAfterReadTime must hold a View visibility
            // constant; 0 shows the row.
            this.mboundView12.setVisibility(viewModelIsShowburnAfterReadTimeGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelBurnAfterReadTimeGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelIsNotScreenshotsGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Send is enabled only while isSendMessaging is true; a null value disables it.
            this.mboundView15.setEnabled(viewModelIsSendMessagingGet);
        }
        // Runs on a model change or full pass; the listeners may be null here, which removes the
        // views' click handling.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.mboundView15.setOnClickListener(sendClickListener);
            this.mboundView4.setOnClickListener(copyClickListener);
            this.mboundView5.setOnClickListener(emojiClickListener);
            this.mboundView7.setOnClickListener(replyClickListener);
            this.mboundView9.setOnClickListener(trashClickListener);
        }
        // mboundView2's text and visibility come from separate bits, so a change to accountTip
        // alone does not touch its visibility.
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountTipGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.mboundView2.setVisibility(viewModelIsAccountExitGet);
        }
        // Same early-return behaviour as editText, which keeps the inverse text listener on
        // mboundView3 from echoing edits back.
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPassGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.mboundView4.setVisibility(viewModelIsShowCopyGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.mboundView6.setVisibility(viewModelIsPassGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelContentGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.mboundView8.setVisibility(viewModelIsContentGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // The last step; with a null model, time is null and mboundView9's text is cleared.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isBlurryView
        flag 1 (0x2L): viewModel.isPass
        flag 2 (0x4L): viewModel.isShowCopy
        flag 3 (0x8L): viewModel.isBurnAfterReading
        flag 4 (0x10L): viewModel.isSendMessaging
        flag 5 (0x20L): viewModel.isShowburnAfterReadTime
        flag 6 (0x40L): viewModel.time
        flag 7 (0x80L): viewModel.isAccountExit
        flag 8 (0x100L): viewModel.burnAfterReadTime
        flag 9 (0x200L): viewModel.isContent
        flag 10 (0x400L): viewModel.content
        flag 11 (0x800L): viewModel.isNotScreenshots
        flag 12 (0x1000L): viewModel.accountTip
        flag 13 (0x2000L): viewModel.pass
        flag 14 (0x4000L): viewModel.name
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
