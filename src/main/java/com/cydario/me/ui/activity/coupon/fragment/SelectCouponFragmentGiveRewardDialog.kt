/*
 * Dialog callback whose confirm asks the fragment's CouponViewModel to reward beUserId with
 * cardIds in groupId; cancel does nothing.
 */
package com.cydario.me.ui.activity.coupon.fragment

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.ui.viewmodule.CouponViewModel

class SelectCouponFragmentGiveRewardDialog(
    private val fragment: SelectCouponFragment,
    private val beUserId: String?,
    private val cardIds: String?,
    private val groupId: String?
) : ICustomDialog {

    /**
     * beUserId and groupId must be non-null by confirm time; cardIds may be null.
     */
    override fun confirm() {
        (fragment.mViewModel as CouponViewModel).giveRewardUser(beUserId!!, cardIds, groupId!!)
    }

    override fun cancel() {

    }
}
