/*
 * Binds the report screen's views to a ReportViewModel. Six LiveData values (report content, count
 * text, show mode, chat and text report types and the commit flag) feed text, visibility and the
 * commit button's enabled state. Five cached listeners receive the model for click handling, and
 * the content EditText writes its edits back through an inverse-binding listener. setModel and the
 * LiveData callbacks set bits in mDirtyFlags and request a rebind, and executeBindings takes the
 * bits and updates only what they cover. Bits 0x1 to 0x20 map to slots 0 to 5, 0x40 to a new model
 * and 0x80 to a full refresh.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.chat.ReportViewModel;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.ReportBackClickListener;
import app.ui.listener.ReportChatClickListener;
import app.ui.listener.ReportCommitClickListener;
import app.ui.listener.ReportRuleClickListener;
import app.ui.listener.ReportTypeClickListener;

public class ActivityReportLayoutBindingImpl extends ActivityReportLayoutBinding {

    /**
     * Maps the ids of views that have no binding expression to array slots 14 to 22 so mapBindings
     * can place them by id. Those views carry no binding tag, so the constructor clears no tag on
     * contentLayout or on the two RecyclerViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each click listener is created on the first bind with a non-null model and reused
     * afterwards. The view it serves is set in executeBindings; ReportCommitClickListener, for
     * example, goes on submitLayout.
     */
    public ReportRuleClickListener reportRuleClickListener;

    public ReportBackClickListener reportBackClickListener;

    public ReportCommitClickListener reportCommitClickListener;

    public ReportTypeClickListener reportTypeClickListener1;

    public ReportChatClickListener reportChatClickListener;

    // writes the edited report content back to the model
    public final BindingChangeListener contentEditTextandroidTextAttrChanged = new BindingChangeListener(this, 4);

    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x80 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;

    public final TextView mboundView10;

    public final EditText contentEditText;

    public final TextView mboundView12;

    public final TextView mboundView13;

    public final TextView mboundView4;

    public final TextView mboundView5;

    public final LinearLayout mboundView6;

    public final TextView mboundView7;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.iv_title_back, 16);
        sViewsWithIds.put(R.id.tv_title_name, 17);
        sViewsWithIds.put(R.id.title_line, 18);
        sViewsWithIds.put(R.id.tvImageTitle, 19);
        sViewsWithIds.put(R.id.mRecyclerView, 20);
        sViewsWithIds.put(R.id.mRecyclerView2, 21);
        sViewsWithIds.put(R.id.contentLayout, 22);
    }

    public ActivityReportLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 23 slots: 0 to 13 for views tagged for binding and 14 to 22 for views
        // found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityReportLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 22, 20 and 21 come from the id table. The others (8, 9, 1, 2 and 3) are tagged
        // views, and only those have their tags cleared below.
        super(bindingComponent, root,
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[20],
                (RecyclerView) bindings[21],
                (FrameLayout) bindings[2],
                (AppCompatTextView) bindings[3]
        );
        this.imageLayout.setTag(null);
        this.chatLayout.setTag(null);
        this.typeLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.contentEditText = (EditText) bindings[11];
        this.contentEditText.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.submitLayout.setTag(null);
        this.commitButton.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass can fill all views
        // and attach the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask tested by executeBindings, and it is the only bit that
            // installs the text watcher, so only a full refresh attaches it.
            mDirtyFlags = 0x80L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is routed to setModel; any other id returns false, meaning this layout has no
        // such variable.
        if (3 == variableId) {
            setModel((ReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(ReportViewModel Model) {
        // The model is stored before bit 0x40 is raised so that the rebind reads it; the LiveData
        // observers are moved in executeBindings.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings: 0 reportContent, 1 countText, 2
        // showWay, 3 reportTypeChat, 4 isCommit, 5 reportTypeText. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelReportContent((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelCountText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelShowWay((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeModelReportTypeChat((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelIsCommit((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeModelReportTypeText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelReportContent(MutableLiveData<String> ModelReportContent, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, sets bit 0x1. The five handlers
        // below repeat this with 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCountText(MutableLiveData<String> ModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelShowWay(MutableLiveData<Integer> ModelShowWay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelReportTypeChat(MutableLiveData<String> ModelReportTypeChat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsCommit(MutableLiveData<Boolean> ModelIsCommit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelReportTypeText(MutableLiveData<String> ModelReportTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block in this pass sees the same model.
        ReportViewModel model = this.model;
        ReportRuleClickListener modelTextClickAndroidViewViewOnClickListener;
        ReportBackClickListener modelLayoutClickAndroidViewViewOnClickListener;
        ReportCommitClickListener modelPhotoClickAndroidViewViewOnClickListener;
        ReportTypeClickListener modelReportTypeClickListener;
        ReportChatClickListener modelCommitClickAndroidViewViewOnClickListener;
        CharSequence modelReportContent1;
        CharSequence modelGetReportTypeChat;
        CharSequence modelGetReportTypeText;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsCommitGetValue;
        String modelCountTextJavaLangObjectNullCountString;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue;

        // 0xff covers every bit. When none is set, only defaults are assigned, and each apply step
        // is also skipped by its own mask.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 means a new model (0x40) or a full refresh (0x80). With a null model all five
            // listener locals stay null, and the apply step later removes the click listeners from
            // their views.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                // A listener is created only when its field is still null; later passes reuse it
                // and just point viewModel at the current model.
                modelTextClickAndroidViewViewOnClickListener = reportRuleClickListener;
                if (modelTextClickAndroidViewViewOnClickListener == null) {
                    modelTextClickAndroidViewViewOnClickListener = new ReportRuleClickListener();
                    reportRuleClickListener = modelTextClickAndroidViewViewOnClickListener;
                }
                modelTextClickAndroidViewViewOnClickListener.viewModel = model;
                modelLayoutClickAndroidViewViewOnClickListener = reportBackClickListener;
                if (modelLayoutClickAndroidViewViewOnClickListener == null) {
                    modelLayoutClickAndroidViewViewOnClickListener = new ReportBackClickListener();
                    reportBackClickListener = modelLayoutClickAndroidViewViewOnClickListener;
                }
                modelLayoutClickAndroidViewViewOnClickListener.viewModel = model;
                modelPhotoClickAndroidViewViewOnClickListener = reportCommitClickListener;
                if (modelPhotoClickAndroidViewViewOnClickListener == null) {
                    modelPhotoClickAndroidViewViewOnClickListener = new ReportCommitClickListener();
                    reportCommitClickListener = modelPhotoClickAndroidViewViewOnClickListener;
                }
                modelPhotoClickAndroidViewViewOnClickListener.viewModel = model;
                modelReportTypeClickListener = reportTypeClickListener1;
                if (modelReportTypeClickListener == null) {
                    modelReportTypeClickListener = new ReportTypeClickListener();
                    reportTypeClickListener1 = modelReportTypeClickListener;
                }
                modelReportTypeClickListener.viewModel = model;
                modelCommitClickAndroidViewViewOnClickListener = reportChatClickListener;
                if (modelCommitClickAndroidViewViewOnClickListener == null) {
                    modelCommitClickAndroidViewViewOnClickListener = new ReportChatClickListener();
                    reportChatClickListener = modelCommitClickAndroidViewViewOnClickListener;
                }
                modelCommitClickAndroidViewViewOnClickListener.viewModel = model;
            } else {
                modelTextClickAndroidViewViewOnClickListener = null;
                modelLayoutClickAndroidViewViewOnClickListener = null;
                modelPhotoClickAndroidViewViewOnClickListener = null;
                modelReportTypeClickListener = null;
                modelCommitClickAndroidViewViewOnClickListener = null;
            }

            // 0xc1 is the content bit plus the model and full-refresh bits. The other LiveData
            // blocks use 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 in the same way, so a new model re-reads
            // all six values.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData modelReportContent;
                if (model != null) {
                    modelReportContent = model.getReportContent();
                } else {
                    modelReportContent = null;
                }
                // Observes reportContent in slot 0. Passing null drops the slot's previous
                // observer, so an old or null model stops driving the EditText.
                updateLiveDataRegistration(0, modelReportContent);
                if (modelReportContent != null) {
                    modelReportContent1 = (CharSequence) modelReportContent.getValue();
                } else {
                    modelReportContent1 = null;
                }
            } else {
                modelReportContent1 = null;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData modelCountText;
                if (model != null) {
                    modelCountText = model.getCountText();
                } else {
                    modelCountText = null;
                }
                updateLiveDataRegistration(1, modelCountText);
                if (modelCountText != null) {
                    modelCountTextJavaLangObjectNullCountString = (String) modelCountText.getValue();
                } else {
                    modelCountTextJavaLangObjectNullCountString = null;
                }
            } else {
                modelCountTextJavaLangObjectNullCountString = null;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData modelShowWay;
                if (model != null) {
                    modelShowWay = model.isShowWay();
                } else {
                    modelShowWay = null;
                }
                updateLiveDataRegistration(2, modelShowWay);
                // safeUnbox maps a null Integer to 0, which setVisibility reads as View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue = ViewDataBinding.safeUnbox(
                        modelShowWay != null ? (Integer) modelShowWay.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData modelReportTypeChat;
                if (model != null) {
                    modelReportTypeChat = model.getReportTypeChat();
                } else {
                    modelReportTypeChat = null;
                }
                updateLiveDataRegistration(3, modelReportTypeChat);
                if (modelReportTypeChat != null) {
                    modelGetReportTypeChat = (CharSequence) modelReportTypeChat.getValue();
                } else {
                    modelGetReportTypeChat = null;
                }
            } else {
                modelGetReportTypeChat = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData modelIsCommit;
                if (model != null) {
                    modelIsCommit = model.isCommit();
                } else {
                    modelIsCommit = null;
                }
                updateLiveDataRegistration(4, modelIsCommit);
                // A null Boolean becomes false, which leaves the commit button disabled.
                androidxDatabindingViewDataBindingSafeUnboxModelIsCommitGetValue = ViewDataBinding.safeUnbox(
                        modelIsCommit != null ? (Boolean) modelIsCommit.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxModelIsCommitGetValue = false;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData modelReportTypeText;
                if (model != null) {
                    modelReportTypeText = model.getReportTypeText();
                } else {
                    modelReportTypeText = null;
                }
                updateLiveDataRegistration(5, modelReportTypeText);
                if (modelReportTypeText != null) {
                    modelGetReportTypeText = (CharSequence) modelReportTypeText.getValue();
                } else {
                    modelGetReportTypeText = null;
                }
            } else {
                modelGetReportTypeText = null;
            }
        } else {
            modelGetReportTypeText = null;
            modelCountTextJavaLangObjectNullCountString = null;
            androidxDatabindingViewDataBindingSafeUnboxModelIsCommitGetValue = false;
            modelTextClickAndroidViewViewOnClickListener = null;
            androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue = 0;
            modelLayoutClickAndroidViewViewOnClickListener = null;
            modelPhotoClickAndroidViewViewOnClickListener = null;
            modelReportTypeClickListener = null;
            modelCommitClickAndroidViewViewOnClickListener = null;
            modelReportContent1 = null;
            modelGetReportTypeChat = null;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // The showWay Integer goes straight to setVisibility, so it must be a View constant
            // (VISIBLE 0, INVISIBLE 4, GONE 8). All five views share that one value.
            imageLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue);
            chatLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue);
            mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue);
            mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue);
            mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowWayGetValue);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // read backClick
            typeLayout.setOnClickListener(modelLayoutClickAndroidViewViewOnClickListener);
            // read ruleClick
            mboundView13.setOnClickListener(modelTextClickAndroidViewViewOnClickListener);
            // read textClick
            mboundView4.setOnClickListener(modelReportTypeClickListener);
            // read chatClick
            mboundView7.setOnClickListener(modelCommitClickAndroidViewViewOnClickListener);
            // read submitClick
            submitLayout.setOnClickListener(modelPhotoClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText untouched when the new text
            // equals what it already shows, so a value the watcher has just written into
            // reportContent does not reset the cursor.
            TextViewBindingAdapter.setText(this.contentEditText, modelReportContent1);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // On the first pass this runs after the text is set, so the initial fill happens
            // before the watcher is attached; a new model alone reuses the watcher already on the
            // view. The three nulls add no before-, on- or after-text-changed callbacks, only the
            // inverse-binding listener.
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, null, null, null, contentEditTextandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // A null count text, from a null model or an unset LiveData, clears mboundView12.
            TextViewBindingAdapter.setText(this.mboundView12, modelCountTextJavaLangObjectNullCountString);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // mboundView4 shows the text report type and, from the 0xc0 step, also carries
            // ReportTypeClickListener.
            TextViewBindingAdapter.setText(this.mboundView4, modelGetReportTypeText);
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // mboundView7 shows the chat report type and carries ReportChatClickListener.
            TextViewBindingAdapter.setText(this.mboundView7, modelGetReportTypeChat);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // The button is enabled only while isCommit holds true.
            commitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsCommitGetValue);
        }
    }

}
