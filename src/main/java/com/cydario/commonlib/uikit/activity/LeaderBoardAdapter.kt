/*
 * Binds each RankingVo row of the leaderboard list, picking one of two row layouts by item type
 * and filling in avatar, level, account, multiplier, styled name and rank number. It relies on the
 * owning LeaderBoardFragment for the SpanVo that styles the name. The fragment also patches the
 * logged-in user's row with their own profile decorations. Rank numbers and top-three medals come
 * from the row's layout position, adjusted for list headers.
 */
package com.cydario.commonlib.uikit.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.RankingVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView

import app.common.CommonUtils2

class LeaderBoardAdapter(private val fragment: LeaderBoardFragment, list: MutableList<RankingVo>) : BaseMultiItemQuickAdapter<RankingVo, BaseViewHolder>(list) {

    /**
     * Item type 0 uses item_ranking_layout and type 1 uses item_ranking_layout2; buildRankData
     * sets type 1 on every row when the view model's type is 3.
     */
    init {
        addItemType(0, R.layout.item_ranking_layout)
        addItemType(1, R.layout.item_ranking_layout2)
    }

    override fun convert(holder: BaseViewHolder, item: RankingVo) {
        val tvRanking = holder.getView<TextView>(R.id.tvRanking)
        val ivRanking = holder.getView<ImageView>(R.id.ivRanking)
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        val tvIconName = holder.getView<NameStyleTextView>(R.id.tvIconName)
        val tvLevel = holder.getView<TextView>(R.id.tvLevel)
        val tvMul = holder.getView<TextView>(R.id.tvMul)
        val tvAccount = holder.getView<TextView>(R.id.tvAccount)

        // Accounts that are blank or contain "*" are hidden; visibility is set in both branches
        // because rows are recycled.
        if (item.account.isNullOrBlank() || item.account.contains("*")) {
            tvAccount.gone()
        } else {
            tvAccount.visible()
            CommonUtils2.setConcatenatedText("ID:", "${item.account}", tvAccount)
        }
        
        tvLevel.text = "Lv." + item.grade
        var nickName = item.name
        // For the logged-in user's row, the fragment overwrites this item's VIP, nameplate and
        // colour fields with the current profile before the span is built below.
        if (item.id == ConfigOptions.loginId) {
            fragment.updateMineInfo(item)
        }
        if (item.itemType == 0) {
            val tvExp = holder.getView<TextView>(R.id.tvExp);
            CommonUtils2.setConcatenatedText("+", "${NumberFormatUtils.format(item.exp)}", tvExp)
            tvIconName.setLiangStyle(fragment.getSpanVo(nickName, item), arrayOf<View>(tvLevel))
        } else {
            val tvUserName = holder.getView<TextView>(R.id.tvUserName)
            tvUserName.text = nickName
            val ivMeEmoji = holder.getView<ImageView>(R.id.ivMeEmoji)
            if (item.nicknameEmoji.isEmptyBase()) {
                ivMeEmoji.gone()
            } else {
                ivMeEmoji.visible()
                ivMeEmoji.loadIcon(item.nicknameEmoji.toString())
            }
            val mLevelRcv = holder.getView<TextView>(R.id.mLevelRcv)
            mLevelRcv?.setLevelView(item.grade, true)
            // In this layout the nickname goes to tvUserName and the emoji to ivMeEmoji, so the
            // styled name gets an empty nickname and no emoji.
            val spanVo = fragment.getSpanVo("", item)
            spanVo.nicknameEmoji = null
            tvIconName.setLiangStyle(spanVo, arrayOf<View>(tvLevel, tvUserName))
        }

        ivAvatar.setAvatar(item.portrait, item.id, item.pendantUrl)
        tvMul.text = "${item.multiple}倍加速"

        // Turns the layout position into a 1-based rank: with one header the first row sits at
        // position 1 and shows "1"; with no header it sits at position 0 and pos adds 1.
        val pos = if (headerLayoutCount > 0) 0 else 1
        tvRanking.text = "${holder.layoutPosition + pos}"
        // Reset first because a recycled view may still show a medal; then data index 0, 1 or 2
        // (position minus headers) gets the first-, second- or third-place icon.
        ivRanking.gone()
        when (holder.layoutPosition - headerLayoutCount) {
            0 -> {
                ivRanking.visible()
                ivRanking.setImageResource(R.mipmap.ico_find_first)
            }
            1 -> {
                ivRanking.visible()
                ivRanking.setImageResource(R.mipmap.ico_find_second)
            }
            2 -> {
                ivRanking.visible()
                ivRanking.setImageResource(R.mipmap.ico_find_third)
            }
        }
    }

}
