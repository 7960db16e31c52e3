/*
 * Binds friend-request rows, with one layout for requests the logged-in user sent and another for
 * requests they received. Clicks on the agree and refuse buttons are reported through the
 * adapter's child-click listener. Each row shows the request's state and a source line that joins
 * how the user was added with the request time.
 */
package com.cydario.main.adapter

import com.bumptech.glide.formatRequestTime
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.NewsFriendModel
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class NewFriendAdapter : BaseQuickAdapter<NewsFriendModel, BaseViewHolder>(R.layout.item_new_friend) {
    var isEdit = false

    /**
     * The host handles clicks on these ids through the child-click listener, and they only matter
     * while the buttons are visible.
     */
    init {
        addChildClickViewIds(R.id.tvAgree)
        addChildClickViewIds(R.id.tvRefuse)
    }

    override fun convert(holder: BaseViewHolder, item: NewsFriendModel) {
        val tvRefuse = holder.getView<TextView>(R.id.tvRefuse)
        val tvAgree = holder.getView<TextView>(R.id.tvAgree)
        val tvSoure = holder.getView<TextView>(R.id.tvSoure)
        val tvUserName = holder.getView<NameStyleTextView>(R.id.tvUserName)
        val tvMask = holder.getView<TextView>(R.id.tvMask)
        val ivAvatar = holder.getView<HeadImageView>(R.id.ivAvatar)
        val tvState = holder.getView<TextView>(R.id.tvState)
        // Holds the source line, which is "way·" plus the time for received requests and just the
        // time for sent ones.
        val stringBuffer = StringBuffer()
        tvMask.visible()


        //自己发出的好友申请
        if (ConfigOptions.getLoginId() == item.userId) {
            val avatarUrl1 = item.portrait
            val pendant_url = item.pendantUrl
            ivAvatar.loadAvatar(item.userId, 48.dip2px(), pendant_url, avatarUrl1)
            //显示名称
            tvUserName.setText(item.nickName)
            tvUserName.setLiangStyle(SpanVo.obtain(item))
            tvState.gone()
            tvRefuse.gone()
            tvAgree.gone()
            // Only state 1 and state 2 show a result message, and any other value shows that the
            // verification message was sent.
            when (item.state) {
                1 -> tvMask.text = "已同意好友申请"
                2 -> tvMask.text = "已拒绝好友申请"
                else -> tvMask.text = "已发送验证消息"
            }
        }

        else {
            val addWay = getKtxStringArray(R.array.add_way)
            // The modulo keeps the index inside the array, so addMode 5 with 3 entries picks entry
            // 2.
            stringBuffer.append(addWay[(item.addMode % addWay.size)]+"·")
            val avatarUrl = item.portrait
            val pendant_url = item.pendantUrl
            ivAvatar.loadAvatar(item.userId, 48.dip2px(), pendant_url, avatarUrl)
            //显示名称
            tvUserName.setText(item.nickName)
            tvUserName.setLiangStyle(SpanVo.obtain(item))
            // A blank note falls back to the default request text.
            if (item.mark.isEmptyBase())
                tvMask.setText("请求加您为好友")
            else tvMask.setText(item.mark)

            // States 1 and 2 replace the buttons with a result label, and every other state is
            // treated as pending and shows both buttons.
            when (item.state) {
                1 -> {
                    tvState.visible()
                    tvState.text = "已同意"
                    tvRefuse.gone()
                    tvAgree.gone()
                }

                2 -> {
                    tvState.visible()
                    tvState.text = "已拒绝"
                    tvRefuse.gone()
                    tvAgree.gone()
                }

                else -> {
                    tvState.gone()
                    tvRefuse.visible()
                    tvAgree.visible()
                }
            }
        }
        // Runs for both branches and adds the formatted request time after any prefix.
        tvSoure.setText(stringBuffer.append(item.createTime.formatRequestTime()))
    }
}
