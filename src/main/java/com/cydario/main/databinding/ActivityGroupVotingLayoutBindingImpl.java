/*
 * Binds a GroupVotingModel to the group-voting layout. Eight LiveData text values go into text
 * views, a LiveData integer sets voteLayout's visibility, and a reused click listener goes onto
 * mboundView2. Each LiveData change arrives through onFieldChange and sets one bit of mDirtyFlags;
 * setViewModel sets bit 0x200, and invalidateAll replaces the flags with 0x400. executeBindings
 * takes and clears the flags under the lock, re-reads only the values whose masks overlap,
 * re-registers their observers and writes them to the views. Every mask includes 0x200 and 0x400,
 * so a new view model or a full invalidation refreshes every view.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.GroupVotingModel;

import app.ui.listener.GroupVotingClickListener;

public class ActivityGroupVotingLayoutBindingImpl extends ActivityGroupVotingLayoutBinding  {

    /**
     * Maps layout IDs to slots 11 to 14 of the bindings array, after the bound views in slots 0 to
     * 10; mapBindings uses this table to place those views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout1, 11);
        sViewsWithIds.put(R.id.titleView, 12);
        sViewsWithIds.put(R.id.ivVoting, 13);
        sViewsWithIds.put(R.id.itemLayout2, 14);
    }
    // views
    public final android.widget.LinearLayout voteLayout;
    /**
     * The digit in each mboundView name is the bindings slot the view was cast from in the
     * constructor, e.g. mboundView10 from slot 10.
     */
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;

    // variables
    public GroupVotingClickListener clickHandler;

    /**
     * Requests a 15-element array covering slots 0 to 14 from the root's hierarchy and passes it
     * on; a smaller count would make the bindings[13] read below fail.
     */
    public ActivityGroupVotingLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Slots 13, 8, 9, 4 and 3 go to the superclass constructor, and the firstTextView to
     * fourthTextView fields referenced below come from the superclass. Slot 0 is the root layout,
     * and each view's tag is set to null once the view has been located.
     */
    private ActivityGroupVotingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.voteLayout = (android.widget.LinearLayout) bindings[1];
        this.voteLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        // setRootTag links the root to this binding before invalidateAll schedules the first full
        // pass, so the first bind happens only after every view field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them: any per-field bits are replaced
                // by bit 10 alone, which every mask in executeBindings contains, so all values are
                // re-read on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. It returns true while any bit, from
        // a field change, a new view model or invalidateAll, has not yet been consumed by
        // executeBindings.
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
            setViewModel((GroupVotingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(GroupVotingModel ViewModel) {
        // The field is written before the flag is set, so a bind triggered by the flag reads the
        // new model. Bit 0x200 is in every mask, so every view is refreshed, and a null model
        // writes null texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged(3) tells callbacks registered on this binding that its variable 3
        // changed; the rebind is requested separately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slots
        // 0 to 3 are billCount3 to billCount6, slots 4 and 5 are billCount1 and billCount2, then
        // come ranking, voteShow and billCount7. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBillCount3(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 1 :
                return onChangeViewModelBillCount4(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 2 :
                return onChangeViewModelBillCount5(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 3 :
                return onChangeViewModelBillCount6(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 4 :
                return onChangeViewModelBillCount1(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 5 :
                return onChangeViewModelBillCount2(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 6 :
                return onChangeViewModelRanking(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
            case 7 :
                return onChangeViewModelVoteShow(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 8 :
                return onChangeViewModelBillCount7(((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object), fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its field's bit only for fieldId 0 and returns true, which lets
     * the caller schedule a rebind; any other fieldId is ignored. Here bit 0x10 is later matched
     * by mask 0x610.
     */
    private boolean onChangeViewModelBillCount1(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillCount2(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * billCount3 sits in slot 0 and owns bit 0x1, so its mask below is 0x601.
     */
    private boolean onChangeViewModelBillCount3(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillCount4(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillCount5(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillCount6(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * billCount7 owns bit 0x100, which with 0x600 gives its mask 0x700.
     */
    private boolean onChangeViewModelBillCount7(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBillCount7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRanking(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * voteShow owns bit 0x80; its mask 0x680 controls both the read and the setVisibility call.
     */
    private boolean onChangeViewModelVoteShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVoteShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that lands during this
        // pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0. Each one is written to its view below only under the same
        // mask that filled it, so a skipped branch leaves its view untouched.
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount3 = null;
        java.lang.CharSequence viewModelBillCount4GetValue = null;
        // mViewModel is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.cydario.main.ui.viewmodel.team.GroupVotingModel viewModel = mViewModel;
        java.lang.CharSequence viewModelBillCount5GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount5 = null;
        java.lang.CharSequence viewModelBillCount6GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount6 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVoteShow = null;
        java.lang.CharSequence viewModelBillCount7GetValue = null;
        int viewModelVoteShowGetValue = 0;
        java.lang.Integer viewModelVoteShowGetValue1 = null;
        java.lang.CharSequence viewModelBillCount1GetValue = null;
        java.lang.CharSequence viewModelBillCount3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRanking = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount1 = null;
        java.lang.CharSequence viewModelRankingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount2 = null;
        java.lang.CharSequence viewModelBillCount2GetValue = null;
        GroupVotingClickListener viewModelClickHandler = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBillCount7 = null;

        // 0x7ff covers all eleven flag bits; when none is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Mask 0x601 is billCount3's bit 0x1 plus the view-model and invalidate bits. For
                // example, after setViewModel the flags are 0x200, 0x200 & 0x601 is nonzero, and
                // billCount3 is re-read.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.billCount3
                            viewModelBillCount3 = viewModel.getBillCount3();
                        }
                        // Moves observer slot 0 to the current LiveData, so the previous one no
                        // longer triggers rebinds; with a null model the null argument leaves the
                        // slot without a source.
                        updateLiveDataRegistration(0, viewModelBillCount3);


                        if (viewModelBillCount3 != null) {
                            // read viewModel.billCount3.getValue()
                            viewModelBillCount3GetValue = viewModelBillCount3.getValue();
                        }
                }
                if ((dirtyFlags & 0x602L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount4
                            viewModelBillCount4 = viewModel.getBillCount4();
                        }
                        updateLiveDataRegistration(1, viewModelBillCount4);


                        if (viewModelBillCount4 != null) {
                            // read viewModel.billCount4.getValue()
                            viewModelBillCount4GetValue = viewModelBillCount4.getValue();
                        }
                }
                // Mask 0x600 has no LiveData bit because the listener depends only on the model.
                // One listener instance is kept in clickHandler and reused, and only its viewModel
                // is swapped. With a null model the local stays null, and mboundView2's click
                // listener is cleared below.
                if ((dirtyFlags & 0x600L) != 0) {

                        if (viewModel != null) {
                            // reuse the listener, creating it on first use
                            viewModelClickHandler = clickHandler;
                            if (viewModelClickHandler == null) {
                                viewModelClickHandler = new GroupVotingClickListener();
                                clickHandler = viewModelClickHandler;
                            }
                            viewModelClickHandler.viewModel = viewModel;
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount5
                            viewModelBillCount5 = viewModel.getBillCount5();
                        }
                        updateLiveDataRegistration(2, viewModelBillCount5);


                        if (viewModelBillCount5 != null) {
                            // read viewModel.billCount5.getValue()
                            viewModelBillCount5GetValue = viewModelBillCount5.getValue();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount6
                            viewModelBillCount6 = viewModel.getBillCount6();
                        }
                        updateLiveDataRegistration(3, viewModelBillCount6);


                        if (viewModelBillCount6 != null) {
                            // read viewModel.billCount6.getValue()
                            viewModelBillCount6GetValue = viewModelBillCount6.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount1
                            viewModelBillCount1 = viewModel.getBillCount1();
                        }
                        updateLiveDataRegistration(4, viewModelBillCount1);


                        if (viewModelBillCount1 != null) {
                            // read viewModel.billCount1.getValue()
                            viewModelBillCount1GetValue = viewModelBillCount1.getValue();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount2
                            viewModelBillCount2 = viewModel.getBillCount2();
                        }
                        updateLiveDataRegistration(5, viewModelBillCount2);


                        if (viewModelBillCount2 != null) {
                            // read viewModel.billCount2.getValue()
                            viewModelBillCount2GetValue = viewModelBillCount2.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.ranking
                            viewModelRanking = viewModel.getRanking();
                        }
                        updateLiveDataRegistration(6, viewModelRanking);


                        if (viewModelRanking != null) {
                            // read viewModel.ranking.getValue()
                            viewModelRankingGetValue = viewModelRanking.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.voteShow
                            viewModelVoteShow = viewModel.isVoteShow();
                        }
                        updateLiveDataRegistration(7, viewModelVoteShow);


                        if (viewModelVoteShow != null) {
                            // read viewModel.voteShow.getValue()
                            viewModelVoteShowGetValue1 = viewModelVoteShow.getValue();
                        }


                        // safeUnbox turns a null Integer into 0, so until voteShow holds a value,
                        // voteLayout gets visibility 0, which is View.VISIBLE.
                        viewModelVoteShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoteShowGetValue1);
                }
                if ((dirtyFlags & 0x700L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.billCount7
                            viewModelBillCount7 = viewModel.getBillCount7();
                        }
                        updateLiveDataRegistration(8, viewModelBillCount7);


                        if (viewModelBillCount7 != null) {
                            // read viewModel.billCount7.getValue()
                            viewModelBillCount7GetValue = viewModelBillCount7.getValue();
                        }
                }
        }
        // Each view is written under the same mask that computed its value. voteLayout takes
        // voteShow and mboundView10 takes billCount7. mboundView5 to mboundView7 take billCount1
        // to billCount3. firstTextView, secondTextView, thirdTextView and fourthTextView take
        // billCount4, billCount6, ranking and billCount5.
        if ((dirtyFlags & 0x680L) != 0) {

            // The integer is passed straight to setVisibility, so voteShow has to hold a View
            // visibility constant.
            this.voteLayout.setVisibility(viewModelVoteShowGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBillCount7GetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Passing null here removes any previous click listener from mboundView2.
            this.mboundView2.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBillCount1GetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBillCount2GetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBillCount3GetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelBillCount4GetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelBillCount6GetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, viewModelRankingGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, viewModelBillCount5GetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.billCount3
        flag 1 (0x2L): viewModel.billCount4
        flag 2 (0x4L): viewModel.billCount5
        flag 3 (0x8L): viewModel.billCount6
        flag 4 (0x10L): viewModel.billCount1
        flag 5 (0x20L): viewModel.billCount2
        flag 6 (0x40L): viewModel.ranking
        flag 7 (0x80L): viewModel.voteShow
        flag 8 (0x100L): viewModel.billCount7
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
