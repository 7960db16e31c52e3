/*
 * Holds ten views of the composite VIP coupon layout and creates them through one inflate call
 * that always adds the root to a parent. The lookups run in order inside a labeled block, and the
 * first view that is not found breaks out of it. The id variable, still holding that view's id,
 * then names it in the exception. The constructor just stores views it is given.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.me.R;

public final class ActivityCompositeVipCouponLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final TextView composeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView totalCountText;

    /**
     * Stores the given views without checks, so a caller building the binding directly must supply
     * every view itself.
     */
    public ActivityCompositeVipCouponLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLayout,
            @NonNull ImageView iconImage,
            @NonNull RecyclerView couponList,
            @NonNull TextView composeText,
            @NonNull TextView countText,
            @NonNull TextView infoText,
            @NonNull TextView nameText,
            @NonNull TextView optionText,
            @NonNull TextView totalCountText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.iconImage = iconImage;
        this.couponList = couponList;
        this.composeText = composeText;
        this.countText = countText;
        this.infoText = infoText;
        this.nameText = nameText;
        this.optionText = optionText;
        this.totalCountText = totalCountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Inflates the layout into the parent, attaches it and binds all required child views.
    @NonNull
    public static ActivityCompositeVipCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false and the root is added just after, so the root is already in parent
        // even if a lookup below then throws.
        View rootView = inflater.inflate(R.layout.activity_composite_vip_coupon_layout, parent, false);
        parent.addView(rootView);
        // Reassigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Field and id names differ here: ivIcon fills iconImage, mRecyclerView fills
            // couponList and tvCompos fills composeText.
            id = R.id.ivIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvCompos;
            TextView composeText = ViewBindings.findChildViewById(rootView, id);
            if (composeText == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // tv_empty must be present as well, or inflate throws with its name.
            id = R.id.tv_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvOption;
            TextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast requires the layout's root to be
            // a LinearLayout.
            return new ActivityCompositeVipCouponLayoutBinding((LinearLayout) rootView, emptyLayout,
                    iconImage, mRecyclerView, composeText, countText, infoText, nameText, optionText, totalCountText);
        }
        // Reached only through a break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
