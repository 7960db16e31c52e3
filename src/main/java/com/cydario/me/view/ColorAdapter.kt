/*
 * Binds each nickname-color row in the color picker: the color name and icon, a tier label,
 * whether the row can be picked for the user's noble tier, the text coloring, and a check icon for
 * the current choice. The adapter shares state with SelectColorDialog through its mutable
 * mVipColorType. Tapping an enabled row writes the item there and calls notifyDataSetChanged, so
 * every row rebinds and redraws its check icon from that one field. Black rows take a shader style
 * from ViewHelper, and every other row clears any shader first.
 */
package com.cydario.me.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.enums.NobleType
import com.cydario.commonlib.uikit.enums.VipColorType
import com.cydario.me.R
import viewhelper.ViewHelper

class ColorAdapter(
    private val nobleType: NobleType,
    private val dialog: SelectColorDialog,
    layoutId: Int, list: MutableList<VipColorType>
) : BaseQuickAdapter<VipColorType, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: VipColorType) {
        val tvColor = holder.getView<TextView>(R.id.tvColor)
        val tvLabel = holder.getView<TextView>(R.id.tvLabel)
        val tvCheck = holder.getView<TextView>(R.id.tvCheck)
        tvColor.text = item.colorName
        // Rows are recycled, so the label is made visible on every bind before the else branch may
        // hide it again.
        tvLabel.visible()
        // Starts false, and each tier branch sets it true only for the noble types listed there.
        // For example, ZS appears in the YELLOW, PURPLE and PINK lists but not in GOLDEN's, so a
        // ZS user can pick the first three only.
        var canColor = false
        when (item) {
            VipColorType.YELLOW -> {
                tvLabel.text = "黄金贵族专享"
                tvLabel.setBackgroundResource(R.drawable.vip_color_noble_drwable)
                if (nobleType == NobleType.HJ || nobleType == NobleType.BJ || nobleType == NobleType.ZS
                    || nobleType == NobleType.JZ
                ) {
                    canColor = true
                }
            }
            VipColorType.PURPLE -> {
                tvLabel.text = "铂金贵族专享"
                tvLabel.setBackgroundResource(R.drawable.vip_color_noble_drwable3)
                if (nobleType == NobleType.BJ || nobleType == NobleType.ZS || nobleType == NobleType.JZ) {
                    canColor = true
                }
            }
            VipColorType.PINK -> {
                tvLabel.text = "钻石贵族专享"
                tvLabel.setBackgroundResource(R.drawable.vip_color_noble_drwable5)
                if (nobleType == NobleType.ZS || nobleType == NobleType.JZ) {
                    canColor = true
                }
            }
            VipColorType.GOLDEN -> {
                tvLabel.text = "金钻贵族专享"
                tvLabel.setBackgroundResource(R.drawable.vip_color_noble_drwable7)
                if (nobleType == NobleType.JZ) {
                    canColor = true
                }
            }
            VipColorType.BLACK -> {
                tvLabel.text = "黑钻贵族专享"
                tvLabel.setBackgroundResource(R.drawable.vip_color_noble_drwable7)
                // BLACK ignores nobleType and depends only on isSVipBlack().
                if (isSVipBlack()) {
                    canColor = true
                }
            }
            else -> {
                // Any color without its own case, such as RED or CYAN from the dialog's list,
                // shows no label and can always be picked.
                tvLabel.invisible()
                canColor = true
            }
        }
        holder.itemView.isEnabled = canColor
        if (!canColor) {
            // Disabled rows stay visible but their check icon is dimmed to 30% opacity.
            tvCheck.alpha = 0.3F
        } else {
            tvCheck.alpha = 1f
            // Stores the choice in the owning dialog, then rebinds every row so the previously
            // checked row loses its mark.
            holder.itemView.setOnClickListener {
                dialog.mVipColorType = item
                notifyDataSetChanged()
            }
        }
        if (item == VipColorType.BLACK) {
            ViewHelper.applyBlackDiamondStyle(tvLabel)
            ViewHelper.applyBlackDiamondStyle(tvColor)
        } else {
            // A recycled holder may still carry the black-diamond shader, which would override the
            // plain text color set next.
            tvColor.paint?.shader = null
            tvLabel.paint?.shader = null
            tvColor.setTextColor(getKtxColor(item.color))
            tvLabel.setTextColor(getKtxColor(item.color))
        }
        tvColor.setCompoundDrawablesWithIntrinsicBounds(item.drawable, 0, 0, 0)
       // Only the row equal to the dialog's mVipColorType gets the pressed icon; while that field
       // is null, no row is checked.
       tvCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (dialog.mVipColorType == item) com.cydario.commonlib.R.mipmap.common_ico_select_press else com.cydario.commonlib.R.mipmap.common_ico_select_default, 0)
    }
}
