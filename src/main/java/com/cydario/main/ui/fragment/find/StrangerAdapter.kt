/*
 * Binds one stranger entry to a list row and is driven by the base adapter, which calls convert
 * once per visible row with that row's StrangeModel. Each call fills the avatar, the styled
 * nickname, the signature line, the age badge, the online label and the tag row from that model
 * alone. convert keeps no state between rows, so every view it touches gets a value on both sides
 * of each branch.
 */
package com.cydario.main.ui.fragment.find

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.model.StrangeModel
import java.util.Date

class StrangerAdapter(val fragment: StrangerFragment, layoutResId: Int, list: MutableList<StrangeModel>) :
    BaseQuickAdapter<StrangeModel, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: StrangeModel) {
        // The avatar size is 48 dp converted to pixels, and the pendant and portrait come from the
        // same model.
        holder.getView<HeadImageView>(R.id.ivAvatar)?.loadAvatar(item.userId, com.cydario.commonlib.helper.dip2px(48), item.pendantUrl, item.portrait)
        val friendNickName = holder.getView<TextView>(R.id.tvName)
        val tvOnline = holder.getView<TextView>(R.id.tvOnline)
        val  nickName = holder.getView<NameStyleTextView>(R.id.tvIconName)
        val  tvAge = holder.getView<CheckBox>(R.id.tvAge)
        friendNickName.text = item.nickName
        // The styled name view gets the model's display attributes packed into a SpanVo, with an
        // empty second argument and the plain name view passed alongside.
        nickName.setLiangStyle(
            SpanVo.obtain(
                item.userId,
                "",
                beautifulNumber = item.beautifulNumber,
                vipType = item.vipType,
                vipColor = item.nickNameColour,
                isOnly = item.isOnly,
                vipGrade = item.vipGrade,
                nameplate = item.nameplate,
                specialSvip = item.specialSvip,
                nicknameEmoji = item.nicknameEmoji,
                realName = item.realName
            ),
            arrayOf<android.view.View>(friendNickName)
        )
        // Only a null autograph falls back to the shared placeholder string; an empty autograph is
        // shown as empty.
        holder.setText(R.id.tvInfo,item.autograph ?: fragment.getString(com.cydario.commonlib.R.string.not_user_info))
        val  viewById = holder.getView<LabelsView>(R.id.mLabelsView)

        // With no birthday, the current time stands in, so the age computes to 0.
        val birthdayV = item.birthday ?: currentTimeMillis()
        // The age subtracts only the year fields, with no month or day check, so someone born in
        // December and viewed in January of the next year shows 1.
        tvAge.text =(Date(currentTimeMillis()).year - Date(birthdayV).year).toString()

        // Only sex == 1 gets the checked state and the man styling; any other value, null
        // included, gets the woman styling below.
        tvAge.isChecked = item.sex == 1
        if (item.sex == 1){
            tvAge.setBackgroundResource(R.drawable.sex_man_bg)
            tvAge.setTextColor(getKtxColor(com.cydario.baselib.R.color.color_4f92f7))
            tvAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_man,0,0,0)
        }else{
            tvAge.setBackgroundResource(R.drawable.sex_gril_bg)
            tvAge.setTextColor(getKtxColor(com.cydario.baselib.R.color.color_ed7794))
            tvAge.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.linear_woman,0,0,0)
        }
        // Only onlineState 2 shows the online text; every other value shows offline.
        if (item.onlineState == 2){
            tvOnline.text = "在线"
        }else{
            tvOnline.text = "离线"
        }


        /**判断是否有标签 */
        val labelStr :String? = item.label?.trim()
        // The label is trimmed as a whole first, so a blank label hides the row.
        if (labelStr.isEmptyBase()){
            viewById.gone()
        }else{
            viewById.visible()
            // Labels split on commas without trimming each piece, so "a, b" yields "a" and " b".
            viewById.setLabels(labelStr?.split(",")) { _, _, data -> data ?: "" }
        }


    }

}
