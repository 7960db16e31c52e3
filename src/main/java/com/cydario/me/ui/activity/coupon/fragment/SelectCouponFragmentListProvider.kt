/*
 * Supplies the fixed count choices 10, 20, 30 and 50, each paired with its label, as a new mutable
 * list on every call.
 */
package com.cydario.me.ui.activity.coupon.fragment

object SelectCouponFragmentListProvider :
    () -> MutableList<Pair<Int, String>> {

    override fun invoke(): MutableList<Pair<Int, String>> {
        return mutableListOf(
            Pair(10, "10张"),
            Pair(20, "20张"),
            Pair(30, "30张"),
            Pair(50, "50张"),
        )
    }

}
