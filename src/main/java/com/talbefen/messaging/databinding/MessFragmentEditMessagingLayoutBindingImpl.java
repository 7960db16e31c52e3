/*
 * Binds an edit-message screen's views to a MessagingViewModel: fifteen LiveData values drive text
 * and visibility, and eight click listeners forward taps to the view model. Each LiveData change
 * arrives through onFieldChange, which sets one bit in mDirtyFlags. setViewModel sets the
 * view-model bit and invalidateAll the full-rebind bit, and each then requests a rebind.
 * executeBindings snapshots and clears the flags, re-reads only the LiveData whose own bit or a
 * view-model/full-rebind bit is set, re-registers observers on them and pushes the results to the
 * matching views. The constructor ends with invalidateAll so that the first pass applies every
 * value, including the text watcher on the content field.
 */
package com.talbefen.messaging.databinding;

import app.messaging.listener.AlbumClickListener;
import app.messaging.listener.CameraClickListener;
import app.messaging.listener.CancelClickListener;
import app.messaging.listener.SaveClickListener;
import app.messaging.listener.SoftClickListener;
import app.messaging.listener.StartRecordClickListener;
import app.messaging.listener.ImageClickListener;
import app.messaging.listener.VoiceClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.col.util.m_2;
import com.talbefen.messaging.R;
import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.cydario.commonlib.widget.CircularProgressView;

public class MessFragmentEditMessagingLayoutBindingImpl extends MessFragmentEditMessagingLayoutBinding  {

    /**
     * Maps the ids of views that carry no binding expression to slots 21–24 of the array that
     * mapBindings fills, so those views can still be handed to the superclass alongside the tagged
     * views in slots 0–20.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.mRecyclerViewVoice, 21);
        viewIdMap.put(R.id.bottomLayout, 22);
        viewIdMap.put(R.id.ivImage, 23);
        viewIdMap.put(R.id.mRecyclerViewImage, 24);
    }
    // listeners
    public AlbumClickListener mViewModelAlbumViewAndroidViewViewOnClickListener;
    /**
     * These listener holders, together with the album one above, start null. Each is created on
     * the first bind that has a non-null view model and is then reused. A later rebind only
     * repoints its viewModel field, so the views keep the same listener instances across
     * view-model swaps.
     */
    public SaveClickListener mViewModelSendViewAndroidViewViewOnClickListener;
    public SoftClickListener mViewModelSoftViewAndroidViewViewOnClickListener;
    public CancelClickListener mViewModelCancelViewAndroidViewViewOnClickListener;
    public ImageClickListener mViewModelVoiceButtonAndroidViewViewOnClickListener;
    public CameraClickListener mViewModelCameraContainerAndroidViewViewOnClickListener;
    public StartRecordClickListener mViewModelStartRecordViewAndroidViewViewOnClickListener;
    public VoiceClickListener mViewModelVoiceIconViewAndroidViewViewOnClickListener;
    /**
     * Passed as the last argument of TextViewBindingAdapter.setTextWatcher on a full rebind, so it
     * is attached to contentEditText on the first pass and after each invalidateAll. It is built
     * with a reference to this binding.
     */
    public final m_2 contentEditTextandroidTextAttrChanged = new m_2(this, 22);
    // bits 0-14: LiveData fields, bit 15: view model, bit 16: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final TextView timeVoiceView;
    /**
     * The views below are referenced only by this subclass. Each is taken from a fixed slot of the
     * mapBindings array in the constructor; for example, recordTextView comes from slot 14 and
     * voiceButton from slot 20.
     */
    public final TextView recordTextView;
    public final LinearLayout saveLayout;
    public final TextView sendView;
    public final TextView cancelView;
    public final RelativeLayout imageLayout;
    public final TextView contentCountView;
    public final TextView voiceButton;
    public final FrameLayout cameraContainer;
    public final TextView imageCountView;
    public final LinearLayout voiceLayout;

