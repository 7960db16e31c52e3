/*
 * Lets the user reorder coupon categories and choose which are shown, keeping the order locally
 * and passing it to the view model. On start a stored list is shown if one exists. Otherwise the
 * view model is asked for a comma-separated string of type ids, which buildItem turns into the
 * full list and saves. Both a finished drag and a switch toggle in the adapter end in
 * updateSorted, which renumbers rows and submits them.
 */
package com.cydario.me.ui.activity.coupon

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.velretia.socket.model.CouponSorted
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getGroupHouseKeepSwitch
import com.cydario.commonlib.helper.ext.getCouponSortedList
import com.cydario.commonlib.helper.ext.putCouponSortedList
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.main.ui.activity.near.OnRecyclerItemClickListener
import com.cydario.me.ui.viewmodule.CouponViewModel

class CouponSelectSortedActivity : BaseRecyclerActivity<CouponSorted, CouponViewModel>() {

    private val adapter = CouponSortedAdapter(this, com.cydario.me.R.layout.item_coupon_select_sorted)

    override fun buildViews() {
        setTitle("卡券自定义管理")
        val tvInfo = TextView(this)
        tvInfo.text = "可指定出现在【卡券】页面内的功能，长按可移动位置，自动保存"
        tvInfo.setBackgroundColor(getKtxColor(R.color.color_normal))
        setRecyclerViewBackgroundColor(com.cydario.baselib.R.color.white)
        setAdapter(adapter)
        // The callback given to the touch helper calls updateSorted to submit the new order.
        val callback = CouponSortedTouchHelper(adapter) {
            updateSorted()
        }
        val mItemTouchHelper = ItemTouchHelper(callback)
        vt.mRecyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener(vt.mRecyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
            }

            override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
                if (viewHolder != null) {
                    val item = data[viewHolder.getBindingAdapterPosition()]
                    // Only rows with the switch on can be dragged; hidden rows are moved only by
                    // the switch in the adapter.
                    if (item.showSwitch == 1) {
                        mItemTouchHelper.startDrag(viewHolder)
                    }
                }
            }
        })
        mItemTouchHelper.attachToRecyclerView(vt.mRecyclerView)
        setEnableLoadMore(false)
        setEnableRefresh(false)

        // A stored list skips the request, so buildItem then returns early because rows already
        // exist.
        val list = getCouponSortedList(false)
        if (list.isEmpty()) {
            mViewModel.getSelectCouponSorted()
        } else {
            submitList(list)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            it.couponSorted?.let { value ->
                buildItem(value)
            }
        }
    }

    private fun buildItem(couponSorted: String) {
        // Returns at once for an empty string or when rows already exist, so a repeated state
        // emission does not duplicate the list.
        if (couponSorted.isEmptyBase() || adapter.itemCount > 0) return
        // Default order for types missing from the string; the group-house type is included only
        // when its switch is on.
        val suggestList = mutableListOf<Int>()
        suggestList.add(CouponType.LIANG_SERVICE.type)
        suggestList.add(CouponType.LIANG_USER.type)
        suggestList.add(CouponType.EXP.type)
        suggestList.add(CouponType.VIP.type)
        suggestList.add(CouponType.DISCOUNT.type)
        suggestList.add(CouponType.LIANG_GROUP.type)
        suggestList.add(CouponType.LIANG_GROUP_SERVICE.type)
        suggestList.add(CouponType.ONLY.type)
        if (getGroupHouseKeepSwitch()) {
            suggestList.add(CouponType.GROUP_HOUSE.type)
        }
        suggestList.add(CouponType.EXPOSURE.type)
        suggestList.add(CouponType.GROUP_ACTIVE.type)
        suggestList.add(CouponType.GROUP_EXPANSION.type)
        suggestList.add(CouponType.LEVEL.type)
        suggestList.add(CouponType.CHANGE_BIND.type)
        suggestList.add(CouponType.GOODS.type)
        suggestList.add(CouponType.UNBIND.type)
        suggestList.add(CouponType.TASK.type)
        suggestList.add(CouponType.DYNAMIC_EXPOSURE.type)
        var sore = 0
        // Listed types come first, numbered from 0 and marked shown, and are removed from the
        // defaults by value. For example, "7,3" gives rows 0 and 1 for types 7 and 3, then the
        // remaining defaults from 2 onward. A non-numeric entry makes toInt throw.
        couponSorted.split(",").forEach {
            val type = it.toInt()
            val field = CouponSorted(sore++, type, 1)
            addItem(field)
            suggestList.remove(type)
        }
        // Remaining defaults keep the order above and take whatever showSwitch the two-argument
        // constructor gives.
        suggestList.forEach {
            val couponSort = CouponSorted(sore++, it)
            addItem(couponSort)
        }
        putCouponSortedList(data.toJsonString())
        notifyDataSetChanged()
    }

    fun updateSorted() {
        val list = adapter.data
        // Sets sore to each row's current index, so the adapter can treat sore as a position on
        // its next toggle.
        list.forEachIndexed { index, item ->
            item.sore = index
        }
        mViewModel.modifySelectCouponSorted(list)
    }

    override fun loadData() {

    }
}
