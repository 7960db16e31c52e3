/*
 * Connects the profile screen's auto-reply and add-label views to click listeners that hold the
 * current MineViewModel. setViewModel sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under
 * the object lock, and each then requests a rebind. executeBindings takes and clears the bits and,
 * when either was set, fills two cached listeners with the model and installs them. Without a
 * model, the same pass installs null listeners. The constructor only passes its views to the
 * superclass.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.MineViewModel;

import app.ui.listener.MineAddLabelClickListener;
import app.ui.listener.MineAutoReplyClickListener;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Layout id to slot number, from 3 for titleLayout up to 20 for mRecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.tvMode, 4);
        sViewsWithIds.put(R.id.ivQr, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.userInfoLayout, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.ivAvatar, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.ivMeEmoji, 12);
        sViewsWithIds.put(R.id.accountLayout, 13);
        sViewsWithIds.put(R.id.ivIdIcon, 14);
        sViewsWithIds.put(R.id.tv_account_me, 15);
        sViewsWithIds.put(R.id.levelLayout, 16);
        sViewsWithIds.put(R.id.tvLevel, 17);
        sViewsWithIds.put(R.id.mLevelRcv, 18);
        sViewsWithIds.put(R.id.lableLayout, 19);
        sViewsWithIds.put(R.id.mRecyclerView, 20);
    }

    /**
     * Bits waiting for executeBindings: 0x1 from setViewModel, 0x2 from invalidateAll. It is 0 at
     * start, so construction alone leaves no binding pending.
     */
    public long mDirtyFlags;

    // OnClickListener
    public MineAutoReplyClickListener mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
    /**
     * The field without the 2 caches the auto-reply listener, and this one caches the add-label
     * listener. Both are built on first use and kept.
     */
    public MineAddLabelClickListener mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;

    /**
     * Passes the views through unchanged; no tags are cleared and no binding is scheduled here.
     */
    public FragmentMineBindingImpl(Object bindingComponent, View root, LinearLayout titleLayout, HeadImageView ivAvatar, ImageView ivQr, ImageView ivShare, ImageView imageView, ImageView ivMeEmoji, ImageView ivIdIcon, RecyclerView mLevelRcv, RecyclerView mRecyclerView, LinearLayout accountLayout, RelativeLayout userInfoLayout, NameStyleTextView tvNickname, TextView tvMode, NameStyleTextView tvAccountMe, TextView tvLevel, TextView mTvAutoReply, TextView textView, LinearLayout linearLayout) {
        super(bindingComponent, root
                , titleLayout, ivAvatar, ivQr, ivShare, imageView, ivMeEmoji, ivIdIcon, mLevelRcv, mRecyclerView, accountLayout, userInfoLayout, tvNickname, tvMode, tvAccountMe, tvLevel, mTvAutoReply, textView, linearLayout);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock means a setViewModel racing with this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        MineAddLabelClickListener androidViewViewOnClickListener = null;
        MineAutoReplyClickListener androidViewViewOnClickListener1 = null;
        // listeners are only created while a view model is set; otherwise the clicks are cleared
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // These listeners take the model through a field named value rather than viewModel.
            androidViewViewOnClickListener = (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView = new MineAddLabelClickListener()) : mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;
            androidViewViewOnClickListener.value = viewModel;
            androidViewViewOnClickListener1 = (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView = new MineAutoReplyClickListener()) : mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
            androidViewViewOnClickListener1.value = viewModel;
        }
        // Example: invalidateAll with a model set gives flags 0x2, and 0x2 & 0x3 is 2. Both
        // listeners were refreshed above and are installed again here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.autoReplyView.setOnClickListener(androidViewViewOnClickListener1);
            this.addLabelView.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true until executeBindings has zeroed the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 rather than adding to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; anything else returns false. A value that is not a MineViewModel
        // throws ClassCastException from the cast.
        if (3 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit goes in under the lock before requestRebind, so the pass it schedules sees it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never dirty this binding.
        return false;
    }

}
