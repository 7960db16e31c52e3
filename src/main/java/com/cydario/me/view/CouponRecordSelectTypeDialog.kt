/*
 * A bottom popup with two three-column grids of selectable labels: the first lists record
 * categories picked by the constructor's type, the second a fixed list of coupon kinds. Tapping a
 * label stores it in that grid's selection field (select1 or select2) and redraws the grid, so
 * only the chosen label gets the theme color and highlighted background. OK passes both selections
 * to callBack and closes the popup. Cancel closes it without calling back. Both selections start
 * at ALL and UNKOWN, and being public vars they can be set before showing to preselect labels.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.me.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.utils.DensityUtils
import com.cydario.me.enums.CouponRecordType

class CouponRecordSelectTypeDialog(context: Context, val type: Int, val callBack: ((s: CouponRecordType, e: CouponType)
-> Unit)) : BottomPopupView(context) {

    /**
     * Built on first use in onCreate. Type 1 gives four entries including GIVE_TIP, type 2 gives
     * three without it, and any other value gives the seven receive-side categories, all starting
     * with ALL.
     */
    private val listData1 by lazy {
        if (type == 1) {
            mutableListOf(CouponRecordType.ALL, CouponRecordType.GIVE_FRIEND_GIVE,
                CouponRecordType.GIVE_TIP, CouponRecordType.GIVE_GROUP_GIVE)
        } else if (type == 2) {
            mutableListOf(CouponRecordType.ALL, CouponRecordType.GIVE_FRIEND_GIVE,
                 CouponRecordType.GIVE_GROUP_GIVE)
        } else {
            mutableListOf(CouponRecordType.ALL, CouponRecordType.FRIEND_GIVE, CouponRecordType.LOTTERY,
                CouponRecordType.SYS_GIVE, CouponRecordType.TIP, CouponRecordType.BUY, CouponRecordType.BLESS)
        }
    }

    /**
     * Empty until onCreate assigns the real list, which happens before the second adapter is built
     * from it.
     */
    private var listData2: MutableList<CouponType> = ArrayList()

    /**
     * These defaults are what callBack receives if the user taps OK without choosing anything.
     */
    var select1 = CouponRecordType.ALL
    var select2 = CouponType.UNKOWN

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_select_type_layout
    }

    override fun onCreate() {
        val v1: RecyclerView = findViewById(R.id.mRecyclerView1)
        v1.layoutManager =
            GridLayoutManager(context, 3)
        // Spaces grid cells 8dp apart with a transparent divider, so only the gap shows.
        v1.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )

        val v2: RecyclerView = findViewById(R.id.mRecyclerView2)
        v2.layoutManager =
            GridLayoutManager(context, 3)
        v2.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(8f),
                DensityUtils.dpToPx(8f),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )

        val tvCancel: TextView = findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        val tvOk: TextView = findViewById(R.id.tvOk)
        tvOk.setOnClickListener {
            // The callback gets the current selections before the popup closes; Cancel never
            // reaches this.
            callBack.invoke(select1, select2)
            dismiss()
        }

        // Must be assigned before v2.adapter is created below, since the adapter is handed this
        // list when it is constructed.
        listData2 = mutableListOf(CouponType.UNKOWN,
            CouponType.EXP,CouponType.LIANG_USER, CouponType.GOODS, CouponType.LIANG_SERVICE,
            CouponType.VIP, CouponType.DISCOUNT, CouponType.LIANG_GROUP, CouponType.LIANG_GROUP_SERVICE, CouponType.ONLY,
            CouponType.GROUP_HOUSE, CouponType.EXPOSURE, CouponType.GROUP_ACTIVE, CouponType.GROUP_EXPANSION, CouponType.LEVEL
        , CouponType.CHANGE_BIND, CouponType.UNBIND, CouponType.TASK)

        v1.adapter = object : BaseQuickAdapter<CouponRecordType, BaseViewHolder>(R.layout.me_item_select_lables, listData1) {

            override fun convert(holder: BaseViewHolder, item: CouponRecordType) {
                // Assumes the item layout's root view is a TextView; any other root throws
                // ClassCastException here.
                with(holder.itemView as TextView) {
                    text = item.value
                    if (select1 == item) {
                        setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                        setBackgroundResource(com.cydario.commonlib.R.drawable.find_label_bg5)
                    } else {
                        setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_666666))
                        setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_8)
                    }
                    // 点击监听
                    setOnClickListener {
                        // The listener is replaced on every bind, so it always captures the item
                        // now shown in this row. notifyDataSetChanged rebinds every row, so the
                        // previously selected label drops its highlight and only this one keeps
                        // it.
                        select1 = item
                        notifyDataSetChanged()
                    }
                }
            }
        }

        v2.adapter = object : BaseQuickAdapter<CouponType, BaseViewHolder>(R.layout.me_item_select_lables, listData2) {

            override fun convert(holder: BaseViewHolder, item: CouponType) {
                with(holder.itemView as TextView) {
                    text = item.value
                    if (select2 == item) {
                        setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                        setBackgroundResource(com.cydario.commonlib.R.drawable.find_label_bg5)
                    } else {
                        setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_666666))
                        setBackgroundResource(com.cydario.commonlib.R.drawable.common_grad_bg_drawable_8)
                    }
                    // 点击监听
                    setOnClickListener {
                        // Same as the first grid, but it only changes select2, so choosing a
                        // coupon kind leaves the category selection untouched.
                        select2 = item
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
