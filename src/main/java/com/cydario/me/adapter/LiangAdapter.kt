/*
 * Binds each LiangModel to a list row showing its number, a badge icon and a colored price.
 * Tapping a row opens CouponBuyDetailActivity.startBuyLiang with the adapter's type and the item.
 */
package com.cydario.me.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.getNumFormat
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R
import com.cydario.me.model.LiangModel
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity

class LiangAdapter(val type:Int, data:MutableList<LiangModel>):BaseQuickAdapter<LiangModel, BaseViewHolder>(R.layout.me_item_liang_layout2,data) {

    override fun convert(holder: BaseViewHolder, item: LiangModel) {
        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        tvNum.text = item.beautifulNumber
        // The badge sits on the right: type 1 always gets liang_jingxuan_icon, otherwise
        // beautifulType "tjlh" picks liang_tejia_icon and anything else liang_jingxuan_icon2.
        tvNum.setCompoundDrawablesWithIntrinsicBounds(0,0,if (type==1) R.mipmap.liang_jingxuan_icon else if (item.beautifulType=="tjlh")R.mipmap.liang_tejia_icon else R.mipmap.liang_jingxuan_icon2,0)
        // The price color follows the same split, color_ffa021 for type 1 and color_liang
        // otherwise.
        tvPrice.text=("价格:¥${getNumFormat(item.price)}").getSpanColor(3, color = getKtxColor(if (type==1) R.color.color_ffa021 else com.cydario.commonlib.R.color.color_liang))
        holder.itemView.setOnClickListener {
            CouponBuyDetailActivity.startBuyLiang(context,type,item)
        }
    }


}