    /**
     * Public entry point: mapBindings walks root and fills a 25-slot array (tagged views in slots
     * 0–20 plus the four viewIdMap entries), which the private constructor then unpacks by index.
     */
    public MessFragmentEditMessagingLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }
    /**
     * Slot indices must match the layout's binding order. A wrong index fails with a
     * ClassCastException on the cast, or silently binds the wrong view.
     */
    private MessFragmentEditMessagingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives thirteen views, three of which (slots 21, 23 and 24) have no
        // binding tag and are found only through viewIdMap.
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[1]
            , (ImageView) bindings[23]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (CircularProgressView) bindings[12]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[19]
            );
        // mapBindings located these views by their binding tags; clearing each tag afterwards
        // leaves it free for the app to use.
        this.rootLayout.setTag(null);
        this.contentEditText.setTag(null);
        this.playView.setTag(null);
        this.startRecordView.setTag(null);
        this.pauseView.setTag(null);
        this.softView.setTag(null);
        this.voiceIconView.setTag(null);
        this.pressView.setTag(null);
        // The subclass-only fields are assigned here from the array and have their tags cleared in
        // the same way as the inherited views above.
        this.timeVoiceView = (TextView) bindings[10];
        this.timeVoiceView.setTag(null);
        this.recordTextView = (TextView) bindings[14];
        this.recordTextView.setTag(null);
        this.saveLayout = (LinearLayout) bindings[15];
        this.saveLayout.setTag(null);
        this.sendView = (TextView) bindings[16];
        this.sendView.setTag(null);
        this.cancelView = (TextView) bindings[17];
        this.cancelView.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[18];
        this.imageLayout.setTag(null);
        this.contentCountView = (TextView) bindings[2];
        this.contentCountView.setTag(null);
        this.voiceButton = (TextView) bindings[20];
        this.voiceButton.setTag(null);
        this.cameraContainer = (FrameLayout) bindings[4];
        this.cameraContainer.setTag(null);
        this.imageCountView = (TextView) bindings[5];
        this.imageCountView.setTag(null);
        this.voiceLayout = (LinearLayout) bindings[8];
        this.voiceLayout.setTag(null);
        this.operationView.setTag(null);
        this.albumView.setTag(null);
        // setRootTag links root back to this binding so that the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Replaces the initial all-ones flags with just the full-rebind bit and schedules the
        // first executeBindings. Bit 16 is part of every mask there, so that first pass computes
        // and applies every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 16 alone already selects every branch of
                // executeBindings, so any pending per-field bits add nothing.
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running the
        // pass here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x4 after an isSaveView change, means executeBindings still has
            // work to do; the flags return to 0 only when executeBindings swaps them out.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only id 3, the same id setViewModel passes to notifyPropertyChanged, is accepted. Any
        // other id returns false and leaves the binding unchanged, and an object of the wrong type
        // for id 3 throws ClassCastException on the cast.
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
        // Null is accepted here. In that case the next executeBindings detaches every click
        // listener, unregisters all fifteen LiveData observers, sets each driven visibility to 0
        // and sets each driven text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding itself that property 3, the view model, has changed.
        notifyPropertyChanged(3);
        // Without this call, the new view model would not reach the views until some other change
        // triggered a pass.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered in slot localFieldId reports a change. The slot number
        // equals the bit that gets set in mDirtyFlags; for example, slot 9 (contentCount) sets 1
        // << 9 = 0x200. Returning true makes the caller request a rebind, while an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImageCountView((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPressrView((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSaveView((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImageView((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelImageCount((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsOpView((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsTimeShow((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelRecordText((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsButnTextView((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelContentCount((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelTimeVoice((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsPlayerView((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelIsVoiceView((MutableLiveData<Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelIsContentCountView((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule: only fieldId 0 sets its bit and returns true, and any
     * other fieldId returns false without touching the flags. Bits are ORed under the lock, so
     * several changes that arrive before the next pass merge into a single executeBindings.
     */
    private boolean onChangeViewModelIsImageCountView(MutableLiveData<Integer> ViewModelIsImageCountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPressrView(MutableLiveData<Integer> ViewModelIsPressrView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveView(MutableLiveData<Integer> ViewModelIsSaveView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageView(MutableLiveData<Integer> ViewModelIsImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCount(MutableLiveData<String> ViewModelImageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpView(MutableLiveData<Integer> ViewModelIsOpView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimeShow(MutableLiveData<Integer> ViewModelIsTimeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordText(MutableLiveData<String> ViewModelRecordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButnTextView(MutableLiveData<Integer> ViewModelIsButnTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentCount(MutableLiveData<String> ViewModelContentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeVoice(MutableLiveData<String> ViewModelTimeVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlayerView(MutableLiveData<Integer> ViewModelIsPlayerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVoiceView(MutableLiveData<Integer> ViewModelIsVoiceView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, the highest LiveData bit; the view-model bit 0x8000 sits directly above
     * it.
     */
    private boolean onChangeViewModelIsContentCountView(MutableLiveData<Integer> ViewModelIsContentCountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change reported while this method
        // runs therefore sets a fresh bit and triggers another pass, rather than being cleared
        // without being seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every block in this pass uses the same view model even if
        // setViewModel runs in the meantime.
        MessagingViewModel viewModel = mViewModel;
        int imageViewVisibility;
        int voiceViewVisibility;
        int contentCountViewVisibility;
        SaveClickListener sendClickListener;
        int imageCountViewVisibility;
        CharSequence imageCountValue;
        int opViewVisibility;
        CharSequence recordTextValue;
        CharSequence contentValue;
        int saveViewVisibility;
        AlbumClickListener albumClickListener;
        SoftClickListener softClickListener;
        CancelClickListener cancelClickListener;
        StartRecordClickListener startRecordClickListener;
        int pressrViewVisibility;
        CharSequence contentCountValue;
        int playerViewVisibility;
        CameraClickListener cameraClickListener;
        VoiceClickListener voiceIconClickListener;
        ImageClickListener voiceButtonClickListener;
        int butnTextViewVisibility;
        int timeShowVisibility;
        CharSequence timeVoiceValue;

        // 0x1ffff covers all 17 bits. If none is set, every value takes the else-branch default
        // and no view is touched, because each apply block below tests a subset of these bits.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Listeners are refreshed only when the view model changed or on a full rebind, and a
            // null view model yields eight nulls. If neither of those bits is set, the nulls are
            // never applied, because the listener block below uses the same 0x18000 mask.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                albumClickListener = mViewModelAlbumViewAndroidViewViewOnClickListener;
                if (albumClickListener == null) {
                    albumClickListener = new AlbumClickListener();
                    mViewModelAlbumViewAndroidViewViewOnClickListener = albumClickListener;
                }
                // Repointing viewModel on the reused instance is what makes an existing listener
                // call the new view model.
                albumClickListener.viewModel = viewModel;
                sendClickListener = mViewModelSendViewAndroidViewViewOnClickListener;
                if (sendClickListener == null) {
                    sendClickListener = new SaveClickListener();
                    mViewModelSendViewAndroidViewViewOnClickListener = sendClickListener;
                }
                sendClickListener.viewModel = viewModel;
                softClickListener = mViewModelSoftViewAndroidViewViewOnClickListener;
                if (softClickListener == null) {
                    softClickListener = new SoftClickListener();
                    mViewModelSoftViewAndroidViewViewOnClickListener = softClickListener;
                }
                softClickListener.viewModel = viewModel;
                cancelClickListener = mViewModelCancelViewAndroidViewViewOnClickListener;
                if (cancelClickListener == null) {
                    cancelClickListener = new CancelClickListener();
                    mViewModelCancelViewAndroidViewViewOnClickListener = cancelClickListener;
                }
                cancelClickListener.viewModel = viewModel;
                voiceButtonClickListener = mViewModelVoiceButtonAndroidViewViewOnClickListener;
                if (voiceButtonClickListener == null) {
                    voiceButtonClickListener = new ImageClickListener();
                    mViewModelVoiceButtonAndroidViewViewOnClickListener = voiceButtonClickListener;
                }
                voiceButtonClickListener.viewModel = viewModel;
                cameraClickListener = mViewModelCameraContainerAndroidViewViewOnClickListener;
                if (cameraClickListener == null) {
                    cameraClickListener = new CameraClickListener();
                    mViewModelCameraContainerAndroidViewViewOnClickListener = cameraClickListener;
                }
                cameraClickListener.viewModel = viewModel;
                startRecordClickListener = mViewModelStartRecordViewAndroidViewViewOnClickListener;
                if (startRecordClickListener == null) {
                    startRecordClickListener = new StartRecordClickListener();
                    mViewModelStartRecordViewAndroidViewViewOnClickListener = startRecordClickListener;
                }
                startRecordClickListener.viewModel = viewModel;
                voiceIconClickListener = mViewModelVoiceIconViewAndroidViewViewOnClickListener;
                if (voiceIconClickListener == null) {
                    voiceIconClickListener = new VoiceClickListener();
                    mViewModelVoiceIconViewAndroidViewViewOnClickListener = voiceIconClickListener;
                }
                voiceIconClickListener.viewModel = viewModel;
            } else {
                albumClickListener = null;
                sendClickListener = null;
                softClickListener = null;
                cancelClickListener = null;
                voiceButtonClickListener = null;
                cameraClickListener = null;
                startRecordClickListener = null;
                voiceIconClickListener = null;
            }
            // Each LiveData block tests 0x18000 plus its own bit, for example 0x18001 for slot 0.
            // It runs when isImageCountView changed, and also on a view-model or full-rebind pass,
            // since a new view model may return a different LiveData.
            if ((dirtyFlags & 0x18001L) != 0) {
                    LiveData viewModelIsImageCountView;
                    if (viewModel != null) {
                        // read viewModel.isImageCountView
                        viewModelIsImageCountView = viewModel.isImageCountView();
                    } else {
                        viewModelIsImageCountView = null;
                    }
                    // Moves this binding's observer for slot 0 onto the current LiveData, or drops
                    // it when that LiveData is null, so later changes come back through
                    // onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelIsImageCountView);
                    // safeUnbox turns a null LiveData or a null value into 0, which setVisibility
                    // treats as View.VISIBLE; a stored 8 would give View.GONE.
                    imageCountViewVisibility = ViewDataBinding.safeUnbox(viewModelIsImageCountView != null
                            ? (Integer) viewModelIsImageCountView.getValue() : null);
            } else {
                    // These else-branch defaults are never applied, because the matching apply
                    // block tests the same mask that skipped the read.
                    imageCountViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData viewModelIsPressrView;
                    if (viewModel != null) {
                        // read viewModel.isPressrView
                        viewModelIsPressrView = viewModel.isPressrView();
                    } else {
                        viewModelIsPressrView = null;
                    }
                    updateLiveDataRegistration(1, viewModelIsPressrView);
                    pressrViewVisibility = ViewDataBinding.safeUnbox(viewModelIsPressrView != null
                            ? (Integer) viewModelIsPressrView.getValue() : null);
            } else {
                    pressrViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    LiveData viewModelIsSaveView;
                    if (viewModel != null) {
                        // read viewModel.isSaveView
                        viewModelIsSaveView = viewModel.isSaveView();
                    } else {
                        viewModelIsSaveView = null;
                    }
                    updateLiveDataRegistration(2, viewModelIsSaveView);
                    saveViewVisibility = ViewDataBinding.safeUnbox(viewModelIsSaveView != null
                            ? (Integer) viewModelIsSaveView.getValue() : null);
            } else {
                    saveViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    LiveData viewModelIsImageView;
                    if (viewModel != null) {
                        // read viewModel.isImageView
                        viewModelIsImageView = viewModel.isImageView();
                    } else {
                        viewModelIsImageView = null;
                    }
                    updateLiveDataRegistration(3, viewModelIsImageView);
                    imageViewVisibility = ViewDataBinding.safeUnbox(viewModelIsImageView != null
                            ? (Integer) viewModelIsImageView.getValue() : null);
            } else {
                    imageViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    LiveData viewModelImageCount;
                    if (viewModel != null) {
                        // read viewModel.imageCount
                        viewModelImageCount = viewModel.getImageCount();
                    } else {
                        viewModelImageCount = null;
                    }
                    updateLiveDataRegistration(4, viewModelImageCount);
                    if (viewModelImageCount != null) {
                        // The cast expects the value to be a CharSequence such as a String. A null
                        // value sets the text to null, which leaves imageCountView empty.
                        imageCountValue = (CharSequence) viewModelImageCount.getValue();
                    } else {
                        imageCountValue = null;
                    }
            } else {
                    imageCountValue = null;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    LiveData viewModelIsOpView;
                    if (viewModel != null) {
                        // read viewModel.isOpView
                        viewModelIsOpView = viewModel.isOpView();
                    } else {
                        viewModelIsOpView = null;
                    }
                    updateLiveDataRegistration(5, viewModelIsOpView);
                    opViewVisibility = ViewDataBinding.safeUnbox(viewModelIsOpView != null
                            ? (Integer) viewModelIsOpView.getValue() : null);
            } else {
                    opViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    LiveData viewModelIsTimeShow;
                    if (viewModel != null) {
                        // read viewModel.isTimeShow
                        viewModelIsTimeShow = viewModel.isTimeShow();
                    } else {
                        viewModelIsTimeShow = null;
                    }
                    updateLiveDataRegistration(6, viewModelIsTimeShow);
                    timeShowVisibility = ViewDataBinding.safeUnbox(viewModelIsTimeShow != null
                            ? (Integer) viewModelIsTimeShow.getValue() : null);
            } else {
                    timeShowVisibility = 0;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    LiveData viewModelRecordText;
                    if (viewModel != null) {
                        // read viewModel.recordText
                        viewModelRecordText = viewModel.getRecordText();
                    } else {
                        viewModelRecordText = null;
                    }
                    updateLiveDataRegistration(7, viewModelRecordText);
                    if (viewModelRecordText != null) {
                        recordTextValue = (CharSequence) viewModelRecordText.getValue();
                    } else {
                        recordTextValue = null;
                    }
            } else {
                    recordTextValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    LiveData viewModelIsButnTextView;
                    if (viewModel != null) {
                        // read viewModel.isButnTextView
                        viewModelIsButnTextView = viewModel.isButnTextView();
                    } else {
                        viewModelIsButnTextView = null;
                    }
                    updateLiveDataRegistration(8, viewModelIsButnTextView);
                    butnTextViewVisibility = ViewDataBinding.safeUnbox(viewModelIsButnTextView != null
                            ? (Integer) viewModelIsButnTextView.getValue() : null);
            } else {
                    butnTextViewVisibility = 0;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData viewModelContentCount;
                    if (viewModel != null) {
                        // read viewModel.contentCount
                        viewModelContentCount = viewModel.getContentCount();
                    } else {
                        viewModelContentCount = null;
                    }
                    updateLiveDataRegistration(9, viewModelContentCount);
                    if (viewModelContentCount != null) {
                        contentCountValue = (CharSequence) viewModelContentCount.getValue();
                    } else {
                        contentCountValue = null;
                    }
            } else {
                    contentCountValue = null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    LiveData viewModelTimeVoice;
                    if (viewModel != null) {
                        // read viewModel.timeVoice
                        viewModelTimeVoice = viewModel.getTimeVoice();
                    } else {
                        viewModelTimeVoice = null;
                    }
                    updateLiveDataRegistration(10, viewModelTimeVoice);
                    if (viewModelTimeVoice != null) {
                        timeVoiceValue = (CharSequence) viewModelTimeVoice.getValue();
                    } else {
                        timeVoiceValue = null;
                    }
            } else {
                    timeVoiceValue = null;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    LiveData viewModelContent;
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    } else {
                        viewModelContent = null;
                    }
                    updateLiveDataRegistration(11, viewModelContent);
                    if (viewModelContent != null) {
                        contentValue = (CharSequence) viewModelContent.getValue();
                    } else {
                        contentValue = null;
                    }
            } else {
                    contentValue = null;
            }
            // 0x19000 is bit 12 (isPlayerView) combined with the two upper bits, and the same mask
            // gates both playView and pauseView below.
            if ((dirtyFlags & 0x19000L) != 0) {
                    LiveData viewModelIsPlayerView;
                    if (viewModel != null) {
                        // read viewModel.isPlayerView
                        viewModelIsPlayerView = viewModel.isPlayerView();
                    } else {
                        viewModelIsPlayerView = null;
                    }
                    updateLiveDataRegistration(12, viewModelIsPlayerView);
                    playerViewVisibility = ViewDataBinding.safeUnbox(viewModelIsPlayerView != null
                            ? (Integer) viewModelIsPlayerView.getValue() : null);
            } else {
                    playerViewVisibility = 0;
            }
            // 0x1a000 is bit 13 (isVoiceView, 0x2000) ORed with 0x18000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    LiveData viewModelIsVoiceView;
                    if (viewModel != null) {
                        // read viewModel.isVoiceView
                        viewModelIsVoiceView = viewModel.isVoiceView();
                    } else {
                        viewModelIsVoiceView = null;
                    }
                    updateLiveDataRegistration(13, viewModelIsVoiceView);
                    voiceViewVisibility = ViewDataBinding.safeUnbox(viewModelIsVoiceView != null
                            ? (Integer) viewModelIsVoiceView.getValue() : null);
            } else {
                    voiceViewVisibility = 0;
            }
            // 0x1c000 is bit 14 (isContentCountView, 0x4000) ORed with 0x18000.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData viewModelIsContentCountView;
                    if (viewModel != null) {
                        // read viewModel.isContentCountView
                        viewModelIsContentCountView = viewModel.isContentCountView();
                    } else {
                        viewModelIsContentCountView = null;
                    }
                    updateLiveDataRegistration(14, viewModelIsContentCountView);
                    contentCountViewVisibility = ViewDataBinding.safeUnbox(viewModelIsContentCountView != null
                            ? (Integer) viewModelIsContentCountView.getValue() : null);
            } else {
                    contentCountViewVisibility = 0;
            }
        } else {
            // Nothing was dirty. These defaults exist only so that every local is assigned before
            // use; none of the apply blocks below can fire.
            timeVoiceValue = null;
            contentValue = null;
            startRecordClickListener = null;
            cancelClickListener = null;
            sendClickListener = null;
            albumClickListener = null;
            playerViewVisibility = 0;
            pressrViewVisibility = 0;
            timeShowVisibility = 0;
            voiceIconClickListener = null;
            cameraClickListener = null;
            voiceButtonClickListener = null;
            softClickListener = null;
            imageCountValue = null;
            imageCountViewVisibility = 0;
            contentCountViewVisibility = 0;
            contentCountValue = null;
            imageViewVisibility = 0;
            saveViewVisibility = 0;
            recordTextValue = null;
            butnTextViewVisibility = 0;
            voiceViewVisibility = 0;
            opViewVisibility = 0;
        }
        // Each view update reuses the mask of the value it needs. A pass triggered only by 0x400
        // (timeVoice), for example, updates timeVoiceView's text and nothing else.
        if (((dirtyFlags & 0x18800L) != 0)) {
            TextViewBindingAdapter.setText(this.contentEditText, contentValue);
        }
        // Only the full-rebind bit reaches this call, so it runs on the first pass and after each
        // invalidateAll, never on view-model or content changes alone.
        if (((dirtyFlags & 0x10000L) != 0)) {
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, null, null, null, contentEditTextandroidTextAttrChanged);
        }
        if (((dirtyFlags & 0x19000L) != 0)) {
            // playView and pauseView are given the same isPlayerView value, so they show or hide
            // together.
            this.playView.setVisibility(playerViewVisibility);
            this.pauseView.setVisibility(playerViewVisibility);
        }
        // Applying null here removes a view's click listener, which is what happens after the view
        // model is set to null.
        if (((dirtyFlags & 0x18000L) != 0)) {
            this.startRecordView.setOnClickListener(startRecordClickListener);
            this.softView.setOnClickListener(softClickListener);
            this.voiceIconView.setOnClickListener(voiceIconClickListener);
            this.sendView.setOnClickListener(sendClickListener);
            this.cancelView.setOnClickListener(cancelClickListener);
            this.voiceButton.setOnClickListener(voiceButtonClickListener);
            this.cameraContainer.setOnClickListener(cameraClickListener);
            this.albumView.setOnClickListener(albumClickListener);
        }
        if (((dirtyFlags & 0x18002L) != 0)) {
            this.pressView.setVisibility(pressrViewVisibility);
        }
        if (((dirtyFlags & 0x18400L) != 0)) {
            TextViewBindingAdapter.setText(this.timeVoiceView, timeVoiceValue);
        }
        // timeVoiceView's text and visibility come from two separate LiveData (timeVoice at 0x400
        // and isTimeShow at 0x40), so either can update without the other.
        if (((dirtyFlags & 0x18040L) != 0)) {
            this.timeVoiceView.setVisibility(timeShowVisibility);
        }
        // recordTextView's visibility follows isButnTextView (bit 0x100), while its text follows
        // recordText (bit 0x80).
        if (((dirtyFlags & 0x18100L) != 0)) {
            this.recordTextView.setVisibility(butnTextViewVisibility);
        }
        if (((dirtyFlags & 0x18080L) != 0)) {
            TextViewBindingAdapter.setText(this.recordTextView, recordTextValue);
        }
        if (((dirtyFlags & 0x18004L) != 0)) {
            this.saveLayout.setVisibility(saveViewVisibility);
        }
        if (((dirtyFlags & 0x18008L) != 0)) {
            this.imageLayout.setVisibility(imageViewVisibility);
        }
        if (((dirtyFlags & 0x18200L) != 0)) {
            TextViewBindingAdapter.setText(this.contentCountView, contentCountValue);
        }
        // contentCountView likewise takes its text from contentCount (0x200) and its visibility
        // from isContentCountView (0x4000).
        if (((dirtyFlags & 0x1c000L) != 0)) {
            this.contentCountView.setVisibility(contentCountViewVisibility);
        }
        if (((dirtyFlags & 0x18001L) != 0)) {
            this.imageCountView.setVisibility(imageCountViewVisibility);
        }
        if (((dirtyFlags & 0x18010L) != 0)) {
            TextViewBindingAdapter.setText(this.imageCountView, imageCountValue);
        }
        if (((dirtyFlags & 0x1a000L) != 0)) {
            this.voiceLayout.setVisibility(voiceViewVisibility);
        }
        // operationView's visibility follows isOpView (slot 5, bit 0x20); this is the last view
        // update of the pass.
        if (((dirtyFlags & 0x18020L) != 0)) {
            this.operationView.setVisibility(opViewVisibility);
        }
    }
}
