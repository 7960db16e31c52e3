/*
 * Bottom popup that lists the user's coupons and lets exactly one be chosen. The choice is held in
 * selectCoupon: tapping a row stores that coupon and redraws every row, so the check marks follow
 * it. Of the three buttons, "no coupon" reports an empty string, close only dismisses, and confirm
 * reports the chosen coupon, or an empty string when none was picked. Both reporting buttons
 * dismiss the popup after invoking callBack.
 */
package com.cydario.commonlib.pay

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.model.UserCoupon

class SelectCouponDialog(context: Context, val listData: List<UserCoupon>, val defCoupon: UserCoupon?, val callBack: BaseCallBack) : BottomPopupView(context) {
    /**
     * Null until the user taps a row, unless defCoupon preselects one. Rows compare against it by
     * id, not by reference.
     */
    private var selectCoupon:UserCoupon ?=null

    override fun onCreate() {
        defCoupon?.let {//默认传递进来的优惠券
            selectCoupon = defCoupon
        }

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets its own mutable copy of listData.
        mRecyclerView.adapter = object : BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.app_item_select_coupon_layout, listData.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: UserCoupon) {
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)

                tvName.text = item.mark
                cbCheck.visible()
                // Since selectCoupon holds one coupon, only rows sharing its id show as checked.
                // For example, with selectCoupon.id = 5, only the row whose id is 5 is ticked.
                cbCheck.isChecked = item.id == selectCoupon?.id
                holder.itemView.setOnClickListener(SelectClickListener(this@SelectCouponDialog,item,this))
                // Clears any badge first, because recycled holders may still carry the icon from a
                // -1 or -2 row.
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Modes -1 and -2 get a fixed label plus a badge icon instead of an expiry line.
                if (item.getMode == -1) {
                    tvTime.text = "平台批量购券专享优惠券"
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_tuijian, 0)
                } else if (item.getMode == -2) {
                    tvTime.text = "黑钻贵族专享优惠券"
                    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.svip_b_tq_icon, 0)
                } else {
                    // A positive expiresTime is formatted as a due date; zero or a negative value
                    // is shown as permanent validity.
                    if (item.expiresTime > 0) {
                        tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
                    } else {
                        tvTime.text = "有效期：永久"
                    }
                }
            }
        }

        // The int codes map to actions in SelectCouponClickListener: 0 = no coupon, 1 = close, 2 =
        // confirm.
        findViewById<TextView>(R.id.tvNoMake).setOnClickListener(SelectCouponClickListener(this,0))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(SelectCouponClickListener(this,1))
        findViewById<TextView>(R.id.tvOk).setOnClickListener(SelectCouponClickListener(this,2))
        try{
            // The cast fails when the popup's context is not an Activity; that exception is
            // swallowed, so the keyboard is simply left as is.
            AppUtils.hideInputMethod(context as Activity)
        }catch (e:Exception){}
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_coupon_layout
    }

    private class SelectClickListener(val activity: SelectCouponDialog,val v:UserCoupon,val adapter: BaseQuickAdapter<*, *>):View.OnClickListener{
        override fun onClick(view: View?) {
            activity.selectCoupon = v
            // A full refresh is needed so the previously checked row is unticked, not just the
            // tapped one.
            adapter.notifyDataSetChanged()
        }
    }

    private class SelectCouponClickListener(val activity: SelectCouponDialog,val v:Int):View.OnClickListener{
        override fun onClick(view: View?) {
            when(v){
                0->{
                    activity.callBack.callBack("")
                    activity.dismiss()
                }
                1->{
                    activity.dismiss()
                }
                2->{
                    // If nothing was selected, the callback receives an empty string, the same
                    // value as the "no coupon" button.
                    activity.callBack.callBack(activity.selectCoupon?:"")
                    activity.dismiss()
                }
            }
        }
    }
}
