/*
 * Keeps a profile-settings screen in step with a ProfileSettingModel. It observes four LiveData
 * values of the model (remark, friend visibility, blacklist state and source) and pushes them into
 * text views, view visibility and a switch. It also wires six click listeners, each of which
 * receives the model. Changes arrive through setModel or through onFieldChange, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views they cover: bits 0x1 to 0x8 stand for LiveData slots 0 to 3, 0x10 for a new model
 * and 0x20 for a full refresh, so a new model or invalidateAll refreshes everything.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.ui.viewmodel.ProfileSettingModel;

import app.ui.listener.ProfileBlackListener;
import app.ui.listener.ProfileDeleteListener;
import app.ui.listener.ProfileRemarkClickListener;
import app.ui.listener.ProfileReportClickListener;
import app.ui.listener.ProfileReportHeaderClickListener;
import app.ui.listener.ProfileRecommendClickListener;

    /**
     * The parent type holds the switch as switchView, and the other bound views are held here as
     * mboundViewN, where N is the view's index in the array built by mapBindings.
     */
    public class ActivityProfileSettingBindingImpl extends ActivityProfileSettingBinding  {

        // listeners
        public ProfileRecommendClickListener mReportClickAndroidViewViewOnClickListener;
        /**
         * Each listener field is created on the first bind with a non-null model and reused after
         * that; later binds only change its viewModel. The view a listener serves is set in
         * executeBindings, not by its field name: this ProfileDeleteListener goes on mboundView10.
         */
        public ProfileDeleteListener mRemarkClickAndroidViewViewOnClickListener;
        public ProfileBlackListener mSourceClickAndroidViewViewOnClickListener;
        public ProfileRemarkClickListener mFriendClickAndroidViewViewOnClickListener;
        public ProfileReportHeaderClickListener mNoticeClickAndroidViewViewOnClickListener;
        public ProfileReportClickListener mBlacklistClickAndroidViewViewOnClickListener;
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
        // views
        public final LinearLayout mboundView1;
        public final TextView mboundView10;
        public final TextView mboundView11;
        public final TextView mboundView2;
        public final TextView mboundView3;
        public final LinearLayout mboundView4;
        public final TextView mboundView5;
        public final LinearLayout mboundView6;
        public final TextView mboundView8;
        public final TextView mboundView9;

        /**
         * Collects the layout's views into a 12-slot array, indices 0 to 11; the two nulls mean no
         * included layouts and no views looked up by id alone.
         */
        public ActivityProfileSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
        }
        private ActivityProfileSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 7 is the Switch that the parent type keeps as switchView; every other slot
            // except the root at 0 becomes one of the mboundView fields below.
            super(bindingComponent, root, (Switch) bindings[7]);
            // Clearing the tag removes the marker the view carried for binding lookup, leaving the
            // tag free once the view is bound.
            this.switchView.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            this.mboundView1 = (LinearLayout) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView10 = (TextView) bindings[10];
            this.mboundView10.setTag(null);
            this.mboundView11 = (TextView) bindings[11];
            this.mboundView11.setTag(null);
            this.mboundView2 = (TextView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (LinearLayout) bindings[4];
            this.mboundView4.setTag(null);
            this.mboundView5 = (TextView) bindings[5];
            this.mboundView5.setTag(null);
            this.mboundView6 = (LinearLayout) bindings[6];
            this.mboundView6.setTag(null);
            this.mboundView8 = (TextView) bindings[8];
            this.mboundView8.setTag(null);
            this.mboundView9 = (TextView) bindings[9];
            this.mboundView9.setTag(null);
            // Links the root view to this binding so the binding can be found again from the view.
            setRootTag(root);
            // Called last, after every view field is assigned, so the first executeBindings can
            // fill all views.
            invalidateAll();
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // 0x20 is in every mask tested by executeBindings (0x3f, 0x31, 0x32, 0x34,
                    // 0x30, 0x38), so this bit alone refreshes all views; assigning instead of
                    // OR-ing loses nothing, because 0x20 already covers the other bits.
                    mDirtyFlags = 0x20L;
            }
            // Schedules executeBindings instead of running it here.
            requestRebind();
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                // True while any bit is set, including bits raised by LiveData changes since the
                // last executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                // Only id 3 is accepted, the same id setModel reports through
                // notifyPropertyChanged; any other id returns false, telling the caller this
                // layout has no such variable.
                if (3 == variableId) {
                    setModel((ProfileSettingModel) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public final void setModel(ProfileSettingModel Model) {
            // The model is stored before bit 0x10 is raised so that the rebind reads the new
            // model; observers move from the old model's LiveData to the new one's later, in
            // executeBindings, through updateLiveDataRegistration.
            this.model = Model;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
            // remark, 1 isFriendShow, 2 isBlacklist, 3 source. Returning true makes the base class
            // request a rebind, and unknown slots return false.
            switch (localFieldId) {
                case 0 :
                    return onChangeModelRemark((MutableLiveData<String>) object, fieldId);
                case 1 :
                    return onChangeModelIsFriendShow((MutableLiveData<Integer>) object, fieldId);
                case 2 :
                    return onChangeModelIsBlacklist((MutableLiveData<Boolean>) object, fieldId);
                case 3 :
                    return onChangeModelSource((MutableLiveData<String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeModelRemark(MutableLiveData<String> ModelRemark, int fieldId) {
            // Only fieldId 0, a change of the LiveData's whole value, sets the remark bit 0x1. The
            // three handlers below follow the same pattern with 0x2, 0x4 and 0x8.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelIsFriendShow(MutableLiveData<Integer> ModelIsFriendShow, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelIsBlacklist(MutableLiveData<Boolean> ModelIsBlacklist, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelSource(MutableLiveData<String> ModelSource, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            // The bits are copied and cleared under the lock, so a LiveData change that arrives
            // while views are being updated sets fresh bits and triggers another pass rather than
            // being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // The model is read once into a local, so the whole pass works on one model even if
            // setModel runs in the meantime.
            ProfileSettingModel model = this.model;
            CharSequence modelGetRemark;
            ProfileDeleteListener modelRemarkAndroidViewViewOnClickListener;
            ProfileBlackListener modelSourceAndroidViewViewOnClickListener;
            ProfileReportHeaderClickListener modelNoticeClickAndroidViewViewOnClickListener;
            ProfileReportClickListener modelBlacklistClickAndroidViewViewOnClickListener;
            CharSequence modelGetSource;
            int androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue;
            ProfileRecommendClickListener modelReportClickAndroidViewViewOnClickListener;
            ProfileRemarkClickListener modelAndroidViewViewOnClickListener;
            boolean androidxDatabindingViewDataBindingSafeUnboxModelIsBlacklistGetValue;

            // 0x3f covers every bit. When none is set, the locals only get defaults, and each
            // apply step below is skipped by its own mask as well.
            if ((dirtyFlags & 0x3fL) != 0) {
                    // 0x31 is the remark bit 0x1 plus new model 0x10 plus full refresh 0x20. The
                    // blocks below use 0x32, 0x34 and 0x38 in the same way, so a new model
                    // re-reads and re-registers all four LiveData values.
                    if ((dirtyFlags & 0x31L) != 0) {
                        LiveData modelRemark;
                        if (model != null) {
                            modelRemark = model.getRemark();
                        } else {
                            modelRemark = null;
                        }
                        // Makes this binding the observer of the remark LiveData in slot 0.
                        // Passing null drops the slot's previous observer, so a replaced or null
                        // model stops driving the view.
                        updateLiveDataRegistration(0, modelRemark);
                        if (modelRemark != null) {
                            modelGetRemark = (CharSequence) modelRemark.getValue();
                        } else {
                            modelGetRemark = null;
                        }
                    } else {
                        modelGetRemark = null;
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        LiveData modelIsFriendShow;
                        if (model != null) {
                            modelIsFriendShow = model.isFriendShow();
                        } else {
                            modelIsFriendShow = null;
                        }
                        updateLiveDataRegistration(1, modelIsFriendShow);
                        // safeUnbox turns a null Integer into 0, so a missing value or a null
                        // model gives 0, which setVisibility reads as View.VISIBLE.
                        androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue = ViewDataBinding.safeUnbox(
                                modelIsFriendShow != null ? (Integer) modelIsFriendShow.getValue() : null);
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue = 0;
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        LiveData modelIsBlacklist;
                        if (model != null) {
                            modelIsBlacklist = model.isBlacklist();
                        } else {
                            modelIsBlacklist = null;
                        }
                        updateLiveDataRegistration(2, modelIsBlacklist);
                        // A null Boolean becomes false, which leaves the switch unchecked.
                        androidxDatabindingViewDataBindingSafeUnboxModelIsBlacklistGetValue = ViewDataBinding.safeUnbox(
                                modelIsBlacklist != null ? (Boolean) modelIsBlacklist.getValue() : null);
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxModelIsBlacklistGetValue = false;
                    }
                    // Listeners are bound only when a new model or a full refresh is pending and
                    // the model is not null. With a null model every listener local is null, and
                    // the 0x30 step below then removes the click listeners from the views.
                    if ((dirtyFlags & 0x30L) != 0 && model != null) {
                        // Each listener is reused once it exists; only its viewModel is pointed at
                        // the current model, so each view keeps the same listener object across
                        // model changes.
                        modelReportClickAndroidViewViewOnClickListener = mReportClickAndroidViewViewOnClickListener;
                        if (modelReportClickAndroidViewViewOnClickListener == null) {
                            modelReportClickAndroidViewViewOnClickListener = new ProfileRecommendClickListener();
                            mReportClickAndroidViewViewOnClickListener = modelReportClickAndroidViewViewOnClickListener;
                        }
                        modelReportClickAndroidViewViewOnClickListener.viewModel = model;
                        modelRemarkAndroidViewViewOnClickListener = mRemarkClickAndroidViewViewOnClickListener;
                        if (modelRemarkAndroidViewViewOnClickListener == null) {
                            modelRemarkAndroidViewViewOnClickListener = new ProfileDeleteListener();
                            mRemarkClickAndroidViewViewOnClickListener = modelRemarkAndroidViewViewOnClickListener;
                        }
                        modelRemarkAndroidViewViewOnClickListener.viewModel = model;
                        modelSourceAndroidViewViewOnClickListener = mSourceClickAndroidViewViewOnClickListener;
                        if (modelSourceAndroidViewViewOnClickListener == null) {
                            modelSourceAndroidViewViewOnClickListener = new ProfileBlackListener();
                            mSourceClickAndroidViewViewOnClickListener = modelSourceAndroidViewViewOnClickListener;
                        }
                        modelSourceAndroidViewViewOnClickListener.viewModel = model;
                        modelAndroidViewViewOnClickListener = mFriendClickAndroidViewViewOnClickListener;
                        if (modelAndroidViewViewOnClickListener == null) {
                            modelAndroidViewViewOnClickListener = new ProfileRemarkClickListener();
                            mFriendClickAndroidViewViewOnClickListener = modelAndroidViewViewOnClickListener;
                        }
                        modelAndroidViewViewOnClickListener.viewModel = model;
                        modelNoticeClickAndroidViewViewOnClickListener = mNoticeClickAndroidViewViewOnClickListener;
                        if (modelNoticeClickAndroidViewViewOnClickListener == null) {
                            modelNoticeClickAndroidViewViewOnClickListener = new ProfileReportHeaderClickListener();
                            mNoticeClickAndroidViewViewOnClickListener = modelNoticeClickAndroidViewViewOnClickListener;
                        }
                        modelNoticeClickAndroidViewViewOnClickListener.viewModel = model;
                        modelBlacklistClickAndroidViewViewOnClickListener = mBlacklistClickAndroidViewViewOnClickListener;
                        if (modelBlacklistClickAndroidViewViewOnClickListener == null) {
                            modelBlacklistClickAndroidViewViewOnClickListener = new ProfileReportClickListener();
                            mBlacklistClickAndroidViewViewOnClickListener = modelBlacklistClickAndroidViewViewOnClickListener;
                        }
                        modelBlacklistClickAndroidViewViewOnClickListener.viewModel = model;
                    } else {
                        modelReportClickAndroidViewViewOnClickListener = null;
                        modelSourceAndroidViewViewOnClickListener = null;
                        modelAndroidViewViewOnClickListener = null;
                        modelNoticeClickAndroidViewViewOnClickListener = null;
                        modelBlacklistClickAndroidViewViewOnClickListener = null;
                        modelRemarkAndroidViewViewOnClickListener = null;
                    }
                    if ((dirtyFlags & 0x38L) != 0) {
                        LiveData modelSource;
                        if (model != null) {
                            modelSource = model.getSource();
                        } else {
                            modelSource = null;
                        }
                        updateLiveDataRegistration(3, modelSource);
                        if (modelSource != null) {
                            modelGetSource = (CharSequence) modelSource.getValue();
                        } else {
                            modelGetSource = null;
                        }
                    } else {
                        modelGetSource = null;
                    }
            } else {
                androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue = 0;
                modelReportClickAndroidViewViewOnClickListener = null;
                modelGetSource = null;
                modelGetRemark = null;
                androidxDatabindingViewDataBindingSafeUnboxModelIsBlacklistGetValue = false;
                modelAndroidViewViewOnClickListener = null;
                modelSourceAndroidViewViewOnClickListener = null;
                modelNoticeClickAndroidViewViewOnClickListener = null;
                modelBlacklistClickAndroidViewViewOnClickListener = null;
                modelRemarkAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // Only the checked state is set. Nothing in this class writes the switch's state
                // back to isBlacklist.
                CompoundButtonBindingAdapter.setChecked(this.switchView, androidxDatabindingViewDataBindingSafeUnboxModelIsBlacklistGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // The Integer from isFriendShow goes straight to setVisibility, so it must be a
                // View constant (VISIBLE 0, INVISIBLE 4, GONE 8). The same value shows or hides
                // all six views together.
                this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
                this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
                this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
                this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
                this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
                this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsFriendShowGetValue);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Views and listener types pair as follows: mboundView1
                // ProfileRemarkClickListener, mboundView10 ProfileDeleteListener, mboundView11
                // ProfileReportClickListener, mboundView3 ProfileRecommendClickListener,
                // mboundView6 ProfileBlackListener, mboundView9 ProfileReportHeaderClickListener.
                this.mboundView1.setOnClickListener(modelAndroidViewViewOnClickListener);
                this.mboundView10.setOnClickListener(modelRemarkAndroidViewViewOnClickListener);
                this.mboundView11.setOnClickListener(modelBlacklistClickAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(modelReportClickAndroidViewViewOnClickListener);
                this.mboundView6.setOnClickListener(modelSourceAndroidViewViewOnClickListener);
                this.mboundView9.setOnClickListener(modelNoticeClickAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // A null remark, from a null model or an unset LiveData, clears the text.
                TextViewBindingAdapter.setText(this.mboundView2, modelGetRemark);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // The source text follows the same rule: a null value leaves mboundView5 empty.
                TextViewBindingAdapter.setText(this.mboundView5, modelGetSource);
            }
        }
    }
