/*
 * Maps the layout's views once, then on each executeBindings pass copies state from a
 * ManagerRecentViewModel onto them. Four LiveData values (friend visibility, group visibility,
 * group exit text and select text) and the view model itself each own a bit in dirtyFlags.
 * setViewModel, invalidateAll and LiveData changes reported through onFieldChange set bits and
 * request a rebind. executeBindings reads and clears the bits under the same lock and updates only
 * the views whose bits are set. Click listeners are cached per instance and pointed at the current
 * view model.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

import app.ui.listener.ManagerAssistantListener;
import app.ui.listener.ManagerBackListener;
import app.ui.listener.ManagerExitGroupListener;
import app.ui.listener.ManagerFriendClickListener;
import app.ui.listener.ManagerRecentDeleteFriendClickListener;
import app.ui.listener.ManagerRecentDisturbClickListener;
import app.ui.listener.ManagerRecentGroupClickListener;

public class MainActivityManagerRecentListLayoutBindingImpl extends MainActivityManagerRecentListLayoutBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots 9 through 15 in the
     * 16-entry bindings array; slots 0 to 8 hold the tagged root and TextViews.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCoordinatorLayout, 9);
        sViewsWithIds.put(R.id.mAppBarLayout, 10);
        sViewsWithIds.put(R.id.collapsingToolbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.mTabLayout, 13);
        sViewsWithIds.put(R.id.mRecyclerViewManager, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
    }

    /**
     * Listener caches: each is created on the first pass that has a view model and is then reused,
     * with only its viewModel field replaced.
     */
    public ManagerBackListener thirdClickListener;
    public ManagerRecentGroupClickListener firstClickListener;
    public ManagerAssistantListener sixthClickListener;
    public ManagerExitGroupListener fifthClickListener;
    public ManagerRecentDisturbClickListener actionClickListener;
    public ManagerRecentDeleteFriendClickListener fourthClickListener;
    public ManagerFriendClickListener secondClickListener;
    /**
     * Bits: 0x1 friendVisible, 0x2 groupVisible, 0x4 groupExitText, 0x8 selectText, 0x10 view
     * model, 0x20 full refresh. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;

    public MainActivityManagerRecentListLayoutBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the layout once and returns an array of 16 views, indexed by tag or by
        // sViewsWithIds.
        this(view, component, mapBindings(component, view, 16, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout, so the superclass can be handed them directly.
    private MainActivityManagerRecentListLayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slots 14 and 13 are the RecyclerView and TabLayout registered in sViewsWithIds; slots 6
        // and 4 become actionTextView and selectTextView.
        super(component, view,
                (RecyclerView) bindings[14],
                (TabLayout) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[4]
        );

        ((LinearLayout) bindings[0]).setTag(null);

        // Clearing each tag after lookup removes the markers that mapBindings used to find these
        // views.
        firstTextView = (TextView) bindings[1];
        firstTextView.setTag(null);
        secondTextView = (TextView) bindings[2];
        secondTextView.setTag(null);
        thirdTextView = (TextView) bindings[3];
        thirdTextView.setTag(null);
        fourthTextView = (TextView) bindings[5];
        fourthTextView.setTag(null);
        fifthTextView = (TextView) bindings[7];
        fifthTextView.setTag(null);
        sixthTextView = (TextView) bindings[8];
        sixthTextView.setTag(null);

        actionTextView.setTag(null);
        selectTextView.setTag(null);

        // Stores this binding on the root view, so that it can later be retrieved from that view.
        setRootTag(view);

        // Sets the full-refresh bit and schedules the first bind, so the views show view-model
        // state without a manual call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        ManagerRecentViewModel viewModel = this.viewModel;
        ManagerBackListener thirdClickListener = null;
        ManagerRecentGroupClickListener firstClickListener = null;
        ManagerAssistantListener sixthClickListener = null;
        ManagerExitGroupListener fifthClickListener = null;
        ManagerRecentDisturbClickListener actionClickListener = null;
        ManagerRecentDeleteFriendClickListener fourthClickListener = null;
        ManagerFriendClickListener secondClickListener = null;
        CharSequence groupExitTextValue = null;
        CharSequence selectTextValue = null;
        LiveData<Integer> groupVisible = null;
        LiveData<Integer> friendVisible = null;
        LiveData<CharSequence> groupExitText = null;
        LiveData<CharSequence> selectText = null;
        int groupVisibleIntValue = 0;
        int friendVisibleIntValue = 0;

        // 0x3F covers every bit. Each inner mask adds 0x10 and 0x20, so a new view model or a full
        // refresh recomputes every value, while a LiveData change recomputes only its own.
        if ((flags & 0x3FL) != 0L) {
            if ((flags & 0x31L) != 0L) {
                if (viewModel != null) {
                    friendVisible = viewModel.getFriendVisible();
                }
                // Registers the LiveData under local id 0 so that its changes reach onFieldChange
                // case 0; a null value drops any earlier registration.
                updateLiveDataRegistration(0, friendVisible);

                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE; a
                // stored 8 makes fourthTextView GONE.
                friendVisibleIntValue = ViewDataBinding.safeUnbox(friendVisible != null ? friendVisible.getValue() : null);
            }

            // With no view model the locals stay null, and the 0x30 block below then sets null
            // click listeners on all seven views.
            if ((flags & 0x30L) != 0L && viewModel != null) {
                thirdClickListener = this.thirdClickListener;
                if (thirdClickListener == null) {
                    thirdClickListener = new ManagerBackListener();
                    this.thirdClickListener = thirdClickListener;
                }
                thirdClickListener.viewModel = viewModel;

                firstClickListener = this.firstClickListener;
                if (firstClickListener == null) {
                    firstClickListener = new ManagerRecentGroupClickListener();
                    this.firstClickListener = firstClickListener;
                }
                firstClickListener.viewModel = viewModel;

                actionClickListener = this.actionClickListener;
                if (actionClickListener == null) {
                    actionClickListener = new ManagerRecentDisturbClickListener();
                    this.actionClickListener = actionClickListener;
                }
                actionClickListener.viewModel = viewModel;

                fourthClickListener = this.fourthClickListener;
                if (fourthClickListener == null) {
                    fourthClickListener = new ManagerRecentDeleteFriendClickListener();
                    this.fourthClickListener = fourthClickListener;
                }
                fourthClickListener.viewModel = viewModel;

                secondClickListener = this.secondClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new ManagerFriendClickListener();
                    this.secondClickListener = secondClickListener;
                }
                secondClickListener.viewModel = viewModel;

                sixthClickListener = this.sixthClickListener;
                if (sixthClickListener == null) {
                    sixthClickListener = new ManagerAssistantListener();
                    this.sixthClickListener = sixthClickListener;
                }
                sixthClickListener.viewModel = viewModel;

                fifthClickListener = this.fifthClickListener;
                if (fifthClickListener == null) {
                    fifthClickListener = new ManagerExitGroupListener();
                    this.fifthClickListener = fifthClickListener;
                }
                fifthClickListener.viewModel = viewModel;
            }

            if ((flags & 0x32L) != 0L) {
                if (viewModel != null) {
                    groupVisible = viewModel.getGroupVisible();
                }
                // Local id 1; fifthTextView and sixthTextView share this visibility.
                updateLiveDataRegistration(1, groupVisible);

                groupVisibleIntValue = ViewDataBinding.safeUnbox(groupVisible != null ? groupVisible.getValue() : null);
            }

            if ((flags & 0x34L) != 0L) {
                if (viewModel != null) {
                    groupExitText = viewModel.getGroupExitText();
                }
                // Local id 2; the value becomes fifthTextView's text.
                updateLiveDataRegistration(2, groupExitText);

                if (groupExitText != null) {
                    groupExitTextValue = groupExitText.getValue();
                }
            }

            if ((flags & 0x38L) != 0L) {
                if (viewModel != null) {
                    selectText = viewModel.getSelectText();
                }
                // Local id 3; the value goes to selectTextView, which is the same view the base
                // class exposes as tvRight.
                updateLiveDataRegistration(3, selectText);

                if (selectText != null) {
                    selectTextValue = selectText.getValue();
                }
            }
        }

        // Listener types by view: first ManagerRecentGroupClickListener, second
        // ManagerFriendClickListener, third ManagerBackListener, fourth
        // ManagerRecentDeleteFriendClickListener, fifth ManagerExitGroupListener, sixth
        // ManagerAssistantListener, action ManagerRecentDisturbClickListener.
        if ((flags & 0x30L) != 0L) {
            firstTextView.setOnClickListener(firstClickListener);
            secondTextView.setOnClickListener(secondClickListener);
            thirdTextView.setOnClickListener(thirdClickListener);
            fourthTextView.setOnClickListener(fourthClickListener);
            fifthTextView.setOnClickListener(fifthClickListener);
            sixthTextView.setOnClickListener(sixthClickListener);
            actionTextView.setOnClickListener(actionClickListener);
        }

        if ((flags & 0x31L) != 0L) {
            fourthTextView.setVisibility(friendVisibleIntValue);
        }

        // Example: groupVisible holding 8 hides both fifthTextView and sixthTextView, while a null
        // value shows them.
        if ((flags & 0x32L) != 0L) {
            fifthTextView.setVisibility(groupVisibleIntValue);
            sixthTextView.setVisibility(groupVisibleIntValue);
        }

        // fifthTextView takes its visibility from groupVisible and its text from groupExitText;
        // bits 0x2 and 0x4 update the two separately.
        if ((flags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(fifthTextView, groupExitTextValue);
        }

        if ((flags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(selectTextView, selectTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including 0x20 after invalidateAll, counts as work still pending.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them; 0x20 is in every mask, so the next pass
            // still refreshes everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration. Only fieldId 0
        // marks the bit and returns true; any other fieldId or an unknown local id returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(ManagerRecentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new view model makes the next pass re-read all four
            // LiveData values and point the listeners at it.
            dirtyFlags |= 0x10L;
        }
        // 3 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 3 is known; returning false tells the caller that this layout has no
        // such variable.
        if (3 == variableId) {
            setViewModel((ManagerRecentViewModel) value);
            return true;
        }
        return false;
    }
}
