/*
 * Binds the home screen's layout and connects its add-menu button and left-menu area to click
 * listeners that carry the current HomeViewModel. The public constructor lets mapBindings collect
 * fifteen views into an array by the slot numbers in sViewsWithIds. It turns the slot-4 header
 * into a HomeHeaderLayoutBinding and calls invalidateAll, so a first binding is scheduled. After
 * that, setViewModel and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings consumes those bits to install or clear the two listeners.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.main.HomeViewModel;

import app.ui.listener.HomeOpenAddMenuClickListener;
import app.ui.listener.HomeOpenLeftMenuClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Layout id to slot number for mapBindings. Slots 0 to 3 have no entry here; the constructor
     * reads them by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.ivMeEmoji, 8);
        sViewsWithIds.put(R.id.tvOnline, 9);
        sViewsWithIds.put(R.id.tvImStatus, 10);
        sViewsWithIds.put(R.id.tvConnecting, 11);
        sViewsWithIds.put(R.id.homeLayout, 12);
        sViewsWithIds.put(R.id.mAppBarLayout, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces that with 0x2, so
     * the first executeBindings installs the listeners, or clears them while no model is set.
     */
    public long mDirtyFlags = -1L;

    // OnClickListener
    public HomeOpenAddMenuClickListener mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
    /**
     * This field, with the 2 in its name, caches the left-menu listener, and the other field
     * caches the add-menu one. Both are built on first use and reused across rebinds.
     */
    public HomeOpenLeftMenuClickListener mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;

    public FragmentHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Fifteen slots, one more than the highest index 14 in sViewsWithIds. No include table is
        // passed; the header at slot 4 is bound by bindHeaderLayout instead.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts fixed slots to the superclass's view parameters. A slot holding a different view
        // type fails here with ClassCastException.
        super(bindingComponent, root, (CollapsingToolbarLayout) bindings[3], (FrameLayout) bindings[14],
                bindHeaderLayout(bindings[4]), (CoordinatorLayout) bindings[12], (AppCompatImageView) bindings[2],
                (HeadImageView) bindings[6], (ImageView) bindings[8], (RelativeLayout) bindings[5],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7],
                (RelativeLayout) bindings[1]);
        this.collapsingToolbarLayout.setTag(null);
        this.addMenuButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftMenuLayout.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll sets 0x2 and requests
        // the first rebind. Both run only after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included header; a missing child view fails with its resource name
    private static HomeHeaderLayoutBinding bindHeaderLayout(Object header) {
        // Slot 4 stays null when the layout has no view with headerLayout's id. The header binding
        // is then null rather than an error.
        if (header == null) {
            return null;
        }
        View headerView = (View) header;
        // id always holds the view being looked up, so a failed lookup falls through to the
        // exception with that id. Example: if backNotice and ivCloseNotice exist but mRadioGroup
        // does not, id is R.id.mRadioGroup, and the message names that resource.
        int id = R.id.backNotice;
        LinearLayout backNotice = (LinearLayout) ViewBindings.findChildViewById(headerView, id);
        if (backNotice != null) {
            id = R.id.ivCloseNotice;
            ImageView ivCloseNotice = (ImageView) ViewBindings.findChildViewById(headerView, id);
            if (ivCloseNotice != null) {
                id = R.id.mRadioGroup;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(headerView, id);
                if (radioGroup != null) {
                    id = R.id.searchLayout;
                    RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(headerView, id);
                    if (searchLayout != null) {
                        id = R.id.topOption;
                        // topOption must exist but is not kept in the header binding.
                        if ((HorizontalScrollView) ViewBindings.findChildViewById(headerView, id) != null) {
                            id = R.id.tvAiMain;
                            TextView tvAiMain = (TextView) ViewBindings.findChildViewById(headerView, id);
                            if (tvAiMain != null) {
                                id = R.id.tvAit;
                                TextView tvAit = (TextView) ViewBindings.findChildViewById(headerView, id);
                                if (tvAit != null) {
                                    id = R.id.tvAllMsg;
                                    RadioButton tvAllMsg = (RadioButton) ViewBindings.findChildViewById(headerView, id);
                                    if (tvAllMsg != null) {
                                        id = R.id.tvCustomGrouping;
                                        RadioButton tvCustomGrouping = (RadioButton) ViewBindings.findChildViewById(headerView, id);
                                        if (tvCustomGrouping != null) {
                                            id = R.id.tvGroupChatMsg;
                                            RadioButton tvGroupChatMsg = (RadioButton) ViewBindings.findChildViewById(headerView, id);
                                            if (tvGroupChatMsg != null) {
                                                id = R.id.tvImportantMain;
                                                TextView tvImportantMain = (TextView) ViewBindings.findChildViewById(headerView, id);
                                                if (tvImportantMain != null) {
                                                    id = R.id.tvSearch;
                                                    TextView tvSearch = (TextView) ViewBindings.findChildViewById(headerView, id);
                                                    if (tvSearch != null) {
                                                        id = R.id.tvSingChatMsg;
                                                        RadioButton tvSingChatMsg = (RadioButton) ViewBindings.findChildViewById(headerView, id);
                                                        if (tvSingChatMsg != null) {
                                                            id = R.id.tvStatus;
                                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(headerView, id);
                                                            if (tvStatus != null) {
                                                                id = R.id.tvWebStatus;
                                                                TextView tvWebStatus = (TextView) ViewBindings.findChildViewById(headerView, id);
                                                                if (tvWebStatus != null) {
                                                                    // Reached only when all fifteen lookups succeed, and
                                                                    // fourteen of those views are passed on. The header
                                                                    // root must be a LinearLayout or the cast throws.
                                                                    return new HomeHeaderLayoutBinding((LinearLayout) headerView,
                                                                            backNotice, ivCloseNotice, radioGroup, searchLayout,
                                                                            tvAiMain, tvAit, tvAllMsg, tvCustomGrouping,
                                                                            tvGroupChatMsg, tvImportantMain, tvSearch,
                                                                            tvSingChatMsg, tvStatus, tvWebStatus);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the message.
        String resourceName = headerView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one lock, so a change made after this point sets a new bit
        // and triggers another binding.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        HomeOpenLeftMenuClickListener androidViewViewOnClickListener = null;
        HomeOpenAddMenuClickListener androidViewViewOnClickListener1 = null;
        // listeners are only created while a view model is set; otherwise the clicks are cleared
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Each listener is created once and afterwards only given the current model, so the
            // same objects stay installed across rebinds.
            androidViewViewOnClickListener = (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView = new HomeOpenLeftMenuClickListener()) : mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;
            androidViewViewOnClickListener.viewModel = viewModel;
            androidViewViewOnClickListener1 = (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView = new HomeOpenAddMenuClickListener()) : mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
            androidViewViewOnClickListener1.viewModel = viewModel;
        }
        // Example: setViewModel(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero. The block
        // above is skipped, and both views receive a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addMenuButton.setOnClickListener(androidViewViewOnClickListener1);
            this.leftMenuLayout.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit not yet consumed counts as pending, whether it came from construction,
        // setViewModel or invalidateAll.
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
            // Assigns 0x2 and drops any other bits; the 0x3 mask in executeBindings still accepts
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable; other ids return false. A value that is not a HomeViewModel
        // fails the cast.
        if (3 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock that executeBindings uses, before the rebind is
        // requested.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are told before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

}
