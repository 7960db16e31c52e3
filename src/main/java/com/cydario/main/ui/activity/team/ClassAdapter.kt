/*
 * Renders each group category as a row whose background, text colour and outline follow the item's
 * isSelect flag, and loads the item's icon through Glide. Every bound row gets a
 * ClassItemClickListener that rewrites those flags and asks this adapter to redraw. The selection
 * state therefore lives in the shared data list, and the activity's map only receives the chosen
 * id.
 */
package com.cydario.main.ui.activity.team

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R
import com.cydario.main.model.TeamClsModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 群类别adapter
 */
class ClassAdapter(
    val activity: CreateTeamActivity,
    layoutId: Int,
    data: MutableList<TeamClsModel>
) : BaseQuickAdapter<TeamClsModel, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: TeamClsModel) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
        val llContent = helper.getView<LinearLayout>(R.id.layoutContent)
        tvName.text = item.classifyName
        if (item.isSelect) {
            // The stroke below casts this new background to GradientDrawable, so the resource must
            // be a shape drawable; its 1 dp border then takes the item's colour.
            llContent.setBackgroundResource(R.drawable.team_cls_bg_sel)
            // Color.parseColor needs a colour string such as "#FF5500" and throws
            // IllegalArgumentException on anything it cannot parse.
            tvName.setTextColor(Color.parseColor(item.colour))
            (llContent.background as GradientDrawable).setStroke(
                activity.dp2px(1),
                Color.parseColor(item.colour)
            )
        } else {
            llContent.setBackgroundResource(R.drawable.team_cls_bg_nor)
            tvName.setTextColor(getKtxColor(R.color.color_333333))
        }
        // Icons are decoded at a 24 dp square and scaled to fit inside it without cropping.
        val requestOptions =
            RequestOptions().override(activity.dp2px(24), activity.dp2px(24)).centerInside()
        activity.run {
            Glide.with(this).asBitmap().apply(requestOptions).load(item.imgUrl).into(ivIcon)
        }

        // The listener is replaced on each bind, so a recycled row always reacts for the item it
        // currently shows.
        helper.itemView.setOnClickListener(ClassItemClickListener(this, item))
    }
}
