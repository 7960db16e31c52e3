/*
 * Binds each WelcomeVo into a list row, setting a review-status label and then either an image or
 * a text body. The item's state chooses the label's text and color. The item's content type
 * chooses which of the image view and text view is shown. For image content, the content string is
 * parsed as JSON if possible, so either its "url" field or the whole string is passed to the image
 * loader.
 */
package com.cydario.me.ui.activity.welcome

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.me.R
import com.cydario.me.model.WelcomeVo
import org.json.JSONObject

class MineWelcomeAdapter(layoutResId: Int, data: MutableList<WelcomeVo>?) : BaseQuickAdapter<WelcomeVo, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: WelcomeVo) {
        val tvState = holder.getView<TextView>(R.id.tvState)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivImage = holder.getView<HioImageView>(R.id.ivImage)
        // Only state 0 (under review, grey) and state 2 (rejected, red) show a label; every other
        // state blanks the label text.
        when(item.state){
            0->{
                tvState.text = "审核中"
                tvState.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            }
            2->{
                tvState.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_ff3333))
                tvState.text = "审核未通过"
            }
            else->{
                tvState.text = ""
            }
        }
        // Content type 1 may be a JSON object: its "url" is loaded, else the raw content string.
        if(item.contentType == 1){
            ivImage.visible()
            // The text is cleared because a recycled holder may still hold text from an earlier
            // text row.
            tvContent.text = ""
            // Content that does not parse as a JSON object, such as a bare path, becomes an empty
            // object with no "url", so the raw content string is loaded instead.
            val json = try { JSONObject(item.content) } catch (e: Exception) { JSONObject() }
            if(json.has("url")){
                ivImage.loadNormal(json.getString("url"))
            }else{
                ivImage.loadNormal(item.content)
            }
        }else{
            ivImage.gone()
            tvContent.text = item.content
        }
    }
}
